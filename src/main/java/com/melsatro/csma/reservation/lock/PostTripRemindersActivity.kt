/*
 * Shows the end-of-trip checklist for a car-share reservation and ends the trip in one of two
 * ways: over Bluetooth with the in-car box, or through a cellular check screen. onResume registers
 * for reservation loads, and in the Bluetooth flow also for live ignition, card and driving
 * updates. The loaded reservation triggers bindViews, and the live updates recolor the check icons
 * and switch the lock button between its lock listener and its error-dialog listener. On
 * Bluetooth, the lock button sends a lock command, confirms the immobilizer is locked, disconnects
 * and queues a trip-ended request before moving on. On the cellular path it instead reads an error
 * map returned by a child activity and marks the failed rows. Four expandable rows (keys,
 * charging, trash, damage) share collapseOthers so that opening one closes the rest, and each row
 * animates its own arrow.
 */
package com.melsatro.csma.reservation.lock

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintLayout

import com.melsatro.csma.BaseActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.FeatureManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore
import com.melsatro.csma.aaa_needs_organized.utils.StyleableClickableSpan
import com.melsatro.csma.aaa_needs_organized.utils.UserNotifications
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.EHAnalyticsConstants.ChargeInstructionsButton
import com.melsatro.csma.analytics.EHAnalyticsConstants.EndTripChargeReminderButton
import com.melsatro.csma.analytics.UserInteractionEnum
import com.melsatro.csma.ble_cloudboxx.CloudBoxxDriver
import com.melsatro.csma.ble_cloudboxx.CloudboxxMonitorManager
import com.melsatro.csma.ble_cloudboxx.data.CardMonitoring
import com.melsatro.csma.ble_cloudboxx.data.CardOutIn
import com.melsatro.csma.ble_cloudboxx.data.DrivingInformation1
import com.melsatro.csma.ble_cloudboxx.data.ResponseType
import com.melsatro.csma.ble_cloudboxx.data.Status1
import com.melsatro.csma.ble_cloudboxx.data.StatusLockedUnlocked
import com.melsatro.csma.ble_cloudboxx.data.StatusOffOn
import com.melsatro.csma.ble_cloudboxx.data.StatusOutIn
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.reservation.my_reservation.TripDelayActivity
import com.melsatro.csma.reservation.my_reservation.current_reservation.showAemDialog
import com.melsatro.csma.reservation.my_reservation.deferred_api.DeferredRetryApiCall
import com.melsatro.csma.reservation.my_reservation.deferred_api.TripEndedViaBluetoothSavedRequestData
import com.melsatro.csma.reservation.orEmpty
import com.melsatro.csma.reservation.unlock.CloudboxxDriverContainer
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.AmenityModel
import com.melsatro.csma.services.data.msi.models.ReservationModel
import com.melsatro.csma.services.data.msi.models.TripEndedByBluetoothRequest
import com.melsatro.csma.utils.AppUtils
import com.melsatro.csma.utils.DateTimeUtils
import com.melsatro.csma.utils.DialogUtils
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.activity_contracts.ComposeEmailContract
import com.melsatro.csma.utils.activity_contracts.DialPhoneNumberHelper
import com.melsatro.csma.utils.aem_content.AemContentKey
import com.melsatro.csma.utils.aem_content.AemContentManager
import com.melsatro.csma.utils.checkImmobilizerState
import com.melsatro.csma.utils.progress_view.ProgressView
import com.melsatro.csma.utils.progress_view.ProgressViewFactory

import androidx.activity.result.contract.ActivityResultContracts
import unnamed.AppLogger
import java.util.Calendar

import javax.inject.Inject

class PostTripRemindersActivity : BaseActivity() {

    // --- Dependencies ---
    @Inject lateinit var cloudboxxDriverContainer: CloudboxxDriverContainer
    @Inject lateinit var carShareApi: CarShareApi
    @Inject lateinit var carShareApm: CarShareApm
    @Inject lateinit var applicationDataStore: ApplicationDataStore
    @Inject lateinit var accountManager: AccountManager
    @Inject lateinit var featureManager: FeatureManager
    /**
     * Sends the trip-ended request after a Bluetooth disconnect and calls deferredPostTrip back
     * when it is done.
     */
    @Inject lateinit var deferredRetryApiCall: DeferredRetryApiCall

    // --- State Properties ---
    private var bluetoothRequired: Boolean = false
    /**
     * Read once from the intent in onCreate; every flow step branches on it, and updateBluetoothUi
     * refuses to run when it is false.
     */
    private var useBluetooth: Boolean = false
    /**
     * Saved in onSaveInstanceState and restored in onCreate, so the first-snapshot
     * logSettingChange in updateBluetoothUi fires once per screen rather than once per activity
     * instance.
     */
    private var analyticsBluetoothCallDone = false
    /**
     * Stays null when no loaded reservation has reservationId; isElectricVehicle then returns
     * false and the charging row is hidden.
     */
    private var reservation: ReservationModel? = null
    /**
     * Not used for any decision here; it is only handed on to UnableToConnectActivity.
     */
    private var connectingToVehicleErrorScreenRetries = 0

    /**
     * Set once the charging summary is logged. It is not saved in the instance state, so a
     * recreated activity logs the summary again.
     */
    private var summarySent = false
    /**
     * Latest status snapshot from the monitor; reportChargingStatus waits until both this and
     * drivingInformation are non-null.
     */
    private var status1: Status1? = null
    private var drivingInformation: DrivingInformation1? = null

