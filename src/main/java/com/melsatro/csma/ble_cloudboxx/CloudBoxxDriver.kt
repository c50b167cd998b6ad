package com.melsatro.csma.ble_cloudboxx

import com.melsatro.csma.ble_cloudboxx.data.CardMonitoring
import com.melsatro.csma.ble_cloudboxx.data.DrivingInformation1
import com.melsatro.csma.ble_cloudboxx.data.ResponseType
import com.melsatro.csma.ble_cloudboxx.data.Status1

/**
 * Contract for a BLE-connected box: every operation reports its result asynchronously through a
 * callback that gets a ResponseType, SUCCESS when it worked.
 */
interface CloudBoxxDriver {
    fun connect(callback: (ResponseType) -> Unit)
    fun disconnect(callback: (ResponseType) -> Unit)
    fun authenticate(callback: (ResponseType) -> Unit)
    fun sendCommand(driveWithBle: Boolean, lock: Boolean, callback: (ResponseType) -> Unit)
    fun requestKick(callback: (ResponseType) -> Unit)
    fun readStatus1(tagType: Int, callback: (ResponseType, Status1?) -> Unit)
    fun readCardMonitoring(tagType: Int, callback: (ResponseType, CardMonitoring?) -> Unit)
    fun retrieveDrivingInformation1(tag_type: Int, callback: (ResponseType, DrivingInformation1?) -> Unit)
    val deviceAddress: String?
    val driverVersion: String?
    val monitorManager: CloudboxxMonitorManager
}
