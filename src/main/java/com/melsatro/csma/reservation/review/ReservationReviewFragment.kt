/*
 * Drives the screen where a user reviews a car-share booking before confirming it, either a new
 * booking built from a search result or a change to the times of an existing reservation.
 * onCreateView reads the arguments, binds vehicle, memo, terms and time views, and hides the root
 * view behind a spinner. New bookings then load contract job items first. Reservation mode loads
 * the cost estimate directly. The estimate callback fills the payment card, price, confirm label
 * and optional adjustment rows, then reveals the screen. Confirm goes through a ReservationManager
 * listener that this fragment re-registers in onStart and removes in onStop. Editing times goes
 * through VehicleStackAvailabilityDetailsActivity, and its result reloads the estimate.
 */
package com.melsatro.csma.reservation.review

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.bumptech.glide.Glide
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.DeepLinkData
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.utils.LocationProviderUtil
import com.melsatro.csma.aaa_needs_organized.utils.StyleableClickableSpan
import com.melsatro.csma.aaa_needs_organized.utils.UserNotifications
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.Taggable
import com.melsatro.csma.analytics.quantummetrics.LanvoTroWrapper
import com.melsatro.csma.navigation.NavigationMediator
import com.melsatro.csma.reservation.getCreditCardIcon
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.reservation.VehicleStackSearchParams
import com.melsatro.csma.reservation.bindEvVehicleInfo
import com.melsatro.csma.reservation.contract_terms.ContractTermsActivity
import com.melsatro.csma.reservation.estimate.EstimateSummaryActivity
import com.melsatro.csma.reservation.vehicle_stack_availability.VehicleStackAvailabilityDetailsActivity
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.ContractTermsWrapper
import com.melsatro.csma.services.data.msi.models.JobItem
import com.melsatro.csma.services.data.msi.models.JobItemListResponse
import com.melsatro.csma.services.data.msi.models.OptionalAdjustmentModel
import com.melsatro.csma.services.data.msi.models.ReservationCostEstimateResponse
import com.melsatro.csma.services.data.msi.models.ReservationModel
import com.melsatro.csma.services.data.msi.models.VehicleStackAvailabilityModel
import com.melsatro.csma.services.data.msi.models.VehicleStackModel
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.utils.AppUtils
import com.melsatro.csma.utils.CurrencyFormatter
import com.melsatro.csma.utils.DialogUtils
import com.melsatro.csma.utils.DrawableUtils
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.ObjectListAdapter
import com.melsatro.csma.utils.localizers.DateTimeLocalizer
import com.melsatro.csma.utils.progress_view.ProgressSpinner
import com.melsatro.csma.utils.progress_view.ProgressView
import com.melsatro.csma.utils.progress_view.ProgressViewFactory

import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import unnamed.AppLogger
/**
 * Serves as the single click listener for the confirm button, rental details, memo and time
 * fields, and onClick dispatches on the view id; the injected fields below are filled in onAttach.
 */
