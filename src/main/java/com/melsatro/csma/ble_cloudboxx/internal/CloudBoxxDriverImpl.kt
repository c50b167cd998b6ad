/*
 * Drives one BLE device through a generic GATT wrapper. Connect, authenticate, reads and relay
 * commands run one after another as RunQueue items, and results reach callers through posts to
 * mainHandler. Characteristic notifications are parsed and handed to the monitor managers as queue
 * items. Challenge and debug data update in-memory state. Each read and command authenticates
 * first. A command with the ignition bit set then repeats readStatus1 until ignition is OFF. It
 * finally writes the command, rereads debug and challenge, and reports whatever the parsed debug
 * info maps to.
 */
package com.melsatro.csma.ble_cloudboxx.internal

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import androidx.core.content.ContextCompat
import com.melsatro.csma.ble_android.BluetoothAndroidPermissions
import com.melsatro.csma.ble_android.BluetoothGattGeneric
import com.melsatro.csma.ble_android.data.BLETaskInfo
import com.melsatro.csma.ble_android.data.BLETaskType
import com.melsatro.csma.ble_cloudboxx.CloudBoxxDriver
import com.melsatro.csma.ble_cloudboxx.CloudboxxMonitorManager
import com.melsatro.csma.ble_cloudboxx.buildRelayCommandPacket
import com.melsatro.csma.ble_cloudboxx.data.CardMonitoring
import com.melsatro.csma.ble_cloudboxx.data.CloudboxxDebug
import com.melsatro.csma.ble_cloudboxx.data.DebugInfo
import com.melsatro.csma.ble_cloudboxx.data.DrivingInformation1
import com.melsatro.csma.ble_cloudboxx.data.Gps1
import com.melsatro.csma.ble_cloudboxx.data.ModemStatus
import com.melsatro.csma.ble_cloudboxx.data.RelayCommandParameters
import com.melsatro.csma.ble_cloudboxx.data.ResponseType
import com.melsatro.csma.ble_cloudboxx.data.Status1
import com.melsatro.csma.ble_cloudboxx.data.StatusOffOn
import com.melsatro.csma.ble_cloudboxx.data.TagRead
import com.melsatro.csma.ble_cloudboxx.internal.parsing.parseCloudboxxDebug
import com.melsatro.csma.ble_cloudboxx.internal.parsing.parseDrivingInformation
import com.melsatro.csma.ble_cloudboxx.internal.parsing.parseGps
import com.melsatro.csma.ble_cloudboxx.internal.parsing.parseCardMonitoring
import com.melsatro.csma.ble_cloudboxx.internal.parsing.parseModemStatus
import com.melsatro.csma.ble_cloudboxx.internal.parsing.parseStatus
import com.melsatro.csma.ble_cloudboxx.internal.parsing.parseTagRead
import com.melsatro.csma.ble_cloudboxx.internal.runqueue.RunQueue
import com.melsatro.csma.ble_cloudboxx.internal.runqueue.RunQueueItem
import com.melsatro.csma.ble_cloudboxx.splitIntoPackets
import com.melsatro.csma.kotlin_bin_utils.bytesToHexString
import unnamed.AppLogger
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Base64
import java.util.Calendar
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * Lint's missing-permission check is turned off for the whole class. Connect, notification setup,
 * command tasks and plain disconnect instead check hasBlePermissions() at runtime.
 */
