/*
 * Forwards every BluetoothGatt2 operation unchanged to one framework BluetoothGatt, so callers can
 * work against the interface instead of the platform class. Nothing is added: each method passes
 * its arguments through, after a null check where it takes an object, and returns whatever the
 * framework returns.
 */
package com.melsatro.csma.ble_android.internal.wrapper;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BluetoothGattWrapper implements BluetoothGatt2 {

    /**
     * Both fields refer to the same instance given to the constructor; gatt serves the delegation
     * and wrappedGatt is what getWrappedGatt exposes.
     */
    public final BluetoothGatt gatt;

    @Override
    public BluetoothGatt getWrappedGatt() {
        return wrappedGatt;
    }

    public final BluetoothGatt wrappedGatt;

    public BluetoothGattWrapper(BluetoothGatt bluetoothGatt) {
        Intrinsics.checkNotNullParameter(bluetoothGatt, "bluetoothGattToWrap");
        gatt = bluetoothGatt;
        BluetoothGatt btGatt = gatt;
        wrappedGatt = btGatt;
    }

    @Override
    public boolean discoverServices() {
        // Only reports whether discovery started; the services arrive later through the
        // BluetoothGattCallback, and getServices stays empty until then.
        return gatt.discoverServices();
    }

    @Override
    public boolean requestConnectionPriority(int i) {
        return gatt.requestConnectionPriority(i);
    }

    @Override
    public void close() {
        // Releases the framework client; this wrapper keeps pointing at it, so it should not be
        // used afterwards.
        gatt.close();
    }

    @Override
    public boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
        Intrinsics.checkNotNullParameter(characteristic, "characteristic");
        return gatt.readCharacteristic(characteristic);
    }

    @Override
    public void disconnect() {
        gatt.disconnect();
    }

    @Override
    public boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        Intrinsics.checkNotNullParameter(characteristic, "characteristic");
        // Sends the value already stored on the characteristic, so that value must be set before
        // this call.
        return gatt.writeCharacteristic(characteristic);
    }

    @Override
    public boolean setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean z) {
        Intrinsics.checkNotNullParameter(characteristic, "characteristic");

        // Only enables local delivery; the remote device also needs its client configuration
        // descriptor written through writeDescriptor.
        return gatt.setCharacteristicNotification(characteristic, z);
    }

    @Override
    public BluetoothDevice getDevice() {
        return gatt.getDevice();
    }

    @Override
    public List<BluetoothGattService> getServices() {
        return gatt.getServices();
    }

    @Override
    public boolean writeDescriptor(BluetoothGattDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return gatt.writeDescriptor(descriptor);
    }

    @Override
    public boolean readDescriptor(BluetoothGattDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return gatt.readDescriptor(descriptor);
    }
}
