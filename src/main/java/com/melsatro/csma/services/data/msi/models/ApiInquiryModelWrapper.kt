/*
 * Carries a list of error strings, empty when none are given.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class ApiInquiryModelWrapper(
    val errors: List<String> = emptyList()
)
