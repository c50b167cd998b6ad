/*
 * Runs a three-step pre-trip screen: connect and unlock the vehicle, answer a damage yes/no
 * question, then start the trip with text and help that follow the answer. Intent extras choose
 * between two paths. The Bluetooth path works through activityTripDelayTimer and a shared
 * Cloudboxx driver, and the network path calls CarShareApi. On resume, a damage reminder dialog or
 * a saved dont-remind-me choice starts step one. Starting the trip submits the answer through
 * deferred retry calls and moves to TripDelayActivity once the awaited callbacks have returned.
 * Connection failures hand off to UnableToConnectActivity with the same extras, and exit paths
 * cancel the timer or ask the server to lock the car.
 */
package com.melsatro.csma.reservation.unlock

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import com.melsatro.csma.ActivityTripDelayTimer
import com.melsatro.csma.BaseActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ReservationCache
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore
import com.melsatro.csma.aaa_needs_organized.persistence.ReservationDataStore
import com.melsatro.csma.aaa_needs_organized.utils.UserNotifications
import com.melsatro.csma.aaa_needs_organized.utils.sendEmail
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.analytics.DevAnalytics
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.EHAnalyticsConstants.QuestionScreenEnum
import com.melsatro.csma.ble_cloudboxx.data.ResponseType
import com.melsatro.csma.reservation.lock.UnableToConnectActivity
import com.melsatro.csma.reservation.my_reservation.TripDelayActivity
import com.melsatro.csma.reservation.my_reservation.deferred_api.DamageQuestionRequestData
import com.melsatro.csma.reservation.my_reservation.deferred_api.DeferredRetryApiCall
import com.melsatro.csma.reservation.my_reservation.deferred_api.SoftStatusTimer
import com.melsatro.csma.reservation.my_reservation.deferred_api.TripStartedViaBluetoothSavedRequestData
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.reservation.orEmpty
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.QuestionAnswer
import com.melsatro.csma.services.data.msi.models.QuestionAnswerRequest
import com.melsatro.csma.services.data.msi.models.TripStartedByBluetoothRequest
import com.melsatro.csma.services.data.msi.models.UnlockAndLockDoorsReservationRS
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.utils.AppUtils
import com.melsatro.csma.utils.DateTimeUtils
import com.melsatro.csma.utils.DialogUtils
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.PrettyTextSpan
import com.melsatro.csma.utils.activity_contracts.DialPhoneNumberHelper
import com.melsatro.csma.utils.aem_content.AemContentKey
import com.melsatro.csma.utils.aem_content.AemContentManager
import com.melsatro.csma.utils.autolinking.AutoLinker
import com.melsatro.csma.utils.countrystoreutil.CountryContentType
import com.melsatro.csma.utils.findReservationById
import com.melsatro.csma.utils.kotlin.endCalendar
import com.melsatro.csma.utils.kotlin.startCalendar
import com.melsatro.csma.utils.localizers.DateTimeLocalizer
import com.melsatro.csma.utils.localizers.DateTimeLocalizerConstants
import com.melsatro.csma.utils.progress_view.ProgressView
import com.melsatro.csma.utils.progress_view.ProgressViewFactory
import unnamed.AppLogger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class UnlockAndDriveVehicleUnlockedActivity : BaseActivity() {
    @Inject
    lateinit var carShareApplication: CarShareApplication
    @Inject
    lateinit var accountManager: AccountManager
    private var flowLocked: Boolean = false
    private var useBluetooth: Boolean = false
    /**
     * Filled from the intent in onCreate, where a missing extra becomes an empty string.
     */
    private var reservationId: String? = null
    /**
     * Count of earlier connection-error retries, passed on unchanged to UnableToConnectActivity.
     */
    private var connectingRetries: Int = 0
    /**
     * Looked up once in onCreate so setStep1Progress can swap it with the spinner.
     */
    private var progressCheckIcon: ImageView? = null
    /**
     * Lets checkDamageReminder handle the reminder only once per activity instance, even though
     * onResume calls it again after the user returns from a dialer or mail app.
     */
    private var damageReminderShown: Boolean = false
    /**
     * Number of deferred callbacks still awaited before leaving for the trip delay screen: 2 on
     * the Bluetooth path (trip-started and damage answer), 1 otherwise.
     */
    private var startTripPendingCount: Int = 0
    @Inject
    lateinit var programManager: ProgramManager
    @Inject
    lateinit var cloudboxxDriverContainer: CloudboxxDriverContainer
    @Inject
    lateinit var softStatusTimer: SoftStatusTimer
    @Inject
    lateinit var accountDataStore: AccountDataStore
    @Inject
    lateinit var deferredRetryApiCall: DeferredRetryApiCall
    @Inject
    lateinit var aemContentManager: AemContentManager
    @Inject
    lateinit var applicationDataStore: ApplicationDataStore
    @Inject
    lateinit var autoLinker: AutoLinker
    @Inject
    lateinit var activityTripDelayTimer: ActivityTripDelayTimer
    @Inject
    lateinit var reservationManager: ReservationManager
    @Inject
    lateinit var reservationDataStore: ReservationDataStore
    @Inject
    lateinit var reservationCache: ReservationCache
    @Inject
    lateinit var ehAnalytics: EHAnalytics
    @Inject
    lateinit var dateTimeLocalizer: DateTimeLocalizer
    @Inject
    lateinit var carShareApi: CarShareApi
    @Inject
    lateinit var formatUtils: FormatUtils
    @Inject
    lateinit var mainHandler: Handler
    @Inject
    lateinit var carShareApm: CarShareApm

    /**
     * Built on first use, so the dialog exists only once a trip start or a hide touches it.
     */
    private val progressView: ProgressView by lazy {
        ProgressViewFactory.createProgressDialog(this)
    }
    /**
     * Records which step 2 state is shown. UnlockAndDrive means no answer yet; the exit dialog
     * logs this value with the user's choice.
     */
    private var questionScreen: QuestionScreenEnum = QuestionScreenEnum.UnlockAndDrive

    /**
     * Lets BaseActivity ask whether re-authentication applies, based on flowLocked.
     */
    override val isReAuthEnabled: Boolean
        get() = flowLocked

    /**
     * Back press asks for confirmation instead of closing directly.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unlock_and_drive_vehicle_unlocked)

        CarShareApplication.carShareApplication.appComponent
            .inject(this)

        reservationId = intent.getStringExtra(EXTRA_RESERVATION_ID) ?: ""
        useBluetooth = intent.getBooleanExtra(EXTRA_USE_BLUETOOTH, false)
        connectingRetries = intent.getIntExtra(EXTRA_CONNECTING_ERROR_RETRIES, 0)

        progressCheckIcon = findViewById(R.id.step1_progress_check)

        // The local copy lets the compiler smart-cast to non-null inside the posted lambda.
        val reservationId = reservationId
        if (useBluetooth && reservationId != null) {
            // Posted so the token check runs after onCreate finishes rather than in the middle of
            // view setup.
            mainHandler.post {
                checkBluetoothTokenMatch(reservationId)
            }
        }

        findViewById<LinearLayout>(R.id.close_button)?.setOnClickListener {
            ehAnalytics.logCompare("Start Trip Screen Interaction", "Lock Vehicle Selected")
            showExitDialog()
        }
        // Tapping the step 2 card after an answer reopens the question; before an answer the tap
        // does nothing.
        findViewById<View>(R.id.step2_card).setOnClickListener {
            if (questionScreen != QuestionScreenEnum.UnlockAndDrive) {
                resetStep2()
            }
        }

        findViewById<TextView>(R.id.id_retail_damage_question_screen_subheading)?.apply {
            text = orEmpty(
                useBluetooth,
                applicationDataStore,
                aemContentManager.aemTranslated(AemContentKey.retail_damage_question_screen_subheading)
            )
        }
        findViewById<TextView>(R.id.step1_title)?.text = aemContentManager.aemTranslated(AemContentKey.retail_damage_question_screen_step)
        findViewById<TextView>(R.id.step1_sub_title)?.text = aemContentManager.aemTranslated(AemContentKey.retail_damage_question_screen_step_connect_and_unlock_title)
        findViewById<TextView>(R.id.step2_title)?.text = aemContentManager.aemTranslated(AemContentKey.retail_damage_question_screen_step)
        findViewById<TextView>(R.id.step2_expaned_sub_title)?.text = aemContentManager.aemTranslated(AemContentKey.retail_damage_question_screen_damage_check_item_title)
        findViewById<TextView>(R.id.step2_expaned_body)?.text = aemContentManager.aemTranslated(AemContentKey.retail_damage_question_screen_damage_check_item_body)
        findViewById<TextView>(R.id.step2_expanded_damage_question_title)?.text = aemContentManager.aemTranslated(AemContentKey.retail_damage_question_screen_damage_question)
        findViewById<TextView>(R.id.damage_yes_button)?.text = aemContentManager.aemTranslated(AemContentKey.retail_damage_question_screen_damage_question_yes_button)
        findViewById<TextView>(R.id.damage_no_button)?.text = aemContentManager.aemTranslated(AemContentKey.retail_damage_question_screen_damage_question_no_button)
        findViewById<TextView>(R.id.step3_collapsed_title)?.text = aemContentManager.aemTranslated(AemContentKey.retail_damage_question_screen_step)
        findViewById<TextView>(R.id.step3_collapsed_sub_title)?.text = aemContentManager.aemTranslated(AemContentKey.retail_damage_question_screen_step_start_trip_title)
        findViewById<TextView>(R.id.step3_expanded_title)?.text = aemContentManager.aemTranslated(AemContentKey.retail_damage_question_screen_step)

        // Besides recording the answer, Yes sets the analytics notifications flag to true and No
        // sets it to false.
        findViewById<Button>(R.id.damage_yes_button)?.apply {
            text = aemContentManager.aemTranslated(AemContentKey.retail_damage_question_screen_damage_question_yes_button)
            setOnClickListener {
                ehAnalytics.setNotificationsEnabled(true)
                setStep2Answer(true)
            }
        }
        findViewById<Button>(R.id.damage_no_button)?.apply {
            text = aemContentManager.aemTranslated(AemContentKey.retail_damage_question_screen_damage_question_no_button)
            setOnClickListener {
                ehAnalytics.setNotificationsEnabled(false)
                setStep2Answer(false)
            }
        }

        // On the Bluetooth path the start button stays disabled until timerElapsed reports the
        // connection result.
        findViewById<Button>(R.id.start_trip_button)?.isEnabled = !useBluetooth
        // Step 1 starts with the spinner showing; the reminder handling in onResume decides when
        // the check mark replaces it.
        setStep1Progress(false)
        setupContactSection()
        // Keeps step 3 collapsed and the start button hidden until the damage question is
        // answered.
        resetStep2()
    }

    /**
     * Fills the damage contact text with the brand's damage phone number and e-mail. Each of those
     * two values is then coloured and underlined wherever it appears in the text.
     */
    private fun setupContactSection() {
        val params = getDamageContactParams()
        val damageContactText = aemContentManager.aemTranslated(AemContentKey.pretrip_damage_contact, params)
        // Both the damage e-mail and phone number are highlighted in the contact text
        val highlightedParams = listOf("damageEmail", "damagePhoneNumber")
        val damageContactSpannable = SpannableString(damageContactText)
        for (param in highlightedParams) {
            val span = PrettyTextSpan(resources.getColor(R.color.emerald, null), underlined = true)
            // applySpan places the span over the occurrence of the substituted value inside the
            // already-translated text.
            formatUtils.applySpan(damageContactSpannable, params[param].orEmpty(), span, false)
        }

        findViewById<TextView>(R.id.contact_title)?.text = damageContactSpannable

        findViewById<View>(R.id.step3_expanded_contact_click_area)?.setOnClickListener {
            onContactClicked(it)
        }
        // The icon follows the channel the content template mentions: a phone icon when the
        // template has a damagePhoneNumber placeholder, e-mail otherwise. onContactClicked makes
        // its choice by the same test.
        val preferPhoneNumber = aemContentManager.hasPlaceholder(AemContentKey.pretrip_damage_contact, "damagePhoneNumber")
        findViewById<ImageView>(R.id.contact_icon)?.run {
            setImageResource(if (preferPhoneNumber) R.drawable.baseline_phone_24 else R.drawable.baseline_email_24)
            imageTintList =
                ColorStateList.valueOf(
                    this.resources.getColor(
                        /* id = */ R.color.justification_background_icon_color,
                        /* theme = */ null
                    )
                )

        }
        findViewById<TextView>(R.id.damageQuestionsMemberId)?.apply {
            text = getString(
                R.string.member_id, accountManager.activeMemberId
            )
        }
    }

    /**
     * Supplies the values for the content placeholders; the BR key lets a translated template
     * insert a line break.
     */
    private fun getDamageContactParams(): Map<String, String> {
        val phoneNumber = programManager.brandDetails?.damagePhoneNumber.orEmpty()
        val email = programManager.brandDetails?.damageEmail.orEmpty()
        return mapOf(
            "damagePhoneNumber" to phoneNumber,
            "damageEmail" to email,
            "BR" to "\n",
        )
    }

    /**
     * Picks the channel with the same placeholder test as the icon, then falls back to the other
     * channel if the preferred one has no value. If neither is set, nothing happens. The actual
     * dialing and mailing use contactPhoneNumber and contactEmail from the brand details.
     */
    private fun onContactClicked(view: View?) {
        val preferPhoneNumber = aemContentManager.hasPlaceholder(AemContentKey.pretrip_damage_contact, "damagePhoneNumber")
        val cs = programManager.brandDetails?.contactPhoneNumber
        val cEmail = programManager.brandDetails?.contactEmail.orEmpty()
        if(preferPhoneNumber) {
            ehAnalytics.logCompare("Start Trip Screen Interaction", "Click to Call Selected")
            if(!cs.isNullOrEmpty()) {
                ehAnalytics.logPaymentDetails(
                    cs, "Retail Cloudboxx Start Trip", "Damage Question", "UnlockAndDriveVehicleUnlockedActivity->prefer phone number", "Report Damage"
                )
                DialPhoneNumberHelper.dial(this, cs, ehAnalytics)
            }
            else if(cEmail.isNotEmpty()) {
                sendDamageEmail(cEmail)
            }

        } else { // prefer e-mail
            ehAnalytics.logCompare("Start Trip Screen Interaction", "Click to Email Selected")
            if(cEmail.isNotEmpty()) {
                sendDamageEmail(cEmail)
            }
            else if(!cs.isNullOrEmpty()) {
                ehAnalytics.logPaymentDetails(
                    cs, "Retail Cloudboxx Start Trip", "Damage Question", "UnlockAndDriveVehicleUnlockedActivity->prefer e-mail", "Report Damage"
                )
                DialPhoneNumberHelper.dial(this, cs, ehAnalytics)
            }
        }
    }

    /**
     * Fills the subject and body templates with trip details, then opens an e-mail to the one
     * given address.
     */
    private fun sendDamageEmail(cEmail: String) {
        val params = buildTripDetailsParams()

        val subjectText = aemContentManager.aemTranslated(
                AemContentKey.damage_email_subject, params
            )
        val bodyText = aemContentManager.aemTranslated(
                AemContentKey.damage_email_body, params
            )

        sendEmail(
            this,
            listOf(cEmail),
            subject = subjectText,
            text = bodyText,
        )
    }

    /**
     * Collects placeholder values for the damage e-mail. A missing field, such as when no stored
     * reservation matches reservationId, becomes the literal text "null", so every template key
     * still resolves.
     */
    private fun buildTripDetailsParams(): Map<String, String> {
        val reservation =
            reservationDataStore?.reservations?.let { it.findReservationById(this.reservationId ?: "") }
        // ISO-8601 style timestamp with seconds and a numeric zone offset such as +02:00. The US
        // locale keeps the digits ASCII.
        val calFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", java.util.Locale.US)

        return mapOf(
            "memberId" to (accountDataStore.userProfile?.memberId ?: "null"),
            "reservationID" to (reservation?.id ?: "null"),
            "brandName" to countryContentStoreUtil.getContentText(CountryContentType.AppName),
            "plateNumber" to (reservation?.vehicleStack?.vehicleDetails?.plate ?: "null"),
            "reservationDetailsEndTime" to (reservation?.endCalendar?.let { dateTimeLocalizer.formatCalendarOrToday(
                DateTimeLocalizerConstants.dateTimeNoYearPattern, it
            ) } ?: "null"),
            "reservationDetailsStartTime" to (reservation?.startCalendar?.let {
                dateTimeLocalizer.formatCalendarOrToday(
                    DateTimeLocalizerConstants.dateTimeNoYearPattern, it)
            } ?: "null"),
            "timeStamp" to (calFormat.format(
                Calendar.getInstance().time)),
            "programCountryCode" to (accountManager.countryIso ?: "null"),
        )
    }

    /**
     * Hides the progress dialog and replaces this screen with UnableToConnectActivity, carrying
     * the same reservation, mode and retry count.
     */
    private fun showUnableToConnect() {
        hideProgress()
        startActivity(UnableToConnectActivity.createIntent(this, reservationId ?: "", useBluetooth, connectingRetries, false))
        finish()
    }

    /**
     * The pending count is set before either deferred call starts, so whichever callback returns
     * first counts down from the right total. On Bluetooth the count starts at 2: the trip-started
     * callback lowers it to 1, and the damage callback lowers it to 0 and navigates. On the
     * network path unlockDoorsAndStartTrip has already started the trip, so only the damage answer
     * is awaited.
     */
    private fun submitDamageQuestion(reservationId: String, isDamage: Boolean) {
        if (useBluetooth) {
            startTripPendingCount = 2
            val tripStartedRequest = TripStartedByBluetoothRequest(DateTimeUtils.currentEpochSeconds())
            val savedData = TripStartedViaBluetoothSavedRequestData(reservationId, tripStartedRequest)
            deferredRetryApiCall.retryTripStartedBluetoothRequest(savedData) {
                startTripCallBack()
            }
        } else {
            startTripPendingCount = 1
        }
        // The answer is sent as the text YES or NO, together with the current epoch seconds.
        val savedDamageRequestData = DamageQuestionRequestData(
            reservationId, QuestionAnswerRequest(QuestionAnswer(if(isDamage) "YES" else "NO", 1),
                DateTimeUtils.currentEpochSeconds()))
        deferredRetryApiCall.retryDamageQuestionRequest(savedDamageRequestData) {
            deferredSubmitDamageQuestionCallBack()
        }
    }

    /**
     * Completion for the deferred trip-started request. It shares the counter with
     * deferredSubmitDamageQuestionCallBack, so only the last of the two to return navigates.
     */
    private fun startTripCallBack() {
        startTripPendingCount--
        if(startTripPendingCount<=0) {
            // Clamped so the counter never stays below zero once navigation fires.
            startTripPendingCount = 0
            navigateToTripDelay()
        }
    }

    /**
     * Marks the reservation as in_progress and refreshes the soft status timer before opening
     * TripDelayActivity and closing this screen.
     */
    private fun navigateToTripDelay() {
        reservationManager?.updateTripProgressStatus(reservationId.orEmpty(), "in_progress")
        softStatusTimer.updateTimer()

        hideProgress()
        startActivity(TripDelayActivity.createIntent(this, false))
        finish()
    }

    /**
     * Completion for the deferred damage answer; it counts down the shared counter the same way
     * startTripCallBack does.
     */
    private fun deferredSubmitDamageQuestionCallBack() {
        startTripPendingCount--
        if(startTripPendingCount<=0) {
            startTripPendingCount = 0
            navigateToTripDelay()
        }
    }

    /**
     * Saves the dont-remind-me choice, then starts step 1. On Bluetooth the spinner stays while
     * the delay timer runs and reports to timerElapsed. Otherwise step 1 is shown as done at once.
     */
    private fun setDontRemindMe() {
        damageReminderShown = true
        applicationDataStore?.setDamageQuestionDontRemindMe(true)
        if(useBluetooth) {
            setStep1Progress(false)
            activityTripDelayTimer?.startTimer { timerElapsed(it) }
        }
        else {
            setStep1Progress(true)
        }
    }

    /**
     * Receives the delay timer's result. The start button is enabled either way. On false the
     * driver is disconnected, cleared from the shared container once the disconnect calls back,
     * and the unable-to-connect screen replaces this one.
     */
    private fun timerElapsed(result: Boolean) {
        setStep1Progress(result)

        findViewById<Button>(R.id.start_trip_button)?.apply {
            isEnabled = true
        }

        if(!result) {
            cloudboxxDriverContainer.cloudBoxxDriver?.disconnect(callback = {
                cloudboxxDriverContainer.cloudBoxxDriver = null
            })
            showUnableToConnect()
        }
    }

    /**
     * Exit confirmation. The positive listener leaves through finishWithExit, and the other
     * listener only dismisses. Both log the choice together with the current question state.
     */
    private fun showExitDialog() {
        DialogUtils.showSimpleDialog(
            this,
            title = aemContentManager.aemTranslated(AemContentKey.retail_damage_exit_dialog_title),
            msg = aemContentManager.aemTranslated(AemContentKey.retail_damage_exit_dialog_body),
            positiveButton = aemContentManager.aemTranslated(AemContentKey.retail_damage_exit_dialog_exit_flow_button),
            negativeButton = aemContentManager.aemTranslated(AemContentKey.retail_damage_exit_dialog_dismiss_button),
            neutralListener = { dialog, which ->
                ehAnalytics.logQuestionAnswer(false, questionScreen)
                dialog.dismiss()
            },
            positiveClickListener = { _, _ ->
                ehAnalytics.logQuestionAnswer(true, questionScreen)
                 finishWithExit()
            }
        )
    }

    /**
     * On Bluetooth only the delay timer is stopped. Otherwise the server is asked to lock the
     * doors and immobilize the vehicle. The activity finishes right after the request is made,
     * without waiting for the response.
     */
    private fun finishWithExit() {
        if(useBluetooth) {
            activityTripDelayTimer?.cancelTimer()
        }
        else if(reservationId != null) {
            val resId = reservationId ?: ""
            carShareApi.lockDoorsAndImmobilizeVehicle(resId, object :
                EcsNetworkCallback<UnlockAndLockDoorsReservationRS>() {
                override fun success(rs: UnlockAndLockDoorsReservationRS?) {
                }

                override fun failure(networkError: EcsNetworkError) {
                }
            })
        }
        finish()
    }

    /**
     * Collapses the question and shows a check icon matching the answer. It then expands step 3
     * with the yes or no text and shows the start button wired to that answer. The contact area is
     * visible only after a Yes.
     */
    private fun setStep2Answer(isYes: Boolean) {
        questionScreen = if(isYes) QuestionScreenEnum.YesScreen else QuestionScreenEnum.NoScreen
        findViewById<LinearLayout>(R.id.step2_details)?.visibility = View.GONE
        findViewById<ImageView>(R.id.step2_checkmark_icon).apply {
            visibility = View.VISIBLE
            setImageResource(if(isYes) R.drawable.ic_check_for_damage else R.drawable.ic_res_endtripcheck)
        }
        findViewById<CardView>(R.id.step3_collapsed).visibility = View.GONE
        findViewById<CardView>(R.id.step3_expanded).visibility = View.VISIBLE
        findViewById<View>(R.id.step3_expanded_contact_click_area).visibility = if (isYes) View.VISIBLE else View.GONE

        if(isYes) {
            findViewById<TextView>(R.id.step3_expanded_sub_title).apply {
                text = aemContentManager.aemTranslated(AemContentKey.retail_damage_yes_screen_hl)
            }
            findViewById<TextView>(R.id.step3_expanded_description).apply {
                // AutoLinker turns parts of the text into link spans; LinkMovementMethod is what
                // makes taps on those spans work.
                text = autoLinker.applyLinks(aemContentManager.aemTranslated(AemContentKey.retail_damage_yes_screen_body))
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
        else {
            findViewById<TextView>(R.id.step3_expanded_sub_title).apply {
                text = aemContentManager.aemTranslated(AemContentKey.retail_damage_no_screen_hl)
            }
            findViewById<TextView>(R.id.step3_expanded_description).apply {
                text = autoLinker.applyLinks(aemContentManager.aemTranslated(AemContentKey.retail_damage_no_screen_body))
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
        findViewById<Button>(R.id.start_trip_button)?.apply {
            text = aemContentManager.aemTranslated(if(isYes) AemContentKey.retail_damage_yes_screen_start_trip_button else AemContentKey.retail_damage_no_screen_start_trip_button)
            visibility = View.VISIBLE
            setOnClickListener {
                onStartTripButtonClicked(isYes, it)
            }
        }
    }

    /**
     * Reverses setStep2Answer: shows the question again, hides the check icon, collapses step 3
     * and hides the start button.
     */
    private fun resetStep2() {
        questionScreen = QuestionScreenEnum.UnlockAndDrive
        findViewById<LinearLayout>(R.id.step2_details)?.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.step2_checkmark_icon).apply {
            visibility = View.INVISIBLE
        }
        findViewById<CardView>(R.id.step3_collapsed).visibility = View.VISIBLE
        findViewById<CardView>(R.id.step3_expanded).visibility = View.GONE
        findViewById<AppCompatButton>(R.id.start_trip_button).visibility = View.GONE
    }

    /**
     * The progress dialog is shown only if it is not already up, so repeated taps don't stack
     * dialogs. On Bluetooth, the timer's startTrip reports a response type and an immobilizer
     * check flag to onUnlockResponse. On the network path the server unlocks the car and starts
     * the trip, and the damage answer is submitted afterwards.
     */
    private fun onStartTripButtonClicked(isDamage: Boolean, view: View?) {
        showProgressIfNeeded()
        if(useBluetooth) {
            ehAnalytics.logCompare("Start Trip Screen Interaction", "Start Trip Selected")
            activityTripDelayTimer.startTrip { it, immChk -> onUnlockResponse(isDamage, it, immChk) }
        }
        else {
            carShareApi.unlockDoorsAndStartTrip(reservationId ?: "", object : EcsNetworkCallback<Unit>() {
                override fun success(data: Unit?) {
                    AppLogger.d("unlockDoorsMobilizeVehicleAndStartTrip Success")
                    submitDamageQuestion(reservationId ?: "", isDamage)
                }

                override fun failure(networkError: EcsNetworkError) {
                    AppLogger.d("unlockDoorsMobilizeVehicleAndStartTrip Failure")
                    carShareApm.logError("Unlocked/start_trip_button", networkError.errorCode.toString(), "")
                    // If AppUtils finds any inaccessible-type errors, the first one's message is
                    // shown as a toast and the flow exits. Any other failure leads to the
                    // unable-to-connect screen.
                    val nonErrorList = AppUtils.getInaccessibleErrorModels(networkError)

                    hideProgress()
                    if (nonErrorList.isNotEmpty()) {
                        AppLogger.d("unlockDoorsMobilizeVehicleAndStartTrip nonErrorList.isNotEmpty()")
                        UserNotifications.showToast(this@UnlockAndDriveVehicleUnlockedActivity,nonErrorList[0].errorMessage)
                        finishWithExit()
                    } else {
                        AppLogger.w("cell-fallback - unlockDoorsMobilizeVehicleAndStartTrip showErrorScreen called")
                        showUnableToConnect()
                    }
                }
            })
        }
    }

    /**
     * The Bluetooth driver is released after every attempt, whatever the result. The trip goes
     * ahead only when the response is SUCCESS and immChk is true. For example, SUCCESS with immChk
     * false still logs an error and goes to the unable-to-connect screen.
     */
    private fun onUnlockResponse(isDamage: Boolean, responseType: ResponseType?, immChk: Boolean) {
        cloudboxxDriverContainer.cloudBoxxDriver?.disconnect {
            cloudboxxDriverContainer.cloudBoxxDriver = null
        }

        if(responseType == ResponseType.SUCCESS && immChk) {
            submitDamageQuestion(reservationId ?: "", isDamage)
        }
        else {
            // The message includes the described response code, or null when no response type came
            // back, plus the immChk flag.
            carShareApm.logError("Unlocked/start_trip_button", "", "Code: ${responseType?.let { DevAnalytics.describeResponse(it) }}, immChk=$immChk")
            showUnableToConnect()
        }
    }

    /**
     * Starts step 1 the same way as setDontRemindMe, but without saving the preference.
     */
    private fun acceptDamageReminder() {
        damageReminderShown = true
        if(useBluetooth) {
            setStep1Progress(false)
            activityTripDelayTimer?.startTimer { timerElapsed(it) }
        }
        else {
            setStep1Progress(true)
        }
    }

    /**
     * True swaps the spinner for the check mark, and false does the reverse. INVISIBLE rather than
     * GONE keeps the row's space, so the layout doesn't shift.
     */
    private fun setStep1Progress(value: Boolean) {
        findViewById<ProgressBar>(R.id.step1_progress_spinner).apply {
            if(value) {
                visibility = View.INVISIBLE
                progressCheckIcon?.visibility = View.VISIBLE
            }
            else {
                visibility = View.VISIBLE
                progressCheckIcon?.visibility = View.INVISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        checkDamageReminder()
    }

    /**
     * If dont-remind-me was saved earlier, step 1 starts without a dialog. Otherwise the dialog
     * offers two choices. The neutral listener only accepts. The positive listener, with the
     * dont-remind-me label, also saves the preference. Both start step 1.
     */
    private fun checkDamageReminder() {
        if(damageReminderShown) {
            return
        }

        if(applicationDataStore.isDamageQuestionDontRemindMe()) {
            ehAnalytics?.logToggled(false)
            acceptDamageReminder()
        }
        else {
            DialogUtils.showSimpleDialog(
                this,
                title = aemContentManager.aemTranslated(
                    AemContentKey.retail_damage_question_report_damage_dialog_title
                ),
                msg = aemContentManager.aemTranslated(
                    AemContentKey.retail_damage_question_report_damage_dialog_body
                ),
                negativeButton = aemContentManager.aemTranslated(
                    AemContentKey.retail_damage_question_report_damage_dialog_accept_button
                ),
                positiveButton = aemContentManager.aemTranslated(
                    AemContentKey.retail_damage_question_report_damage_dialog_dont_remind_me_button
                ),
                neutralListener = { _, _ ->
                    ehAnalytics?.logToggled(true)
                    acceptDamageReminder()
                },
                positiveClickListener = { _, _ ->
                    ehAnalytics?.logToggled(false)
                    setDontRemindMe()
                }
            )
        }
        // Set as soon as the dialog is shown, before the user answers, so a later onResume cannot
        // open a second one.
        damageReminderShown = true
    }

    /**
     * The cancel item stops the timer on Bluetooth and closes at once, skipping the exit dialog
     * and the lock request. Home goes through the back-press confirmation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_cancel -> {
                if(useBluetooth) {
                    activityTripDelayTimer.cancelTimer()
                }
                finish()
                true
            }

            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_cancel, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The cancel title is rewritten in upper case each time the menu is prepared.
        menu?.findItem(R.id.action_cancel)?.title =
                getString(R.string.t_plain_discard).uppercase()
        return true
    }

    private fun hideProgress() {
        progressView.dismiss()
    }

    private fun showProgressIfNeeded() {
        if(progressView.isShowing()) {
            return
        }

        progressView.show()
    }

    /**
     * Compares the first Bluetooth token saved for this reservation with the address of the
     * current Cloudboxx driver. With no matching token nothing is checked. A mismatch only logs an
     * error and does not stop the flow.
     */
    private fun checkBluetoothTokenMatch(reservationId: String) {
        val entry = accountDataStore.cloudBoxxTokens?.bluetoothTokenList?.filter { it?.reservationId == reservationId }?.getOrNull(0) ?: return
        if(entry.bluetoothTokenId != cloudboxxDriverContainer.cloudBoxxDriver?.deviceAddress) {
            carShareApm.logError("Token Check", "", "Error: token mis-match")
        }
    }

    companion object {
        private const val EXTRA_RESERVATION_ID = "reservationId"
        private const val EXTRA_USE_BLUETOOTH = "useBluetooth"
        private const val EXTRA_CONNECTING_ERROR_RETRIES = "connectingToVehicleErrorScreenRetries"

        /**
         * Builds the launch intent. onCreate reads these extras back, using an empty id, the
         * network path and 0 retries when any is missing.
         */
        fun createIntent(context: Context, useBluetooth: Boolean, reservationId: String, connectingRetries: Int): Intent {
            return Intent(context, UnlockAndDriveVehicleUnlockedActivity::class.java).apply {
                putExtra(EXTRA_RESERVATION_ID, reservationId)
                putExtra(EXTRA_USE_BLUETOOTH, useBluetooth)
                putExtra(EXTRA_CONNECTING_ERROR_RETRIES, connectingRetries)
            }
        }
    }
}
