/*
 * Modem and cellular registration snapshot; epsRegState is nullable, so a reading may lack it.
 */
package com.melsatro.csma.ble_cloudboxx.data

data class ModemStatus(
    val signalQuality: Byte,
    val gsmRegState: Byte,
    val gprsRegState: Byte,
    val act: Byte,
    val locationAreaCode: Short,
    val cellID: Int,
    val mcc: Short,
    val mnc: Short,
    val localIP: List<Byte>,
    val epsRegState: Byte?
)
