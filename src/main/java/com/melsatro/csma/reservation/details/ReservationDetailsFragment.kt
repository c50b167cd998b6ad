/*
 * Shows the full details of one car-share reservation and handles the cancel, modify,
 * add-to-calendar and share actions for it. The fragment starts either with a complete reservation
 * and its messages, or with only an id that it fetches through ReservationManager. Results from
 * ReservationManager arrive through a listener that is registered from onStart to onStop.
 * bindReservation fills the layout; for logged-in users, loadCostEstimate then asks CarShareApi
 * for an adjusted estimate. The reservation, its messages and its id travel together in one
 * StateData parcel, which is kept in the arguments and in the saved state.
 */
package com.melsatro.csma.reservation.details

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.Constants
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore
import com.melsatro.csma.aaa_needs_organized.systemintents.ShareActions
import com.melsatro.csma.aaa_needs_organized.utils.UserNotifications
import com.melsatro.csma.aaa_needs_organized.utils.calendar.CalendarEventScheduler
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.Taggable
import com.melsatro.csma.navigation.NavigationMediator
import com.melsatro.csma.reservation.ReservationDebug
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.reservation.bindBatteryRange
import com.melsatro.csma.reservation.estimate.EstimateSummaryActivity
import com.melsatro.csma.services.data.msi.models.hasElectricVehicle
import com.melsatro.csma.reservation.my_reservation.current_reservation.bindVehicleDetails
import com.melsatro.csma.reservation.my_reservation.current_reservation.showAemDialogWithTitleRes
import com.melsatro.csma.reservation.buildReservationDebugInfo
import com.melsatro.csma.reservation.review_map_fragment.ReservationReviewMapFragment
import com.melsatro.csma.reservation.vehicle_stack_availability.VehicleStackAvailabilityDetailsActivity
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.MessageModel
import com.melsatro.csma.services.data.msi.models.ReservationCostEstimateResponse
import com.melsatro.csma.services.data.msi.models.ReservationModel
import com.melsatro.csma.services.data.msi.models.VehicleStackModel
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.utils.AppUtils
import com.melsatro.csma.utils.CurrencyFormatter
import com.melsatro.csma.utils.DialogUtils
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.MemberTypeUtils
import com.melsatro.csma.utils.aem_content.AemContentKey
import com.melsatro.csma.utils.aem_content.AemContentManager
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil
import com.melsatro.csma.utils.countrystoreutil.CountryContentType
import com.melsatro.csma.utils.encoding.epochSecondsToCalendar
import com.melsatro.csma.utils.kotlin.endCalendar
import com.melsatro.csma.utils.kotlin.startCalendar
import com.melsatro.csma.utils.linked_text_view.LinkedTextView
import com.melsatro.csma.utils.localizers.DateTimeLocalizer
import com.melsatro.csma.utils.localizers.DateTimeLocalizerConstants
import com.melsatro.csma.utils.progress_view.ProgressView
import com.melsatro.csma.utils.progress_view.ProgressViewFactory
import java.util.Calendar
import kotlinx.parcelize.Parcelize
import unnamed.AppLogger
/**
 * Takes on three roles. It handles the ReservationDetails action callbacks, builds
 * ReservationDebug strings, and supplies a Taggable name used for analytics.
 */
