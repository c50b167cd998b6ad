/*
 * Looks up a maintenance reservation by licence plate and shows it as a single card in a
 * pull-to-refresh list. Before opening the vehicle connection screen, it takes the user through
 * permissions, location settings and Bluetooth. onMaintenanceAction writes each found reservation
 * into maintenanceReservationDataStore. The card, the minute timer, the details tap, the debug
 * text and both connection entry points read the reservation back from that store rather than from
 * a field. startVehicleConnection records the trip mode in pendingTripStart before any of the four
 * result launchers can run, and their callbacks read it later to choose the connecting or
 * unable-to-connect screen. Drawer navigation arrives through handleNavigationRequest, which
 * either redraws the card, swaps a fragment into the same container, or sends the user to login.
 */
package com.melsatro.csma.reservation.maintenance

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.Fragment
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatro.csma.BaseActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore
import com.melsatro.csma.aaa_needs_organized.utils.UserNotifications
import com.melsatro.csma.aaa_needs_organized.utils.toast.ToastManager
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.ble_android.EnableBluetoothContract
import com.melsatro.csma.customersupport.CustomerSupportFragment
import com.melsatro.csma.home.AboutThisAppFragment
import com.melsatro.csma.home.ActionBarCoordinator
import com.melsatro.csma.home.ActionBarCoordinatorHandler
import com.melsatro.csma.home.ActionBarCoordinatorImpl
import com.melsatro.csma.home.CarShareNavigationFragment
import com.melsatro.csma.home.CustomFeedbackFragment
import com.melsatro.csma.home.report_accident.ReportAccidentFragment
import com.melsatro.csma.login.LoginActivity
import com.melsatro.csma.login.OnboardingPromptJustificationActivity
import com.melsatro.csma.messages.MessagesFragment
import com.melsatro.csma.navigation.NavigationMediator
import com.melsatro.csma.navigation.NavigationRequest
import com.melsatro.csma.reservation.ReservationDebug
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.reservation.buildReservationDebugInfo
import com.melsatro.csma.reservation.details.ReservationDetailsActivity
import com.melsatro.csma.reservation.maintenance.persistence.MaintenanceReservationDataStore
import com.melsatro.csma.reservation.my_reservation.CsmaSwipeRefreshLayout
import com.melsatro.csma.reservation.my_reservation.SpacingItemDecoration
import com.melsatro.csma.reservation.my_reservation.current_reservation.ReservationView
import com.melsatro.csma.reservation.my_reservation.current_reservation.showAemDialogWithTitleRes
import com.melsatro.csma.reservation.my_reservation.deferred_api.DeferredRetryApiCall
import com.melsatro.csma.reservation.my_reservation.deferred_api.SoftStatusTimer
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.ClientConfigurationResponse
import com.melsatro.csma.services.data.msi.models.MaintenanceReservationResponse
import com.melsatro.csma.services.data.msi.models.MessageModelListResponse
import com.melsatro.csma.services.data.msi.models.ReservationModel
import com.melsatro.csma.services.data.msi.models.VehicleTechnologyType
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.settings.SettingsFragment
import com.melsatro.csma.utils.AppUtils
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.LanguageManager
import com.melsatro.csma.utils.aem_content.AemContentManager
import com.melsatro.csma.utils.countrystoreutil.CountryContentType
import com.melsatro.csma.utils.exhaustive
import com.melsatro.csma.utils.hasBluetoothPermissions
import com.melsatro.csma.utils.hasFineLocationPermission
import com.melsatro.csma.utils.localizers.DateTimeLocalizer
import com.melsatro.csma.utils.progress_view.ProgressSpinner
import com.melsatro.csma.utils.progress_view.ProgressViewFactory
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import javax.inject.Inject
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.AppLogger
/**
 * Screen that looks up a maintenance reservation by licence plate and starts the vehicle
 * connection flow. It keeps the found reservation in
 * maintenanceReservationDataStore.getCachedReservation(), and every screen action reads it from there,
 * so clearing that field empties the card and disables unlock and end-trip.
 */
