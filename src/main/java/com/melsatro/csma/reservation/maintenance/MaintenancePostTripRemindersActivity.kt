/*
 * Shows a post-trip checklist for a maintenance reservation and lets the driver lock the vehicle
 * and end the trip once ignition and keycard checks pass. onCreate injects dependencies, inflates
 * the layout and binds views. While the screen is resumed, Bluetooth monitor callbacks update
 * cardIn and ignitionOff and then call updateLockButtonState, which restyles the lock button and
 * swaps its listener. The lock path sends a command, confirms the immobilizer is locked,
 * disconnects, and submits a trip-ended request before opening the trip delay screen; every
 * failure opens the unable-to-connect screen. Three expandable sections share
 * collapseOtherSections, so opening one closes any other open one.
 */
package com.melsatro.csma.reservation.maintenance

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melsatro.csma.BaseActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.FeatureManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore
import com.melsatro.csma.aaa_needs_organized.utils.StyleableClickableSpan
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.UserInteractionEnum
import com.melsatro.csma.ble_cloudboxx.CloudboxxMonitorManager
import com.melsatro.csma.ble_cloudboxx.data.CardMonitoring
import com.melsatro.csma.ble_cloudboxx.data.CardOutIn
import com.melsatro.csma.ble_cloudboxx.data.ResponseType
import com.melsatro.csma.ble_cloudboxx.data.Status1
import com.melsatro.csma.ble_cloudboxx.data.StatusLockedUnlocked
import com.melsatro.csma.ble_cloudboxx.data.StatusOffOn
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.reservation.maintenance.persistence.MaintenanceReservationDataStore
import com.melsatro.csma.reservation.my_reservation.current_reservation.showAemDialog
import com.melsatro.csma.reservation.my_reservation.deferred_api.DeferredRetryApiCall
import com.melsatro.csma.reservation.my_reservation.deferred_api.TripEndedViaBluetoothSavedRequestData
import com.melsatro.csma.reservation.orEmpty
import com.melsatro.csma.reservation.unlock.CloudboxxDriverContainer
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.TripEndedByBluetoothRequest
import com.melsatro.csma.utils.DateTimeUtils
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.activity_contracts.ComposeEmailContract
import com.melsatro.csma.utils.activity_contracts.DialPhoneNumberHelper
import com.melsatro.csma.utils.aem_content.AemContentKey
import com.melsatro.csma.utils.aem_content.AemContentManager
import com.melsatro.csma.utils.checkImmobilizerState
import com.melsatro.csma.utils.progress_view.ProgressView
import com.melsatro.csma.utils.progress_view.ProgressViewFactory
import java.util.Calendar
import javax.inject.Inject

class MaintenancePostTripRemindersActivity : BaseActivity() {

    @Inject
    lateinit var carShareApi: CarShareApi
    @Inject
    lateinit var carShareApm: CarShareApm
    @Inject
    lateinit var applicationDataStore: ApplicationDataStore
    @Inject
    lateinit var accountManager: AccountManager
    @Inject
    lateinit var featureManager: FeatureManager
    @Inject
    lateinit var reservationManager: ReservationManager
    @Inject
    lateinit var deferredRetryApiCall: DeferredRetryApiCall
    @Inject
    lateinit var maintenanceReservationDataStore: MaintenanceReservationDataStore
    private var backBlocked = false
    /**
     * Ensures the initial logSettingChange in updateLockButtonState fires once; it is saved and
     * restored under "analyticsBluetoothCallDone", so it survives activity recreation.
     */
    private var analyticsCallDone = false
    /**
     * cardIn and ignitionOff both start true, so the button treats the checks as passed until a
     * monitor callback reports otherwise, or forever when the matching feature check is off.
     */
    private var cardIn = true
    /**
     * Holds the card state that last drove updateKeysSection, so the keys section is re-animated
     * only when the card state actually changes.
     */
    private var previousCardIn: Boolean = true
    private var ignitionOff = true
    /**
     * The dialog is created on first access; dismissProgress reads value, so it creates the dialog
     * if it was never shown.
     */
    private val progressView = lazy { createProgressView(this) }
    private val monitorManagerLazy = lazy { createMonitorManager(this) }
    /**
     * The lazy delegate resolves the manager once, on first access in onResume. If no driver is
     * connected at that moment, null is cached and no listeners are registered for this activity's
     * lifetime.
     */
    private val monitorManager: CloudboxxMonitorManager? get() = monitorManagerLazy.value

