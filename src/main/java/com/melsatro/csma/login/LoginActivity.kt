/*
 * Hosts the login screen and a navigation drawer, and routes each NavigationRequest either to a
 * fragment in login_container or, for home and reservations, out to another activity. Drawer
 * requests come in through the navigateTo methods, which pass through requestNavigation. Mediator
 * requests come in through onResume. Both paths end in handleNavigationRequest. The
 * navigationRequest field records the last handled request; it is used to drop repeats and to
 * choose what the back button does.
 */
package com.melsatro.csma.login

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.melsatro.csma.BaseActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.analytics.DevAnalytics
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.customersupport.CustomerSupportFragment
import com.melsatro.csma.home.AboutThisAppFragment
import com.melsatro.csma.home.ActionBarCoordinator
import com.melsatro.csma.home.ActionBarCoordinatorHandler
import com.melsatro.csma.home.ActionBarCoordinatorImpl
import com.melsatro.csma.home.CarShareNavigationFragment
import com.melsatro.csma.home.CustomFeedbackFragment
import com.melsatro.csma.home.MainActivity
import com.melsatro.csma.home.report_accident.ReportAccidentFragment
import com.melsatro.csma.messages.MessagesFragment
import com.melsatro.csma.navigation.NavigationMediator
import com.melsatro.csma.navigation.NavigationRequest
import com.melsatro.csma.reservation.maintenance.MaintenanceLicensePlateSearchActivity
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.settings.SettingsFragment
import com.melsatro.csma.utils.exhaustive
import com.melsatro.csma.utils.countrystoreutil.CountryContentType

import java.util.Calendar

import javax.inject.Inject

