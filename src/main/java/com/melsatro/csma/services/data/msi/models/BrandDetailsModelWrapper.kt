/*
 * Pairs optional brand details with error strings, which default to an empty list.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class BrandDetailsModelWrapper(
    val errors: List<String> = emptyList(),
    val brandDetails: BrandDetails? = null,
)