    private var turnOffVehicleImage: ImageView? = null
    private var returnKeysExpanded = false

    private var returnKeysLayout: ConstraintLayout? = null
    private var returnKeysArrow: ImageView? = null
    private var returnKeysInfo: TextView? = null
    private var returnKeysIcon: ImageView? = null
    private var keyInCloudBoxImage: ImageView? = null

    private var trashExpanded = false
    private var removeTrashLayout: ConstraintLayout? = null
    private var trashArrow: ImageView? = null
    private var trashInfo: TextView? = null

    private var damageExpanded = false
    private var damageLayout: ConstraintLayout? = null
    private var damageArrow: ImageView? = null
    private var damageInfo: TextView? = null

    @Inject
    lateinit var aemContentManager: AemContentManager

    @Inject
    lateinit var ehAnalytics: EHAnalytics

    @Inject
    lateinit var formatUtils: FormatUtils

    @Inject
    lateinit var programManager: ProgramManager

    @Inject
    lateinit var cloudboxxDriverContainer: CloudboxxDriverContainer

    /**
     * Re-authentication follows backBlocked, which starts false.
     */
    override val isReAuthEnabled: Boolean
        get() = backBlocked

    companion object {
        fun newIntent(context: Context) =
            Intent(context, MaintenancePostTripRemindersActivity::class.java)
    }

    /**
     * Registered as a field initializer so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires; the result is ignored.
     */
    private val emailLauncher = registerForActivityResult(ComposeEmailContract()) {}

    /**
     * Shows the check drawable for true and the red cancel drawable for false; a null icon does
     * nothing.
     */
    fun setStatusIcon(icon: ImageView?, status: Boolean) {
        icon?.let {
            val drawableRes = if (status) R.drawable.ic_res_endtripcheck else R.drawable.ic_cancel_red_24dp
            it.setBackgroundResource(drawableRes)
        }
    }

    /**
     * The show guard keeps repeated taps from re-showing an open dialog, but each tap still starts
     * lockAndEndTrip.
     */
    private val lockAndEndTripListener = View.OnClickListener {
        if (!progressView.value.isShowing()) progressView.value.show()
        ehAnalytics.logFieldChange("BT", "Cloudboxx")
        lockAndEndTrip()
    }

    /**
     * Installed while a check fails: the button stays clickable and shows the AEM dialog for the
     * keys-and-ignition error instead of locking.
     */
    private val lockListenerDisabled = View.OnClickListener {
        ehAnalytics.logSettingsUpdate("BT", "Cloudboxx")
        showAemDialog(
            "posttrip_error_keys_and_ignition",
            this,
            accountManager
        )
    }

