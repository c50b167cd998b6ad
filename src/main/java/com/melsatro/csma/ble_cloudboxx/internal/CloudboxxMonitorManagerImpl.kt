/*
 * Delivers decoded Cloudboxx values to listener lambdas, keeping one list per value type. When a
 * dispatch method's list has entries, it adds an item to the parent's run queue. When the queue
 * runs that item, the item posts each callback to the main handler while holding the list's lock,
 * then signals that it has finished. Add methods store the callback, write the list size into the
 * shared ManagerMonitorCounts, turn on the GATT notification and can fetch the current value once.
 * Remove methods change only the list and its count.
 */
package com.melsatro.csma.ble_cloudboxx.internal

import com.melsatro.csma.ble_cloudboxx.CloudboxxMonitorManager
import com.melsatro.csma.ble_cloudboxx.data.CardMonitoring
import com.melsatro.csma.ble_cloudboxx.data.DrivingInformation1
import com.melsatro.csma.ble_cloudboxx.data.Gps1
import com.melsatro.csma.ble_cloudboxx.data.ModemStatus
import com.melsatro.csma.ble_cloudboxx.data.ResponseType
import com.melsatro.csma.ble_cloudboxx.data.Status1
import com.melsatro.csma.ble_cloudboxx.data.TagRead
import com.melsatro.csma.ble_cloudboxx.internal.runqueue.RunQueue
import com.melsatro.csma.ble_cloudboxx.internal.runqueue.RunQueueItem
import unnamed.AppLogger
internal class CloudboxxMonitorManagerImpl(
    private val parent: CloudBoxxDriverImpl,
    private val count: ManagerMonitorCounts
) : CloudboxxMonitorManager {
    /**
     * Each list is locked on itself. The add and remove methods and every queued execute step
     * synchronize on the same list object, so a list is never changed while it is being walked.
     */
    private val drivingInformationCallbacks = mutableListOf<(DrivingInformation1) -> Unit>()
    private val status1Callbacks = mutableListOf<(Status1) -> Unit>()
    private val gps1Callbacks = mutableListOf<(Gps1) -> Unit>()
    private val cardMonitoringCallbacks = mutableListOf<(CardMonitoring) -> Unit>()
    private val modemStatusCallbacks = mutableListOf<(ModemStatus) -> Unit>()
    private val tagReadCallbacks = mutableListOf<(TagRead) -> Unit>()
    private val connectionCallbacks = mutableListOf<(connected: Boolean) -> Unit>()

    fun dispatchDrivingInformation(value: DrivingInformation1) {
        // This emptiness check runs outside the lock and only decides whether to queue at all. The
        // list is read again under the lock when the item executes, so listeners added or removed
        // while the item waits in the queue take effect then.
        if (drivingInformationCallbacks.isNotEmpty()) {
            parent.runQueue.enqueue(
                "valueUpdate(DrivingInformation1)",
                item = object : RunQueueItem {
                    // The response type is only logged, because a fan-out has nothing to retry or
                    // report back.
                    override fun onResponse(currentQueue: RunQueue, responseType: ResponseType) {
                        AppLogger.d("valueUpdate - DrivingInformation1 Forced response type: ${responseType.name}")
                    }

                    override fun execute(currentQueue: RunQueue, taskCompleted: () -> Unit) {
                        // The lock covers only the posting, not the listener code, because each
                        // callback runs later on the main handler. For example, with three
                        // listeners this loop posts three runnables and returns at once.
                        synchronized(drivingInformationCallbacks) {
                            drivingInformationCallbacks.forEach { t ->
                                parent.mainHandler.post {
                                    t(value)
                                }
                            }
                        }
                        // Completion is signalled as soon as the posts are made, before any
                        // listener has run. This lets the queue move on without waiting for
                        // listener work.
                        taskCompleted()
                    }
                })
        }
    }

    fun dispatchStatus1(value: Status1) {
        if (status1Callbacks.isNotEmpty()) {
            parent.runQueue.enqueue(
                "valueUpdate(Status1)",
                item = object : RunQueueItem {
                    override fun onResponse(currentQueue: RunQueue, responseType: ResponseType) {
                        AppLogger.d("valueUpdate - Status1 Forced response type: ${responseType.name}")
                    }

                    override fun execute(currentQueue: RunQueue, taskCompleted: () -> Unit) {
                        synchronized(status1Callbacks) {
                            status1Callbacks.forEach { t ->
                                parent.mainHandler.post {
                                    t(value)
                                }
                            }
                        }
                        taskCompleted()
                    }
                })
        }
    }

    fun dispatchGps1(value: Gps1) {
        // GPS updates are not dispatched to listeners.
    }

    fun dispatchCardMonitoring(value: CardMonitoring) {
        if (cardMonitoringCallbacks.isNotEmpty()) {
            parent.runQueue.enqueue(
                "valueUpdate(CardMonitoring)",
                item = object : RunQueueItem {
                    override fun onResponse(currentQueue: RunQueue, responseType: ResponseType) {
                        AppLogger.d("valueUpdate - CardMonitoring Forced response type: ${responseType.name}")
                    }

                    override fun execute(currentQueue: RunQueue, taskCompleted: () -> Unit) {
                        synchronized(cardMonitoringCallbacks) {
                            cardMonitoringCallbacks.forEach { t ->
                                parent.mainHandler.post {
                                    t(value)
                                }
                            }
                        }
                        taskCompleted()
                    }
                })
        }
    }

    fun dispatchModemStatus(value: ModemStatus) {
        if (modemStatusCallbacks.isNotEmpty()) {
            parent.runQueue.enqueue(
                "valueUpdate(ModemStatus)",
                item = object : RunQueueItem {
                    override fun onResponse(currentQueue: RunQueue, responseType: ResponseType) {
                        AppLogger.d("valueUpdate - ModemStatus Forced response type: ${responseType.name}")
                    }

                    override fun execute(currentQueue: RunQueue, taskCompleted: () -> Unit) {

                        synchronized(modemStatusCallbacks) {
                            modemStatusCallbacks.forEach { t ->
                                parent.mainHandler.post {
                                    t(value)
                                }
                            }
                        }
                        taskCompleted()
                    }
                })
        }
    }

    fun dispatchTagRead(value: TagRead) {
        if (tagReadCallbacks.isNotEmpty()) {
            parent.runQueue.enqueue(
                "valueUpdate(TagRead)",
                item = object : RunQueueItem {
                    override fun onResponse(currentQueue: RunQueue, responseType: ResponseType) {
                        AppLogger.d("valueUpdate - TagRead Forced response type: ${responseType.name}")
                    }

                    override fun execute(currentQueue: RunQueue, taskCompleted: () -> Unit) {

                        synchronized(tagReadCallbacks) {
                            tagReadCallbacks.forEach { t ->
                                parent.mainHandler.post {
                                    t(value)
                                }
                            }
                        }
                        taskCompleted()
                    }
                })
        }
    }

    /**
     * This method removes from the card monitoring list, which is the list
     * addCardMonitoringListener adds to.
     */
    override fun removeCardMonitoringListener(callbackToRemove: (CardMonitoring) -> Unit) {
        synchronized(cardMonitoringCallbacks) {
            // remove takes out only the first equal entry. The lambda instance returned by the
            // add method must be passed back, because a new lambda with the same body does not
            // match.
            cardMonitoringCallbacks.remove(callbackToRemove)
            // The count is written inside the lock, so it matches the list size straight after the
            // removal. Removing a callback that is not in the list leaves the list unchanged and
            // writes the same size again.
            count.cardMonitoringMonitor = cardMonitoringCallbacks.size
        }

    }

    /**
     * This pairs with addStatus1Listener, which adds to the Status1 list.
     */
    override fun removeStatus1Listener(callbackToRemove: (Status1) -> Unit) {
        synchronized(status1Callbacks) {
            // The lambda passed here must be the same instance that addStatus1Listener returned.
            // Removal happens under the list's lock, as it does in the other remove methods.
            status1Callbacks.remove(callbackToRemove)
            count.status1Monitor = status1Callbacks.size
        }
    }


    /**
     * This removes one DrivingInformation1 listener, the one added by
     * addDrivingInformation1Listener. The other lists are not cleared.
     */
    override fun removeDrivingInformation1Listener(callbackToRemove: (DrivingInformation1) -> Unit) {
        synchronized(drivingInformationCallbacks) {
            // The driving information notification stays enabled even after the last listener is
            // removed. Only the list and the count change.
            drivingInformationCallbacks.remove(callbackToRemove)
            count.drivingInformation1Monitor = drivingInformationCallbacks.size
        }
    }

    /**
     * The callback is appended even if it is already in the list. A lambda registered twice is
     * called twice on each dispatch and has to be removed twice.
     */
    override fun addDrivingInformation1Listener(
        fetchCurrent: Boolean, callback: (DrivingInformation1) -> Unit
    ): (DrivingInformation1) -> Unit {
        synchronized(drivingInformationCallbacks) {
            drivingInformationCallbacks.add(callback)
            count.drivingInformation1Monitor = drivingInformationCallbacks.size
        }
        // The notification is enabled on every add, not only the first, and this happens outside
        // the list lock.
        parent.bluetoothGatt.setNotification(
            CloudBoxxGattNames.CHARACTERISTIC_DRIVING_INFORMATION_1, true
        )
        if (fetchCurrent) {
            // The fetched value goes only to this new callback, not to the whole list. A null
            // result is dropped without any notice.
            parent.retrieveDrivingInformation1(-1) { _, information ->
                if (information != null) {
                    // Both the fetch reply and queued dispatches are posted to the main handler,
                    // so their order follows whichever posts first. Because the notification is
                    // already enabled at this point, a pushed update can reach this callback
                    // before the fetched value does.
                    parent.mainHandler.post {
                        callback(information)
                    }
                }
            }
        }
        // The caller gets back the very lambda it passed in, ready to hand to the matching remove
        // method, which finds the entry by equality.
        return callback
    }

    /**
     * Registers a CardMonitoring listener. Its one-off current value is fetched through readCardMonitoring.
     */
    override fun addCardMonitoringListener(
        fetchCurrent: Boolean, callback: (CardMonitoring) -> Unit
    ): (CardMonitoring) -> Unit {
        synchronized(cardMonitoringCallbacks) {
            cardMonitoringCallbacks.add(callback)
            count.cardMonitoringMonitor =
                cardMonitoringCallbacks.size
        }
        parent.bluetoothGatt.setNotification(
            CloudBoxxGattNames.CHARACTERISTIC_CARD_MONITORING, true
        )
        if (fetchCurrent) {
            // This follows the same one-off delivery rule as the driving information fetch: only
            // this callback receives the result, and only if it is not null.
            parent.readCardMonitoring(-1) { _, monitoring ->
                if (monitoring != null) {
                    parent.mainHandler.post {
                        callback(monitoring)
                    }
                }
            }
        }
        return callback
    }

    /**
     * Registers a Status1 listener. Its one-off current value is fetched through readStatus1.
     */
    override fun addStatus1Listener(
        fetchCurrent: Boolean, callback: (Status1) -> Unit
    ): (Status1) -> Unit {
        synchronized(status1Callbacks) {
            status1Callbacks.add(callback)
            count.status1Monitor = status1Callbacks.size

        }
        parent.bluetoothGatt.setNotification(
            CloudBoxxGattNames.CHARACTERISTIC_STATUS_1, true
        )
        if (fetchCurrent) {
            // A null Status1 read result produces no callback. The listener stays registered and
            // waits for later notifications.
            parent.readStatus1(-1) { _, status ->
                if (status != null) {
                    parent.mainHandler.post {
                        callback(status)
                    }
                }
            }
        }
        return callback
    }

    fun dispatchConnection(connected: Boolean) {
        // The connected flag is captured when the item is queued. If the link state changes while
        // the item waits, listeners still receive the value as it was at dispatch time.
        if (connectionCallbacks.isNotEmpty()) {
            parent.runQueue.enqueue(
                "connectionUpdate(connected?)",
                item = object : RunQueueItem {
                    override fun onResponse(currentQueue: RunQueue, responseType: ResponseType) {
                        AppLogger.d("connectionUpdate - Forced response type?: ${responseType.name}")
                    }

                    override fun execute(currentQueue: RunQueue, taskCompleted: () -> Unit) {

                        // Connection listeners follow the same lock-then-post rule as the value
                        // lists, so connection changes and value updates all reach listeners
                        // through the main handler.
                        synchronized(connectionCallbacks) {
                            connectionCallbacks.forEach { t ->
                                parent.mainHandler.post {
                                    t(connected)
                                }
                            }
                        }
                        taskCompleted()
                    }
                })
        }
    }


}
