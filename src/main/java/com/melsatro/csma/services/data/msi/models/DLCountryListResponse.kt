/*
 * Maps a response's countries array onto countryList, which defaults to an empty list.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DLCountryListResponse(
    @SerializedName("countries")
    val countryList: List<DLCountryModel> = listOf()
)
