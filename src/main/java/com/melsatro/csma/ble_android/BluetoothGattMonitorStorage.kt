package com.melsatro.csma.ble_android

import java.util.UUID

/**
 * Keeps callbacks for one BluetoothGattGeneric. The callbacks live as long as this storage does.
 */
interface BluetoothGattMonitorStorage {

    /** Called with true on each connect and false on each disconnect. */
    fun addCallback(callback: (Boolean) -> Unit)

    /**
     * Called with the value of each read or notification of the characteristic; with onlyOnce,
     * only for the first one.
     */
    fun addCallBackForCharacteristicReadOrChange(
        characteristicUUID: UUID,
        onlyOnce: Boolean = false,
        onChanged: (ByteArray) -> Unit,
    )
}
