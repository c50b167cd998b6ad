/*
 * Holds a single optional terms string, which is null when absent.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class ContractTerms(
    val terms: String? = null
)
