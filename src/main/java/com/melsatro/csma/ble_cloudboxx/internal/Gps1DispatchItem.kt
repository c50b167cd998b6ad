/*
 * Delivers one GPS1 reading to each live monitor manager as a queued task. It then stops GPS1
 * notifications when every registered monitor has a gps1Monitor count of zero or less. The
 * pruning, posting and count check all run under the monitorItems lock. The delivery itself runs
 * later on the driver's main handler.
 */
package com.melsatro.csma.ble_cloudboxx.internal

import com.melsatro.csma.ble_cloudboxx.data.Gps1
import com.melsatro.csma.ble_cloudboxx.data.ResponseType
import com.melsatro.csma.ble_cloudboxx.internal.runqueue.RunQueue
import com.melsatro.csma.ble_cloudboxx.internal.runqueue.RunQueueItem
import unnamed.AppLogger
internal class Gps1DispatchItem constructor(
    private val driver: CloudBoxxDriverImpl,
    private val gps: Gps1
) : RunQueueItem {
    /**
     * The response type is only logged; nothing else changes.
     */
    override fun onResponse(currentQueue: RunQueue, responseType: ResponseType) {
        AppLogger.d("Change - GPS1 Forced Response type: ${responseType.name}")

    }

    override fun execute(currentQueue: RunQueue, taskCompleted: () -> Unit) {
            // The same lock guards monitorItems in the other dispatch items, so their pruning
            // cannot interleave with this one.
            synchronized(driver.monitorItems){
                // Drop monitors whose manager has been garbage collected
                driver.monitorItems.filter { it.manager.get() == null }.let {
                    driver.monitorItems.removeAll(it)
                }
                //Dispatch to new and existing monitor managers
                driver.monitorItems.mapNotNull { monitorItem ->  monitorItem.manager.get()}.forEach {
                    // One post per manager; the posted call runs after execute returns, on the
                    // handler's thread.
                    driver.mainHandler.post {
                        deliverGps1(it, gps=gps)
                    }
                }


                //Cleanup if no more monitors saught data
                if(driver.monitorItems.all { it.counts.gps1Monitor <= 0  }) {
                    // Without BLE permission the notification is left as it is and no error is
                    // raised.
                    if (driver.hasBlePermissions()) {
                        driver.bluetoothGatt.setNotification(
                            CloudBoxxGattNames.CHARACTERISTIC_GPS_1,
                            false
                        )
                    }
                }
            }
        // Completion is signalled once the posts are queued, not after managers have received the
        // reading.
        taskCompleted()
    }
    companion object {
        private fun deliverGps1(callback: CloudboxxMonitorManagerImpl, gps: Gps1) =
            callback.dispatchGps1(gps)
    }

}
