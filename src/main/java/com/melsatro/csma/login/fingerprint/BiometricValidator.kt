/*
 * Re-checks the user with biometrics after the app has been in the background. At construction it
 * registers for the lifecycle callbacks of every activity. When an activity stops, it records a
 * timestamp and sets a pending flag; the next resume of a non-splash activity asks
 * checkReAuthNeeded whether five minutes have passed. If they have, validateUser shows the prompt
 * built by BiometricHelper, and the result comes back to processBiometricsResult. Success notifies
 * the confirmation listener; any other result opens a password dialog and, if that login later
 * fails, the login screen.
 */
package com.melsatro.csma.login.fingerprint

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock

import androidx.appcompat.app.AppCompatActivity

import com.melsatro.csma.AppActivityData
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.SplashActivity
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.PreferenceManager
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.login.biometric.BiometricHelper
import com.melsatro.csma.login.biometric.BiometricResponseEnum
import com.melsatro.csma.navigation.NavigationMediator
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.utils.DialogUtils
import com.melsatro.csma.utils.WeakDelegate
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.time.Duration.Companion.minutes

import unnamed.AppLogger
/**
 * One instance watches all activities, so its timestamp and flag describe the app as a whole
 * rather than one screen.
 */
@Singleton
class BiometricValidator @Inject internal constructor(
    application: CarShareApplication,
    private val accountManager: AccountManager,
    private val preferenceManager: PreferenceManager,
    private val biometricHelper: BiometricHelper,
    private val navigationMediator: NavigationMediator,
    private val ehAnalytics: EHAnalytics,
    private val countryContentStoreUtil: CountryContentStoreUtil,
    private val appActivityData: AppActivityData
) : Application.ActivityLifecycleCallbacks, CsmaBiometricMonitor {

    /**
     * Called only on a successful biometric result; while null, success is reported to no one.
     */
    private var confirmationListener: CsmaBiometricMonitor.ConfirmationListener? = null

    /**
     * Set by validateUser so a failed result can show the password dialog on that activity; while
     * null, a failure only resets the prompt flags.
     */
    private var currentActivity: AppCompatActivity? = null

    /**
     * Elapsed-realtime milliseconds of the last stop, resume or prompt, compared with the
     * five-minute limit in checkReAuthNeeded.
     */
    private var lastActiveTime: Long = 0

    /**
     * Set when an activity stops and cleared on every resume, so only the first resume after a
     * stop can lead to a prompt.
     */
    private var needsValidation = true

    /**
     * Kept so the previous listener can be removed before a new one is added, leaving at most one
     * registered from here.
     */
    private var loginFailureListener: AccountManager.SimpleAccountEventListener? = null


    private var uiContext: Activity? by WeakDelegate(null)

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun validateUser(appCompatActivity: AppCompatActivity, force: Boolean) {
        // No prompt is shown unless the account can log in automatically.
        if (!accountManager.canAutoLogin()) return


        currentActivity = appCompatActivity
        // A missing or unusable sensor is handled like a failed scan, which leads to the password
        // dialog.
        if (biometricHelper.checkBiometricAvailability() != BiometricResponseEnum.SUCCESS) {
            processBiometricsResult(BiometricResponseEnum.ERROR)
            return
        }
        else if (biometricHelper.isPromptStarted()) {
            AppLogger.d("validateUser isBiometricPromptShowing is true. Not creating BiometricPrompt.")
            return
        }
        else if (biometricHelper.biometricPromptClosed) {
            AppLogger.d("validateUser biometricPromptClosed=true. Not Showing biometric prompt")
            biometricHelper.biometricPromptClosed = false
            if (!force) return
        }
        else {
            AppLogger.d("validateUser biometricPromptClosed=false. Showing biometric prompt")
        }
        biometricHelper
            .createBiometricPrompt(appCompatActivity, ::processBiometricsResult)
            .authenticate(biometricHelper.buildPromptInfo())
    }

    override fun checkReAuthNeeded(activity: Activity) {
        when {
            // Example: a stop at 1,000,000 ms and a resume at 1,400,000 ms give 400,000 ms, at
            // least 300,000, so the user is validated; a resume at 1,200,000 ms is too soon.
            needsValidation && SystemClock.elapsedRealtime() - lastActiveTime >= 5.minutes.inWholeMilliseconds -> {
                AppLogger.d("BiometricValidator onActivityResumed validateUser")
                val appCompatActivity = activity as? AppCompatActivity
                if (appCompatActivity != null && accountManager.canAutoLogin()) {
                    needsValidation = false
                    lastActiveTime = SystemClock.elapsedRealtime()
                    validateUser(appCompatActivity, true)
                } else {
                    // Clears the closed flag so a later non-forced validateUser call is not
                    // skipped.
                    biometricHelper.biometricPromptClosed = false
                }
            }
        }
        // Runs on every resume, so the five-minute window restarts from now whether or not a
        // prompt was shown.
        needsValidation = false
        lastActiveTime = SystemClock.elapsedRealtime()
    }

    override fun setConfirmationListener(listener: CsmaBiometricMonitor.ConfirmationListener?) {
        confirmationListener = listener
    }

    override val isFingerprintEnabled: Boolean get() = isFingerprintPreferenceOn()

    private fun isFingerprintPreferenceOn() = preferenceManager.fingerprintPreference

    /**
     * Both branches mark the prompt as no longer started and as closed, which lets validateUser
     * build a new prompt but makes the next non-forced call skip it once.
     */
    private fun processBiometricsResult(bre: BiometricResponseEnum) {
        appActivityData.reset()
        if (bre == BiometricResponseEnum.SUCCESS) {
            AppLogger.d("Biometrics success in processBiometricsResult")
            biometricHelper.setPromptStarted(false)
            biometricHelper.biometricPromptClosed = true
            confirmationListener?.onConfirmed()
        } else {
            biometricHelper.setPromptStarted(false)
            biometricHelper.biometricPromptClosed = true
            currentActivity?.run {
                loginFailureListener?.let { accountManager.removeListener(it) }
                // One-shot listener that unregisters itself on a login failure and then opens the
                // login screen.
                loginFailureListener = object : AccountManager.SimpleAccountEventListener() {
                    override fun onUserLoginFailed(error: EcsNetworkError) {
                        accountManager.removeListener(this)
                        navigationMediator.openLogin()
                    }
                }
                loginFailureListener?.let { accountManager.addListener(it) }
                AppLogger.d("Biometrics NOT success - calling DialogUtils.showReAuthPrompt")
                DialogUtils.showPasswordDialog(this, accountManager, navigationMediator,
                    ehAnalytics, countryContentStoreUtil)
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        // Resuming the splash screen restarts the timer and clears the flag, so the resume that
        // follows it does not prompt.
        if (activity is SplashActivity) {
            lastActiveTime = SystemClock.elapsedRealtime()
            needsValidation = false
            return
        }
        AppLogger.d("BiometricValidator onActivityResumed")
        if (uiContext == null) {
            uiContext = activity
        }

        AppLogger.d("BiometricValidator onActivityResumed - calling checkReAuthNeeded")
        checkReAuthNeeded(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {}


    override fun onActivityStopped(activity: Activity) {
        AppLogger.d("BiometricValidator onActivityStopped")
        if (uiContext === activity) {
            uiContext = null
        }
        // Starts the background timer and arms the check on the next resume.
        lastActiveTime = SystemClock.elapsedRealtime()
        needsValidation = true
    }

    companion object
}
