/*
 * Registers callbacks with a BluetoothGattGenericImpl by adding weak references to its
 * connectionListeners and changeListeners. Matching strong references are kept in two lists
 * guarded by synchronized blocks.
 */
package com.melsatro.csma.ble_android.internal

import com.melsatro.csma.ble_android.BluetoothGattMonitorStorage
import com.melsatro.csma.ble_android.internal.data.GattCallBackForCharacteristicReadOrChange
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * The gatt keeps only weak references to its listeners; this storage holds the strong ones, so a
 * callback lives as long as the storage does. A one-time callback is dropped here once it has run.
 */
internal class BluetoothGattMonitorStorageImpl(
    private val gatt: BluetoothGattGenericImpl
) : BluetoothGattMonitorStorage {

    private val connectionCallbacks = mutableListOf<(Boolean) -> Unit>()
    private val characteristicCallbacks = mutableListOf<GattCallBackForCharacteristicReadOrChange>()

    override fun addCallback(callback: (Boolean) -> Unit) {
        synchronized(connectionCallbacks) {
            connectionCallbacks.add(callback)
        }
        gatt.connectionListeners.add(WeakReference(callback))
    }

    override fun addCallBackForCharacteristicReadOrChange(
        characteristicUUID: UUID,
        onlyOnce: Boolean,
        onChanged: (ByteArray) -> Unit
    ) {
        // entry starts null because the one-time wrapper must refer to its own entry, which exists
        // only after the wrapper is built. The lambda reads entry when it runs, and by then it has
        // been assigned.
        var entry: GattCallBackForCharacteristicReadOrChange? = null
        val callback: (ByteArray) -> Unit = if (onlyOnce) {
            { bytes ->
                synchronized(characteristicCallbacks) { characteristicCallbacks.remove(entry) }
                onChanged(bytes)
            }
        } else {
            onChanged
        }
        // The entry holds only a weak reference to this storage, so it does not keep the storage
        // alive.
        entry = GattCallBackForCharacteristicReadOrChange(callback, onlyOnce, WeakReference(this))
        synchronized(characteristicCallbacks) {
            characteristicCallbacks.add(entry)
        }
        gatt.changeListeners.getOrPut(characteristicUUID) { mutableListOf() }.add(WeakReference(entry))
    }
}
