package com.melsatro.csma.ble_android.internal.wrapper

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService

/**
 * Seam over BluetoothGatt so calls can be decorated, as the logging wrapper does. Boolean results
 * come straight from the matching platform call.
 */
interface BluetoothGatt2 {
    fun getDevice2(): BluetoothDevice?
    fun discoverServices2(): Boolean
    fun requestConnectionPriority2(connectionPriority: Int): Boolean
    fun close()
    fun readCharacteristic3(characteristic: BluetoothGattCharacteristic): Boolean
    fun disconnect()
    fun writeCharacteristic2(characteristic: BluetoothGattCharacteristic): Boolean
    fun setCharacteristicNotification2(
        characteristic: BluetoothGattCharacteristic,
        enable: Boolean
    ): Boolean

    /**
     * Nullable so implementations can pass a missing services list through unchanged.
     */
    fun getServices2(): List<BluetoothGattService>?
    fun writeDescriptor2(descriptor: BluetoothGattDescriptor): Boolean
    /**
     * The underlying gatt object
     */
    fun getGatt(): BluetoothGatt
    fun readDescriptor2(descriptor: BluetoothGattDescriptor): Boolean
}
