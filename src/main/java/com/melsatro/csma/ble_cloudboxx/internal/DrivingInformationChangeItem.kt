/*
 * Posts a new DrivingInformation1 value to each registered monitor's manager on the main handler.
 * It then turns off that characteristic's notifications once no monitor counts it any more.
 */
package com.melsatro.csma.ble_cloudboxx.internal

import com.melsatro.csma.ble_cloudboxx.data.DrivingInformation1
import com.melsatro.csma.ble_cloudboxx.data.ResponseType
import com.melsatro.csma.ble_cloudboxx.internal.runqueue.RunQueue
import com.melsatro.csma.ble_cloudboxx.internal.runqueue.RunQueueItem
import unnamed.AppLogger
internal class DrivingInformationChangeItem(
    private val driver: CloudBoxxDriverImpl,
    private val information: DrivingInformation1
) : RunQueueItem {
    override fun onResponse(currentQueue: RunQueue, responseType: ResponseType) {
        AppLogger.w("Change - drivingInformation1 Forced Response type: ${responseType.name}")
    }

    override fun execute(currentQueue: RunQueue, taskCompleted: () -> Unit) {
        // Entries with a null manager are removed before dispatch, under the monitorItems lock, so
        // later checks only see live monitors.
        synchronized(driver.monitorItems) {
            driver.monitorItems.removeAll { it.manager.get() == null }
            driver.monitorItems.mapNotNull { it.manager.get() }.forEach { manager ->
                driver.mainHandler.post { manager.dispatchDrivingInformation(information) }
            }

            // No monitor is interested anymore: stop driving information notifications
            if (driver.monitorItems.none { it.counts.drivingInformation1Monitor > 0 } && driver.hasBlePermissions()) {
                // The check runs after pruning, so counts from removed entries cannot keep
                // notifications on. Without BLE permissions, notifications are left as they are.
                driver.bluetoothGatt.setNotification(
                    characteristicId = CloudBoxxGattNames.CHARACTERISTIC_DRIVING_INFORMATION_1,
                    enable = false
                )
            }
        }

        taskCompleted()
    }
}
