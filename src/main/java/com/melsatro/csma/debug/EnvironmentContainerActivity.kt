/*
 * Closes itself as soon as it is created, so launching it shows nothing.
 */
package com.melsatro.csma.debug

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class EnvironmentContainerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }

    companion object {
    }
}
