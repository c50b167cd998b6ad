/*
 * Pairs error strings with CountryModel entries, and both lists default to empty.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class CountryModelWrapper(
    val errors: List<String> = emptyList(),
    val countries: List<CountryModel> = emptyList()
)
