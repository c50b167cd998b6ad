/*
 * Holds content strings per content type, each keyed by country code; empty by default.
 */
package com.melsatro.csma.services.data.country_store

import androidx.annotation.Keep

import com.melsatro.csma.utils.countrystoreutil.CountryContentType

@Keep
data class CountryContentFileData(
    val countryToData : Map<CountryContentType, Map<String/*country-code*/, String/*data*/>> = emptyMap()
)
