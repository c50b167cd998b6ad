/*
 * Fans one card-monitoring reading out to every registered monitor manager as a run-queue task. It
 * turns off the card-monitoring characteristic's notification once no monitor still counts it.
 * execute holds the monitorItems lock while it drops entries whose manager reference gives null,
 * posts one delivery for each live manager to the driver's main handler, and checks the counters.
 * It then reports completion to the queue.
 */
package com.melsatro.csma.ble_cloudboxx.internal

import com.melsatro.csma.ble_cloudboxx.data.CardMonitoring
import com.melsatro.csma.ble_cloudboxx.data.ResponseType
import com.melsatro.csma.ble_cloudboxx.internal.runqueue.RunQueue
import com.melsatro.csma.ble_cloudboxx.internal.runqueue.RunQueueItem
import unnamed.AppLogger
internal class CardMonitoringDispatchItem constructor(
    private val driver: CloudBoxxDriverImpl,
    private val monitoring: CardMonitoring
) : RunQueueItem {

    /**
     * Only logs the response type; the dispatch does not act on it.
     */
    override fun onResponse(currentQueue: RunQueue, responseType: ResponseType) {
        AppLogger.d("Change - cardMonitoring Forced Response type: ${responseType.name}")
    }

    override fun execute(currentQueue: RunQueue, taskCompleted: () -> Unit) {
            // Holding the shared list's lock keeps the pruning, the fan-out and the counter check
            // consistent with other threads that change monitorItems.
            synchronized(driver.monitorItems){
                // Drop monitors whose manager has been garbage collected
                driver.monitorItems.filter { it.manager.get() == null }.let {
                    driver.monitorItems.removeAll(it)
                }
                //Dispatch to new and existing monitor managers
                driver.monitorItems.mapNotNull { monitorItem ->  monitorItem.manager.get()}.forEach {
                    // The manager is captured now but called later on the handler's thread, so
                    // delivery can run after this lock is released.
                    driver.mainHandler.post {
                        deliverCardMonitoring(it, monitoring = monitoring)
                    }
                }

                //Cleanup if no more monitors saught data
                if(driver.monitorItems.all { it.counts.cardMonitoringMonitor <= 0  }) {
                    // all is true for an empty list, so once every entry is pruned the
                    // notification is switched off too; with counts 0 and 2 it stays on.
                    if (driver.hasBlePermissions()) {
                        driver.bluetoothGatt.setNotification(
                            CloudBoxxGattNames.CHARACTERISTIC_CARD_MONITORING,
                            false
                        )
                    }
                }
            }
        // Called outside the lock on every path, so the queue can move on to its next item.
        taskCompleted()
    }
    companion object {
        private fun deliverCardMonitoring(callback: CloudboxxMonitorManagerImpl, monitoring: CardMonitoring) = callback.dispatchCardMonitoring(monitoring)
    }

}
