/*
 * Reads the driving information characteristic as a single run-queue step and reports the parsed
 * DrivingInformation1 on the main handler. execute either reports a missing permission straight
 * away or starts a timed GATT read. It then turns the result into SUCCESS with data or
 * READ_ERROR_CHARACTERISTIC_DRIVING_INFORMATION1 with null, and calls taskCompleted so the queue
 * can continue. onResponse is the queue's way to answer the callback with a forced type.
 */
package com.melsatro.csma.ble_cloudboxx.internal

import com.melsatro.csma.ble_cloudboxx.data.DrivingInformation1
import com.melsatro.csma.ble_cloudboxx.data.ResponseType
import com.melsatro.csma.ble_cloudboxx.internal.parsing.parseDrivingInformation
import com.melsatro.csma.ble_cloudboxx.internal.runqueue.RunQueue
import com.melsatro.csma.ble_cloudboxx.internal.runqueue.RunQueueItem
import unnamed.AppLogger
import java.nio.ByteBuffer
import java.util.Calendar

/**
 * The caller supplies startTime as the start of the logged total; timeoutMs bounds the GATT read.
 */
internal class DrivingInformation1ReadItem(
    private val driver: CloudBoxxDriverImpl,
    private val timeoutMs: Int,
    private val startTime: Calendar,
    private val callback: CloudBoxxCallbackFn<DrivingInformation1>,
) : RunQueueItem {

    override fun execute(currentQueue: RunQueue, taskCompleted: () -> Unit) {
        if (driver.hasBlePermissions()) {
            AppLogger.d("--- retrieveDrivingInformation1 --- ")

            // Marks when this step starts, so the log can separate the read time from any time
            // before the step ran.
            val startTime1 = Calendar.getInstance()
            driver.bluetoothGatt.readCharacteristics(
                arrayOf(CloudBoxxGattNames.CHARACTERISTIC_DRIVING_INFORMATION_1).toList(),
                timeoutMs
            ) { taskResults ->
                AppLogger.i(
                    "retrieveDrivingInformation1 Took " +
                            "${Calendar.getInstance().timeInMillis - startTime.timeInMillis} " +
                            "ms total (${Calendar.getInstance().timeInMillis - startTime1.timeInMillis} ms for just the field read)"
                )
                // Only the entry for this characteristic counts; other entries in taskResults are
                // ignored.
                val task = taskResults.firstOrNull {
                    it.characteristicUUID==CloudBoxxGattNames.CHARACTERISTIC_DRIVING_INFORMATION_1
                }
                // Null when there is no matching entry or when the read did not succeed, and both
                // cases lead to the error branch.
                val bytes = task
                    ?.takeIf { it.isSuccess }
                    ?.byteData
                if (bytes==null) {
                    driver.mainHandler.post {
                        callback.invoke(ResponseType.READ_ERROR_CHARACTERISTIC_DRIVING_INFORMATION1, null)
                    }
                } else {
                    val byteBufferDrivingInfo = ByteBuffer.wrap(bytes ?: ByteArray(20) { 0 })
                    val drivingData = parseDrivingInformation(byteBufferDrivingInfo)
                    driver.mainHandler.post { callback.invoke(ResponseType.SUCCESS, drivingData) }
                }
                // Called once per execute, after either post, whether the read succeeded or not.
                taskCompleted()
            }
        } else {
            // Without permission no read is attempted, and the queue is released at once.
            driver.mainHandler.post { callback.invoke(ResponseType.ERROR_MISSING_PERMISSION, null) }
            taskCompleted()
        }
    }

    /**
     * Reports the forced type with null data and leaves taskCompleted to the queue; no GATT read
     * happens here.
     */
    override fun onResponse(currentQueue: RunQueue, responseType: ResponseType) {
        AppLogger.w("retrieveDrivingInformation1 Forced Response type: ${responseType.name}")
        driver.mainHandler.post { callback.invoke(responseType, null) }
    }
}
