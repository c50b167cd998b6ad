/*
 * Drives the login screen: it keeps the typed member ID and password, starts a persistent login
 * through the account manager, and handles the result in an account listener that is registered
 * just before the request. A successful login flushes deferred API calls and runs
 * checkLoginPrompts. That method picks a locale prompt, a jail screen, or waits on the program
 * manager. Once a program is set, overdue-return messages are fetched, the locale is settled and
 * the biometric check runs. Failed logins are counted, sent to analytics and passed to a view call
 * chosen from the HTTP status, jail state and error models. Fields such as loginCompleted and
 * loginAttempts build up the summary sent by onExit.
 */
package com.melsatro.csma.login

import android.os.Handler
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.aaa_needs_organized.model.AppSession
import com.melsatro.csma.aaa_needs_organized.model.data.Program
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.aaa_needs_organized.utils.isDlJail
import com.melsatro.csma.aaa_needs_organized.utils.isPasswordJail
import com.melsatro.csma.aaa_needs_organized.utils.isRenewalJail
import com.melsatro.csma.analytics.DevAnalytics
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.login.biometric.BiometricHelper
import com.melsatro.csma.login.biometric.BiometricResponseEnum
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalManager
import com.melsatro.csma.reservation.my_reservation.deferred_api.DeferredRetryApiCall
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.ClientConfigurationResponse
import com.melsatro.csma.services.data.msi.models.OverdueReturnMessagesWrapper
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.utils.AppUtils
import com.melsatro.csma.utils.LanguageManager
import unnamed.AppLogger
import unnamed.TextChecks
import java.util.Calendar
import java.util.Locale

/**
 * All collaborators are injected; mainHandler is used only to post listener removal so it runs
 * after the current callback has returned.
 */