    // --- Views ---
    private var turnOffVehicleIv: ImageView? = null
    private var returnKeysIv: ImageView? = null
    private var keyInCloudBoxIv: ImageView? = null
    private var returnKeysCL: androidx.constraintlayout.widget.ConstraintLayout? = null
    private var ivDownArrowKeys: ImageView? = null
    private var tvInfoKeys: TextView? = null
    /**
     * Each row's expanded flag is also the input to flipArrow, so it has to match the arrow's
     * current rotation or the next flip turns the arrow the wrong way.
     */
    private var returnKeysExpanded = false
    private var chargingIv: ImageView? = null
    private var downArrowChargingIv: ImageView? = null
    private var chargeCTAsLl: LinearLayout? = null
    private var chargingDescriptionTv: TextView? = null
    private var chargingExpanded = false
    private var trashExpanded = false
    private var removeTrashCL: androidx.constraintlayout.widget.ConstraintLayout? = null
    private var ivDownArrowTrash: ImageView? = null
    private var tvInfoTrash: TextView? = null
    private var damageExpanded = false
    private var checkForDamageCL: androidx.constraintlayout.widget.ConstraintLayout? = null
    private var ivDownArrowDamage: ImageView? = null
    private var tvInfoDamage: TextView? = null

    // --- Managers & Utils ---
    @Inject lateinit var aemContentManager: AemContentManager
    @Inject lateinit var ehAnalytics: EHAnalytics
    @Inject lateinit var formatUtils: FormatUtils
    @Inject lateinit var programManager: ProgramManager
    /**
     * Kotlin lazy caches whatever the first call returns, including null. A driver that is missing
     * at first use therefore leaves this null for the life of the activity, even if a driver
     * appears later.
     */
    private val monitorManagerLazy = lazy { createMonitorManager() }
    private val monitorManager get() = monitorManagerLazy.value
    /**
     * Becomes empty when the extra is missing; no reservation can then match it.
     */
    private var reservationId: String = ""

    @Inject lateinit var reservationManager: ReservationManager
    /**
     * The result is ignored. The launcher is registered in a field initializer because result
     * launchers must be registered before the activity is started.
     */
    private val composeEmailLauncher = registerForActivityResult(ComposeEmailContract()) {}

    /**
     * These start true, so the lock button begins active. Only the Bluetooth callbacks, and only
     * with their feature checks on, can turn them false, so on the cellular path they stay true.
     */
    private var cardInserted = true
    /**
     * Holds the card state that last drove the keys row. Because it starts true, an inserted card
     * on the first update leaves the row as it is.
     */
    private var lastCardInserted = true
    private var ignitionOff = true

    // --- Lazy Properties ---
    private val progressViewLazy: kotlin.Lazy<ProgressView> = lazy { createProgressView() }
    private val progressView: ProgressView get() = progressViewLazy.value

    // --- Listeners ---
    private val lockClickListener = View.OnClickListener { lockAndEndTripClicked(it) }
    private val disabledLockClickListener = View.OnClickListener { showKeyErrorDialog(it) }

