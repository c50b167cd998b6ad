package com.melsatro.csma.ble_cloudboxx

import com.melsatro.csma.ble_cloudboxx.data.CardMonitoring
import com.melsatro.csma.ble_cloudboxx.data.DrivingInformation1
import com.melsatro.csma.ble_cloudboxx.data.Status1

/**
 * Callbacks are built from a fetchCurrent flag plus a data handler, one list per message type;
 * the returned callback is the one to pass back for removal.
 */
interface CloudboxxMonitorManager {
    fun createStatusCallback(
        fetchCurrent: Boolean,
        callback: (DrivingInformation1) -> Unit
    ): (DrivingInformation1) -> Unit

    fun createTagCallback(
        fetchCurrent: Boolean,
        callback: (Status1) -> Unit
    ): (Status1) -> Unit

    fun createDebugCallback(
        fetchCurrent: Boolean,
        callback: (CardMonitoring) -> Unit
    ): (CardMonitoring) -> Unit

    fun clearListeners(callbackToRemove: (DrivingInformation1) -> Unit)
    fun removeStatusListener(callbackToRemove: (Status1) -> Unit)
    fun addStatusListener(callbackToRemove: (CardMonitoring) -> Unit)
}