    // Sends the lock command, verifies the locked state and then reports the trip end
    private fun lockAndEndTrip() {
        reservationManager.setLoading(true)
        val cloudBoxxDriver = cloudboxxDriverContainer.cloudBoxxDriver
        // Read before the asynchronous command, because openTripDelayScreen clears the cached
        // reservation once the request completes.
        val reservationId =
            maintenanceReservationDataStore.getCachedReservation()?.reservation?.id
        if (cloudBoxxDriver != null) {
            // Start of the timing logged by logDuration; for example, a start at 1000 ms and a
            // callback at 3500 ms logs 2500.
            val startTime = Calendar.getInstance()
            cloudBoxxDriver.sendCommand(true, true) { sendCommandSent ->
                ehAnalytics.logBleResult(false, sendCommandSent)
                // Only a SUCCESS response continues to the lock check; any other response type
                // goes to the unable-to-connect screen.
                if (sendCommandSent == ResponseType.SUCCESS) {
                    // Confirms that the immobilizer actually reports LOCKED rather than trusting
                    // the command response alone.
                    cloudBoxxDriver.checkImmobilizerState(StatusLockedUnlocked.LOCKED) { islocked ->
                        ehAnalytics.logTokenResult(
                            islocked,
                            sendCommandSent,
                            true,
                            true
                        )
                        ehAnalytics.logDuration(
                            true,
                            !islocked,
                            Calendar.getInstance().timeInMillis - startTime.timeInMillis,
                            "endTrip"
                        )
                        if (islocked) {
                            // Reads the driver from the container again and clears it only in the
                            // disconnect callback, so later screens see no connected driver.
                            cloudboxxDriverContainer.cloudBoxxDriver?.disconnect { cloudboxxDriverContainer.cloudBoxxDriver = null }
                            // The progress dialog stays up until the trip-ended request calls
                            // back; only then is the delay screen opened.
                            sendTripEndedRequest(reservationId) { openTripDelayScreen() }
                        } else {
                            dismissProgress()
                            // Lock verification failed: the progress is dismissed and this screen
                            // is replaced rather than left open.
                            startActivity(MaintenanceUnableToConnectActivity.createIntent(this, true))
                            finish()
                        }
                    }
                } else {
                    dismissProgress()
                    startActivity(MaintenanceUnableToConnectActivity.createIntent(this, true))
                    finish()
                }
            }
        } else {
            dismissProgress()
            startActivity(MaintenanceUnableToConnectActivity.createIntent(this, true))
            finish()
        }
    }

    //Contact Damage Email + Phone Number Handling
    private fun buildDamageContacts(): Map<String, String> =
        programManager.brandDetails?.let { brand ->
            mapOf(
                "damagePhoneNumber" to (brand.damagePhoneNumber ?: ""),
                "damageEmail" to (brand.damageEmail ?: "")
            )
        } ?: mapOf("damagePhoneNumber" to "", "damageEmail" to "")

    /**
     * Fills the AEM damage-contact template with the brand's damage phone and email, then marks
     * each value as a tappable span. Both spans share one handler, so tapping either runs
     * dialDamageContact. Without brand details, both values are empty strings.
     */
    private fun setupDamageContactText() {
        val contacts = buildDamageContacts()
        val rawText = aemContentManager.aemTranslated(
            AemContentKey.posttrip_damage_contact,
            contacts
        )
        val keysToTap = listOf("damageEmail", "damagePhoneNumber")
        val spannable = SpannableString(rawText)
        val handler = object : StyleableClickableSpan() {
            override fun onClick(widget: View) {
                dialDamageContact()
            }
        }
        for (key in keysToTap) {
            // A key missing from the map falls back to an empty string, matching what
            // buildDamageContacts stores when the brand lacks the value.
            val value = contacts[key] ?: ""
            formatUtils.applySpan(spannable, value, handler, false)
        }

        damageInfo?.text = spannable
    }