class MaintenanceLicensePlateSearchActivity :
    BaseActivity(),
    NavigationMediator.NavigationRequestListener,
    ReservationView,
    ReservationDebug,
    ActionBarCoordinatorHandler {

    /**
     * Holds only the most recently created spinner: showProgressSpinner overwrites it, and
     * dismissProgress dismisses that one.
     */
    private var progressSpinner: ProgressSpinner? = null
    /**
     * Card layout handed in through setCurrentUpcomingReservationViewLayout;
     * setupUpcomingReservationView measures it and wires its header tap.
     */
    private var upcomingReservationView: View? = null
    /**
     * Created lazily on the first setupUpcomingReservationView call and reused after that.
     */
    private var reservationClickListener: MaintenanceReservationListClickListenerImpl? = null
    /**
     * Built in setupViews around recyclerView; refreshReservationCard places it into
     * maintenance_container, and its pull gesture calls refreshByPlate.
     */
    private var swipeRefreshLayout: CsmaSwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Created once by refreshReservationCard; until then every ?. call on it does nothing.
     */
    private var reservationListAdapter: MaintenanceReservationListAdapter? = null
    @Inject
    lateinit var carShareApplication: CarShareApplication
    @Inject
    lateinit var aemContentManager: AemContentManager
    @Inject
    lateinit var programManager: ProgramManager
    @Inject
    lateinit var ehAnalytics: EHAnalytics
    @Inject
    lateinit var navigationMediator: NavigationMediator
    @Inject
    lateinit var carShareApi: CarShareApi
    @Inject
    lateinit var formatUtils: FormatUtils
    @Inject
    lateinit var dateTimeLocalizer: DateTimeLocalizer
    @Inject
    lateinit var reservationManager: ReservationManager
    @Inject
    lateinit var accountManager: AccountManager
    @Inject
    lateinit var accountDataStore: AccountDataStore
    @Inject
    lateinit var applicationDataStore: ApplicationDataStore
    @Inject
    lateinit var carShareApm: CarShareApm
    @Inject
    lateinit var languageManager: LanguageManager
    @Inject
    lateinit var deferredRetryApiCall: DeferredRetryApiCall
    @Inject
    lateinit var maintenanceReservationDataStore: MaintenanceReservationDataStore
    @Inject
    lateinit var softStatusTimer: SoftStatusTimer




    /**
     * Set only when the activity has a support action bar; otherwise it stays null and every title
     * update is skipped.
     */
    override var actionBarCoordinator: ActionBarCoordinator? = null
    /**
     * Drawer fragment found by id in setupViews; its selected item is kept in step with
     * currentRequest.
     */
    private var navigationFragment: CarShareNavigationFragment? = null

    /**
     * Last navigation request handled; navigateTo compares against it to ignore taps on the
     * current page, and onResume compares it with the mediator's request.
     */
    private var currentRequest: NavigationRequest? = null

    /**
     * Set to supportFragmentManager on the first showFragment call.
     */
    private var fragmentManager: FragmentManager? = null


    private var pendingPlate: String? = null
    /**
     * Obtained in onCreate; when it or its adapter is null, the launcher callbacks fall through to
     * the unable-to-connect screen.
     */
    private var bluetoothManager: BluetoothManager? = null
    /**
     * Trip mode for the pending connection: true for lock-and-end, false for unlock-and-drive. It
     * is set in startVehicleConnection and read by the launcher callbacks, which run after other
     * screens return and so cannot receive the mode as an argument.
     */
    private var pendingTripStart: Boolean = false
    /**
     * Limits the onboarding prompt to once per activity instance, even though
     * refreshReservationCard runs on every resume.
     */
    private var onboardingShown = false

    // 0 = never refreshed this lifetime
    private var lastRefreshTime = 0


    /**
     * Main-thread handler created at the end of setupViews; onResume posts updateTextTask on it
     * and onPause removes it.
     */
    private var mainHandler: Handler? = null
    /**
     * Posted in onResume with no delay, so the first tick runs right away and each later one
     * reschedules itself; onPause removes it, so no tick runs while paused.
     */
    private val updateTextTask = object : Runnable {
        override fun run() {
            onRefreshTimerTick()
            // repeats every minute while the activity is resumed
            mainHandler?.postDelayed(this, 60000L)
        }
    }

    companion object {

        /**
         * NEW_TASK together with CLEAR_TASK clears the existing task, so this screen becomes the
         * root of a fresh task.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, MaintenanceLicensePlateSearchActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }


    /**
     * Must run after injection, because refreshReservationCard and the navigation set-up read
     * injected fields.
     */
    private fun setupViews() {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBarCoordinator = ActionBarCoordinatorImpl(actionBar)
        }

        // The safe cast yields null when the fragment is absent or of another type; every later
        // use goes through ?. so drawer features then do nothing.
        navigationFragment =
            supportFragmentManager.findFragmentById(R.id.navigation_drawer) as? CarShareNavigationFragment

        navigationFragment?.setUp(
            R.id.navigation_drawer,
            findViewById(R.id.drawer_layout)
        )

        navigationMediator.setListener(this@MaintenanceLicensePlateSearchActivity)

        updateActionBarTitle()

        // The list is built in code rather than inflated; its only parent is swipeRefreshLayout.
        recyclerView = RecyclerView(this).apply {
            setBackgroundColor(resources.getColor(R.color.csma_palette_greyscale_5, theme))
        }
        recyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val spacing = resources.getDimensionPixelOffset(R.dimen.vertical_card_spacing)
        // The same spacing value is passed for all three SpacingItemDecoration arguments.
        recyclerView?.addItemDecoration(SpacingItemDecoration(spacing, spacing, spacing))

        swipeRefreshLayout = CsmaSwipeRefreshLayout(this).apply {
            setColorSchemeColors(resources.getColor(R.color.snap_pea, theme))
        }
        swipeRefreshLayout?.setOnRefreshListener { refreshByPlate() }
        swipeRefreshLayout?.addView(recyclerView)

        // The lines above must come first, since this attaches the adapter to recyclerView and
        // adds swipeRefreshLayout to the container.
        refreshReservationCard()

        // Created before onResume first posts to it, since onCreate always precedes onResume.
        mainHandler = Handler(Looper.getMainLooper())
    }

    /**
     * False when bluetoothManager or its adapter is null, as well as when the adapter is off.
     */
    fun isBluetoothOn(): Boolean =
        bluetoothManager?.adapter?.isEnabled == true

    /**
     * Checks only the GPS provider; false when the location service cannot be cast.
     */
    fun isGpsEnabled(): Boolean {
        val manager =
            getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        return manager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
    }


    /**
     * Repeatable view set-up shared by setupViews, showCachedReservation and onUnknownUser. It
     * creates the adapter on first use, clears it once per reservationManager dirty flag, and
     * remounts the list in maintenance_container. Remounting removes any views already in the
     * container, including a fragment's view put there by showFragment.
     */
    fun refreshReservationCard() {
        var adapter = reservationListAdapter
        if (adapter == null) {
            adapter = MaintenanceReservationListAdapter(
                this,
                dateTimeLocalizer,
                reservationManager,
                ehAnalytics,
                this,
                aemContentManager,
                accountManager,
                navigationMediator,
                accountDataStore,
                maintenanceReservationDataStore,
            )
            reservationListAdapter = adapter
            recyclerView?.adapter = adapter
        }

        // The dirty flag is consumed here: clearDirty right after clear means a second call leaves
        // the adapter's content alone until the flag is set again.
        if (reservationManager.isDirty()) {
            adapter.clear()
            reservationManager.clearDirty()
        }

        val container = findViewById<FrameLayout>(R.id.maintenance_container)
        // swipeRefreshLayout is one reused instance; removing all children first detaches it, so
        // addView does not throw for a view that already has a parent.
        container.removeAllViews()
        container.addView(swipeRefreshLayout)

       // Runs on every card refresh; the onboardingShown flag keeps it to one prompt.
       showOnboardingIfNeeded()
   }

    /**
     * End-trip entry point. It returns silently without a cached reservation, and logs and reports
     * to carShareApm when the reservation has no id. Only cloudboxx vehicles continue into
     * startVehicleConnection with isLockAndEnd true; any other technology type, including null,
     * gets the generic error toast.
     */
    override fun lockAndEndTrip( licensePlate : String?){
        val cached = maintenanceReservationDataStore.getCachedReservation() ?: return
        if (cached.reservation?.id == null) {
            AppLogger.e("Maintenance: Error - unlockAndDriveTrip reservationLocal is null ")
            carShareApm.recordException(Exception("maintenance reservationLocal is null - cannot Lock and End Trip"))
            return
        }
        pendingPlate = licensePlate
          // The status is logged before the technology check, so it is recorded even when the
          // toast path follows.
          ehAnalytics.logReservationStatusChange(reservationManager.getReservationState(cached.reservation))

        if (cached.reservation.vehicleStack?.vehicleDetails?.technologyType == VehicleTechnologyType.cloudboxx) {
            startVehicleConnection(cached, true) // End Trip
        } else {
            UserNotifications.showActivityToast(
                this,
                getString(R.string.t_plain_unexpected_error)
            )
        }


    }
    /**
     * Unlock-and-drive entry point. With willShowAlert true it starts the connection in drive mode
     * for cloudboxx vehicles and shows the error toast for any other type. With false it shows the
     * unlock-and-drive content dialog instead of connecting. Both branches require a cached
     * reservation.
     */
    override fun showMessage( willShowAlert :Boolean, title : String?){
        val cached =  maintenanceReservationDataStore.getCachedReservation()

        if (cached == null) {
            AppLogger.e("Maintenance: Error - unlockAndDriveTrip reservationLocal is null ")
            return
        }

        if (willShowAlert) {
            if (cached.reservation?.vehicleStack?.vehicleDetails?.technologyType == VehicleTechnologyType.cloudboxx) {
                startVehicleConnection(cached, false)
            } else {
                UserNotifications.showActivityToast(
                    this,
                    getString(R.string.t_plain_unexpected_error)
                )
            }
        } else {
            ehAnalytics.logAppLaunch()

            // The content key is "unlock_and_drive" passed through withNonMemberSuffix, together
            // with whether the profile's member type counts as non-member; a null profile passes a
            // null member type name.
            showAemDialogWithTitleRes(
                aemContentManager.withNonMemberSuffix(
                    com.melsatro.csma.utils.MemberTypeUtils.isNonmember(
                        accountDataStore.userProfile?.memberTypeName
                    ),
                    "unlock_and_drive"
                ),
                R.string.t_plain_unlock_amp_drive,
                this,
                accountManager
            )
        }
    }


    /**
     * Launchers are registered in property initialisers, so registration happens during
     * construction, before the activity is started, as registerForActivityResult requires. This
     * one opens the connecting screen with isLockAndEnd true on grant; a denial passes
     * pendingTripStart to the unable-to-connect screen.
     */
    private val unlockPermissionLauncher = registerForActivityResult(
        MaintenancePermissionJustificationActivity.Companion.MaintenancePermissionJustificationActivityContract()
    ) { granted ->
        if (granted) {
            startActivity(
                MaintenanceConnectingToVehicleActivity.createIntent(this, isLockAndEnd = true)
            )
        } else {
            startActivity(
                MaintenanceUnableToConnectActivity.createIntent(this, pendingTripStart)
            )
        }
    }

    /**
     * Same contract as the launcher above, but a grant opens the connecting screen with
     * isLockAndEnd false.
     */
    private val drivePermissionLauncher = registerForActivityResult(
        MaintenancePermissionJustificationActivity.Companion.MaintenancePermissionJustificationActivityContract()
    ) { granted ->
        if (granted) {
            startActivity(
                MaintenanceConnectingToVehicleActivity.createIntent(this, isLockAndEnd = false)
            )
        } else {
            startActivity(
                MaintenanceUnableToConnectActivity.createIntent(this, pendingTripStart)
            )
        }
    }

    /**
     * Receives the result of the system dialog that asks to turn location on. The callback refers
     * to bluetoothEnableLauncher, declared below; this works because the lambda only runs after
     * construction has initialised every launcher.
     */
    private val locationResolutionLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            AppLogger.d("User accepted to turn on location")
            // Three-way branch on a nullable Boolean: true connects, false asks to enable
            // Bluetooth, and null (no manager or adapter) goes to the unable-to-connect screen,
            // all with the mode saved in pendingTripStart.
            when (bluetoothManager?.adapter?.isEnabled) {
                true -> startActivity(
                    MaintenanceConnectingToVehicleActivity.createIntent(
                        this,
                        isLockAndEnd = pendingTripStart
                    )
                )
                false -> bluetoothEnableLauncher.launch(Unit)
                else -> startActivity(
                    MaintenanceUnableToConnectActivity.createIntent(
                        this,
                        pendingTripStart
                    )
                )
            }
        } else { //user clicked No
            AppLogger.d("Maintenance: User did not accept to turn on location. Goto Error Screen")
            startActivity(
                MaintenanceUnableToConnectActivity.createIntent(
                    this,
                    pendingTripStart
                )
            )
        }
    }

    /**
     * The contract's result value is ignored and the adapter state is read again, so the outcome
     * depends only on whether Bluetooth ended up enabled; a missing adapter counts as not enabled.
     */
    private val bluetoothEnableLauncher = registerForActivityResult(
        EnableBluetoothContract()
    ) {
        if (bluetoothManager?.adapter?.isEnabled == true) {
            startActivity(
                MaintenanceConnectingToVehicleActivity.createIntent(
                    this,
                    isLockAndEnd = pendingTripStart
                )
            )
        } else {
            startActivity(
                MaintenanceUnableToConnectActivity.createIntent(
                    this,
                    pendingTripStart
                )
            )
        }
    }


    /**
     * Pull-to-refresh handler. The plate comes from the cached reservation, so a refresh is
     * possible only after a search has stored one; with no plate it just stops the spinner. It
     * passes isRefresh false, so a failed refresh keeps the current card and shows a toast.
     */
    fun refreshByPlate(){
        val cached = maintenanceReservationDataStore.getCachedReservation()
        val plate = cached?.reservation?.vehicleStack?.vehicleDetails?.plate ?: ""
        if (plate.isEmpty()) {
            swipeRefreshLayout?.isRefreshing = false
        } else {
            onMaintenanceAction(plate, false)
        }
    }

    /**
     * Runs a plate lookup. With isRefresh true it shows a spinner and clears the cache first, and
     * on failure shows the error on the card. With false the cache changes only on a successful
     * match. Example: isRefresh true with a response that has no reservation leaves the cache
     * null, so a later refreshByPlate finds no plate and only stops the spinner.
     */
    override fun onMaintenanceAction(licensePlate: String, isRefresh: Boolean) {
        if (isRefresh) {
            showProgressSpinner()
            clearReservationState()
        }
        // logged-out users can only look up an in-progress maintenance reservation
        val plateSearchServiceCall =
            if (accountManager.isLoggedIn) {
                // Bound function references let the single call below serve both endpoints; both
                // take the plate and the same callback type.
                carShareApi::getReservationByLicensePlate
            } else {
                carShareApi::getInProgressMaintenanceReservationByLicensePlate
            }
        // The lookup runs inside the block passed to deferredRetryApiCall.retryAllFailedRequests
        // rather than being called directly.
        deferredRetryApiCall.retryAllFailedRequests {
            plateSearchServiceCall(
                licensePlate,
                object : EcsNetworkCallback<MaintenanceReservationResponse>() {
                    override fun success(response: MaintenanceReservationResponse?) {
                        // lastRefreshTime is updated on every success, found or not, which
                        // restarts the 900 s window checked in onRefreshTimerTick.
                        swipeRefreshLayout?.isRefreshing = false
                        lastRefreshTime = com.melsatro.csma.utils.DateTimeUtils.currentEpochSeconds()
                        // Both the response and its reservation must be non-null; a response
                        // without a reservation counts as no match and is only logged to
                        // analytics.
                        if (response != null && response.reservation != null) {
                            reservationListAdapter?.showReservation(response.reservation)

                                ehAnalytics.logUserAction(
                                    true,
                                    response.reservation.tripProgressStatus,
                                    programManager.program?.region?.country?.id,
                                    accountManager.isLoggedIn
                                )

                            // The whole response is cached, not just the reservation, because
                            // startVehicleConnection later reads its bluetoothToken.
                            maintenanceReservationDataStore.saveCachedReservation(response)
                            AppLogger.d("Found reservation: " + response.reservation.id)
                        } else {
                            ehAnalytics.logUserAction(
                                false,
                                null,
                                programManager.program
                                    ?.region
                                    ?.country
                                    ?.id
                                    ,
                                accountManager.isLoggedIn
                            )
                        }

                        // Runs on both the found and the not-found paths.
                        softStatusTimer.updateTimer()
                        dismissProgress()
                    }


                    override fun failure(error: EcsNetworkError) {
                        // With isRefresh true the error goes onto the card and the cache is
                        // cleared again; with false the card stays as it was and only a toast
                        // appears.
                        if (isRefresh) {
                            reservationListAdapter?.showError(error)
                            lastRefreshTime = com.melsatro.csma.utils.DateTimeUtils.currentEpochSeconds()
                            // Only the first error entry is logged; an empty list logs null.
                            val errorModel = error.errors
                                .firstOrNull()
                            AppLogger.d(errorModel?.errorMessage)

                            ehAnalytics.logUserAction(
                                false,
                                null,
                                programManager.program
                                    ?.region
                                    ?.country
                                    ?.id,
                                accountManager.isLoggedIn
                            )

                            clearReservationState()
                        } else {
                            ToastManager.create(
                                this@MaintenanceLicensePlateSearchActivity
                            )
                                .showErrorResource(R.string.t_plain_unable_to_refresh, Toast.LENGTH_LONG)
                        }
                        // Progress and the pull spinner are stopped on both failure branches.
                        dismissProgress()
                        swipeRefreshLayout?.isRefreshing = false
                    }
                }
            )
        }
    }

    /**
     * Runs once a minute while resumed. For a logged-out user it drops the cache once 900 s have
     * passed since lastRefreshTime, then restarts the window. Example: a refresh at 10 000 s and a
     * tick at 10 900 s give 900, so the card is cleared. While lastRefreshTime is still 0, the
     * first tick already qualifies, since current epoch seconds far exceed 900. It then reshows
     * whatever is still cached.
     */
    private fun onRefreshTimerTick() {
        val now =  com.melsatro.csma.utils.DateTimeUtils.currentEpochSeconds()
        // a logged-out user's cached reservation is dropped 900 s after the last refresh
        if (!accountManager.isLoggedIn && now - lastRefreshTime >= 900) {
            clearReservationState()
            reservationListAdapter?.clear()
            lastRefreshTime = now
        }

        val cached = maintenanceReservationDataStore.getCachedReservation()
        if (cached?.reservation == null) {
            AppLogger.d("refreshTimer - reservation is null")
            return
        }
        reservationListAdapter?.showReservation(cached.reservation)
    }



    /**
     * Single place that drops the cached reservation; every action that reads the cache treats the
     * reservation as gone afterwards.
     */
    private fun clearReservationState() {
        maintenanceReservationDataStore.saveCachedReservation(null)
    }


    private fun dismissProgress() {
        progressSpinner?.dismiss()
    }

    /**
     * Makes the back card as tall as the front card view. measure(0, 0) passes the MeasureSpec
     * value 0, which is UNSPECIFIED, so the view reports its natural height; with no view the
     * height becomes 0.
     */
    fun setupUpcomingReservationView() {

        var layoutParams: ViewGroup.LayoutParams? = null

        val backCardLayout =
            upcomingReservationView?.findViewById<ViewGroup>(R.id.card_back)
        if (reservationClickListener == null) {
            reservationClickListener =
                MaintenanceReservationListClickListenerImpl()
        }

        upcomingReservationView
            ?.findViewById<LinearLayout>(R.id.llHeaderSection)
            ?.setOnClickListener {
                // The reservation is read from the cache at tap time rather than captured here, so
                // a later search or clear changes what the tap opens; with nothing cached the tap
                // does nothing.
                val cached = maintenanceReservationDataStore.getCachedReservation()
                if (cached?.reservation != null) {
                    reservationClickListener?.onDetailsClicked(cached.reservation)
                }
            }


        upcomingReservationView?.measure(0, 0)

        layoutParams = backCardLayout?.layoutParams

        layoutParams?.height = upcomingReservationView?.measuredHeight ?: 0


        backCardLayout?.layoutParams = layoutParams
    }




    /**
     * Opens the details screen for a reservation. Logged-in users get its messages fetched first
     * behind a spinner; logged-out users go straight to details with an empty message list and no
     * network call.
     */
    inner class MaintenanceReservationListClickListenerImpl  {
          fun onDetailsClicked( reservation: ReservationModel?) {
              if (reservation == null) {
                  AppLogger.w(
                      "null reservation when details tapped on reservation card"
                  )
                  return
              }
              if (accountManager.isLoggedIn) {
                  showProgressSpinner()
                  carShareApi.getReservationMessages(
                      reservation.id,
                      object : EcsNetworkCallback<MessageModelListResponse?>() {
                          override fun success(response: MessageModelListResponse?) {
                              // The spinner is dismissed before the cancellation check, so it
                              // never stays on screen.
                              dismissProgress()
                              if (isCancelled) return
                              // A null response or a missing list becomes an empty list, so
                              // details always opens after a success.
                              val list = response?.messages ?: emptyList()
                              startActivity(
                                  ReservationDetailsActivity.createIntent(
                                      this@MaintenanceLicensePlateSearchActivity,
                                      reservation, list
                                  )
                              )

                              // Logged only on success, after the details screen has been started.
                              ehAnalytics.logReservationChange(
                                  reservation,
                                  reservationManager.getReservationState(reservation)
                              )
                          }

                          override fun failure(error: EcsNetworkError) {
                              dismissProgress()
                              if (isCancelled) return
                              AppUtils.showNetworkError(
                                  this@MaintenanceLicensePlateSearchActivity,
                                  error
                              )
                          }
                      }
                  )
              } else {
                  startActivity(
                      ReservationDetailsActivity.createIntent(
                          this@MaintenanceLicensePlateSearchActivity,
                          reservation, emptyList()
                      )
                  )
              }
          }


    }


    override fun onModifyReservationClicked(
        isCheckInEnabled: Boolean,
        reservation: ReservationModel?
    ) {
        AppLogger.d("Not implemented att in a maintenance reservation")
    }

    /**
     * Each new view replaces the stored one and is set up again, so the header listener and the
     * back-card height follow the latest view.
     */
    override fun setCurrentUpcomingReservationViewLayout(view: View) {
        upcomingReservationView = view
        setupUpcomingReservationView()
    }

    override fun onCancelReservationClicked(
        editReservation: Boolean,
        reservation: ReservationModel?
    ) {
        AppLogger.d("Not implemented att in a maintenance reservation")
    }

    override fun onReturnEarlyClicked(visible: Boolean, rootView: View) {
        AppLogger.d("Not implemented att in a maintenance reservation")
    }

    override fun onExtendReservationClicked(visible: Boolean) {
        AppLogger.d("Not implemented att in a maintenance reservation")
    }

    /**
     * Each call creates a new spinner and replaces the reference.
     */
    private fun showProgressSpinner() {
        progressSpinner = ProgressViewFactory.createProgressSpinner(this)
        progressSpinner?.show()
    }

    /**
     * Each navigateTo* method maps a drawer choice to its NavigationRequest; navigateTo drops the
     * request when it equals the current one.
     */
    override fun navigateToHome(){
        navigateTo(NavigationRequest.HOME)
    }


    override fun navigateToReservations(){
        navigateTo(NavigationRequest.RESERVATIONS)
    }


    override fun navigateToMessages(){
        navigateTo(NavigationRequest.MESSAGES)
    }


    override fun navigateToCustomerSupport(){
        navigateTo(NavigationRequest.CUSTOMER_SUPPORT)
    }


    override fun navigateToReportAccident(){
        navigateTo(NavigationRequest.REPORT_ACCIDENT)
    }


    override fun navigateToMyReceipts(){
        navigateTo(NavigationRequest.MY_RECEIPTS)
    }


    override fun navigateToSendAppFeedback(){
        navigateTo(NavigationRequest.SEND_APP_FEEDBACK)
    }


    override fun navigateToAboutThisApp(){
        navigateTo(NavigationRequest.ABOUT_THIS_APP)
    }


    override fun navigateToDevTools(){
        navigateTo(NavigationRequest.DEV_TOOLS)
    }

    override fun navigateToSettings(){
        navigateTo(NavigationRequest.SETTINGS)
    }

    override fun navigateToLogin() {
        navigateTo(NavigationRequest.LOGIN)
    }

    /**
     * Debug text is built from the cached reservation; with nothing cached there is no reservation
     * to describe.
     */
    override fun resolveString(resId: Int): String {
        val cached =  maintenanceReservationDataStore.getCachedReservation()
        if (cached?.reservation != null) {
            return buildReservationDebugInfo(
                resId,
                applicationDataStore,
                accountDataStore,
                cached.reservation
            )
        }
        return ""
    }

    /**
     * Ignores a request equal to currentRequest, so tapping the open page does nothing;
     * handleNavigationRequest itself has no such guard.
     */
    private fun navigateTo(request: NavigationRequest?) {// same page

        if (request == currentRequest) return


        handleNavigationRequest(request, null)
    }

    /**
     * currentRequest is set before branching, so even branches that return early leave it updated.
     * Some branches show the reservation card and return, some pick a fragment for the shared tail
     * below, and some start LoginActivity and finish. Example: MESSAGES with a pending bundle gets
     * the bundle as arguments, the mediator's copy is cleared, and the fragment replaces the card
     * in maintenance_container.
     */
    fun handleNavigationRequest(
        request: NavigationRequest?,
        pendingBundle: Bundle?
    ) {
        checkLocale("${this}->handleNavigationRequest($request)")
        currentRequest = request
        var fragment: VisualFragment? = null
        when (request) {
            NavigationRequest.HOME -> {
                // Logged in with a program, HOME shows the reservation card and marks RESERVATIONS
                // in the drawer, while currentRequest stays HOME.
                if (programManager.program != null && accountManager.isLoggedIn) {
                    navigationFragment?.updateSelectedNavItem(NavigationRequest.RESERVATIONS)
                    showCachedReservation()
                    return
                } else {
                    // There is no return here, so after finish the shared tail below still runs
                    // with no fragment.
                    startActivity(LoginActivity.createIntent(applicationContext))
                    finish()
                }
            }
            NavigationRequest.MESSAGES -> { fragment = MessagesFragment() }
            NavigationRequest.LOGIN, NavigationRequest.SELECT_PROGRAM-> {
                clearAemCacheIfLoggedOut()
                startActivity(LoginActivity.createIntent(applicationContext))
                finish()
            }

            NavigationRequest.RESERVATIONS -> {
                if (programManager.program == null) {
                    startActivity(LoginActivity.createIntent(applicationContext))
                    // Overrides currentRequest, so the drawer selection updated in the tail shows
                    // SELECT_PROGRAM.
                    currentRequest = NavigationRequest.SELECT_PROGRAM
                    finish()
                } else {
                    if (accountManager.isLoggedIn) {
                        showCachedReservation()

                        navigationFragment?.updateSelectedNavItem(NavigationRequest.RESERVATIONS)
                        updateActionBarTitle()
                        return
                    } else {
                        startActivity(LoginActivity.createIntent(applicationContext))
                        finish()
                    }
                }
            }

            NavigationRequest.CUSTOMER_SUPPORT -> {
                if (programManager.program == null) {
                    startActivity(LoginActivity.createIntent(applicationContext))
                    currentRequest = NavigationRequest.SELECT_PROGRAM
                    finish()
                } else {
                    fragment = CustomerSupportFragment()
                }
            }

            NavigationRequest.REPORT_ACCIDENT -> { fragment = ReportAccidentFragment() }
            NavigationRequest.SETTINGS -> { fragment = SettingsFragment.newInstance() }
            NavigationRequest.SEND_APP_FEEDBACK -> { fragment = CustomFeedbackFragment() }
            NavigationRequest.ABOUT_THIS_APP -> { fragment = AboutThisAppFragment() }
            // Returns without changing the screen, although currentRequest already holds
            // DEV_TOOLS.
            NavigationRequest.DEV_TOOLS -> return

            // These requests, and null, are logged as errors and change nothing on screen except
            // currentRequest.
            null, NavigationRequest.MY_RECEIPTS, NavigationRequest.JAIL_SCREEN, NavigationRequest.MEMBER_HANDBOOK, NavigationRequest.CHANGE_PASSWORD -> {
                val message = "Unknown fragment requested: ${request?.name}"
                clearAemCacheIfLoggedOut()
                AppLogger.e(IllegalStateException(message), message)
                return
            }
            // Logged-out maintenance entry: lastRefreshTime is set to now before the cache is
            // shown, so the 900 s window in onRefreshTimerTick starts from this moment.
            NavigationRequest.UNKNOWN_USER_MAINTENANCE -> {
                onUnknownUser()
                lastRefreshTime =  com.melsatro.csma.utils.DateTimeUtils.currentEpochSeconds()
                showCachedReservation()
                return
            }
            NavigationRequest.UNKNOWN -> {
                val message = "Unknown fragment requested: ${request.name}"
                clearAemCacheIfLoggedOut()
                AppLogger.e(IllegalStateException(message), message)
                return
            }
        }.exhaustive

        // Shared tail for the branches that did not return.
        clearAemCacheIfLoggedOut()

        // Arguments are set only when a fragment was chosen, but the mediator's pending bundle is
        // cleared either way.
        if (pendingBundle != null) {
            fragment?.arguments = pendingBundle
            navigationMediator.clearPendingBundle()
        }

        if (fragment != null) {
            showFragment(fragment)
        }

        currentRequest?.let {
            navigationFragment?.updateSelectedNavItem(it)
        }
        // Removes this activity's action bar contribution, dropping the title that
        // updateActionBarTitle added.
        actionBarCoordinator?.remove(this)
    }


    /**
     * Replaces the content of maintenance_container, the same container that
     * refreshReservationCard fills with the list.
     */
    private fun showFragment(fragment: Fragment) {
        if (fragmentManager == null) fragmentManager = supportFragmentManager
        val beginTrans = fragmentManager?.beginTransaction()
        if (beginTrans != null) {
            beginTrans.replace(R.id.maintenance_container, fragment)?.commit()
        }
    }

    /**
     * Both paths run refreshReservationCard first, so the adapter exists and the list is back in
     * the container before it is filled or cleared.
     */
    fun showCachedReservation() {
        val cached =  maintenanceReservationDataStore.getCachedReservation()
        val reservation = cached?.reservation
        if (reservation != null) {
            AppLogger.d("Displaying cached reservation")
           refreshReservationCard()
            reservationListAdapter?.showReservation(reservation)
        } else {
            AppLogger.d("No cached reservation found. Clearing reservation card.")
            refreshReservationCard()
            reservationListAdapter?.clear()
        }
    }

    /**
     * For logged-out users, saved AEM messages are cleared and the locale is reset by passing
     * null; logged-in users are left untouched.
     */
    fun clearAemCacheIfLoggedOut() {
        if (!accountManager.isLoggedIn) {
            accountManager.saveAemMessages(null)
            languageManager.setLocale(null)
        }
    }

    /**
     * Called once from onCreate; a non-null response is saved through accountManager, and a null
     * response or a failure is only logged.
     */
    fun fetchClientConfiguration(){
        carShareApi.getClientConfiguration(object : EcsNetworkCallback<ClientConfigurationResponse>() {
            override fun success(response: ClientConfigurationResponse?) {
                if (response != null) {
                    accountManager.saveClientConfiguration(response)
                } else {
                    AppLogger.e("ClientConfiguration returned null")
                }
            }

            override fun failure(error: EcsNetworkError) {
                AppLogger.e(error.errorMessage)
            }
        })
    }

    /**
     * Clears existing contributions first, then adds the country content app name; does nothing
     * without a coordinator.
     */
    private fun updateActionBarTitle() {
        actionBarCoordinator?.clear()
        actionBarCoordinator?.addContribution(
            this,
            countryContentStoreUtil.getContentText(CountryContentType.AppName),
            null
        )
    }


    /**
     * Starts the onboarding prompt while accountManager reports no fresh-install login.
     */
    private fun showOnboardingIfNeeded() {
        if (!accountManager.hasFreshInstallLoggedIn() && !onboardingShown) {
            onboardingShown = true
            startActivity(OnboardingPromptJustificationActivity.createIntent(this))
        }
    }

    private fun onUnknownUser() {
        AppLogger.d("UNKNOWN_USER_MAINTENANCE")
        navigationFragment?.updateSelectedNavItem(NavigationRequest.RESERVATIONS)
        refreshReservationCard()
        updateActionBarTitle()
    }

    /**
     * Called first in startVehicleConnection, so permission and Bluetooth state are logged even
     * when the flow stops on a missing id.
     */
    private fun trackUnlockAnalytics(isLockAndEnd: Boolean) {
        ehAnalytics.logAccountUpdate(
            isLockAndEnd,
            hasFineLocationPermission(),
            hasBluetoothPermissions(),
            bluetoothManager?.adapter?.isEnabled == true,
            programManager.program?.region?.country?.id,
            accountManager.isLoggedIn
        )
    }

    /**
     * The checks run in this order. A missing reservation id stops silently, and a missing
     * bluetoothToken goes straight to the unable-to-connect screen. A missing permission opens the
     * justification screen for the mode; GPS is checked before Bluetooth. Example: with both
     * permissions granted and GPS and Bluetooth off, requestLocationSettings runs; after the user
     * accepts, locationResolutionLauncher finds Bluetooth off and launches
     * bluetoothEnableLauncher.
     */
    fun startVehicleConnection(cached: MaintenanceReservationResponse, isLockAndEnd: Boolean) {
        trackUnlockAnalytics(isLockAndEnd)

        if (cached.reservation?.id == null) return
        // Saved before any launcher runs, because their callbacks read it.
        pendingTripStart = isLockAndEnd

        if (cached.bluetoothToken == null) {
            startActivity(
                MaintenanceUnableToConnectActivity.createIntent(this, isLockAndEnd)
            )
        } else {
            if (hasFineLocationPermission() && hasBluetoothPermissions()) {

                if(isGpsEnabled() && isBluetoothOn() ){
                    startActivity(
                        MaintenanceConnectingToVehicleActivity.createIntent(
                            this,
                            isLockAndEnd = isLockAndEnd
                        )
                    )
                }

               else if(!isGpsEnabled() ){
                    requestLocationSettings()
                }

               else if(!isBluetoothOn() ){
                    bluetoothEnableLauncher.launch(Unit)
                }

            } else {
                if (isLockAndEnd) {
                   unlockPermissionLauncher.launch(Unit)
                } else {
                    drivePermissionLauncher.launch(Unit)
                }
            }

        }


    }

    /**
     * Asks Play services whether the current settings meet a high-accuracy request with a 10 000
     * ms interval. Only a ResolvableApiException leads to the system dialog through
     * locationResolutionLauncher. On success it branches on Bluetooth the same way as that
     * launcher's OK result.
     */
    fun requestLocationSettings() {
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L).apply {
            setWaitForAccurateLocation(false)
            setMinUpdateIntervalMillis(-1L)
            setMaxUpdateDelayMillis(100_000L)
        }.build()

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

        val client = LocationServices.getSettingsClient(this)
        val task = client.checkLocationSettings(builder.build())

        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                try {
                    val intentSenderRequest =
                        IntentSenderRequest.Builder(exception.resolution).build()
                    locationResolutionLauncher.launch(intentSenderRequest)
                } catch (_: IntentSender.SendIntentException) {
                    // Ignore
                }
            }
        }.addOnSuccessListener {
            AppLogger.d("GPS is already on!")
            when (bluetoothManager?.adapter?.isEnabled) {
                true -> startActivity(
                    MaintenanceConnectingToVehicleActivity.createIntent(
                        this,
                        isLockAndEnd = pendingTripStart
                    )
                )
                false -> bluetoothEnableLauncher.launch(Unit)
                else -> startActivity(
                    MaintenanceUnableToConnectActivity.createIntent(
                        this,
                        pendingTripStart
                    )
                )
            }
        }
    }

    /**
     * Injection comes before setContentView and setupViews, and bluetoothManager is read before
     * setupViews, because setupViews and the calls it makes use these fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CarShareApplication.carShareApplication.appComponent.inject(this)
        setContentView(R.layout.activity_menu_maintenance_license_plate_search)

        bluetoothManager =
            getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager

        setupToolbarWithTitle(
            false,
            countryContentStoreUtil.getContentText(CountryContentType.AppName)
        )

        fetchClientConfiguration()
        setupViews()
    }

    /**
     * showCachedReservation first redraws the card from the cache. Then the listener is
     * re-registered, and a mediator request that differs from currentRequest is handled with its
     * pending bundle. Last, the minute timer starts.
     */
    override fun onResume() {
        super.onResume()
        showCachedReservation()
        ehAnalytics.initialize(this)
        navigationMediator.setListener(this)
        if (reservationManager.isDirty()) {
            navigateToReservations()
        } else {
            if (currentRequest != navigationMediator.getRequest()) {
                currentRequest = navigationMediator.getRequest()
                val pendingBundle = navigationMediator.getPendingBundle()
                handleNavigationRequest(currentRequest, pendingBundle)
            }
        }
        mainHandler?.post(updateTextTask)
    }

    /**
     * Stops the timer started in onResume, so only one copy of updateTextTask is scheduled at a
     * time.
     */
    override fun onPause() {
        super.onPause()
        mainHandler?.removeCallbacks(updateTextTask)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onBackPressed() {
        // While the drawer is open, back closes the drawer and does not leave the screen.
        if (navigationFragment?.isDrawerOpen() == true) {
            (findViewById<View>(R.id.drawer_layout) as? DrawerLayout)?.closeDrawers()
        } else {
            // Only the reservations page lets back leave the activity; any other page asks the
            // mediator to go home instead.
            if (currentRequest == NavigationRequest.RESERVATIONS) {
                super.onBackPressed()
            } else {
                navigationMediator.openHome()
            }
        }
    }

}
