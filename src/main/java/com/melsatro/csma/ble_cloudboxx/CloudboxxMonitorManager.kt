package com.melsatro.csma.ble_cloudboxx

import com.melsatro.csma.ble_cloudboxx.data.CardMonitoring
import com.melsatro.csma.ble_cloudboxx.data.DrivingInformation1
import com.melsatro.csma.ble_cloudboxx.data.Status1

/**
 * Callbacks are built from a fetchCurrent flag plus a data handler, one list per message type;
 * the returned callback is the one to pass back for removal.
 */
interface CloudboxxMonitorManager {
    fun addDrivingInformation1Listener(
        fetchCurrent: Boolean,
        callback: (DrivingInformation1) -> Unit
    ): (DrivingInformation1) -> Unit

    fun addStatus1Listener(
        fetchCurrent: Boolean,
        callback: (Status1) -> Unit
    ): (Status1) -> Unit

    fun addCardMonitoringListener(
        fetchCurrent: Boolean,
        callback: (CardMonitoring) -> Unit
    ): (CardMonitoring) -> Unit

    fun removeDrivingInformation1Listener(callbackToRemove: (DrivingInformation1) -> Unit)
    fun removeStatus1Listener(callbackToRemove: (Status1) -> Unit)
    fun removeCardMonitoringListener(callbackToRemove: (CardMonitoring) -> Unit)
}
