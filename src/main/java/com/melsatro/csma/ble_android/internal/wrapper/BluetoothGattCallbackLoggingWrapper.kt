/*
 * Sits between the Android Bluetooth stack and another BluetoothGattCallback. Every overridden
 * callback first writes one line through logFunc and then forwards exactly the same arguments to
 * the wrapped callback. Status codes, connection states and PHY masks are rendered by
 * BluetoothGattDebug, UUIDs by uuidToName, and byte values as hex via bytesToHexString. Because
 * logging comes first, the line is written even if the wrapped handler then throws, and it appears
 * before anything the wrapped handler logs. Callbacks not overridden here get only the
 * BluetoothGattCallback base behaviour and never reach the wrapped instance.
 */
package com.melsatro.csma.ble_android.internal.wrapper

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor

import com.melsatro.csma.ble_android.internal.debug.BluetoothGattDebug
import com.melsatro.csma.kotlin_bin_utils.bytesToHexString

import java.util.UUID

/**
 * A [BluetoothGattCallback] that logs every callback before forwarding it to the wrapped one.
 */

internal class BluetoothGattCallbackLoggingWrapper(
    private val wrapped: BluetoothGattCallback,
    private val uuidToName: (UUID?) -> String,
    private val logFunc: (String) -> Unit
    ) : BluetoothGattCallback() {

    override fun onCharacteristicChanged(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?
    ) {
        // A null characteristic or value is tolerated: uuidToName gets a null UUID and the value
        // prints as "null". The bytes are read from the characteristic object at the moment this
        // line runs.
        logFunc( "BluetoothGattCallbackLoggingWrapper: onCharacteristicChanged(gatt=$gatt, characteristic=${uuidToName(characteristic?.uuid)}), value = ${characteristic?.value?.bytesToHexString()}" )

        wrapped.onCharacteristicChanged(gatt, characteristic)
    }

    override fun onCharacteristicRead(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?,
        status: Int
    ) {
        // gattStatusName maps known codes, e.g. 0 to GATT_SUCCESS, and any other code to
        // Failure(code), e.g. 1 to Failure(1).
        logFunc(
            "BluetoothGattCallbackLoggingWrapper: onCharacteristicRead(gatt=$gatt, characteristic=${
                uuidToName(
                    characteristic?.uuid
                )
            }, status=${BluetoothGattDebug.gattStatusName(status)}), value = ${characteristic?.value?.bytesToHexString()}"
        )

        wrapped.onCharacteristicRead(gatt, characteristic, status)
    }

    override fun onCharacteristicWrite(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?,
        status: Int
    ) {
        // The logged value is whatever the characteristic object holds when the callback fires,
        // not something tracked by this class.
        logFunc(
            "BluetoothGattCallbackLoggingWrapper: onCharacteristicWrite(gatt=$gatt, characteristic=${
                uuidToName(
                    characteristic?.uuid
                )
            }, status=${BluetoothGattDebug.gattStatusName(status)}), value = ${characteristic?.value?.bytesToHexString()}"
        )

        wrapped.onCharacteristicWrite(gatt, characteristic, status)
    }

    override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
        // stateName turns newState 2 into STATE_CONNECTED and an out-of-range value such as 9 into
        // Unknown(9).
        logFunc(
            "BluetoothGattCallbackLoggingWrapper: onConnectionStateChange(gatt=$gatt, status=${
                BluetoothGattDebug.gattStatusName(status)
            }, newState=${BluetoothGattDebug.stateName(newState)})"
        )

        wrapped.onConnectionStateChange(gatt, status, newState)
    }

    override fun onDescriptorRead(
        gatt: BluetoothGatt?,
        descriptor: BluetoothGattDescriptor?,
        status: Int
    ) {
        // The descriptor value is printed as hex in the same way as characteristic values,
        // null-safe at every step.
        logFunc(
            "BluetoothGattCallbackLoggingWrapper: onDescriptorRead(gatt=$gatt, descriptor=${
                uuidToName(
                    descriptor?.uuid
                )
            }, status=${BluetoothGattDebug.gattStatusName(status)}), value = ${descriptor?.value?.bytesToHexString()}"
        )

        wrapped.onDescriptorRead(gatt, descriptor, status)
    }

    override fun onDescriptorWrite(
        gatt: BluetoothGatt?,
        descriptor: BluetoothGattDescriptor?,
        status: Int
    ) {
        logFunc(
            "BluetoothGattCallbackLoggingWrapper: onDescriptorWrite(gatt=$gatt, descriptor=${
                uuidToName(
                    descriptor?.uuid
                )
            }, status=${BluetoothGattDebug.gattStatusName(status)}), value = ${descriptor?.value?.bytesToHexString()}"
        )

        wrapped.onDescriptorWrite(gatt, descriptor, status)
    }

    override fun onMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {
        logFunc(
            "BluetoothGattCallbackLoggingWrapper: onMtuChanged(gatt=$gatt, mtu=$mtu, status=${
                BluetoothGattDebug.gattStatusName(status)
            })"
        )

        wrapped.onMtuChanged(gatt, mtu, status)
    }

    override fun onPhyRead(gatt: BluetoothGatt?, txPhy: Int, rxPhy: Int, status: Int) {
        // txPhy and rxPhy are bit masks. flagsToString keeps each flag whose bits are all set, so
        // 3 logs as [PHY_LE_1M_MASK|PHY_LE_2M_MASK], 4 as [PHY_LE_CODED_MASK] and 0 as [].
        logFunc(
            "BluetoothGattCallbackLoggingWrapper: onPhyRead(gatt=$gatt, txPhy=${
                BluetoothGattDebug.phyToString(txPhy)
            }, rxPhy=${BluetoothGattDebug.phyToString(rxPhy)}, status=${
                BluetoothGattDebug.gattStatusName(
                    status
                )
            })"
        )

        wrapped.onPhyRead(gatt, txPhy, rxPhy, status)
    }

    override fun onPhyUpdate(gatt: BluetoothGatt?, txPhy: Int, rxPhy: Int, status: Int) {
        logFunc(
            "BluetoothGattCallbackLoggingWrapper: onPhyUpdate(gatt=$gatt, txPhy=${
                BluetoothGattDebug.phyToString(
                    txPhy
                )
            }, rxPhy=${BluetoothGattDebug.phyToString(rxPhy)}, status=${
                BluetoothGattDebug.gattStatusName(
                    status
                )
            })"
        )

        wrapped.onPhyUpdate(gatt, txPhy, rxPhy, status)
    }

    override fun onReadRemoteRssi(gatt: BluetoothGatt?, rssi: Int, status: Int) {
        // rssi is logged as the raw integer; only status is translated.
        logFunc(
            "BluetoothGattCallbackLoggingWrapper: onReadRemoteRssi(gatt=$gatt, rssi=$rssi, status=${
                BluetoothGattDebug.gattStatusName(status)
            })"
        )

        wrapped.onReadRemoteRssi(gatt, rssi, status)
    }

    override fun onReliableWriteCompleted(gatt: BluetoothGatt?, status: Int) {
        logFunc(
            "BluetoothGattCallbackLoggingWrapper: onReliableWriteCompleted(gatt=$gatt, status=${
                BluetoothGattDebug.gattStatusName(
                    status
                )
            })"
        )

        wrapped.onReliableWriteCompleted(gatt, status)
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
        // gatt=$gatt relies on the BluetoothGatt object's toString, so the line shows that
        // object's default text or "null".
        logFunc(
            "BluetoothGattCallbackLoggingWrapper: onServicesDiscovered(gatt=$gatt, status=${
                BluetoothGattDebug.gattStatusName(status)
            })"
        )

        wrapped.onServicesDiscovered(gatt, status)
    }
}
