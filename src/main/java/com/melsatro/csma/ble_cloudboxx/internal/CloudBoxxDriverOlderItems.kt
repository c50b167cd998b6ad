/*
 * These are run-queue items for the box driver, in two groups. The read items (authenticate,
 * status, card monitoring, driving information) send a batch of GATT characteristic reads through
 * driver.bluetoothGatt.performTasks. Each takes the last successful result per characteristic,
 * parses its bytes and maps the outcome to a ResponseType. It then calls back and calls done() so
 * the RunQueue can go on. When the queue answers an item without running it, onResponse reports
 * that response type with no data. The update items pass one new value to every registered
 * monitor, holding the monitorItems lock while they do so.
 */
package com.melsatro.csma.ble_cloudboxx.internal

import com.melsatro.csma.ble_android.data.BLETaskInfo
import com.melsatro.csma.ble_android.data.BLETaskType
import com.melsatro.csma.ble_cloudboxx.data.CardMonitoring
import com.melsatro.csma.ble_cloudboxx.data.DrivingInformation1
import com.melsatro.csma.ble_cloudboxx.data.Gps1
import com.melsatro.csma.ble_cloudboxx.data.ModemStatus
import com.melsatro.csma.ble_cloudboxx.data.ResponseType
import com.melsatro.csma.ble_cloudboxx.data.Status1
import com.melsatro.csma.ble_cloudboxx.data.TagRead
import com.melsatro.csma.ble_cloudboxx.internal.parsing.parseCardMonitoring
import com.melsatro.csma.ble_cloudboxx.internal.parsing.parseCloudboxxDebug
import com.melsatro.csma.ble_cloudboxx.internal.parsing.parseDrivingInformation
import com.melsatro.csma.ble_cloudboxx.internal.parsing.parseStatus
import com.melsatro.csma.ble_cloudboxx.internal.runqueue.RunQueue
import com.melsatro.csma.ble_cloudboxx.internal.runqueue.RunQueueItem
import unnamed.AppLogger
import java.nio.ByteBuffer
import java.util.Calendar

// The older version of the driver's queue steps, moved here out of CloudBoxxDriverImpl.kt. The
// driver runs the fuller version of each step: AuthenticateTask, Status1ReadItem,
// CardMonitoringReadItem, DrivingInformation1ReadItem, ConnectionStateChangeItem,
// DrivingInformationChangeItem and the *DispatchItem classes. This file stays out of the build.

internal class AuthenticateItem(val driver: CloudBoxxDriverImpl, val callback: (ResponseType) -> Unit): RunQueueItem
{
    // A forced response also marks the driver unauthenticated, because no token read completed.
    override fun onResponse(currentQueue: RunQueue, responseType:ResponseType)
    {
        AppLogger.w("AuthenticateItem Forced Response type: ${responseType.name}")
        // This goes to the raw callback on the main handler, not through the OneShotCallback
        // wrapper that execute uses.
        driver.mainHandler.post { callback(responseType) }
        driver.setAuthenticated(false)
    }