import unnamed.AppLogger
class LoginActivity : BaseActivity(), NavigationMediator.NavigationRequestListener, ActionBarCoordinatorHandler {
    @Inject lateinit var accountManager: AccountManager
    @Inject lateinit var accountDataStore: AccountDataStore
    @Inject lateinit var programManager: ProgramManager
    @Inject lateinit var carShareApi: CarShareApi
    @Inject lateinit var navigationMediator: NavigationMediator
    @Inject lateinit var ehAnalytics: EHAnalytics
    /**
     * Set in initNavigation only when a support action bar exists, so every use of it is
     * null-safe.
     */
    override var actionBarCoordinator: ActionBarCoordinator? = null
    var carShareNavigationFragment: CarShareNavigationFragment? = null
    @Inject lateinit var carShareApplication2: CarShareApplication
    var cachedFragmentManager: FragmentManager? = null
    var bluetoothManager: BluetoothManager? = null
    /**
     * Holds the last request passed to handleNavigationRequest. It is set even when that call
     * returns early, so requestNavigation ignores a repeat of it.
     */
    var navigationRequest: NavigationRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initNavigation and onResume use the lateinit fields; otherwise those
        // fields throw UninitializedPropertyAccessException.
        CarShareApplication.carShareApplication.appComponent.inject(this@LoginActivity)
        setContentView(R.layout.activity_login)
        bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        setupToolbarWithTitle(false, countryContentStoreUtil.getContentText(CountryContentType.AppName))
        initNavigation()
    }

    fun initNavigation() {
        supportActionBar?.let {
            actionBarCoordinator = ActionBarCoordinatorImpl(it)
        }
        // The drawer fragment comes from the layout inflated above. If it is absent, setUp and
        // every later selected-item update are skipped.
        carShareNavigationFragment = supportFragmentManager.findFragmentById(R.id.navigation_drawer)
            as? CarShareNavigationFragment
        carShareNavigationFragment?.setUp(R.id.navigation_drawer,
            findViewById<View>(R.id.drawer_layout) as DrawerLayout)
        navigationMediator.setListener(this)
        updateActionBarTitle()
    }

    fun updateActionBarTitle() {
        actionBarCoordinator?.clear()
        actionBarCoordinator?.addContribution(this, countryContentStoreUtil.getContentText(CountryContentType.AppName), null)
    }

    override fun onResume() {
        super.onResume()
        ehAnalytics.initialize(this)
        navigationMediator.setListener(this)
        // Acts only on a request that differs from the last handled one, and passes along any
        // bundle the mediator holds. For example, if the mediator holds LOGIN while
        // navigationRequest is null, LOGIN is shown. On a later resume with LOGIN still held,
        // nothing happens.
        if (navigationRequest != navigationMediator.getRequest()) {
            navigationRequest = navigationMediator.getRequest()
            val pendingBundle = navigationMediator.getPendingBundle()
            handleNavigationRequest(navigationRequest, pendingBundle)
        }
    }

    override fun navigateToLogin() {
        requestNavigation(NavigationRequest.LOGIN)
    }

    override fun navigateToMessages() {
        requestNavigation(NavigationRequest.MESSAGES)
    }

    override fun navigateToMyReceipts() {
        requestNavigation(NavigationRequest.MY_RECEIPTS)
    }

    override fun navigateToSettings() {
        requestNavigation(NavigationRequest.SETTINGS)
    }

    override fun navigateToReservations() {
        requestNavigation(NavigationRequest.RESERVATIONS)
    }

    override fun navigateToHome() {
        // The checkout event is logged before navigating. With no program, region or country, the
        // country name is sent as an empty string.
        ehAnalytics.logCheckout(
            programManager.program?.region?.country?.name.orEmpty(),
            accountDataStore.previousLoginAttempt,
            DevAnalytics.describeLastEntry(null, accountDataStore),
            DevAnalytics.describeLastFetch(
                Calendar.getInstance().timeInMillis, accountDataStore))
        requestNavigation(NavigationRequest.HOME)
    }

    override fun navigateToReportAccident() {
        requestNavigation(NavigationRequest.REPORT_ACCIDENT)
    }

    override fun navigateToCustomerSupport() {
        requestNavigation(NavigationRequest.CUSTOMER_SUPPORT)
    }

    override fun navigateToDevTools() {
        requestNavigation(NavigationRequest.DEV_TOOLS)
    }

    private fun requestNavigation(request: NavigationRequest?) {
        // Drops a request equal to the one already handled. For example, picking Settings twice
        // replaces the fragment only once.
        if (request == navigationRequest) {
            return
        }
        handleNavigationRequest(request, null)
    }

    override fun navigateToSendAppFeedback() {
        requestNavigation(NavigationRequest.SEND_APP_FEEDBACK)
    }

    override fun navigateToAboutThisApp() {
        requestNavigation(NavigationRequest.ABOUT_THIS_APP)
    }

    override fun onBackPressed() {
        // Handle the back button press
        if (carShareNavigationFragment != null &&
            carShareNavigationFragment!!.isDrawerOpen()) {
            (findViewById<View>(R.id.drawer_layout) as DrawerLayout).closeDrawers()
        } else if (navigationRequest == NavigationRequest.RESERVATIONS) {
            super.onBackPressed()
        } else {
            navigationMediator.openHome()
        }
    }

    private fun replaceFragment(fragment: Fragment) {
        // The fragment manager is cached on first use and reused for every later transaction.
        if (cachedFragmentManager == null) {
            cachedFragmentManager = supportFragmentManager
        }
        // commit() schedules the replace to run later, and it is only valid before the activity
        // saves its instance state.
        cachedFragmentManager?.beginTransaction()
            ?.replace(R.id.login_container, fragment)
            ?.commit()
    }

    fun showLoginFragment() {
        val fragment = LoginFragment.newInstance()
        replaceFragment(fragment)
    }
    fun handleNavigationRequest(request: NavigationRequest?, destinationData: Bundle?) {
        AppLogger.d(toString() + "->handleNavigationRequest(" + request + ")")

        // Stored before the when, so every branch, including the early returns, leaves this field
        // equal to the request just handled. The home branch is the exception, since it rewrites
        // the field below.
        navigationRequest = request
        // The when is assigned to fragment as an expression, so Kotlin requires every enum value
        // and null to be covered. Branches that return never reach the fragment setup below.
        val fragment = when (navigationRequest) {
            NavigationRequest.LOGIN -> {
                showLoginFragment()
                return
            }
            NavigationRequest.SELECT_PROGRAM -> {
                AppLogger.i("NavigationRequest.SELECT_PROGRAM called")
                return
            }
            NavigationRequest.UNKNOWN_USER_MAINTENANCE -> {
                handleUnknownUserMaintenance()
                return
            }
            NavigationRequest.HOME, NavigationRequest.RESERVATIONS -> {
                // If this check fails, navigationRequest stays HOME or RESERVATIONS while the
                // login fragment is on screen.
                if (programManager.program == null || !accountManager.isLoggedIn) {
                    // Without a program or a logged-in user, fall back to the login screen.
                    showLoginFragment()
                    return
                }
                updateActionBarTitle()
                carShareNavigationFragment?.updateSelectedNavItem(NavigationRequest.RESERVATIONS)
                // HOME is stored as RESERVATIONS, so later duplicate checks and onBackPressed
                // treat both requests alike.
                navigationRequest = NavigationRequest.RESERVATIONS
                // Members whose memberTypeName is "maintenance" go to the licence plate search.
                // Any other or missing type goes to MainActivity. Either way this activity
                // finishes, so back does not return to it.
                if ((accountDataStore.userProfile?.memberTypeName ?: null) == "maintenance") {
                    val intent = MaintenanceLicensePlateSearchActivity.createIntent(
                        CarShareApplication.carShareApplication)
                    startActivity(intent)
                    finish()
                } else {
                    val intent = MainActivity.createIntent(CarShareApplication.carShareApplication)
                    startActivity(intent)
                    finish()
                }
                return
                }
            NavigationRequest.MESSAGES -> {
                MessagesFragment()
            }
            NavigationRequest.CUSTOMER_SUPPORT -> {
                // Without a program, this branch returns before any fragment is built and the
                // current screen stays, while navigationRequest already reads CUSTOMER_SUPPORT.
                if (programManager.program == null) {
                    return
                }
                CustomerSupportFragment()
            }
            NavigationRequest.REPORT_ACCIDENT -> {
                ReportAccidentFragment()
            }
            NavigationRequest.SETTINGS -> {
                SettingsFragment.newInstance()
            }

            NavigationRequest.SEND_APP_FEEDBACK -> {
                CustomFeedbackFragment()
            }

            NavigationRequest.ABOUT_THIS_APP -> {
                AboutThisAppFragment()
            }

            // DEV_TOOLS is recorded as the current request but changes nothing on screen.
            NavigationRequest.DEV_TOOLS -> {
                return
            }

            // Requests this activity does not handle
            NavigationRequest.CHANGE_PASSWORD, NavigationRequest.JAIL_SCREEN,
            NavigationRequest.MEMBER_HANDBOOK, NavigationRequest.MY_RECEIPTS,
            NavigationRequest.UNKNOWN, null -> {
                // These requests, and null, are logged as errors with an IllegalStateException
                // that is built for the log but not thrown.
                val message = "Unknown fragment requested: ${request?.name}"
                AppLogger.e(IllegalStateException(message), message)
                return
            }
        }.exhaustive

        // Of the callers here, only onResume passes a bundle. The bundle becomes the fragment's
        // arguments, and the mediator's copy is cleared so a later resume does not apply it again.
        if (destinationData != null) {
            fragment.arguments = destinationData
            navigationMediator.clearPendingBundle()
        }
        replaceFragment(fragment)
        navigationRequest?.let {
            carShareNavigationFragment?.updateSelectedNavItem(it)
        }
        // Drops the app-name title contribution that updateActionBarTitle added for this activity.
        actionBarCoordinator?.remove(this@LoginActivity)
    }

    /**
     * Keeps the current fragment in place; it only selects the reservations drawer item and resets
     * the title.
     */
    fun handleUnknownUserMaintenance() {
        AppLogger.i("UNKNOWN_USER_MAINTENANCE")
        carShareNavigationFragment?.updateSelectedNavItem(NavigationRequest.RESERVATIONS)
        updateActionBarTitle()
    }

    companion object {
        /**
         * With the default null bundle, the intent carries only the task flags and no extras.
         */
        fun createIntent(context: Context, bundle: Bundle? = null): Intent {
            val intent = Intent(context, LoginActivity::class.java)

            /* Clear all existing activities in our task */
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // A notification in the bundle (why the member was logged out) shows on the login screen.
            if (bundle != null) {
                intent.putExtras(bundle)
            }

            return intent
        }
    }
}
