/*
 * Shows a pre-trip checklist for a maintenance vehicle that has been unlocked, and lets the user
 * either start the trip or cancel and close the screen. Start trip sends a command through the
 * shared cloudboxx driver, checks the immobilizer state and logs analytics. On success it
 * disconnects, marks the cached maintenance reservation in progress and reports the trip start,
 * then moves to the trip delay screen; on failure it opens the unable-to-connect screen. Cancel
 * sends a different command, logs its result and disconnects. Every callback is a companion
 * function that takes the activity explicitly, and each disconnect handler clears the driver from
 * the shared container.
 */
package com.melsatro.csma.reservation.maintenance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.melsatro.csma.BaseActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.analytics.DevAnalytics
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.ble_cloudboxx.CloudBoxxDriver
import com.melsatro.csma.ble_cloudboxx.data.ResponseType
import com.melsatro.csma.ble_cloudboxx.data.StatusLockedUnlocked
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.reservation.maintenance.persistence.MaintenanceReservationDataStore
import com.melsatro.csma.reservation.my_reservation.deferred_api.DeferredRetryApiCall
import com.melsatro.csma.reservation.my_reservation.deferred_api.SoftStatusTimer
import com.melsatro.csma.reservation.my_reservation.deferred_api.TripStartedViaBluetoothSavedRequestData
import com.melsatro.csma.reservation.orEmpty
import com.melsatro.csma.reservation.unlock.CloudboxxDriverContainer
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.MaintenanceReservationResponse
import com.melsatro.csma.services.data.msi.models.TripStartedByBluetoothRequest
import com.melsatro.csma.utils.DateTimeUtils
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.aem_content.AemContentKey
import com.melsatro.csma.utils.aem_content.AemContentManager
import com.melsatro.csma.utils.checkImmobilizerState
import com.melsatro.csma.utils.progress_view.ProgressView
import com.melsatro.csma.utils.progress_view.ProgressViewFactory

import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import unnamed.AppLogger
class MaintenanceUnlockAndDriveVehicleUnlockedActivity : BaseActivity() {

    /**
     * Lazy, so the dialog is built the first time progressView is read; dismissProgress also reads
     * it, so dismissing before any show still creates the dialog.
     */
    private val progressViewLazy = lazy { createProgressView(this) }

    @Inject
    lateinit var mainHandler: Handler

    @Inject
    lateinit var cloudboxxDriverContainer: CloudboxxDriverContainer

    @Inject
    lateinit var carShareApi: CarShareApi

    @Inject
    lateinit var accountDataStore: AccountDataStore

    @Inject
    lateinit var carShareApplication: CarShareApplication

    @Inject
    lateinit var applicationDataStore: ApplicationDataStore

    @Inject
    lateinit var reservationManager: ReservationManager

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var carShareApm: CarShareApm

    @Inject
    lateinit var ehAnalytics: EHAnalytics

    @Inject
    lateinit var aemContentManager: AemContentManager

    @Inject
    lateinit var deferredRetryApiCall: DeferredRetryApiCall

    @Inject
    lateinit var maintenanceReservationDataStore: MaintenanceReservationDataStore

    @Inject
    lateinit var formatUtils: FormatUtils

    @Inject
    lateinit var softStatusTimer: SoftStatusTimer

    @Inject
    lateinit var programManager: ProgramManager

    /**
     * Returned by isReAuthEnabled; it starts false and nothing in this class assigns it.
     */
    var hasUnlockedVehicle: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set the correct layout
        setContentView(R.layout.activity_maintenance_unlock_and_drive_vehicle_unlocked)

        // Inject all request components
        CarShareApplication.carShareApplication.appComponent.inject(this)

        // May be null. The image then falls back to the car icon, and the token check compares a
        // null token id with the driver address.
        val cachedReservation = maintenanceReservationDataStore.getCachedReservation()

