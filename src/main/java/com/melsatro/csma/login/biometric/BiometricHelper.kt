package com.melsatro.csma.login.biometric

import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt

/**
 * Wraps creation and configuration of the androidx biometric prompt and tracks whether one was
 * started.
 */
interface BiometricHelper {
    fun createBiometricPrompt(
        mainActivity: AppCompatActivity,
        processResult: (BiometricResponseEnum) -> Unit
    ): BiometricPrompt

    /**
     * Reports whether weak biometric authentication is usable now.
     */
    fun checkBiometricAvailability(): BiometricResponseEnum

    fun  buildPromptInfo(): BiometricPrompt.PromptInfo

    fun setPromptStarted(started: Boolean)

    fun isPromptStarted(): Boolean

    fun setDeviceCredentialAllowed(allowed: Boolean)

    fun isDeviceCredentialAllowed(): Boolean

    /** Whether the login screen is still to offer the biometric prompt. */
    var shouldPrompt: Boolean

    /** Set once a prompt has closed, so the next check does not open another at once. */
    var biometricPromptClosed: Boolean
}
