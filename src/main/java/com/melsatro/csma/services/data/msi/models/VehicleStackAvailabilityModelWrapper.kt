/*
 * Wraps the list of stack availabilities that Gson reads from the "vehicle_stack_availability"
 * JSON key.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VehicleStackAvailabilityModelWrapper(
        @SerializedName("vehicle_stack_availability") val vehicleStackAvailabilities: List<VehicleStackAvailabilityModel> = listOf()
)