class ReservationDetailsFragment : VisualFragment(),
                                   Taggable,
                                   ReservationDetails,
                                   ReservationDebug {

    /**
     * Both factories and onSaveInstanceState store this parcel under one shared key. The factories
     * set either the reservation or the reservationId, never both. If neither is found, onCreate
     * falls back to an all-empty instance.
     */
    @Parcelize
    data class StateData(val reservation: ReservationModel?,
                         val messages: List<MessageModel>,
                         val reservationId: String?): Parcelable

    /**
     * Every lateinit dependency is injected in onAttach. Reading one before onAttach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigationMediator: NavigationMediator
    lateinit var carShareApi: CarShareApi
    lateinit var reservationManager: ReservationManager
    lateinit var programManager: ProgramManager
    lateinit var accountManager: AccountManager
    lateinit var ehAnalytics: EHAnalytics
    lateinit var carShareApplication: CarShareApplication
    lateinit var formatUtils: FormatUtils
    lateinit var dateTimeLocalizer: DateTimeLocalizer
    lateinit var currencyFormatter: CurrencyFormatter
    lateinit var countryContentStoreUtil: CountryContentStoreUtil
    lateinit var applicationDataStore: ApplicationDataStore
    lateinit var accountDataStore: AccountDataStore
    lateinit var aemContentManager: AemContentManager

    /**
     * These view references stay null until bindViews runs against an existing view. Until then,
     * the safe-call uses elsewhere in the class do nothing.
     */
    private var resNumberText: TextView? = null
    private var addressText: TextView? = null
    private var startTimeText: TextView? = null
    private var endTimeText: TextView? = null
    private var costEstimateText: TextView? = null

    private var vehicleCard: View? = null
    private var thirdSeparator: View? = null
    private var lastSeparator: View? = null

    private var usageInfoText: LinkedTextView? = null
    private var wayfindingText: TextView? = null
    private var wayfindingSection: ConstraintLayout? = null
    private var messagesSection: ConstraintLayout? = null
    private var messagesCard: View? = null
    private var messagesLabel: TextView? = null
    private var memoLabel: TextView? = null
    private var memoCard: View? = null
    private var memoSection: ConstraintLayout? = null
    private var infoDownArrow: ImageView? = null
    /**
     * Each flag starts as false, meaning collapsed. Two click listeners (label and section) toggle
     * the same flag. Each listener passes the old value to flipArrow before flipping it, so the
     * arrow rotates from the state it is currently showing.
     */
    private var wayfindingExpanded = false
    private var messagesExpanded = false
    private var memoExpanded = false
    private var usageInfoSection: ViewGroup? = null
    private var wayfindingContainer: ViewGroup? = null
    private var estimateContainer: ViewGroup? = null
    private var buttonContainer: View? = null
    private var estimateActionIndicator: View? = null
    private var actionRow: View? = null
    private var progressView: ProgressView? = null
    private var evDisclaimerText: TextView? = null
    private var actionButton: ImageButton? = null

    /**
     * These mirror StateData. The reservation is replaced when a retrieval succeeds and when
     * onModifyReservation is called, so it always holds the model that the next save or modify
     * will use.
     */
    private var reservation: ReservationModel? = null
    private var messages = listOf<MessageModel>()
    private var reservationId: String? = null

    /**
     * tag() returns this string as the analytics name for the screen.
     */
    private val screenTitle = "Reservation Details"

    companion object {

        /**
         * Passes the full model and its messages, so onViewCreated can bind at once without a
         * network round trip.
         */
        fun newInstance(reservation: ReservationModel, messages: List<MessageModel>): ReservationDetailsFragment {
            val fragment = ReservationDetailsFragment()
            val args = Bundle()
            args.putParcelable("ReservationDetailsFragment#StateData", StateData(reservation, messages, null))
            fragment.arguments = args
            return fragment
        }

        /**
         * Passes only the id. onViewCreated then shows progress and asks ReservationManager to
         * fetch the reservation, and the result comes back through reservationEventListener.
         */
        fun newInstanceForId(reservationId: String): ReservationDetailsFragment {
            val fragment = ReservationDetailsFragment()
            val args = Bundle()
            args.putParcelable("ReservationDetailsFragment#StateData", StateData(null, emptyList(), reservationId))
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens here, so every lateinit dependency is ready before onCreate,
        // onViewCreated or any listener uses it.
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state is checked before the arguments because it can hold a reservation that was
        // fetched after creation. For example, a fragment built with newInstanceForId that has
        // already loaded its model is restored with that model, and it binds directly instead of
        // fetching again. With neither bundle present, an empty StateData leaves onViewCreated
        // with nothing to do.
        val data = (savedInstanceState ?: arguments)?.getParcelable<StateData>("ReservationDetailsFragment#StateData") ?: StateData(null, listOf(), null)
        reservation = data.reservation
        messages = data.messages
        reservationId = data.reservationId
        setHasOptionsMenu(true)
        setMenuVisibility(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_reservation_confirmation, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Logs this screen's tag each time the fragment resumes, including when the user returns
        // from a launched activity.
        ehAnalytics.logTagClick(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the current fields, not the original arguments. A reservation fetched by id
        // therefore survives recreation.
        outState.putParcelable("ReservationDetailsFragment#StateData", StateData(reservation, messages, reservationId))
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // The listener receives manager events only while it is registered, from here until
        // onStop.
        reservationManager.registerListener(reservationEventListener)
    }

    override fun onStop() {
        super.onStop()
        reservationManager.unregisterListener(reservationEventListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val reservation = this.reservation
        val reservationId = this.reservationId
        // If a model was supplied, it is bound at once, and the estimate is requested only for
        // logged-in users. With only an id, a progress view stays up until onRetrieveSuccess or
        // onRetrieveError hides it.
        if (reservation != null) {
            bindReservation(reservation)
            if (accountManager.isLoggedIn) {
                loadCostEstimate(reservation)
            }
        } else if (reservationId != null) {
            showProgress()
            reservationManager.retrieveReservation(reservationId)
        }
    }

    /**
     * Handles the results of the fetch started in onViewCreated and the delete started from the
     * cancel dialog.
     */
    private val reservationEventListener = object : ReservationManager.SimpleReservationEventListener() {
        // A failed delete dismisses the progress view that the cancel dialog's positive button
        // opened, then reports the network error.
        override fun onDeleteError(reservation: ReservationModel, error: EcsNetworkError) {
            hideProgress()
            AppLogger.d(error.errorMessage)
            AppUtils.showNetworkError(activity, error)
        }

        // A successful cancel shows a toast and navigates to the main screen.
        override fun onReservationRemoved(reservation: ReservationModel) {
            hideProgress()
            UserNotifications.showActivityToastFromResource(activity, R.string.t_plain_your_reservation_has_been_cancelled)
            navigationMediator.launchMain()
        }

        // A null message list becomes empty, and a non-null one is copied with toList. When the
        // model is null, nothing is bound and only the progress view is hidden.
        override fun onRetrieveSuccess(model: ReservationModel?, messages: List<MessageModel>?) {
            reservation = model
            this@ReservationDetailsFragment.messages = messages?.toList() ?: emptyList()
            if (model != null) {
                if (accountManager.isLoggedIn) {
                    loadCostEstimate(model)
                }
                bindReservation(model)
            }
            hideProgress()
        }

        // With no reservation to show, a fetch failure reports the error and finishes the hosting
        // activity.
        override fun onRetrieveError(reservationId: String?, error: EcsNetworkError) {
            hideProgress()
            AppLogger.d(error.errorMessage)
            AppUtils.showNetworkError(activity, error)
            activity?.finish()
        }
    }

    /**
     * Fills every section from one model. The root view is hidden at the start and shown again
     * only at the end.
     */
    private fun bindReservation(reservation: ReservationModel) {

        // Must run first, because every view field used below is null until bindViews assigns it.
        bindViews()
        view?.visibility = View.GONE

        // When ReservationManager reports that the reservation is not modifiable, the action row
        // and button are hidden.
        if (!reservationManager.isModifiable(reservation)) {
            actionRow?.visibility = View.GONE
            actionButton?.visibility = View.GONE
        } else {
            actionRow?.visibility = View.VISIBLE
            actionButton?.visibility = View.VISIBLE
        }
        val details = reservation.vehicleStack
        resNumberText?.text = reservation.id

        // The last argument is true only when the account's countryIso is in
        // Constants.getChinaCountryCodes().
        bindVehicleDetails(reservation, context, view, Constants.getChinaCountryCodes().contains(accountManager.countryIso))

        // VEHICLE INFO
        val batteryInfoBar = view?.findViewById<ViewGroup>(R.id.llEvBatteryInfo)
        val textViewVehicle = view?.findViewById<TextView>(R.id.tvEvVehicleInfo)
        // For an electric vehicle, the battery bar is shown and the range text is bound. Otherwise
        // the bar is hidden.
        val isElectric = reservation.hasElectricVehicle()
        if (isElectric) {
            batteryInfoBar?.visibility = View.VISIBLE
            bindBatteryRange(textViewVehicle, details?.vehicleDetails, programManager, true)
        } else {
            batteryInfoBar?.visibility = View.GONE
        }

        addressText?.text = details?.lotDescription

        // TIME INFO
        startTimeText?.text = dateTimeLocalizer.formatCalendar(DateTimeLocalizerConstants.dateTimePattern, reservation.startCalendar)
        endTimeText?.text = dateTimeLocalizer.formatCalendar(DateTimeLocalizerConstants.dateTimePattern, reservation.endCalendar)

        val inflater = LayoutInflater.from(activity)

        // The messages section appears only when there is at least one message. The memo section
        // appears only when the memo is non-null and non-empty.
        if (messages.isNotEmpty()) {
            messagesSection?.visibility = View.VISIBLE
            addMessages(inflater, messagesSection, messages)
        } else {
            messagesSection?.visibility = View.GONE
        }

        val memo = reservation.memo
        if (memo != null && memo.isNotEmpty()) {
            memoSection?.visibility = View.VISIBLE
            addMemo(inflater, memoSection, memo)
        } else {
            memoSection?.visibility = View.GONE
        }

        bindUsageInfo(details)
        bindWayfinding(details)

        // For a logged-out user, the vehicle, messages and memo cards are hidden whatever their
        // content.
        if (accountManager.isLoggedIn) {
            vehicleCard?.visibility = View.VISIBLE
            messagesCard?.visibility = View.VISIBLE
            memoCard?.visibility = View.VISIBLE
        } else {
            vehicleCard?.visibility = View.GONE
            messagesCard?.visibility = View.GONE
            memoCard?.visibility = View.GONE
        }
        view?.visibility = View.VISIBLE
    }

    // Helper methods

    private fun createModifyListener(): DialogInterface.OnClickListener {
        // showModifyWarning passes this listener alongside the accept text. When it fires, it runs
        // modifyReservation on the stored reservation.
        return DialogInterface.OnClickListener { _, _ ->
            modifyReservation()
        }
    }

    private fun createDismissListener(): DialogInterface.OnClickListener {
        // Passed alongside the cancel text in showModifyWarning. It only closes the dialog.
        return DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
    }

    /**
     * Inflates one ll_info_message card holding the memo. The card is added only if its tvMessage
     * view exists. The label reads job code only when isNoteFieldIsJobCode is exactly true; null
     * counts as false.
     */
    private fun addMemo(inflater: LayoutInflater, container: ConstraintLayout?, memoText: String?) {
        if (container == null) {
            return
        }

        // Checked again here, so a null or empty memo hides the container even when this method is
        // called directly.
        val shouldShowMemo = memoText?.isNotEmpty() == true

        if (shouldShowMemo) {
            val card = inflater.inflate(R.layout.ll_info_message, container, false) as? ViewGroup
            val tvMemo = card?.findViewById<TextView>(R.id.tvMessage)
            if (tvMemo != null) {
                tvMemo.text = memoText
                container.addView(card)
            }

            if (accountManager.isNoteFieldIsJobCode == true) {
                memoLabel?.text = getString(R.string.t_plain_job_code)
            } else {
                memoLabel?.text = getString(R.string.t_plain_memo)
            }
            container.visibility = View.VISIBLE
        } else {
            container.visibility = View.GONE
        }
    }

    /**
     * Joins all message texts into one card with a blank line between them. A null or empty text
     * becomes an empty string but still takes a separator slot. For example, texts "A", "", "B"
     * join to "A\n\n\n\nB". The joined string is then parsed as HTML.
     */
    private fun addMessages(inflater: LayoutInflater, container: ConstraintLayout?, messages: List<MessageModel>) {
        if (container == null) {
            return
        }

        val messageText = messages.joinToString("\n\n") {
            val text = it.text
            if (text != null && text.isNotEmpty()) {
                text.toString()
            } else {
                ""
            }
        }

        val card = inflater.inflate(R.layout.ll_info_message, container, false) as? ViewGroup
        val tvMessage = card?.findViewById<TextView>(R.id.tvMessage)
        if (tvMessage != null) {
            tvMessage.text = Html.fromHtml(messageText,0)
            container.addView(card)
        }
    }

    /**
     * Looks up all views and attaches click handlers. It returns without doing anything when no
     * view exists, so callers must run after onCreateView.
     */
    private fun bindViews() {
        val view = this.view ?: return

        messagesCard = view.findViewById<View>(R.id.llMessagesCard)
        memoCard = view.findViewById<View>(R.id.llMemoCard)
        vehicleCard = view.findViewById<View>(R.id.llVehicleCard)
        resNumberText = view.findViewById<TextView>(R.id.tvResNumber)
        addressText = view.findViewById<TextView>(R.id.tvAddress)
        startTimeText = view.findViewById<TextView>(R.id.tvStartTime)
        endTimeText = view.findViewById<TextView>(R.id.tvEndTime)
        costEstimateText = view.findViewById<TextView>(R.id.tvCostEstimate)
        thirdSeparator = view.findViewById<View>(R.id.thirdSeparator)
        lastSeparator = view.findViewById<View>(R.id.lastSeparator)
        estimateContainer = view.findViewById(R.id.estimateContainer)


        // INFO
        usageInfoText = view.findViewById(R.id.tvUsageInfo)
        messagesSection = view.findViewById(R.id.llMessagesSection)
        memoSection = view.findViewById(R.id.llMemoSection)

        infoDownArrow = view.findViewById(R.id.ivInfoResDownArrow)
        val memoDownArrow = view.findViewById<ImageView>(R.id.ivMemoResDownArrow)
        val ivResDownArrow =   view.findViewById<ImageView>(R.id.ivResDownArrow)
        wayfindingText = view.findViewById<TextView>(R.id.tvWayfinding)
        // Tapping either the wayfinding text or its section rotates the arrow, flips
        // wayfindingExpanded, and toggles the text's expanded state through formatUtils.
        wayfindingText?.setOnClickListener {
            flipArrow(ivResDownArrow, wayfindingExpanded)
            wayfindingExpanded = !wayfindingExpanded
            formatUtils.toggleExpandedText(wayfindingText)
        }
        wayfindingSection = view.findViewById<ConstraintLayout>(R.id.llWayfindingSection)
        wayfindingSection?.setOnClickListener {
            flipArrow(ivResDownArrow, wayfindingExpanded)
            wayfindingExpanded = !wayfindingExpanded
            formatUtils.toggleExpandedText(wayfindingText)
        }

        messagesLabel = view.findViewById<TextView>(R.id.tvMessagesLabel)
        // Tapping the messages label or the messages section toggles the same flag and arrow, then
        // refreshMessagesText toggles every message TextView.
        messagesLabel?.setOnClickListener{
            flipArrow(infoDownArrow, messagesExpanded)
            messagesExpanded = !messagesExpanded
            refreshMessagesText()
        }

        messagesSection?.setOnClickListener{
            flipArrow(infoDownArrow, messagesExpanded)
            messagesExpanded = !messagesExpanded
            refreshMessagesText()
        }

        memoLabel = view.findViewById<TextView>(R.id.tvMemoLabel)
        // The memo label and memo section are wired the same way, using memoExpanded and
        // refreshMemoText.
        memoLabel?.setOnClickListener{
            flipArrow(memoDownArrow, memoExpanded)
            memoExpanded = !memoExpanded
            refreshMemoText()
        }

        memoSection?.setOnClickListener{
            flipArrow(memoDownArrow, memoExpanded)
            memoExpanded = !memoExpanded
            refreshMemoText()
        }

        // Hands bindButtons the current reservation, the managers, the root view, this fragment
        // twice, the context and analytics. This fragment implements the ReservationDetails
        // callbacks defined further down.
        bindButtons(reservation,
                                            reservationManager,
                                            accountManager,
                                            view,
                                            this,
                                            context,
                                         ehAnalytics, this)

        usageInfoSection = view.findViewById(R.id.llUsageInfoSection)
        wayfindingContainer = view.findViewById(R.id.llWayfindingSection)
        buttonContainer = view.findViewById(R.id.llButtonContainer)
        estimateActionIndicator = view.findViewById(R.id.ivEstimateActionIndicator)
        evDisclaimerText = view.findViewById(R.id.tvEvVehicleDisclaimerText)

        // Tapping the address opens a labeled map intent for the lot's coordinates. It does
        // nothing if the reservation or its vehicle stack is missing.
        addressText?.setOnClickListener {
            val reservation = this.reservation ?: return@setOnClickListener
            val details = reservation.vehicleStack ?: return@setOnClickListener
            openMaps(activity, details.latitude, details.longitude, false, details.lotDescription)
        }

        val startTimestamp = reservation?.startTimestamp
        val endTimestamp = reservation?.endTimestamp
        val timezone = reservation?.timezone

        // Buttons are hidden for maintenance or nonmember member types, and when a non-null
        // reservation is not modifiable. A null reservation counts as modifiable here. For
        // example, a regular member with a modifiable reservation sees the buttons.
        val showButtons = !(MemberTypeUtils.isMaintenance(accountDataStore.userProfile?.memberTypeName)
                || MemberTypeUtils.isNonmember(accountDataStore.userProfile?.memberTypeName)
                || (reservation?.let { !reservationManager.isModifiable(it) } ?: false))
        if (showButtons) {
            buttonContainer?.visibility = View.VISIBLE
            lastSeparator?.visibility = View.VISIBLE
        } else {
            buttonContainer?.visibility = View.GONE
            lastSeparator?.visibility = View.GONE
        }

        // The date labels are filled only when the start, end and timezone are all present. These
        // are the same fields that loadCostEstimate converts as epoch seconds.
        if (startTimestamp != null && endTimestamp != null && timezone != null) {
            val utcStartTimestamp = startTimestamp.toLong()
            val utcEndTimestamp = endTimestamp.toLong()
            view.findViewById<TextView>(R.id.tvResStartDate).text = dateTimeLocalizer.formatDateOrToday(utcStartTimestamp, timezone)
            view.findViewById<TextView>(R.id.tvResEndDate).text = dateTimeLocalizer.formatDateOrToday(utcEndTimestamp, timezone)
        }

        // The map section is set up on every bindViews call.
        setupMapFragment(view)
    }

    // VISUALIZATION

    private fun bindUsageInfo(details: VehicleStackModel?) {
        // TextUtils.isEmpty is true for both null and "", so either case hides the usage section.
        // Otherwise the text is rendered from HTML.
        val usageInfo = details?.usageInformation
        val shouldShowUsageInfo = TextUtils.isEmpty(usageInfo).not()

        if (shouldShowUsageInfo) {
            usageInfoText?.text = Html.fromHtml(usageInfo)
            usageInfoSection?.visibility = View.VISIBLE
        } else {
            usageInfoSection?.visibility = View.GONE
        }
    }

    /**
     * Follows the same rule for wayfinding. Missing or empty directions hide the container, and
     * anything else is rendered from HTML.
     */
    private fun bindWayfinding(details: VehicleStackModel?) {
        val wayfinding = details?.wayfinding
        val shouldShowDirections = TextUtils.isEmpty(wayfinding).not()

        if (shouldShowDirections) {
            wayfindingText?.text = Html.fromHtml(wayfinding)
            wayfindingContainer?.visibility = View.VISIBLE
        } else {
            wayfindingContainer?.visibility = View.GONE
        }
    }



    /**
     * Shows progress, converts the reservation's start and end seconds into calendars in its own
     * timezone, and requests the adjusted estimate. The callback is registered with addCallback
     * before the request, removed again in both outcomes, and returns early when it reports
     * isCancelled.
     */
    private fun loadCostEstimate(reservation: ReservationModel) {
        showProgress()
        val utcStartTimestamp = epochSecondsToCalendar(reservation.startTimestamp.toLong(), reservation.timezone)
        val utcEndTimestamp = epochSecondsToCalendar(reservation.endTimestamp.toLong(), reservation.timezone)
        val callback = object : EcsNetworkCallback<ReservationCostEstimateResponse>() {
            override fun success(response: ReservationCostEstimateResponse?) {
                removeCallback(this)
                if (isCancelled) {
                    return
                }

                // Set estimate
                val isSalesTeam =  MemberTypeUtils.isMaintenance(accountDataStore.userProfile?.memberTypeName)

                val isTempEmployee =  MemberTypeUtils.isNonmember(accountDataStore.userProfile?.memberTypeName)

                // Maintenance and nonmember users never see the estimate row or its separator,
                // whatever the response holds.
                if (isSalesTeam || isTempEmployee) {
                    estimateContainer?.visibility = View.GONE
                    thirdSeparator?.visibility = View.GONE
                } else {

                    // The when is on a nullable Boolean. Only a non-empty detail list gives true.
                    // A null response, null details or an empty list all fall to else, which shows
                    // the reservation's own stored estimate and removes the tap handler.
                    when (response?.estimateDetails?.detail?.isNotEmpty()) {
                        true -> {

                            estimateActionIndicator?.visibility = View.VISIBLE
                            thirdSeparator?.visibility = View.VISIBLE

                            // Tapping the row logs the tag and opens the estimate summary with the
                            // response details. It returns if the activity or the details are
                            // gone.
                            estimateContainer?.setOnClickListener {
                                ehAnalytics.logCategory(this@ReservationDetailsFragment.tag())

                                val activity = activity ?: return@setOnClickListener
                                startActivity(
                                        EstimateSummaryActivity.createIntent(activity, response?.estimateDetails ?: return@setOnClickListener))
                            }

                            costEstimateText?.text = currencyFormatter.formatCurrency(response?.estimateUnformatted?.currencyAmount)
                        }

                        else -> {
                            estimateActionIndicator?.visibility = View.GONE
                            thirdSeparator?.visibility = View.GONE
                            estimateContainer?.setOnClickListener(null)
                            costEstimateText?.text = currencyFormatter.formatCurrency(reservation.estimateUnformatted?.currencyAmount)
                        }
                    }
                }
                hideProgress()
            }

            // On failure, the view falls back to the reservation's stored estimate, shows the
            // network error, and logs an exception carrying the error message.
            override fun failure(error: EcsNetworkError) {
                removeCallback(this)
                hideProgress()
                if (isCancelled) {
                    return
                }
                costEstimateText?.text = currencyFormatter.formatCurrency(reservation.estimateUnformatted?.currencyAmount)
                AppUtils.showNetworkError(activity, error)
                AppLogger.e(IllegalArgumentException(error.errorMessage), error.errorMessage)
            }
        }

        addCallback(callback)

        carShareApi.getAdjustedReservationEstimate( reservation.id, reservation.vehicleStack?.id, utcStartTimestamp, utcEndTimestamp, callback)

    }

    /**
     * Builds a calendar event titled with the brand string, which wraps the app name from country
     * content. Its location reads "latitude, longitude", so 40.7 and -74.0 give "40.7, -74.0".
     * Nothing happens without a context, start, end or reservation.
     */
    private fun scheduleCalendarEvent(reservation: ReservationModel?, start: Calendar?, end: Calendar?, latitude: Double, longitude: Double) {
        val context = context ?: return
        val brandName = context.getString(R.string.t_plain_enterprise_r1_reservation, countryContentStoreUtil.getContentText(CountryContentType.AppName))
        if (start != null && end != null && reservation != null) {
            val builder = CalendarEventScheduler.create(carShareApplication, start, end, dateTimeLocalizer)
            builder.withTitle(brandName).withDescription(reservation, programManager, reservation.timezone).withLocation("$latitude, $longitude").addToCalendar()
        }
    }

    /**
     * Sets the map section's height from a dimension. Before adding a map fragment, it looks for
     * one already in the container, so an existing child fragment is reused. Tapping the map opens
     * maps for the lot, using 0.0 for any missing coordinate.
     */
    private fun setupMapFragment(view: View) {
        val mapSection = view.findViewById<View>(R.id.vMapSection)
        val layoutParams = mapSection.layoutParams
        layoutParams.height = resources.getDimensionPixelSize(R.dimen.map_container_height)
        mapSection.layoutParams = layoutParams
        val mapId = R.id.vMapContainer
        val fragmentManager = childFragmentManager
        var mapFragment = fragmentManager.findFragmentById(mapId) as? ReservationReviewMapFragment
        if (mapFragment == null) {
            mapFragment = ReservationReviewMapFragment.newInstance(reservation, 0F)
            fragmentManager.beginTransaction().add(mapId, mapFragment).commit()
        }
        mapFragment.setOnClickListener { _ ->
            val details = reservation?.vehicleStack
            openMaps(activity, details?.latitude ?: 0.0, details?.longitude ?: 0.0, false, details?.lotDescription)
        }
    }

    /**
     * Chooses a bare geo intent when coordinatesOnly is true, and a labeled map intent otherwise.
     * A null context or null intent means nothing starts.
     */
    private fun openMaps(context: Context?, latitude: Double, longitude: Double, coordinatesOnly: Boolean, address: String?) {
        if (context == null) {
            return
        }

        val intent = when (coordinatesOnly) {
            true -> AppUtils.createGeoIntent(context, latitude, longitude)
            else -> AppUtils.createLabeledMapIntent(context, latitude, longitude, address)
        }

        if (intent != null) {
            context.startActivity(intent)
        }
    }

    // region ReservationDetails
    override fun onCancelReservation(reservation: ReservationModel, allowed: Boolean) {
        // When the cancel is allowed, it logs and asks for confirmation. When it is not allowed,
        // it logs and shows the AEM text for "cancel_reservation_disabled", with the nonmember
        // suffix chosen from the user's member type.
        when {
            allowed -> {
                ehAnalytics.logReservationStart(reservation, reservationManager.getReservationState(reservation))
                showCancelDialog(reservation)
            }
            else -> {
                ehAnalytics.logMore()
                val context = context ?: return
                val warning = aemContentManager.withNonMemberSuffix(MemberTypeUtils.isNonmember(accountDataStore.userProfile?.memberTypeName),
                                                  "cancel_reservation_disabled")
                showAemDialogWithTitleRes(warning, R.string.t_plain_cancel_reservation, context, accountManager)
            }
        }
    }

    /**
     * Returns with no logging if there is no context. When the change is allowed, the given
     * reservation is stored first, so a later modifyReservation from the warning dialog acts on
     * it. Otherwise the "modify_reservation_disabled" content is shown.
     */
    override fun onModifyReservation(reservation: ReservationModel, allowed: Boolean) {
        val context = context ?: return
        when {
            allowed -> {
                this.reservation = reservation
                showModifyWarning()
            }
            else -> {
                ehAnalytics.logExit()
                val warning = aemContentManager.withNonMemberSuffix(MemberTypeUtils.isNonmember(accountDataStore.userProfile?.memberTypeName),
                                                  "modify_reservation_disabled")
                showAemDialogWithTitleRes(warning, R.string.t_plain_modify_reservation, context, accountManager)
            }
        }
    }

    /**
     * The calendar event needs the vehicle stack's coordinates. Without a vehicle stack, no event
     * is scheduled.
     */
    override fun onAddToCalendar(reservation: ReservationModel) {
        val details = reservation.vehicleStack ?: return
        scheduleCalendarEvent(reservation, reservation.startCalendar, reservation.endCalendar, details.latitude, details.longitude)
    }

    /**
     * Sharing needs a context for ShareActions. Without one, nothing happens.
     */
    override fun onShareReservation(reservation: ReservationModel) {
        val context = context ?: return
        ShareActions(context, dateTimeLocalizer, countryContentStoreUtil).shareReservation(reservation)
    }
    // endregion

    override fun resolveString(type: Int): String {
        // Returns an empty string until a reservation is known. After that, it builds debug text
        // for the requested type.
        val res = reservation ?: return ""
        return buildReservationDebugInfo(type, applicationDataStore, accountDataStore, res)
    }

    /**
     * All four strings come from AEM keys. The accept text is passed first with the modify
     * listener, and the cancel text second with the dismiss listener. Nothing is shown once the
     * activity is gone.
     */
    private fun showModifyWarning() {
        activity?.let { activity ->
            val title = aemContentManager.aemTranslated(AemContentKey.modify_reservation_cost_warning_title)
            val body = aemContentManager.aemTranslated(AemContentKey.modify_reservation_cost_warning_body)
            val primaryButtonText = aemContentManager.aemTranslated(AemContentKey.modify_reservation_cost_warning_cancel)
            val secondaryButtonText = aemContentManager.aemTranslated(AemContentKey.modify_reservation_cost_warning_accept)

            DialogUtils.showSimpleDialog(activity,
                          title,
                          body,
                          secondaryButtonText,
                          primaryButtonText,
                          createModifyListener(),
                          createDismissListener())
        }
    }

    /**
     * Logs the reservation event whenever a reservation is present, even if the activity is gone.
     * It then opens the availability screen with a modify title, an uppercased apply label, and
     * RESERVATION_REVIEW as the navigation option.
     */
    private fun modifyReservation() {
        val reservation = this.reservation
        reservation?.let {
            ehAnalytics.logReservationEnd(it, reservationManager.getReservationState(it))
        }
        activity?.let { activity ->
            reservation?.let {
                startActivity(
                        VehicleStackAvailabilityDetailsActivity.createIntent(
                                activity,
                                getString(R.string.t_plain_modify),
                                getString(R.string.t_plain_apply).uppercase(),
                                it,
                                VehicleStackAvailabilityDetailsActivity.NavigationOption.RESERVATION_REVIEW)
                )
            }
        }
    }

    /**
     * The message is the base question, followed by the brand's billed-hours description after a
     * blank line when that description is non-empty. An empty or null description leaves only the
     * question. The dialog cannot be dismissed without choosing, and Yes starts a delete whose
     * outcome arrives through the listener.
     */
    private fun showCancelDialog(reservation: ReservationModel) {
        val cancelModifyHoursDescription =
                programManager.brandDetails?.cancelModifyBilledHoursDescription
        val baseMessage = getString(R.string.s_plain_do_you_want_to_cancel_this_reservation_question)

        val message = listOfNotNull(baseMessage, cancelModifyHoursDescription.takeIf { it?.isNotEmpty() == true})
                .joinToString(separator = "\n\n")
        activity?.let {
            AlertDialog.Builder(it)
                    .setTitle(R.string.t_plain_cancel_reservation)
                    .setMessage(message)
                    .setPositiveButton(it.getString(R.string.t_plain_yes).uppercase()) { _, _ ->
                        showProgress()
                        reservationManager.deleteReservation(reservation)
                        ehAnalytics.logReservationEvent("cancel", reservation)
                    }
                    .setNegativeButton(it.getString(R.string.t_plain_no).uppercase()) { dialog, _ ->
                        dialog.dismiss()
                        ehAnalytics.logReservationEvent("back", reservation)
                    }
                    .setCancelable(false)
                    .show()
        }
    }

    /**
     * Only dismisses the progress view. The view is kept for reuse by showProgress.
     */
    private fun hideProgress() {
        progressView?.dismiss()
    }

    /**
     * Creates the progress view once per fragment, when an activity exists, and shows it only when
     * it is not already showing. A null view makes the check false-free, so nothing is shown.
     */
    private fun showProgress() {
        val activity = activity
        if (progressView == null && activity != null) {
            progressView = ProgressViewFactory.createProgressView(activity)
        }
        if (progressView?.isShowing() == false) {
            progressView?.show()
        }
    }

    /**
     * Supplies the fixed screen title to analytics, for the resume log and the estimate tap.
     */
    override fun tag(): String {
        return this.screenTitle
    }

    /**
     * Walks two levels only: the direct LinearLayout children of the memo section, then their
     * direct TextView children. Each TextView found has its expanded state toggled.
     */
    private fun refreshMemoText() {
        memoSection?.let { constraintLayout ->
            constraintLayout.children.forEach {
                if (it is LinearLayout) {
                    it.children.forEach {
                        if (it is TextView) formatUtils.toggleExpandedText(it)
                    }
                }
            }
        }
    }


    /**
     * Uses the same two-level walk over the messages section. TextViews nested deeper are not
     * toggled.
     */
    private fun refreshMessagesText() {
        messagesSection?.let { constraintLayout ->
            constraintLayout.children.forEach {
                if (it is LinearLayout) {
                    it.children.forEach {
                        if (it is TextView) formatUtils.toggleExpandedText(it)
                    }
                }
            }
        }
    }

    /**
     * Rotates from 180 to 0 degrees when the section was expanded, and from 0 to 180 otherwise.
     * The pivot sits at the view's center in pixels, so a 48 by 48 arrow pivots at (24, 24).
     * fillAfter keeps the final angle, and the arrow is disabled during the 250 ms run. A null
     * view starts nothing.
     */
    private fun flipArrow(imageView: ImageView?, isExpanded: Boolean) {
        val fromDegree = if (isExpanded) 180F else 0F
        val toDegree = if (isExpanded) 0F else 180F
        val centerFactor = 2.0F
        val animationLength = 250L
        val animation = RotateAnimation(fromDegree,
                                        toDegree,
                                        imageView?.width?.div(centerFactor) ?: 0F,
                                        imageView?.height?.div(centerFactor) ?: 0F)
        animation.duration = animationLength
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                imageView?.isEnabled = false
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                imageView?.isEnabled = true
            }
        })
        imageView?.startAnimation(animation)
    }
}
