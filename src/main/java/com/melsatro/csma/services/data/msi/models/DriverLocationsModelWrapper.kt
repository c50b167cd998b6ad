/*
 * Pairs any error strings with the list of driver locations read from the driver_locations key.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DriverLocationsModelWrapper(
    val errors: List<String>? = emptyList(),
    @field:SerializedName("driver_locations") val driverLocationModelList: List<DriverLocationModel> = emptyList()
)