    /**
     * Picks the action from which placeholder the template contains, checking phone before email.
     * It uses the program's contactPhoneNumber and contactUs and falls back from one to the other.
     * If the template has neither placeholder, nothing happens. If both values are empty, only the
     * analytics event is logged.
     */
    private fun dialDamageContact() {
        val hasPhone =
            aemContentManager.hasPlaceholder(AemContentKey.posttrip_damage_contact, "damagePhoneNumber")
        val hasEmail =
            aemContentManager.hasPlaceholder(AemContentKey.posttrip_damage_contact, "damageEmail")
        val phoneFromProgram = programManager.brandDetails?.contactPhoneNumber
        val emailFromProgram = programManager.brandDetails?.contactUs
        if (hasPhone) {
            ehAnalytics.logUserInteraction(
                "End Trip Screen Interaction", UserInteractionEnum.CLICK_TO_CALL_SELECTED,
                programManager.program?.region?.country?.id, accountManager.isLoggedIn
            )
            if (!phoneFromProgram.isNullOrEmpty()) {
                DialPhoneNumberHelper.dial(this, phoneFromProgram, ehAnalytics)
            } else if (!emailFromProgram.isNullOrEmpty()) {
                emailLauncher.launch(emailFromProgram)
            }
        } else if (hasEmail) {
            ehAnalytics.logUserInteraction(
                "End Trip Screen Interaction", UserInteractionEnum.CLICK_TO_EMAIL_SELECTED,
                programManager.program?.region?.country?.id, accountManager.isLoggedIn
            )
            if (!emailFromProgram.isNullOrEmpty()) {
                emailLauncher.launch(emailFromProgram)
            } else if (!phoneFromProgram.isNullOrEmpty()) {
                // no email available — fall back to phone
                DialPhoneNumberHelper.dial(this, phoneFromProgram, ehAnalytics)
            }
        }
    }

    //Click Listeners
    private val onReturnToTripClicked = View.OnClickListener {
        // Logs through logLoginAttempt before leaving; the trip is not ended on this path.
        ehAnalytics.logLoginAttempt(
            "BT",
            "Cloudboxx",
            programManager.program?.region?.country?.id,
            accountManager.isLoggedIn
        )
        // The container is cleared only once the disconnect callback runs; finish does not wait
        // for it.
        cloudboxxDriverContainer.cloudBoxxDriver?.disconnect {
            cloudboxxDriverContainer.cloudBoxxDriver = null
        }
        finish()
    }

    /**
     * Order matters: other sections are collapsed and the arrow is flipped using the flag before
     * it toggles. Opening a closed section (false) closes any open one, rotates the arrow from 0
     * to 180, and then shows the key image and info.
     */
    private val onReturnKeysToggle = View.OnClickListener {
        collapseOtherSections(returnKeysExpanded)
        flipArrow(returnKeysArrow, returnKeysExpanded)
        returnKeysExpanded = !returnKeysExpanded
        keyInCloudBoxImage?.visibility = if (returnKeysExpanded) View.VISIBLE else View.GONE
        if (returnKeysExpanded) {
            returnKeysInfo?.visibility = View.VISIBLE
            // The body text is fetched again on every expand, not only in bindViews.
            returnKeysInfo?.text =
                aemContentManager.aemTranslated(AemContentKey.posttrip_bullet2_body)
        } else {
            returnKeysInfo?.visibility = View.GONE
        }
    }

    /**
     * expanded true rotates 180 to 0 and false rotates 0 to 180, around the view's current center;
     * a null view gives pivot 0,0 and nothing animates. fillAfter keeps the final angle, and the
     * arrow is disabled for the 250 ms run.
     */
    private fun flipArrow(view: ImageView?, expanded: Boolean) {
        val startAngle = if (expanded) 180f else 0f
        val endAngle = if (expanded) 0f else 180f
        val anim = RotateAnimation(
            startAngle, endAngle,
            (view?.width ?: 0) / 2f, (view?.height ?: 0) / 2f
        )
        anim.duration = 250
        anim.fillAfter = true
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                view?.isEnabled = false
            }

            override fun onAnimationEnd(animation: Animation) {
                view?.isEnabled = true
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        view?.startAnimation(anim)
    }

    /**
     * Same order as the keys toggle: collapse the others, flip the arrow using the old flag, then
     * toggle.
     */
    private val onTrashSectionClick = View.OnClickListener {
        collapseOtherSections(trashExpanded)
        flipArrow(trashArrow, trashExpanded)
        trashExpanded = !trashExpanded
        trashInfo?.visibility = if (trashExpanded) View.VISIBLE else View.GONE
    }

    /**
     * Same pattern as the trash section, applied to the damage section.
     */
    private val onDamageSectionClick = View.OnClickListener {
        collapseOtherSections(damageExpanded)
        flipArrow(damageArrow, damageExpanded)
        damageExpanded = !damageExpanded
        damageInfo?.visibility = if (damageExpanded) View.VISIBLE else View.GONE
    }

