/*
 * Lists the vehicle technology kinds, which Gson maps from the JSON strings "Cloudboxx" and
 * "Invers".
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class VehicleTechnologyType {
    @SerializedName("Cloudboxx")
    cloudboxx,
    @SerializedName("Invers")
    invers
}
