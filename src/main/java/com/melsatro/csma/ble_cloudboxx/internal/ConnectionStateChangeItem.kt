/*
 * Forwards a connected or disconnected flag to each registered monitor's manager on the main
 * handler, then completes its queue step at once.
 */
package com.melsatro.csma.ble_cloudboxx.internal

import com.melsatro.csma.ble_cloudboxx.data.ResponseType
import com.melsatro.csma.ble_cloudboxx.internal.runqueue.RunQueue
import com.melsatro.csma.ble_cloudboxx.internal.runqueue.RunQueueItem
import unnamed.AppLogger
internal class ConnectionStateChangeItem(
    private val driver: CloudBoxxDriverImpl,
    private val connected: Boolean
) : RunQueueItem {
    override fun onResponse(currentQueue: RunQueue, responseType: ResponseType) {
        AppLogger.w("Change - Connection State Forced Response type?: ${responseType.name}")
    }

    override fun execute(currentQueue: RunQueue, taskCompleted: () -> Unit) {
        // Pruning and dispatch both happen under the monitorItems lock. Entries whose
        // manager.get() returns null are dropped first, so only remaining managers are notified.
        synchronized(driver.monitorItems) {
            driver.monitorItems.removeAll { it.manager.get() == null }
            driver.monitorItems.mapNotNull { it.manager.get() }.forEach { manager ->
                driver.mainHandler.post { manager.dispatchConnection(connected) }
            }
        }

        taskCompleted()
    }
}