        val vehicleImage = findViewById<ImageView>(R.id.ivVehicle)
        val imageUrl = cachedReservation?.reservation?.vehicleStack?.imageUrl
        // Glide is used only when both the view and the URL exist; the same car icon serves as the
        // placeholder while loading and as the error image. Otherwise the icon is set directly, if
        // the view exists.
        if (vehicleImage != null && imageUrl != null) {
            Glide.with(this)
                .load(imageUrl)
                .placeholder(R.drawable.ic_directions_car_ltgray_48dp)
                .error(R.drawable.ic_directions_car_ltgray_48dp)
                .into(vehicleImage)
        } else {
            vehicleImage?.setImageResource(R.drawable.ic_directions_car_ltgray_48dp)
        }

        // Verify the cached Bluetooth token against the connected driver
        mainHandler.post { onTokenResponseReceived(this, cachedReservation) }

        findViewById<TextView>(R.id.vehicle_unlocked_title)?.text =
            orEmpty(true, applicationDataStore, aemContentManager.aemTranslated(AemContentKey.pretrip_hl))

        findViewById<TextView>(R.id.vehicle_unlocked_sub_title)?.text =
            aemContentManager.aemTranslated(AemContentKey.pretrip_intro)

        findViewById<TextView>(R.id.vehicle_check_damage_text)?.text =
            aemContentManager.aemTranslated(AemContentKey.pretrip_bullet1)

        findViewById<TextView>(R.id.vehicle_check_fuel_text)?.text =
            aemContentManager.aemTranslated(AemContentKey.pretrip_bullet2)

        findViewById<TextView>(R.id.vehicle_check_keys_text)?.text =
            aemContentManager.aemTranslated(AemContentKey.pretrip_bullet3)

        // Both buttons route through companion functions that receive the activity explicitly
        // rather than capturing it in a lambda body.
        findViewById<Button>(R.id.start_trip_button)?.apply {
            text = aemContentManager.aemTranslated(AemContentKey.pretrip_cta1)
            setOnClickListener { onStartTripClicked(this@MaintenanceUnlockAndDriveVehicleUnlockedActivity, it) }
        }

        findViewById<Button>(R.id.cancel_button)?.apply {
            text = aemContentManager.aemTranslated(AemContentKey.pretrip_cta2)
            setOnClickListener { onCancelClicked(this@MaintenanceUnlockAndDriveVehicleUnlockedActivity, it) }
        }
        // The scroll is posted so it runs on a later message, after the requested layout pass,
        // when the ScrollView's bottom has a real value.
        val checklistLayout = findViewById<ScrollView>(R.id.checklist_layout).apply { requestLayout() }
        checklistLayout.post { scrollToBottom(checklistLayout) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_cancel, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The menu cancel item only finishes and sends no command, unlike cancel_button, which
        // goes through endTrip. Home calls onBackPressed, which is empty here, so the up arrow
        // does nothing.
        if (id == R.id.action_cancel) {
            finish()
            return true
        } else if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The title is rewritten every time the menu is prepared. Locale.ROOT keeps the
        // uppercasing the same whatever the device language.
        menu?.findItem(R.id.action_cancel)
            ?.title = getString(R.string.t_plain_discard).uppercase(Locale.ROOT)
        return true
    }

