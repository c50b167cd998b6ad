/*
 * MainActivity hosts the signed-in shell: a toolbar, a navigation drawer fragment and a container
 * whose content fragment is swapped in response to NavigationRequest values. Requests arrive from
 * the NavigationMediator, which is read in onResume and listened to while resumed, or from the
 * navigateTo* methods. handleNavigationRequest maps each request either to a fragment or to
 * launching another activity and finishing this one. currentRequest is the shared state: it
 * filters out repeated requests, drives back-press handling and picks the highlighted drawer item.
 * A ProgramManager listener added in onCreate and removed in onDestroy hides the toolbar and locks
 * the drawer whenever no program is set.
 */
package com.melsatro.csma.home

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.melsatro.csma.BaseActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.data.Program
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.customersupport.CustomerSupportFragment
import com.melsatro.csma.fuelreceipt.FuelReceiptsFragment
import com.melsatro.csma.home.report_accident.ReportAccidentFragment
import com.melsatro.csma.login.LoginActivity
import com.melsatro.csma.messages.MessagesFragment
import com.melsatro.csma.navigation.NavigationMediator
import com.melsatro.csma.navigation.NavigationRequest
import com.melsatro.csma.profile.jailed_user.JailedUserFragment
import com.melsatro.csma.reservation.maintenance.MaintenanceLicensePlateSearchActivity
import com.melsatro.csma.reservation.my_reservation.MyReservationsFragment
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.settings.SettingsFragment
import com.melsatro.csma.utils.countrystoreutil.CountryContentType
import com.melsatro.csma.utils.urlstoreutil.UrlStoreUtil
import javax.inject.Inject
import unnamed.AppLogger
class MainActivity :
    BaseActivity(),
    NavigationMediator.NavigationRequestListener,
    ActionBarCoordinatorHandler {

    companion object {
        /**
         * NEW_TASK plus CLEAR_TASK starts this activity in a fresh task with the existing
         * activities cleared. The caller's bundle is copied first, so its own forceLogin or
         * jailedScreen keys are overwritten by the two flags put after it. onNewIntent reads both
         * flags back.
         */
        fun createIntent(
            context: Context?,
            forceLogin: Boolean = false,
            jailedScreen: Boolean = false,
            bundle: Bundle? = null
        ): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            intent.putExtra("forceLogin", forceLogin)
            intent.putExtra("jailedScreen", jailedScreen)
            return intent
        }
    }

    @Inject internal lateinit var ehAnalytics: EHAnalytics
    @Inject internal lateinit var navigationMediator: NavigationMediator
    @Inject internal lateinit var urlStoreUtil: UrlStoreUtil
    @Inject internal lateinit var accountManager: AccountManager
    @Inject internal lateinit var programManager: ProgramManager
    @Inject internal lateinit var accountDataStore: AccountDataStore

    /**
     * Stays null until onCreate finds a support action bar to wrap.
     */
    override var actionBarCoordinator: ActionBarCoordinator? = null

    private var navigationFragment: CarShareNavigationFragment? = null
    /**
     * Holds the request actually shown, which can differ from the one asked for: HOME is recorded
     * as RESERVATIONS. onResume and navigateTo compare against it to skip duplicates.
     */
    private var currentRequest: NavigationRequest? = null
    private var programListener: ProgramManager.ProgramEventListener? = null

    /**
     * Filled lazily on the first showFragment call.
     */
    private var fragmentManager: FragmentManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        CarShareApplication.carShareApplication.appComponent.inject(this)

        // With no program selected, the toolbar is kept but made invisible until onProgramSet
        // shows it.
        if (programManager.program != null) {
            setupToolbarWithTitle(false, programManager.program?.name)
        } else {
            setupToolbarWithTitle(false, "")
            findToolbar()?.visibility = View.INVISIBLE
        }

        val label = countryContentStoreUtil.getContentText(CountryContentType.AppName)
        val icon = BitmapFactory.decodeResource(resources, R.drawable.ic_launcher)

        // Sets the label, icon and colour used for this task in the recent-apps list.
        setTaskDescription(ActivityManager.TaskDescription(label, icon, resources.getColor(R.color.darkness)))

        supportActionBar?.let { actionBar -> actionBarCoordinator = ActionBarCoordinatorImpl(actionBar) }

        navigationFragment = supportFragmentManager.findFragmentById(R.id.navigation_drawer) as? CarShareNavigationFragment
        navigationFragment?.setUp(
            R.id.navigation_drawer,
            findViewById<View>(R.id.drawer_layout) as? DrawerLayout
        )

        // The drawer stays locked until a program is set, and the listener below unlocks it.
        if (programManager.program == null) {
            navigationFragment?.lockDrawer()
        }

        // This listener is added on every onCreate, including after recreate(), and onDestroy
        // removes it.
        programManager.addListener(object : ProgramManager.ProgramEventListener {
            override fun onProgramCleared() {
                findToolbar()?.visibility = View.INVISIBLE
                // The drawer is opened before it is locked, so it stays open on the anchor and
                // cannot be closed by the user.
                navigationFragment?.openDrawerOnAnchor()
                navigationFragment?.lockDrawer()
            }

            override fun onProgramSet(program: Program) {
                findToolbar()?.visibility = View.VISIBLE
                navigationFragment?.unlockDrawer()
            }

            // On failure nothing changes, and the toolbar and drawer keep their previous state.
            override fun onProgramSetFailed(error: EcsNetworkError) {
            }
        }.also { programListener = it })
    }

    override fun onDestroy() {
        // Pairs with the addListener in onCreate, so a recreate() does not leave a stale listener
        // behind.
        programListener?.let { programManager.removeListener(it) }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val ifJailedScreen = intent.getBooleanExtra("jailedScreen", false)
        val isJailedScreenVisible = isJailedScreen(intent)

        // With no program, a jailedScreen intent that does not find JailedUserFragment in the
        // container goes to reservations. That branch has no program either, so it launches
        // LoginActivity and finishes. It is skipped if currentRequest is already RESERVATIONS.
        if (programManager.program == null && ifJailedScreen && !isJailedScreenVisible) {
            navigateToReservations()
            return
        }

        val forceLogin = intent.getBooleanExtra("forceLogin", false)
        if (forceLogin) {
            // recreate() reruns onCreate, which rebuilds the toolbar, the drawer and the listener
            // from the current program state.
            recreate()
        }
    }

    override fun onResume() {
        super.onResume()
        ehAnalytics.initialize(this)
        navigationMediator.setListener(this)
        // Only a changed request is handled, so returning to the activity does not rebuild the
        // visible fragment. A request made while paused is picked up here.
        if (currentRequest != navigationMediator.getRequest()) {
            currentRequest = navigationMediator.getRequest()
            handleNavigationRequest(currentRequest, navigationMediator.getPendingBundle())
        }
    }

    override fun onPause() {
        super.onPause()
        // While paused, requests are not pushed here. The comparison in onResume catches them
        // later.
        navigationMediator.removeListener(this)
    }

    private fun handleNavigationRequest(request: NavigationRequest?, bundle: Bundle?) {
        checkLocale("$this->handleNavigationRequest($request)")
        // Set before the when so each branch can overwrite it with the screen it really shows. It
        // stays set even for the branches that return early.
        currentRequest = request

        var fragment: Fragment? = null

        when (request) {
            // With a program and a logged-in user, HOME shows the reservations list and records
            // RESERVATIONS, so a back press from it exits through super.onBackPressed.
            NavigationRequest.HOME -> {
                if (programManager.program == null) {
                    startActivity(LoginActivity.createIntent(applicationContext))
                    currentRequest = NavigationRequest.SELECT_PROGRAM
                    finish()
                } else if (!accountManager.isLoggedIn) {
                    startActivity(LoginActivity.createIntent(applicationContext))
                    currentRequest = NavigationRequest.LOGIN
                    finish()
                } else {
                    val existingFragment = supportFragmentManager.findFragmentById(R.id.container)
                    // A MyReservationsFragment already in the container is reused rather than
                    // replaced by a new one.
                    fragment = if (existingFragment != null && existingFragment is MyReservationsFragment) existingFragment else MyReservationsFragment()
                    currentRequest = NavigationRequest.RESERVATIONS
                }
            }

            NavigationRequest.RESERVATIONS -> {
                if (programManager.program == null) {
                    startActivity(LoginActivity.createIntent(applicationContext))
                    currentRequest = NavigationRequest.SELECT_PROGRAM
                    finish()
                } else if (!accountManager.isLoggedIn) {
                    startActivity(LoginActivity.createIntent(applicationContext))
                    currentRequest = NavigationRequest.LOGIN
                    finish()
                } else {
                    val userProfile = accountDataStore.userProfile

                    // A profile whose memberTypeName is "maintenance" ends the activity without
                    // showing any fragment.
                    if (userProfile?.memberTypeName == "maintenance") {
                        // This is a maintenance user, bail
                        finish()
                    } else {
                        val existingFragment = supportFragmentManager.findFragmentById(R.id.container)
                        fragment = if (existingFragment != null && existingFragment is MyReservationsFragment) existingFragment else MyReservationsFragment()
                    }
                }
            }

            // These branches create a new fragment instance on every request.
            NavigationRequest.SETTINGS -> fragment = SettingsFragment.newInstance()
            NavigationRequest.ABOUT_THIS_APP -> fragment = AboutThisAppFragment()
            NavigationRequest.SEND_APP_FEEDBACK -> fragment = CustomFeedbackFragment()
            NavigationRequest.CUSTOMER_SUPPORT -> {
                val ifProfile = programManager.program
                if (ifProfile == null) {
                    startActivity(LoginActivity.createIntent(applicationContext))
                    currentRequest = NavigationRequest.SELECT_PROGRAM
                    finish()
                } else {
                    fragment = CustomerSupportFragment()
                }
            }
            NavigationRequest.REPORT_ACCIDENT -> fragment = ReportAccidentFragment()
            NavigationRequest.MESSAGES -> fragment = MessagesFragment()
            NavigationRequest.MY_RECEIPTS -> fragment = FuelReceiptsFragment()
            // Both requests lead to LoginActivity, and this activity finishes.
            NavigationRequest.LOGIN, NavigationRequest.SELECT_PROGRAM -> {
                startActivity(LoginActivity.createIntent(applicationContext))
                finish()
            }

            NavigationRequest.UNKNOWN_USER_MAINTENANCE ->{
                startActivity(MaintenanceLicensePlateSearchActivity.createIntent(CarShareApplication.carShareApplication))
                finish()
            }

            // DEV_TOOLS shows nothing and skips the drawer update, although currentRequest now
            // holds DEV_TOOLS.
            NavigationRequest.DEV_TOOLS -> return

            else -> {
                // A null or unhandled request is logged with an exception and otherwise ignored,
                // with no fragment change and no drawer update.
                val message = "Unknown fragment requested: " + (request?.name ?: "null")
                AppLogger.e(IllegalStateException(message), message)
                return
            }
        }

        // set any bundle associated with this navigation request
        if (bundle != null) {
            // Arguments are set only if a fragment was chosen, but the mediator's pending bundle
            // is cleared in either case, so it is used at most once.
            fragment?.arguments = bundle
            // since we've used the bundle clear it from the manager
            navigationMediator.clearPendingBundle()
        }

        fragment?.let { showFragment(it) }
        // Highlights the recorded request, so after HOME the drawer marks RESERVATIONS.
        currentRequest?.let { navigationFragment?.updateSelectedNavItem(it) }
    }

    private fun showFragment(fragment: Fragment) {
        if (fragmentManager == null) {
            fragmentManager = supportFragmentManager
        }

        // replace removes whatever fragment is in the container and adds the new one in a single
        // transaction.
        fragmentManager?.run {
            beginTransaction()?.run {
                replace(R.id.container, fragment)?.commit()
            }
        }
    }

    override fun onBackPressed() {
        // A back press while the drawer is open closes the drawer and consumes the event.
        if (navigationFragment != null && navigationFragment?.isDrawerOpen() == true) {
            (findViewById<View>(R.id.drawer_layout) as? DrawerLayout)?.closeDrawers()
            return
        }

        // Reservations is the root screen, so back there takes the default action and leaves the
        // activity.
        if (currentRequest == NavigationRequest.RESERVATIONS) {
            super.onBackPressed()
            return
        }

        if (currentRequest == NavigationRequest.LOGIN) {
            val currentProgram = programManager.program
            // On the login screen with a named program, back clears the program. That fires
            // onProgramCleared, which hides the toolbar and opens and locks the drawer, and the
            // activity stays.
            if (!TextUtils.isEmpty(currentProgram?.name)) {
                programManager.clearProgram()
                return
            } else {
                super.onBackPressed()
                return
            }
        }

        // Back from any other screen asks the mediator for home instead of popping a back stack,
        // since showFragment adds no back-stack entries.
        navigationMediator.openHome()
    }

    /**
     * True only when the intent asks for the jailed screen and JailedUserFragment is already in
     * the container.
     */
    private fun isJailedScreen(intent: Intent): Boolean {
        val sentToJailedScreen = intent.getBooleanExtra("jailedScreen", false)
        if (sentToJailedScreen) {
            val containerFragment = supportFragmentManager.findFragmentById(R.id.container)
            if (containerFragment is JailedUserFragment) {
                return true
            }
        }
        return false
    }

    // region Navigation
    override fun navigateToLogin() = navigateTo(NavigationRequest.LOGIN)

    override fun navigateToReservations() = navigateTo(NavigationRequest.RESERVATIONS)

    override fun navigateToHome() = navigateTo(NavigationRequest.HOME)

    override fun navigateToMessages() = navigateTo(NavigationRequest.MESSAGES)

    override fun navigateToMyReceipts() = navigateTo(NavigationRequest.MY_RECEIPTS)

    override fun navigateToSettings() = navigateTo(NavigationRequest.SETTINGS)

    override fun navigateToAboutThisApp() = navigateTo(NavigationRequest.ABOUT_THIS_APP)

    override fun navigateToSendAppFeedback() = navigateTo(NavigationRequest.SEND_APP_FEEDBACK)

    override fun navigateToCustomerSupport() = navigateTo(NavigationRequest.CUSTOMER_SUPPORT)

    override fun navigateToReportAccident() = navigateTo(NavigationRequest.REPORT_ACCIDENT)

    override fun navigateToDevTools() = navigateTo(NavigationRequest.DEV_TOOLS)

    /**
     * Identity comparison on enum constants works like equality, so asking again for the current
     * screen does nothing. These calls bypass the mediator and pass no bundle.
     */
    private fun navigateTo(request: NavigationRequest?) {
        if (request === currentRequest)
            return
        handleNavigationRequest(request, null)
    }
    // endregion

}
