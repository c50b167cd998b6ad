/*
 * Runs the app's side navigation drawer. It builds the menu rows and shows or hides them by login
 * state and member type. It sends row taps to the matching screens and animates the rows while the
 * drawer slides. The host activity calls setUp with the drawer container, which wires a drawer
 * toggle; its callbacks update the open flag, analytics, the action bar subtitle and the
 * unread-message badge. An account listener added in onStart and removed in onStop keeps
 * visibility and subtitle in step with login, logout and account-type changes. Dependencies are
 * injected in onAttach.
 */
package com.melsatro.csma.home

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.data.AccountType
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.DriverMessageManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.Taggable
import com.melsatro.csma.legal.TermsOfUseUtil
import com.melsatro.csma.navigation.NavigationMediator
import com.melsatro.csma.navigation.NavigationRequest
import com.melsatro.csma.reservation.maintenance.MaintenanceLicensePlateSearchActivity
import com.melsatro.csma.services.survey.QualtricsManager
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.MemberTypeUtils
import com.melsatro.csma.utils.aem_content.AemContentKey
import com.melsatro.csma.utils.aem_content.AemContentManager
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil
import com.melsatro.csma.utils.countrystoreutil.CountryContentType
import com.melsatro.csma.utils.urlstoreutil.UrlStoreUtil
import unnamed.AppLogger
import kotlin.math.abs
import kotlin.math.pow

/**
 * Serves as the click listener for every menu row, so each row's view id is what picks the
 * destination in handleNavigationClick.
 */
