/*
 * Declares the GATT operations used elsewhere as an interface. BluetoothGattImpl forwards them to
 * a platform BluetoothGatt, and BluetoothGatt2LoggingWrapper can wrap any implementation,
 * including another wrapper, with log lines.
 */
package com.melsatro.csma.ble_android.internal.wrapper

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService

interface BluetoothGatt2 {
    fun getDevice(): BluetoothDevice?
    fun discoverServices(): Boolean
    fun requestConnectionPriority(connectionPriority: Int): Boolean
    fun close()
    fun readCharacteristic(characteristic: BluetoothGattCharacteristic): Boolean
    fun disconnect()
    fun writeCharacteristic(characteristic: BluetoothGattCharacteristic): Boolean
    fun setCharacteristicNotification(
        characteristic: BluetoothGattCharacteristic,
        enable: Boolean
    ): Boolean

    /**
     * The result is nullable, so callers must handle a null list as well as an empty one.
     */
    fun getServices(): List<BluetoothGattService>?
    fun writeDescriptor(descriptor: BluetoothGattDescriptor): Boolean
    /**
     * The underlying gatt object
     */
    fun getGatt(): BluetoothGatt
    fun readDescriptor(descriptor: BluetoothGattDescriptor): Boolean
}