    // Reads three characteristics in one batch: status 1, the command challenge and debug. The
    // status 1 result is only logged here. The challenge is stored on the driver, and the debug
    // info alone decides the response type.
    override fun execute(currentQueue: RunQueue, done:() -> Unit)
    {
        val callbackWrapper = CloudBoxxDriverImpl.OneShotCallback("AuthenticateItem()", callback)

        // This logs challengeChanged as it stood before this batch, since setCommandChallenge runs
        // only once the results arrive.
        AppLogger.d("--- authenticateFromReadTokenTaskResult --- challengeFlag=${driver.challengeChanged}")
        driver.bluetoothGatt.performTasks(
            listOf(
                BLETaskInfo(BLETaskType.CHARACTERISTIC_READ , CloudBoxxGattNames.CHARACTERISTIC_STATUS_1),
                BLETaskInfo(BLETaskType.CHARACTERISTIC_READ , CloudBoxxGattNames.CHARACTERISTIC_COMMAND_CHALLENGE),
                BLETaskInfo(BLETaskType.CHARACTERISTIC_READ , CloudBoxxGattNames.CHARACTERISTIC_DEBUG),
                ))
        { results ->
            results.forEach {
                    result ->
                AppLogger.d("READ UUID=${result.characteristicUUID}")
            }

            // findLast with isSuccess skips failed reads. When the challenge read fails, the
            // current challenge is stored again, which does not change challengeChanged.
            val tokenResult = results.findLast { it.characteristicUUID == CloudBoxxGattNames.CHARACTERISTIC_COMMAND_CHALLENGE && it.isSuccess }
            val challengeValue = tokenResult?.byteData
            // setCommandChallenge always runs, with the new bytes or the current value, so the
            // driver's challenge is refreshed on every authentication attempt.
            driver.setCommandChallenge(challengeValue ?: driver.commandChallenge)

            val debugResults = results.findLast { it.characteristicUUID == CloudBoxxGattNames.CHARACTERISTIC_DEBUG && it.isSuccess }
            val debugBytes = debugResults?.byteData

            // Parsing is attempted only when the debug read succeeded and returned bytes;
            // otherwise the result is null and falls through to the error response below.
            val parsedDebugResult = if (debugBytes != null)
            {
                val buffer = ByteBuffer.wrap(debugBytes)
                parseCloudboxxDebug(buffer)
            }
            else
            {
                null
            }

            AppLogger.d("Debug: = ${describeDebugInfo(parsedDebugResult?.debugInfo)}")

            // Authentication succeeds only if the debug info maps to SUCCESS. A failed or
            // unparseable debug read becomes ERROR_CONNECT_CHARACTERISTIC_READ.
            val responseType = parsedDebugResult?.debugInfo?.toResponseType() ?: ResponseType.ERROR_CONNECT_CHARACTERISTIC_READ
            // Only SUCCESS changes the flag. On any other outcome the authenticated state is left
            // as it was, unlike onResponse, which clears it.
            if (responseType == ResponseType.SUCCESS)
            {
                driver.setAuthenticated(true)
            }
            // done() runs right after this post, so the queue may start its next item before the
            // main thread delivers this result.
            driver.mainHandler.post { callbackWrapper.deliver(responseType) }
            done()
        }
    }
}

// =============================================================================
//  Internal queue item: RetrieveStatusItem
// =============================================================================

internal class RetrieveStatusItem(val driver: CloudBoxxDriverImpl, val tagType: Int, val retrievalTime: Calendar, val callback: (ResponseType, Status1?) -> Unit): RunQueueItem
{
    // Forced path: the callback is posted on the main handler with no status.
    override fun onResponse(currentQueue: RunQueue, responseType: ResponseType)
    {
        AppLogger.w("RetrieveStatusItem Forced Response type: ${responseType.name}")
        driver.mainHandler.post { callback(responseType, null) }
    }

    override fun execute(currentQueue: RunQueue, done: () -> Unit)
    {
        AppLogger.d("--- retrieveStatus --- ")
        driver.bluetoothGatt.performTasks(
        listOf(BLETaskInfo(BLETaskType.CHARACTERISTIC_READ , CloudBoxxGattNames.CHARACTERISTIC_STATUS_1), // get the current status
              ))
        { results ->
            val statusResults = results.findLast { it.characteristicUUID == CloudBoxxGattNames.CHARACTERISTIC_STATUS_1 && it.isSuccess }
            val statusBytes = statusResults?.byteData
            // Example: a failed read gives statusResults null and
            // ERROR_CONNECT_CHARACTERISTIC_READ. Bytes that parseStatus rejects give
            // READ_ERROR_CHARACTERISTIC_STATUS1. Parsed bytes give SUCCESS with the Status1.
            val parsedStatus = if (statusBytes != null) { parseStatus(ByteBuffer.wrap(statusBytes)) } else { null }
            // A read that succeeded but could not be parsed is a status read error, not a SUCCESS.
            val responseType = if (statusResults == null) ResponseType.ERROR_CONNECT_CHARACTERISTIC_READ else if (parsedStatus == null) ResponseType.READ_ERROR_CHARACTERISTIC_STATUS1 else ResponseType.SUCCESS
            driver.mainHandler.post { callback(responseType, parsedStatus) }
            // done() is called after the post is queued, not after the callback has run.
            done()
        }
    }
}

