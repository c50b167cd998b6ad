/*
 * Shows the signed-in user's reservations in a pull-to-refresh list, hosts the new-reservation
 * flow, and runs the actions on the current reservation card: return early, extend, modify,
 * cancel, and unlock or lock through the vehicle-connection screen. Reservation data reaches the
 * list through ReservationManager listeners that are registered in onStart and removed in onStop;
 * updated lists go through an overdue-message fetch before updateReservationsList rebuilds the
 * adapter. While the fragment is resumed, a main-looper Handler re-checks the current card's state
 * and timing once a minute. Extend and unavailable panels are drawn into the card's back
 * container, and the card is shown by a two-stage flip animation whose state lives in cardVisible.
 * Injection happens in onAttach, so every injected field is usable from onCreate onward.
 */
package com.melsatro.csma.reservation.my_reservation

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.DialogInterface
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.aaa_needs_organized.model.AppSession
import com.melsatro.csma.aaa_needs_organized.model.FilterItem
import com.melsatro.csma.aaa_needs_organized.model.PlaceMark
import com.melsatro.csma.aaa_needs_organized.model.data.AccountType
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.AppRatingTracker
import com.melsatro.csma.aaa_needs_organized.model.manager.DriverMessageManager
import com.melsatro.csma.aaa_needs_organized.model.manager.FeatureManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore
import com.melsatro.csma.aaa_needs_organized.utils.UserNotifications
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.Taggable
import com.melsatro.csma.app_widget.WidgetManager
import com.melsatro.csma.ble_android.EnableBluetoothContract
import com.melsatro.csma.home.ActionBarCoordinator
import com.melsatro.csma.home.ActionBarCoordinatorHandler
import com.melsatro.csma.login.OnboardingPromptJustificationActivity
import com.melsatro.csma.login.fingerprint.CsmaBiometricMonitor
import com.melsatro.csma.navigation.NavigationMediator
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalManager
import com.melsatro.csma.reservation.ReservationDebug
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.reservation.VehicleStackSearchParams
import com.melsatro.csma.reservation.extendreservation.ExtendReservationPresenter
import com.melsatro.csma.reservation.buildReservationDebugInfo
import com.melsatro.csma.reservation.location_search.LocationSearchContract
import com.melsatro.csma.reservation.my_reservation.current_reservation.ExtendUnavailablePresenter
import com.melsatro.csma.reservation.my_reservation.current_reservation.ReservationView
import com.melsatro.csma.reservation.my_reservation.current_reservation.ReturnReservationTimePresenter
import com.melsatro.csma.reservation.my_reservation.current_reservation.showAemDialogWithTitleRes
import com.melsatro.csma.reservation.my_reservation.current_reservation.bindReservationState
import com.melsatro.csma.reservation.my_reservation.current_reservation.updateTimingUi
import com.melsatro.csma.reservation.my_reservation.deferred_api.DeferredRetryApiCall
import com.melsatro.csma.reservation.my_reservation.deferred_api.SoftStatusTimer
import com.melsatro.csma.reservation.new_reservation.NewReservation
import com.melsatro.csma.reservation.new_reservation.NewReservationImpl
import com.melsatro.csma.reservation.return_early.ReturnEarlyInstructionsActivity
import com.melsatro.csma.reservation.vehicle_search_filter.VehicleSearchFilterActivity
import com.melsatro.csma.reservation.vehicle_stack_availability.VehicleStackAvailabilityDetailsActivity
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.BrandDetails
import com.melsatro.csma.services.data.msi.models.ClientConfigurationResponse
import com.melsatro.csma.services.data.msi.models.MessageModel
import com.melsatro.csma.services.data.msi.models.OverdueReturnMessagesWrapper
import com.melsatro.csma.services.data.msi.models.ReservationModel
import com.melsatro.csma.services.data.msi.models.TimeSlotModel
import com.melsatro.csma.services.data.msi.models.VehicleTechnologyType
import com.melsatro.csma.services.data.msi.models.VehicleTimeSlotAvailabilityResponse
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.services.survey.QualtricsManager
import com.melsatro.csma.utils.AppUtils
import com.melsatro.csma.utils.CurrencyFormatter
import com.melsatro.csma.utils.DateTimeUtils
import com.melsatro.csma.utils.DialogUtils
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.MemberTypeUtils
import com.melsatro.csma.utils.aem_content.AemContentKey
import com.melsatro.csma.utils.aem_content.AemContentManager
import com.melsatro.csma.utils.encoding.epochSecondsToCalendar
import com.melsatro.csma.utils.localizers.DateTimeLocalizer
import com.melsatro.csma.utils.localizers.DateTimeLocalizerConstants
import com.melsatro.csma.utils.progress_view.ProgressView
import com.melsatro.csma.utils.progress_view.ProgressViewFactory
import com.melsatro.csma.utils.vehiclestackfilterstoreutil.VehicleStackFiltersStoreUtil
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority

import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import unnamed.AppLogger
/**
 * The override methods below (showMessage, lockAndEndTrip, the on…Clicked handlers, resolveString,
 * tag) implement the listed interfaces. The fragment passes itself to ReservationListAdapter and
 * to bindReservationState, so button presses on a reservation card call back into these methods.
 */
