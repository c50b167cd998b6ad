/*
 * Gson target whose country_sub_divisions array fills stateList, which stays empty when that key
 * is missing.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DLStateListResponse(
    @SerializedName("country_sub_divisions")
    val stateList: List<DLStateModel> = emptyList()
)
