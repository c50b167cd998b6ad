/*
 * Implements BiometricHelper on top of androidx.biometric. It checks whether weak biometrics can
 * be used, builds the prompt text from translated content, and creates a BiometricPrompt. The
 * prompt's callback turns platform error codes into BiometricResponseEnum values for the caller.
 * The flags live only in this instance's memory: createBiometricPrompt sets promptStarted, and
 * callers read and reset the rest.
 */
package com.melsatro.csma.login.biometric

import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat

import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.utils.aem_content.AemContentKey
import com.melsatro.csma.utils.aem_content.AemContentManager

import javax.inject.Inject

import unnamed.AppLogger
class BiometricHelperImpl @Inject constructor(
    private val aemContentManager: AemContentManager,
    private val carShareApplication: CarShareApplication
) : BiometricHelper {
    private var promptStarted = false
    private var deviceCredentialAllowed = false
    /**
     * The prompt starts out as offered and not yet closed; callers change both flags as the login
     * screen moves on.
     */
    override var shouldPrompt = true
    override var biometricPromptClosed = false

    override fun setDeviceCredentialAllowed(allowed: Boolean) {
        //setting physical authentication (like pin code) to be available or not for device biometric
        this.deviceCredentialAllowed = allowed
    }

    /**
     * The check uses the application context, so no activity is needed. BIOMETRIC_WEAK accepts
     * Class 2 or stronger biometrics and excludes device PIN or pattern.
     */
    override fun checkBiometricAvailability(): BiometricResponseEnum {
        return mapCanAuthenticateResult(
            BiometricManager.from(carShareApplication).canAuthenticate(
                BiometricManager.Authenticators.BIOMETRIC_WEAK
            )
        )
    }

    /**
     * Only two outcomes stay distinct: SUCCESS and NONE_ENROLLED. Every other code, listed or
     * unknown, becomes ERROR; for example BIOMETRIC_ERROR_HW_UNAVAILABLE gives ERROR.
     */
    private fun mapCanAuthenticateResult(result: Int): BiometricResponseEnum {
        val toReturn: BiometricResponseEnum =
            when (result) {
                BiometricManager.BIOMETRIC_SUCCESS -> {
                    BiometricResponseEnum.SUCCESS
                }

                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                    BiometricResponseEnum.NONE_ENROLLED
                }

                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE,
                BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED,
                BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> {
                    BiometricResponseEnum.ERROR
                }
                else -> BiometricResponseEnum.ERROR
            }

        return toReturn
    }

    override fun buildPromptInfo(): BiometricPrompt.PromptInfo {
        //setting up the prompt info.
        return (BiometricPrompt.PromptInfo.Builder()).apply {
            // The builder's build() throws if the title is empty, so an empty translation falls
            // back to a single space; the description gets the same fallback.
            setTitle(
                aemContentManager.aemTranslated(
                    AemContentKey.auth_enhancements_android_biometrics_prompt_hl
                ).ifEmpty { " " }
            )

            setDescription(
                aemContentManager.aemTranslated(
                    AemContentKey.auth_enhancements_android_biometrics_prompt_description
                ).ifEmpty { " " }
            )

            // With device credential disallowed, build() requires non-empty negative button text,
            // which is why the cancel label also falls back to a space.
            setDeviceCredentialAllowed(false)
            setNegativeButtonText(
                carShareApplication.getString(R.string.t_plain_cancel).ifEmpty { " " }
            )
        }.build()
    }

    override fun setPromptStarted(started: Boolean) {
        promptStarted = started
    }

    override fun isPromptStarted() = promptStarted

    override fun isDeviceCredentialAllowed(): Boolean {
        return deviceCredentialAllowed
    }

    override fun createBiometricPrompt(
        mainActivity: AppCompatActivity,
        processResult: (BiometricResponseEnum) -> Unit
    ): BiometricPrompt {
        //setting up biometric prompt
        val executor = ContextCompat.getMainExecutor(mainActivity)

        // A single unrecognised attempt (onAuthenticationFailed) is not forwarded; the prompt
        // stays open and only a final error or a success reaches processResult.
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errCode, errString)
                AppLogger.d("errCode is $errCode and errString is: $errString")
                processResult(mapBiometricErrorCode(errCode))
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                //login success after android biometric prompt
                processResult(BiometricResponseEnum.SUCCESS)
            }
        }

        // The flag is set when the prompt object is built; resetting it is left to callers through
        // setPromptStarted.
        setPromptStarted(true)
        return BiometricPrompt(mainActivity, executor, callback)
    }

    /**
     * Every cancel path, including the negative button, becomes USER_CANCELED. Missing biometrics
     * or missing credentials become NONE_ENROLLED. Lockouts, timeouts, hardware problems and any
     * unknown code become ERROR; for example ERROR_LOCKOUT gives ERROR.
     */
    private fun mapBiometricErrorCode(errCode: Int): BiometricResponseEnum {
        val toReturn = when (errCode) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                BiometricResponseEnum.SUCCESS
            }

            BiometricPrompt.ERROR_CANCELED, BiometricPrompt.ERROR_USER_CANCELED,
            BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                BiometricResponseEnum.USER_CANCELED
            }

            BiometricPrompt.ERROR_NO_BIOMETRICS,
            BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL -> {
                BiometricResponseEnum.NONE_ENROLLED
            }

            BiometricPrompt.ERROR_HW_NOT_PRESENT,
            BiometricPrompt.ERROR_LOCKOUT,
            BiometricPrompt.ERROR_TIMEOUT,
            BiometricPrompt.ERROR_UNABLE_TO_PROCESS,
            BiometricPrompt.ERROR_LOCKOUT_PERMANENT,
            BiometricPrompt.ERROR_VENDOR,
            BiometricPrompt.ERROR_SECURITY_UPDATE_REQUIRED -> {
                BiometricResponseEnum.ERROR
            }

            BiometricPrompt.ERROR_NO_SPACE -> {
                BiometricResponseEnum.ERROR
            }

            else -> BiometricResponseEnum.ERROR
        }

        return toReturn
    }
}