    /**
     * Attached to damageInfo as a whole, so tapping anywhere in the info text runs the same
     * contact logic as the spans.
     */
    private val onDamageContactClicked = View.OnClickListener {
        dialDamageContact()
    }

    /**
     * Collapses each open section whose flag differs from currentlyExpanded; callers pass the
     * tapped section's pre-toggle flag. When a section is opening (false), every open section is
     * closed. When it is closing (true), any open section's flag equals true, so nothing changes.
     * Inside each guard the flag is true, so the trash and keys toggle expressions always end at
     * false and GONE.
     */
    private fun collapseOtherSections(currentlyExpanded: Boolean) {
        if (damageExpanded && damageExpanded != currentlyExpanded) {
            flipArrow(damageArrow, damageExpanded)
            damageExpanded = false
            damageInfo?.visibility = View.GONE
        }
        if (trashExpanded && trashExpanded != currentlyExpanded) {
            flipArrow(trashArrow, trashExpanded)
            trashExpanded = !trashExpanded
            trashInfo?.visibility = if (trashExpanded) View.VISIBLE else View.GONE
        }
        if (returnKeysExpanded && returnKeysExpanded != currentlyExpanded) {
            flipArrow(returnKeysArrow, returnKeysExpanded)
            returnKeysExpanded = !returnKeysExpanded
            keyInCloudBoxImage?.visibility = if (returnKeysExpanded) View.VISIBLE else View.GONE
            returnKeysInfo?.visibility = if (returnKeysExpanded) View.VISIBLE else View.GONE
        }
    }

    //Aligning Fetched Status with UI
    private fun updateLockButtonState() {
        // Logs the flag values seen on the first status update, once per activity including
        // recreations.
        if (!analyticsCallDone) {
                ehAnalytics.logSettingChange(
                    ignitionOff,
                    cardIn,
                    programManager.program?.region?.country?.id,
                    accountManager.isLoggedIn
                )
            analyticsCallDone = true
        }

        setStatusIcon(turnOffVehicleImage, ignitionOff)
        setStatusIcon(returnKeysIcon, cardIn)

        // The button is looked up on every call because it is not kept in a field.
        val btn = findViewById<Button>(R.id.btnLockAndEndTrip)
        val allClear = ignitionOff && cardIn
        // Both checks must pass to enable locking; otherwise the button is restyled as disabled
        // and gets the error-dialog listener instead of losing its click handling.
        if (allClear) {
            btn?.setBackgroundResource(R.drawable.ic_res_btn_location)
            btn?.setTextColor(getColor(R.color.white))
            btn?.backgroundTintList = ColorStateList.valueOf(getColor(R.color.emerald))
            btn?.setOnClickListener(lockAndEndTripListener)
        } else {
            btn?.setBackgroundResource(R.drawable.btn_sold_disabled)
            btn?.setTextColor(getColor(R.color.pewter))
            btn?.backgroundTintList = null
            btn?.setOnClickListener(lockListenerDisabled)
        }

        // updateKeysSection(!cardIn) expands the keys instructions when the card goes out and
        // collapses them when it comes back in.
        if (cardIn != previousCardIn) {
            previousCardIn = cardIn
            updateKeysSection(!cardIn)
        }

    }

    /**
     * Runs only while the keyholder check feature is on; otherwise cardIn keeps its default true.
     * The button is refreshed on every callback, but the toggle event is logged only on a real
     * change.
     */
    private fun bluetoothCardMonitoringChanged(item: CardMonitoring) {
        if (featureManager.isBluetoothKeyholderCheckOn()) {
            val previous = cardIn
            cardIn = item.cardOutIn == CardOutIn.IN
            updateLockButtonState()
            if (previous!=cardIn){
                ehAnalytics.logSettingToggle(ignitionOff,cardIn,programManager.program?.region?.country?.id,accountManager.isLoggedIn)
            }
        }
    }

