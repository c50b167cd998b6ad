/*
 * Returns the runtime permission names for the running Android version, chosen by
 * Build.VERSION.SDK_INT, so a caller can request them together.
 */
package com.melsatro.csma.ble_android

import android.Manifest
import android.os.Build

/**
 * The runtime permissions that scanning for and talking to a BLE peripheral need.
 */
object BluetoothAndroidPermissions {

    /**
     * From API 31 BLUETOOTH_SCAN and BLUETOOTH_CONNECT; before that BLUETOOTH, BLUETOOTH_ADMIN and
     * ACCESS_FINE_LOCATION, which a BLE scan needs there.
     */
    fun getPermissions(): Array<String> {
        // A device on API 30 gets the three-element list, and one on API 33 gets the two-element
        // list.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
            )
        } else {
            arrayOf(
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
        }
    }
}
