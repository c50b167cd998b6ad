/*
 * GPS fix values: position, timestamp, speed, HDOP, quality, satellite count.
 */
package com.melsatro.csma.ble_cloudboxx.data

data class Gps1(
    val latitude: Float,
    val longitude: Float,
    val timestamp: Int,
    val speed: Short,
    val HDOP: Short,
    val quality: Byte,
    val satellites: Byte
)
