/*
 * Pushes one modem status reading to all registered monitor managers from inside the run queue. It
 * disables the modem status characteristic notification when no monitor's modemStatusMonitor count
 * is above zero. Managers whose reference has become null are removed from monitorItems first, so
 * they get no delivery and do not affect the count check. Deliveries are posted to the driver's
 * main handler and run asynchronously.
 */
package com.melsatro.csma.ble_cloudboxx.internal

import com.melsatro.csma.ble_cloudboxx.data.ModemStatus
import com.melsatro.csma.ble_cloudboxx.data.ResponseType
import com.melsatro.csma.ble_cloudboxx.internal.runqueue.RunQueue
import com.melsatro.csma.ble_cloudboxx.internal.runqueue.RunQueueItem
import unnamed.AppLogger
internal class ModemStatusDispatchItem constructor(
    private val driver: CloudBoxxDriverImpl,
    private val status: ModemStatus
) : RunQueueItem {
    /**
     * Logs the response type and ignores it otherwise.
     */
    override fun onResponse(currentQueue: RunQueue, responseType: ResponseType) {
        AppLogger.d("Change - modemStatus Forced Response type: ${responseType.name}")

    }

    override fun execute(currentQueue: RunQueue, taskCompleted: () -> Unit) {
            // Pruning and iteration share this lock so the list is not changed while it is walked.
            synchronized(driver.monitorItems){
                // Drop monitors whose manager has been garbage collected
                driver.monitorItems.filter { it.manager.get() == null }.let {
                    driver.monitorItems.removeAll(it)
                }
                //Dispatch to new and existing monitor managers
                driver.monitorItems.mapNotNull { monitorItem ->  monitorItem.manager.get()}.forEach {
                    // The status is captured by the posted block; each manager receives the same
                    // instance.
                    driver.mainHandler.post {
                        deliverModemStatus(it, status)
                    }
                }
                //Cleanup if no more monitors saught data
                if(driver.monitorItems.all { it.counts.modemStatusMonitor <= 0  }) {
                    // The GATT write is skipped when BLE permission is missing.
                    if (driver.hasBlePermissions()) {
                        driver.bluetoothGatt.setNotification(
                            CloudBoxxGattNames.CHARACTERISTIC_MODEM_STATUS,
                            false
                        )
                    }
                }
            }
        // Runs after the lock is released, letting the queue start its next item.
        taskCompleted()
    }
    companion object {
        private fun deliverModemStatus(callback: CloudboxxMonitorManagerImpl, status: ModemStatus) =
            callback.dispatchModemStatus(status)
    }

}
