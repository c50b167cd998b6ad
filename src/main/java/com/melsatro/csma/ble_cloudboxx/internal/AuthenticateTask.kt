/*
 * Runs one authentication attempt as a run-queue step. If the GATT link is down or the driver is
 * not marked authenticated, it writes each parsed key to the control characteristic. It then
 * decides the outcome from the DEBUG characteristic: a stale value or TOKEN_NOT_VALIDATED_YET
 * waits for a one-shot DEBUG callback, NO_ERROR moves on to the challenge step, and any other
 * value becomes the result. The challenge step succeeds at once if driver.challengeChanged is set;
 * otherwise it reads COMMAND_CHALLENGE and succeeds on the next value. Each decided outcome goes
 * through finishAuthentication, which sets driver.isAuthenticated, posts the callback to
 * mainHandler and calls taskCompleted. State travels as explicit arguments between the companion
 * functions, not as fields of the item.
 */
package com.melsatro.csma.ble_cloudboxx.internal

import com.melsatro.csma.ble_android.data.BLETaskInfo
import com.melsatro.csma.ble_android.data.BLETaskResult
import com.melsatro.csma.ble_android.data.BLETaskType
import com.melsatro.csma.ble_cloudboxx.data.DebugInfo
import com.melsatro.csma.ble_cloudboxx.data.ResponseType
import com.melsatro.csma.ble_cloudboxx.internal.parsing.parseCloudboxxDebug
import com.melsatro.csma.ble_cloudboxx.internal.runqueue.RunQueue
import com.melsatro.csma.ble_cloudboxx.internal.runqueue.RunQueueItem
import unnamed.AppLogger
import java.nio.ByteBuffer
import java.util.Calendar

