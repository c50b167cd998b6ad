/*
 * Runs queued work items one at a time, in enqueue order, on a HandlerThread that starts with the
 * queue. tryToRunNext promotes the head of the pending deque to the current item, posts its
 * execute call and schedules a shared timeout. An item ends through its onComplete callback, which
 * calls completeItem, or through forceResponse, which the timeout also uses. Either way the
 * current item is cleared and the next one starts.
 */
package com.melsatro.csma.ble_cloudboxx.internal.runqueue

import android.os.Handler
import android.os.HandlerThread
import com.melsatro.csma.ble_cloudboxx.data.ResponseType
import unnamed.AppLogger
import java.util.concurrent.Semaphore

internal class RunQueue(
    private val queueName: String,
) {
    private val thread = HandlerThread(queueName).apply { start() }
    private val handler: Handler = Handler(thread.looper)
    private val pendingItems: ArrayDeque<QueueItem> = ArrayDeque()
    /**
     * This semaphore acts as a non-reentrant mutex over pendingItems and currentItem. Each caller
     * releases it before calling tryToRunNext, which acquires it again, so holding it during that
     * call would block forever.
     */
    private val lock = Semaphore(1)
    private var currentItem: QueueItem? = null
    private var nextItemId = 0
    private var currentRunnable: Runnable = Runnable {}

    /**
     * This task reads currentItem when it fires, not when it was posted, and onItemTimeout checks
     * that item once more.
     */
    private val timeoutTask =
        Runnable {
            currentItem?.let { onItemTimeout(it) }
        }

    /**
     * The default timeout of 60 * 60 * 1000 ms is one hour; ids count up from 0 over the queue's
     * lifetime.
     */
    fun enqueue(
        name: String = "Unnamed",
        timeOut: Long = 60 * 60 * 1000,
        item: RunQueueItem,
    ) {
        lock.acquire()
        val itemLoggingInfo = "$name #$nextItemId, timeout = $timeOut ms"
        pendingItems.addLast(
            QueueItem(
                itemToRun = item,
                name = name,
                timeOut = timeOut,
                id = nextItemId,
            ),
        )
        AppLogger.d("$queueName adding $itemLoggingInfo")
        nextItemId++
        lock.release()
        tryToRunNext()
    }

    fun forceResponse(responseType: ResponseType) {
        lock.acquire()
        currentItem?.let { queueItem ->
            val itemLoggingInfo =
                "$queueName forced ${queueItem.name} #${queueItem.id}, " +
                    "timeout=${queueItem.timeOut} ms to have ResponseType = ${responseType.name}"
            AppLogger.d(itemLoggingInfo)
            // The response is posted rather than called, so onResponse runs on the queue thread.
            // It is posted before tryToRunNext posts the next item, so it runs first.
            handler.post {
                queueItem.itemToRun.onResponse(this, responseType)
            }
            handler.removeCallbacks(timeoutTask)
            currentItem = null
        }
        lock.release()
        tryToRunNext()
    }

    /**
     * A timeout for an item that has already finished or been forced is ignored.
     */
    internal fun onItemTimeout(item: QueueItem) {
        if (item == currentItem) {
            forceResponse(ResponseType.TIME_OUT)
        }
    }

    /**
     * Only the item that is still current counts, so a late onComplete after a forced response or
     * timeout does nothing. A normal completion calls no onResponse.
     */
    internal fun completeItem(item: QueueItem) {
        if (item == currentItem) {
            AppLogger.d("$queueName Complete ${currentItem?.name} #${currentItem?.id}")
            handler.removeCallbacks(timeoutTask)
            lock.acquire()
            currentItem = null
            lock.release()
            tryToRunNext()
        }
    }

    internal fun tryToRunNext() {
        val itemInfo = "${currentItem?.name} #${currentItem?.id}"
        AppLogger.d("$queueName tryToRunNextQueueItem lock ($itemInfo)")
        lock.acquire()
        val queueItem = currentItem
        AppLogger.d(
            message =
                "$queueName tryToRunNextQueueItem: Queue =(${queueItem?.let { "${it.name}#${it.id}" }}), " +
                    pendingItems.joinToString(", ") { "${it.name}#${it.id}" },
        )
        if (currentItem == null) {
            AppLogger.d("$queueName tryToRunNextQueueItem: No Item in progress, checking for the next item")
            val queueItem = pendingItems.removeFirstOrNull()
            currentItem = queueItem
            if (queueItem != null) {
                AppLogger.d("$queueName tryToRunNextQueueItem: Next Item Present, kicking off task")
                // This drops the previous item's runnable if it has not started yet.
                handler.removeCallbacks(currentRunnable)
                val nextItem = queueItem
                var runnable: Runnable? = null
                runnable =
                    Runnable {
                        AppLogger.d(
                            "$queueName Running ${nextItem.name} #${nextItem.id}, timeout=${nextItem.timeOut}ms",
                        )
                        // The callback ties completion to this exact item, compared by data-class
                        // equality, which includes the id.
                        nextItem.itemToRun.execute(this) {
                            this.completeItem(nextItem)
                        }
                    }
                currentRunnable = runnable
                handler.post(currentRunnable)
                // The timer starts when execute is posted, not when it begins running.
                handler.postDelayed(timeoutTask, queueItem.timeOut)
            } else {
                AppLogger.d("$queueName tryToRunNextQueueItem: No Items left in Queue, stopping Queue / not running")
            }
        } else {
            AppLogger.d("$queueName tryToRunNextQueueItem: An Item (${currentItem?.name} #${currentItem?.id}) is already in progress, skipping")
        }
        lock.release()
    }

    internal data class QueueItem(
        val itemToRun: RunQueueItem,
        val name: String,
        val timeOut: Long,
        val id: Int,
    )
}
