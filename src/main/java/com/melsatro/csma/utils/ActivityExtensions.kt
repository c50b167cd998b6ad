/*
 * Checks whether the activity currently holds the runtime permissions needed for Bluetooth and for
 * precise location, using ContextCompat so every check asks the platform for the live grant state
 * rather than any cached flag.
 */
package com.melsatro.csma.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

fun Activity.hasBluetoothPermissions(): Boolean {
    // On S and later both BLUETOOTH_CONNECT and BLUETOOTH_SCAN must be granted, and on R and
    // earlier both BLUETOOTH and BLUETOOTH_ADMIN; one grant out of a pair gives false.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
    } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
        ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_ADMIN) == PackageManager.PERMISSION_GRANTED
    } else {
        false
    }
}

/**
 * Only fine location counts, so a user who granted just approximate location gets false.
 */
fun Activity.hasFineLocationPermission(): Boolean {
    val position = ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    return position == PackageManager.PERMISSION_GRANTED
}
