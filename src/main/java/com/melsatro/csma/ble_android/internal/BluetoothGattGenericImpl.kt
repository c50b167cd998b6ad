/*
 * Runs Bluetooth LE GATT operations for one device address through a single task queue, acting
 * both as the generic GATT interface and as the platform callback receiver. connect,
 * readCharacteristics, setIndication and performTasks turn requests into BLETaskItem entries that
 * share one CallbackCompletion results array, followed by an INVOKE_CALLBACK item that hands the
 * collected results to the caller. processNextTask takes one item at a time: synchronous tasks
 * finish inline, while asynchronous ones stay in currentTask until the matching GATT callback, or
 * a runnable posted on bgHandler, records the result and moves the queue on. Characteristic values
 * from reads and notifications go into a timestamped cache that later reads may answer from. Read,
 * write and descriptor tasks first check the link and queue connect and discovery steps when it is
 * down.
 */
package com.melsatro.csma.ble_android.internal

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler

import com.melsatro.csma.ble_android.BluetoothGattGeneric
import com.melsatro.csma.ble_android.BluetoothGattMonitorStorage
import com.melsatro.csma.ble_android.data.BLETaskInfo
import com.melsatro.csma.ble_android.data.BLETaskResult
import com.melsatro.csma.ble_android.data.BLETaskType
import com.melsatro.csma.ble_android.data.CommonGattCharacteristicDescriptorNames
import com.melsatro.csma.ble_android.internal.data.GattCallBackForCharacteristicReadOrChange
import com.melsatro.csma.ble_android.internal.debug.BluetoothGattDebug
import com.melsatro.csma.ble_android.internal.wrapper.BluetoothGatt2
import com.melsatro.csma.ble_android.internal.wrapper.BluetoothGatt2LoggingWrapper
import com.melsatro.csma.ble_android.internal.wrapper.BluetoothGattCallbackLoggingWrapper
import com.melsatro.csma.ble_android.internal.wrapper.BluetoothGattImpl
import com.melsatro.csma.kotlin_bin_utils.bytesToHexString

import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.UUID

import kotlin.collections.ArrayDeque

/**
 * readTimeoutMs limits characteristic reads, discoverTimeoutMs limits service discovery, and
 * timeoutMs limits writes and descriptor reads. bgHandler runs the timeout and forced-disconnect
 * runnables, and logFunc receives every log line. The instance passes itself, inside a logging
 * wrapper, as the callback to connectGatt, so the on* overrides below are driven by the platform.
 */
