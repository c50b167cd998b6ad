/*
 * True only when the reservation's vehicle lists an electric_vehicle amenity.
 */
package com.melsatro.csma.services.data.msi.models

internal fun ReservationModel.hasElectricVehicle() =
    vehicleStack?.vehicleDetails?.features?.amenities?.any {
        it.name == "electric_vehicle"
    } == true
