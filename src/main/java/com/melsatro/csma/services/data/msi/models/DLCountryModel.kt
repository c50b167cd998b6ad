/*
 * Describes one country by its ISO codes and name, with flags for photo support and for requiring
 * a subdivision, keyed require_country_subdivision.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DLCountryModel(
    val iso2Code: String? = null,
    val iso3Code: String? = null,
    val name: String? = null,
    val photoEnabled: Boolean = false,
    @SerializedName("require_country_subdivision") val countrySubdivisionRequired: Boolean = false)