class LoginPresenterImpl(
    private val loginView: LoginContract.LoginView,
    private val accountManager: AccountManager,
    private val programManager: ProgramManager,
    private val renewalManager: RenewalManager,
    private val appSession: AppSession,
    private val analytics: EHAnalytics,
    private val languageManager: LanguageManager,
    private val mainHandler: Handler,
    private val carShareApi: CarShareApi,
    private val biometricHelper: BiometricHelper,
    private val accountDataStore: AccountDataStore,
    private val deferredRetryApiCall: DeferredRetryApiCall,
    private val carShareApplication: CarShareApplication
) : LoginContract.LoginPresenter {

    // Callback
    private var loginListener: AccountManager.AccountEventListener? = null
    /**
     * Filled by setUsername or validateCredentials; attemptLogin, onMemberIdFocusLost and the exit
     * summary read it.
     */
    private var memberId: String? = null
    private var memberPassword: String? = null
    /**
     * Counts failed logins only; onUserLoginFailed increments it and reportLoginAnalytics reports
     * it.
     */
    private var loginAttempts = 0
    /**
     * Captured once at construction, as an empty string when no program is set, and never
     * refreshed afterwards.
     */
    private lateinit var programName: String
    private var loginCompleted = false
    private var forgotPasswordClicked = false
    private var forgotMemberIdClicked = false
    /**
     * Set false when stored encrypted credentials are cleared and set true again when a biometric
     * check succeeds.
     */
    private var biometricPromptAllowed = true
    /**
     * Guards attemptLogin against re-entry; it is set under the lock there and cleared without the
     * lock on empty input and in both listener callbacks.
     */
    private var loginInProgress = false
    /**
     * Holds the program listener from the latest else-branch of checkLoginPrompts, so a repeat
     * call replaces it instead of stacking listeners.
     */
    private var activeProgramListener: ProgramManager.ProgramEventListener? = null

    init {
        programName = programManager.program?.name ?: ""
    }

    override fun onExit() {
        reportLoginAnalytics()
    }

    /**
     * A null locale skips analytics but is still passed to languageManager, and then the prompts
     * are evaluated again.
     */
    override fun onLocaleChanged(locale: Locale?) {
        if (locale != null) {
            analytics.setLocale(locale)
        }
        languageManager.setLocale(locale)
        checkLoginPrompts()
    }

    override fun showDlJailIfNeeded() {
        if (isDlJail(appSession.jailedStatusHelper)) {
            loginView.clearPassword()
        }
    }

    /**
     * Login Chain
     */
    override fun setUsername(username: String) {
        memberId = username
    }

    override fun validateCredentials(
        memberId: String,
        memberPassword: String,
        memberId2: String?
    ): Boolean {
        setUsername(memberId)
        setPassword(memberPassword)

        // True only when all three values are non-empty; a null memberId2 yields false because
        // null == true is false. Both credentials are stored even when validation fails.
        return memberId.isNotEmpty() && memberPassword.isNotEmpty() && memberId2?.isNotEmpty() == true
    }

    override fun setPassword(password: String) {
        memberPassword = password
    }

    override fun attemptLogin(rememberMe: Boolean) {
        // The check and set happen atomically, so two quick taps start only one login; every early
        // return below must reset the flag.
        synchronized(this) {
            if (loginInProgress) {
                return
            }
            loginInProgress = true
        }
        languageManager.setLocale(null)

        // Nulls become empty strings, so the check below rejects fields that were never entered.
        val memberId = memberId ?: ""
        val memberPassword = memberPassword ?: ""

        // No listener is registered yet, so no callback would clear the flag; it has to be reset
        // here.
        if (TextChecks.isNullOrEmpty(memberId) || TextChecks.isNullOrEmpty(memberPassword)) {
            loginInProgress = false
            return
        }
        analytics.logTimeout("entered Member ID")
        analytics.logTimeout("entered Password")
        loginView.showWelcome()
        loginView.showNetworkError()
        loginView.clearFields()
        analytics.logJoin()
        // The listener is registered before loginPersistently, so a result delivered during that
        // call is not missed.
        registerLoginListener()
        accountManager.loginPersistently(memberId, memberPassword, rememberMe)
    }

    override fun onBiometricRetried() {
        if (biometricHelper.checkBiometricAvailability() == BiometricResponseEnum.SUCCESS) {
            enableBiometricPrompt()
        } else {
            clearAccountAndDisableBiometric()
        }
        loginView.hideLoading()
    }

    override fun onBiometricCancelled() {
        clearAccountAndDisableBiometric()
        loginView.hideLoading()
    }

    override fun logoutAndClearProgram() {
        analytics.logGo()
        programManager.clearProgram()
    }

    override fun onForgotMemberIdClicked() {
        forgotMemberIdClicked = true
        loginView.showLoading()
    }

    override fun onForgotPasswordClicked() {
        forgotPasswordClicked = true
        loginView.onLoginSuccess()
    }

    override fun onResume() {
        loginView.isLoginEnabled()
        // On resume, prompts are checked again only for a logged-in user in a multi-locale setup.
        if (accountManager.isLoggedIn() && languageManager.isMultiLocale()) {
            checkLoginPrompts()
        }
    }

    override fun onMemberIdFocusLost() {
        // Update the timeout if the Member ID has been edited
        if (!TextChecks.isNullOrEmpty(memberId)) {
            analytics.logTimeout("entered Member ID")
        }
    }

    override fun onPasswordFocusLost() {
        // Update the timeout if the Password has been edited
        if (!TextChecks.isNullOrEmpty(memberPassword)) {
            analytics.logTimeout("entered Password")
        }
    }

    override fun retrieveClientConfiguration() {
        carShareApi.getClientConfiguration(object : EcsNetworkCallback<ClientConfigurationResponse> {
            override fun success(response: ClientConfigurationResponse?) {
                // A null response is only logged and leaves the saved configuration untouched,
                // while a failure saves null.
                if (response != null) {
                    accountManager.saveClientConfiguration(response)
                } else {
                    AppLogger.e("ClientConfiguration returned null")
                }
            }

            override fun failure(error: EcsNetworkError) {
                accountManager.saveClientConfiguration(null)
                AppLogger.e(error.message)
            }
        })
    }

    private fun onLoginSuccess() {
        // Pending deferred requests are flushed first. The login listener is removed through a
        // posted task because this runs inside that listener's own onUserLoggedIn.
        deferredRetryApiCall.processPendingRequests()

        loginCompleted = true
        removeLoginListenerDeferred()

        checkLoginPrompts()

        // Update analytics
        analytics.setAccountContext(programManager, accountManager)
        analytics.logFlag(accountManager.canAutoLogin())
    }

    private fun checkLoginPrompts() {
        val jailedStatusHelper = appSession.jailedStatusHelper
        val isSingleLocale = languageManager.isSingleLocale()
        // When neither single-locale nor multi-locale applies and nothing is stored, a locale is
        // chosen in this order: the first available locale matching the device language, then the
        // first available locale, then the default. For example, a device set to fr-CA with
        // [en-US, fr-FR] available gets fr-FR.
        if (!isSingleLocale && !languageManager.isMultiLocale()) {
            if (languageManager.getStoredLocale() == null) {
                val deviceLocale = languageManager.availableLocales.firstOrNull {
                    it.language == languageManager.getDeviceLocale().language
                }
                val firstLocale = languageManager.availableLocales.firstOrNull()
                val defaultLocale = languageManager.getDefaultLocale()
                languageManager.setLocale(deviceLocale ?: firstLocale ?: defaultLocale)
            }
        }

        when {
            // Locale
            isSingleLocale -> {
                AppLogger.i("doLoginChecks: Single Locale Prompt")
                val countryName = programManager.program?.region?.country?.name ?: ""
                loginView.setLocale(countryName, languageManager.getSingleLocale())
            }
            // Branches are tried in order, so locale prompts come before any jail, and password
            // jail comes before renewal jail and DL jail.
            languageManager.isMultiLocale() -> {
                AppLogger.i("doLoginChecks: Multi Locale Prompt")
                // Unlike the single-locale branch, a missing country here is passed on as the text
                // "Null" rather than as an empty string.
                val countryName = programManager.program?.region?.country?.name ?: "Null"
                loginView.showOptions(countryName, languageManager.availableLocales)
            }

            // Jails
            isPasswordJail(jailedStatusHelper) -> {
                AppLogger.i("doLoginChecks: Password Jail")
                // Display the forgot password page
                loginView.showForgotPassword()
            }
            // Renewal jail applies only while the renewal manager reports that a renewal is in
            // progress.
            renewalManager.isInRenewal() && isRenewalJail(
                appSession.jailedStatusHelper
            ) -> {
                // Renewal Jail
                AppLogger.i("doLoginChecks: Renewal Jail")
                loginView.showRegistrationRequired()
            }
            isDlJail(jailedStatusHelper) -> {
                AppLogger.i("doLoginChecks: DL Jail")
                loginView.clearPassword()
            }
            else -> {
                AppLogger.i("doLoginChecks: Program Manager (else)")
                // Only when no prompt or jail applies does the flow wait for a program. The
                // listener removes itself when the program is set or fails, and stays registered
                // when the program is cleared.
                val programListener = object : ProgramManager.ProgramEventListener {
                    override fun onProgramSet(program: Program) {
                        programManager.removeListener(this)
                        fetchOverdueReturnMessages()
                    }

                    override fun onProgramCleared() {
                        // do nothing
                    }
                    override fun onProgramSetFailed(error: EcsNetworkError) {
                        // If setting the program fails, the user is logged out before the
                        // maintenance message is shown.
                        accountManager.logout()
                        loginView.showMaintenanceMessage()
                        programManager.removeListener(this)
                    }
                }
                // Removes any listener left from an earlier call before adding the new one.
                activeProgramListener?.let(programManager::removeListener)
                activeProgramListener = programListener
                programManager.addListener(programListener)
                loginView.showWelcome()
                loginView.showSignUp()
            }
        }
    }

    private fun clearAccountAndDisableBiometric() {
        accountDataStore.setEncryptedCredentials(null)
        biometricPromptAllowed = false
    }

    private fun fetchOverdueReturnMessages() {
        val countryCode = accountDataStore.country?.id
        // With no country id the messaging call is skipped, yet every path (missing id, null body,
        // success, failure) still reaches proceedAfterLocaleSetup, so the biometric step always
        // runs.
        if (countryCode == null) {
            AppLogger.e("Country code is null, cannot call getMessagingContent")
            proceedAfterLocaleSetup()
            return
        }

        carShareApi.getAemMessaging(countryCode, object : EcsNetworkCallback<OverdueReturnMessagesWrapper> {
            override fun success(model: OverdueReturnMessagesWrapper?) {
                if (model == null) {
                    AppLogger.e("AEM content returned null")
                    proceedAfterLocaleSetup()
                    return
                }
                accountManager.saveAemMessages(model)
                proceedAfterLocaleSetup()
            }

            override fun failure(error: EcsNetworkError) {
                AppLogger.e(error.message)
                proceedAfterLocaleSetup()
            }
        })
    }

    private fun proceedAfterLocaleSetup() {
        // The default locale is applied only when none is stored, so a user's choice is kept.
        if (languageManager.getStoredLocale() == null) {
            languageManager.applyDefaultLocale()
        }
        handleBiometricPrompt()
    }

    private fun handleBiometricPrompt() {
        // SUCCESS opens the prompt with onBiometricPromptResult as its callback. USER_CANCELED and
        // ERROR reset the helper flags and drop the stored credentials. NONE_ENROLLED only resets
        // the form.
        when (biometricHelper.checkBiometricAvailability()) {
            BiometricResponseEnum.SUCCESS -> {
                AppLogger.i("handleBiometricPrompt - Biometrics available")
                loginView.withLocation(::onBiometricPromptResult)
            }

            BiometricResponseEnum.USER_CANCELED,
            BiometricResponseEnum.ERROR -> {
                AppLogger.i("checkIfBiometricsEnrollmentIsNeeded - Biometrics not available and Enrollment on device won't fix.")
                biometricHelper.setPromptStarted(false)
                biometricHelper.setDeviceCredentialAllowed(true)
                clearAccountAndDisableBiometric()
                loginView.hideLoading()
            }

            BiometricResponseEnum.NONE_ENROLLED -> loginView.resetForm()
        }
    }

    private fun onBiometricPromptResult(biometricPromptResult: BiometricResponseEnum) {
        // Any result other than SUCCESS clears the stored encrypted credentials. In both cases the
        // helper's prompt-started flag is reset so that a later prompt can start.
        if (biometricPromptResult != BiometricResponseEnum.SUCCESS) {
            clearAccountAndDisableBiometric()
        } else {
            enableBiometricPrompt()
        }
        biometricHelper.setPromptStarted(false)
        biometricHelper.setDeviceCredentialAllowed(true)
        loginView.hideLoading()
    }

    private fun enableBiometricPrompt() {
        biometricPromptAllowed = true
    }

    private fun reportLoginAnalytics() {
        // Both booleans only record whether each field was ever non-empty; the values themselves
        // are not sent.
        analytics.logVehicleState(
            programName,
            !TextChecks.isNullOrEmpty(memberId),
            !TextChecks.isNullOrEmpty(memberPassword),
            loginCompleted,
            forgotPasswordClicked,
            forgotMemberIdClicked,
            loginAttempts
        )
    }

    private fun removeLoginListenerDeferred() {
        mainHandler.post(::removeLoginListener)
    }

    private fun removeLoginListener() {
        // Running this twice is harmless, because the second run finds null and does nothing.
        loginListener?.let(accountManager::removeListener)
        loginListener = null
    }

    private fun registerLoginListener() {
        // Returns early while a listener exists, so a repeat attemptLogin reuses the listener
        // already registered.
        if (loginListener != null) {
            return
        }
        // .also adds the listener to the account manager after the field has been assigned.
        loginListener = object : AccountManager.SimpleAccountEventListener() {
            override fun onUserLoggedIn() {
                loginInProgress = false
                loginView.showMaintenanceMessage()
                analytics.logFormSubmit(
                    "api/autovera/login",
                    "Success",
                    AppUtils.isAirplaneModeOn(carShareApplication)
                )
                onLoginSuccess()
            }

            override fun onUserLoginFailed(error: EcsNetworkError) {
                // Removal is deferred here too, because this code runs inside the listener's own
                // callback.
                loginInProgress = false
                loginView.showMaintenanceMessage()
                removeLoginListenerDeferred()

                // Increment the count of login attempts this session
                loginAttempts++

                // Analytics
                val errorCode: String = error.errorModels.firstOrNull()?.errorCode
                    ?: error.cause?.let { cause ->
                        "${cause::class.java.name}: ${cause.message}"
                    }
                    ?: "null"
                // errorCode is the first error model's code. Without one, it is the cause's class
                // name and message, for example "java.net.SocketTimeoutException: timeout".
                // Without a cause, it is the literal string "null".
                analytics.logFormSubmit(
                    "api/autovera/login",
                    errorCode,
                    AppUtils.isAirplaneModeOn(carShareApplication)
                )
                analytics.logMerge()
                val countryName = programManager.program?.region?.country?.name ?: ""
                val location = accountDataStore.locale
                // lastEntry is described with the current time, while lastFetch gets null.
                val lastEntry = DevAnalytics.describeLastEntry(Calendar.getInstance().timeInMillis, accountDataStore)
                val lastFetch = DevAnalytics.describeLastFetch(null, accountDataStore)
                analytics.logCheckout(countryName, location, lastEntry, lastFetch)

                when {
                    // For status 400, INVALID_CREDENTIALS (compared ignoring case) ends the
                    // handling after dismissDialog. Otherwise the jail state picks the view, with
                    // DL jail checked before renewal jail.
                    error.statusCode == 400 -> {
                        val model = error.errorModels.firstOrNull()
                        if ("INVALID_CREDENTIALS".equals(model?.errorCode, true)) {
                            loginView.dismissDialog()
                            return
                        }

                        when {
                            isDlJail(appSession.jailedStatusHelper) -> {
                                loginView.clearPassword()
                            }

                            isRenewalJail(appSession.jailedStatusHelper) -> {
                                // Handles renewal jail
                                val errorMessage =
                                    appSession.jailedStatusHelper.currentStatus()?.errorMessage
                                var title = ""
                                appSession.jailedStatusHelper.currentStatus()?.errorTitle?.let {
                                    title = it
                                }

                                // Three payment-related codes go to showMessage; any other code,
                                // including null, goes to showErrorDialog. The title defaults to
                                // an empty string, and the message may be null.
                                when (appSession.jailedStatusHelper.currentStatus()?.errorCode) {
                                    "BOUNCED_RTB_PAYMENT",
                                    "CREDITLIMITEXCEEDED",
                                    "EXPIRED_CREDIT_CARD" -> loginView.showMessage(
                                        title,
                                        errorMessage
                                    )

                                    else -> loginView.showErrorDialog(title, errorMessage)
                                }
                                // The jailed status is cleared only on this renewal-jail path,
                                // after it has been shown.
                                appSession.clearJailedStatus()
                            }

                            // A duplicate error leaves the handler without any view call.
                            AppUtils.hasDuplicateError(error) -> {
                                return
                            }

                            else -> {
                                loginView.showPrograms(error.errorModels)
                            }
                        }
                    }

                    // A non-400 error that has content and no inaccessible error goes to
                    // showCountries. Every other case, including an empty error, goes to
                    // navigateToHome.
                    !AppUtils.isEmptyError(error) && !AppUtils.containsInaccessibleError(error) -> {
                        loginView.showCountries(error.errorModels)
                    }

                    else -> {
                        loginView.navigateToHome()
                    }
                }
            }
        }.also(accountManager::addListener)
    }
}