// =============================================================================
//  Internal queue item: RetrieveCardMonitoringItem
// =============================================================================

internal class RetrieveCardMonitoringItem(val driver: CloudBoxxDriverImpl, val tagType: Int, val retrievalTime: Calendar, val callback: (ResponseType, CardMonitoring?) -> Unit): RunQueueItem
{
    override fun onResponse(currentQueue: RunQueue, responseType: ResponseType)
    {
        AppLogger.w("RetrieveCardMonitoringItem Forced Response type: ${responseType.name}")
        // Unlike execute, this calls back directly instead of posting to mainHandler.
        callback(responseType, null)
    }


    // Reads one characteristic. The response type depends only on whether that read succeeded.
    override fun execute(currentQueue: RunQueue, done:() -> Unit)
    {
        val tasks = listOf(
            BLETaskInfo(BLETaskType.CHARACTERISTIC_READ, CloudBoxxGattNames.CHARACTERISTIC_CARD_MONITORING))

        AppLogger.d("--- retrieveCardMonitoring --- ")
        driver.bluetoothGatt.performTasks(tasks)
        {
            results ->
            val cardMonitoringResult = results.findLast { it.characteristicUUID == CloudBoxxGattNames.CHARACTERISTIC_CARD_MONITORING && it.isSuccess }
            val cardMonitoringBytes: ByteArray? = cardMonitoringResult?.byteData
            val parsedData: CardMonitoring?

            if (cardMonitoringBytes != null)
            {
                val buffer = ByteBuffer.wrap(cardMonitoringBytes)
                parsedData = parseCardMonitoring(buffer)
            }
            else
            {
                parsedData = null
            }
            // A successful read whose bytes fail to parse still reports SUCCESS, with null data.
            val responseType = if (cardMonitoringResult != null) ResponseType.SUCCESS else ResponseType.ERROR_CONNECT_CHARACTERISTIC_READ
            // The main handler delivers the result, and done() then releases the queue without
            // waiting for it.
            driver.mainHandler.post { callback(responseType, parsedData) }
            done()
        }
    }
}

// =============================================================================
//  Internal queue item: RetrieveDrivingInformationItem
// =============================================================================

internal class RetrieveDrivingInformationItem(val driver: CloudBoxxDriverImpl, val tagType: Int, val retrievalTime: Calendar, val callback: (ResponseType, DrivingInformation1?) -> Unit): RunQueueItem
{

    override fun onResponse(currentQueue: RunQueue, responseType: ResponseType)
    {
        AppLogger.w("RetrieveDrivingInformationItem Forced Response type: ${responseType.name}")
        // This calls back directly, without posting to mainHandler.
        callback(responseType, null)
    }


    // This follows the same pattern as RetrieveCardMonitoringItem: one read, an optional parse,
    // and SUCCESS whenever the read itself succeeded.
    override fun execute(currentQueue: RunQueue, done: () -> Unit)
    {
        val tasks = listOf(
                    BLETaskInfo(BLETaskType.CHARACTERISTIC_READ,
                                CloudBoxxGattNames.CHARACTERISTIC_DRIVING_INFORMATION_1)
                          )
        driver.bluetoothGatt.performTasks(tasks)
        { results ->
            val drivingInformationResult = results.findLast { it.characteristicUUID == CloudBoxxGattNames.CHARACTERISTIC_DRIVING_INFORMATION_1 && it.isSuccess }
            val drivingInformationBytes :ByteArray? = drivingInformationResult?.byteData
            val parsedData: DrivingInformation1?

            if (drivingInformationBytes != null)
            {
                val buffer = ByteBuffer.wrap(drivingInformationBytes)
                // The buffer wraps the returned array directly, so parseDrivingInformation reads
                // it from position 0.
                parsedData = parseDrivingInformation(buffer)
            }
            else
            {
                parsedData = null
            }
            // SUCCESS reflects only the read. parsedData may be null after a parse failure.
            val responseType = if (drivingInformationResult != null) ResponseType.SUCCESS else ResponseType.ERROR_CONNECT_CHARACTERISTIC_READ
            // Example: the read succeeds but parsing yields null. The callback then gets SUCCESS
            // with null, so callers must check the data as well as the response type.
            driver.mainHandler.post { callback(responseType, parsedData) }
            done()
        }
    }
}