    /**
     * Runs only while the ignition check feature is on; otherwise ignitionOff stays true. A toggle
     * is logged only when the ignition value actually changes.
     */
    private fun bluetoothStatus1Changed(status: Status1) {
        if (featureManager.isBluetoothIgnitionCheckOn()) {
            val previous = ignitionOff
            ignitionOff = status.ignition == StatusOffOn.OFF
            updateLockButtonState()
            if (ignitionOff!=previous){
                ehAnalytics.logSettingToggle(ignitionOff,cardIn,programManager.program?.region?.country?.id,accountManager.isLoggedIn)
            }
        }
    }

    // Re-animates the return keys section so it ends expanded when isVisible is true
    private fun updateKeysSection(isVisible: Boolean) {
        // Forces the flag to the opposite of the target so the toggle below lands on isVisible.
        // For example, isVisible true sets false, collapses the others, rotates the arrow from 0
        // to 180, and ends expanded. The arrow always animates from the forced state, whatever
        // angle it showed before.
        returnKeysExpanded = !isVisible
        collapseOtherSections(returnKeysExpanded)
        flipArrow(returnKeysArrow, returnKeysExpanded)
        returnKeysExpanded = !returnKeysExpanded
        keyInCloudBoxImage?.visibility = if (returnKeysExpanded) View.VISIBLE else View.GONE
        returnKeysInfo?.visibility = if (returnKeysExpanded) View.VISIBLE else View.GONE
        returnKeysInfo?.text =
            aemContentManager.aemTranslated(AemContentKey.posttrip_bullet2_body)
    }

    /**
     * Returns null when no driver is connected.
     */
    private fun createMonitorManager(activity: MaintenancePostTripRemindersActivity) = activity.cloudboxxDriverContainer.cloudBoxxDriver?.monitorManager

    private fun createProgressView(activity: MaintenancePostTripRemindersActivity): ProgressView =
        ProgressViewFactory.createProgressDialog(activity)

    /**
     * Dismissing after destruction is skipped and recorded through the APM exception reporter
     * instead.
     */
    private fun dismissProgress() {
        if (!isDestroyed) {
            progressView.value.dismiss()
        } else {
            carShareApm.recordException(
                IllegalArgumentException("PostTripRemindersActivity is already destroyed. Cannot dismiss ProgressView")
            )
        }
    }

    /**
     * The request carries the reservation id, which may be null, and the current epoch seconds.
     * Logged-in users go through resendTripEndedBluetoothRequest and others through
     * retryTripEndedBluetoothRequest; completion is passed straight through.
     */
    fun sendTripEndedRequest(reservationId: String?, completion: () -> Unit) {
        val data = TripEndedViaBluetoothSavedRequestData(
            reservationId,
            TripEndedByBluetoothRequest(DateTimeUtils.currentEpochSeconds())
        )
        if (accountManager.isLoggedIn) {
            deferredRetryApiCall.resendTripEndedBluetoothRequest(data, completion)
        } else {
            deferredRetryApiCall.retryTripEndedBluetoothRequest(data, completion)
        }
    }

    private fun openTripDelayScreen() {
        // Clears the cached maintenance reservation before leaving; lockAndEndTrip captured the id
        // earlier for this reason.
        maintenanceReservationDataStore.saveCachedReservation(null)
        dismissProgress()
        startActivity(MaintenanceTripDelayActivity.createIntent(this, true))
        finish()
    }

