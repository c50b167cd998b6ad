package com.melsatro.csma.ble_cloudboxx

import com.melsatro.csma.ble_cloudboxx.data.DebugInfo
import com.melsatro.csma.ble_cloudboxx.data.DrivingInformation1
import com.melsatro.csma.ble_cloudboxx.data.Status1

/**
 * Callbacks are built from an isRepeating flag plus a data handler, and listeners are registered
 * per message type.
 */
interface CloudboxxMonitorManager {
    fun createVehicleStatus1Callback(
        isRepeating : Boolean,
        onData: (Status1) -> Unit
    ): (Status1) -> Unit

    fun createDrivingInformation1Callback(
        isRepeating : Boolean,
        onData: (DrivingInformation1) -> Unit
    ): (DrivingInformation1) -> Unit

    fun createDebugCallback(
        isRepeating : Boolean,
        onData: (DebugInfo) -> Unit
    ): (DebugInfo) -> Unit

    fun addVehicleStatus1Listener(onData:(Status1) -> Unit)
    fun addDrivingInformation1Listener(onData:(DrivingInformation1) -> Unit)

    fun addDebugListener(onData:(DebugInfo) -> Unit)
}
