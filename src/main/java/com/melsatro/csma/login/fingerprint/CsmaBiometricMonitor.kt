package com.melsatro.csma.login.fingerprint

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity

/**
 * this monitors Activity lifecycle and will check for Biometrics when needed
 */
interface CsmaBiometricMonitor {

    /**
     * checks if the biometric prompt is needed and launches it if so
     */
    fun validateUser(appCompatActivity: AppCompatActivity, force: Boolean = false)

    /**
     * may issue the biometric prompt
     */
    fun checkReAuthNeeded(activity: Activity)

    /**
     * sets a listener that will be notified if the user has been successfully
     * authorized by the monitor thus allowing them to continue
     */
    fun setConfirmationListener(listener: ConfirmationListener?)

    /**
     * returns true if the fingerprint reading is enabled for this user
     */
    val isFingerprintEnabled: Boolean

    /**
     * the interface class for a listener that will fire on confirmation
     * of validation of the user if the biometric prompt is used
     */
    interface ConfirmationListener {
        /**
         * Fired only after a successful prompt. A failure, or unavailable biometrics, shows the
         * re-auth dialog instead.
         */
        fun onConfirmed()
    }
}
