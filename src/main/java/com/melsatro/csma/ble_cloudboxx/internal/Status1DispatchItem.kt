/*
 * Hands one Status1 reading to each surviving monitor manager as a run-queue step. It turns off
 * Status1 notifications once every remaining monitor's status1Monitor count is zero or below. All
 * list work happens under the monitorItems lock. Managers receive the reading later through the
 * driver's main handler, and the queue is told the task is done right after the lock is released.
 */
package com.melsatro.csma.ble_cloudboxx.internal

import com.melsatro.csma.ble_cloudboxx.data.ResponseType
import com.melsatro.csma.ble_cloudboxx.data.Status1
import com.melsatro.csma.ble_cloudboxx.internal.runqueue.RunQueue
import com.melsatro.csma.ble_cloudboxx.internal.runqueue.RunQueueItem
import unnamed.AppLogger
internal class Status1DispatchItem constructor(
    private val driver: CloudBoxxDriverImpl,
    private val status: Status1
) : RunQueueItem {
    /**
     * Only logs; the response type does not affect dispatch.
     */
    override fun onResponse(currentQueue: RunQueue, responseType: ResponseType) {
        AppLogger.d("Change - status1 Forced Response type: ${responseType.name}")

    }

    override fun execute(currentQueue: RunQueue, taskCompleted: () -> Unit) {
                // Locking monitorItems serialises this step with any other code that adds or
                // removes monitors under the same lock.
                synchronized(driver.monitorItems){
                    // Drop monitors whose manager has been garbage collected
                    driver.monitorItems.filter { it.manager.get() == null }.let {
                        // Stale entries go first, so the fan-out and the count check below see
                        // only entries whose manager is still reachable.
                        driver.monitorItems.removeAll(it)
                    }
                    //Dispatch to new and existing monitor managers
                    driver.monitorItems.mapNotNull { monitorItem ->  monitorItem.manager.get()}.forEach {
                        // Posting defers each manager's callback to the handler's thread instead
                        // of calling it under the lock.
                        driver.mainHandler.post {
                            deliverStatus1(it, status)
                        }
                    }

                    //Cleanup if no more monitors saught data
                    if(driver.monitorItems.all { it.counts.status1Monitor <= 0  }) {
                        if (driver.hasBlePermissions()) {
                            driver.bluetoothGatt.setNotification(
                                CloudBoxxGattNames.CHARACTERISTIC_STATUS_1,
                                false
                            )
                        }
                    }
         }
        // Reached on every path, including when nothing was delivered.
        taskCompleted()
    }
    companion object {
        private fun deliverStatus1(callback: CloudboxxMonitorManagerImpl, status: Status1) =
            callback.dispatchStatus1(status)
    }

}
