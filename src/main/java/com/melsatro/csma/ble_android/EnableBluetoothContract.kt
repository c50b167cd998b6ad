/*
 * Wraps the system request to turn Bluetooth on as an ActivityResultContract with no input and no
 * output.
 */
package com.melsatro.csma.ble_android

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Asks the user to turn Bluetooth on. The result carries nothing; callers read the adapter state
 * again.
 */
class EnableBluetoothContract : ActivityResultContract<Unit, Unit>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
    }

    /**
     * The result code is ignored, so an accepted request and a refused one look the same to the
     * caller.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) {
    }
}