class CarShareNavigationFragment : Fragment(), View.OnClickListener,
    Taggable {
    /**
     * These lateinit dependencies are filled by the component injection in onAttach, and reading
     * one before that throws UninitializedPropertyAccessException.
     */
    lateinit var ehAnalytics: EHAnalytics

    lateinit var navigationMediator: NavigationMediator

    lateinit var termsOfUseUtil: TermsOfUseUtil

    lateinit var urlStoreUtil: UrlStoreUtil

    lateinit var applicationDataStore: ApplicationDataStore

    lateinit var programManager: ProgramManager

    lateinit var accountManager: AccountManager

    lateinit var driverMessageManager: DriverMessageManager

    lateinit var carShareApm: CarShareApm

    lateinit var formatUtils: FormatUtils

    lateinit var countryContentStoreUtil: CountryContentStoreUtil

    lateinit var accountDataStore: AccountDataStore

    lateinit var carShareApplication: CarShareApplication

    lateinit var aemContentManager: AemContentManager

    lateinit var qualtricsManager: QualtricsManager

    /**
     * Created once and reused, so onStart adds the same instance again after each onStop removes
     * it.
     */
    private var accountListener: AccountManager.SimpleAccountEventListener? = null

    /**
     * Passed with this fragment to logTagged and logTagClick when the drawer closes and opens.
     */
    override fun tag() = "Navigation Menu"

    private var actionBarCoordinator: ActionBarCoordinator? = null
    private var drawerToggle: EHIActionBarDrawerToggle? = null
    /**
     * Set only by the toggle callbacks in setUp, and it gates updateActionBarSubtitle, which does
     * nothing while this is false.
     */
    private var drawerOpen = false
    private var scrollView : ScrollView? = null
    private var messagesIndicator: TextView? = null
    private var fuelReceiptsView: TextView? = null
    private var drawerLayout: DrawerLayout? = null
    private var rootView : View? = null

    /**
     * Starts from the stored drawer-learned flag in onCreate and becomes true the first time the
     * drawer opens through the toggle or a drag, which also stores the learned flag.
     */
    var needsSessionRefresh = false
    /**
     * The drawer view found by fragmentId in setUp; it is the target for opening, closing and the
     * isDrawerOpen check, and it stays null until setUp runs.
     */
    private var anchorView: View? = null
    private var linkedAccountView : View? = null
    /**
     * Holds the view id of the highlighted row, or -1 for none; it survives recreation through
     * STATE_SELECTED_POSITION.
     */
    private var selectedNavItemId = -1
    /**
     * Marks that the open came from the toggle button or a drag, and onDrawerOpened reads it to
     * decide whether to store the learned flag.
     */
    private var toggleSelected = false

    /**
     * Set when a drag starts while the drawer is closed, and turned into toggleSelected once the
     * drawer finishes opening.
     */
    private var drawerDragged = false

    /**
     * Builds the subtitle member text. A single-account member gets the bare id, or an empty
     * string when there is no id. Otherwise it is the id followed by a business or personal tag
     * chosen by the active account type.
     */
    val activeMemberLabel: String
        get() {
            val mId = accountManager.activeMemberId
            if (accountManager.isSingleAccountMember) {
                return if (mId == null) "" else mId
            }
            val plainTagRes: String =
                if (accountManager.activeAccountType == AccountType.BUSINESS) {
                    getString(R.string.t_plain_paren_business_paren)
                } else {
                    getString(R.string.t_plain_paren_personal_paren)
                }
            return "$mId $plainTagRes"
        }

    fun isDrawerOpen(): Boolean {
        return drawerOpen
    }

    /**
     * Dismisses analytics state first and then logs out; the account listener's onUserLoggedOut
     * then resets the menu to its logged-out rows.
     */
    fun logout() {
        ehAnalytics.logDismissAll()
        accountManager.logout()
    }

    /**
     * Sends a row's view id to its destination. Reservations needs a login and sends a guest to
     * the login screen instead. An unknown id is logged as an error rather than thrown, so an
     * unhandled row does nothing.
     */
    private fun handleNavigationClick(menuItemId: Int) {
        when (menuItemId) {
            R.id.btn_nav_login -> navigationMediator.openLogin()

            R.id.btn_nav_reservations -> if (!accountManager.isLoggedIn) {
                navigationMediator.openLogin()
            } else {
                ehAnalytics.logOffer("Direct")
                navigationMediator.openReservations()
            }

            R.id.btn_nav_logout -> {
                // The maintenance search activity is finished before logging out, so it is not
                // left open under the logged-out flow.
                if (activity is MaintenanceLicensePlateSearchActivity)
                {
                    val activity: Activity = (activity as MaintenanceLicensePlateSearchActivity)
                    activity.finish()
                }
                logout()
            }

            R.id.btn_nav_custSupport -> {
                ehAnalytics.logCheckIn()
                navigationMediator.openCustomerSupport()
            }

            R.id.btn_nav_fuelReceipts -> {
                ehAnalytics.logKeyboardHide()
                navigationMediator.openMyReceipts()
            }

            R.id.btn_nav_messages -> {
                ehAnalytics.logHome()
                navigationMediator.openMessages()
            }

            R.id.btn_nav_reportAccident -> navigationMediator.openReportAccident()

            R.id.btn_nav_feedback -> {
                // Prefer the in-app survey when available, otherwise fall back to the feedback screen.
                val currentContext = context
                // A detached fragment, which has a null context, also falls back to the feedback
                // screen even when the locale is not excluded.
                if (!qualtricsManager.isExcludedLocale() && currentContext != null) {
                    qualtricsManager.openSurveyPage(currentContext)
                } else {
                    navigationMediator.openSendAppFeedback()
                }
            }

            R.id.btn_nav_about_app -> navigationMediator.openAboutThisApp()

            R.id.btn_nav_memberHandbook -> {
                ehAnalytics.logHelp()
                navigationMediator.openMemberHandbook()
            }

            R.id.btn_nav_devTools -> navigationMediator.openDevTools()

            R.id.btn_nav_settings -> navigationMediator.openSettings()

            else -> AppLogger.e(
                IllegalStateException("Unknown Navigation Requested"),
                "Unknown Navigation Requested"
            )
        }
    }

    /**
     * Closes the drawer after navigating; if setUp never ran, anchorView is null and the drawer
     * stays as it is.
     */
    private fun onNavigationItemClicked(menuItemId: Int) {
        handleNavigationClick(menuItemId)
        anchorView?.let { drawerLayout?.closeDrawer(it) }
    }

    override fun onClick(v: View) {
        onNavigationItemClicked(v.id)
    }

    /**
     * First clears the highlight on the previously selected row, then highlights the row mapped
     * from the request. When the request has no entry in NAV_ID_MAP, the old row is cleared but
     * selectedNavItemId keeps its old value. A missing view is logged, not thrown.
     */
    fun updateSelectedNavItem(navigationRequest: NavigationRequest) {
        if (selectedNavItemId != -1) {
            val navigationDrawerItemView = rootView?.findViewById<View?>(selectedNavItemId)
            if (navigationDrawerItemView != null) {
                navigationDrawerItemView.isSelected = false
            } else {
                AppLogger.e(IllegalStateException("Unknown selected view ID."), "Unknown selected view ID.")
            }
        }
        val menuItemId = NAV_ID_MAP.get(navigationRequest)
        if (menuItemId != null) {
            val navigationDrawerItemView = rootView?.findViewById<View?>(menuItemId)
            if (navigationDrawerItemView == null) {
                AppLogger.e(IllegalStateException("Unknown nav item specified for selection."), "Unknown nav item specified for selection.")
            } else {
                navigationDrawerItemView.isSelected = true
                selectedNavItemId = menuItemId
            }
        }
    }

    /**
     * Users of this fragment must call this method to set up the navigation drawer interactions.
     *
     * @param fragmentId   The android:id of this fragment in its activity's layout.
     * @param drawerLayout The DrawerLayout containing this fragment's UI.
     */
    fun setUp(
        fragmentId: Int, drawerLayout: DrawerLayout?
    ) {
        // Looked up in the activity rather than in rootView, because the fragment's container view
        // is what the DrawerLayout opens and closes.
        this.anchorView = activity?.findViewById<View?>(fragmentId)
        this.drawerLayout = drawerLayout

        // set a custom shadow that overlays the main content when the drawer opens
        if (this.drawerLayout != null) {
            this.drawerLayout?.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START)
        }

        // Only these two activity types provide an action bar to configure; for any other host the
        // home and up settings are skipped.
        val actionBar = when (val activity = activity) {
            is MainActivity -> activity.supportActionBar
            is MaintenanceLicensePlateSearchActivity -> activity.supportActionBar
            else -> null
        }

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true)
        }
        val toolbar = activity?.findViewById<Toolbar?>(R.id.toolbar)
        // Holds the menu rows that onDrawerSlide animates one by one by child index.
        val navMenuRowContainer =
            activity?.findViewById<ViewGroup?>(R.id.ll_nav_menu_row_container)
        val currentActivity = activity

        val currentDrawerLayout = this.drawerLayout
        val currentTviewRes = R.string.t_plain_open_navigation_drawer
        val currentTsharedRes = R.string.t_plain_close_navigation_drawer
        val currentCshare = this

        // The host's toolbar and the open/close description strings go to the toggle. Its
        // callbacks reach the fragment through currentCshare and must check isAdded, since drawer
        // events can arrive after the fragment is detached.
        val mDrawerToggle = object : EHIActionBarDrawerToggle(
            currentActivity,
            currentDrawerLayout,
            toolbar,
            currentTviewRes,
            currentTsharedRes
        ) {

            // Previous slide offset; the gap between it and the new offset sets each row's
            // animation duration.
            private var lastSlideOffset = 0f
            // Makes sure the message badge is refreshed once per gesture: the first dragging or
            // settling state after idle refreshes it, and STATE_IDLE re-arms the flag.
            private var pendingInitialRefresh = true

            // Rows further down the menu reveal later as the drawer slides open.
            fun computePercent(position: Float, slideOffset: Float): Float {
                val exponentFactor = (1 + position) * 0.1f
                return if (exponentFactor == 1.0f) {
                    slideOffset * slideOffset
                } else {
                    slideOffset.toDouble().pow((2 * exponentFactor).toDouble()).toFloat()
                }
            }

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                if (!currentCshare.isAdded) {
                    return
                }
                currentCshare.ehAnalytics.logTagged(currentCshare)
                currentCshare.drawerOpen = false
                currentCshare.actionBarCoordinator?.remove(currentCshare)
                // Scrolls the menu back to the top so the next open starts at the first row.
                scrollView?.scrollTo(0, 0);
                currentCshare.activity?.invalidateOptionsMenu()
            }

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                if (!currentCshare.isAdded) {
                    return
                }

                // The toggle may not have been selected, the arrow may have been dragged left to right.
                if (drawerDragged) {
                    toggleSelected = true
                    drawerDragged = false
                }

                // Hides the soft keyboard so it does not cover the opened drawer.
                val inputManager: InputMethodManager? =
                   currentCshare.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as?
                            InputMethodManager
                if (inputManager != null) {
                    inputManager.hideSoftInputFromWindow(
                        drawerView.windowToken,
                        0
                    )
                }
                // Runs at most once per fragment instance, and only for opens caused by the toggle
                // or a drag. It persists the learned flag so later instances start with
                // needsSessionRefresh already true.
                if (!currentCshare.needsSessionRefresh && toggleSelected) {
                    currentCshare.needsSessionRefresh = true
                    currentCshare.applicationDataStore.setNavigationDrawerLearned(true)
                }
                currentCshare.ehAnalytics.logTagClick(currentCshare)
                currentCshare.drawerOpen = true
                // drawerOpen is set just before this call because updateActionBarSubtitle returns
                // early while the drawer is closed.
                updateActionBarSubtitle(currentCshare.accountManager.isLoggedIn)
                currentCshare.activity?.invalidateOptionsMenu()
            }

            // Moves each row between fully off-screen left and in place by its percent. For
            // example, percent 0 gives translationX equal to -width and alpha 0, while percent 1
            // gives 0 and full alpha. The duration is ten times the offset change in milliseconds,
            // so a change of 0.3 gives 3 ms and small steps round down to 0.
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                super.onDrawerSlide(drawerView, slideOffset)
                val numRows = navMenuRowContainer?.childCount?:0
                for (index in 0 until numRows) {
                    val row = navMenuRowContainer?.getChildAt(index)
                    val percent = computePercent(index.toFloat(), slideOffset)
                    if (row != null) {
                        row.animate()
                            .setDuration(abs((slideOffset - lastSlideOffset) * 10).toLong())
                            .translationX(percent * row.width - row.width)
                            .alpha(percent)
                    }
                }
                lastSlideOffset = slideOffset
            }

            override fun onDrawerStateChanged(newState: Int) {
                super.onDrawerStateChanged(newState)
                when (newState) {
                    DrawerLayout.STATE_IDLE -> pendingInitialRefresh = true

                    DrawerLayout.STATE_DRAGGING -> {
                        // Records a drag only when it starts from a closed drawer, so dragging an
                        // already open drawer does not count as the user learning the drawer.
                        if (null != anchorView && null != this@CarShareNavigationFragment.drawerLayout && !this@CarShareNavigationFragment.drawerLayout!!.isDrawerOpen(
                                anchorView!!
                            )
                        ) {
                            drawerDragged = true
                        }

                        if (pendingInitialRefresh) {
                            refreshMessageIndicator()
                        }
                        pendingInitialRefresh = false
                    }

                    DrawerLayout.STATE_SETTLING -> {
                        if (pendingInitialRefresh) {
                            refreshMessageIndicator()
                        }
                        pendingInitialRefresh = false
                    }
                }
            }
        }
        // Posted so that refreshIndicator runs after the drawer layout has been laid out.
        this.drawerLayout?.post { mDrawerToggle.refreshIndicator() }

        this.drawerLayout?.addDrawerListener(mDrawerToggle)

    }

    /**
     * Adds the shared listener to the account manager. Each callback keeps the menu rows, the
     * subtitle and the monitoring user info in step with the account state. An account-type change
     * also reopens the drawer.
     */
    private fun registerAccountListener() {
        if (accountListener == null) {
            accountListener = object : AccountManager.SimpleAccountEventListener() {
                override fun onAccountTypeChanged(
                    oldId: AccountType,
                    newId: AccountType
                ) {
                    updateActionBarSubtitle(true)

                    openDrawerOnAnchor()
                }

                override fun onUserLoggedIn() {
                    updateNavigationVisibility(true)
                    updateActionBarSubtitle(true)
                    carShareApm.setUserInfo(programManager, accountManager)
                }

                override fun onUserLoggedOut() {
                    updateNavigationVisibility(false)
                    updateActionBarSubtitle(false)
                    carShareApm.setUserInfo(programManager, accountManager)
                }
            }
        }
        accountListener?.let { accountManager.addListener(it) }
    }

    /**
     * Injection must finish here, before onCreate reads applicationDataStore.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    /**
     * Only has an effect when drawerToggle holds a toggle.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forward the new configuration the drawer toggle component.
        drawerToggle?.syncState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        needsSessionRefresh = applicationDataStore.isNavigationDrawerLearned()

        if (savedInstanceState != null) {
            // Restores the highlighted row id saved in onSaveInstanceState.
            selectedNavItemId = savedInstanceState.getInt(STATE_SELECTED_POSITION)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The maintenance search activity gets its own menu layout; every row lookup below is
        // null-safe because a layout may not contain every row.
        rootView =
            if ((activity is MaintenanceLicensePlateSearchActivity)) inflater.inflate(R.layout.menu_maintenance_navigation, container, false)
            else inflater.inflate(
                R.layout.fragment_navigation,
                container,
                false
            )

        scrollView = rootView?.findViewById(R.id.scrollView)
        rootView?.findViewById<View?>(R.id.btn_nav_reservations)?.setOnClickListener(this)
        rootView?.findViewById<View?>(R.id.btn_nav_custSupport)?.setOnClickListener(this)

        fuelReceiptsView = rootView?.findViewById<TextView?>(R.id.btn_nav_fuelReceipts)
        fuelReceiptsView?.text = aemContentManager.aemTranslated(AemContentKey.fuel_receipt_hl)
        // Nonmembers never see fuel receipts, and the row gets no click listener for them, so it
        // can't be tapped even if it is shown later.
        if (MemberTypeUtils.isNonmember(accountDataStore.userProfile?.memberTypeName)) {
            fuelReceiptsView?.visibility=View.GONE
        } else {
            fuelReceiptsView?.setOnClickListener(this)
        }

        rootView?.findViewById<View?>(R.id.btn_nav_messages)?.setOnClickListener(this)
        rootView?.findViewById<View?>(R.id.btn_nav_reportAccident)?.setOnClickListener(this)
        rootView?.findViewById<View?>(R.id.btn_nav_feedback)?.setOnClickListener(this)
        rootView?.findViewById<View?>(R.id.btn_nav_about_app)?.setOnClickListener(this)
        rootView?.findViewById<View?>(R.id.btn_nav_settings)?.setOnClickListener(this)
        rootView?.findViewById<TextView?>(R.id.btn_nav_memberHandbook)?.let {
            // Nonmembers get the translated nonmember guide title, and everyone else, including a
            // missing profile, gets the standard string.
            it.text =  when(accountDataStore.userProfile?.memberTypeName) {
                "nonmember" -> aemContentManager.aemTranslated(AemContentKey.member_guide_for_nonmember)
                else -> getText(R.string.t_plain_member_guide)
            }
        }

        // Without brand details or a guide URL the handbook row is hidden and gets no listener.
        // updateNavigationVisibility leaves it hidden in that case too.
        if (programManager.brandDetails == null ||
            TextUtils.isEmpty(programManager.brandDetails!!.memberGuideUrl)
        ) {
            rootView?.findViewById<View?>(R.id.btn_nav_memberHandbook)
                ?.visibility = View.GONE
        } else {
            rootView?.findViewById<View?>(R.id.btn_nav_memberHandbook)
                ?.setOnClickListener(this)
        }
        rootView?.findViewById<View?>(R.id.btn_nav_logout)?.setOnClickListener(this)
        rootView?.findViewById<View?>(R.id.btn_nav_login)?.setOnClickListener(this)

        messagesIndicator = rootView?.findViewById(R.id.tvMessagesIndicator)
        linkedAccountView = rootView?.findViewById(R.id.view_linked_account)


        val hDev = rootView?.findViewById<View?>(R.id.btn_nav_devTools)
        // The developer tools row is always hidden here, and no click listener is set on it.
        hDev?.visibility = View.GONE

        // Sets the rows from the current login state once the views exist; any earlier call from
        // the account listener returned early because rootView was null.
        updateNavigationVisibility(accountManager.isLoggedIn) // Reset based upon accurate state.
        refreshMessageIndicator()
        setHasOptionsMenu(true)
        return rootView
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // When the toggle handles the home button, the open counts as user-driven for the
        // learned-flag check in onDrawerOpened.
        if (drawerToggle?.onOptionsItemSelected(item) == true) {
            toggleSelected = true
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Logs session properties and re-applies visibility and subtitle on every resume, since the
     * login state may have changed while the fragment was in the background.
     */
    override fun onResume() {
        super.onResume()
        trackSessionProperties()

        updateNavigationVisibility(accountManager.isLoggedIn)
        updateActionBarSubtitle(accountManager.isLoggedIn)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_SELECTED_POSITION, selectedNavItemId)
    }

    /**
     * Looks up the action bar coordinator only once; hosts that do not implement
     * ActionBarCoordinatorHandler leave it null, and subtitle and close updates are then skipped.
     */
    override fun onStart() {
        super.onStart()
        registerAccountListener()
        val currentActionBarCoordinator = actionBarCoordinator
        if (currentActionBarCoordinator == null) {
            val currentActivity = activity
            if (currentActivity is ActionBarCoordinatorHandler) {
                actionBarCoordinator = (currentActivity as? ActionBarCoordinatorHandler)
                    ?.actionBarCoordinator
            }
        }
    }

    /**
     * Removes the listener so account events do not update this fragment's views while it is
     * stopped.
     */
    override fun onStop() {
        super.onStop()
        val currentAccountListener = accountListener
        if (currentAccountListener != null) {
            accountManager.removeListener(currentAccountListener)
        }
    }

    /**
     * The switch shows checked for a business account. Toggling it switches the active account,
     * logs the event and returns to the home screen. A new listener replaces the old one each time
     * this runs.
     */
    private fun updateLinkedAccountSwitch() {
        val currentTextView = rootView?.findViewById<SwitchCompat?>(R.id.cb_nav_linked_account)
        val isBusinessAcct = accountManager.activeAccountType == AccountType.BUSINESS
        currentTextView?.isChecked = isBusinessAcct
        currentTextView?.setOnCheckedChangeListener{_, isChecked ->
            if (isChecked) {
                accountManager.useBusinessAccount()
            } else {
                accountManager.usePersonalAccount()
            }

            ehAnalytics.logRetry()
            navigationMediator.openHome()
        }
    }

    private fun trackSessionProperties() {

        // Only non-null values are logged, so a guest session records neither the member id nor,
        // without a named program, the program.
        if (accountManager.defaultMemberId != null) {
            ehAnalytics.logVersion(
                "Member ID",
                accountManager.defaultMemberId!!
            )
        }

        val program = programManager.program
        if (program?.name != null) {
            ehAnalytics.logVersion(
                "Program",
                program.name!!
            )
        }
    }

    /**
     * Counts the unread messages among the non-read-once ones and shows the count on the badge, so
     * three unread show "3". With none, the badge is made INVISIBLE rather than GONE, so it keeps
     * its space in the row.
     */
    private fun refreshMessageIndicator() {
        val messages = driverMessageManager.nonReadOnceMessages
        val unreadCount = when {
            messages.isEmpty() -> 0
            else -> messages.filter { !it.read }.size
        }
        if (unreadCount > 0) {
            messagesIndicator?.visibility = View.VISIBLE
            messagesIndicator?.text = unreadCount.toString()
        } else {
            messagesIndicator?.visibility = View.INVISIBLE
        }
    }

    /**
     * Adds this fragment's title and subtitle to the action bar only while the drawer is open. A
     * guest gets the app-name title with no subtitle; a logged-in user also gets activeMemberLabel
     * as the subtitle.
     */
    private fun updateActionBarSubtitle(isLoggedIn: Boolean) {
        if (!drawerOpen) {
            return
        }
        if (!isLoggedIn) {
            val tagLabel = activity?.getString(
                R.string.t_plain_enterprise_r1,
                countryContentStoreUtil.getContentText(CountryContentType.AppName)
            )
            actionBarCoordinator?.addContribution(this, tagLabel ?: "", null)
        } else {
            val tagLabel = activity?.getString(
                R.string.t_plain_enterprise_r1,
                countryContentStoreUtil.getContentText(CountryContentType.AppName)
            )
            actionBarCoordinator?.addContribution(
                this,
                tagLabel ?: "",
                activeMemberLabel
            )
        }
    }

    private fun updateNavigationVisibility(isLoggedIn: Boolean) {
        // Returns when called before onCreateView, for example from an account event, since no
        // rows exist yet.
        rootView?: return
        val messagesVisibility: Int
        val fuelReceiptsVisibility: Int
        val memberHandbookVis : Int
        val logoutVis : Int
        val loginVis : Int

        if (isLoggedIn) {
            messagesVisibility = View.VISIBLE
            fuelReceiptsVisibility = View.VISIBLE
            memberHandbookVis = View.VISIBLE
            logoutVis = View.VISIBLE
            loginVis = View.GONE
        } else {
            messagesVisibility = View.GONE
            fuelReceiptsVisibility = View.GONE
            memberHandbookVis = View.GONE
            logoutVis = View.GONE
            loginVis = View.VISIBLE
        }

        rootView?.findViewById<View?>(R.id.btn_nav_messages)?.visibility = messagesVisibility

          // Nonmember status overrides login state, so fuel receipts stay hidden even when logged
          // in.
          if (MemberTypeUtils.isNonmember(accountDataStore.userProfile?.memberTypeName)) {
            rootView?.findViewById<View?>(R.id.btn_nav_fuelReceipts)?.visibility = View.GONE
        } else {
            rootView?.findViewById<View?>(R.id.btn_nav_fuelReceipts)?.visibility =
                fuelReceiptsVisibility
        }

        // The handbook row is touched only when a guide URL exists, so it stays hidden without one
        // whatever the login state.
        if (!(programManager.brandDetails == null ||
            TextUtils.isEmpty(programManager.brandDetails?.memberGuideUrl))) {
            rootView?.findViewById<View?>(R.id.btn_nav_memberHandbook)?.visibility = memberHandbookVis
            rootView?.findViewById<View?>(R.id.btn_nav_memberHandbook)?.setOnClickListener(this)
        }
        rootView?.findViewById<View?>(R.id.btn_nav_logout)?.visibility = logoutVis
        rootView?.findViewById<View?>(R.id.btn_nav_login)?.visibility = loginVis

        // The linked-account switch appears only for a logged-in member with more than one
        // account, and only then is it synced to the active account type.
        if (!isLoggedIn || accountManager.isSingleAccountMember) {
            linkedAccountView?.visibility = View.GONE
        } else {
            linkedAccountView?.visibility = View.VISIBLE
            updateLinkedAccountSwitch()
        }
    }

    /**
     * Posted to the anchor view so the drawer opens after pending layout work; it does nothing
     * before setUp has supplied a drawer and anchor.
     */
    fun openDrawerOnAnchor() {
        if (drawerLayout == null) {
            return
        }

        val view = anchorView
        if (view != null) {
            view.post {
                drawerLayout?.openDrawer(view)
            }
        }
    }

    /**
     * Locks the drawer closed so swipes cannot open it; without setUp it only logs a warning.
     */
    fun lockDrawer() {
        if (drawerLayout != null) {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }else{
            AppLogger.w(IllegalStateException(), "Navigation drawer is null.")
        }
    }

    /**
     * Lets the drawer open again by swipe after lockDrawer; without setUp it only logs a warning.
     */
    fun unlockDrawer() {
        if (drawerLayout != null) {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }else{
            AppLogger.w(IllegalStateException(), "Navigation drawer is null.")
        }
    }

    companion object {
        /**
         * Bundle key for the highlighted row id kept across recreation.
         */
        private const val STATE_SELECTED_POSITION = "selected_navigation_drawer_position"

        /**
         * Maps a navigation request to the row highlighted by updateSelectedNavItem; requests not
         * listed here highlight nothing.
         */
        private val NAV_ID_MAP = mapOf(
            NavigationRequest.LOGIN to R.id.btn_nav_login,
            NavigationRequest.RESERVATIONS to R.id.btn_nav_reservations,
            NavigationRequest.MY_RECEIPTS to R.id.btn_nav_fuelReceipts,
            NavigationRequest.MESSAGES to R.id.btn_nav_messages,
            NavigationRequest.CUSTOMER_SUPPORT to R.id.btn_nav_custSupport,
            NavigationRequest.REPORT_ACCIDENT to R.id.btn_nav_reportAccident,
            NavigationRequest.MEMBER_HANDBOOK to R.id.btn_nav_memberHandbook,
            NavigationRequest.SEND_APP_FEEDBACK to R.id.btn_nav_feedback,
            NavigationRequest.ABOUT_THIS_APP to R.id.btn_nav_about_app,
            NavigationRequest.DEV_TOOLS to R.id.btn_nav_devTools,
        )
    }
}
