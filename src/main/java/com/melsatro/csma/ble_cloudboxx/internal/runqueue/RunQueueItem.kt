package com.melsatro.csma.ble_cloudboxx.internal.runqueue

import com.melsatro.csma.ble_cloudboxx.data.ResponseType

internal interface RunQueueItem {
    /** Called when a [ResponseType] is delivered to this queue item. */
    fun onResponse(
        runQueue: RunQueue,
        responseType: ResponseType,
    )

    /**
     * Starts the action of this queue item.
     * [runQueue] can be used to force the item to complete from an async process.
     * The [Function0] parameter [onComplete] must be called, if all actions complete
     **/
    fun execute(
        runQueue: RunQueue,
        onComplete: () -> Unit,
    )
}