class MyReservationsFragment : VisualFragment(),
                               Taggable,
                               ReservationView,
                               ReservationDebug {

    @Inject
    lateinit var carShareApi: CarShareApi

    @Inject
    lateinit var appSession: AppSession

    @Inject
    lateinit var navigationMediator: NavigationMediator

    @Inject
    lateinit var renewalManager: RenewalManager

    @Inject
    lateinit var ehAnalytics: EHAnalytics

    @Inject
    lateinit var reservationManager: ReservationManager

    @Inject
    lateinit var applicationDataStore: ApplicationDataStore

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var programManager: ProgramManager

    @Inject
    lateinit var csmaBiometricMonitor: CsmaBiometricMonitor

    @Inject
    lateinit var appRatingTracker: AppRatingTracker

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var widgetManager: WidgetManager

    @Inject
    lateinit var driverMessageManager: DriverMessageManager

    @Inject
    lateinit var carShareApm: CarShareApm

    @Inject
    lateinit var formatUtils: FormatUtils

    @Inject
    lateinit var dateTimeLocalizer: DateTimeLocalizer

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    @Inject
    lateinit var aemContentManager: AemContentManager

    @Inject
    lateinit var accountDataStore: AccountDataStore

    @Inject
    lateinit var deferredRetryApiCall: DeferredRetryApiCall

    @Inject
    lateinit var softStatusTimer: SoftStatusTimer

    @Inject
    lateinit var vehicleStackFiltersStoreUtil: VehicleStackFiltersStoreUtil

    @Inject
    lateinit var qualtricsManager: QualtricsManager

    /**
     * Taken from the system service in onCreateView, and null when there is no activity.
     * isBluetoothEnabled and trackConnectionAttempt treat a null manager or adapter as Bluetooth
     * being off.
     */
    private var bluetoothManager: BluetoothManager? = null
    /**
     * Read once in onCreate. Its two billed-hours descriptions are optional extra text that is
     * appended to the return-early and cancel confirmation dialogs when not empty.
     */
    private var brandDetails: BrandDetails? = null
    /**
     * Built in code in onCreateView, wraps the RecyclerView, and is the spinner that
     * refreshReservations, the listeners and the lifecycle methods switch on and off.
     */
    private var refreshLayout: CsmaSwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Created lazily by showProgress on first use and reused after that, so hideProgress always
     * dismisses the same instance.
     */
    private var progressView: ProgressView? = null
    /**
     * Wall-clock milliseconds of the last onReservationsUpdated. onResume refreshes when more than
     * 300000 ms have passed; the initial 0 makes the first resume always refresh.
     */
    private var lastRefreshTime = 0L

    private var actionBarCoordinator : ActionBarCoordinator? = null
    /**
     * The state last bound to the current card. refreshTimer calls bindReservationState only when
     * the state differs from this value, and updateReservationsList resets it to null so a new
     * adapter's card is bound again.
     */
    private var reservationState: ReservationManager.ReservationState? = null
    /**
     * The list last given to updateReservationsList. Its first element is treated as the current
     * reservation by the return-early, extend and debug code; an empty list makes those paths log
     * or return early.
     */
    private var reservations: List<ReservationModel> = emptyList()

    /**
     * Minutes, loaded from accountManager in onCreateView (0 when absent). It is the minimum time
     * left required to show the return-early picker, the presenter's step size, and extra minutes
     * added to the extend search window.
     */
    private var tripTimeIncrement: Int = 0
    /**
     * The proposed new end time for an early return. It starts at the reservation end, is edited
     * by the time-change listener, and is what returnEarly sends to updateEndTime.
     */
    private var returnCalendar: Calendar? = null
    private var returnTimePresenter: ReturnReservationTimePresenter? = null
    private var newReturnTimeView: TextView? = null
    private var newReturnTimeLabel: TextView? = null
    /**
     * Stays null until setupCurrentReservationView or the adapter fallback in
     * updateReservationsList supplies the default inner-class implementation.
     */
    private var reservationClickListener: ReservationListAdapter.ReservationListClickListener? = null
    private var locationView: TextView? = null
    private var tripTimesView: TextView? = null
    private var mapContainer: ViewGroup? = null

    private var toMiddleAnimation: Animation? = null
    private var fromMiddleAnimation: Animation? = null

    /**
     * True while the back container is the visible face. The flag is toggled only when
     * fromMiddleAnimation ends, so it describes the side showing once a flip has finished: false →
     * first flip shows the back, the next flip returns to the front.
     */
    private var cardVisible = false
    /**
     * Holds the callback for the latest time-slot request. Its isCancelled check is how a late
     * response is ignored.
     */
    private var availabilityCallback: EcsNetworkCallback<VehicleTimeSlotAvailabilityResponse>? = null
    private var cardBackContainer: ViewGroup? = null
    private var currentView: View? = null
    private var extendPresenter: ExtendReservationPresenter? = null
    /**
     * Reservation id of the most recent connect attempt. The location-settings and Bluetooth
     * result handlers read it after the system screens return, and substitute "" when it is null.
     */
    private var reservationId: String? = null
    /**
     * Keeps checkExtendAvailability from starting a second time-slot load. It is set when a
     * request starts and cleared by updateAvailability, the failure callback, the expired path and
     * the dialog's cancel button.
     */
    private var loadingAvailability = false
    /**
     * Built once by showExtendDialog and reshown on later calls instead of being rebuilt.
     */
    private var extendDialog: AlertDialog? = null

    /**
     * Card root handed over by the adapter through setCurrentUpcomingReservationViewLayout. It is
     * the target of both flip animations and of every findViewById for the return-early and
     * back-container views.
     */
    private var upcomingReservationView: View? = null
    /**
     * Set by a modify click and replaced by the end-time and duration callbacks.
     * openModifyReservation reads it, and onDurationUpdated compares it with the new reservation
     * for analytics.
     */
    private var currentReservation: ReservationModel? = null
    /**
     * The embedded new-reservation flow. onCreateView creates it only when it is null, so it
     * outlives view recreation while the fragment instance lives.
     */
    private var newReservation: NewReservation? = null
    /**
     * The isEndTrip flag of the last connectToVehicle call. It is forwarded to
     * ConnectingToVehicleActivity by the deferred launch paths; null counts as false there.
     */
    private var cloudBoxxRequested: Boolean? = null
    private var updateHandler: Handler? = null
    /**
     * Limits showOnboardingPrompt to one launch per fragment instance.
     */
    private var onboardingPrompted = false
    private var reservationAdapter: ReservationListAdapter? = null

    // Refreshes the current reservation card once a minute while resumed
    private val updateTextTask = object : Runnable {
        override fun run() {
            refreshTimer()
            // Re-posting from inside run keeps the one-minute loop going; onPause removes the
            // pending post and onResume posts the task again.
            updateHandler?.postDelayed(this, 60000L)
        }
    }

    /**
     * After an account-type switch, updates the action bar label, empties the list at once so the
     * previous account's reservations stop showing, and then starts a full refresh.
     */
    private val accountListener: AccountManager.AccountEventListener = object : AccountManager.SimpleAccountEventListener() {
        override fun onAccountTypeChanged(oldType: AccountType, newType: AccountType) {
            super.onAccountTypeChanged(oldType, newType)
            updateActionBar(newType)
            updateReservationsList(emptyList())
            refreshReservations()
        }
    }

    private val retrieveReservationListener: ReservationManager.ReservationEventListener =
        object : ReservationManager.SimpleReservationEventListener() {
            override fun onDeleteError(reservation: ReservationModel, error: EcsNetworkError) {
                hideProgress()
                AppLogger.e(error.message)
                AppUtils.showNetworkError(activity, error)
            }

            // The card is removed from the adapter right away, the home-screen widget is told to
            // update, and a full refresh follows to reload the server's list. The spinner and
            // progress dialog are cleared here because a delete ends in either this callback or
            // onDeleteError.
            override fun onReservationRemoved(reservation: ReservationModel) {
                run {
                    refreshLayout?.isRefreshing = false
                    reservationAdapter?.removeReservation(reservation)
                    widgetManager.sendUpdateBroadcast()
                    UserNotifications.showActivityToastFromResource(activity, R.string.t_plain_your_reservation_has_been_cancelled)
                    refreshReservations()
                }
                hideProgress()
            }

            override fun onRetrieveReservationsError(error: EcsNetworkError) {
                refreshLayout?.isRefreshing = false
                AppUtils.showNetworkError(activity, error)
            }

            // The new list is not bound here. retrieveOverdueMessages binds it after the overdue
            // messages are saved, or after that fetch fails, so the cards render with the latest
            // messages when they are available.
            override fun onReservationsUpdated(reservations: List<ReservationModel>) {
                retrieveOverdueMessages(reservations)
                lastRefreshTime = System.currentTimeMillis()
                refreshLayout?.isRefreshing = false
            }

            // The list is bound at once. Pending tab navigation (modify or cancel) waits for
            // biometric confirmation when fingerprint login is on, so those screens open only
            // after the user is confirmed.
            override fun onReservationsLoaded(reservations: List<ReservationModel>) {
                refreshLayout?.isRefreshing = false
                if (!csmaBiometricMonitor.isFingerprintEnabled) {
                    handlePendingNavigation(reservations)
                } else {
                    csmaBiometricMonitor.setConfirmationListener(object : CsmaBiometricMonitor.ConfirmationListener {
                        override fun onConfirmed() = handlePendingNavigation(reservations)
                    })
                }
                updateReservationsList(reservations)
            }
        }

    private val driverMessageListener: DriverMessageManager.DriverMessageEventListener =
        object : DriverMessageManager.SimpleDriverMessageEventListener() {
            // Only readOnce messages are queued as dialogs, one per message and in list order;
            // each one is also logged. Nothing is queued while the fragment has no activity.
            override fun onDriverMessagesRetrieved(driverMessages: List<MessageModel>) {
                super.onDriverMessagesRetrieved(driverMessages)
                for (message in driverMessages) {
                    if (message.readOnce) {
                        ehAnalytics.logPlay()
                        val activity = activity
                        if (activity != null) {
                            DialogUtils.enqueueReadOnceMessage(activity, driverMessageManager, message)
                        }
                    }
                }
            }
        }

    /**
     * All result launchers are registered as field initializers, because AndroidX requires
     * registerForActivityResult to be called before the fragment reaches the created state.
     */
    private val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            onLocationSettingsResult(result)
        }
    /**
     * The Unit result carries no answer. onConnectingToVehicle reads the adapter state afresh, so
     * a declined prompt still continues with Bluetooth reported as off.
     */
    private val enableBluetoothLauncher: ActivityResultLauncher<Unit> =
        registerForActivityResult(EnableBluetoothContract()) { result -> onConnectingToVehicle(result) }
    private val availabilityLauncher =
        registerForActivityResult(VehicleStackAvailabilityDetailsActivity.Companion.ResultContract()) { result ->
            onExtendContractResult(result)
        }

    /**
     * A second listener on ReservationManager that handles only end-time (early return) and
     * duration (extend) changes. It is registered and removed alongside
     * retrieveReservationListener.
     */
    private val reservationEventListener = object : ReservationManager.SimpleReservationEventListener() {
        override fun onEndTimeError(reservation: ReservationModel, error: EcsNetworkError) {
            super.onEndTimeError(reservation, error)
            hideProgress()
            AppUtils.showNetworkError(activity, error)
        }

        // Completes an early return: stores the updated reservation, resets the picker limits to
        // its new end, switches the card back to its normal layout, and offers to end the trip
        // now.
        override fun onEndTimeUpdated(reservation: ReservationModel?) {
            super.onEndTimeUpdated(reservation)
            hideProgress()
            currentReservation = reservation
            updateReturnTimeLimits(reservation)
            val view = upcomingReservationView
            if (view != null) {
                hideReturnEarlyView(view)
            }
            // A null reservation falls back to endTimestamp 0, so the presenter gets the calendar
            // for epoch second 0 instead of failing.
            val endTime = epochSecondsToCalendar((reservation?.endTimestamp ?: 0).toLong(), reservation?.timezone)
            returnTimePresenter?.setReturnDay(endTime)
            showReturnEarlySuccessDialog()
        }

        override fun onDurationError(reservation: ReservationModel, error: EcsNetworkError) {
            super.onDurationError(reservation, error)
            hideProgress()
            AppUtils.showNetworkError(activity, error)
        }

        // Completes an extension. The swap is logged only when both the old and new reservations
        // exist; the list is fetched again, and the card is flipped from the extend panel back to
        // the front.
        override fun onDurationUpdated(reservation: ReservationModel?) {
            super.onDurationUpdated(reservation)
            hideProgress()
            val previousReservation = currentReservation
            if (reservation != null && previousReservation != null) {
                ehAnalytics.logReservationSwap(programManager, previousReservation, reservation)
            }
            currentReservation = reservation
            reservationManager.retrieveReservations()
            updateReturnTimeLimits(currentReservation)
            if (reservation != null) {
                returnTimePresenter?.setReturnDay(epochSecondsToCalendar(reservation.endTimestamp.toLong(), reservation.timezone))
            }
            // The back container is showing at this point (cardVisible is true), so this flip ends
            // by making currentView visible again and emptying the back.
            startToMiddleAnimation()
            UserNotifications.showActivityToast(activity,
                                              activity?.getString(R.string.t_plain_your_reservation_has_been_updated))
        }

        // Used for the end-trip choice of the success dialog: it dismisses the dialog and starts
        // lock-and-end for the first reservation in the list, or logs when the list is empty.
        fun createReturnEarlyConfirmationListener(): DialogInterface.OnClickListener =
            DialogInterface.OnClickListener { dialogInterface, _ ->
                dialogInterface.dismiss()
                val reservationModel: ReservationModel? = reservations.firstOrNull()
                if (reservationModel != null) {
                    lockAndEndTrip(reservationModel.id)
                } else {
                    AppLogger.e("current reservation is null for createReturnEarlyConfirmationListener")
                }
            }

        // Texts come from AEM content. The end-trip button is paired with the lock-and-end
        // listener, and the continue-trip button only dismisses the dialog.
        fun showReturnEarlySuccessDialog() {
            val activity = activity
            if (activity != null) {
                val body = aemContentManager.aemTranslated(AemContentKey.dialog_return_early_success_body)
                val continueTrip = aemContentManager.aemTranslated(AemContentKey.dialog_return_early_success_cta_continue_trip)
                val endTrip = aemContentManager.aemTranslated(AemContentKey.dialog_return_early_success_cta_end_trip)
                val title = aemContentManager.aemTranslated(AemContentKey.dialog_return_early_success_title)
                DialogUtils.showSimpleDialog(activity, title, body, endTrip, continueTrip, createReturnEarlyConfirmationListener(), createReturnEarlyCancellationListener())
            }
        }
    }

    /**
     * A chosen place is handed to the new-reservation flow's date-time presenter. onBackPressed
     * runs whether or not a place came back, so cancelling the search also steps the flow back.
     */
    val locationSearchResultLauncher = registerForActivityResult(LocationSearchContract()) { placeMark: PlaceMark? ->
        if (placeMark != null) {
            AppLogger.d("locationSearchResultLauncher result back")
            // pass the placemark to the new reservation process
            newReservation?.dateTimePresenter?.placemark = placeMark
        }
        newReservation?.onBackPressed()
    }

    /**
     * Unlike the location launcher, a null result (cancelled filter screen) leaves the
     * new-reservation flow where it is; only a returned set of params is applied and followed by a
     * back step.
     */
    val vehicleSearchFilterResultLauncher = registerForActivityResult(
        VehicleSearchFilterActivity.Companion.ResultContract()) { searchParams: VehicleStackSearchParams? ->
        if (searchParams != null) {
            AppLogger.d("registerForActivityResult result back")
            // pass the search params to the new reservation process
            newReservation?.applySearchParams(searchParams)
            // we have the params - nav to next fragment
            newReservation?.onBackPressed()
        }
    }

    private val screenName = "Home"

    /**
     * If the user turned location on and Bluetooth is off, Bluetooth is requested first and its
     * result starts the connection. Otherwise the connecting screen opens with the current
     * Bluetooth state, or with Bluetooth forced to false when location was declined.
     */
    private fun onLocationSettingsResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            AppLogger.d("User accepted to turn on location")
            val bluetoothAdapter = bluetoothManager?.adapter
            if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled) {
                enableBluetoothLauncher.launch(Unit)
                return
            }
            startActivity(ConnectingToVehicleActivity.Companion.createIntent(requireContext(), isBluetoothEnabled, reservationId ?: "", 0, (cloudBoxxRequested == true)))
        } else {
            AppLogger.d("User did not accept to turn on location. Going straight to cellular fallback")
            startActivity(ConnectingToVehicleActivity.Companion.createIntent(requireContext(), false, reservationId ?: "", 0, (cloudBoxxRequested == true)))
        }
    }

    private fun onConnectingToVehicle(result: Unit) {
        startActivity(ConnectingToVehicleActivity.Companion.createIntent(requireContext(), isBluetoothEnabled, reservationId ?: "", 0, (cloudBoxxRequested == true)))
    }

    /**
     * A cancelled availability screen clears the chosen slot in the extend presenter. A result
     * with no search params falls back to the current time as the chosen end.
     */
    private fun onExtendContractResult(result: VehicleStackAvailabilityDetailsActivity.Companion.ContractResult) {
        if (result.isCancelled) {
            // Re-show availability dialog
            extendPresenter?.clearSelectedTimeSlot()
        } else {
            val selectedTime = result.searchParams
            extendPresenter?.onEndTimeChosen(selectedTime?.endTime ?: Calendar.getInstance())
        }
    }

    val hasFineLocationPermission: Boolean
        get() = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * true selects the EXPIRED panel (used by getTimeSlots when the end time has passed), and
     * false selects VALID (used when no slots are free). The presenter draws into
     * cardBackContainer, and its cancel flips the card back; nothing happens without an activity.
     */
    fun showExtendUnavailable(static: Boolean) {
        activity?.let { context ->
            ExtendUnavailablePresenter(context,
                                       cardBackContainer,
                                       if (static) ExtendUnavailablePresenter.ReservationStatus.EXPIRED else ExtendUnavailablePresenter.ReservationStatus.VALID,
                                       programManager,
                                       formatUtils).setListener(object : ExtendUnavailablePresenter.UnavailableListener {
                override fun onCancel() {
                    startToMiddleAnimation()
                }
            })
        }
    }

    /**
     * A new presenter is built only when the back container and a first reservation both exist;
     * otherwise any earlier presenter gets the new listener and slots. Choosing a slot shows
     * progress and asks ReservationManager to change the duration, and onDurationUpdated or
     * onDurationError ends it.
     */
    fun setupExtendPresenter(availability: List<TimeSlotModel>) {
        val container = cardBackContainer
        val reservation = reservations.firstOrNull()
        if (container != null && reservation != null) {
            extendPresenter = ExtendReservationPresenter(activity,
                                                         container,
                                                         reservation,
                                                         carShareApi,
                                                         ehAnalytics,
                                                         formatUtils,
                                                         dateTimeLocalizer,
                                                         currencyFormatter,
                                                         accountManager)
        }

        extendPresenter?.setListener(object : ExtendReservationPresenter.ExtendReservationListener {
            override fun onTimeSlotSelected(selectedTime: TimeSlotModel) {
                showProgress()
                reservations.firstOrNull()?.let { currentReservation ->
                    reservationManager.updateReservationDuration(currentReservation, selectedTime.time)
                }
            }

            // Opens the full availability screen for the current reservation. Its result comes
            // back through availabilityLauncher to onExtendContractResult.
            override fun onMoreTimesRequested() {
                val context = activity
                val currentReservation = reservations.firstOrNull()
                if (context != null && currentReservation != null) {
                    availabilityLauncher.launch(
                        VehicleStackAvailabilityDetailsActivity.Companion.ContractInputData(
                            getString(R.string.t_plain_availability),
                            getString(R.string.t_plain_apply).uppercase(Locale.ROOT),
                            currentReservation, null, null,
                            VehicleStackAvailabilityDetailsActivity.NavigationOption.BACK, false))
                }
            }

            override fun onCancel() {
                startToMiddleAnimation()
            }
        })

        extendPresenter?.setTimeSlots(availability)
        ehAnalytics.logTagClick(this)
    }

    /**
     * Only the first slot's available flag decides the panel. For example, slots [unavailable,
     * available] show the unavailable panel. In both cases the card then flips to the back and the
     * loading guard is released.
     */
    fun updateAvailability(availability: List<TimeSlotModel>) {
        val firstSlot = availability.firstOrNull()
        if (firstSlot != null && firstSlot.available) {
            // If there are time slots available and available array true show modify
            setupExtendPresenter(availability)
        } else {
            // if no time slots (and valid reservation) then show no more time available modify view
            showExtendUnavailable(false)
        }
        startToMiddleAnimation()
        loadingAvailability = false
    }

    /**
     * The "res_filters" argument chooses the path. With filters already cached they are mapped at
     * once; otherwise they are fetched first, and a failed fetch falls back to the plain start. In
     * both filter paths the new flow gets a fresh bundle holding only the search params, not
     * extras.
     */
    fun startNewReservationWithFilters(extras: Bundle?, filterIds: List<String>) {
        val newIntent = Bundle()
        if (this.arguments?.getString("res_filters") != null && vehicleStackFiltersStoreUtil.isReady) {
            // Deep link w/filters and filters cached
            val transmissionFilters: List<FilterItem> = mapFilterItems(
                vehicleStackFiltersStoreUtil.amenityFilters,
                filterIds)
            val vehicleTypeFilters: List<FilterItem> = mapFilterItems(
                vehicleStackFiltersStoreUtil.vehicleTypeFilters,
                filterIds)
            val cloudBoxxFilter: List<FilterItem> = mapFilterItems(
                vehicleStackFiltersStoreUtil.availabilityFilters,
                filterIds)

            val searchParam = VehicleStackSearchParams(
                vehicleTypeFilters = vehicleTypeFilters,
                amenityFilters = transmissionFilters,
                availabilityFilters = cloudBoxxFilter)
            newIntent.putParcelable("BUNDLE_VEHICLE_SEARCH_PARAMS", searchParam)
            startNewReservation(newIntent)
        } else if (this.arguments?.getString("res_filters") != null) {
            // Deep link w/filters and filters not cached
            // Retrieve filters first
            val context = context
            if (context != null) {
                // Starting the flow waits for the fetch callback, so newReservation stays null
                // until the filters are cached or the fetch fails.
                vehicleStackFiltersStoreUtil.fetchFilters(context) { success, _ ->
                    if (success) {
                        // Map to FilterItems
                        val transmissionFilters: List<FilterItem> = mapFilterItems(
                            vehicleStackFiltersStoreUtil.amenityFilters,
                            filterIds)
                        val vehicleTypeFilters: List<FilterItem> = mapFilterItems(
                            vehicleStackFiltersStoreUtil.vehicleTypeFilters,
                            filterIds)
                        val cloudBoxxFilter: List<FilterItem> = mapFilterItems(
                            vehicleStackFiltersStoreUtil.availabilityFilters,
                            filterIds)

                        val searchParam = VehicleStackSearchParams(
                            vehicleTypeFilters = vehicleTypeFilters,
                            amenityFilters = transmissionFilters,
                            availabilityFilters = cloudBoxxFilter)
                        newIntent.putParcelable("BUNDLE_VEHICLE_SEARCH_PARAMS", searchParam)
                        startNewReservation(newIntent)
                    } else {
                        AppLogger.d("Failed to fetch and cache filters for deeplink.")
                        startNewReservation(extras)
                    }
                }
            }
        } else {
            startNewReservation(extras)
        }
    }

    /**
     * Keeps the order of filterIds, repeats an item when an id is repeated, and logs and drops ids
     * with no match. An empty filterIds gives an empty list.
     */
    fun mapFilterItems(filters: List<FilterItem>, filterIds: List<String>): List<FilterItem> {
        val filterItems: MutableList<FilterItem> = ArrayList()
        for (filterId in filterIds) {
            val item = vehicleStackFiltersStoreUtil.findFilterByValue(filterId, filters)
            if (item != null) {
                filterItems.add(item)
                continue
            }
            AppLogger.d("Could not find a FilterItem for filterID: $filterId")
        }
        return filterItems
    }

    /**
     * Replaces any earlier flow object. Saved state is restored only when a bundle is given, and
     * pending times are read afterward so they apply on top of the restored state.
     */
    fun startNewReservation(arguments: Bundle?) {
        newReservation = NewReservationImpl(this)
        arguments?.let { newReservation?.restoreState(it) }
        newReservation?.dateTimePresenter?.readPendingTimes()
    }

    /**
     * The adapter hands over the current card's root view each time it binds one; this re-runs all
     * view lookups, listeners and sizing against that view.
     */
    override fun setCurrentUpcomingReservationViewLayout(view: View) {
        upcomingReservationView = view
        setupCurrentReservationView()
    }

    /**
     * A new adapter is built on every call rather than updating the old one, and the click
     * listener falls back to a new default instance when none is set yet. The cached state is
     * cleared and refreshTimer runs at once, so the new current card is bound straight away. The
     * adapter is returned to the caller.
     */
    fun updateReservationsList(reservationList: List<ReservationModel>): ReservationListAdapter? {
        reservations = reservationList
        reservationAdapter = null
        newReservation?.showProgress()
        val adapter = ReservationListAdapter(activity,
                                             reservationList,
                                             dateTimeLocalizer,
                                             reservationManager,
                                             accountManager,
                                             formatUtils,
                                             ehAnalytics,
                                             this,
                                             reservationClickListener ?: MyReservationFragmentReservationListClickListenerImpl(),
                                             newReservation,
                                             this,
                                             aemContentManager)
        reservationAdapter = adapter
        recyclerView?.adapter = adapter
        reservationState = null
        reservationAdapter?.setReservations(reservationList)
        refreshTimer()
        return reservationAdapter
    }

    /**
     * The unlock path. reservationId is stored before validation, and the call returns quietly
     * when the id is not in the current list. With showDialog, only cloudboxx vehicles connect (as
     * a start, not an end trip), and any other type shows an error toast; without it, a
     * disabled-action dialog is shown with the non-member suffix when it applies.
     */
    override fun showMessage(showDialog: Boolean, reservationId: String?) {
        val context = context ?: return

        this.reservationId = reservationId
        if (reservationId == null) {
            AppLogger.d("Warning - unlockAndDriveTrip param reservationId is null ")
        }

        val reservationLocal = reservations.firstOrNull { it.id == reservationId }

        if (reservationLocal?.id == null) {
            AppLogger.e("Error - unlockAndDriveTrip reservationLocal is null ")
            return
        }
        if (showDialog) {
            if (reservationLocal.vehicleStack?.vehicleDetails?.technologyType == VehicleTechnologyType.cloudboxx) {
                connectToVehicle(reservationLocal.id, false)
            } else {
                UserNotifications.showActivityToast(activity, getString(R.string.t_plain_unexpected_error))
            }
        } else {
            ehAnalytics.logAppLaunch()
            showAemDialogWithTitleRes(
                aemContentManager.withNonMemberSuffix(MemberTypeUtils.isNonmember(accountDataStore.userProfile?.memberTypeName), "unlock_and_drive"),
                R.string.t_plain_unlock_amp_drive,
                context,
                accountManager)
        }
    }

    /**
     * Mirrors showMessage for ending a trip, but records an exception when there is no context or
     * no matching reservation. The id is stored only after the reservation is found, and the
     * connection is made with isEndTrip true.
     */
    override fun lockAndEndTrip(reservationId: String?) {
        if (context == null) {
            AppLogger.d("contextLocal is null - cannot Lock and End Trip")
            carShareApm.recordException(Exception("contextLocal is null - cannot Lock and End Trip"))
            return
        }

        if (reservationId == null) {
            AppLogger.d("Warning - unlockAndDriveTrip param reservationId is null ")
        }

        val reservationLocal: ReservationModel? = reservations.firstOrNull { it.id == reservationId }

        if (reservationLocal?.id == null) {
            AppLogger.e("Error - unlockAndDriveTrip reservationLocal is null ")
            carShareApm.recordException(Exception("reservationLocal is null - cannot Lock and End Trip"))
            return
        }
        this.reservationId = reservationId

        ehAnalytics.logReservationStatusChange(reservationManager.getReservationState(reservationLocal))

        if (reservationLocal.vehicleStack?.vehicleDetails?.technologyType == VehicleTechnologyType.cloudboxx) {
            connectToVehicle(reservationLocal.id, true)
        } else {
            UserNotifications.showActivityToast(activity, getString(R.string.t_plain_unexpected_error))
        }
    }

    /**
     * With showDialog, logs and opens the cancel confirmation; the delete itself starts only from
     * that dialog. Without it, an explanatory AEM dialog replaces the action.
     */
    override fun onCancelReservationClicked(showDialog: Boolean, reservation: ReservationModel?) {
        if (showDialog) {
            if (reservation != null) {
                ehAnalytics.logReservationStart(reservation, reservationManager.getReservationState(reservation))
            }
            showCancelReservationDialog(reservation)
        } else {
            ehAnalytics.logMore()
            val context = context ?: return
            showAemDialogWithTitleRes(
                aemContentManager.withNonMemberSuffix(MemberTypeUtils.isNonmember(accountDataStore.userProfile?.memberTypeName), "cancel_reservation_disabled"),
                R.string.t_plain_cancel_reservation,
                context,
                accountManager)
        }
    }

    /**
     * The presenter is built first so the picker views are wired before
     * checkRemainingTimeAndShowReturnEarlyView may reveal them.
     */
    override fun onReturnEarlyClicked(showDialog: Boolean, reservationView: View) {
        if (showDialog) {
            initializePresenterForEarlyReturn()
            checkRemainingTimeAndShowReturnEarlyView(reservationView)
        } else {
            ehAnalytics.logEnter()
            val context = context ?: return
            showAemDialogWithTitleRes(
                aemContentManager.withNonMemberSuffix(MemberTypeUtils.isNonmember(accountDataStore.userProfile?.memberTypeName), "return_early_disabled"),
                R.string.t_plain_shorten_end_time,
                context,
                accountManager)
        }
    }

    /**
     * The reservation is stored before the cost warning because the warning's accept button opens
     * modify using currentReservation.
     */
    override fun onModifyReservationClicked(showDialog: Boolean, reservation: ReservationModel?) {
        if (showDialog) {
            currentReservation = reservation
            showCostWarning()
        } else {
            ehAnalytics.logExit()
            val context = context ?: return
            showAemDialogWithTitleRes(
                aemContentManager.withNonMemberSuffix(MemberTypeUtils.isNonmember(accountDataStore.userProfile?.memberTypeName), "modify_reservation_disabled"),
                R.string.t_plain_modify_reservation,
                context,
                accountManager)
        }
    }

    /**
     * Minutes left are compared with tripTimeIncrement. With 15: 1800 s left gives 30 > 15, so the
     * picker opens; 600 s gives 10, which is not > 15, so the return instructions screen opens
     * instead.
     */
    fun checkRemainingTimeAndShowReturnEarlyView(rootView: View) {
        val reservationModel: ReservationModel? = reservations.firstOrNull()

        if (reservationModel == null) {
            AppLogger.e("reservationModel in checkRemainingTimeAndShowReturnEarlyView is null")
            return
        }

        if (DateTimeUtils.secondsUntil(reservationModel.endTimestamp) / 60 > tripTimeIncrement) {
            showReturnEarlyView(rootView)
            ehAnalytics.logReservationUpdate(reservationModel, reservationManager.getReservationState(reservationModel))
        } else {
            startActivity(ReturnEarlyInstructionsActivity.createIntent(activity))
        }
    }

    /**
     * returnCalendar starts at the reservation's end in its timezone. The presenter gets the label
     * and value views, that start time, the increment and the change listener, so later picker
     * edits are written back into returnCalendar.
     */
    fun initializePresenterForEarlyReturn() {
        val reservationModel: ReservationModel? = reservations.firstOrNull()
        if (reservationModel == null) {
            AppLogger.e("reservationModel in initializePresenterForEarlyReturn is null")
            return
        }
        returnCalendar = epochSecondsToCalendar(reservationModel.endTimestamp.toLong(), reservationModel.timezone)
        val context = activity
        val timeLabelTextView = newReturnTimeLabel
        val timeValueTextView = newReturnTimeView
        val initialTime: Calendar = returnCalendar ?: Calendar.getInstance()
        returnTimePresenter = ReturnReservationTimePresenter(context, timeLabelTextView, timeValueTextView, initialTime, tripTimeIncrement, carShareApm, createOnTimeChangeListener())

        val endTime = epochSecondsToCalendar(reservationModel.endTimestamp.toLong(), reservationModel.timezone)
        returnTimePresenter?.setReturnDay(endTime)
    }

    /**
     * Restores the card's main buttons and start/end timing after the early-return picker is
     * closed, through the back link or after onEndTimeUpdated.
     */
    fun hideReturnEarlyView(rootView: View) {
        val earlyReturnLayout = rootView.findViewById<LinearLayout>(R.id.lltimeForReturnLayout)
        earlyReturnLayout?.visibility = View.GONE
        // Main menu for an active reservation
        val buttonsLayout = rootView.findViewById<ConstraintLayout>(R.id.llButtons)
        buttonsLayout?.visibility = View.VISIBLE

        val reservationTimingCardValue = rootView.findViewById<ConstraintLayout>(R.id.llStartEndTime)
        reservationTimingCardValue?.visibility = View.VISIBLE
    }

    /**
     * Hides the main buttons, the timing card and the overdue section, then shows the picker. The
     * back and update listeners are set again on each call and replace earlier ones.
     */
    fun showReturnEarlyView(rootView: View) {
        val mainMenuLayout = rootView.findViewById<ConstraintLayout>(R.id.llButtons)
        mainMenuLayout?.visibility = View.GONE

        val reservationTimingCard = rootView.findViewById<ConstraintLayout>(R.id.llStartEndTime)
        reservationTimingCard?.visibility = View.GONE

        rootView.findViewById<LinearLayout>(R.id.llOverdueMessageSection)?.visibility = View.GONE

        val earlyReturnLayout = rootView.findViewById<LinearLayout>(R.id.lltimeForReturnLayout)
        earlyReturnLayout?.visibility = View.VISIBLE
        // return early layout
        rootView.findViewById<TextView>(R.id.tvBack)?.setOnClickListener {
            hideReturnEarlyView(rootView)
        }
        rootView.findViewById<TextView>(R.id.update_button)?.setOnClickListener {
            showUpdateConfirmationDialog()
        }
    }

    /**
     * With an empty description the plain question is used. Otherwise trimIndent drops the blank
     * first and last lines and the shared 5-space indent, so question Q with description D becomes
     * "Q", a blank line, then "D".
     */
    fun showUpdateConfirmationDialog() {
        val msg = if (TextUtils.isEmpty(brandDetails?.returnEarlyBilledHoursDescription)) {
            getString(R.string.s_plain_do_you_want_to_update_your_current_reservation_question)
        } else {
            ("\n     " + getString(R.string.s_plain_do_you_want_to_update_your_current_reservation_question) +
                "\n     \n     " + brandDetails?.returnEarlyBilledHoursDescription + "\n            ").trimIndent()
        }
        val context = activity
        if (context != null) {
            DialogUtils.showSimpleDialog(context,
                                            getString(R.string.t_plain_shorten_end_time),
                                            msg,
                                            getString(R.string.t_plain_yes),
                                            getString(R.string.t_plain_no),
                                            createUpdateConfirmationListener(),
                                            createReturnEarlyCancellationListener())
        }
    }

    fun createUpdateConfirmationListener(): DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { dialogInterface, _ ->
            dialogInterface.dismiss()
            val reservationModel = reservations.firstOrNull()
            if (reservationModel != null) {
                returnEarly(reservationModel)
            } else {
                AppLogger.e("current reservation is null for early return in createUpdateConfirmationListener")
            }
        }

    /**
     * The end time is changed only while the reservation has time left; once secondsUntil reaches
     * 0, the instructions screen opens instead. The progress shown here is hidden by
     * onEndTimeUpdated or onEndTimeError.
     */
    fun returnEarly(reservationModel: ReservationModel) {
        if (DateTimeUtils.secondsUntil(reservationModel.endTimestamp) > 0) {
            reservationManager.updateEndTime(reservationModel, returnCalendar)
            showProgress()
        } else {
            startActivity(ReturnEarlyInstructionsActivity.createIntent(activity))
        }
    }

    /**
     * Sets both the latest allowed return and the selected return time to the reservation's end,
     * so the picker starts at the end and can only move earlier. A null reservation uses epoch
     * second 0.
     */
    fun updateReturnTimeLimits(reservationModel: ReservationModel?) {
        val endTimeCalendarDate: Calendar = epochSecondsToCalendar(
            (reservationModel?.endTimestamp ?: 0).toLong(),
            reservationModel?.timezone)
        returnTimePresenter?.setReservationEnd(endTimeCalendarDate)
        returnTimePresenter?.setReturnTime(endTimeCalendarDate)
    }

    fun createOnTimeChangeListener(): ReturnReservationTimePresenter.OnTimeChangeListener =
        object : ReturnReservationTimePresenter.OnTimeChangeListener {
            // Copies only year, month and day into returnCalendar, so the chosen time of day is
            // kept. If returnCalendar is null, nothing is copied and the label shows today's date.
            override fun onDateChanged(newEndDate: Calendar?) {
                if (newEndDate == null) {
                    return
                }
                returnCalendar?.set(newEndDate.get(Calendar.YEAR), newEndDate.get(Calendar.MONTH), newEndDate.get(Calendar.DAY_OF_MONTH))
                val labelView = newReturnTimeLabel
                if (labelView != null) {
                    labelView.text = dateTimeLocalizer.formatCalendar(DateTimeLocalizerConstants.dayPattern,
                                                                  returnCalendar ?: Calendar.getInstance())
                }
            }

            // Stores a copy, because Calendar.clone makes an independent instance, so later
            // changes to the presenter's calendar do not alter returnCalendar. The value view is
            // looked up again if it was never found.
            override fun onTimeChanged(calendar: Calendar?) {
                if (calendar == null) {
                    return
                }
                returnCalendar = calendar.clone() as? Calendar
                if (newReturnTimeView == null) {
                    newReturnTimeView = upcomingReservationView?.findViewById(R.id.tvNewTimeForReturn)
                }
                val timeView = newReturnTimeView
                if (timeView != null) {
                    timeView.text = dateTimeLocalizer.formatCalendar(DateTimeLocalizerConstants.timePattern,
                                                                 returnCalendar ?: Calendar.getInstance())
                }
            }
        }

    override fun tag(): String {
        return this.screenName
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        brandDetails = programManager.brandDetails
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the root's XML layout params are not applied. The swipe
        // layout and list are added to it in code below.
        val rootView = inflater.inflate(R.layout.fragment_my_reservations, null) as? ViewGroup
        setHasOptionsMenu(true)
        setMenuVisibility(true)
        // Guarded so a view recreated on the same fragment keeps its running flow. On first
        // creation savedInstanceState is the extras bundle, which carries the search params saved
        // by onSaveInstanceState.
        if (newReservation == null) {
            val filtersUri = arguments?.getString("res_filters")?.let { Uri.parse(it) }
            startNewReservationWithFilters(savedInstanceState, vehicleStackFiltersStoreUtil.parseResFilters(filtersUri))
        }
        val swipeRefreshLayout = CsmaSwipeRefreshLayout(inflater.context)
        refreshLayout = swipeRefreshLayout
        swipeRefreshLayout.setColorSchemeColors(resources.getColor(R.color.snap_pea, activity?.theme))
        refreshLayout?.setOnRefreshListener { onPullToRefresh() }

        recyclerView = activity?.let { RecyclerView(it) }
        recyclerView?.setBackgroundColor(resources.getColor(R.color.csma_palette_greyscale_5, activity?.theme))
        recyclerView?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        val spacing = resources.getDimensionPixelOffset(R.dimen.vertical_card_spacing)
        recyclerView?.addItemDecoration(SpacingItemDecoration(spacing, spacing, spacing))
        refreshLayout?.addView(recyclerView)
        rootView?.addView(refreshLayout)

        // After the views exist, the startup loads begin: the Bluetooth manager, driver messages,
        // cached reservations, a renewal fetch only when the last one is stale, the action bar
        // coordinator, the trip increment, the update Handler and the survey check.
        bluetoothManager = activity?.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        retrieveDriverMessages()
        reservationManager.loadReservationsFromCache()
        if (renewalManager.isLastFetchStale()) {
            renewalManager.fetchRenewal(null)
        }
        val hostActivity = activity
        if (hostActivity is ActionBarCoordinatorHandler) {
            actionBarCoordinator = hostActivity.actionBarCoordinator
        }
        tripTimeIncrement = accountManager.tripTimeIncrement ?: 0
        updateHandler = Handler(Looper.getMainLooper())
        showQualtricsSurvey()
        return rootView
    }

    /**
     * Listeners are added here and removed in onStop, so reservation, account and message events
     * reach the fragment only while it is started. Overdue messages are fetched without a list,
     * which updates saved messages and may show onboarding but leaves the list as is.
     */
    override fun onStart() {
        super.onStart()
        refreshLayout?.isRefreshing = false
        reservationManager.registerListener(retrieveReservationListener)
        accountManager.addListener(accountListener)
        driverMessageManager.addListener(driverMessageListener)
        reservationManager.registerListener(reservationEventListener)
        if (!accountManager.hasFreshInstallLoggedIn()) {
            retrieveOverdueMessages()
        }
    }

    override fun onResume() {
        super.onResume()
        // The card's views are wired again only when the first reservation is currently active.
        val reservation = reservations.firstOrNull()
        if (reservationManager.isCurrentlyActive(reservation)) {
            setupCurrentReservationView()
        }
        ehAnalytics.logTagClick(this)
        updateActionBar(accountManager.activeAccountType)
        // Cached reservations are reloaded only while the back of the card is hidden, so an open
        // extend or unavailable panel is left in place.
        if (cardBackContainer?.visibility != View.VISIBLE) {
            reservationManager.loadReservationsFromCache()
        }
        // Refreshes when more than 5 minutes have passed since the last update or when the manager
        // is marked dirty. A dirty flag is cleared and triggers the full pull-to-refresh path
        // (feature sync and analytics too); age alone triggers only refreshReservations.
        if (System.currentTimeMillis() - lastRefreshTime > 300000L || reservationManager.isDirty()) {
            refreshLayout?.isRefreshing = true
            if (reservationManager.isDirty()) {
                reservationManager.clearDirty()
                onPullToRefresh()
            } else {
                refreshReservations()
            }
        }
        if (updateHandler == null) {
            updateHandler = Handler(Looper.getMainLooper())
        }
        // Posted without delay, so the card is refreshed on resume and then every minute after
        // that.
        updateHandler?.post(updateTextTask)
    }

    /**
     * Called after overdue messages are saved. It is skipped on a fresh-install login and after it
     * has already opened once for this instance.
     */
    fun showOnboardingPrompt() {
        if (!accountManager.hasFreshInstallLoggedIn() && !onboardingPrompted) {
            val context = context ?: return

            onboardingPrompted = true
            startActivity(OnboardingPromptJustificationActivity.createIntent(context))
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the one-minute loop; onResume posts it again.
        updateHandler?.removeCallbacks(updateTextTask)
    }

    /**
     * Removes all listeners added in onStart and this fragment's action bar contribution. The
     * new-reservation flow's location listener is removed only when both the provider and the
     * listener exist.
     */
    override fun onStop() {
        super.onStop()
        reservationManager.unregisterListener(reservationEventListener)
        reservationManager.unregisterListener(retrieveReservationListener)
        accountManager.removeListener(accountListener)
        driverMessageManager.removeListener(driverMessageListener)
        actionBarCoordinator?.remove(this)
        refreshLayout?.isRefreshing = false
        val locationProvider = newReservation?.locationProvider
        val locationRequestListener = newReservation?.locationRequestListener
        if (locationProvider != null && locationRequestListener != null) {
            locationProvider.removeListener(locationRequestListener)
        }
    }

    override fun onDetach() {
        super.onDetach()
        newReservation?.showProgress()
    }

    /**
     * Saved under the same key startNewReservationWithFilters uses, so onCreateView can pass this
     * bundle back to restoreState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("BUNDLE_VEHICLE_SEARCH_PARAMS", newReservation?.dateTimePresenter?.searchParams)
    }

    /**
     * Returns while a load is running or when there is no reservation. A reservation past its
     * return time first shows the fees warning, whose confirm button loads the slots.
     */
    fun checkExtendAvailability() {
        if (loadingAvailability) {
            return
        }
        val reservation = reservations.firstOrNull() ?: return
        if (reservationManager.isPastReturnTime(reservation)) {
            showExtendDialog()
            return
        }
        getTimeSlots()
    }

    /**
     * Not cancelable, so one of the two buttons must be pressed: confirm loads the time slots, and
     * cancel only clears the loading flag and closes the dialog.
     */
    fun showExtendDialog() {
        val extendWarningDialog = extendDialog
        if (extendWarningDialog != null) {
            if (!extendWarningDialog.isShowing) {
                extendWarningDialog.show()
            }
        } else {
            val listener = DialogInterface.OnClickListener { _, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        extendDialog?.dismiss()
                        getTimeSlots()
                    }
                    DialogInterface.BUTTON_NEUTRAL -> {
                        loadingAvailability = false
                        extendDialog?.dismiss()
                    }
                }
            }
            val context = context
            if (context != null) {
                extendDialog = AlertDialog.Builder(context)
                    .setTitle(getString(R.string.t_plain_extend_rental))
                    .setMessage(getString(R.string.s_plain_extending_after_return_time_fees_may_apply))
                    .setPositiveButton(getString(R.string.t_plain_got_it_exclaim), listener)
                    .setNeutralButton(getString(R.string.t_plain_cancel), listener)
                    .setCancelable(false)
                    .show()
            }
        }
    }

    /**
     * An expired end time shows the EXPIRED panel without a network call. Otherwise slots are
     * requested from the current end up to end + 2 hours + tripTimeIncrement minutes; for example,
     * end 14:00 with increment 15 searches up to 16:15.
     */
    fun getTimeSlots() {
        val reservation = reservations.firstOrNull() ?: return

        if (reservationManager.isEndTimeExpired(reservation)) {
            showExtendUnavailable(true)
            startToMiddleAnimation()
            loadingAvailability = false
        } else {
            loadingAvailability = true
            showProgress()

            ehAnalytics.logReservationFinish(reservation, reservationManager.getReservationState(reservation))
            availabilityCallback = object : EcsNetworkCallback<VehicleTimeSlotAvailabilityResponse>() {
                override fun success(response: VehicleTimeSlotAvailabilityResponse?) {
                    hideProgress()
                    // A cancelled callback returns after hiding progress, so a late response does
                    // not flip the card.
                    if (isCancelled()) {
                        return
                    }

                    if (response != null) {
                        updateAvailability(response.timeSlotList)
                    }
                }

                override fun failure(error: EcsNetworkError) {
                    hideProgress()
                    if (isCancelled()) {
                        return
                    }
                    loadingAvailability = false
                    AppUtils.showNetworkError(activity, error)
                }
            }

            val endTime: Calendar = epochSecondsToCalendar(reservation.endTimestamp.toLong(), reservation.timezone)
            val templateEndTime = endTime.clone() as Calendar
            templateEndTime.add(Calendar.HOUR_OF_DAY, 2)
            templateEndTime.add(Calendar.MINUTE, tripTimeIncrement)

            val callback = availabilityCallback
            if (callback != null) {
                carShareApi.getVehicleStackTimeSlots(reservation.vehicleStack?.id,
                                                    endTime,
                                                    templateEndTime,
                                                    callback)
            }
        }
    }

    /**
     * Logs only when a reservation is set, and opens the modify screen with the reservation-review
     * navigation option; nothing opens without an activity or a reservation.
     */
    private fun openModifyReservation() {
        val reservation = currentReservation
        if (reservation != null) {
            ehAnalytics.logReservationEnd(reservation, reservationManager.getReservationState(reservation))
        }
        val context = activity
        if (context != null && reservation != null) {
            startActivity(VehicleStackAvailabilityDetailsActivity.createIntent(context,
                                                                               getString(R.string.t_plain_modify),
                                                                               getString(R.string.t_plain_apply).uppercase(Locale.ROOT),
                                                                               reservation,
                                                                               VehicleStackAvailabilityDetailsActivity.NavigationOption.RESERVATION_REVIEW))
        }
    }

    private fun createModifyConfirmationListener(): DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { _, _ -> openModifyReservation() }

    /**
     * Accepting opens modify for currentReservation; the cancel button only dismisses the dialog.
     */
    private fun showCostWarning() {
        val context = activity
        if (context != null) {
            DialogUtils.showSimpleDialog(context,
                                            aemContentManager.aemTranslated(AemContentKey.modify_reservation_cost_warning_title),
                                            aemContentManager.aemTranslated(AemContentKey.modify_reservation_cost_warning_body),
                                            aemContentManager.aemTranslated(AemContentKey.modify_reservation_cost_warning_accept),
                                            aemContentManager.aemTranslated(AemContentKey.modify_reservation_cost_warning_cancel),
                                            createModifyConfirmationListener(),
                                            createReturnEarlyCancellationListener())
        }
    }

    /**
     * Only logs, because this fragment has no maintenance reservations to act on.
     */
    override fun onMaintenanceAction(licensePlate: String, isMaintenanceType: Boolean) {
        AppLogger.d("Invalid method call for non-maintenance reservation")
    }

    /**
     * With showDialog, goes through checkExtendAvailability and its guards; without it, shows the
     * AEM disabled-action dialog.
     */
    override fun onExtendReservationClicked(showDialog: Boolean) {
        if (showDialog) {
            checkExtendAvailability()
        } else {
            ehAnalytics.logKeep()
            val context = context ?: return
            showAemDialogWithTitleRes(
                aemContentManager.withNonMemberSuffix(MemberTypeUtils.isNonmember(accountDataStore.userProfile?.memberTypeName), "extend_reservation_disabled"),
                R.string.t_plain_extend_reservation,
                context,
                accountManager)
        }
    }

    /**
     * Returns "" when there is no reservation; otherwise delegates for the first reservation in
     * the list.
     */
    override fun resolveString(index: Int): String {
        val reservation = reservations.firstOrNull() ?: return ""
        return buildReservationDebugInfo(index, applicationDataStore, accountDataStore, reservation)
    }

    private fun createReturnEarlyCancellationListener(): DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }

    private fun showCancelReservationDialog(reservation: ReservationModel?) {
        // showSimpleDialog puts the yes text and its listener on the negative button, the no text
        // on the positive one.
        val listener = DialogInterface.OnClickListener { dialog, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                dialog.dismiss()
                if (reservation != null) {
                    ehAnalytics.logReservationEvent("back", reservation)
                }
            } else if (which == DialogInterface.BUTTON_NEGATIVE && reservation != null) {
                showProgress()
                reservationManager.deleteReservation(reservation)
                ehAnalytics.logReservationEvent("cancel", reservation)
            }
        }
        val billedHoursDescription: CharSequence? = brandDetails?.cancelModifyBilledHoursDescription
        // Built the same way as the update dialog message: trimIndent leaves the question, a blank
        // line and the billed-hours description.
        val message = if (!billedHoursDescription.isNullOrEmpty()) {
            ("\n     " + getString(R.string.s_plain_do_you_want_to_cancel_this_reservation_question) +
                "\n     \n     " + (brandDetails?.cancelModifyBilledHoursDescription ?: "") + "\n            ").trimIndent()
        } else {
            getString(R.string.s_plain_do_you_want_to_cancel_this_reservation_question)
        }
        val context = activity
        if (context != null) {
            DialogUtils.showSimpleDialog(context,
                                            getString(R.string.t_plain_cancel_reservation),
                                            message,
                                            getString(R.string.t_plain_yes).uppercase(Locale.ROOT),
                                            getString(R.string.t_plain_no).uppercase(Locale.ROOT),
                                            listener,
                                            listener)
        }
    }

    /**
     * Handles a tab index set elsewhere before the list loaded. Index 3 opens modify for the first
     * modifiable reservation, and 4 opens the cancel dialog for it. Both reset the index even when
     * no reservation qualifies; any other value is left untouched.
     */
    fun handlePendingNavigation(reservationList: List<ReservationModel>) {
        val pendingNavigation = navigationMediator.getTabIndex()
        if (pendingNavigation == 3) {
            val reservation = reservationList.firstOrNull { reservationManager.isModifiable(it) }
            navigationMediator.resetTabIndex()
            val context = activity
            if (context != null && reservation != null) {
                startActivity(VehicleStackAvailabilityDetailsActivity.createIntent(context,
                                                                                   getString(R.string.t_plain_modify),
                                                                                   getString(R.string.t_plain_apply).uppercase(Locale.ROOT),
                                                                                   reservation,
                                                                                   VehicleStackAvailabilityDetailsActivity.NavigationOption.RESERVATION_REVIEW))
            }
            return
        }
        if (pendingNavigation == 4) {
            navigationMediator.resetTabIndex()
            showCancelReservationDialog(reservationList.firstOrNull { reservationManager.isModifiable(it) })
        }
    }

    /**
     * A dirty manager takes the place of this tick's UI update with a full refresh. Otherwise the
     * card is rebound only when its state changed since the last tick, while the timing text is
     * updated on every tick.
     */
    private fun refreshTimer() {
        AppLogger.d("refreshTimer")
        if (reservationManager.isDirty()) {
            reservationManager.clearDirty()
            refreshReservations()
            return
        }
        val reservation = reservationAdapter?.getCurrentReservationModel()
        if (reservation != null) {
            val state = reservationManager.getReservationState(reservation)
            if (state != reservationState) {
                reservationState = state
                bindReservationState(reservation, reservationManager, accountManager, view, activity,
                                            dateTimeLocalizer, false, ehAnalytics, this, this, aemContentManager)
            }
            updateTimingUi(reservation, reservationManager, view, activity, dateTimeLocalizer)
        }
    }

    /**
     * Runs in a fixed order: spinner on, client configuration, retry of failed deferred calls,
     * then a server fetch only when no deferred request is still pending. If one is pending, the
     * cache is shown and the spinner stops. The soft-status timer is updated in both cases.
     */
    fun refreshReservations() {
        // Posted to the view's message queue so the spinner is switched on after any pending
        // layout pass of the refresh layout.
        refreshLayout?.post {
            refreshLayout?.isRefreshing = true
        }
        fetchLatestConfig {
            deferredRetryApiCall.retryAllFailedRequests {
                if (!deferredRetryApiCall.hasPendingRequests()) {
                    reservationManager.retrieveReservations()
                } else {
                    reservationManager.loadReservationsFromCache()
                    refreshLayout?.isRefreshing = false
                }
                softStatusTimer.updateTimer()
            }
        }
    }

    /**
     * The callback runs exactly once on success or failure, so the refresh chain always continues.
     * Only a non-null configuration is saved.
     */
    fun fetchLatestConfig(callback: () -> Unit) {
        carShareApi.getClientConfiguration(object : EcsNetworkCallback<ClientConfigurationResponse>() {
            override fun success(response: ClientConfigurationResponse?) {
                if (response != null) {
                    accountManager.saveClientConfiguration(response)
                } else {
                    AppLogger.e("ClientConfiguration returned null")
                }
                callback.invoke()
            }

            override fun failure(error: EcsNetworkError) {
                AppLogger.e(error.message)
                callback.invoke()
            }
        })
    }

    /**
     * Without a list (the onStart call) this only saves messages and may show onboarding. With a
     * list, the list is bound and the widget updated on a non-null success or on a failure.
     * Onboarding follows only a non-null success.
     */
    fun retrieveOverdueMessages(reservationList: List<ReservationModel>? = null) {
        val countryId = accountDataStore.country?.id
        carShareApi.getAemMessaging(countryId, object : EcsNetworkCallback<OverdueReturnMessagesWrapper>() {
            override fun success(response: OverdueReturnMessagesWrapper?) {
                if (response != null) {
                    accountManager.saveAemMessages(response)
                    if (reservationList != null) {
                        updateReservationsList(reservationList)
                        widgetManager.sendUpdateBroadcast()
                    }
                    showOnboardingPrompt()
                }
            }

            override fun failure(error: EcsNetworkError) {
                if (reservationList != null) {
                    updateReservationsList(reservationList)
                    widgetManager.sendUpdateBroadcast()
                }
                if (activity != null) {
                    AppLogger.d(error.message)
                }
            }
        })
    }

    /**
     * Adds a feature sync for the user's country, when one is known, and an analytics event on top
     * of the normal refresh.
     */
    fun onPullToRefresh() {
        refreshReservations()
        val countryId: String? = accountDataStore.country?.id
        if (countryId != null) {
            featureManager.syncWithServices(countryId)
        }
        ehAnalytics.logFlag(accountManager.canAutoLogin())
    }

    fun retrieveDriverMessages() {
        driverMessageManager.retrieveMessages()
    }

    fun showQualtricsSurvey() {
        val context = context
        // The context is captured when the check starts and is what the callback uses; the rating
        // helper gets shouldShow and decides whether to show anything.
        qualtricsManager.checkTargeting(context, "retail_home_screen") { shouldShow: Boolean ->
            if (context != null) {
                DialogUtils.showAppRatingDialog(context, shouldShow, appRatingTracker, ehAnalytics)
            }
        }
    }

    /**
     * Any type other than BUSINESS or PERSONAL, including null, gives an empty label. The old
     * contribution is removed first so this fragment has only one.
     */
    fun updateActionBar(accountType: AccountType?) {
        val accountLabel = when (accountType) {
            AccountType.BUSINESS -> getString(R.string.t_plain_business)
            AccountType.PERSONAL -> getString(R.string.t_plain_personal)
            else -> ""
        }
        actionBarCoordinator?.remove(this)
        actionBarCoordinator?.addLogoContribution(this, accountLabel)
    }

    /**
     * Caches the card's views and rebuilds the flip animations. A header tap opens the first
     * reservation through the click listener. measure(0, 0) measures the card with unspecified
     * width and height, and the back container takes that height so the card keeps its size when
     * it flips.
     */
    private fun setupCurrentReservationView() {
        currentView = upcomingReservationView?.findViewById(R.id.current_view)
        setupAnimations()
        cardBackContainer = upcomingReservationView?.findViewById(R.id.card_back)
        if (reservationClickListener == null) {
            reservationClickListener = MyReservationFragmentReservationListClickListenerImpl()
        }
        val headerSection = upcomingReservationView?.findViewById<LinearLayout>(R.id.llHeaderSection)
        headerSection?.setOnClickListener {
            val reservation = reservations.firstOrNull()
            if (reservation != null) {
                reservationClickListener?.onReservationClicked(reservation)
            }
        }
        locationView = upcomingReservationView?.findViewById(R.id.tvLocation)
        tripTimesView = upcomingReservationView?.findViewById(R.id.tvTripTimes)
        mapContainer = upcomingReservationView?.findViewById(R.id.vMapContainer)
        newReturnTimeView = upcomingReservationView?.findViewById(R.id.tvNewTimeForReturn)
        newReturnTimeLabel = upcomingReservationView?.findViewById(R.id.tvNewTimeForReturnLabel)
        upcomingReservationView?.measure(0, 0)
        val params = cardBackContainer?.layoutParams
        if (params != null) {
            params.height = upcomingReservationView?.measuredHeight ?: 0
        }
        cardBackContainer?.layoutParams = params
    }

    // Flips the reservation card between its front view and the back container
    fun setupAnimations() {
        // One listener serves both animations, told apart by identity. From the front: to-middle
        // ends → front INVISIBLE, back VISIBLE, from-middle starts → it ends and cardVisible
        // becomes true. The next flip shows the front, hides the back, sets cardVisible to false,
        // and empties the back.
        val animationListener = object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                if (animation == toMiddleAnimation) {
                    if (cardVisible) {
                        currentView?.visibility = View.VISIBLE
                        cardBackContainer?.visibility = View.GONE
                    } else {
                        currentView?.visibility = View.INVISIBLE
                        cardBackContainer?.visibility = View.VISIBLE
                    }
                    startFromMiddleAnimation()
                } else {
                    cardVisible = !cardVisible
                    if (!cardVisible) {
                        // Removal is posted so the back container is emptied after this animation
                        // callback has returned.
                        cardBackContainer?.post {
                            cardBackContainer?.removeAllViews()
                        }
                    }
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
            }
        }
        // Each call loads new instances, and the identity check above compares against whatever
        // instance these fields hold now.
        toMiddleAnimation = AnimationUtils.loadAnimation(activity, R.anim.to_middle)
        toMiddleAnimation?.setAnimationListener(animationListener)
        fromMiddleAnimation = AnimationUtils.loadAnimation(activity, R.anim.from_middle)
        fromMiddleAnimation?.setAnimationListener(animationListener)
    }

    /**
     * Clears any running animation first so a repeated flip starts from the beginning instead of
     * overlapping.
     */
    private fun startToMiddleAnimation() {
        upcomingReservationView?.clearAnimation()
        upcomingReservationView?.animation = toMiddleAnimation
        upcomingReservationView?.startAnimation(toMiddleAnimation)
    }

    fun startFromMiddleAnimation() {
        upcomingReservationView?.clearAnimation()
        upcomingReservationView?.animation = fromMiddleAnimation
        upcomingReservationView?.startAnimation(fromMiddleAnimation)
    }

    /**
     * Shows the dialog only when it is not already showing, so repeated calls do not show it
     * twice; with no activity and no earlier instance, nothing is shown.
     */
    private fun showProgress() {
        val context = activity
        if (progressView == null && context != null) {
            progressView = ProgressViewFactory.createProgressView(context)
        }
        val progress = progressView
        if (progress != null && !progress.isShowing()) {
            progressView?.show()
        }
    }

    /**
     * The dismiss is skipped when there is no activity or it is finishing, and only a log line is
     * written.
     */
    fun hideProgress() {
        val context: Activity? = activity
        if (context != null && !context.isFinishing) {
            progressView?.dismiss()
        } else {
            AppLogger.d("fyi: hideProgress called while Activity is finishing")
        }
    }

    /**
     * Records the permission, Bluetooth, country and login state at the moment of each connect
     * attempt, before any check in connectToVehicle can return.
     */
    private fun trackConnectionAttempt(isEndTrip: Boolean) {
        val bluetoothEnabled = bluetoothManager?.adapter?.isEnabled == true
        val countryId = programManager.program?.region?.country?.id
        ehAnalytics.logAccountUpdate(isEndTrip,
                                                  hasFineLocationPermission,
                                                  hasBluetoothPermissions(),
                                                  bluetoothEnabled,
                                                  countryId,
                                                  accountManager.isLoggedIn)
    }

    /**
     * With no Bluetooth token for the reservation, the connecting screen opens with Bluetooth off
     * and no prompts. With a token and both permissions, it connects when GPS and Bluetooth are
     * on, otherwise it asks for location first and then Bluetooth. Missing permissions open the
     * justification screen.
     */
    fun connectToVehicle(reservationID: String?, isEndTrip: Boolean) {
        trackConnectionAttempt(isEndTrip)
        val context = context ?: return
        // Stored only after the context check, for the deferred launches that follow the location
        // and Bluetooth prompts.
        cloudBoxxRequested = isEndTrip

        val tokenEntry = accountDataStore.cloudBoxxTokens.bluetoothTokenList.firstOrNull { it.reservationId == reservationID }
        if (tokenEntry == null) {
            startActivity(ConnectingToVehicleActivity.Companion.createIntent(context, false, reservationID, 0, isEndTrip))
        } else if (this.hasFineLocationPermission && hasBluetoothPermissions()) {
            if (this.isLocationProviderEnabled() && this.isBluetoothEnabled) {
                startActivity(ConnectingToVehicleActivity.Companion.createIntent(context, true, reservationID, 0, isEndTrip))
            } else if (!this.isLocationProviderEnabled()) {
                requestLocationSettings()
            } else if (!this.isBluetoothEnabled) {
                enableBluetoothLauncher.launch(Unit)
            }
        } else {
            startActivity(PermissionJustificationActivity.createIntent(context, reservationID, isEndTrip))
        }
    }

    private fun requestLocationSettings() {
        // A high-accuracy request with a 10000 ms interval is used only to ask whether the
        // device's location settings meet it; no updates are requested here.
        val updatedLocationRequestBuilder = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000L)
        updatedLocationRequestBuilder.setWaitForAccurateLocation(false)
        updatedLocationRequestBuilder.setMinUpdateIntervalMillis(-1L)
        updatedLocationRequestBuilder.setMaxUpdateDelayMillis(100000L)
        val locationRequest = updatedLocationRequestBuilder.build()

        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        val client = LocationServices.getSettingsClient(requireActivity())
        val locationSettingsResponseTask = client.checkLocationSettings(builder.build())

        // A resolvable failure shows the system dialog, whose answer comes back to
        // onLocationSettingsResult; other failures start nothing.
        locationSettingsResponseTask.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.
                try {
                    val intentSenderRequest = IntentSenderRequest
                        .Builder(exception.resolution)
                        .build()
                    intentSenderLauncher.launch(intentSenderRequest)
                } catch (sendEx: IntentSender.SendIntentException) {
                    // Ignore the error.
                }
            }
        }.addOnSuccessListener {
            AppLogger.d("GPS is already on!")
            val bluetoothAdapter = bluetoothManager?.adapter
            if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled) {
                enableBluetoothLauncher.launch(Unit)
            } else {
                startActivity(ConnectingToVehicleActivity.Companion.createIntent(requireContext(), isBluetoothEnabled, reservationId ?: "", 0, (cloudBoxxRequested == true)))
            }
        }
    }

    /**
     * API 31 (S) and up needs BLUETOOTH_CONNECT and BLUETOOTH_SCAN; API 30 (R) and below needs
     * BLUETOOTH and BLUETOOTH_ADMIN. Because S directly follows R, the two branches cover every
     * SDK level.
     */
    fun hasBluetoothPermissions() : Boolean {
        val permissionStateBluetoothScan: Int
        val permissionStateBluetoothConnect: Int
        val permissionStateBluetooth: Int
        val permissionStateBluetoothAdmin: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionStateBluetoothConnect = ContextCompat.checkSelfPermission(requireContext(),
                                                                                Manifest.permission.BLUETOOTH_CONNECT)
            permissionStateBluetoothScan = ContextCompat.checkSelfPermission(requireContext(),
                                                                             Manifest.permission.BLUETOOTH_SCAN)
            return permissionStateBluetoothConnect == PackageManager.PERMISSION_GRANTED &&
                permissionStateBluetoothScan == PackageManager.PERMISSION_GRANTED
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            permissionStateBluetooth = ContextCompat.checkSelfPermission(requireContext(),
                                                                         Manifest.permission.BLUETOOTH)
            permissionStateBluetoothAdmin = ContextCompat.checkSelfPermission(requireContext(),
                                                                              Manifest.permission.BLUETOOTH_ADMIN)
            return permissionStateBluetooth == PackageManager.PERMISSION_GRANTED &&
                permissionStateBluetoothAdmin == PackageManager.PERMISSION_GRANTED
        }
        return false
    }

    /**
     * Only the GPS provider counts; a missing LocationManager counts as disabled.
     */
    private fun isLocationProviderEnabled() : Boolean {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val isGpsProviderEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
        return isGpsProviderEnabled
    }

    private val isBluetoothEnabled: Boolean
        get() = bluetoothManager?.adapter?.isEnabled == true

    /**
     * The default handler for reservation taps. It shows progress and fetches the reservation's
     * messages, and ReservationDetailsCallback takes over from there.
     */
    inner class MyReservationFragmentReservationListClickListenerImpl : ReservationListAdapter.ReservationListClickListener {
        override fun onReservationClicked(reservation: ReservationModel?) {
            showProgress()
            // The callback unregisters itself on both paths and then opens the details screen
            // with the reservation's messages.
            val callback = ReservationDetailsCallback(this@MyReservationsFragment, reservation)
            addCallback(callback)
            carShareApi.getReservationMessages(reservation?.id, callback)
        }
    }

    companion object
}
