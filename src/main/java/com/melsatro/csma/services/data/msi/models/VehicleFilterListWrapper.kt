/*
 * Holds the vehicle type and amenity lists Gson reads from the "vehicle_types" and "amenities"
 * keys.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class VehicleFilterListWrapper(
    @SerializedName("vehicle_types")
    val vehicleTypeModelList: List<VehicleTypeModel> = listOf(),

    @SerializedName("amenities")
    val amenityModelList: List<AmenityModel> = listOf(),
)