    /**
     * Not calling super means the system back action never finishes this screen.
     */
    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }

    override val isReAuthEnabled: Boolean
        get() = hasUnlockedVehicle

    /**
     * The check passes only when the token id equals the driver's device address, and two nulls
     * count as equal. A mismatch is only logged; the screen carries on.
     */
    fun verifyBluetoothToken(result: MaintenanceReservationResponse?) {
        val tokenId = result?.bluetoothToken?.bluetoothTokenId
        val bleDeviceId = cloudboxxDriverContainer.cloudBoxxDriver?.deviceAddress
        if (tokenId != bleDeviceId) {
            carShareApm.logError("Token Check", "", "Error: token mis-match")
        }
    }

    /**
     * The time is taken before the command so that onEndTripResult can log the elapsed time.
     * finish() is called straight away rather than in the callback, so the result handler runs
     * while the activity is already finishing. With no driver, the screen just finishes.
     */
    fun endTrip() {
        val calendar = Calendar.getInstance()
        cloudboxxDriverContainer.cloudBoxxDriver?.let {
            it.sendCommand(true, true) { result -> onEndTripResult(this, calendar, result) }
        }
        finish()
    }

    /**
     * A null cache is only logged; the request is still built, with a null reservationId.
     */
    fun startMaintenanceTripByDeferredApi() {
        val reservation = maintenanceReservationDataStore.getCachedReservation()
        if (reservation == null) AppLogger.d("Reservation cache returned null")
        // Epoch seconds at the moment of the start request, sent as the request's only field.
        val currentUtcOffset = DateTimeUtils.currentEpochSeconds()

        val bluetoothStartTripRequest = TripStartedByBluetoothRequest(currentUtcOffset)
        val savedRequestData = TripStartedViaBluetoothSavedRequestData(
            reservationId = reservation?.reservation?.id,
            requestBody = bluetoothStartTripRequest
        )
        // startTripCallBack is passed as the completion, so the screen changes only when the
        // deferred call invokes it.
        deferredRetryApiCall.retryTripStartedBluetoothRequest(savedRequestData) {
            startTripCallBack()
        }
    }


    /**
     * The cached status is written before the start is reported, so the cache reads in_progress
     * even while the deferred request is still pending.
     */
    fun markTripInProgress() {

        val maintenanceResponse = maintenanceReservationDataStore.getCachedReservation()
        maintenanceResponse?.reservation?.tripProgressStatus = "in_progress"
        maintenanceReservationDataStore.saveCachedReservation(maintenanceResponse)

        // Only logged-in users report the start through the API; otherwise the flow goes straight
        // to the delay screen.
        if (accountManager.isLoggedIn) {
            startMaintenanceTripByDeferredApi()
        } else {
            startTripCallBack()
        }

    }

    /**
     * The dialog is dismissed before finish() so it does not outlive the activity's window.
     */
    fun startTripCallBack() {
        softStatusTimer.updateTimer()
        dismissProgress()
        startActivity(MaintenanceTripDelayActivity.createIntent(this, false))
        finish()
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, MaintenanceUnlockAndDriveVehicleUnlockedActivity::class.java)
        }

        @JvmStatic
        private fun onTokenResponseReceived(
            activity: MaintenanceUnlockAndDriveVehicleUnlockedActivity,
            result: MaintenanceReservationResponse?
        ) {
            activity.verifyBluetoothToken(result)
        }

        private fun scrollToBottom(scrollView: ScrollView) {
            scrollView.scrollTo(0, scrollView.bottom)
        }

        @JvmStatic
        private fun onStartTripDisconnect(
            activity: MaintenanceUnlockAndDriveVehicleUnlockedActivity,
            response: ResponseType
        ) {
            // Clears the shared driver whatever the response, so later screens see no connected
            // driver.
            activity.cloudboxxDriverContainer.cloudBoxxDriver = null
        }

        @JvmStatic
        private fun onEndTripDisconnect(
            activity: MaintenanceUnlockAndDriveVehicleUnlockedActivity,
            response: ResponseType
        ) {
            // Same clearing as onStartTripDisconnect, for the cancel path.
            activity.cloudboxxDriverContainer.cloudBoxxDriver = null
        }

        @JvmStatic
        private fun onEndTripResult(
            activity: MaintenanceUnlockAndDriveVehicleUnlockedActivity,
            calendar: Calendar,
            result: ResponseType
        ) {
            // Duration is now minus the time captured in endTrip. For example, a command sent at
            // 1000 ms and answered at 1350 ms logs 350 under endTrip.
            activity.ehAnalytics.logBleResult(false, result)
            activity.ehAnalytics.logDuration(
                result == ResponseType.SUCCESS,
                true,
                Calendar.getInstance().timeInMillis - calendar.timeInMillis,
                "endTrip"
            )
            // Disconnects only if the container still holds a driver, since a disconnect handler
            // may already have cleared it.
            activity.cloudboxxDriverContainer.cloudBoxxDriver?.let {
                it.disconnect {
                    onEndTripDisconnect(
                        activity,
                        it
                    )
                }
            }
        }

        /**
         * The start-trip command result is not acted on yet. The immobilizer is checked first, and
         * its boolean answer becomes headLampResult in onStartTripResult. The same calendar is
         * passed along, so the logged duration covers both the command and the check.
         */
        @JvmStatic
        private fun onUnlockResult(
            activity: MaintenanceUnlockAndDriveVehicleUnlockedActivity,
            cloudBoxxDriver: CloudBoxxDriver,
            calendar: Calendar,
            result: ResponseType
        ) {
            activity.ehAnalytics.logBleResult(false, result)
            cloudBoxxDriver.checkImmobilizerState(StatusLockedUnlocked.UNLOCKED) {
                onStartTripResult(activity, result, calendar, cloudBoxxDriver, it)
            }
        }

        @JvmStatic
        private fun onCancelClicked(
            activity: MaintenanceUnlockAndDriveVehicleUnlockedActivity,
            v: View
        ) {
            // Logged as a lock selection, although the click only calls endTrip.
            activity.ehAnalytics.logCompare("Start Trip Screen Interaction", "Lock Vehicle Selected")
            activity.endTrip()

        }

        @JvmStatic
        private fun onStartTripClicked(
            activity: MaintenanceUnlockAndDriveVehicleUnlockedActivity,
            v: View
        ) {
            // The progress dialog is shown before anything else; showProgress skips showing if it
            // is already on screen, so a second tap does not stack dialogs.
            activity.showProgress()

            activity.ehAnalytics.logCompare("Start Trip Screen Interaction", "Start Trip Selected")

            // The pending flag is set before the command is sent; nothing in this class clears it.
            activity.reservationManager.setTripStartPending(true)

            val cloudBoxxDriver = activity.cloudboxxDriverContainer.cloudBoxxDriver
            // With no driver, the dialog is dismissed and the error logged, and the user stays on
            // this screen.
            if (cloudBoxxDriver != null) {
                val instance = Calendar.getInstance()
                cloudBoxxDriver.sendCommand(false, false) {
                    onUnlockResult(
                        activity,
                        cloudBoxxDriver,
                        instance,
                        it
                    )
                }
            } else {
                activity.dismissProgress()
                activity.carShareApm.logError("Unlocked/start_trip_button", "", "Error: BLE Driver was null")
            }
        }

        @JvmStatic
        private fun onStartTripResult(
            activity: MaintenanceUnlockAndDriveVehicleUnlockedActivity,
            result: ResponseType,
            calendar: Calendar,
            cloudBoxxDriver: CloudBoxxDriver,
            headLampResult: Boolean
        ) {
            activity.ehAnalytics.logTokenResult(headLampResult, result, false, false)
            activity.ehAnalytics.logDuration(
                result == ResponseType.SUCCESS,
                headLampResult,
                Calendar.getInstance().timeInMillis - calendar.timeInMillis,
                "startTrip"
            )

            // Both conditions are required. For example, SUCCESS with a false immobilizer check
            // still takes the failure path. markTripInProgress runs right after the disconnect is
            // requested, without waiting for its callback.
            if (result == ResponseType.SUCCESS && headLampResult) {
                cloudBoxxDriver.disconnect { onStartTripDisconnect(activity, it) }
                activity.markTripInProgress()
            } else {

                activity.carShareApm.logError(
                    "Unlocked/start_trip_button",
                    "",
                    "Code: ${DevAnalytics.describeResponse(result)}"
                )

                activity.dismissProgress()

                // On failure the dialog is closed, the unable-to-connect screen is opened and this
                // screen finishes, so the user cannot retry from here.
                activity.startActivity(MaintenanceUnableToConnectActivity.createIntent(activity, false))
                activity.finish()

            }
        }


        @JvmStatic
        private fun createProgressView(activity: MaintenanceUnlockAndDriveVehicleUnlockedActivity): ProgressView {
            return ProgressViewFactory.createProgressDialog(activity)
        }
    }



    private val progressView: ProgressView
        get() = progressViewLazy.value

    private fun dismissProgress() {
        progressView.dismiss()
    }

    private fun showProgress() {
        // Prevents a second show call on a dialog that is already visible.
        if (progressView.isShowing()) {
            return
        }
        progressView.show()
    }

}