@SuppressLint("MissingPermission")
internal class CloudBoxxDriverImpl(private val serialNumber: String? = null,
                                   private val authKey: String? = null,
                                   internal val bleAddress: String,
                                   private val context: Context,
                                   val mainHandler: Handler,
                                   val runQueue: RunQueue = RunQueue("Cloudboxx Driver"),
                                   private val logFunc: (String) -> Unit,
                                   val bluetoothGatt: BluetoothGattGeneric =
                                       BluetoothGattGeneric.create(
                                           bleAddress,
                                           context,
                                           logFunc = logFunc)
): CloudBoxxDriver
{
    companion object
    {
        // attemptIgnitionRead decrements before it checks, so a limit of 5 allows at most 4
        // readStatus1 calls. The fifth attempt reports IGNITION_CHECK_LIMIT_REACHED.
        private val ignitionRetryLimit = 5

        // A single BLETaskInfo shared by every sendGenericCommand call. It reads
        // CHARACTERISTIC_DEBUG right after the command write, and that result is parsed into the
        // command's response.
        private val challengeReadInfo = BLETaskInfo(BLETaskType.CHARACTERISTIC_READ,
                                                     CloudBoxxGattNames.CHARACTERISTIC_DEBUG,
                                                     newerThanPreviousTask = true)
    }



    // -------------------------------------------------------------------------
    //  State
    // -------------------------------------------------------------------------

    internal var challengeChanged: Boolean = false
    // This is set only by a SUCCESS from AuthenticateTask and cleared on disconnect or on a forced
    // response to authentication. disconnect() uses it to choose between a kick command and a
    // plain GATT disconnect.
    internal var isAuthenticated: Boolean = false
        set(value)
        {
            AppLogger.d("set authenticated=${value}")
            field = value
        }

    // Holds each manager weakly, so a manager the caller drops can be garbage-collected, while its
    // counts object stays reachable from here.
    data class ManagerItem (val manager: WeakReference<CloudboxxMonitorManagerImpl>, val counts: ManagerMonitorCounts)

    // Every access must synchronize on this list, as monitorManager does, because managers are
    // added from whatever thread reads that property.
    internal val monitorItems = mutableListOf<ManagerItem>()

    // The callback registry of bluetoothGatt that init subscribes to. It is a reference to the
    // wrapper's own storage, not a new one.
    internal val monitorStorage = bluetoothGatt.monitorStorage

    // Passed as sessionKey to buildRelayCommandPacket. A non-null authKey that is not valid Base64
    // makes the decoder throw during construction.
    private val challengeKey = Base64.getDecoder().decode(authKey ?: "")
    // Decoded and split once at construction. A malformed Base64 serialNumber throws here, just as
    // authKey does.
    internal val parsedKeys = splitIntoPackets(Base64.getDecoder().decode(serialNumber ?: ""))
    // Starts as 20 zero bytes. Because the setter is private, it changes only through
    // setCommandChallenge, from notifications, queued reads or callers in this package.
    internal var commandChallenge = ByteArray(20)
        private set

    // Replaced only when onDebugData parses a packet. The initial value stands for "no debug
    // received yet".
    internal var lastDebug:CloudboxxDebug = CloudboxxDebug(DebugInfo.TOKEN_NOT_VALIDATED_YET)
    // Starts at epoch zero and is set to now together with lastDebug, so a zero time means no
    // debug packet has been parsed since construction.
    internal var debugTimestamp: Calendar = Calendar.getInstance().apply { timeInMillis = 0L }

    // -------------------------------------------------------------------------
    init
    // -------------------------------------------------------------------------
    {
        // Lets the GATT wrapper print known characteristic UUIDs with their extra names in its
        // logs.
        bluetoothGatt.setUuidDescriber { describeUuid(it) }
        // Checked only once, at construction. If permissions are granted later, these
        // notifications are not enabled by this init, but the callbacks below are still
        // registered.
        if (hasBlePermissions())
        {
            // Enable notifications on the characteristics we care about
            bluetoothGatt.setNotification(CloudBoxxGattNames.CHARACTERISTIC_DEBUG, true)
            bluetoothGatt.setNotification(CloudBoxxGattNames.CHARACTERISTIC_COMMAND_CHALLENGE, true)
        }
        // ---------------------------------------------------------------------
        //  Register callbacks with the GATT storage
        // ---------------------------------------------------------------------
        monitorStorage.addCallback                          { onConnectionStateChanged(it) }
        // The challenge and debug handlers update fields of this driver directly. The other
        // handlers parse the data and enqueue a dispatch item, so listeners run in queue order.
        monitorStorage.addCallBackForCharacteristicReadOrChange(CloudBoxxGattNames.CHARACTERISTIC_COMMAND_CHALLENGE) { onChallengeData(it) }
        monitorStorage.addCallBackForCharacteristicReadOrChange(CloudBoxxGattNames.CHARACTERISTIC_DEBUG) { onDebugData(it) }
        monitorStorage.addCallBackForCharacteristicReadOrChange(CloudBoxxGattNames.CHARACTERISTIC_DRIVING_INFORMATION_1) { onDrivingInformationData(it) }
        monitorStorage.addCallBackForCharacteristicReadOrChange(CloudBoxxGattNames.CHARACTERISTIC_STATUS_1) { onStatusData(it) }
        monitorStorage.addCallBackForCharacteristicReadOrChange(CloudBoxxGattNames.CHARACTERISTIC_GPS_1) { onGpsData(it) }
        monitorStorage.addCallBackForCharacteristicReadOrChange(CloudBoxxGattNames.CHARACTERISTIC_CARD_MONITORING) { onCardMonitoringData(it) }
        monitorStorage.addCallBackForCharacteristicReadOrChange(CloudBoxxGattNames.CHARACTERISTIC_MODEM_STATUS) { onModemStatusData(it) }
        monitorStorage.addCallBackForCharacteristicReadOrChange(CloudBoxxGattNames.CHARACTERISTIC_TAG_READ) { onTagReadData(it) }
    }

    // -------------------------------------------------------------------------
    //  deviceAddress / driverVersion
    // -------------------------------------------------------------------------

    override val deviceAddress: String?
        get() = serialNumber

    override val driverVersion: String?
        get() = authKey

    // -------------------------------------------------------------------------
    //  monitorManager
    // -------------------------------------------------------------------------

    // Each read makes a new manager with its own listener lists.
    override val monitorManager: CloudboxxMonitorManager
        get()
    {
        // The counts object is shared between the new manager and its ManagerItem, so the driver
        // can see what that manager is monitoring.
        val counts  = ManagerMonitorCounts()
        val manager = CloudboxxMonitorManagerImpl(this, counts)
        // Only a weak reference is stored, so repeated reads of this property do not keep
        // discarded managers alive.
        synchronized(monitorItems) { monitorItems.add(ManagerItem(WeakReference(manager), counts)) }
        return manager
    }

    // -------------------------------------------------------------------------
    //  GATT callbacks
    // -------------------------------------------------------------------------




    private fun onConnectionStateChanged(connected:Boolean)
    {
        // Receives every connection change reported by monitorStorage.
        AppLogger.d("Connection State Callback: connected = ${connected}")

        if (!connected)
        {
            // Clearing this first makes a disconnect() issued after the link drops take the
            // plain-GATT path instead of sending a kick command.
            isAuthenticated = false
            // Items in this class answer a forced response in onResponse by posting it to their
            // caller, so pending work learns of the disconnect.
            runQueue.forceResponse(ResponseType.DISCONNECTED)
        }

        // let the monitor managers know about the connection change
        runQueue.enqueue("Connection Update (Cloudboxx driver)", item = ConnectionStateChangeItem(this,connected))
    }


    // Payloads that are empty or contain only zero bytes are ignored. For example, [0,0,0] is
    // skipped, while [0,5,0] is stored through setCommandChallenge.
    private fun onChallengeData(data: ByteArray)
    {
        for (b in data) if (b != 0.toByte()) { setCommandChallenge(data) ; break }
    }


    private fun onDebugData(data: ByteArray)
    {
        // Both debug fields change together only when parsing succeeds. Unparsable data leaves the
        // previous debug and its timestamp in place.
        val buffer = ByteBuffer.wrap(data)
        val debug = parseCloudboxxDebug(buffer)
        if (debug != null)
        {
            lastDebug = debug
            debugTimestamp = Calendar.getInstance()
        }
    }


    private fun onDrivingInformationData(data: ByteArray)
    {
        val buffer = ByteBuffer.wrap(data)
        // This handler and the ones after it drop a packet silently when its parser returns null.
        // Listeners are then not told anything about that update.
        val drivingInformation = parseDrivingInformation(buffer)
        if (drivingInformation != null)
        {
            runQueue.enqueue("DrivingInformation1 Update (Cloudboxx driver)", item = DrivingInformationChangeItem(this, drivingInformation))
        }
    }


    private fun onStatusData(data: ByteArray)
    {
        val buffer = ByteBuffer.wrap(data)
        val status = parseStatus(buffer)
        if (status != null)
        {
            runQueue.enqueue("Status1 Update (Cloudboxx driver)", item = Status1DispatchItem(this, status))
        }
    }

    private fun onGpsData(data: ByteArray)
    {
        val buffer = ByteBuffer.wrap(data)
        val gpsData = parseGps(buffer)
        if (gpsData != null)
        {
            runQueue.enqueue("Gps1 Update (Cloudboxx driver)", item = Gps1DispatchItem(this, gpsData))
        }
    }


    private fun onCardMonitoringData(data: ByteArray)
    {
        val buffer = ByteBuffer.wrap(data)
        val cardMonitoringData = parseCardMonitoring(buffer)
        if (cardMonitoringData != null)
        {
            runQueue.enqueue("CardMonitoring Update (Cloudboxx driver)", item = CardMonitoringDispatchItem(this, cardMonitoringData))
        }
    }


    private fun onModemStatusData(data: ByteArray)
    {
        val buffer = ByteBuffer.wrap(data)
        val modemStatusData = parseModemStatus(buffer)
        if (modemStatusData != null)
        {
            runQueue.enqueue("ModemStatus Update (Cloudboxx driver)", item = ModemStatusDispatchItem(this, modemStatusData))
        }
    }


    private fun onTagReadData(data: ByteArray)
    {
        val buffer = ByteBuffer.wrap(data)
        val tagReadData = parseTagRead(buffer)
        if (tagReadData != null)
        {
            runQueue.enqueue("TagRead Update (Cloudboxx driver)", item = TagReadDispatchItem(this, tagReadData))
        }
    }

    // Compares contents, not references. challengeChanged is raised only when the bytes differ,
    // yet the new array is stored in every case, and challengeChanged is never reset here.
    internal fun setCommandChallenge(value:ByteArray)
    {
        if (!Arrays.equals(commandChallenge, value)) { AppLogger.d("CMD Challenge Changed (setter): ${commandChallenge.bytesToHexString()} -> ${value.bytesToHexString()}") ; challengeChanged = true }
        commandChallenge = value
    }


    // -------------------------------------------------------------------------
    //  Permissions helper
    // -------------------------------------------------------------------------

    internal fun hasBlePermissions(): Boolean
    {
        // Evaluated on every call, so runtime grants or revocations take effect at once. If
        // getPermissions() returns an empty list, all() yields true.
        return BluetoothAndroidPermissions.getPermissions().all { p ->
            ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun describeUuid(uuid: UUID?):String
    {
        // A null uuid skips the lookup and is rendered by the string template as "null".
        val extra = uuid?.let { CloudBoxxGattNames.extraNames[uuid] }
        return if (extra != null) { "$uuid (aka. \"$extra\")" }
        else { "$uuid" }
    }

    // =========================================================================
    //  Internal callback wrapper
    //  – guarantees the callback fires at most once
    // =========================================================================

    class OneShotCallback(private val who:String, private var callback:(ResponseType) -> Unit)
    {
        companion object
        {
            // Swapped in after the first delivery, so later deliver calls do nothing.
            private val doNothing: (ResponseType) -> Unit = { }
        }

        /**
         * Normal completion and a forced onResponse may both call deliver. Only the first one
         * reaches the caller's callback.
         */
        fun deliver(responseType: ResponseType) {
            // The lock makes "call, then swap" one step, so two threads cannot both see the
            // original callback. The caller's callback runs while the lock is held.
            synchronized(this) {
                callback(responseType)
                callback = doNothing  // only ever deliver once
            }
        }
    }


    // =========================================================================
    //  sendCommand()
    // =========================================================================

    override fun sendCommand(driveWithBle: Boolean, lock: Boolean, callback: (ResponseType) -> Unit)
    {
        // bit 4 requests an ignition check before the command is sent
        val commandMask = (if (driveWithBle) 4 else 8) or
                          (if (lock) 1 else 2)
        // For example, driveWithBle=true and lock=true give 4 or 1 = 5. That has bit value 4 set
        // and goes through the ignition check. driveWithBle=false and lock=false give 8 or 2 = 10,
        // and 10 and 4 = 0, so no ignition check is made.
        sendCommandWithAuth(commandMask, null, callback)
    }


    private fun sendCommandWithAuth(commandMask:Int, commandParameters: RelayCommandParameters?, callback: (ResponseType) -> Unit)
    {
        // Authentication is queued first, and the command work is queued only from its callback.
        // The two are separate queue items.
        authenticate { authenticateSuccess -> sendCommandAfterAuth(commandMask, commandParameters, callback, authenticateSuccess) }
    }


    private fun sendCommandAfterAuth(commandMask:Int, commandParameters: RelayCommandParameters?, callback: (ResponseType) -> Unit, authenticateSuccess:ResponseType)
    {
        // Any failed authentication result is passed to the caller unchanged, and nothing more is
        // queued.
        if (authenticateSuccess != ResponseType.SUCCESS)
        {
            mainHandler.post { callback(authenticateSuccess) }
        }
        else if ((commandMask and 4) != 0)
        {
            // An IntRef lets the recursive attemptIgnitionRead/attemptIgnitionReadStatus chain
            // share one countdown across the asynchronous readStatus1 callbacks.
            val attemptsLeftRef = Ref.IntRef()
            attemptsLeftRef.element = ignitionRetryLimit
            // invoke ignition check logic
            attemptIgnitionRead(attemptsLeftRef, callback, commandMask, commandParameters)
        }
        else
        {
            // skip ignition check logic
            sendGenericCommand(commandMask, commandParameters, callback)
        }
    }


    // Each attempt runs a full readStatus1, which authenticates again before reading.
    private fun attemptIgnitionRead(attemptsLeftRef:Ref.IntRef, callback: (ResponseType) -> Unit, commandMask:Int, commandParameters: RelayCommandParameters?)
    {
        // Tracing the limit of 5: the counter goes 4, 3, 2, 1, and a read runs at each step. At 0
        // the method gives up without reading.
        attemptsLeftRef.element -= 1
        if (attemptsLeftRef.element <= 0)
        {
            // too many reads without a known ignition state, give up
            mainHandler.post { callback(ResponseType.IGNITION_CHECK_LIMIT_REACHED) }
            return
        }
        // read ignition first
        readStatus1(0) { responseType, retrievedStatus -> attemptIgnitionReadStatus(attemptsLeftRef, commandMask, commandParameters, callback, responseType, retrievedStatus) }
    }


    private fun attemptIgnitionReadStatus(attemptsLeftRef:Ref.IntRef, commandMask:Int, commandParameters: RelayCommandParameters?, callback: (ResponseType) -> Unit, responseType:ResponseType, retrievedStatus:Status1?)
    {
        // check ignition
        AppLogger.d("attemptIgnitionRead: attemptsLeft=${attemptsLeftRef.element}, ignition read Result=${retrievedStatus?.ignition?.name}")
        // A null status, for example after failed authentication or a failed read, is treated like
        // ignition ON and ends with the ignition error instead of a retry. Only UNKNOWN retries.
        when(retrievedStatus?.ignition)
        {
            null, StatusOffOn.ON ->
            {
                mainHandler.post { callback(ResponseType.ERROR_IMMOBILIZING_WITH_IGNITION_ON) }
            }
            StatusOffOn.UNKNOWN -> attemptIgnitionRead(attemptsLeftRef, callback, commandMask, commandParameters)
            StatusOffOn.OFF -> sendGenericCommand(commandMask, commandParameters, callback)
        }
    }


    private fun sendGenericCommand(commandMask:Int, commandParameters: RelayCommandParameters?, callback: (ResponseType) -> Unit)
    {
        // Both completion paths below deliver through this wrapper, so the caller gets exactly one
        // response even if a forced response comes in too.
        val callbackWrapper = OneShotCallback("executeGenericCommand(commandMask=0x${commandMask.toString(16)})", callback)
        // emptyText(commandMask) is appended to the queue item's name.
        runQueue.enqueue("sendGenericCommand${emptyText(commandMask)}", item = object : RunQueueItem
        {
            override fun execute(currentQueue: RunQueue, taskCompleted: () -> Unit)
            {
                // Reads the command challenge after the write, so the next command packet uses the
                // value the device holds now.
                val infoToReadStatusIfSuccessful =
                    BLETaskInfo(taskType = BLETaskType.CHARACTERISTIC_READ,
                                characteristicUUID = CloudBoxxGattNames.CHARACTERISTIC_COMMAND_CHALLENGE,
                                oldestTimeStamp = Calendar.getInstance().apply { timeInMillis = 0L },
                                newerThanPreviousTask = true)

                // This is checked when the item runs, not when it is enqueued, so a permission
                // revoked while queued still stops the write.
                if (!hasBlePermissions())
                {
                    mainHandler.post { callbackWrapper.deliver(ResponseType.ERROR_MISSING_PERMISSION) }
                    taskCompleted()
                }
                else
                {
                    AppLogger.d("--- sendGenericCommand --- ")
                    // The packet is built at execution time from the current commandChallenge and
                    // challengeKey. A challenge updated by an earlier item is therefore already
                    // used. The tasks are listed as write, debug read, then challenge read.
                    val tasks = listOf(
                        BLETaskInfo(BLETaskType.CHARACTERISTIC_WRITE,
                                    CloudBoxxGattNames.CHARACTERISTIC_COMMAND,
                                    writeData = buildRelayCommandPacket(command = commandMask, sessionKey = challengeKey, commandChallenge = commandChallenge, relayParameters = null)),// write the command

                        challengeReadInfo,  // read the debug info

                        infoToReadStatusIfSuccessful) // read the command challenge

                    // Results are picked out by characteristic UUID, not by position. If a UUID is
                    // missing, firstOrNull gives null, which counts as failure for the write.
                    bluetoothGatt.performTasks(tasks) { results ->

                        val successfulWriteResult = results.firstOrNull { it.characteristicUUID == CloudBoxxGattNames.CHARACTERISTIC_COMMAND }
                        // A failed or missing write returns ERROR_COMMAND_WRITE, and the debug and
                        // challenge results are ignored.
                        if (successfulWriteResult?.isSuccess != true)
                        {
                            mainHandler.post { callbackWrapper.deliver(ResponseType.ERROR_COMMAND_WRITE) }
                            taskCompleted()
                        }
                        else
                        {
                            val challengeResult = results.firstOrNull { it.characteristicUUID == CloudBoxxGattNames.CHARACTERISTIC_COMMAND_CHALLENGE }
                            if (challengeResult?.isSuccess == true)
                            {
                                // If the read succeeded but returned no bytes, the current
                                // challenge is passed back. The contents then stay the same, and
                                // challengeChanged is not raised.
                                setCommandChallenge(challengeResult.byteData ?: commandChallenge)
                            }
                            val debugResult = results.firstOrNull { it.characteristicUUID == CloudBoxxGattNames.CHARACTERISTIC_DEBUG }
                            // A missing or unparsable debug result leaves newDebug null. This does
                            // not touch lastDebug, which only onDebugData updates.
                            val packetData: ByteArray? = debugResult?.byteData
                            val newDebug: CloudboxxDebug? =
                                if (debugResult != null && packetData != null)
                                {
                                    val buffer = ByteBuffer.wrap(packetData)
                                    parseCloudboxxDebug(buffer)
                                }
                                else
                                {
                                    null
                                }

                            AppLogger.d("sendGenericCommand, DEBUG=${newDebug?.debugInfo.describe()}")
                            // The command's outcome comes from the device's debug info, not from
                            // the write status. Without decodable debug the caller gets
                            // CANNOT_DECODE_DEBUG_INFO_DURING_SEND_COMMAND_ERROR.
                            mainHandler.post { callbackWrapper.deliver(newDebug?.debugInfo?.toResponseType() ?: ResponseType.CANNOT_DECODE_DEBUG_INFO_DURING_SEND_COMMAND_ERROR) }
                            // Every branch of execute calls taskCompleted exactly once.
                            taskCompleted()
                        }
                    }
                }
            }

            // Runs when the queue forces a response, for example DISCONNECTED from
            // onConnectionStateChanged.
            override fun onResponse(currentQueue: RunQueue, responseType: ResponseType)
            {
                AppLogger.w("sendGenericCommand Forced Response type: ${responseType.name}")
                // Deliver a response on the main thread
                mainHandler.post { callbackWrapper.deliver(responseType) }
            }
        })
    }




    // =========================================================================
    //  connect()
    // =========================================================================

    override fun connect(callback: (ResponseType) -> Unit)
    {
        runQueue.enqueue("connect", item = object : RunQueueItem
        {
            // Unlike sendGenericCommand, connect has no OneShotCallback. A forced response and a
            // normal completion would each reach the callback.
            override fun onResponse(currentQueue: RunQueue, responseType: ResponseType)
            {
                AppLogger.w("connect forced Response Type: ${responseType.name}")
                mainHandler.post { callback(responseType) }
            }

            override fun execute(currentQueue: RunQueue, taskCompleted: () -> Unit)
            {
                // An existing connection succeeds without any GATT work, and the item completes at
                // once.
                if (bluetoothGatt.isConnected)
                {
                    mainHandler.post { callback(ResponseType.SUCCESS) }
                    taskCompleted()
                    return
                }
                AppLogger.d("--- connect ---")
                if (hasBlePermissions())
                {
                    bluetoothGatt.connect { items ->
                        // the first failed task decides the response
                        val failedTaskType = items.firstOrNull { !it.isSuccess }?.taskType
                        mainHandler.post {
                            // A when used as an expression must be exhaustive, so adding a
                            // BLETaskType value stops this from compiling until a matching
                            // response is mapped.
                            val responseType = when (failedTaskType)
                            {
                                null -> ResponseType.SUCCESS
                                BLETaskType.CONNECT -> ResponseType.CONNECT_FAIL
                                BLETaskType.DISCOVER_SERVICES -> ResponseType.DISCOVER_SERVICES_FAIL
                                BLETaskType.DISCONNECT -> ResponseType.ERROR_CONNECT_DISCONNECT
                                BLETaskType.SETUP_CURRENT_CHARACTERISTIC_NOTIFICATIONS -> ResponseType.ERROR_CONNECT_NOTIFICATION_SETUP
                                BLETaskType.CHARACTERISTIC_READ -> ResponseType.ERROR_CONNECT_CHARACTERISTIC_READ
                                BLETaskType.CHARACTERISTIC_WRITE -> ResponseType.ERROR_CONNECT_CHARACTERISTIC_WRITE
                                BLETaskType.DESCRIPTOR_READ -> ResponseType.ERROR_CONNECT_DESCRIPTOR_READ
                                BLETaskType.DESCRIPTOR_WRITE -> ResponseType.ERROR_CONNECT_DESCRIPTOR_WRITE
                                BLETaskType.PRIORITY_HIGH -> ResponseType.ERROR_CONNECT_PRIORITY_HIGH
                                BLETaskType.INVOKE_CALLBACK -> ResponseType.ERROR_CONNECT_CALLBACK
                                BLETaskType.NOP -> ResponseType.ERROR_CONNECT_NOP
                            }
                            callback(responseType)
                        }
                        // Called right after the post, so the queue can move on before the
                        // caller's callback has run on the main thread.
                        taskCompleted()
                    }
                }
                else
                {
                    mainHandler.post { callback(ResponseType.ERROR_MISSING_PERMISSION) }
                    taskCompleted()
                }
            }
        })
    }

    // =========================================================================
    //  readStatus1()
    // =========================================================================

    override fun readStatus1(tagType: Int, callback: (ResponseType, Status1?) -> Unit)
    {
        // Taken before authentication and handed to Status1ReadItem, so it marks when the read was
        // requested.
        val timeStamp = Calendar.getInstance()

        authenticate { authenticate_success -> retrieveStatusAuth(tagType, timeStamp, callback, authenticate_success) }
    }

    private fun retrieveStatusAuth(tagType:Int, timestamp:Calendar, callback: (ResponseType, Status1?) -> Unit, authenticate_success:ResponseType)
    {
        AppLogger.d("retrieveStatus authenticate_success=${authenticate_success.name}")

        if (authenticate_success != ResponseType.SUCCESS)
        {
            mainHandler.post { callback(authenticate_success, null) }
        }
        else
        {
            // The read is a second queue item, queued only after authentication succeeded.
            runQueue.enqueue("retrieveStatus", item = Status1ReadItem(this, tagType, timestamp, callback))
        }
    }

    // =========================================================================
    //  readCardMonitoring()
    // =========================================================================

    override fun readCardMonitoring(tagType: Int, callback: (ResponseType, CardMonitoring?) -> Unit)
    {
        val timeStamp = Calendar.getInstance()
        // Works like readStatus1, but the callback is the first argument of the helper instead of
        // the last.
        authenticate { authenticate_success -> retrieveCardMonitoringAuth(callback, tagType, timeStamp, authenticate_success) }
    }

    private fun retrieveCardMonitoringAuth(callback: (ResponseType, CardMonitoring?) -> Unit, tagType:Int, timeStamp:Calendar, authenticate_success:ResponseType)
    {
        AppLogger.d("retrieveCardMonitoring authenticate_success=${authenticate_success.name}")
        if (authenticate_success != ResponseType.SUCCESS)
        {
            mainHandler.post { callback(authenticate_success, null) }
        }
        else
        {
            runQueue.enqueue("retrieveCardMonitoring", item = CardMonitoringReadItem(this, tagType, timeStamp, callback))
        }
    }


    // The flow matches readStatus1: the timestamp is taken before authentication, so it marks
    // when the request was made.
    override fun retrieveDrivingInformation1(tag_type:Int, callback: (ResponseType, DrivingInformation1?) -> Unit)
    {
        val timeStamp = Calendar.getInstance()
        authenticate { authenticate_success -> retrieveDrivingInformationAuth(tag_type, timeStamp, callback, authenticate_success) }
    }


    private fun retrieveDrivingInformationAuth(tag_type:Int, timeStamp:Calendar, callback: (ResponseType, DrivingInformation1?) -> Unit, authenticate_success:ResponseType)
    {
        // authenticate_success is checked before reading driving information
        AppLogger.d("retrieveDrivingInformation1 authenticate_success=${authenticate_success.name}")
        if (authenticate_success != ResponseType.SUCCESS)
        {
            mainHandler.post { callback(authenticate_success, null) }
        }
        else
        {
            runQueue.enqueue("retrieveDrivingInformation1", item = DrivingInformation1ReadItem(this, tag_type, timeStamp, callback))
        }
    }


    // =========================================================================
    //  disconnect()
    // =========================================================================

    override fun disconnect(callback: (ResponseType) -> Unit)
    {
        // If not connected, the callback runs synchronously on the caller's thread instead of
        // being posted to mainHandler.
        if (!bluetoothGatt.isConnected)
        {
            callback(ResponseType.SUCCESS)
        }
        else if (isAuthenticated)
        {
            // The kick's own result is ignored: the caller is told SUCCESS whatever requestKick
            // reports.
            requestKick {
                mainHandler.post { callback(ResponseType.SUCCESS) }
            }
        }
        else if (hasBlePermissions())
        {
            // Used when connected but not authenticated. The wrapper's disconnect completion is
            // posted to the main thread as SUCCESS.
            bluetoothGatt.disconnect { mainHandler.post { callback(ResponseType.SUCCESS) } }
        }
        else
        {
            mainHandler.post { callback(ResponseType.ERROR_MISSING_PERMISSION) }
        }
    }

    override fun requestKick(callback: (ResponseType) -> Unit)
    {
        AppLogger.d("--- request disconnect (requesting CB Kick) --- ")
        // 1024 and 4 = 0, so the kick command skips the ignition check. It still authenticates
        // first through sendCommandWithAuth.
        sendCommandWithAuth(1024, null, callback)
    }


    override fun authenticate(callback: (ResponseType) -> Unit)
    {
        // AuthenticateTask is the only place that sets isAuthenticated to true. Every read and
        // command path here calls this before doing its own work.
        runQueue.enqueue("authenticate", item = AuthenticateTask(this, callback))
    }
}
