/*
 * Driving data returned by retrieveDrivingInformation1: fuel level, speed, total mileage.
 */
package com.melsatro.csma.ble_cloudboxx.data

data class DrivingInformation1(
    val fuelLevel: Short,
    val speed: Int,
    val totalMileage: Int,
)