internal class AuthenticateTask(
    private val driver: CloudBoxxDriverImpl,
    private val callback: (ResponseType) -> Unit
) : RunQueueItem {

    /**
     * A forced result from the queue bypasses the normal flow: it clears the authenticated flag
     * and posts that type to the callback, but does not call taskCompleted.
     */
    override fun onResponse(currentQueue: RunQueue, responseType: ResponseType) {
        driver.isAuthenticated = false
        AppLogger.e("authenticate forced ResponseType: ${responseType.name}")
        driver.mainHandler.post { deliverForced(callback, responseType) }
    }

    override fun execute(currentQueue: RunQueue, taskCompleted: () -> Unit) {
        // Captured before the permission check, so the duration logged in finishAuthentication
        // covers the whole attempt, including any waits for DEBUG or COMMAND_CHALLENGE values.
        val start = Calendar.getInstance()
        if (!driver.hasBlePermissions()) {
            finishAuthentication(driver, start, taskCompleted, callback,
                ResponseType.ERROR_MISSING_PERMISSION)
            return
        }

        // Keys are rewritten only when the link is down or the flag is false; a connected, already
        // authenticated driver goes straight to SUCCESS.
        if (!driver.bluetoothGatt.isConnected || !driver.isAuthenticated) {
            AppLogger.d("--- authenticate --- ")

            // Challenge notifications are switched on before the key writes and ahead of the later
            // COMMAND_CHALLENGE wait in startAuthentication.
            driver.bluetoothGatt.setNotification(
                characteristicId = CloudBoxxGattNames.CHARACTERISTIC_COMMAND_CHALLENGE,
                enable = true
            )

            // Creates one write task per entry in parsedKeys, in list order; for example, three
            // keys give three writes to controlCharacteristic.
            val tasks = driver.parsedKeys.map { key ->
                BLETaskInfo(
                    taskType = BLETaskType.CHARACTERISTIC_WRITE,
                    characteristicUUID = CloudBoxxGattNames.controlCharacteristic,
                    writeData = key
                )
            }

            // This timestamp is kept separate from start because it both times the writes and
            // serves as the cutoff for deciding whether the cached DEBUG value is fresh.
            val writesStart = Calendar.getInstance()
            driver.bluetoothGatt.performTasks(tasks) { results ->
                onTokenWritesComplete(writesStart, driver, start, taskCompleted, callback, results)
            }
        } else {
            AppLogger.i("Note: Already Authenticated")
            finishAuthentication(driver, start, taskCompleted, callback, ResponseType.SUCCESS)
        }
    }

    companion object {

        /**
         * The read's own result is discarded because the challenge value is picked up through the
         * monitorStorage callback instead.
         */
        private fun ignoreResult(results: List<BLETaskResult>) = Unit

        /**
         * Single exit point: the flag becomes true only for SUCCESS, so a result such as
         * TOKEN_COMM_INCOMPLETE leaves the driver unauthenticated. onDone is called right after
         * posting, without waiting for the callback to run.
         */
        private fun finishAuthentication(
            driver: CloudBoxxDriverImpl,
            startTime: Calendar,
            onDone: () -> Unit,
            callback: (ResponseType) -> Unit,
            type: ResponseType
        ) {
            driver.isAuthenticated = type == ResponseType.SUCCESS
            val now = Calendar.getInstance()
            AppLogger.i("Auth-check / auth took: ${now.timeInMillis - startTime.timeInMillis} ms, and was ")
            driver.mainHandler.post { deliverResult(callback, type) }
            onDone()
        }

        /**
         * If parsing yields null or no debugInfo, the result is
         * CANNOT_DECODE_DEBUG_INFO_DURING_AUTH_ERROR. TOKEN_NOT_VALIDATED_YET registers another
         * one-shot callback into this same function, so waiting repeats with each new DEBUG value.
         */
        private fun handleIncomingDebug(
            driver: CloudBoxxDriverImpl,
            startTime: Calendar,
            onDone: () -> Unit,
            callback: (ResponseType) -> Unit,
            bytes: ByteArray
        ) {
            AppLogger.d("Auth: handleIncomingDebug")
            val result = parseCloudboxxDebug(ByteBuffer.wrap(bytes))
            val debugInfo = result?.debugInfo
            AppLogger.d("Auth: handleIncomingDebug (${debugInfo?.name})")
            when (debugInfo) {
                DebugInfo.TOKEN_NOT_VALIDATED_YET -> {
                    // Token not validated yet: wait for the next DEBUG value
                    AppLogger.d("Auth: Retrying Wait....")
                    driver.monitorStorage.addCallBackForCharacteristicReadOrChange(
                        CloudBoxxGattNames.CHARACTERISTIC_DEBUG,
                        onlyOnce = true) {
                        handleIncomingDebug(driver, startTime, onDone, callback, it)
                    }
                }
                DebugInfo.NO_ERROR -> startAuthentication(driver, startTime, onDone, callback)
                else -> {
                    val type = debugInfo?.toResponseType()
                        ?: ResponseType.CANNOT_DECODE_DEBUG_INFO_DURING_AUTH_ERROR
                    finishAuthentication(driver, startTime, onDone, callback, type)
                }
            }
        }

        /**
         * Any COMMAND_CHALLENGE value that reaches this function counts as success; its bytes are
         * not inspected.
         */
        private fun onCommandChallenge(
            driver: CloudBoxxDriverImpl,
            startTime: Calendar,
            onDone: () -> Unit,
            callback: (ResponseType) -> Unit,
            @Suppress("UNUSED_PARAMETER") challengeResponse: ByteArray
        ) {
            finishAuthentication(driver, startTime, onDone, callback, ResponseType.SUCCESS)
        }

        /**
         * challengeChanged is checked first, so no read is issued when a changed challenge was
         * already seen. Permissions are checked again because this step can run later from a DEBUG
         * callback.
         */
        private fun startAuthentication(
            driver: CloudBoxxDriverImpl,
            startTime: Calendar,
            onDone: () -> Unit,
            callback: (ResponseType) -> Unit
        ) {
            when {
                driver.challengeChanged -> {
                    AppLogger.d("Auth: COMMAND_CHALLENGE value is Good")
                    finishAuthentication(driver, startTime, onDone, callback,
                        ResponseType.SUCCESS)
                }
                !driver.hasBlePermissions() -> {
                    finishAuthentication(driver, startTime, onDone, callback,
                        ResponseType.ERROR_MISSING_PERMISSION)
                }
                else -> {
                    // oldestTimeStamp is set to the moment of the request, and the one-shot
                    // callback below is registered after the read is queued.
                    driver.bluetoothGatt.performTasks(listOf(
                        BLETaskInfo(
                            taskType = BLETaskType.CHARACTERISTIC_READ,
                            characteristicUUID = CloudBoxxGattNames.CHARACTERISTIC_COMMAND_CHALLENGE,
                            oldestTimeStamp = Calendar.getInstance(),
                        )
                    )) { ignoreResult(it) }
                    AppLogger.d("Auth: Waiting on COMMAND_CHALLENGE value...")
                    driver.monitorStorage.addCallBackForCharacteristicReadOrChange(
                        CloudBoxxGattNames.CHARACTERISTIC_COMMAND_CHALLENGE,
                        onlyOnce = true
                    ) {
                        onCommandChallenge(driver, startTime, onDone, callback, it)
                    }
                }
            }
        }

        /**
         * The checks run in order: any failed write ends with TOKEN_COMM_INCOMPLETE; a DEBUG value
         * older than the writes waits for a new one; otherwise the cached lastDebug decides.
         */
        private fun onTokenWritesComplete(
            writesStart: Calendar,
            driver: CloudBoxxDriverImpl,
            startTime: Calendar,
            taskCompleted: () -> Unit,
            callback: (ResponseType) -> Unit,
            results: List<BLETaskResult>
        ) {
            AppLogger.i("Auth-Token Writes took: ${Calendar.getInstance().timeInMillis - writesStart.timeInMillis} ms")
            if (results.any { !it.isSuccess }) {
                finishAuthentication(driver, startTime, taskCompleted, callback,
                    ResponseType.TOKEN_COMM_INCOMPLETE)
                return
            }

            // Example: if the writes began at T and debugTimestamp is T minus 200 ms, the cached
            // value predates the writes, so the code waits; a timestamp at or after T uses
            // lastDebug directly.
            if (driver.debugTimestamp.before(writesStart)) {
                AppLogger.i("Waiting For newer cloudboxx DEBUG value...")
                driver.monitorStorage.addCallBackForCharacteristicReadOrChange(
                    CloudBoxxGattNames.CHARACTERISTIC_DEBUG,
                    onlyOnce = true,
                    onChanged =
                    { handleIncomingDebug(driver, startTime, taskCompleted, callback, it) }
                )
                return
            }

            // Branches the same way as handleIncomingDebug, but uses the cached lastDebug instead
            // of freshly received bytes.
            when (driver.lastDebug.debugInfo) {
                DebugInfo.TOKEN_NOT_VALIDATED_YET -> {
                    driver.monitorStorage.addCallBackForCharacteristicReadOrChange(
                        characteristicUUID = CloudBoxxGattNames.CHARACTERISTIC_DEBUG,
                        onlyOnce = true,
                        onChanged =
                        { handleIncomingDebug(driver, startTime, taskCompleted, callback, it) }
                    )
                }

                DebugInfo.NO_ERROR -> startAuthentication(driver, startTime, taskCompleted, callback)
                else -> finishAuthentication(driver, startTime, taskCompleted, callback, driver.lastDebug.debugInfo.toResponseType())
            }
        }

        /**
         * Runs on the main handler thread after onResponse posts it.
         */
        private fun deliverForced(
            callback: (ResponseType) -> Unit,
            type: ResponseType
        ) {
            callback(type)
        }

        /**
         * Runs on the main handler thread after finishAuthentication posts it.
         */
        private fun deliverResult(callback: (ResponseType) -> Unit, type: ResponseType) {
            callback(type)
        }
    }
}
