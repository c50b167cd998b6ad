/*
 * Decorates a BluetoothGatt2 by forwarding each call to the wrapped instance and writing one line
 * through logFunc, with characteristic, descriptor and service UUIDs turned into text by
 * uuidToName. Most methods make the call first and log afterwards, so the line can include the
 * returned value. close and disconnect log before calling. getGatt logs nothing, so any work done
 * on the returned BluetoothGatt is not logged here.
 */
package com.melsatro.csma.ble_android.internal.wrapper

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService

import com.melsatro.csma.ble_android.internal.debug.BluetoothGattDebug

import java.util.UUID

/**
 * A [BluetoothGatt2] that logs every call made to the wrapped instance.
 */

internal class BluetoothGatt2LoggingWrapper(
    private val wrapped: BluetoothGatt2,
    private val uuidToName: (UUID?) -> String,
    private val logFunc: (String) -> Unit
) : BluetoothGatt2 {

    /**
     * The Android BluetoothDevice of the device to perform Gatt action with
     */
    override fun getDevice(): BluetoothDevice? {
        val device = wrapped.getDevice()
        // The address is read null-safely, so with no device the line ends in "-> null".
        logFunc("BluetoothGatt2LoggingWrapper: getDevice() -> ${device?.address}")
        return device
    }

    override fun discoverServices(): Boolean {
        // If the wrapped call throws, no line is written, since logging comes after the call.
        val result = wrapped.discoverServices()
        logFunc( "BluetoothGatt2LoggingWrapper: discoverServices() -> $result")
        return result
    }

    override fun requestConnectionPriority(connectionPriority: Int): Boolean {
        val result = wrapped.requestConnectionPriority(connectionPriority)
        // Priorities with no known name are logged as the bare number, e.g. 7 gives
        // connectionPriority=7.
        logFunc( "BluetoothGatt2LoggingWrapper: requestConnectionPriority(connectionPriority=${
            BluetoothGattDebug.connectionPriorityName(
                connectionPriority
            )
        }) -> $result")
        return result
    }

    override fun close() {
        // Logged before close, so the address is read before the gatt is closed.
        // wrapped.getDevice is called directly to avoid an extra getDevice log line.
        logFunc( "(${wrapped.getDevice()?.address}) BluetoothGatt2LoggingWrapper: close()" )
        wrapped.close()
    }

    override fun readCharacteristic(characteristic: BluetoothGattCharacteristic): Boolean {
        val result = wrapped.readCharacteristic(characteristic)
        logFunc(
            "BluetoothGatt2LoggingWrapper: readCharacteristic(characteristic=${
                uuidToName(
                    characteristic.uuid
                )
            }) -> $result"
        )
        return result
    }

    override fun disconnect() {
        // Logged before the call, unlike the result-returning methods, since disconnect has no
        // result to report.
        logFunc( "BluetoothGatt2LoggingWrapper: disconnect()" )
        wrapped.disconnect()
    }

    override fun writeCharacteristic(characteristic: BluetoothGattCharacteristic): Boolean {
        val result = wrapped.writeCharacteristic(characteristic)
        logFunc( "BluetoothGatt2LoggingWrapper: writeCharacteristic(characteristic=${uuidToName(characteristic.uuid)}) -> $result" )
        return result
    }

    override fun setCharacteristicNotification(
        characteristic: BluetoothGattCharacteristic,
        enable: Boolean
    ): Boolean {
        val result = wrapped.setCharacteristicNotification(characteristic, enable)
        logFunc( "BluetoothGatt2LoggingWrapper: setCharacteristicNotification(characteristic=${uuidToName(characteristic.uuid)}, enable=$enable) -> $result" )
        return result
    }

    override fun getServices(): List<BluetoothGattService>? {
        // apply logs and then returns the same list unchanged. For a null list the safe call
        // yields null, which is logged as "-> null". Two services log as "[nameA, nameB]" in list
        // order.
        return wrapped.getServices().apply {
            logFunc("BluetoothGatt2LoggingWrapper: getServices() -> ${this?.joinToString(separator = ", ", prefix = "[", postfix = "]") { uuidToName(it.uuid) }}")
        }
    }

    override fun writeDescriptor(descriptor: BluetoothGattDescriptor): Boolean {
        val result = wrapped.writeDescriptor(descriptor)
        logFunc( "BluetoothGatt2LoggingWrapper: writeDescriptor(descriptor=${uuidToName(descriptor.uuid)}) -> $result" )
        return result
    }

    override fun getGatt(): BluetoothGatt {
        // Not logged, and the returned object is the platform gatt, so calls made on it bypass
        // this wrapper.
        return wrapped.getGatt()
    }

    override fun readDescriptor(descriptor: BluetoothGattDescriptor): Boolean {
        val result = wrapped.readDescriptor(descriptor)
        // Same call-then-log order as writeDescriptor and the other result-returning methods.
        logFunc( "BluetoothGatt2LoggingWrapper: readDescriptor(descriptor=${uuidToName(descriptor.uuid)}) -> $result" )
        return result
    }
}
