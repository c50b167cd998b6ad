/*
 * Adapts one platform BluetoothGatt to BluetoothGatt2 by passing each call straight through,
 * adding no checks, state or threading of its own. Return values, including null from device or
 * services, come back exactly as the platform gives them, which makes this the innermost layer
 * that BluetoothGatt2LoggingWrapper can wrap.
 */
package com.melsatro.csma.ble_android.internal.wrapper

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService

/**
 * Simply wrap the actual [BluetoothGatt]
 */

internal class BluetoothGattImpl(bluetoothGattToWrap : BluetoothGatt) : BluetoothGatt2 {

    private val gatt : BluetoothGatt
            = bluetoothGattToWrap
    /**
     * Both fields hold the same constructor argument, so getGatt returns the very object every
     * other method calls.
     */
    private val bluetoothGatt = bluetoothGattToWrap

    override fun getDevice(): BluetoothDevice? {
        return gatt.device
    }

    override fun discoverServices(): Boolean {
        return gatt.discoverServices()
    }

    override fun requestConnectionPriority(connectionPriority: Int): Boolean {
        return gatt.requestConnectionPriority(connectionPriority)
    }

    override fun close() {
        // After close this class still holds the reference and does not record that close was
        // called.
        gatt.close()
    }

    override fun readCharacteristic(characteristic: BluetoothGattCharacteristic): Boolean {
        return gatt.readCharacteristic(characteristic)
    }

    override fun disconnect() {
        gatt.disconnect()
    }

    override fun writeCharacteristic(characteristic: BluetoothGattCharacteristic): Boolean {
        return gatt.writeCharacteristic(characteristic)
    }

    override fun setCharacteristicNotification(
        characteristic: BluetoothGattCharacteristic,
        enable: Boolean
    ): Boolean {
        return gatt.setCharacteristicNotification(characteristic, enable)
    }

    override fun getServices(): List<BluetoothGattService>? {
        // Property access on the platform object; a null or empty list passes through unchanged.
        return gatt.services
    }

    override fun writeDescriptor(descriptor: BluetoothGattDescriptor): Boolean {
        return gatt.writeDescriptor(descriptor)
    }

    override fun getGatt(): BluetoothGatt {
        return bluetoothGatt
    }

    override fun readDescriptor(descriptor: BluetoothGattDescriptor): Boolean {
        return gatt.readDescriptor(descriptor)
    }

}
