/*
 * Decides which screen the app shows next and remembers that choice in a shared request, tab index
 * and pending bundle, which the started screen reads back. Most open methods record a request and
 * pass it to the one registered NavigationRequestListener, so an open screen can switch its own
 * content. The rest start an activity from the application context. createIntent turns the current
 * request and the login state into a login, main or maintenance intent, and launchMain and
 * handleDeepLink start that intent. getRequest falls back to defaultRequest when no request is set
 * and stores the result.
 */
package com.melsatro.csma.navigation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.home.MainActivity
import com.melsatro.csma.login.LoginActivity
import com.melsatro.csma.profile.PasswordChangeActivity
import com.melsatro.csma.profile.jailed_user.JailedUserActivity
import com.melsatro.csma.reservation.details.ReservationDetailsActivity
import com.melsatro.csma.reservation.maintenance.MaintenanceLicensePlateSearchActivity
import com.melsatro.csma.settings.SettingsActivity
import com.melsatro.csma.utils.AppUtils
import com.melsatro.csma.utils.LanguageManager

 class NavigationMediator(
    private val carShareApplication: CarShareApplication,
    private val programManager: ProgramManager,
    private val accountManager: AccountManager,
    private val languageManager: LanguageManager,
    private val accountDataStore: AccountDataStore
) {

    /**
     * Callbacks that a visible screen implements so open methods can change its content in place;
     * only one listener is held at a time.
     */
    interface NavigationRequestListener {
        fun navigateToHome()
        fun navigateToReservations()
        fun navigateToMessages()
        fun navigateToReportAccident()
        fun navigateToCustomerSupport()
        fun navigateToLogin()
        fun navigateToAboutThisApp()
        fun navigateToDevTools()
        fun navigateToMyReceipts()
        fun navigateToSettings()
        fun navigateToSendAppFeedback()
    }
    /**
     * Null when no screen is registered; then every open method except openLogin only records the
     * request.
     */
    private var listener: NavigationRequestListener? = null
    /**
     * Null means no request has been chosen yet; getRequest resolves it through defaultRequest.
     */
    private var request: NavigationRequest? = null
    /**
     * -1 means no tab has been chosen; resetTabIndex restores it.
     */
    private var tabIndex: Int = -1
    /**
     * Set by launchMain and cleared by clearPendingBundle or by the support and create deep links,
     * so the screen that starts next can read it.
     */
    private var pendingBundle: Bundle? = null

    fun setTabIndex(index: Int) {
        tabIndex = index
    }

    fun clearRequest(){
        request = null
    }

    fun clearPendingBundle(){
        pendingBundle = null
    }

    fun resetTabIndex(){
        tabIndex = -1
    }

    /**
     * Returns without doing anything when the brand has no member guide URL.
     */
    fun openMemberHandbook() {
        val url = programManager.brandDetails?.memberGuideUrl
        if (url.isNullOrEmpty()) return

        val context = carShareApplication

        // Starts from the application context, not an Activity, so FLAG_ACTIVITY_NEW_TASK is
        // needed here and in the fallback below.
        if (AppUtils.canOpenExternally(context, url)) {
            val intent = AppUtils.createPdfIntent(context, url)
                .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
            context.startActivity(intent)
            return
        }

        // When the PDF cannot be opened externally, opens the URL wrapped in a docs viewer URL
        // with a plain ACTION_VIEW.
        val docsUrl = AppUtils.getDocsViewerUrl(url)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(docsUrl))
            .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        context.startActivity(intent)
    }

    fun openSettingsActivity() {
        val intent = SettingsActivity.createIntent(carShareApplication)
        carShareApplication.startActivity(intent)
    }

    fun openChangePassword() {
        // Starts the screen only when it is not already the current request, so repeated calls do
        // not stack copies; the guard stays active until the request changes or clearRequest runs.
        if (request != NavigationRequest.CHANGE_PASSWORD) {
            request = NavigationRequest.CHANGE_PASSWORD
            val intent = PasswordChangeActivity.createIntent(carShareApplication)
            carShareApplication.startActivity(intent)
        }
    }

    fun openJailedUser() {
        // Uses the same guard as openChangePassword, so a second call while JAIL_SCREEN is current
        // does nothing.
        if (request != NavigationRequest.JAIL_SCREEN) {
            request = NavigationRequest.JAIL_SCREEN
            val intent = JailedUserActivity.createIntent(carShareApplication)
            carShareApplication.startActivity(intent)
        }
    }

    // Unlike openJailedUser, starts the jail screen even if it is already the current request.
    fun showJailScreen() {
        request = NavigationRequest.JAIL_SCREEN
        val intent = JailedUserActivity.createIntent(carShareApplication)
        carShareApplication.startActivity(intent)
    }

    fun setListener(newListener: NavigationRequestListener?) {
        this.listener = newListener
    }

    /**
     * Clears the listener only when the caller is the registered one, so a screen torn down late
     * cannot remove a newer screen's listener.
     */
    fun removeListener(handler: NavigationRequestListener) {
        if (listener == handler) {
            listener = null
        }
    }

    fun createIntent(
        bundle: Bundle?, resetRequest: Boolean, isULM: Boolean = false
    ): Intent {
        // When resetRequest is true, the request is replaced by defaultRequest, except in ULM
        // mode.
        if (resetRequest && !isULM) request = defaultRequest()

        // Set for LOGIN, JAIL_SCREEN, CHANGE_PASSWORD and SELECT_PROGRAM. It forces MainActivity
        // for a logged-in user even when the member type is "maintenance".
        var useMain = false
        when (request) {
            NavigationRequest.LOGIN -> {
                useMain = true
            }

            NavigationRequest.DEV_TOOLS,
            NavigationRequest.MESSAGES, NavigationRequest.RESERVATIONS,
            NavigationRequest.MY_RECEIPTS, NavigationRequest.SETTINGS,
            NavigationRequest.CUSTOMER_SUPPORT, NavigationRequest.REPORT_ACCIDENT,
            NavigationRequest.HOME, NavigationRequest.SEND_APP_FEEDBACK,
            NavigationRequest.UNKNOWN_USER_MAINTENANCE, NavigationRequest.ABOUT_THIS_APP,
            NavigationRequest.MEMBER_HANDBOOK, NavigationRequest.UNKNOWN -> {
            }

            NavigationRequest.JAIL_SCREEN, NavigationRequest.CHANGE_PASSWORD -> {
                useMain = true
            }

            NavigationRequest.SELECT_PROGRAM -> {
                useMain = true
            }

            null -> {}
        }

        // The ULM branch ignores the login state and always returns the maintenance search screen.
        if (isULM) {
            request = NavigationRequest.UNKNOWN_USER_MAINTENANCE
            return MaintenanceLicensePlateSearchActivity.createIntent(carShareApplication)

        } else {
            val userProfile = accountDataStore.userProfile
            // The member type is used only when logged in. When logged out, or when no profile is
            // stored, the result is the login intent carrying the bundle.
            val accountTypeToUse =
                if (accountManager.isLoggedIn) userProfile?.memberTypeName else null
            return when {
                accountTypeToUse == null -> {
                    LoginActivity.createIntent(carShareApplication, bundle)
                }

                useMain -> {
                    MainActivity.createIntent(carShareApplication, bundle = bundle)
                }

                else -> {
                    // For example, a logged-in "maintenance" member with request RESERVATIONS gets
                    // the maintenance search, and the bundle is dropped. The same member with
                    // request LOGIN gets MainActivity.
                    when (accountTypeToUse) {
                        "maintenance" -> {
                            MaintenanceLicensePlateSearchActivity.createIntent(carShareApplication)
                        }

                        else -> {
                            MainActivity.createIntent(carShareApplication, bundle = bundle)
                        }

                    }
                }
            }
        }
    }

    fun openCustomerSupport() {
        // Each open method sets the request before calling the listener, so the listener can read
        // it through getRequest.
        request = NavigationRequest.CUSTOMER_SUPPORT
        listener?.navigateToCustomerSupport()
    }

    fun openReportAccident() {
        request = NavigationRequest.REPORT_ACCIDENT
        listener?.navigateToReportAccident()
    }

    fun openReservations() {
        request = NavigationRequest.RESERVATIONS
        listener?.navigateToReservations()
    }

    fun openMessages() {
        request = NavigationRequest.MESSAGES
        listener?.navigateToMessages()
    }

    fun openMyReceipts() {
        request = NavigationRequest.MY_RECEIPTS
        listener?.navigateToMyReceipts()
    }

    fun openSettings() {
        request = NavigationRequest.SETTINGS
        listener?.navigateToSettings()
    }

    fun openAboutThisApp() {
        request = NavigationRequest.ABOUT_THIS_APP
        listener?.navigateToAboutThisApp()
    }

    fun openDevTools() {
        request = NavigationRequest.DEV_TOOLS
        listener?.navigateToDevTools()
    }

    fun openSendAppFeedback() {
        request = NavigationRequest.SEND_APP_FEEDBACK
        listener?.navigateToSendAppFeedback()
    }

    fun openLogin() {
        request = NavigationRequest.LOGIN

        // The fallback runs only when no listener is registered. launchMain then resets the
        // request to defaultRequest.
        listener?.navigateToLogin()
            ?: launchMain(null, false)
    }

    fun openHome() {
        request = NavigationRequest.HOME
        listener?.navigateToHome()
    }

    fun defaultRequest(): NavigationRequest {
        // Yields LOGIN when logged out or when no language is chosen yet (the login checks ask for
        // one); RESERVATIONS when logged in with a language chosen.
        return if (!accountManager.isLoggedIn ||
            languageManager.getStoredLocale() == null
        ) NavigationRequest.LOGIN
        else NavigationRequest.RESERVATIONS
    }

    /**
     * Stores the bundle as pending before building the intent. The request is always recomputed
     * unless isULM is true.
     */
    fun launchMain(bundle: Bundle? = null, isULM: Boolean = false) {
        pendingBundle = bundle
        val intent = createIntent(bundle, true, isULM)
        carShareApplication.startActivity(intent)
    }

    fun handleDeepLink(intent: Intent) {
        val uri = intent.data
        val host = uri?.host.orEmpty()
        // The intent is built once, from the request as it stands before any branch runs. A
        // request set in a branch does not change which activity starts; it only changes what that
        // screen reads from getRequest.
        val subActivity = createIntent(null, false)
        when (host) {
            "support" -> {
                request = NavigationRequest.CUSTOMER_SUPPORT
                pendingBundle = null
                carShareApplication.startActivity(subActivity)
            }

            "create" -> {
                request = NavigationRequest.HOME
                pendingBundle = null
                carShareApplication.startActivity(subActivity)
            }

            "reservation" -> {
                // Does nothing unless the link carries a non-empty ID. The built stack puts the
                // details screen above the main intent, so going back from details returns to the
                // main intent's screen.
                val id = uri?.getQueryParameter("ID")
                id?.takeIf { it.isNotEmpty() }?.let {
                    request = NavigationRequest.HOME
                    val intents = TaskStackBuilder.create(carShareApplication)
                        .addNextIntent(subActivity)
                        .addNextIntent(ReservationDetailsActivity.createIntent(carShareApplication, it))
                        .intents
                    carShareApplication.startActivities(intents)
                }
            }

            else -> {
                // For example, a query containing res_filters launches with a bundle holding the
                // whole URI string. Any other query, or no query at all, launches with no bundle.
                val filters = uri?.query.orEmpty()
                if (filters.isNotEmpty()) {
                    val bundle =
                        if (filters.contains("res_filters")) Bundle().apply { putString("res_filters", uri.toString()) } else null
                    launchMain(bundle, false)
                } else {
                    launchMain(null, false)
                }
            }
        }
    }

    /**
     * Stores the default so later calls return the same value even if the login state changes.
     */
    fun getRequest(): NavigationRequest =
        request ?: defaultRequest().also { request = it }

    fun getPendingBundle(): Bundle? = pendingBundle

    fun getTabIndex(): Int {
        return tabIndex
    }

    companion object
}