@SuppressLint("MissingPermission")
class BluetoothGattGenericImpl(
    private val bleDeviceAddress: String,
    private val context: Context,
    private var readTimeoutMs: Long,
    private var discoverTimeoutMs: Long,
    private val timeoutMs: Long,
    private val bgHandler: Handler,
    private val logFunc: (String) -> Unit,
) : BluetoothGattGeneric, BluetoothGattCallback() {

    /**
     * Builds one DESCRIPTOR_WRITE per indicated UUID, each writing ENABLE_INDICATION_VALUE to the
     * client characteristic configuration descriptor. connect and ensureConnected append these
     * after SETUP_CURRENT_CHARACTERISTIC_NOTIFICATIONS, so indications registered earlier are
     * written to the device again on each new connection. The list is a snapshot taken when the
     * tasks are built, and it is empty when nothing is indicated.
     */
    fun buildIndicationTasks(): List<BLETaskInfo> {
        return indicatedUuids.map { uuid ->
            BLETaskInfo(BLETaskType.DESCRIPTOR_WRITE, characteristicUUID = uuid, descriptorUUID = CommonGattCharacteristicDescriptorNames.clientCharacteristicConfiguration, writeData = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE)
        }
    }

    /**
     * Wrapped connection created by connectGatt2 during CONNECT; null until the first CONNECT gets
     * a GATT from the platform. It is closed in onConnectionStateChange when the link drops.
     */
    private var gatt: BluetoothGatt2? = null

    /**
     * Item being worked on. Callbacks compare incoming events against it, and only a matching
     * event records a result and advances the queue.
     */
    private var currentTask: BLETaskItem? = null
    /**
     * cacheTimeStamp of the most recently finished result. CHARACTERISTIC_READ tasks with
     * newerThanPreviousTask compare cache entries against it. Failed results carry a null
     * timestamp, so a failure leaves this null, and NOP clears it on purpose.
     */
    private var lastTaskTime = null as Calendar?

    private var servicesDiscovered = false
    /**
     * Set only when STATE_CONNECTED arrives with GATT_SUCCESS; cleared on STATE_DISCONNECTED, by
     * the adapter receiver and by forceDisconnect.
     */
    private var connected = false
    /**
     * Set by ensureConnected when it queues the connect sequence, so a second call does not queue
     * another; cleared on any connected or disconnected state change.
     */
    private var connecting = false
    /**
     * Set when ensureConnected queues a discovery, so discovery is not queued twice; cleared when
     * services are discovered or the link drops.
     */
    private var servicesCheckPending = false

    /**
     * Used only to format UUIDs in log lines. It is replaced through setUuidDescriber.
     */
    var uuidFormatter : (UUID?) -> String = {
        it.toString()
    }
    get
    private set

    /**
     * Listeners are held weakly, so a caller must keep its own strong reference or the listener is
     * dropped. Each is called with true on STATE_CONNECTED and with false on STATE_DISCONNECTED,
     * and cleared references are removed during that pass.
     */
    val connectionListeners = mutableListOf<WeakReference<(Boolean) -> Unit>>()
    /**
     * Keyed by characteristic UUID and fed from notifications and completed reads through
     * notifyChangeListeners. Listeners marked oneTime are removed after their first delivery.
     */
    val changeListeners = mutableMapOf<UUID, MutableList<WeakReference<GattCallBackForCharacteristicReadOrChange>>>()
    /**
     * Characteristics the caller wants indications on, in insertion order and without duplicates.
     * The list survives reconnects and drives both the SETUP task and buildIndicationTasks.
     */
    private val indicatedUuids = mutableListOf<UUID>()

    /**
     * Null when the system service is unavailable. In that case getRemoteDevice is never reached
     * and CONNECT fails with a false result.
     */
    private var bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
    /**
     * Delivers the characteristic's current value to every live listener registered for its UUID.
     * It returns early when the characteristic is null or has no listeners, and prunes cleared and
     * one-time entries after the pass.
     */
    private fun notifyChangeListeners(characteristic: BluetoothGattCharacteristic?) {
        val uuid = characteristic?.uuid ?: return
        val uuidListeners = changeListeners[uuid] ?: return

        // A null value is delivered as an empty array, so listeners always receive a non-null
        // ByteArray.
        val newData : ByteArray = characteristic.value ?: byteArrayOf()

        val deadListeners = mutableListOf<WeakReference<GattCallBackForCharacteristicReadOrChange>>()
        // Iterating over a copy lets a listener add or remove entries for this UUID from inside
        // its callback without disturbing the loop.
        for (weakRef in uuidListeners.toList()) {
            val listener : GattCallBackForCharacteristicReadOrChange? = weakRef.get()
            if (listener != null) {
                listener.callback(newData)
                if (listener.oneTime) {
                    deadListeners.add(weakRef)
                }
            } else {
                deadListeners.add(weakRef)
            }
        }
        // WeakReference does not override equals, so removeAll drops exactly the reference objects
        // collected above.
        uuidListeners.removeAll(deadListeners)
    }

    /**
     * Cached characteristic bytes together with the time they were stored. equals and hashCode are
     * written out because a data class would compare the ByteArray by identity. Two entries
     * holding byteArrayOf(1, 2) and equal Calendars compare equal here.
     */
    data class CharacteristicDataCacheEntry(
        val value: ByteArray?,
        val lastLoaded: Calendar
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as CharacteristicDataCacheEntry

            // Two null values count as equal, while a null value and a non-null value never do.
            if (value != null) {
                if (other.value == null) return false
                if (!value.contentEquals(other.value)) return false
            } else if (other.value != null) return false
            if (lastLoaded != other.lastLoaded) return false

            return true
        }

        /**
         * A null value adds 0, which keeps hashCode consistent with equals; the multiplier 31
         * mixes in the timestamp.
         */
        override fun hashCode(): Int {
            var result = value?.contentHashCode() ?: 0
            result = 31 * result + lastLoaded.hashCode()
            return result
        }
    }
    /**
     * Written on every notification and on successful reads, and read by CHARACTERISTIC_READ and
     * autoConnectCallback. Disconnect does not clear it, so cached values outlive the connection
     * they came from.
     */
    private val characteristicCache = mutableMapOf<UUID, CharacteristicDataCacheEntry>()
    /**
     * Refreshed by onCharacteristicChanged on every notification.
     */
    private var lastNotificationTime: Calendar = Calendar.getInstance()
    /**
     * Refreshed whenever a CONNECT, discovery, read, write or descriptor request is about to be
     * issued.
     */
    private var lastCommandTime: Calendar = Calendar.getInstance()

    /**
     * Kept as a single instance so that removeCallbacks can cancel exactly the pending timeout. It
     * is posted before each asynchronous request and removed when the request fails at once or the
     * next task starts.
     */
    private val timeoutRunnable = Runnable { onTaskTimeout() }
    /**
     * Posted by DISCONNECT 2000 ms ahead; CONNECT removes it so it cannot act on a new link.
     */
    private val forceDisconnectRunnable = Runnable { forceDisconnect() }

    /**
     * Prefers the address of the live connection and falls back to the configured address before
     * any connection exists.
     */
    private fun log(msg: String) {
        logFunc("(${gatt?.getDevice()?.address ?: bleDeviceAddress}): BluetoothGattGenericImpl: $msg")
    }

    /**
     * True only when the descriptor has a parent characteristic and both the characteristic UUID
     * and the descriptor UUID equal the task's. A null item yields false because its UUIDs are
     * null while the descriptor's are not.
     */
    private fun matchesDescriptorTask(item: BLETaskItem?, descriptor: BluetoothGattDescriptor?): Boolean {
        return descriptor?.characteristic != null &&
                descriptor.characteristic.uuid == item?.info?.characteristicUUID &&
                descriptor.uuid == item?.info?.descriptorUUID
    }

    private var defaultDelayMs = 1234L
    /**
     * True from the moment startIfIdle claims the queue until processNextTask finds it empty. It
     * is guarded by the taskQueue lock, so only one processNextTask chain runs at a time.
     */
    private var taskRunning = false

    /**
     * Takes the next item under the lock, or marks the runner idle when the queue is empty. Each
     * branch either finishes at once, writing its result and calling itself again, or issues an
     * asynchronous request and returns with currentTask still set. A callback or timeout then
     * resumes the chain. A run of synchronous tasks nests these calls on the stack.
     */
    private fun processNextTask() {
        synchronized(taskQueue) {
            currentTask = taskQueue.removeFirstOrNull()
            if (currentTask == null) {
                taskRunning = false
                return
            }
            taskRunning = true
        }
        val taskItem = currentTask ?: return
        log("Working task: ${taskItem.info.taskType.name}")

        // Cancels a timeout left over from the previous task so it cannot fire against this one.
        bgHandler.removeCallbacks(timeoutRunnable)

        when (taskItem.info.taskType) {
            BLETaskType.CONNECT -> {
                // A forced disconnect still pending from an earlier DISCONNECT must not hit this connection.
                bgHandler.removeCallbacks(forceDisconnectRunnable)
                // An existing link makes CONNECT succeed at once with the current time, and no new
                // GATT is opened.
                if (isConnected) {
                    taskItem.completion?.currentResults?.set(taskItem.resultIndex, BLETaskResult(
                        BLETaskType.CONNECT, null, null, null, true, Calendar.getInstance()))
                    lastTaskTime = taskItem.completion?.currentResults?.get(taskItem.resultIndex)?.cacheTimeStamp
                    currentTask = null
                    processNextTask()
                    return
                }
                lastCommandTime = Calendar.getInstance()
                val device = bluetoothManager?.adapter?.getRemoteDevice(bleDeviceAddress)
                if (device == null) {
                    taskItem.completion?.currentResults?.set(taskItem.resultIndex, BLETaskResult(
                        BLETaskType.CONNECT, null, null, null, false, null))
                    lastTaskTime = taskItem.completion?.currentResults?.get(taskItem.resultIndex)?.cacheTimeStamp
                    log("Error Cannot Connect to $bleDeviceAddress")
                    processNextTask()
                    return
                }
                // autoConnect = false requests a direct connection. No timeout is posted, so the
                // task stays current until onConnectionStateChange reports connected or
                // disconnected.
                gatt = connectGatt2(device, context, autoConnect = false)
                if (gatt == null) {
                    taskItem.completion?.currentResults?.set(taskItem.resultIndex, BLETaskResult(
                        BLETaskType.CONNECT, null, null, null, false, null))
                    lastTaskTime = taskItem.completion?.currentResults?.get(taskItem.resultIndex)?.cacheTimeStamp
                    log("Error Cannot Connect to $bleDeviceAddress (GATT)")
                    processNextTask()
                    return
                }
                // The receiver marks the link lost when the adapter goes off. It is unregistered
                // by DISCONNECT or by itself.
                context.registerReceiver(adapterStateReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
            }
            BLETaskType.DISCOVER_SERVICES -> {
                // The result of the priority request is not checked; discovery proceeds either
                // way.
                gatt?.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
                lastCommandTime = Calendar.getInstance()
                log("BLE Comm: --> discoverServices")
                // Posting the timeout before the request means a quick onServicesDiscovered still
                // finds it and cancels it through the next processNextTask, instead of leaving it
                // armed against the following task.
                bgHandler.postDelayed(timeoutRunnable, discoverTimeoutMs)
                // A false or null result, including a missing gatt, fails the task at once and
                // withdraws the timeout.
                if (gatt?.discoverServices() != true) {
                    log("Error Cannot discoverServices")
                    taskItem.completion?.currentResults?.set(taskItem.resultIndex, BLETaskResult(
                        BLETaskType.DISCOVER_SERVICES, null, null, null, false, null))
                    lastTaskTime = taskItem.completion?.currentResults?.get(taskItem.resultIndex)?.cacheTimeStamp
                    bgHandler.removeCallbacks(timeoutRunnable)
                    processNextTask()
                }
            }
            // Enables local notification delivery for each indicated UUID found among the
            // discovered characteristics; the device-side descriptor writes are the separate tasks
            // queued after this one. The result is true only if every entry succeeds, so two UUIDs
            // with one undiscovered give false, and an empty list gives true.
            BLETaskType.SETUP_CURRENT_CHARACTERISTIC_NOTIFICATIONS -> {
                log("Setting up ${indicatedUuids.size} Indicators")
                val notificationResults = indicatedUuids.map { uuid ->
                    val characteristic = discoveredCharacteristics[uuid]
                    characteristic != null && gatt?.setCharacteristicNotification(characteristic, true) == true
                }
                taskItem.completion?.currentResults?.set(taskItem.resultIndex, BLETaskResult(
                    BLETaskType.SETUP_CURRENT_CHARACTERISTIC_NOTIFICATIONS, null, null, null, notificationResults.all { it }, Calendar.getInstance()))
                lastTaskTime = taskItem.completion?.currentResults?.get(taskItem.resultIndex)?.cacheTimeStamp
                processNextTask()
            }
            // Before touching the device, two cache rules may answer the read, using the absolute
            // cutoff or the previous task's timestamp.
            BLETaskType.CHARACTERISTIC_READ -> {
                val cacheEntry = characteristicCache[taskItem.info.characteristicUUID]
                val previousTaskTimeStamp = lastTaskTime

                when {
                    // Absolute cutoff: the entry must have been loaded after oldestTimeStamp. With
                    // a cacheTimeout of 5000, the cutoff is now minus 5000 ms, so an entry stored
                    // 2 s ago is used. With -1 the cutoff is the epoch and any entry qualifies;
                    // with -2 it is null and this rule never applies.
                    taskItem.info.newerThanPreviousTask.not() && taskItem.info.oldestTimeStamp != null && cacheEntry != null && taskItem.info.oldestTimeStamp!!.before(cacheEntry.lastLoaded) -> {
                        log("Using Cached Read (Cache entry is new enough): ${uuidFormatter(taskItem.info.characteristicUUID)}, oldest=${taskItem.info.oldestTimeStamp?.timeInMillis}, lastLoaded=${cacheEntry.lastLoaded.timeInMillis}, delta=${(taskItem.info.oldestTimeStamp?.timeInMillis ?: 0) - cacheEntry.lastLoaded.timeInMillis} ms out of date")
                        taskItem.completion?.currentResults?.set(taskItem.resultIndex, BLETaskResult(
                            BLETaskType.CHARACTERISTIC_READ, taskItem.info.characteristicUUID, null, cacheEntry.value, true, cacheEntry.lastLoaded))
                        lastTaskTime = taskItem.completion?.currentResults?.get(taskItem.resultIndex)?.cacheTimeStamp
                        processNextTask()
                        return
                    }
                    // Relative rule: the entry must be newer than the last finished task's
                    // timestamp. If the previous read completed at t=100 and a notification
                    // refreshed the cache at t=150, the value from t=150 is returned without a
                    // device read.
                    taskItem.info.newerThanPreviousTask && previousTaskTimeStamp != null && cacheEntry != null && previousTaskTimeStamp.before(cacheEntry.lastLoaded) -> {
                        log("Using Cached Read (Cache entry is newer then previous Task): ${uuidFormatter(taskItem.info.characteristicUUID)}, previousTaskTimeStamp=${previousTaskTimeStamp.timeInMillis}, lastLoaded=${cacheEntry.lastLoaded.timeInMillis}, delta=${cacheEntry.lastLoaded.timeInMillis - previousTaskTimeStamp.timeInMillis} ms in between")
                        taskItem.completion?.currentResults?.set(taskItem.resultIndex, BLETaskResult(
                            BLETaskType.CHARACTERISTIC_READ, taskItem.info.characteristicUUID, null, cacheEntry.value, true, cacheEntry.lastLoaded))
                        lastTaskTime = taskItem.completion?.currentResults?.get(taskItem.resultIndex)?.cacheTimeStamp
                        processNextTask()
                        return
                    }
                    else -> {}
                }

                // When the link is down or services are unknown, ensureConnected has put this task
                // back at the head of the queue and appended the connect or discovery sequence.
                // The chain then continues with whatever item is now first.
                if (!ensureConnected()) {
                    processNextTask()
                    return
                }
                lastCommandTime = Calendar.getInstance()
                val characteristic = discoveredCharacteristics[taskItem.info.characteristicUUID]
                if (characteristic == null) {
                    log("Could not find Characteristic ${taskItem.info.characteristicUUID} in discovered services")
                    taskItem.completion?.currentResults?.set(taskItem.resultIndex, BLETaskResult(
                        BLETaskType.CHARACTERISTIC_READ, taskItem.info.characteristicUUID, null, null, false, null))
                    lastTaskTime = taskItem.completion?.currentResults?.get(taskItem.resultIndex)?.cacheTimeStamp
                    processNextTask()
                    return
                }
                log("BLE Comm: --> readCharacteristic(characteristic=${uuidFormatter(taskItem.info.characteristicUUID)})")
                // Characteristic reads use readTimeoutMs rather than the general timeoutMs.
                bgHandler.postDelayed(timeoutRunnable, readTimeoutMs)
                if (gatt?.readCharacteristic(characteristic) != true) {
                    taskItem.completion?.currentResults?.set(taskItem.resultIndex, BLETaskResult(
                        BLETaskType.CHARACTERISTIC_READ, taskItem.info.characteristicUUID, null, null, false, null))
                    lastTaskTime = taskItem.completion?.currentResults?.get(taskItem.resultIndex)?.cacheTimeStamp
                    bgHandler.removeCallbacks(timeoutRunnable)
                    processNextTask()
                }
            }
            BLETaskType.CHARACTERISTIC_WRITE -> {
                if (!ensureConnected()) return
                lastCommandTime = Calendar.getInstance()
                val characteristic = discoveredCharacteristics[taskItem.info.characteristicUUID]
                if (characteristic == null) {
                    log("Could not find Characteristic ${taskItem.info.characteristicUUID} in discovered services")
                    taskItem.completion?.currentResults?.set(taskItem.resultIndex, BLETaskResult(
                        BLETaskType.CHARACTERISTIC_READ, taskItem.info.characteristicUUID, null, null, false, null))
                    lastTaskTime = taskItem.completion?.currentResults?.get(taskItem.resultIndex)?.cacheTimeStamp
                    processNextTask()
                    return
                }
                // The value is stored on the characteristic object before the request, since
                // writeCharacteristic receives only that object.
                characteristic.value = taskItem.info.writeData
                log("BLE Comm: --> writeCharacteristic(characteristic=${uuidFormatter(characteristic.uuid)}, byteData=${characteristic.value.bytesToHexString()})")
                // Writes arm the general timeout, so the task finishes when onCharacteristicWrite
                // matches it or the timeout fires.
                bgHandler.postDelayed(timeoutRunnable, timeoutMs)
                if (gatt?.writeCharacteristic(characteristic) == true) return
                bgHandler.removeCallbacks(timeoutRunnable)
                log("writeCharacteristic ${uuidFormatter(taskItem.info.characteristicUUID)} failed")
                taskItem.completion?.currentResults?.set(taskItem.resultIndex, BLETaskResult(
                    BLETaskType.CHARACTERISTIC_READ, taskItem.info.characteristicUUID, null, null, false, null))
                lastTaskTime = taskItem.completion?.currentResults?.get(taskItem.resultIndex)?.cacheTimeStamp
                processNextTask()
            }
            BLETaskType.DESCRIPTOR_READ -> {
                // Descriptor values are not cached, so descriptor reads always go to the device.
                if (!ensureConnected()) {
                    processNextTask()
                    return
                }
                lastCommandTime = Calendar.getInstance()
                // Null when the task has no descriptorUUID, the characteristic was not discovered,
                // or it has no such descriptor.
                val descriptor = taskItem.info.descriptorUUID?.let {
                    discoveredCharacteristics[taskItem.info.characteristicUUID]?.getDescriptor(it)
                }
                if (descriptor == null) {
                    log("Could not find Characteristic ${taskItem.info.characteristicUUID} in discovered services")
                    taskItem.completion?.currentResults?.set(taskItem.resultIndex, BLETaskResult(
                        BLETaskType.DESCRIPTOR_READ, taskItem.info.characteristicUUID, null, null, false, null))
                    lastTaskTime = taskItem.completion?.currentResults?.get(taskItem.resultIndex)?.cacheTimeStamp
                    processNextTask()
                    return
                }
                log("BLE Comm: --> readDescriptor(characteristic=${uuidFormatter(taskItem.info.characteristicUUID)})")
                // Like writes, descriptor reads wait on onDescriptorRead or the timeout.
                bgHandler.postDelayed(timeoutRunnable, timeoutMs)
                if (gatt?.readDescriptor(descriptor) == true) return
                bgHandler.removeCallbacks(timeoutRunnable)
                taskItem.completion?.currentResults?.set(taskItem.resultIndex, BLETaskResult(
                    BLETaskType.DESCRIPTOR_READ, taskItem.info.characteristicUUID, null, null, false, null))
                lastTaskTime = taskItem.completion?.currentResults?.get(taskItem.resultIndex)?.cacheTimeStamp
                processNextTask()
            }
            BLETaskType.DESCRIPTOR_WRITE -> {
                if (!ensureConnected()) {
                    log("Could not Write Descriptor (not connected) ${uuidFormatter(taskItem.info.characteristicUUID)} -> ${uuidFormatter(taskItem.info.descriptorUUID)} in discovered services")
                    taskItem.completion?.currentResults?.set(taskItem.resultIndex, BLETaskResult(
                        BLETaskType.DESCRIPTOR_WRITE, taskItem.info.characteristicUUID, null, null, false, null))
                    lastTaskTime = taskItem.completion?.currentResults?.get(taskItem.resultIndex)?.cacheTimeStamp
                    processNextTask()
                    return
                }
                lastCommandTime = Calendar.getInstance()
                val descriptor = taskItem.info.descriptorUUID?.let {
                    discoveredCharacteristics[taskItem.info.characteristicUUID]?.getDescriptor(it)
                }
                if (descriptor == null) {
                    log("Could not find Descriptor ${uuidFormatter(taskItem.info.characteristicUUID)} -> ${uuidFormatter(taskItem.info.descriptorUUID)} in discovered services")
                    taskItem.completion?.currentResults?.set(taskItem.resultIndex, BLETaskResult(
                        BLETaskType.DESCRIPTOR_WRITE, taskItem.info.characteristicUUID, null, null, false, null))
                    lastTaskTime = taskItem.completion?.currentResults?.get(taskItem.resultIndex)?.cacheTimeStamp
                    processNextTask()
                    return
                }
                // As with characteristic writes, the bytes travel on the descriptor object, so
                // they are set before the request.
                descriptor.value = taskItem.info.writeData
                log("BLE Comm: --> writeDescriptor(characteristic=${uuidFormatter(descriptor.characteristic.uuid)}, descriptor=${uuidFormatter(taskItem.info.descriptorUUID)}, byteData=${descriptor.value.bytesToHexString()})")
                // A successful request leaves the task current until onDescriptorWrite sees the
                // same characteristic and descriptor UUIDs, or until the timeout fires.
                bgHandler.postDelayed(timeoutRunnable, timeoutMs)
                if (gatt?.writeDescriptor(descriptor) == true) return
                bgHandler.removeCallbacks(timeoutRunnable)
                log("writeDescriptor ${uuidFormatter(taskItem.info.characteristicUUID)} failed")
                taskItem.completion?.currentResults?.set(taskItem.resultIndex, BLETaskResult(
                    BLETaskType.DESCRIPTOR_WRITE, taskItem.info.characteristicUUID, null, null, false, null))
                lastTaskTime = taskItem.completion?.currentResults?.get(taskItem.resultIndex)?.cacheTimeStamp
                processNextTask()
            }
            // Sent without waiting for a callback and always recorded as a success with a null
            // timestamp. lastTaskTime is left unchanged.
            BLETaskType.PRIORITY_HIGH -> {
                log("BLE Comm: --> requestConnectionPriority(CONNECTION_PRIORITY_HIGH)")
                gatt?.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
                taskItem.completion?.currentResults?.set(taskItem.resultIndex, BLETaskResult(
                    BLETaskType.PRIORITY_HIGH, null, null, null, true, null))
                processNextTask()
            }
            // The task stays current until STATE_DISCONNECTED arrives, or until forceDisconnect
            // simulates it after the delay below.
            BLETaskType.DISCONNECT -> {
                log("BLE Comm: --> connection close")
                gatt?.disconnect()
                try {
                    context.unregisterReceiver(adapterStateReceiver)
                } catch (e: IllegalArgumentException) {
                    // Not registered: no CONNECT ran, or the receiver already unregistered itself.
                }
                bgHandler.postDelayed(forceDisconnectRunnable, 2000)
            }
            // Hands the caller a copy of the shared results array. This item's resultIndex equals
            // the number of tasks in its batch and is never written, and lastTaskTime is left
            // unchanged.
            BLETaskType.INVOKE_CALLBACK -> {
                taskItem.completion?.callback?.invoke(taskItem.completion?.currentResults?.toList() ?: listOf())
                processNextTask()
            }
            // Clearing lastTaskTime means that a following read with newerThanPreviousTask cannot
            // use the relative cache rule.
            BLETaskType.NOP -> {
                lastTaskTime = null
                processNextTask()
            }
        }
    }

    /**
     * Turns local notification delivery on or off and queues a DESCRIPTOR_WRITE, with an empty
     * callback, carrying ENABLE_INDICATION_VALUE or DISABLE_NOTIFICATION_VALUE. indicatedUuids is
     * updated whatever the device step did, so an undiscovered characteristic still gets its
     * indication written on the next connect. The return value reflects only
     * setCharacteristicNotification.
     */
    private fun setIndication(characteristic: UUID, enabled: Boolean): Boolean {
        var wasIndicated = false
        val discoveredCharacteristic = discoveredCharacteristics[characteristic]
        if (discoveredCharacteristic != null) {
            if (gatt?.setCharacteristicNotification(discoveredCharacteristic, enabled) == true) {
                // ENABLE_INDICATION_VALUE is written when enabling and DISABLE_NOTIFICATION_VALUE
                // when disabling.
                val configValue = if (enabled) BluetoothGattDescriptor.ENABLE_INDICATION_VALUE else BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                val descriptor = discoveredCharacteristic.getDescriptor(CommonGattCharacteristicDescriptorNames.clientCharacteristicConfiguration)
                if (descriptor != null) {
                    // The queued DESCRIPTOR_WRITE sets the value again from writeData when it
                    // runs.
                    descriptor.value = configValue
                    log("BLE Comm: --> writeDescriptor(characteristic = ${uuidFormatter(characteristic)} , descriptor=${uuidFormatter(descriptor.uuid)})")
                    performTasks(listOf(BLETaskInfo(BLETaskType.DESCRIPTOR_WRITE, characteristicUUID = characteristic, descriptorUUID = CommonGattCharacteristicDescriptorNames.clientCharacteristicConfiguration, writeData = configValue))) {}
                } else {
                    log("BLE Characteristic \"${uuidFormatter(characteristic)}\" doesn't seem to have a descriptor of \"${uuidFormatter(CommonGattCharacteristicDescriptorNames.clientCharacteristicConfiguration)}\"")
                    log("Available: ")
                    discoveredCharacteristic.descriptors.forEach { d ->
                        log(" - ${uuidFormatter(d.uuid)}")
                    }
                }
                wasIndicated = true
            }
        }

        // Adding only when absent keeps indicatedUuids free of duplicates, so buildIndicationTasks
        // emits one write per characteristic.
        if (enabled) {
            if (indicatedUuids.contains(characteristic).not()) {
                indicatedUuids.add(characteristic)
            }
        } else {
            indicatedUuids.remove(characteristic)
        }

        if (wasIndicated.not()) {
            log("Could not indicate characteristic: ${uuidFormatter(characteristic)}")
        }

        return wasIndicated
    }

    /**
     * On STATE_OFF, STATE_TURNING_OFF or STATE_TURNING_ON it marks the link lost and unregisters
     * itself; STATE_ON is ignored. It does not reset connecting or servicesDiscovered, and it does
     * not touch the queue.
     */
    private val adapterStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action ?: return
            // The default of -1 matches none of the handled states, so an intent without the extra
            // does nothing.
            val extraState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)
            if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                when (extraState) {
                    BluetoothAdapter.STATE_OFF, BluetoothAdapter.STATE_TURNING_OFF, BluetoothAdapter.STATE_TURNING_ON -> {
                        connected = false
                        this@BluetoothGattGenericImpl.context.unregisterReceiver(this)
                    }
                }
            }
        }
    }


    /**
     * Its monitor also guards taskRunning and the handoff of currentTask between threads.
     */
    private val taskQueue = ArrayDeque<BLETaskItem>()

    /**
     * Puts the current task back at the head so it runs again later. Clearing currentTask first
     * keeps a late callback from completing it.
     */
    private fun requeueCurrentTask() {
        synchronized(taskQueue) {
            val current = currentTask
            currentTask = null
            current?.let { taskQueue.addFirst(it) }
        }
    }


    /**
     * Same batching as performTasks but without the ensureConnected pre-check, which lets
     * ensureConnected queue its own sequence without recursing. Results start as failures with
     * null data, so a task that never reports still appears as failed; three tasks give a results
     * array of size 3 and a callback item with index 3.
     */
    private fun enqueueWithCompletion(tasks: List<BLETaskInfo>, callback: ((List<BLETaskResult>) -> Unit)) {
        synchronized(taskQueue) {
            val completion = CallbackCompletion(callback, tasks.map { BLETaskResult(it.taskType, it.characteristicUUID, it.descriptorUUID, null, false, null) }.toTypedArray())
            for ((i, task) in tasks.withIndex()) {
                taskQueue.addLast(BLETaskItem(task, i, completion))
            }
            taskQueue.addLast(BLETaskItem(BLETaskInfo(BLETaskType.INVOKE_CALLBACK), tasks.size, completion))
        }
        startIfIdle()
    }

    /**
     * Queues CONNECT, DISCOVER_SERVICES and SETUP, followed by one descriptor write per indicated
     * characteristic, and returns results in that order. With two indicated UUIDs the callback
     * receives five results.
     */
    override fun connect(callback: (List<BLETaskResult>) -> Unit) {
        performTasks(listOf(BLETaskInfo(BLETaskType.CONNECT), BLETaskInfo(BLETaskType.DISCOVER_SERVICES), BLETaskInfo(BLETaskType.SETUP_CURRENT_CHARACTERISTIC_NOTIFICATIONS)) + buildIndicationTasks(), callback)
    }

    /**
     * cacheTimeout is in milliseconds. -2 disables the cache (a null cutoff, and
     * newerThanPreviousTask is false), -1 accepts any cached value, and any other value accepts
     * entries loaded within that many milliseconds. A value of 0 sets the cutoff to now, so in
     * practice every read goes to the device.
     */
    override fun readCharacteristics(characteristicUUIDs: List<UUID>, cacheTimeout: Int, callback: (List<BLETaskResult>) -> Unit) {
        val cacheCutoff = when (cacheTimeout) {
            -2 -> null
            -1 -> Calendar.getInstance().apply { timeInMillis = 0 }
            else -> Calendar.getInstance().apply { timeInMillis -= cacheTimeout }
        }
        performTasks(characteristicUUIDs.map { BLETaskInfo(BLETaskType.CHARACTERISTIC_READ, it, oldestTimeStamp = cacheCutoff, newerThanPreviousTask = false) }, callback)
    }

    /**
     * A new storage object is created on every access.
     */
    override val monitorStorage: BluetoothGattMonitorStorage
        get() = BluetoothGattMonitorStorageImpl(this)

    override val isConnected: Boolean
        get() = connected

    /**
     * For reads and writes, ensureConnected runs before the items are added, so a missing link or
     * unknown services cause the connect or discovery sequence to be appended ahead of them. Each
     * item then writes its result into the slot matching its position in items.
     */
    override fun performTasks(items: List<BLETaskInfo>, callback: (List<BLETaskResult>) -> Unit) {
        if (items.any { it.taskType == BLETaskType.CHARACTERISTIC_WRITE || it.taskType == BLETaskType.CHARACTERISTIC_READ }) {
            ensureConnected()
        }

        synchronized(taskQueue) {
            val completion = CallbackCompletion(callback, items.map { BLETaskResult(it.taskType, it.characteristicUUID, it.descriptorUUID, null, false, null) }.toTypedArray())
            for ((i, item) in items.withIndex()) {
                taskQueue.addLast(BLETaskItem(item, i, completion))
            }
            taskQueue.addLast(BLETaskItem(BLETaskInfo(BLETaskType.INVOKE_CALLBACK), items.size, completion))
        }
        startIfIdle()
    }

    /**
     * One instance is shared by all items of a batch, and each task writes into currentResults at
     * its own resultIndex. equals and hashCode compare the array by content, not by identity.
     */
    data class CallbackCompletion(
        val callback: (List<BLETaskResult>) -> Unit,
        val currentResults: Array<BLETaskResult>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as CallbackCompletion

            if (callback != other.callback) return false
            if (!currentResults.contentEquals(other.currentResults)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = callback.hashCode()
            result = 31 * result + currentResults.contentHashCode()
            return result
        }
    }

    /**
     * resultIndex is the slot in completion.currentResults that this task fills.
     */
    data class BLETaskItem(
        val info: BLETaskInfo,
        val resultIndex : Int,
        val completion: CallbackCompletion,
    )

    override fun setUuidDescriber(uuidDescriber: (UUID?) -> String) {
        this.uuidFormatter = uuidDescriber
    }

    override fun disconnect(callback: (List<BLETaskResult>) -> Unit) {
        performTasks(listOf(BLETaskInfo(BLETaskType.DISCONNECT)), callback)
    }

    /**
     * Returns true without side effects when indicatedUuids already matches the request. The check
     * looks only at that list, not at the device.
     */
    override fun setNotification(characteristic: UUID, enable: Boolean): Boolean {
        if (indicatedUuids.contains(characteristic) && enable) {
            log("Already indicated (characteristic = ${uuidFormatter(characteristic)} , enabled=${enable})")
            return true
        }
        if (!indicatedUuids.contains(characteristic) && !enable) {
            log("Already not indicated (characteristic = ${uuidFormatter(characteristic)} , enabled=${enable})")
            return true
        }
        return setIndication(characteristic, enable)
    }

    /**
     * Every notification replaces the cache entry with the current time, so later reads can be
     * answered from it. currentTask is not touched.
     */
    override fun onCharacteristicChanged(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?) {
        characteristic?.uuid?.let { uuid ->
            characteristicCache[uuid] = CharacteristicDataCacheEntry(characteristic.value, Calendar.getInstance())
        }
        lastNotificationTime = Calendar.getInstance()
        notifyChangeListeners(characteristic)
    }

    /**
     * The cache is updated only on GATT_SUCCESS. A failed read records null data, and its
     * timestamp is that of any older cache entry, or null when none exists. Only a read whose UUID
     * matches the current task completes it, and listeners are notified whatever the status.
     */
    override fun onCharacteristicRead(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int) {
        val item = currentTask
        if (characteristic?.uuid != null && status == BluetoothGatt.GATT_SUCCESS) {
            characteristicCache[characteristic.uuid] = CharacteristicDataCacheEntry(characteristic.value, Calendar.getInstance())
        }
        if (item?.info?.taskType == BLETaskType.CHARACTERISTIC_READ && item.info.characteristicUUID == characteristic?.uuid && characteristic?.uuid != null) {
            item.completion?.currentResults?.set(item.resultIndex, BLETaskResult(
                BLETaskType.CHARACTERISTIC_READ,
                characteristic?.uuid,
                null,
                if (status == BluetoothGatt.GATT_SUCCESS) characteristic?.value else null,
                status == BluetoothGatt.GATT_SUCCESS,
                characteristicCache[characteristic?.uuid]?.lastLoaded
            ))
            lastTaskTime = item.completion?.currentResults?.get(item.resultIndex)?.cacheTimeStamp
            notifyChangeListeners(characteristic)
            processNextTask()
        }
    }

    /**
     * Completes the current write only when the UUIDs match; success follows the status, and the
     * result is stamped with the current time.
     */
    override fun onCharacteristicWrite(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int) {
        val item = currentTask
        if (item?.info?.taskType == BLETaskType.CHARACTERISTIC_WRITE && characteristic?.uuid != null && characteristic.uuid == item.info.characteristicUUID) {
            item.completion?.currentResults?.set(item.resultIndex, BLETaskResult(
                BLETaskType.CHARACTERISTIC_WRITE,
                characteristic?.uuid,
                null,
                null,
                status == BluetoothGatt.GATT_SUCCESS,
                Calendar.getInstance()
            ))
            lastTaskTime = item.completion?.currentResults?.get(item.resultIndex)?.cacheTimeStamp
            processNextTask()
        }
    }

    /**
     * Reports link changes to the current CONNECT or DISCONNECT task and to the connection
     * listeners. A pending task of any other type is left for its timeout to finish.
     */
    override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
        val item = currentTask
        when (newState) {
            BluetoothProfile.STATE_CONNECTED -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    connected = true
                }
                connecting = false
                if (item?.info?.taskType == BLETaskType.CONNECT) {
                    item.completion?.currentResults?.set(item.resultIndex, BLETaskResult(
                        BLETaskType.CONNECT, null, null, null, true, Calendar.getInstance()))
                    lastTaskTime = item.completion?.currentResults?.get(item.resultIndex)?.cacheTimeStamp
                    processNextTask()
                }
                // Notify connection listeners
                val dead = mutableListOf<WeakReference<(Boolean) -> Unit>>()
                for (ref in connectionListeners) {
                    val l = ref.get()
                    if (l != null) {l(true)} else {dead.add(ref) }
                }
                connectionListeners.removeAll(dead)
            }
            // Drops every link flag so that the next ensureConnected queues a full reconnect, and
            // closes the GATT client.
            BluetoothProfile.STATE_DISCONNECTED -> {
                connected = false
                connecting = false
                servicesDiscovered = false
                servicesCheckPending = false
                this.gatt?.close()
                if (item?.info?.taskType == BLETaskType.DISCONNECT) {
                    item.completion?.currentResults?.set(item.resultIndex, BLETaskResult(
                        BLETaskType.DISCONNECT, null, null, null, true, Calendar.getInstance()))
                    lastTaskTime = item.completion?.currentResults?.get(item.resultIndex)?.cacheTimeStamp
                    processNextTask()
                } else if (item?.info?.taskType == BLETaskType.CONNECT) {
                    // A failed connect attempt is reported as a disconnect.
                    item.completion?.currentResults?.set(item.resultIndex, BLETaskResult(
                        BLETaskType.CONNECT, null, null, null, false, null))
                    lastTaskTime = item.completion?.currentResults?.get(item.resultIndex)?.cacheTimeStamp
                    processNextTask()
                }
                // Notify connection listeners
                val dead2 = mutableListOf<WeakReference<(Boolean) -> Unit>>()
                for (ref in connectionListeners) {
                    val l = ref.get()
                    if (l != null) {l(false)} else {dead2.add(ref) }
                }
                connectionListeners.removeAll(dead2)
            }
        }
    }

    override fun onDescriptorRead(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?, status: Int) {
        val item = currentTask
        val characteristic = descriptor?.characteristic
        if (item?.info?.taskType == BLETaskType.DESCRIPTOR_READ && matchesDescriptorTask(item, descriptor)) {
            item.completion?.currentResults?.set(item.resultIndex, BLETaskResult(
                BLETaskType.DESCRIPTOR_READ,
                characteristic?.uuid,
                descriptor?.uuid,
                if (status == BluetoothGatt.GATT_SUCCESS) descriptor?.value else null,
                status == BluetoothGatt.GATT_SUCCESS,
                Calendar.getInstance()
            ))
            lastTaskTime = item.completion?.currentResults?.get(item.resultIndex)?.cacheTimeStamp
            processNextTask()
        }
    }

    override fun onDescriptorWrite(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?, status: Int) {
        val item = currentTask
        val characteristic = descriptor?.characteristic
        if (item?.info?.taskType == BLETaskType.DESCRIPTOR_WRITE && matchesDescriptorTask(item, descriptor)) {
            item.completion?.currentResults?.set(item.resultIndex, BLETaskResult(
                BLETaskType.DESCRIPTOR_WRITE,
                characteristic?.uuid,
                descriptor?.uuid,
                null,
                status == BluetoothGatt.GATT_SUCCESS,
                Calendar.getInstance()
            ))
            lastTaskTime = item.completion?.currentResults?.get(item.resultIndex)?.cacheTimeStamp
            processNextTask()
        }
    }

    /**
     * These GATT events do not affect the queue and are ignored.
     */
    override fun onMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {}
    override fun onPhyRead(gatt: BluetoothGatt?, txPhy: Int, rxPhy: Int, status: Int) {}
    override fun onPhyUpdate(gatt: BluetoothGatt?, txPhy: Int, rxPhy: Int, status: Int) {}
    override fun onReadRemoteRssi(gatt: BluetoothGatt?, rssi: Int, status: Int) {}
    override fun onReliableWriteCompleted(gatt: BluetoothGatt?, status: Int) {}


    /**
     * Keyed by characteristic UUID alone, so when two services share a UUID, the one seen last
     * wins. Entries from successive discoveries are merged, and forceDisconnect is the only place
     * that clears the map.
     */
    private var discoveredCharacteristics = mutableMapOf<UUID, BluetoothGattCharacteristic>()

    /**
     * Fills the map from this.gatt even when the status is a failure. The DISCOVER_SERVICES result
     * carries a timestamp only on success, so a failed discovery sets lastTaskTime to null.
     */
    override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
        val item = currentTask
        val services = this.gatt?.getServices() ?: emptyList()
        services.forEach { s ->
            s.characteristics.forEach { c ->
                discoveredCharacteristics[c.uuid] = c
            }
        }
        if (status == BluetoothGatt.GATT_SUCCESS) {
            servicesDiscovered = true
        }
        servicesCheckPending = false
        if (item?.info?.taskType == BLETaskType.DISCOVER_SERVICES) {
            item.completion?.currentResults?.set(item.resultIndex, BLETaskResult(
                BLETaskType.DISCOVER_SERVICES, null, null, null, status == BluetoothGatt.GATT_SUCCESS,
                if (status == BluetoothGatt.GATT_SUCCESS) Calendar.getInstance() else null))
            lastTaskTime = item.completion?.currentResults?.get(item.resultIndex)?.cacheTimeStamp
            processNextTask()
        }
    }
    override fun onServiceChanged(gatt: BluetoothGatt) {}

    /**
     * Completion callback of the automatic connect batch, which acts only when every task of that
     * batch failed. It then drains the queue up to the next CONNECT, DISCOVER_SERVICES, DISCONNECT
     * or the end, where null covers the empty queue. Reads are answered from the cache when it is
     * new enough, other tasks fail, and callbacks are delivered. A queue of READ a,
     * INVOKE_CALLBACK, CONNECT yields a cached or failed read, then the callback, and stops at
     * CONNECT.
     */
    private fun autoConnectCallback(queue: List<BLETaskResult>) {
        if (queue.any { it.isSuccess }) return // stop on first success!
        val completable = listOf(null, BLETaskType.CONNECT, BLETaskType.DISCOVER_SERVICES, BLETaskType.DISCONNECT)
        while (taskQueue.firstOrNull()?.info?.taskType !in completable) {
            val item = taskQueue.removeFirstOrNull() ?: break
            if (item.info.taskType == BLETaskType.INVOKE_CALLBACK) {
                item.completion?.callback?.invoke(item.completion?.currentResults?.toList() ?: listOf())
            } else if (item.info.taskType == BLETaskType.CHARACTERISTIC_READ) {
                val cacheEntry = characteristicCache[item.info.characteristicUUID]
                if (item.info.oldestTimeStamp != null && cacheEntry != null && cacheEntry.lastLoaded.after(item.info.oldestTimeStamp)) {
                    item.completion?.currentResults?.set(item.resultIndex, BLETaskResult(
                        taskType = item.info.taskType,
                        characteristicUUID = item.info.characteristicUUID,
                        byteData = cacheEntry.value,
                        isSuccess = true,
                        cacheTimeStamp = cacheEntry.lastLoaded
                    ))
                } else {
                    item.completion?.currentResults?.set(item.resultIndex, BLETaskResult(
                        taskType = item.info.taskType,
                        characteristicUUID = item.info.characteristicUUID,
                        byteData = null,
                        isSuccess = false,
                        cacheTimeStamp = null
                    ))
                }
            } else {
                item.completion?.currentResults?.set(item.resultIndex, BLETaskResult(
                    taskType = item.info.taskType,
                    characteristicUUID = item.info.characteristicUUID,
                    byteData = null,
                    isSuccess = false,
                    cacheTimeStamp = null
                ))
            }
            // Takes the timestamp of the last slot in the drained item's batch, which may belong
            // to a task other than this item.
            lastTaskTime = item.completion?.currentResults?.lastOrNull()?.cacheTimeStamp
        }
    }

    /**
     * Checks and sets taskRunning in one locked step, so only one caller starts processNextTask.
     */
    private fun startIfIdle() {
        val idle = synchronized(taskQueue) { (!taskRunning).also { if (it) taskRunning = true } }
        if (idle) processNextTask()
    }

    /**
     * Returns true only when the link is up and services are known. Otherwise it requeues the
     * current task and appends either the full connect sequence or just discovery and the
     * indication setup, sets the matching pending flags, and returns false. Callers must then stop
     * and let the queue continue.
     */
    private fun ensureConnected(): Boolean {
        if (!isConnected && !connecting) {
            requeueCurrentTask()
            enqueueWithCompletion(listOf(BLETaskInfo(BLETaskType.CONNECT), BLETaskInfo(BLETaskType.DISCOVER_SERVICES), BLETaskInfo(
                BLETaskType.SETUP_CURRENT_CHARACTERISTIC_NOTIFICATIONS)) + buildIndicationTasks(), ::autoConnectCallback)
            connecting = true
            servicesCheckPending = true
            startIfIdle()
            return false
        }
        if (!servicesDiscovered && !servicesCheckPending) {
            requeueCurrentTask()
            enqueueWithCompletion(listOf(BLETaskInfo(BLETaskType.DISCOVER_SERVICES), BLETaskInfo(BLETaskType.SETUP_CURRENT_CHARACTERISTIC_NOTIFICATIONS)) + buildIndicationTasks(), ::autoConnectCallback)
            servicesCheckPending = true
            startIfIdle()
            return false
        }
        startIfIdle()
        return true
    }

    /**
     * Defaults to automatic transport and the LE 2M PHY. Both the callback and the returned GATT
     * are wrapped for logging, and null is returned when the platform gives no GATT.
     */
    private fun connectGatt2(device: BluetoothDevice, context: Context, autoConnect: Boolean, transport: Int = BluetoothDevice.TRANSPORT_AUTO, phy: Int = BluetoothDevice.PHY_LE_2M_MASK): BluetoothGatt2? {
        log("BLE Comm: --> connectGatt(device=${device.address}, context=.., autoConnect=$autoConnect, transport=${BluetoothGattDebug.transportName(transport)}, phy=${BluetoothGattDebug.phyToString(phy)})")
        val g = device.connectGatt(context, autoConnect, BluetoothGattCallbackLoggingWrapper(this, { uuidFormatter(it) }) { logFunc("(${device.address}): $it)") }, transport, phy, null)
        g ?: return null
        return BluetoothGatt2LoggingWrapper(BluetoothGattImpl(g), { uuidFormatter(it) }) { logFunc("(${device.address}): $it)") }
    }

    /**
     * Runs 2000 ms after a DISCONNECT. If the link is still marked connected, or the DISCONNECT task
     * is still waiting, the disconnect callback is simulated so that a pending DISCONNECT task
     * completes and the queue moves on.
     */
    private fun forceDisconnect() {
        if (isConnected) {
            log("BluetoothGattGenericImpl: Yeeting Connection....")
            connected = false
            servicesDiscovered = false
            // Forgetting the discovered characteristics forces lookups to rely on a fresh
            // discovery after the next connect.
            discoveredCharacteristics.clear()
            onConnectionStateChange(gatt?.getGatt(), BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED)
            processNextTask()
        } else if (currentTask?.info?.taskType == BLETaskType.DISCONNECT) {
            onConnectionStateChange(gatt?.getGatt(), BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED)
        }
    }

    /**
     * Records a failure stamped with the epoch rather than null, so lastTaskTime becomes the
     * epoch. A following read with newerThanPreviousTask then accepts any cached entry, since any
     * lastLoaded is after the epoch. The queue then moves on.
     */
    private fun onTaskTimeout() {
        val item = currentTask ?: return
        log("Timeout on ${item.info.taskType.name}, byteData=${item.info.writeData?.bytesToHexString() ?: "null"}")
        item.completion?.currentResults?.set(item.resultIndex, BLETaskResult(item.info.taskType, item.info.characteristicUUID, item.info.descriptorUUID, null, false,
            Calendar.getInstance().apply { timeInMillis = 0 }))
        processNextTask()
    }

    companion object
}
