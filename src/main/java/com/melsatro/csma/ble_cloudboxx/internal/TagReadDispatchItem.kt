/*
 * Distributes one tag read to every monitor manager still reachable through monitorItems, as a
 * single run-queue task. Stale entries are removed first. Then one delivery per manager is posted
 * to the driver's main handler. The tag-read characteristic notification is disabled when no
 * monitor's tagReadMonitor count is positive and BLE permission is present. Completion is reported
 * after the lock is released.
 */
package com.melsatro.csma.ble_cloudboxx.internal

import com.melsatro.csma.ble_cloudboxx.data.ResponseType
import com.melsatro.csma.ble_cloudboxx.data.TagRead
import com.melsatro.csma.ble_cloudboxx.internal.runqueue.RunQueue
import com.melsatro.csma.ble_cloudboxx.internal.runqueue.RunQueueItem
import unnamed.AppLogger
internal class TagReadDispatchItem constructor(
    private val driver: CloudBoxxDriverImpl,
    private val read: TagRead
) : RunQueueItem {
    /**
     * Logs the response type; no further handling.
     */
    override fun onResponse(currentQueue: RunQueue, responseType: ResponseType) {
        AppLogger.d("Change - tagRead Forced Response type: ${responseType.name}")

    }

    override fun execute(currentQueue: RunQueue, taskCompleted: () -> Unit) {
            // Shares the monitorItems lock with the other dispatch items, so only one of them
            // changes the list at a time.
            synchronized(driver.monitorItems){
                // Drop monitors whose manager has been garbage collected
                driver.monitorItems.filter { it.manager.get() == null }.let {
                    driver.monitorItems.removeAll(it)
                }
                //Dispatch to new and existing monitor managers
                driver.monitorItems.mapNotNull { monitorItem ->  monitorItem.manager.get()}.forEach {
                    // Each posted block calls the manager later on the handler's thread with the
                    // same TagRead.
                    driver.mainHandler.post {
                        deliverTagRead(it, read=read)
                    }
                }


                //Cleanup if no more monitors saught data
                if(driver.monitorItems.all { it.counts.tagReadMonitor <= 0  }) {
                    if (driver.hasBlePermissions()) {
                        driver.bluetoothGatt.setNotification(
                            CloudBoxxGattNames.CHARACTERISTIC_TAG_READ,
                            false
                        )
                    }
                }
            }
        // Tells the queue the task is finished once the deliveries are posted.
        taskCompleted()
    }
    companion object {
        private fun deliverTagRead(callback: CloudboxxMonitorManagerImpl, read: TagRead) =
            callback.dispatchTagRead(read)
    }

}