    /**
     * Loaded and updated results both arrive here. An empty list ends the screen with a toast. A
     * list with no matching id still binds the views, with a null reservation.
     */
    private val retrieveReservationListener = object : ReservationManager.SimpleReservationEventListener() {
        override fun onReservationsLoaded(reservations: List<ReservationModel>) {
            if (reservations.isEmpty()) {
                AppLogger.e("Reservation not found")
                UserNotifications.showActivityToast(this@PostTripRemindersActivity, getString(R.string.t_plain_unexpected_error))
                finish()
                return
            }
            val r = reservations.firstOrNull { it.id == reservationId }
            reservation = r
            
            // Wait for the views to be laid out before binding data
            if (downArrowChargingIv?.width == 0) {
                val root = findViewById<RelativeLayout>(R.id.post_trip_reminders_root)
                root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener is removed first so the one-shot binding does not repeat on
                        // every later layout pass.
                        root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        bindViews()
                    }
                })
            } else {
                bindViews()
            }
        }

        // The retrieve started in onResume answers here; only its fallback to the cache answers
        // through onReservationsLoaded.
        override fun onReservationsUpdated(reservations: List<ReservationModel>) = onReservationsLoaded(reservations)
    }

    // --- Activity Contracts ---
    private val cellularChecksLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onCellularChecksResult(it) }

    companion object {
        /**
         * The extra keys here must match the ones onCreate reads back.
         */
        fun createIntent(context: Context, reservationId: String, useBluetooth: Boolean, connectingToVehicleErrorScreenRetries: Int): Intent {
            return Intent(context, PostTripRemindersActivity::class.java).apply {
                putExtra("useBluetooth", useBluetooth)
                putExtra("reservationId", reservationId)
                putExtra("useBluetooth", useBluetooth)
                putExtra("connectingToVehicleErrorScreenRetries", connectingToVehicleErrorScreenRetries)
            }
        }
    }

    /**
     * Returns null when the container holds no driver; every caller uses safe calls on the result.
     */
    private fun createMonitorManager(): CloudboxxMonitorManager? {
        return cloudboxxDriverContainer.cloudBoxxDriver?.monitorManager
    }

    private fun createProgressView(): ProgressView {
        return ProgressViewFactory.createProgressView(this)
    }

    // --- Monitor / Listeners Lifecycle ---

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before anything else, so a recreated screen does not repeat the one-off
        // Bluetooth analytics event.
        savedInstanceState?.let { analyticsBluetoothCallDone = it.getBoolean("analyticsBluetoothCallDone") }
        // Must run before onResume, which reads reservationManager and, through the lazy property,
        // cloudboxxDriverContainer.
        CarShareApplication.carShareApplication.appComponent.inject(this)
        setContentView(R.layout.activity_post_trip_reminders)

        // A missing extra becomes an empty id rather than null, so the matching in the listener
        // never has to deal with null.
        reservationId = intent.getStringExtra("reservationId").orEmpty()
        useBluetooth = intent.getBooleanExtra("useBluetooth", false)
        connectingToVehicleErrorScreenRetries = intent.getIntExtra("connectingToVehicleErrorScreenRetries", 0)

        AppLogger.i("PostTripReminders onCreate errorScreenRetries = $connectingToVehicleErrorScreenRetries")
    }

    /**
     * Mirrors onResume so that callbacks stop while the screen is not in front; removal passes the
     * same function references that onResume added.
     */
    override fun onPause() {
        super.onPause()
        reservationManager.unregisterListener(retrieveReservationListener)

        if (useBluetooth) {
            monitorManager?.removeDrivingInformation1Listener(::bluetoothDrivingInformation1Changed)
            monitorManager?.removeStatus1Listener(::bluetoothStatus1Changed)
            monitorManager?.removeCardMonitoringListener(::bluetoothCardMonitoringChanged)
        }
    }

    /**
     * Each resume retrieves the reservations again, and the listener then calls bindViews again,
     * which re-binds every row.
     */
    override fun onResume() {
        super.onResume()
        reservationManager.registerListener(retrieveReservationListener)
        reservationManager.retrieveReservations()

        if (useBluetooth) {
            monitorManager?.addDrivingInformation1Listener(true, ::bluetoothDrivingInformation1Changed)
            monitorManager?.addStatus1Listener(true, ::bluetoothStatus1Changed)
            monitorManager?.addCardMonitoringListener(true, ::bluetoothCardMonitoringChanged)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("analyticsBluetoothCallDone", analyticsBluetoothCallDone)
    }

    // --- Navigation Helpers ---

    private fun deferredPostTrip() {
        // Called by deferredRetryApiCall once the trip-ended request has been handled; it clears
        // the progress view before leaving for TripDelayActivity.
        dismissProgress()
        startActivity(TripDelayActivity.createIntent(this@PostTripRemindersActivity, true))
        finish()
    }

    private fun doPostDisconnectActions() {
        // For reservations that AppUtils says to auto-shorten, the cached copy is dropped so later
        // screens do not show the ended trip.
        if (AppUtils.shouldAutoShorten(reservation, accountManager)) {
            reservationManager.removeReservationFromCache(reservationId)
        }
        // The end time is fixed in epoch seconds when this request is built, right after the
        // disconnect.
        val request = TripEndedViaBluetoothSavedRequestData(
            reservationId = reservationId,
            requestBody = TripEndedByBluetoothRequest(DateTimeUtils.currentEpochSeconds())
        )

        deferredRetryApiCall.resendTripEndedBluetoothRequest(request, ::deferredPostTrip)
    }

    private fun navigateToUnableToConnect() {
        // The trailing true and the retry count are passed unchanged; this screen finishes so back
        // navigation does not return to it.
        startActivity(UnableToConnectActivity.createIntent(this, reservationId, useBluetooth, connectingToVehicleErrorScreenRetries, true))
        finish()
    }

    /**
     * Follows bluetoothRequired, which starts false in the code shown.
     */
    override val isReAuthEnabled: Boolean
        get() = bluetoothRequired

    /**
     * Checks the status to see if the vehicle is charging.
     */
    fun isCharging(status: Status1?, fuelLevel: Int?): Boolean {
        // Charging either when the charge flag is ON, or when it is OFF with the adapter IN and a
        // fuel level above 50. For example, OFF, IN and 60 gives true; OFF, IN and 50 gives false;
        // a null fuel level counts as 0 and gives false.
        return (status?.charge == StatusOffOn.ON
                || (status?.charge == StatusOffOn.OFF && status?.chargeAdapter == StatusOutIn.IN && (fuelLevel ?: 0) > 50))
    }

    fun isElectricVehicle(): Boolean {
        // A null anywhere along this chain, or no amenity named electric_vehicle, gives false.
        val amenities: List<AmenityModel?>? = reservation?.vehicleStack?.vehicleDetails?.features?.amenities
        return amenities?.any { it?.name == "electric_vehicle" } == true
    }

    /**
     * A cleared row always gets the check drawable; drawable is only used for a row that is not
     * cleared, and defaults to the red cancel icon.
     */
    private fun setIconBackground(icon: ImageView?, cleared: Boolean, drawable: Int = R.drawable.ic_cancel_red_24dp) {
        icon?.setBackgroundResource(if (cleared) R.drawable.ic_res_endtripcheck else drawable)
    }

    private fun openDamageContact() {
        // Whichever placeholder the damage text contains decides the preferred channel. The phone
        // number is tried first when the phone placeholder is present, and the email first when
        // only the email placeholder is present. With neither placeholder, the method does
        // nothing.
        val hasPhone = aemContentManager.hasPlaceholder(AemContentKey.posttrip_damage_contact, "damagePhoneNumber")
        val hasEmail = aemContentManager.hasPlaceholder(AemContentKey.posttrip_damage_contact, "damageEmail")
        val phone = programManager.brandDetails?.contactPhoneNumber
        val contactEmail = programManager.brandDetails?.contactUs
        val countryId = programManager.program?.region?.country?.id
        if (hasPhone) {
            ehAnalytics.logUserInteraction("End Trip Screen Interaction", UserInteractionEnum.CLICK_TO_CALL_SELECTED, countryId, accountManager.isLoggedIn)
            if (!phone.isNullOrEmpty()) {
                ehAnalytics.logPaymentDetails(phone, "Retail Cloudboxx End Trip", "Post Trip Checklist", "PostTripRemindersActivity->prefer phone number", "Report Damage")
                DialPhoneNumberHelper.dial(this@PostTripRemindersActivity, phone, ehAnalytics)
            } else if (!contactEmail.isNullOrEmpty()) {
                composeEmailLauncher.launch(contactEmail)
            }
        } else if (hasEmail) {
            ehAnalytics.logUserInteraction("End Trip Screen Interaction", UserInteractionEnum.CLICK_TO_EMAIL_SELECTED, countryId, accountManager.isLoggedIn)
            if (!contactEmail.isNullOrEmpty()) {
                composeEmailLauncher.launch(contactEmail)
            } else if (!phone.isNullOrEmpty()) {
                ehAnalytics.logPaymentDetails(phone, "Retail Cloudboxx End Trip", "Post Trip Checklist", "PostTripRemindersActivity->prefer e-mail", "Report Damage")
                DialPhoneNumberHelper.dial(this@PostTripRemindersActivity, phone, ehAnalytics)
            }
        }
    }

    /**
     * The result comes back through cellularChecksLauncher to onCellularChecksResult.
     */
    private fun startCellularEndTripChecks(reservationId: String) {
        val intent = CellularEndTripChecksLoadingScreenActivity.createIntent(this, reservationId)
        cellularChecksLauncher.launch(intent)
    }

    private fun showProgress() {
        // The guard keeps a second tap from showing the same progress view twice.
        if (progressView.isShowing()) return

        progressView.show()
    }

    private fun dismissProgress() {
        // Dismissing after destruction is skipped and recorded as an exception instead; this can
        // happen when a Bluetooth or network callback arrives late.
        if (!isDestroyed) progressView.dismiss()
        else carShareApm.recordException(IllegalArgumentException("PostTripRemindersActivity is already destroyed. Cannot dismiss ProgressView"))
    }

    // --- Views ---

    private fun bindViews() {
        // The title comes from the AEM headline, passed through orEmpty together with the flow
        // type and data store.
        findViewById<TextView>(R.id.tvTitle)?.text = orEmpty(useBluetooth, applicationDataStore, aemContentManager.aemTranslated(AemContentKey.posttrip_hl))

        turnOffVehicleIv = findViewById(R.id.turnOffVehicleIv)
        returnKeysIv = findViewById(R.id.returnKeysIv)

        // Row 1
        findViewById<TextView>(R.id.turnOffVehicleTv)?.let {
            it.text = aemContentManager.aemTranslated(AemContentKey.posttrip_bullet1)
        }

        // Row 2
        findViewById<TextView>(R.id.returnKeysTv)?.let {
            it.text = aemContentManager.aemTranslated(AemContentKey.posttrip_bullet2)
        }

        // Row 3
        findViewById<TextView>(R.id.removeTrashTv)?.let {
            it.text = aemContentManager.aemTranslated(AemContentKey.posttrip_bullet3)
        }

        findViewById<TextView>(R.id.checkForDamageTv)?.let {
            it.text = aemContentManager.aemTranslated(AemContentKey.posttrip_bullet4)
        }

        findViewById<TextView>(R.id.chargingTitleTv)?.let {
            it.text = aemContentManager.aemTranslated(AemContentKey.posttrip_charging_status_please_charge)
        }

        // CTAs
        val lockButton = findViewById<Button>(R.id.btnLockAndEndTrip)
        lockButton?.text = aemContentManager.aemTranslated(AemContentKey.posttrip_cta1)
        // The choice uses the current ignition and card flags. On the cellular path both stay
        // true, so the real lock listener is always attached there.
        lockButton.setOnClickListener(if (ignitionOff && cardInserted) lockClickListener else disabledLockClickListener)

        val returnButton = findViewById<Button>(R.id.btnReturnToMyTrip)
        returnButton?.text = aemContentManager.aemTranslated(AemContentKey.posttrip_cta2)
        returnButton.setOnClickListener { onReturnToTripClick(it) }

        // Return Keys Row
        keyInCloudBoxIv = findViewById(R.id.keyInCloudBoxIv)
        returnKeysCL = findViewById(R.id.returnKeysCL)
        ivDownArrowKeys = findViewById(R.id.ivDownArrowKeys)
        tvInfoKeys = findViewById(R.id.tvInfoKeys)
        tvInfoKeys?.text = aemContentManager.aemTranslated(AemContentKey.posttrip_bullet2_body)
        // The keys row keeps its stored expanded state across rebinds, unlike the trash and damage
        // rows below.
        tvInfoKeys?.visibility = if (returnKeysExpanded) View.VISIBLE else View.GONE
        returnKeysCL?.setOnClickListener { toggleReturnKeys(it) }

        // Builds the charging row only for an electric vehicle; otherwise it hides the row.
        initChargingViews(isElectricVehicle())

        // Remove Trash Row
        removeTrashCL = findViewById(R.id.removeTrashCL)
        ivDownArrowTrash = findViewById(R.id.ivDownArrowTrash)
        tvInfoTrash = findViewById(R.id.tvInfoTrash)
        tvInfoTrash?.text = aemContentManager.aemTranslated(AemContentKey.posttrip_bullet3_body)
        // Hidden on every bind, while trashExpanded keeps its previous value.
        tvInfoTrash?.visibility = View.GONE
        removeTrashCL?.setOnClickListener { toggleTrash(it) }

        // Check For Damage Row
        checkForDamageCL = findViewById(R.id.checkForDamageCL)
        ivDownArrowDamage = findViewById(R.id.ivDownArrowDamage)
        tvInfoDamage = findViewById(R.id.tvInfoDamage)
        tvInfoDamage?.visibility = View.GONE // Start collapsed
        checkForDamageCL?.setOnClickListener { toggleDamage(it) }
        // Tapping the damage text anywhere opens the contact, in the same way as the clickable
        // span that bindDamageContact adds.
        tvInfoDamage?.setOnClickListener { openDamageContact() }

        // Must run after tvInfoDamage is assigned above, since it writes the styled text into that
        // view.
        bindDamageContact()
    }

    /**
     * The arrow flips from the current state before the flag is negated, and the key image and
     * body text then follow the new value.
     */
    private fun toggleReturnKeys(view: View) {
        // collapseOthers only closes rows that are expanded and differ from this row's current
        // value. Opening a collapsed row (false) closes any open row. Closing an open row (true)
        // closes nothing else.
        collapseOthers(initialExpandedValue = returnKeysExpanded)
        flipArrow(ivDownArrowKeys, returnKeysExpanded)
        returnKeysExpanded = !returnKeysExpanded
        keyInCloudBoxIv?.visibility = if (returnKeysExpanded) View.VISIBLE else View.GONE
        if (returnKeysExpanded) {
            tvInfoKeys?.visibility = View.VISIBLE
            tvInfoKeys?.text = aemContentManager.aemTranslated(AemContentKey.posttrip_bullet2_body)
        } else {
            tvInfoKeys?.visibility = View.GONE
        }
    }

    private fun toggleTrash(view: View) {
        collapseOthers(initialExpandedValue = trashExpanded)
        flipArrow(ivDownArrowTrash, trashExpanded)
        trashExpanded = !trashExpanded
        tvInfoTrash?.visibility = if (trashExpanded) View.VISIBLE else View.GONE
    }

    private fun toggleDamage(view: View) {
        collapseOthers(initialExpandedValue = damageExpanded)
        flipArrow(ivDownArrowDamage, damageExpanded)
        damageExpanded = !damageExpanded
        tvInfoDamage?.visibility = if (damageExpanded) View.VISIBLE else View.GONE
    }

    private fun onReturnToTripClick(view: View) {
        ehAnalytics.logLoginAttempt(
            flowType = if (useBluetooth) "BT" else "Cellular",
            technologyType = "Cloudboxx",
            country = programManager.program?.region?.country?.id,
            loggedIn = accountManager.isLoggedIn
        )
        if (useBluetooth) {
          // The activity finishes only inside the disconnect callback, after onLockDriverResult
          // clears the shared driver.
          cloudboxxDriverContainer.cloudBoxxDriver?.disconnect { onLockDriverResult(it) }
        } else {
          finish()
        }
    }

    private fun onLockDriverResult(it: ResponseType) {
        // Cleared so no other screen reuses the disconnected driver.
        cloudboxxDriverContainer.cloudBoxxDriver = null
        finish()
    }

    private fun showKeyErrorDialog(view: View) {
        // Opens the AEM dialog about keys and ignition instead of locking, while the checks still
        // fail.
        ehAnalytics.logSettingsUpdate(flowType = if (useBluetooth) "BT" else "Cellular", technologyType = "Cloudboxx")
        showAemDialog("posttrip_error_keys_and_ignition", this, accountManager)
    }

    private fun lockAndEndTripClicked(view: View) {
        // The progress view stays up through the lock, immobilizer check and disconnect; each exit
        // path dismisses it.
        showProgress()
        ehAnalytics.logFieldChange(flowType = if (useBluetooth) "BT" else "Cellular", technologyType = "Cloudboxx")
        connectAndLock()
    }

    private fun connectAndLock() {
        if (useBluetooth) {
            val driver = cloudboxxDriverContainer.cloudBoxxDriver
            // Captured before the command so logDuration can measure the full lock round trip.
            val startTime = Calendar.getInstance()
            if (driver != null) {
                driver.sendCommand(driveWithBle = true, lock = true) {
                    onLockConnected(driver, startTime, it)
                }
            } else {
                // A missing driver is recorded and treated like a failed connection.
                carShareApm.recordException(NullPointerException("Cloudboxx driver is null while trying to connect to a vehicle for locking"))
                navigateToUnableToConnect()
            }
        } else {
            startCellularEndTripChecks(reservationId = reservationId)
        }
    }

    private fun onLockConnected(driver: CloudBoxxDriver, startTime: Calendar, it: ResponseType) {
        ehAnalytics.logBleResult(scanTimeout = false, type = it)
        // The immobilizer check expects LOCKED; its callback says whether the vehicle really
        // reached that state, and the command's ResponseType is carried along for logging.
        driver.checkImmobilizerState(StatusLockedUnlocked.LOCKED) { locked -> onLockResult(it, startTime, locked) }
    }

    private fun onLockResult(it: ResponseType, startTime: Calendar, locked: Boolean) {
        ehAnalytics.logTokenResult(immobilizerCorrect = locked, type = it, ignitionDesired = true, keyDesired = true)
        // The difference passed here is in milliseconds, taken from the two Calendar readings.
        ehAnalytics.logDuration(success = it == ResponseType.SUCCESS, unlockState = !locked, timeDifferenceSeconds = Calendar.getInstance().timeInMillis - startTime.timeInMillis, userInFlow = "endTrip")

        if (locked) {
            // Only a confirmed lock ends the trip: disconnect, clear the driver, then queue the
            // trip-ended request.
            cloudboxxDriverContainer.cloudBoxxDriver?.disconnect { onUnlockResult(it) }
        } else {
            carShareApm.logError("Unlocked/start_trip_button", "", "")
            // Dismissed before leaving so the progress view does not outlive this screen.
            dismissProgress()
            navigateToUnableToConnect()
        }
    }

    private fun onUnlockResult(it: ResponseType) {
        // Runs after the disconnect that follows a confirmed lock, whatever the ResponseType is.
        cloudboxxDriverContainer.cloudBoxxDriver = null
        doPostDisconnectActions()
    }

    private fun bluetoothCardMonitoringChanged(monitoring: CardMonitoring) {
        // With the keyholder check off, cardInserted keeps its last value (initially true) and the
        // UI is not refreshed from card events.
        if (featureManager.isBluetoothKeyholderCheckOn()) {
            val previousCardInserted = cardInserted
            cardInserted = monitoring.cardOutIn == CardOutIn.IN
            updateBluetoothUi()
            // Logged only when the card state actually changes, not on every repeated update.
            if (previousCardInserted != cardInserted) {
                ehAnalytics.logSettingToggle(
                    ignitionOff,
                    cardInserted,
                    programManager.program?.region?.country?.id,
                    accountManager.isLoggedIn
                )
            }
        }
    }

    /**
     * Only stored and used for the one-off charging summary; fuelLevel feeds isCharging.
     */
    private fun bluetoothDrivingInformation1Changed(information: DrivingInformation1) {
        drivingInformation = information
        updateBluetoothUi()
        reportChargingStatus()
    }

    private fun bluetoothStatus1Changed(status: Status1) {
        status1 = status
        // The snapshot is stored even with the ignition check off, so the charging summary can
        // still be sent.
        if (featureManager.isBluetoothIgnitionCheckOn()) {
            val previousIgnitionOff = ignitionOff
            ignitionOff = status1?.ignition == StatusOffOn.OFF
            updateBluetoothUi()
            // Logged only on a real change of the ignition state.
            if (ignitionOff != previousIgnitionOff) {
                ehAnalytics.logSettingToggle(
                    ignitionOff,
                    cardInserted,
                    programManager.program?.region?.country?.id,
                    accountManager.isLoggedIn
                )
            }
        }
        reportChargingStatus()
    }

    private fun onCellularChecksResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // The child activity returns its outcome under this extra key.
            val resultData: CellularEndTripChecksLoadingScreenResult? = result.data?.getParcelableExtra("INTENT_CONTRACT_RESULT_DATA")
            dismissProgress()

            // A missing result or an empty error map counts as success. A result that is not
            // RESULT_OK only dismisses the progress view.
            if (resultData == null || resultData.errorMap.isEmpty()) {
                ehAnalytics.logTap()
                startActivity(TripDelayActivity.createIntent(this@PostTripRemindersActivity, true))
                finish()
            } else {
                // A non-empty error map keeps the user on this screen with the failing rows
                // marked.
                showCellularErrors(resultData)
            }
        } else {
            dismissProgress()
        }
    }

    private fun resetIcons() {
        // The charging icon is reset too; it becomes the check drawable, the same one
        // onChargingYesClick sets.
        setIconBackground(turnOffVehicleIv, true)
        setIconBackground(returnKeysIv, true)
        setIconBackground(chargingIv, true)
    }

    private fun reportChargingStatus() {
        // The summary is sent at most once, and only after both a status and a driving update have
        // arrived.
        if (summarySent) return
        if (status1 == null || drivingInformation == null) return

        summarySent = true

        ehAnalytics.logTag(
            when {
                isElectricVehicle().not() -> "N/A"
                isCharging(status1, drivingInformation?.fuelLevel?.toInt()) -> "Charging"
                isCharging(status1, drivingInformation?.fuelLevel?.toInt()).not() -> "Not-charging"
                status1?.charge == StatusOffOn.UNKNOWN -> "Unknown"
                else -> "Unknown"
            }
        )
    }

    private fun showCellularErrors(result: CellularEndTripChecksLoadingScreenResult) {
        // Mark every check as cleared first, then flag the ones reported as failed
        resetIcons()

        // Collapsing first lets a key error below re-open the keys row cleanly.
        setReturnKeysExpanded(false)

        var keyError = false
        var ignitionError = false
        for ((key, value) in result.errorMap) {
            // The code treats 1216 as the key not being returned: it marks the keys row failed and
            // expands it to show where the key goes. It treats 1215 as the ignition still being on
            // and marks that row failed.
            if (key == "1216") {
                AppLogger.i("Cellular lockAndEndTrip keyfobNotReturnedError ")
                setIconBackground(returnKeysIv, false)
                setReturnKeysExpanded(true)
                keyError = true
            } else if (key == "1215") {
                AppLogger.i("Cellular lockAndEndTrip ignitionIsNotOff ")
                setIconBackground(turnOffVehicleIv, false)
                ignitionError = true
            } else {
                AppLogger.i("Cellular lockAndEndTrip network error code found = '$key'")
                // Any other non-empty code is logged on its own; if AppUtils classes it as
                // inaccessible, a toast shows and the screen closes, skipping the remaining
                // entries.
                if (key.isNotEmpty()) {
                    ehAnalytics.logChoice(false, false, key)
                    if (shouldExitFlow(key, value)) {
                        finish()
                        break
                    }
                } else {
                    // An error message without an error code is shown as a toast
                    UserNotifications.showToast(this, value)
                    finish()
                    break
                }
            }
        }

        // Log the ignition/key errors once, after all entries are handled
        if (ignitionError || keyError) {
            ehAnalytics.logChoice(ignitionError, keyError, "none")
        }
    }

    /**
     * Returns true only for codes AppUtils marks as inaccessible, and shows the error message as a
     * toast in that case.
     */
    private fun shouldExitFlow(errorCode: String, errorMessage: String): Boolean {
        return if (AppUtils.isInaccessibleErrorCode(errorCode)) {
            AppLogger.i("errorCodeShouldExitFlow is true: $errorCode -> $errorMessage")
            UserNotifications.showToast(this, errorMessage)
            true
        } else {
            AppLogger.i("errorCodeShouldExitFlow is false: $errorCode -> $errorMessage")
            false
        }
    }

    private fun updateBluetoothUi() {
        // Only the Bluetooth path may run this, because the cellular path never updates the
        // ignition and card flags.
        if (!useBluetooth) {
            AppLogger.e("updateUiForBluetoothDynamicChecks shouldn't be used to when useBluetooth is false")
            return
        }

        if (analyticsBluetoothCallDone.not()) {
            // The first call logs the initial ignition and keyholder state; the flag keeps later
            // calls, including after recreation, from logging it again.
            ehAnalytics.logSettingChange(
                ignitionStatus = ignitionOff,
                keyholderStatus = cardInserted,
                country = programManager.program?.region?.country?.id,
                loggedIn = accountManager.isLoggedIn,
            )
            analyticsBluetoothCallDone = true
        }

        setIconBackground(turnOffVehicleIv, ignitionOff)
        setIconBackground(returnKeysIv, cardInserted)

        // Both checks must pass for the lock listener; otherwise the button looks disabled but
        // stays clickable and opens the error dialog.
        if (ignitionOff && cardInserted) {
            findViewById<Button>(R.id.btnLockAndEndTrip)?.apply {
                setBackgroundResource(R.drawable.ic_res_btn_location)
                setTextColor(getColor(R.color.white))
                backgroundTintList = ColorStateList.valueOf(getColor(R.color.emerald))
                setOnClickListener(lockClickListener)
            }
        } else {
            findViewById<Button>(R.id.btnLockAndEndTrip)?.apply {
                setBackgroundResource(R.drawable.btn_sold_disabled)
                setTextColor(getColor(R.color.pewter))
                backgroundTintList = null
                setOnClickListener(disabledLockClickListener)
            }
        }

        // The keys row only reacts to changes. For example, a card going from IN to OUT makes
        // cardInserted false, which differs from lastCardInserted (true), so the row expands;
        // putting the card back collapses it.
        if (cardInserted != lastCardInserted) {
            lastCardInserted = cardInserted
            setReturnKeysExpanded(!cardInserted)
        }
    }

    // --- Charging Row ---
    private fun initChargingViews(electricVehicle: Boolean) {
        // 1. Find Views
        chargingIv = findViewById(R.id.chargingIv)
        // These views are stored even for a non-electric vehicle, so the arrow and layout fields
        // are never null after binding.
        downArrowChargingIv = findViewById(R.id.downArrowChargingIv)
        chargeCTAsLl = findViewById(R.id.chargeCTAsLl)
        chargingDescriptionTv = findViewById(R.id.chargingDescriptionTv)
        val view = findViewById<ConstraintLayout>(R.id.chargingCL)

        // For an electric vehicle the row starts expanded with an unchecked icon until the user
        // confirms charging.
        if (electricVehicle) {
            // 2. Populate Content
            chargingDescriptionTv?.text = aemContentManager.aemTranslated(AemContentKey.posttrip_charging_status_please_charge_description)

            // 3. Set initial icon state
            setIconBackground(chargingIv, false, drawable = R.drawable.ic_check_for_damage)

            view?.visibility = View.VISIBLE

            // 4. Setup Listeners
            view?.setOnClickListener { onChargingHeaderClick(it) }
            
            findViewById<Button>(R.id.chargingYesBtn)?.apply {
                text = aemContentManager.aemTranslated(AemContentKey.posttrip_charging_status_please_charge_cta_yes)
                setOnClickListener { onChargingYesClick(it) }
            }
            
            findViewById<Button>(R.id.chargingNeedHelpBtn)?.apply {
                text = aemContentManager.aemTranslated(AemContentKey.posttrip_charging_status_please_charge_cta_need_help)
                setOnClickListener { onChargingHelpClick(this, it) }
            }

            // Initialize expanded state
            setChargingExpanded(true)

        } else {
            view?.visibility = View.GONE
        }
    }

    /**
     * Same pattern as the other toggles: other open rows close, then this row flips.
     */
    private fun onChargingHeaderClick(view: View) {
        collapseOthers(initialExpandedValue = chargingExpanded)
        setChargingExpanded(!chargingExpanded)
    }

    /**
     * Storing the opposite value first makes flipArrow rotate toward the requested state, and the
     * second negation leaves chargingExpanded equal to expand. For example, expand true stores
     * false, rotates 0 to 180, then stores true. Because the angles are absolute, repeating the
     * same request still ends at the right rotation.
     */
    private fun setChargingExpanded(expand: Boolean) {
        // Store the opposite state first so the arrow flips from it
        chargingExpanded = !expand
        flipArrow(downArrowChargingIv, chargingExpanded)
        chargingExpanded = !chargingExpanded
        val visibility = if (chargingExpanded) View.VISIBLE else View.GONE
        // The view is looked up by id here, even though chargingDescriptionTv holds the same view.
        findViewById<TextView>(R.id.chargingDescriptionTv)?.let {
            it.visibility = visibility
        }
        chargeCTAsLl?.visibility = visibility
    }

    /**
     * Same store-opposite-then-flip trick as setChargingExpanded, but for the keys row, with the
     * key image and body text following the result.
     */
    private fun setReturnKeysExpanded(expand: Boolean) {
        // Store the opposite state first so the arrow flips from it
        returnKeysExpanded = !expand
        flipArrow(ivDownArrowKeys, returnKeysExpanded)
        returnKeysExpanded = !returnKeysExpanded
        keyInCloudBoxIv?.visibility = if (returnKeysExpanded) View.VISIBLE else View.GONE
        tvInfoKeys?.visibility = if (returnKeysExpanded) View.VISIBLE else View.GONE
        tvInfoKeys?.text = aemContentManager.aemTranslated(AemContentKey.posttrip_bullet2_body)
    }

    /**
     * Confirming charging marks the row done and collapses it.
     */
    private fun onChargingYesClick(view: View) {
        ehAnalytics.logEndTripReminderTap(EndTripChargeReminderButton.Yes)
        setIconBackground(chargingIv, true, R.drawable.ic_check_for_damage)
        setChargingExpanded(false)
    }

    /**
     * The dialog's two buttons each log their own tap before dismissing.
     */
    private fun onChargingHelpClick(btn: Button, view: View) {
        ehAnalytics.logEndTripReminderTap(EndTripChargeReminderButton.Help)
        DialogUtils.showSimpleDialog(
            btn.context,
            aemContentManager.aemTranslated(AemContentKey.ev_charging_instructions_hl),
            aemContentManager.aemTranslated(AemContentKey.ev_charging_instructions_body),
            aemContentManager.aemTranslated(AemContentKey.ev_charging_instructions_cta_call),
            aemContentManager.aemTranslated(AemContentKey.ev_charging_instructions_cta_dismiss),
            { dialog, which -> onCallSupportClick(btn, dialog, which) },
            { dialog, which -> onDismissChargeClick(dialog, which) }
        )
    }

    private fun onCallSupportClick(btn: Button, dialog: DialogInterface, which: Int) {
        ehAnalytics.logChargeInstructionsTap(ChargeInstructionsButton.CallSupport)
        // A null brand phone number is passed straight through to DialPhoneNumberHelper.
        DialPhoneNumberHelper.dial(btn.context, programManager.brandDetails?.contactPhoneNumber, ehAnalytics)
        dialog.dismiss()
    }

    private fun onDismissChargeClick(dialog: DialogInterface, which: Int) {
        ehAnalytics.logChargeInstructionsTap(ChargeInstructionsButton.Dismiss)
        dialog.dismiss()
    }

    /**
     * Closes every open row whose flag differs from the caller's. The caller's own row is never
     * touched, because its flag always equals initialExpandedValue.
     */
    private fun collapseOthers(initialExpandedValue: Boolean) {
        // Collapse Damage
        if (damageExpanded && damageExpanded != initialExpandedValue) {
            // Each row's arrow flips from its expanded state before the flag is cleared, keeping
            // flag and rotation in step.
            flipArrow(ivDownArrowDamage, damageExpanded)
            damageExpanded = false
            tvInfoDamage?.visibility = View.GONE
        }
        // Collapse Charging
        if (chargingExpanded && chargingExpanded != initialExpandedValue) {
            flipArrow(downArrowChargingIv, chargingExpanded)
            chargingExpanded = !chargingExpanded
            chargingDescriptionTv?.visibility = View.GONE
            chargeCTAsLl?.visibility = View.GONE
        }
        // Collapse Trash
        if (trashExpanded && trashExpanded != initialExpandedValue) {
            flipArrow(ivDownArrowTrash, trashExpanded)
            trashExpanded = !trashExpanded
            tvInfoTrash?.visibility = if (trashExpanded) View.VISIBLE else View.GONE
        }
        // Collapse Keys
        if (returnKeysExpanded && returnKeysExpanded != initialExpandedValue) {
            flipArrow(ivDownArrowKeys, returnKeysExpanded)
            returnKeysExpanded = !returnKeysExpanded
            keyInCloudBoxIv?.visibility = if (returnKeysExpanded) View.VISIBLE else View.GONE
            tvInfoKeys?.visibility = if (returnKeysExpanded) View.VISIBLE else View.GONE
        }
    }

    /**
     * The angles are absolute: an expanded arrow turns from 180 to 0, and a collapsed one from 0
     * to 180.
     */
    private fun flipArrow(iv: ImageView?, isExpanded: Boolean) {
        val from = if (isExpanded) 180f else 0f
        val to = if (isExpanded) 0f else 180f
        // Before layout the width and height are 0, which puts the pivot at the top-left corner;
        // the listener in retrieveReservationListener waits for layout for this reason.
        val centerX = (iv?.width ?: 0) / 2f
        val centerY = (iv?.height ?: 0) / 2f

        val anim = RotateAnimation(from, to, centerX, centerY).apply {
            duration = 250
            // fillAfter keeps the final rotation on screen after the 250 ms animation ends.
            fillAfter = true
            setAnimationListener(object: Animation.AnimationListener {
                // The arrow is disabled while it turns and re-enabled at the end.
                override fun onAnimationStart(animation: Animation) {
                    iv?.isEnabled = false
                }
                override fun onAnimationEnd(animation: Animation) {
                    iv?.isEnabled = true;
                }
                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
        iv?.startAnimation(anim)
    }

    /**
     * Builds the damage text with the brand's phone and email filled in, then makes each of those
     * values clickable.
     */
    private fun bindDamageContact() {
        // Values substituted into the damage contact text
        val params: Map<String, String> = getDamageContactParams()

        val raw = aemContentManager.aemTranslated(AemContentKey.posttrip_damage_contact, params)
        val cleanedText = raw

        val spannable = SpannableString(cleanedText)

        val clickable = object : StyleableClickableSpan() {
            override fun onClick(widget: View) {
                openDamageContact()
            }
        }

        // These keys must match both the map built by getDamageContactParams and the placeholder
        // names that openDamageContact checks.
        val keys = listOf("damageEmail", "damagePhoneNumber")

        keys.forEach { key ->
            val value: String = params[key].orEmpty()
            // Matching ignores case, and the same span object is applied for every key.
            formatUtils.applySpan(spannable, value, clickable, isSearchWordCaseSensitive = false)
        }

        tvInfoDamage?.text = spannable
    }

    fun getDamageContactParams(): Map<String, String> {
        // Missing brand details or missing values become empty strings, so the map always has both
        // keys.
        val phone: String = programManager.brandDetails?.damagePhoneNumber.orEmpty()
        val email: String = programManager.brandDetails?.damageEmail.orEmpty()

        return mapOf(
            "damagePhoneNumber" to phone,
            "damageEmail" to email,
        )
    }

}
