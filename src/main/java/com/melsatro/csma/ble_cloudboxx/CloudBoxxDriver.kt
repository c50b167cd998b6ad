package com.melsatro.csma.ble_cloudboxx

/**
 * Contract for a BLE-connected box: every operation reports its result asynchronously through a
 * callback whose Boolean signals success.
 */
interface CloudBoxxDriver {
    fun connect(callback: (Boolean) -> Unit)
    fun disconnect(callback: (Boolean) -> Unit)
    fun readTag(tagId: Int, callback: (Boolean, String) -> Unit)
    fun writeTag(tagId: Int, callback: (Boolean, String) -> Unit)
    fun sendCommand(commandCode: Boolean, isQC: Boolean, callback: (Boolean) -> Unit)
    val deviceAddress: String
    val driverVersion: String
    val monitorManager: CloudboxxMonitorManager
    fun setConnectionListener(listener: ((Boolean) -> Unit))
}
