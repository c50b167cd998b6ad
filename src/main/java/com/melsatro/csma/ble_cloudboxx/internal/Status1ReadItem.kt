/*
 * Reads the status characteristic as one run-queue step and delivers a Status1 to the caller on
 * the main handler. execute checks permissions, reads the characteristic with a timeout, parses
 * the bytes with parseStatus and posts the outcome. onResponse lets the queue answer the callback
 * with a forced type and no data.
 */
package com.melsatro.csma.ble_cloudboxx.internal

import com.melsatro.csma.ble_cloudboxx.data.ResponseType
import com.melsatro.csma.ble_cloudboxx.data.Status1
import com.melsatro.csma.ble_cloudboxx.internal.parsing.parseStatus
import com.melsatro.csma.ble_cloudboxx.internal.runqueue.RunQueue
import com.melsatro.csma.ble_cloudboxx.internal.runqueue.RunQueueItem
import unnamed.AppLogger
import java.nio.ByteBuffer
import java.util.Calendar

/**
 * startTime marks the start of the logged total time; timeoutMs is passed to the GATT read.
 */
internal class Status1ReadItem(
    private val driver: CloudBoxxDriverImpl,
    private val timeoutMs: Int,
    private val startTime: Calendar,
    private val callback: CloudBoxxCallbackFn<Status1>,
) : RunQueueItem {

    override fun execute(currentQueue: RunQueue, taskCompleted: () -> Unit) {
        if (driver.hasBlePermissions()) {
            AppLogger.d("--- retrieveStatus --- ")

            // Start of the read alone. With startTime at 0 ms, this at 200 ms and the result at
            // 260 ms, the log shows 260 ms total and 60 ms for the read.
            val startTime1 = Calendar.getInstance()
            driver.bluetoothGatt.readCharacteristics(
                arrayOf(CloudBoxxGattNames.CHARACTERISTIC_STATUS_1).toList(),
                timeoutMs
            ) { taskResults ->
                AppLogger.i(
                    "retrieveStatus Took " +
                            "${Calendar.getInstance().timeInMillis - startTime.timeInMillis} " +
                            "ms total (${Calendar.getInstance().timeInMillis - startTime1.timeInMillis} ms for just the field read)"
                )
                val task = taskResults.firstOrNull {
                    it.characteristicUUID == CloudBoxxGattNames.CHARACTERISTIC_STATUS_1
                }
                // A missing entry for CHARACTERISTIC_STATUS_1 and a failed read both give null
                // here.
                val bytes = task
                    ?.takeIf { it.isSuccess }
                    ?.byteData
                if (bytes == null) {
                    driver.mainHandler.post {
                        callback.invoke(ResponseType.READ_ERROR_CHARACTERISTIC_STATUS1, null)
                    }
                } else {
                    val byteBuffer = ByteBuffer.wrap(bytes ?: ByteArray(20) { 0 })
                    val scanData = parseStatus(byteBuffer)
                    // parseStatus can return null, so even a successful read can be reported as
                    // READ_ERROR_CHARACTERISTIC_STATUS1, with null data.
                    driver.mainHandler.post { callback.invoke(if (scanData == null) ResponseType.READ_ERROR_CHARACTERISTIC_STATUS1 else ResponseType.SUCCESS, scanData) }
                }
                // Runs on both branches once the result is posted, so the queue is released after
                // every read.
                taskCompleted()
            }
        } else {
            driver.mainHandler.post { callback.invoke(ResponseType.ERROR_MISSING_PERMISSION, null) }
            taskCompleted()
        }
    }

    /**
     * Posts the forced type with null data; taskCompleted is not called here.
     */
    override fun onResponse(currentQueue: RunQueue, responseType: ResponseType) {
        AppLogger.w("retrieveStatus Forced Response type: ${responseType.name}")
        driver.mainHandler.post { callback.invoke(responseType, null) }
    }
}
