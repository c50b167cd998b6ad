/*
 * Reads the card monitoring characteristic once over GATT as one run-queue step and passes the
 * result to a callback on the main handler. execute checks BLE permissions, reads the
 * characteristic, parses the bytes with parseCardMonitoring and reports SUCCESS with data, or an
 * error type with null. onResponse lets the queue push a given response type to the same callback
 * without any read.
 */
package com.melsatro.csma.ble_cloudboxx.internal

import com.melsatro.csma.ble_cloudboxx.data.CardMonitoring
import com.melsatro.csma.ble_cloudboxx.data.ResponseType
import com.melsatro.csma.ble_cloudboxx.internal.parsing.parseCardMonitoring
import com.melsatro.csma.ble_cloudboxx.internal.runqueue.RunQueue
import com.melsatro.csma.ble_cloudboxx.internal.runqueue.RunQueueItem
import unnamed.AppLogger
import java.nio.ByteBuffer
import java.util.Calendar

/**
 * startTime comes from the caller and is used only in the log line, as the start of the "total"
 * time; timeoutMs is handed unchanged to the GATT read.
 */
internal class CardMonitoringReadItem(
    private val driver: CloudBoxxDriverImpl,
    private val timeoutMs: Int,
    private val startTime: Calendar,
    private val callback: CloudBoxxCallbackFn<CardMonitoring>,
) : RunQueueItem {

    override fun execute(currentQueue: RunQueue, taskCompleted: () -> Unit) {
        if (driver.hasBlePermissions()) {
            AppLogger.d("--- retrieveCardMonitoring --- ")
            // Taken when the step actually runs. For example, with startTime at 1000 ms, this at
            // 1400 ms and the result at 1550 ms, the log says 550 ms total and 150 ms for the
            // read.
            val startTime1 = Calendar.getInstance()
            driver.bluetoothGatt.readCharacteristics(
                arrayOf(CloudBoxxGattNames.CHARACTERISTIC_CARD_MONITORING).toList(),
                timeoutMs
            ) { taskResults ->
                AppLogger.i(
                    "retrieveCardMonitoring Took " +
                            "${Calendar.getInstance().timeInMillis - startTime.timeInMillis} " +
                            "ms total (${Calendar.getInstance().timeInMillis - startTime1.timeInMillis} ms for just the field read)"
                )
                val task = taskResults.firstOrNull {
                    it.characteristicUUID==CloudBoxxGattNames.CHARACTERISTIC_CARD_MONITORING
                }
                // A result missing for this UUID and a failed result both leave bytes null, so
                // both are reported as the same read error.
                val bytes = task
                    ?.takeIf { it.isSuccess }
                    ?.byteData
                if (bytes==null) {
                    driver.mainHandler.post {
                        callback.invoke(ResponseType.READ_ERROR_CHARACTERISTIC_CARD_MONITORING, null)
                    }
                } else {
                    val byteBuffer = ByteBuffer.wrap(bytes ?: ByteArray(20) { 0 })
                    val monitoringData = parseCardMonitoring(byteBuffer)
                    driver.mainHandler.post { callback.invoke(ResponseType.SUCCESS, monitoringData) }
                }
                // Reached on both branches once the callback has been posted, so the queue is told
                // the step is done whatever the outcome.
                taskCompleted()
            }
        } else {
            driver.mainHandler.post { callback.invoke(ResponseType.ERROR_MISSING_PERMISSION, null) }
            taskCompleted()
        }
    }

    /**
     * Posts the given type with null data and does not call taskCompleted.
     */
    override fun onResponse(currentQueue: RunQueue, responseType: ResponseType) {
        AppLogger.w("retrieveCardMonitoring Forced Response type: ${responseType.name}")
        driver.mainHandler.post { callback.invoke(responseType, null) }
    }
}
