/*
 * The public entry to the BLE layer. create builds a BluetoothGattGenericImpl for one device
 * address, with its timeouts, a background Handler and a logging function. Work reaches the device
 * as BLETaskInfo lists, and results come back as BLETaskResult lists. monitorStorage holds the
 * longer-lived callbacks for link state and characteristic values.
 */
package com.melsatro.csma.ble_android

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import com.melsatro.csma.ble_android.data.BLETaskInfo
import com.melsatro.csma.ble_android.data.BLETaskResult
import com.melsatro.csma.ble_android.internal.BluetoothGattGenericImpl
import java.util.UUID

/**
 * A task queue over one BLE peripheral, reached by its address. Every batch of tasks ends with
 * its callback, which gets one result per task in the order given.
 */
interface BluetoothGattGeneric {

    /** True while the link is up. */
    val isConnected: Boolean

    /** Holds callbacks for connection changes and for characteristic reads or notifications. */
    val monitorStorage: BluetoothGattMonitorStorage

    /** Connects, discovers the services and turns on the remembered indications. */
    fun connect(callback: (List<BLETaskResult>) -> Unit)

    /**
     * Like the other calls, this reports through the callback with a result list instead of
     * returning one.
     */
    fun disconnect(callback: (List<BLETaskResult>) -> Unit)

    /** Queues the tasks; a read or write first reconnects if the link is down. */
    fun performTasks(items: List<BLETaskInfo>, callback: (List<BLETaskResult>) -> Unit)

    /**
     * Reads each characteristic. cacheTimeout -2 forces a live read, -1 accepts any cached value,
     * any other value accepts a cached value loaded no more than that many milliseconds ago.
     */
    fun readCharacteristics(characteristicUUIDs: List<UUID>, cacheTimeout: Int, callback: (List<BLETaskResult>) -> Unit)

    /** Turns indications of the characteristic on or off, now and on every later connect. */
    fun setNotification(characteristicId: UUID, enable: Boolean): Boolean

    /** Sets how UUIDs are written in log lines. */
    fun setUuidDescriber(uuidDescriber: (UUID?) -> String)

    companion object {
        // Reads time out after 5000 ms by default, and discovery and other steps after 10000 ms.
        // Without a bgHandler, each call starts a new HandlerThread named BluetoothGattGeneric,
        // and create never stops it.
        fun create(
            bleDeviceAddress: String,
            context: Context,
            readTimeoutMs: Long = 5000L,
            discoverTimeoutMs: Long = 10000L,
            timeoutMs: Long = 10000L,
            bgHandler: Handler = Handler(HandlerThread("BluetoothGattGeneric").apply { start() }.looper),
            logFunc: (String) -> Unit,
        ): BluetoothGattGeneric {
            return BluetoothGattGenericImpl(
                bleDeviceAddress,
                context,
                readTimeoutMs,
                discoverTimeoutMs,
                timeoutMs,
                bgHandler,
                logFunc,
            )
        }
    }
}