/**
 * Passes the new connection state to every monitor, with the driver's bleAddress and each
 * monitor's count.
 */
internal class ConnectionUpdateItem(val driver: CloudBoxxDriverImpl, val connected: Boolean): RunQueueItem
{
    override fun execute(currentQueue: RunQueue, done: () -> Unit)
    {
        // The lock on monitorItems is held while every manager runs its callback. Other code
        // synchronizing on that list waits until all of them have returned.
        synchronized(driver.monitorItems) {
            // Managers that have already been collected are skipped through the weak reference.
            driver.monitorItems.forEach { item -> item.manager.get()?.onConnectionUpdate(driver.bleAddress, connected, item.count) }
        }
        // The managers are called synchronously above, so by this point each live one has been
        // notified.
        done()
    }
}


/**
 * Passes a new DrivingInformation1 value to every live monitor in the same way.
 */
internal class DrivingInformationUpdateItem(val driver: CloudBoxxDriverImpl, val value: DrivingInformation1): RunQueueItem
{
    override fun execute(currentQueue: RunQueue, done: () -> Unit)
    {
        synchronized(driver.monitorItems) {
            driver.monitorItems.forEach { item -> item.manager.get()?.onDrivingInformationDataUpdate(driver.bleAddress, value, item.count) }
        }
        done()
    }
}

internal class Status1UpdateItem(val driver: CloudBoxxDriverImpl, val status: Status1): RunQueueItem
{
    override fun execute(currentQueue: RunQueue, done: () -> Unit)
    {
        // Managers are called one after another under the list lock. A manager whose reference has
        // been cleared is skipped.
        synchronized(driver.monitorItems) {
            driver.monitorItems.forEach { item ->
                item.manager.get()?.onStatusDataUpdate(driver.bleAddress, status, item.count)
            }
        }
        done()
    }
}

/**
 * Passes a Gps1 value to monitors through onGps1Update.
 */
internal class Gps1UpdateItem(val driver: CloudBoxxDriverImpl, val data: Gps1): RunQueueItem
{
    override fun execute(currentQueue: RunQueue, done:() -> Unit)
    {
        synchronized(driver.monitorItems) {
            driver.monitorItems.forEach { item -> item.manager.get()?.onGps1Update(driver.bleAddress, data, item.count) }
        }
        done()
    }
}

/**
 * Passes card monitoring data to monitors through onCardMonitoring.
 */
internal class CardMonitoringUpdateItem(val driver: CloudBoxxDriverImpl, val data: CardMonitoring): RunQueueItem
{
    override fun execute(currentQueue: RunQueue, done: () -> Unit)
    {
        synchronized(driver.monitorItems) {
            driver.monitorItems.forEach { item -> item.manager.get()?.onCardMonitoring(driver.bleAddress, data, item.count) }
        }
        done()
    }
}

/**
 * Passes modem status to monitors through onModemStatusUpdate.
 */
internal class ModemStatusUpdateItem(val driver: CloudBoxxDriverImpl, val data: ModemStatus): RunQueueItem
{
    override fun execute(currentQueue: RunQueue, done: () -> Unit)
    {
        synchronized(driver.monitorItems) {
            driver.monitorItems.forEach { item -> item.manager.get()?.onModemStatusUpdate(driver.bleAddress, data, item.count) }
        }
        done()
    }
}

/**
 * Passes a tag read to monitors through onTagRead.
 */
internal class TagReadUpdateItem(val driver: CloudBoxxDriverImpl, val data: TagRead): RunQueueItem
{
    override fun execute(currentQueue: RunQueue, done:() -> Unit)
    {
        synchronized(driver.monitorItems) {
            driver.monitorItems.forEach { item-> item.manager.get()?.onTagRead(driver.bleAddress, data, item.count) }
        }
        // done() runs only after every manager call has returned.
        done()
    }
}