class ReservationReviewFragment : VisualFragment(), View.OnClickListener,
    Taggable {
    @Inject
    lateinit var carShareApi: CarShareApi
    @Inject
    lateinit var navigationMediator: NavigationMediator
    @Inject
    lateinit var reservationManager: ReservationManager
    @Inject
    lateinit var accountManager: AccountManager
    @Inject
    lateinit var ehAnalytics: EHAnalytics
    @Inject
    lateinit var programManager: ProgramManager
    @Inject
    lateinit var currencyFormatter: CurrencyFormatter
    @Inject
    lateinit var formatUtils: FormatUtils
    @Inject
    lateinit var dateTimeLocalizer: DateTimeLocalizer
    @Inject
    lateinit var lanvoTroWrapper: LanvoTroWrapper
    @Inject
    lateinit var carShareApm: CarShareApm
    @Inject
    lateinit var deepLinkData: DeepLinkData
    
    // region arguments
    private var searchParams: VehicleStackSearchParams? = null
    /**
     * Comes from the arguments or from the time-edit result; it is null when the screen was opened
     * for an existing reservation through createForReservation.
     */
    private var vehicleStackAvailability: VehicleStackAvailabilityModel? = null
    /**
     * A non-null value means modify mode: hasReservation reads it to pick the modify call, the
     * adjusted-estimate endpoint, the read-only memo and the disabled adjustment rows.
     */
    private var reservation: ReservationModel? = null
    /**
     * Taken from the reservation when one is present, otherwise from the availability model; it
     * supplies the image, plate, address, make/model and id shown here.
     */
    private var vehicleStack: VehicleStackModel? = null
    
    // endregion
    
    // region loaded api data
    private var jobItems: List<JobItem>? = null
    /**
     * Sent to createReservation; it defaults to the first loaded job item, changes when the picker
     * is used, and stays null when the job item list is empty or fails to load.
     */
    private var jobItemName: String? = null
    /**
     * Set on the first display of adjustment rows; later estimate responses only rebuild the rows
     * while this is still null, so toggling a checkbox reloads prices without duplicating rows.
     */
    private var optionalAdjustments: List<OptionalAdjustmentModel>? = null
    /**
     * Created empty in onCreateView and changed only by checkbox callbacks; it is passed to
     * getReservationEstimate and createReservation, but not to the modify path.
     */
    private var selectedAdjustmentIds: MutableList<String?>? = null
    /**
     * Kept in parallel with selectedAdjustmentIds and used only for the trackSelectedAdjustments
     * analytics calls.
     */
    private var selectedAdjustmentDescriptions: MutableList<String?>? = null
    
    // endregion
    
    // region view references
    private var vehicleImageView: ImageView? = null
    private var estimateView: TextView? = null
    /**
     * Uses a custom EditText type because its back-key callback is needed to hide the cursor.
     */
    private var memoEditText: CsmaKeyBackHandlerEditText? = null
    private var optionalAdjustmentsContainer: LinearLayout? = null
    private var optionalAdjustmentsDivider: View? = null
    private var jobItemLabel: TextView? = null
    private var jobItemValue: TextView? = null
    private var estimateContainer: ViewGroup? = null
    private var estimateActionIndicator: ImageView? = null
    private var cardNumberView: TextView? = null
    private var paymentMethodLayout: View? = null
    private var confirmButton: Button? = null
    private var progressView: ProgressView? = null
    private var progressSpinner: ProgressSpinner? = null
    
    // endregion
    
    // region listeners
    private var reservationListener: ReservationManager.ReservationEventListener? = null
    /**
     * Created once in onCreate; onDetach cancels it so that a dialog which finishes loading late
     * is not shown.
     */
    private var rentalDetailsLoadListener: RentalDetailsDialog.OnLoadListener? = null
    
    // endregion
    
    // region loaded data
    private var rentalDetailsDialog: RentalDetailsDialog? = null
    /**
     * Copy of vehicleStack.id used by both estimate endpoints; set in onCreateView and again after
     * a time-edit result.
     */
    private var vehicleStackId: String? = null
    private var rootView: View? = null

    // endregion

    private fun isStartTimePassed(startTime: Calendar): Boolean {
        // The clone keeps the caller's calendar unchanged. Example: a start of 10:00 with an
        // increment of 15 becomes 10:15; if the time now in the search time zone is 10:20, the
        // method returns true, and if it is 10:10 it returns false.
        val calendar = startTime.clone() as Calendar
        // Throws if the account has no trip time increment.
        val tripTimeIncrement = accountManager.tripTimeIncrement!!
        calendar.add(Calendar.MINUTE, tripTimeIncrement)
        return calendar < Calendar.getInstance(searchParams!!.timeZone)
    }
    
    private val hasReservation: Boolean
        get() = reservation != null
    
    /**
     * Stores the list so later estimates know rows exist, then either hides the section and its
     * divider for a null or empty list or rebuilds one row per adjustment.
     */
    private fun displaySelectedOptionalAdjustments(adjustmentModels: List<OptionalAdjustmentModel>?) {
        optionalAdjustments = adjustmentModels
        if (adjustmentModels == null || adjustmentModels.isEmpty()) {
            optionalAdjustmentsDivider!!.visibility = View.GONE
            optionalAdjustmentsContainer!!.visibility = View.GONE
        } else {
            optionalAdjustmentsDivider!!.visibility = View.VISIBLE
            optionalAdjustmentsContainer!!.visibility = View.VISIBLE
            // Clearing first keeps repeated calls from stacking a second set of rows under the
            // first.
            optionalAdjustmentsContainer!!.removeAllViews()
            for (i in adjustmentModels.indices) {
                val adjustmentModel = adjustmentModels[i]
                // Only rows before the last get a separator: with 3 adjustments, indices 0 and 1
                // get one and index 2 does not.
                addOptionalAdjustmentRow(adjustmentModel, i < adjustmentModels.size - 1)
            }
        }
    }
    
    /**
     * Writes the formatted start–end range into review_times, which also acts as the tap target
     * for editing times; it runs at creation and again after a time-edit result.
     */
    private fun displayRentalTimes() {
        val reviewTimes = rootView!!.findViewById<EditText>(R.id.review_times)
        reviewTimes.setText(
                dateTimeLocalizer.formatDateTimeRange(searchParams!!.startTime!!, searchParams!!.endTime!!)
        )
        reviewTimes.setOnClickListener(this)
    }
    
    /**
     * Shows the blocking progress view, registers a listener, then calls createReservation. The
     * listener removes itself and clears reservationListener on either outcome.
     */
    private fun submitNewReservation() {
        showProgressView()
        reservationListener = object : ReservationManager.SimpleReservationEventListener() {
            public override fun onCreateReservationFailed(error: EcsNetworkError) {
                dismissProgressView()
                reservationManager.removeListener(this)
                reservationListener = null
                // Account and membership errors get the dedicated account dialog; any other error
                // shows the server's user message as a toast-style error.
                if (AppUtils.isAccountError(error) || AppUtils.isMembershipError(error)) {
                    DialogUtils.showAccountIssueDialog(activity!!)
                } else {
                    UserNotifications.showError(activity, error.userMessage)
                }
            }
            
            public override fun onReservationCreated(
                model: ReservationModel?,
                pickLockInfo: ArrayList<*>?
            ) {
                // log analytics event
                ehAnalytics.incrementUserProperty(GA_NUM_TRIPS_MADE)
                // The confirmation and adjustment analytics run only when the server returned a
                // model; the trip counter above is incremented either way.
                model?.apply {
                    ehAnalytics.trackReservationConfirmed(
                            this, deepLinkData.promotion
                    )
                    ehAnalytics.trackSelectedAdjustments(this, selectedAdjustmentDescriptions)
                }
                reservationManager.removeListener(this)
                reservationListener = null
                UserNotifications.showConfirmation(
                        activity, R.string.t_plain_thank_you_your_reservation_is_confirmed
                )
                // After success the user goes home and the host activity finishes, so nothing on
                // this screen is updated afterwards.
                navigationMediator.navigateHome()
                activity!!.finish()
            }
        }
        // The listener is added before the request starts so that a fast callback is not missed.
        reservationManager.addListener(reservationListener!!)
        reservationManager.createReservation(
                vehicleStack!!.id, searchParams!!.startTime, searchParams!!.endTime, selectedAdjustmentIds,
                memoEditText!!.text.toString(), jobItemName
        )
    }
    
    /**
     * Mirrors submitNewReservation for an existing reservation; only the new start and end times
     * are sent, and adjustments, memo and job item are not part of this call.
     */
    private fun submitReservationModification() {
        showProgressView()
        // Captures the amount from before the change; it is later passed with the new model to
        // trackReservationModified.
        val currencyAmount = reservation?.estimateUnformatted?.currencyAmount
        reservationListener = object : ReservationManager.SimpleReservationEventListener() {
            public override fun onReservationModified(
                model: ReservationModel?,
                pickLockInfo: List<*>?
            ) {
                // Calls the base implementations first, and the success and failure handling then
                // follows the same order as in the create path.
                super.onReservationModified(model, pickLockInfo)

                // log analytics event
                ehAnalytics.incrementUserProperty(GA_NUM_TRIPS_MADE)
                model?.apply {
                    ehAnalytics.trackSelectedAdjustments(this, selectedAdjustmentDescriptions)
                    ehAnalytics.trackReservationModified(programManager, this, currencyAmount)
                }
                reservationManager.removeListener(this)
                reservationListener = null
                UserNotifications.showConfirmation(
                        activity, R.string.s_plain_thank_you_your_reservation_has_been_modified
                )
                navigationMediator.navigateHome()
                activity!!.finish()
            }
            
            public override fun onModifyReservationFailed(reservation: ReservationModel?, error: EcsNetworkError) {
                super.onModifyReservationFailed(reservation, error)
                dismissProgressView()
                reservationManager.removeListener(this)
                reservationListener = null
                if (AppUtils.isAccountError(error) || AppUtils.isMembershipError(error)) {
                    DialogUtils.showAccountIssueDialog(activity!!)
                } else {
                    UserNotifications.showError(activity, error.userMessage)
                }
            }
        }
        reservationManager.addListener(reservationListener!!)
        reservationManager.modifyReservation(reservation!!, searchParams!!.startTime, searchParams!!.endTime)
    }
    
    /**
     * Needs search params plus either an availability model or a reservation; anything else throws
     * IllegalStateException from onCreateView. For example, createForVehicleStack with a null
     * availability and no reservation fails here.
     */
    private fun readArguments() {
        val args = arguments
        if (args == null
                || args.getParcelable<VehicleStackSearchParams>(ARGS_SEARCH_PARAMS) == null
                || (args.getParcelable<VehicleStackAvailabilityModel>(ARGS_VEHICLE_STACK) == null
                        && args.getParcelable<ReservationModel>(ARGS_RESERVATION) == null)
        ) {
            throw IllegalStateException("vehicleSearchParams and/or vehicleStackAvailability or reservation are invalid.")
        }
        searchParams = arguments!!.getParcelable(ARGS_SEARCH_PARAMS)
        vehicleStackAvailability = arguments!!.getParcelable(ARGS_VEHICLE_STACK)
        reservation = arguments!!.getParcelable(ARGS_RESERVATION)
        // When both models are present, the reservation's vehicle stack wins.
        vehicleStack =
            if (hasReservation) reservation!!.vehicleStack else vehicleStackAvailability!!.vehicleStack
    }
    
    /**
     * Used only for new bookings. On success, whether or not items were returned, it moves on to
     * loadEstimate. On failure the network error is shown and no estimate is requested.
     */
    private fun loadJobItems() {
        val cb = object : EcsNetworkCallback<JobItemListResponse?>() {
            public override fun success(jobItemListResponse: JobItemListResponse?) {
                // Each callback removes itself from the fragment's tracked callbacks first, and it
                // returns early when the callback was cancelled.
                removeCallback(this)
                if (isCancelled) {
                    return
                }
                // A null response, a null list or an empty list all hide both job item views, and
                // jobItemName then stays null.
                if (jobItemListResponse == null || jobItemListResponse.jobItems == null || jobItemListResponse.jobItems!!.isEmpty()) {
                    jobItemLabel!!.visibility = View.GONE
                    jobItemValue!!.visibility = View.GONE
                } else {
                    jobItems = jobItemListResponse.jobItems
                    // Preselects the first item so that a booking always carries a job item when
                    // any exist.
                    jobItemName = jobItems!![0].name
                    jobItemValue!!.setText(jobItemName)
                    jobItemValue!!.setOnClickListener { showJobItemPicker() }
                }
                // The estimate is chained here so that it always follows the job item setup for
                // new bookings.
                loadEstimate(searchParams!!.startTime!!, searchParams!!.endTime!!)
            }
            
            public override fun failure(error: EcsNetworkError) {
                removeCallback(this)
                dismissProgressSpinner()
                if (isCancelled) {
                    return
                }
                // Shows the network error to the user and writes only the debug message to the
                // log.
                AppUtils.showNetworkError(activity, error)
                IllegalArgumentException(error.debugMessage).apply {
                    AppLogger.e(error.debugMessage)
                }
            }
        }
        addCallback(cb)
        carShareApi.getContractJobItems(cb)
    }
    
    private fun confirmReservation() {
        if (hasReservation) {
            submitReservationModification()
        } else {
            submitNewReservation()
        }
    }
    
    /**
     * Shows the spinner and picks the endpoint by mode. It is called on first load, after each
     * adjustment toggle and after a time-edit result, and each successful response refreshes every
     * price-dependent view.
     */
    private fun loadEstimate(fromTime: Calendar, toTime: Calendar) {
        showProgressSpinner()
        val start = System.currentTimeMillis()
        val cb = object : EcsNetworkCallback<ReservationCostEstimateResponse?>() {
            public override fun success(response: ReservationCostEstimateResponse?) {
                // Load time is measured from just before the request and is reported before the
                // cancellation check, so cancelled responses are timed too.
                ehAnalytics.trackEstimateLoadTime(
                        AppUtils.elapsedTimeSince(start)
                )
                removeCallback(this)
                if (isCancelled) {
                    return
                }
                // Only the first card in the details is used; with no card details the payment row
                // keeps its earlier visibility, which starts as GONE in onCreateView.
                if (response != null && response.creditCardDetails != null && response.creditCardDetails!!.details != null && response.creditCardDetails!!.details!!.size > 0) {
                    val (type, lastFour) = response.creditCardDetails!!.details!![0]
                    val icon = getCreditCardIcon(type)
                    if (icon != null) {
                        paymentMethodLayout!!.visibility = View.VISIBLE
                        // Shows three asterisks followed by the last four digits, for example
                        // "***1234"; an unrecognized card type hides the row instead.
                        cardNumberView!!.setText("***" + lastFour)
                        cardNumberView!!.setCompoundDrawablesWithIntrinsicBounds(
                                resources.getDrawable(icon, null), null, null, null
                        )
                    } else {
                        paymentMethodLayout!!.visibility = View.GONE
                    }
                }
                if (estimateView != null) {
                    estimateView!!.text = currencyFormatter
                        .format(response?.estimateUnformatted?.currencyAmount)
                }
                // The estimate becomes tappable only when the breakdown list has at least one
                // entry; otherwise the click listener and chevron are removed, so an earlier
                // breakdown does not stay active.
                val hasEstimateBreakdown =
                    response != null && response.estimateDetails != null && response.estimateDetails!!.detail != null && !response.estimateDetails!!.detail!!
                        .isEmpty()
                if (hasEstimateBreakdown) {
                    estimateContainer!!.setOnClickListener { v: View? ->
                        ehAnalytics.trackEstimateDetailsTapped(getScreenTag())
                        startActivity(
                                EstimateSummaryActivity.newIntent(
                                        activity!!,
                                        response?.estimateDetails
                                )
                        )
                    }
                    estimateActionIndicator!!.visibility = View.VISIBLE
                } else {
                    estimateContainer!!.setOnClickListener(null)
                    estimateActionIndicator!!.visibility = View.GONE
                }
                if (confirmButton != null) {
                    // Builds the button label from the upper-cased reserve-now string, a space and
                    // the formatted estimate amount.
                    confirmButton!!.text = StringBuilder()
                            .append(getString(R.string.t_plain_reserve_now_for)
                                .uppercase(Locale.ROOT))
                        .append(" ")
                        .append(currencyFormatter.format(response?.estimateUnformatted?.currencyAmount))
                        .toString()
                }
                // In reservation mode the rows were already built in onCreateView, so this call
                // only fills them for a new booking, or for a reservation whose adjustment list
                // was null.
                if (optionalAdjustments == null) {
                    displaySelectedOptionalAdjustments(response?.optionalAdjustments)
                }
                // The screen hidden in onCreateView is revealed only here, after a successful
                // estimate.
                rootView!!.visibility = View.VISIBLE
                dismissProgressSpinner()
            }
            
            public override fun failure(error: EcsNetworkError) {
                removeCallback(this)
                dismissProgressSpinner()
                if (isCancelled) {
                    return
                }
                AppUtils.showNetworkError(activity, error)
                IllegalArgumentException(error.debugMessage).apply {
                    AppLogger.e(error.debugMessage)
                }
            }
        }
        
        addCallback(cb)
        // Reservation mode asks for an adjusted estimate by reservation id and sends no adjustment
        // ids; new bookings send the currently checked ids.
        if (hasReservation) {
            carShareApi.getAdjustedReservationEstimate(reservation!!.id, vehicleStackId, fromTime, toTime, cb)
        } else {
            carShareApi.getReservationEstimate(
                    vehicleStackId, fromTime, toTime, selectedAdjustmentIds, cb
            )
        }
    }
    
    /**
     * Sets the label to job code or memo depending on the account. Reservation mode shows the
     * saved memo read-only or hides the field when the memo is empty. New bookings cap the length
     * and may prefill a promo code.
     */
    private fun setupMemoField() {
        val view = rootView!!.findViewById<TextView>(R.id.review_memo_label)
        val isNoteJobCode = accountManager.isNoteFieldIsJobCode!!
        if (isNoteJobCode) {
            view.text = getString(R.string.t_plain_job_code)
        } else {
            view.text = getString(R.string.t_plain_memo)
        }
        memoEditText = rootView!!
            .findViewById(R.id.review_memo)
        // The back key hides the cursor, and tapping the field (the review_memo case in onClick)
        // shows it again.
        memoEditText!!.setOnBackPressedListener(object : CsmaKeyBackHandlerEditText.OnBackPressedListener {
            override fun onBackPressed() {
                memoEditText!!.isCursorVisible = false
            }
        })
        if (hasReservation) {
            if (TextUtils.isEmpty(reservation!!.memo)) {
                view.visibility = View.GONE
                memoEditText!!.visibility = View.GONE
            } else {
                // Disabling the field and clearing the hint makes the saved memo read-only; the
                // text color is set explicitly for the disabled state.
                memoEditText!!.isEnabled = false
                memoEditText!!.setText(reservation!!.memo)
                memoEditText!!.setTextColor(activity!!.resources.getColor(R.color.darkness))
                memoEditText!!.hint = ""
            }
        } else {
            // The maximum length comes from the account setting, and the call throws if that
            // setting is null.
            memoEditText!!.setFilters(
                    arrayOf<InputFilter>(
                            InputFilter.LengthFilter(accountManager.noteFieldMaxLength!!)
                    )
            )
            memoEditText!!.setOnClickListener(this)
            // A promo code from the deep link is copied into the memo only when it is non-null.
            deepLinkData.promotion?.promoCode.apply {
                this?.let {
                    memoEditText?.setText(it)
                }
            }
        }
    }
    
    /**
     * Builds the agreement sentence with the terms phrase substituted in, then makes that phrase a
     * clickable span that opens the contract terms.
     */
    private fun setupTermsLink() {
        val termsAndConditions = getString(R.string.t_plain_terms_and_conditions)
        val formattedTermsAndConditionsAgreement = String.format(
                getString(R.string.s_plain_tapping_reserve_now_means_you_agreed_to_r1),
                termsAndConditions
        )
        val textView = rootView?.findViewById<TextView>(R.id.linkedTextView)
        val spannableString =
            SpannableString(formattedTermsAndConditionsAgreement)
        
        // Create a style link span
        val styleLinkSpan = object : StyleableClickableSpan() {
            override fun onClick(view: View) {
                // Load the contract terms and show them
                loadContractTerms()
            }
        }
        styleLinkSpan.setUnderlined(true)
        styleLinkSpan.setBold(false)
        // The link is drawn underlined, not bold and in white.
        styleLinkSpan.setLinkColor(activity!!.resources.getColor(R.color.text_white))
        
        // Set the style link span to terms and conditions text
        formatUtils.applySpan(
                spannableString,
                getString(R.string.t_plain_terms_and_conditions),
                styleLinkSpan,
                false
        )

        // Set the text view to display spannable text
        textView?.text = spannableString
        
        // Enable handling clicks on the terms and conditions text
        textView?.movementMethod = LinkMovementMethod.getInstance()
    }
    
    private fun showJobItemPicker() {
        // Returns without doing anything when the fragment is detached; otherwise it hides the
        // keyboard using the confirm button's window token.
        val context = context ?: return
        AppUtils.hideKeyboard(context, confirmButton!!.windowToken)
        // Rows show each job item's name, and a null item or name is shown as "Null".
        val jobItemAdapter = ObjectListAdapter(
                context,
                data = jobItems!!,
                transform = { jobItem: JobItem? ->
                    getJobItemNameOrDefault(jobItem)
                }
        )
        AlertDialog.Builder(context)
            .setAdapter(jobItemAdapter) { _: DialogInterface?, which: Int ->
                val selectedItem = jobItems!![which]
                jobItemName = selectedItem.name
                jobItemValue!!.text = selectedItem.name
            }
            .show()
    }
    
    /**
     * Opens ContractTermsActivity with the loaded terms text, or with an empty string when the
     * wrapper or terms are null. dismissLoading runs on every path, so the spinner never stays up
     * after the callback.
     */
    private fun loadContractTerms() {
        showProgressSpinner()
        val cb = object : EcsNetworkCallback<ContractTermsWrapper>() {
            fun dismissLoading() {
                removeCallback(this)
                dismissProgressSpinner()
            }
            
            public override fun success(wrapper: ContractTermsWrapper?) {
                if (isCancelled) {
                    dismissLoading()
                    return
                }
                val terms = wrapper?.contractTerms?.terms
                ContractTermsActivity.newIntent(activity, terms ?: "").let {
                    startActivity(it)
                }
                dismissLoading()
            }
            
            public override fun failure(error: EcsNetworkError) {
                AppUtils.showNetworkError(activity, error)
                dismissLoading()
            }
        }
        addCallback(cb)
        carShareApi.getContractTerms(cb)
    }
    
    override fun getScreenTag(): String {
        // for analytics
        return SCREEN_NAME
    }
    
    /**
     * In reservation mode the row is shown checked and disabled, because its adjustments come from
     * the reservation. For a new booking, a tap toggles the check, and the check listener updates
     * both selection lists and reloads the estimate.
     */
    private fun addOptionalAdjustmentRow(
        adjustment: OptionalAdjustmentModel,
        addSeparator: Boolean
    ) {
        val view = OptionalAdjustmentSelectorView(activity)
        view.setOptionalAdjustment(adjustment)
        if (hasReservation) {
            // disable adjustment selection. prefilling from existing reservation.
            view.isEnabled = false
            view.setChecked(true)
        } else {
            view.setOnClickListener { v: View? -> view.setChecked(!view.isAdjustmentChecked()) }
            view.setOnOptionalAdjustmentCheckListener(object : OptionalAdjustmentSelectorView.OnOptionalAdjustmentCheckListener {
                override fun onAdjustmentCheckChanged(selectorView: OptionalAdjustmentSelectorView, checked: Boolean) {
                    if (checked) {
                        // add id & description to selected collections
                        selectedAdjustmentIds!!.add(adjustment.id)
                        selectedAdjustmentDescriptions!!.add(adjustment.description)
                    } else {
                        // remove id & description from selected collections
                        selectedAdjustmentIds!!.remove(adjustment.id)
                        // remove() drops the first equal entry, so two adjustments with the same
                        // description share one slot in this list.
                        selectedAdjustmentDescriptions!!.remove(adjustment.description)
                    }
                    // The reload does not rebuild rows, because optionalAdjustments is already set
                    // at this point.
                    loadEstimate(
                            searchParams!!.startTime!!, searchParams!!.endTime!!
                    )
                }
            })
        }
        optionalAdjustmentsContainer!!.addView(view)
        if (addSeparator) {
            val separatorView = createAdjustmentSeparator()
            optionalAdjustmentsContainer!!.addView(separatorView)
        }
    }
    
    private fun dismissProgressView() {
        // Dismisses the view if there is one but keeps the instance, so showProgressView reuses
        // it.
        progressView.apply {
            this?.dismiss()
        }
    }
    
    private fun dismissProgressSpinner() {
        progressSpinner.apply {
            this?.dismiss()
        }
    }
    
    private fun showProgressView() {
        // Created once per fragment on first use; nothing is created while there is no activity.
        progressView = progressView ?: activity?.let {
            ProgressViewFactory.createProgressView(
                    it,
                    getString(R.string.t_plain_review_amp_reserve),
                    getString(R.string.s_plain_please_wait_while_we_reserve_your_vehicle)
            )
        }
        // Shows only when not already showing, so a second confirm tap does not stack another
        // display.
        progressView.apply { this?.let { if (!it.isShowing()) it.show() } }
    }
    
    /**
     * A cancelled result changes nothing. Otherwise all argument-derived state is replaced by the
     * result, the stack and its id are recomputed, the times are redrawn and the estimate is
     * reloaded. Adjustment rows are not rebuilt.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_VEHICLE_STACK_AVAILABILITY_DETAILS) {
            VehicleStackAvailabilityDetailsActivity.Companion.ResultContract().parseResult(
                    resultCode, data
            ).let {
                if (it.isCancelled) {
                    return
                }
                this.searchParams = it.searchParams
                this.vehicleStackAvailability = it.vehicleStackAvailability
                this.reservation = it.reservation
                this.vehicleStack =
                    if (hasReservation) reservation?.vehicleStack else vehicleStackAvailability?.vehicleStack
                this.vehicleStackId = this.vehicleStack?.id
                displayRentalTimes()
                loadEstimate(
                        searchParams?.startTime!!, searchParams?.endTime!!
                )
            }
        }
    }
    
    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        // Injection runs before onCreate and onCreateView, and both of them use the injected
        // fields.
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }
    
    override fun onClick(view: View) {
        val viewId = view.id
        if (viewId == R.id.review_confirm_reservation) {
            
            // clear focus on ui because of delay in logic being executed
            // ensure button pressed doesn't get blocked by edit text focus
            AppUtils.hideKeyboard(context!!, confirmButton!!.windowToken)
            // The request is started before the reserve-tapped analytics event is recorded.
            confirmReservation()
            ehAnalytics.trackReserveTapped(vehicleStack!!)
        } else if (viewId == R.id.review_rental_details) {
            // The spinner stays up while the dialog loads its data;
            // rentalDetailsLoadListener.onLoaded then shows the dialog and dismisses the spinner.
            showProgressSpinner()
            val activity = activity
            val startTime = searchParams?.startTime
            if (activity != null && startTime != null) {
                rentalDetailsDialog = RentalDetailsDialog(
                        activity,
                        vehicleStack,
                        startTime,
                        carShareApi
                )
                rentalDetailsDialog?.setOnLoadListener(rentalDetailsLoadListener)
            }
        } else if (viewId == R.id.review_memo) {
            // if edit text clicked put cursor in
            memoEditText!!.isCursorVisible = true
        } else if (viewId == R.id.review_times) {
            // The picker gets a copy of the search params, and this fragment's own params change
            // only when a result comes back.
            val params = searchParams?.copy()
            val startTime = searchParams!!.startTime!!
            // A passed start time shows a warning, but the picker still opens so the user can
            // choose a new time.
            if (isStartTimePassed(startTime)) {
                UserNotifications.showWarning(activity, R.string.s_plain_start_time_passed_select_new_time)
            }
            // Reservation mode opens the picker for that reservation, a new booking opens it for
            // search params, and with neither only an exception is recorded to APM.
            val model = reservation
            if (model != null) {
                startActivityForResult(
                        VehicleStackAvailabilityDetailsActivity
                            .newIntentForReservation(
                                    activity!!,
                                    getString(R.string.t_plain_modify),
                                    getString(R.string.t_plain_apply).uppercase(Locale.ROOT),
                                    model,
                                    params,
                                    VehicleStackAvailabilityDetailsActivity.NavigationOption.BACK
                            ), REQUEST_CODE_VEHICLE_STACK_AVAILABILITY_DETAILS
                )
            } else if (params != null) {
                startActivityForResult(
                        VehicleStackAvailabilityDetailsActivity
                            .newIntentForSearch(
                                    activity!!,
                                    getString(R.string.t_plain_modify),
                                    getString(R.string.t_plain_apply).uppercase(Locale.ROOT),
                                    params,
                                    vehicleStackAvailability,
                                    VehicleStackAvailabilityDetailsActivity.NavigationOption.BACK
                            ), REQUEST_CODE_VEHICLE_STACK_AVAILABILITY_DETAILS
                )
            } else {
                Exception("reservation & search params null").apply {
                    carShareApm.recordException(this)
                }
            }
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its cancelled flag is set in onDetach and never reset, so after detaching, a later load
        // only dismisses the spinner and does not show the dialog.
        rentalDetailsLoadListener = object : RentalDetailsDialog.OnLoadListener {
            var cancelled: Boolean = false
            public override fun onLoaded() {
                if (!cancelled && rentalDetailsDialog != null) {
                    rentalDetailsDialog!!.show()
                }
                dismissProgressSpinner()
            }
            
            public override fun cancel() {
                cancelled = true
            }
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Arguments are read first because nearly every later step uses vehicleStack or
        // searchParams.
        readArguments()
        selectedAdjustmentIds = ArrayList()
        selectedAdjustmentDescriptions = ArrayList()
        // Inflated with no parent, so the container's layout params are not applied at inflation.
        rootView = inflater.inflate(R.layout.fragment_reservation_review, null)
        vehicleImageView = rootView?.findViewById<View>(R.id.ivVehicle) as ImageView
        Glide.with(this)
            .load(vehicleStack!!.imageUrl)
            .placeholder(R.drawable.ic_directions_car_ltgray_48dp)
            .error(R.drawable.ic_directions_car_ltgray_48dp)
            .into(vehicleImageView!!)
        val licensePlateView = rootView?.findViewById<View>(R.id.license_plate) as? TextView
        // The plate view goes to blockView, while the address, distance and card views go to
        // maskView.
        lanvoTroWrapper.blockView(licensePlateView)
        val vehicleDetails = vehicleStack!!.vehicleDetails
        if (vehicleDetails == null || TextUtils.isEmpty(vehicleDetails.plate)) {
            licensePlateView?.visibility = View.GONE
        } else {
            licensePlateView?.text = vehicleDetails.plate
        }
        val addressView = rootView?.findViewById<View>(R.id.review_address) as TextView
        lanvoTroWrapper.maskView(addressView)
        addressView.text = vehicleStack!!.lotDescription
        val distanceView = rootView?.findViewById<View>(R.id.review_distance) as? TextView
        lanvoTroWrapper.maskView(distanceView)
        if (distanceView != null) {
            DrawableUtils.tintCompoundDrawable(distanceView, 0, R.color.darkness)
        }
        val makeModelView = rootView?.findViewById<View>(R.id.review_make_model) as TextView
        val evVehicleInfoView =
            rootView?.findViewById<View>(R.id.tvEvVehicleInfo) as TextView
        val evVehicleInfoDisclaimerView =
            rootView?.findViewById<View>(R.id.tvEvVehicleDisclaimerText) as TextView
        makeModelView.text = vehicleStack!!.makeModel
        bindEvVehicleInfo(
                evVehicleInfoView,
                vehicleStack!!.vehicleDetails,
                programManager
        )
        // The EV disclaimer shows when either the range or the battery level is present, and hides
        // only when both are null or empty.
        evVehicleInfoDisclaimerView.visibility = if (vehicleDetails?.range.isNullOrEmpty()
                && vehicleDetails?.batteryLevel.isNullOrEmpty()
        ) View.GONE else View.VISIBLE
        cardNumberView = rootView?.findViewById(R.id.cardNumber)
        lanvoTroWrapper.maskView(cardNumberView)
        paymentMethodLayout = rootView?.findViewById(R.id.payment_method_layout)
        // Stays hidden until an estimate reports a card with a known icon.
        paymentMethodLayout?.visibility = View.GONE
        val locationProviderUtil = LocationProviderUtil(activity!!)
        // Distance shows only for new bookings while location is available, and comes from the
        // availability model.
        if (hasReservation || !locationProviderUtil.isLocationAvailable()) {
            distanceView?.visibility = View.GONE
        } else {
            distanceView?.text =
                formatUtils.formatDistance(programManager, vehicleStackAvailability!!.distance)
        }
        displayRentalTimes()
        setupTermsLink()
        rootView!!.findViewById<View>(R.id.review_rental_details).setOnClickListener(this)
        confirmButton = rootView!!.findViewById<View>(R.id.review_confirm_reservation) as Button
        confirmButton!!
            .setOnClickListener(this)
        estimateView = rootView!!.findViewById<View>(R.id.review_estimate) as TextView
        estimateContainer = rootView!!.findViewById<View>(R.id.vgEstimateContainer) as ViewGroup
        estimateActionIndicator =
            rootView!!.findViewById<View>(R.id.ivEstimateActionIndicator) as ImageView
        optionalAdjustmentsContainer =
            rootView!!.findViewById<View>(R.id.review_optional_adjustments) as LinearLayout
        optionalAdjustmentsDivider = rootView!!.findViewById(R.id.vOptionalAdjustmentsSectionDivider)
        setupMemoField()
        showProgressSpinner()
        // INVISIBLE rather than GONE keeps the layout in place while hiding it until loadEstimate
        // succeeds.
        rootView!!.visibility = View.INVISIBLE
        vehicleStackId = vehicleStack!!.id
        jobItemLabel = rootView!!.findViewById<View>(R.id.review_job_item_label) as TextView
        jobItemValue = rootView!!.findViewById<View>(R.id.review_job_item_value) as TextView
        // Reservation mode relabels the estimate as new, shows the reservation's adjustments and
        // job item read-only, and loads the estimate directly; new bookings go through
        // loadJobItems first.
        if (hasReservation) {
            (rootView!!.findViewById<View>(R.id.review_estimate_label) as TextView).text =
                getString(R.string.t_plain_new_estimate)
            displaySelectedOptionalAdjustments(reservation!!.optionalAdjustments)
            
            // if the reservation job item isn't set; hide it.
            if (!TextUtils.isEmpty(reservation!!.jobItem)) {
                jobItemValue!!.text = reservation!!.jobItem
                // Clearing the drawables, using the underline background and setting no click
                // listener makes the job item display-only.
                jobItemValue!!.setCompoundDrawables(null, null, null, null)
                jobItemValue!!.setBackgroundResource(R.drawable.textview_underline_light_grey)
            } else {
                jobItemLabel!!.visibility = View.GONE
                jobItemValue!!.visibility = View.GONE
            }
            loadEstimate(
                    searchParams!!.startTime!!, searchParams!!.endTime!!
            )
        } else {
            loadJobItems()
        }
        return rootView
    }
    
    /**
     * Dismisses both progress indicators and cancels the rental details listener so that nothing
     * shows on a detached fragment.
     */
    override fun onDetach() {
        super.onDetach()
        dismissProgressSpinner()
        dismissProgressView()
        rentalDetailsLoadListener!!.cancel()
    }
    
    override fun onResume() {
        super.onResume()
        ehAnalytics.trackScreen(this)
    }
    
    override fun onStart() {
        super.onStart()
        // The reservation listener is attached only while the fragment is started, and is matched
        // by the removal in onStop.
        if (reservationListener != null) {
            reservationManager.addListener(reservationListener!!)
        }
    }
    
    override fun onStop() {
        super.onStop()
        if (reservationListener != null) {
            reservationManager.removeListener(reservationListener!!)
        }
    }
    
    private fun showProgressSpinner() {
        // Creates a spinner only when none is held; an existing instance is left as it is.
        if (progressSpinner == null) {
            progressSpinner = ProgressViewFactory.createSpinner(activity!!)
        }
    }
    
    /**
     * Builds a separator row whose height and vertical and left margins come from dimension
     * resources, with no right margin, to sit between adjustment rows.
     */
    private fun createAdjustmentSeparator(): View {
        val height = resources.getDimension(R.dimen.separator_height).toInt()
        val verticalMargins = resources.getDimension(R.dimen.optional_adjustment_vertical_margin).toInt()
        val leftMargin = resources.getDimension(R.dimen.optional_adjustment_left_margin).toInt()
        val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                height
        )
        lp.setMargins(leftMargin, verticalMargins, 0, verticalMargins)
        val separatorView =
            View.inflate(activity, R.layout.tmpl_separator_no_rt_margin, null)
        separatorView.layoutParams = lp
        return separatorView
    }
    
    private fun getJobItemNameOrDefault(jobItem: JobItem?): String {
        // Returns the literal text "Null" when the item or its name is null.
        return jobItem?.name ?: "Null"
    }
    
    companion object {
        // region constants
        private const val ARGS_RESERVATION = "ARGS_RESERVATION"
        private const val ARGS_SEARCH_PARAMS = "ARGS_SEARCH_PARAMS"
        private const val ARGS_VEHICLE_STACK = "ARGS_VEHICLE_STACK"
        private const val SCREEN_NAME = "Reservation Review"
        private const val GA_NUM_TRIPS_MADE = "Number of Reservations Made"
        /**
         * Request code matched in onActivityResult to find the time-edit result.
         */
        private const val REQUEST_CODE_VEHICLE_STACK_AVAILABILITY_DETAILS = 3210
        
        // endregion
        // region factory
        fun createForVehicleStack(
            searchParams: VehicleStackSearchParams,
            vehicleStackAvailability: VehicleStackAvailabilityModel?
        ): ReservationReviewFragment {
            // Factory for a new booking; if the availability is null, readArguments throws,
            // because no reservation key is set.
            val args = Bundle()
            args.putParcelable(ARGS_SEARCH_PARAMS, searchParams)
            args.putParcelable(ARGS_VEHICLE_STACK, vehicleStackAvailability)
            val fragment = ReservationReviewFragment()
            fragment.arguments = args
            return fragment
        }
        
        fun createForReservation(
            reservation: ReservationModel,
            searchParams: VehicleStackSearchParams?
        ): ReservationReviewFragment {
            // Factory for modifying a reservation; searchParams may be null here, but
            // readArguments requires it and throws without it.
            val args = Bundle()
            args.putParcelable(ARGS_SEARCH_PARAMS, searchParams)
            args.putParcelable(ARGS_RESERVATION, reservation)
            val fragment = ReservationReviewFragment()
            fragment.arguments = args
            return fragment
        }
        // endregion
    }
}