    /**
     * Must run after setContentView and injection, because it reads views and AEM content.
     */
    private fun bindViews() {
        findViewById<TextView>(R.id.tvTitle)?.text =
            orEmpty(true, applicationDataStore, aemContentManager.aemTranslated(AemContentKey.posttrip_hl))
        turnOffVehicleImage = findViewById(R.id.turnOffVehicleIv)
        returnKeysIcon = findViewById(R.id.returnKeysIv)

        findViewById<TextView>(R.id.turnOffVehicleTv)?.text =
            aemContentManager.aemTranslated(AemContentKey.posttrip_bullet1)
        findViewById<TextView>(R.id.returnKeysTv)?.text =
            aemContentManager.aemTranslated(AemContentKey.posttrip_bullet2)
        findViewById<TextView>(R.id.removeTrashTv)?.text =
            aemContentManager.aemTranslated(AemContentKey.posttrip_bullet3)
        findViewById<TextView>(R.id.checkForDamageTv)?.text =
            aemContentManager.aemTranslated(AemContentKey.posttrip_bullet4)

        val lockButton = findViewById<Button>(R.id.btnLockAndEndTrip)
        lockButton?.text = aemContentManager.aemTranslated(AemContentKey.posttrip_cta1)
        // The enabled listener is installed until the first status callback runs
        // updateLockButtonState.
        lockButton.setOnClickListener(lockAndEndTripListener)

        val returnButton = findViewById<Button>(R.id.btnReturnToMyTrip)
        returnButton?.text = aemContentManager.aemTranslated(AemContentKey.posttrip_cta2)
        returnButton.setOnClickListener(onReturnToTripClicked)

        returnKeysLayout = findViewById(R.id.returnKeysCL)
        keyInCloudBoxImage = findViewById(R.id.keyInCloudBoxIv)
        returnKeysArrow = findViewById(R.id.ivDownArrowKeys)
        returnKeysInfo = findViewById(R.id.tvInfoKeys)
        returnKeysInfo?.text =
            aemContentManager.aemTranslated(AemContentKey.posttrip_bullet2_body)
        // returnKeysExpanded is false at this point, so the keys info starts hidden.
        returnKeysInfo?.visibility = if (returnKeysExpanded) View.VISIBLE else View.GONE
        returnKeysLayout?.setOnClickListener(onReturnKeysToggle)

        removeTrashLayout = findViewById(R.id.removeTrashCL)
        trashArrow = findViewById(R.id.ivDownArrowTrash)
        trashInfo = findViewById(R.id.tvInfoTrash)
        trashInfo?.text =
            aemContentManager.aemTranslated(AemContentKey.posttrip_bullet3_body)
        // The trash and damage sections always start collapsed, matching their false flags.
        trashInfo?.visibility = View.GONE
        removeTrashLayout?.setOnClickListener(onTrashSectionClick)

        damageLayout = findViewById(R.id.checkForDamageCL)
        damageArrow = findViewById(R.id.ivDownArrowDamage)
        damageInfo = findViewById(R.id.tvInfoDamage)
        damageInfo?.visibility = View.GONE
        damageLayout?.setOnClickListener(onDamageSectionClick)

        damageInfo?.setOnClickListener(onDamageContactClicked)
        // Runs after damageInfo is bound, since the spannable text is written into it.
        setupDamageContactText()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the one-time analytics flag; a fresh start (null bundle) begins with false.
        analyticsCallDone = savedInstanceState?.getBoolean("analyticsBluetoothCallDone") ?: false

        // Injection must happen before bindViews, which uses aemContentManager, formatUtils and
        // programManager.
        CarShareApplication.carShareApplication.appComponent.inject(this)
        setContentView(R.layout.activity_maintenance_post_trip_reminders)
        bindViews()
    }

    override fun onPause() {
        super.onPause()
        // Listeners are detached while paused, so the state and button stop updating until
        // onResume adds them again.
        monitorManager?.removeStatus1Listener(::bluetoothStatus1Changed)
        monitorManager?.removeCardMonitoringListener(::bluetoothCardMonitoringChanged)
    }

    override fun onResume() {
        super.onResume()
        // Re-registers both listeners on every resume. This resolves the lazy manager the first
        // time, and it stays null if no driver is connected.
        monitorManager?.addStatus1Listener(true, ::bluetoothStatus1Changed)
        monitorManager?.addCardMonitoringListener(true, ::bluetoothCardMonitoringChanged)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the flag that onCreate reads back under the same key.
        outState.putBoolean("analyticsBluetoothCallDone", analyticsCallDone)

    }

}
