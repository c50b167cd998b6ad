/*
 * Shows a review screen for a car-share booking, either a new booking built from search parameters
 * and a vehicle stack availability, or a change to an existing reservation passed in the intent.
 * onCreate reads the extras, takes the vehicle stack from whichever source is present, and
 * populateViews binds the vehicle, times, memo, terms and payment views. A new booking loads job
 * items first, and both paths then call fetchEstimate, which fills in the price, card and optional
 * adjustments and only then reveals the scroll view. Toggling an adjustment or returning new times
 * from the details screen fetches the estimate again. Confirming registers a ReservationManager
 * listener and creates or modifies the reservation, and onStart and onStop re-register and
 * unregister that listener while the request is pending.
 */
package com.melsatro.csma.reservation.review

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.melsatro.csma.BaseActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.DeepLinkData
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.utils.LocationProviderUtil
import com.melsatro.csma.aaa_needs_organized.utils.StyleableClickableSpan
import com.melsatro.csma.aaa_needs_organized.utils.UserNotifications
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.Taggable
import com.melsatro.csma.navigation.NavigationMediator
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.reservation.VehicleStackSearchParams
import com.melsatro.csma.reservation.bindBatteryRange
import com.melsatro.csma.reservation.getCreditCardIconRes
import com.melsatro.csma.reservation.contract_terms.ContractTermsActivity
import com.melsatro.csma.reservation.estimate.EstimateSummaryActivity
import com.melsatro.csma.reservation.vehicle_stack_availability.VehicleStackAvailabilityDetailsActivity
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.ContractTermsWrapper
import com.melsatro.csma.services.data.msi.models.JobItem
import com.melsatro.csma.services.data.msi.models.JobItemListResponse
import com.melsatro.csma.services.data.msi.models.OptionalAdjustmentModel
import com.melsatro.csma.services.data.msi.models.ReservationCostEstimateResponse
import com.melsatro.csma.aaa_needs_organized.model.ErrorModel
import com.melsatro.csma.services.data.msi.models.MessageModel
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
import java.util.TimeZone
import javax.inject.Inject
import unnamed.AppLogger

class ReservationReviewActivity : BaseActivity(), View.OnClickListener, Taggable {
    @Inject
    lateinit var carShareApi: CarShareApi

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var reservationManager: ReservationManager

    @Inject
    lateinit var ehAnalytics: EHAnalytics

    @Inject
    lateinit var navigationMediator: NavigationMediator

    @Inject
    lateinit var programManager: ProgramManager

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    @Inject
    lateinit var formatUtils: FormatUtils

    @Inject
    lateinit var dateTimeLocalizer: DateTimeLocalizer

    @Inject
    lateinit var carShareApm: CarShareApm

    @Inject
    lateinit var deepLinkData: DeepLinkData

    /**
     * Holds the chosen start and end times. Most readers fall back to the current time when it or
     * its times are null, but the adjustment toggle fetches only when both times are present.
     */
    private var searchParams: VehicleStackSearchParams? = null
    private var estimateView: TextView? = null
    private var memoField: CsmaKeyBackHandlerEditText? = null
    private var jobItemLabel: TextView? = null
    private var jobItemValue: TextView? = null
    private var confirmButton: Button? = null

    private var optionalAdjustmentsContainer: LinearLayout? = null
    private var optionalAdjustmentsDivider: View? = null

    private var progressView: ProgressView? = null
    private var progressSpinner: ProgressSpinner? = null
    private var rootScroll: ScrollView? = null
    private var vehicleStackId: String? = null
    /**
     * Stays null until showOptionalAdjustments runs. fetchEstimate builds the adjustment rows only
     * while this is null, so later estimates do not rebuild the rows and clear the user's checks.
     */
    private var optionalAdjustments: List<OptionalAdjustmentModel?>? = null
    /**
     * These two lists are kept in step by the adjustment check listener: each check adds the id
     * and description, and each uncheck removes the first matching entry from each.
     */
    private var selectedAdjustmentIds = ArrayList<String?>()
    private var selectedAdjustmentDescriptions = ArrayList<String?>()
    private var vehicleStackAvailability: VehicleStackAvailabilityModel? = null
    private var vehicleStack: VehicleStackModel? = null
    private var reservation: ReservationModel? = null
    private var jobItems: List<JobItem?>? = null
    /**
     * Defaults to the first job item returned by loadJobItems and changes when the user picks from
     * the job item dialog. It is passed to createReservation.
     */
    private var selectedJobItemName: String? = null
    /**
     * Non-null only while a create or modify request is pending. Both success and error callbacks
     * unregister it and set it back to null, so onStart and onStop do nothing once the request has
     * finished.
     */
    private var reservationListener: ReservationManager.ReservationEventListener? = null

    private var rentalDetailsDialog: RentalDetailsDialog? = null
    private var estimateContainer: ViewGroup? = null
    private var estimateActionIndicator: ImageView? = null
    private var cardNumberView: TextView? = null
    private var paymentMethodLayout: View? = null
    /**
     * A single listener is shared by every rental details load. onDestroy sets cancelled, so a
     * load that finishes after the activity is gone does not show the dialog. The flag is never
     * reset.
     */
    private val rentalDetailsLoadListener: RentalDetailsDialog.OnLoadListener =
        object : RentalDetailsDialog.OnLoadListener {
            var cancelled: Boolean = false

            override fun onLoaded() {
                if (!cancelled) {
                    rentalDetailsDialog?.show()
                }
                // The spinner is dismissed whether or not the dialog was shown.
                dismissProgressSpinner()
            }

            override fun cancel() {
                cancelled = true
            }
        }
    /**
     * Returned by tag() and used for analytics tagging in onResume and in the estimate details
     * click.
     */
    private val analyticsTag = "Reservation Review"

    /**
     * Binds all static views from vehicleStack, searchParams and reservation, so onCreate must set
     * those first. Ends by starting either the estimate request or the job item request.
     */
    private fun populateViews() {
        rootScroll = findViewById<View>(R.id.svRoot) as ScrollView?
        val ivVehicle =
           findViewById<View>(R.id.ivVehicle) as ImageView?
        if (ivVehicle != null) {
            // The same car icon is used while the image loads and when it fails.
            Glide.with(this)
                .load(vehicleStack?.imageUrl)
                .placeholder(R.drawable.ic_directions_car_ltgray_48dp)
                .error(R.drawable.ic_directions_car_ltgray_48dp)
                .into(ivVehicle)
        }
        val licensePlate = findViewById<View>(R.id.license_plate) as TextView?
        lanvoTroWrapper.unmaskView(licensePlate)
        val vehicleDetails = vehicleStack?.vehicleDetails
        // A missing or empty plate hides the plate view instead of showing blank text.
        if (!TextUtils.isEmpty(vehicleDetails?.plate)) {
            licensePlate?.text = vehicleDetails?.plate
        } else {
            licensePlate?.visibility = View.GONE
        }
        // The local is reassigned below to the make and model view, so the address text is set
        // before that reassignment.
        var address = findViewById<View>(R.id.review_address) as TextView?
        lanvoTroWrapper.maskView(address)
        address?.text = vehicleStack?.lotDescription
        val distance = findViewById<View>(R.id.review_distance) as TextView?
        lanvoTroWrapper.maskView(distance)
        if (distance != null) {
            DrawableUtils.tintCompoundDrawable(distance, 0, R.color.darkness)
        }
        address = findViewById<View>(R.id.review_make_model) as TextView?
        val tvEvVehicleInfo = findViewById<View>(R.id.tvEvVehicleInfo) as TextView?
        val evDisclaimerText = findViewById<View>(R.id.tvEvVehicleDisclaimerText) as TextView?
        address?.text = vehicleStack?.makeModel
        bindBatteryRange(tvEvVehicleInfo, vehicleStack?.vehicleDetails, programManager)
        // Shows the disclaimer when either range or battery level is present.
        if (evDisclaimerText != null) {
            // The disclaimer is hidden only when both range and battery level are missing
            evDisclaimerText.visibility = if (vehicleStack?.vehicleDetails?.range.isNullOrEmpty()
                && vehicleStack?.vehicleDetails?.batteryLevel.isNullOrEmpty()
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        cardNumberView = findViewById<View>(R.id.cardNumber) as TextView?
        lanvoTroWrapper.maskView(cardNumberView)
        // Hidden until an estimate returns a card whose type has a known icon.
        paymentMethodLayout = findViewById(R.id.payment_method_layout)
        paymentMethodLayout?.visibility = View.GONE

        val locationUtil = LocationProviderUtil(this)
        // Distance is shown only for a new booking when location is enabled. A missing distance is
        // formatted as 0.0. Every other case hides the view.
        if (!hasExistingReservation() && locationUtil.isLocationEnabled) {
            if (distance != null) {
                distance.text = formatUtils.formatDistance(
                    programManager,
                    vehicleStackAvailability?.distance ?: 0.0
                )
            }
        } else if (distance != null) {
            distance.visibility = View.GONE
        }
        updateTimesText()
        setupTermsText()
        val rentalDetails = findViewById<View>(R.id.review_rental_details) as Button?
        rentalDetails?.setOnClickListener(this)
        confirmButton = findViewById<View>(R.id.review_confirm_reservation) as Button?
        confirmButton?.setOnClickListener(this)
        estimateView = findViewById<View>(R.id.review_estimate) as TextView?
        estimateContainer = findViewById<View>(R.id.vgEstimateContainer) as ViewGroup?
        estimateActionIndicator =
            findViewById<View>(R.id.ivEstimateActionIndicator) as ImageView?

        optionalAdjustmentsContainer =
            findViewById<View>(R.id.review_optional_adjustments) as LinearLayout?
        optionalAdjustmentsDivider = findViewById(R.id.vOptionalAdjustmentsSectionDivider)
        // setupMemoField branches on hasExistingReservation, so reservation must already be read
        // from the extras.
        setupMemoField()
        ensureProgressSpinner()
        // Kept invisible until the estimate success callback makes it visible, so a failed
        // estimate leaves the content hidden.
        rootScroll?.visibility = View.INVISIBLE
        // Captured here from the vehicle stack. Both estimate endpoints in fetchEstimate send this
        // value.
        vehicleStackId = vehicleStack?.id
        jobItemLabel = findViewById<View>(R.id.review_job_item_label) as TextView?
        jobItemValue = findViewById<View>(R.id.review_job_item_value) as TextView?

        if (hasExistingReservation()) {
            // For an existing reservation: the estimate label is relabelled, the reservation's own
            // adjustments are shown as fixed rows, and the job item is read-only with its picker
            // drawable removed. The estimate is then fetched directly, skipping the job item
            // request.
            val reservationEstLabel =
                findViewById<View>(R.id.review_estimate_label) as TextView?
            reservationEstLabel?.text = getString(R.string.t_plain_new_estimate)
            showOptionalAdjustments(reservation?.optionalAdjustments)
            if (!TextUtils.isEmpty(reservation?.jobItem)) {
                jobItemValue?.text = reservation?.jobItem
                jobItemValue?.setCompoundDrawables(null, null, null, null)
                jobItemValue?.setBackgroundResource(R.drawable.textview_underline_light_grey)
            } else {
                jobItemLabel?.visibility = View.GONE
                jobItemValue?.visibility = View.GONE
            }
            val rightNow = Calendar.getInstance()
            val startCal = searchParams?.startTime ?: rightNow
            val endCal = searchParams?.endTime ?: rightNow
            fetchEstimate(startCal, endCal)
        } else {
            // A new booking loads job items first, and that callback starts the estimate on both
            // success and empty results.
            loadJobItems()
        }
    }

    /**
     * Supplies the row label for each entry in the job item picker adapter.
     */
    private fun getJobItemName(jobItem: JobItem?): String {
        return jobItem?.name ?: "Null"
    }

    private fun dismissProgressSpinner() {
        if (progressSpinner != null) {
            progressSpinner!!.dismiss()
        }
    }

    private fun ensureProgressSpinner() {
        if (progressSpinner == null) {
            progressSpinner = ProgressViewFactory.createProgressSpinner(this)
        }
    }

    /**
     * Builds a full-width divider placed between optional adjustment rows. It has left and
     * vertical margins and no right margin. Dimension values are truncated to whole pixels by
     * toInt.
     */
    fun createSeparatorView(): View {
        val separatorHeight = resources.getDimension(R.dimen.separator_height).toInt()
        val margin = resources.getDimension(R.dimen.optional_adjustment_vertical_margin)
            .toInt()
        val marginLeft = resources.getDimension(R.dimen.optional_adjustment_left_margin).toInt()
        val params =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, separatorHeight)
        params.setMargins(marginLeft, margin, 0, margin)
        val separator = View.inflate(this, R.layout.tmpl_separator_no_rt_margin, null)
        separator.layoutParams = params
        return separator
    }

    /**
     * Adds the account trip time increment (1 minute when unset) to a clone, leaving the caller's
     * Calendar unchanged, and reports whether that is still before now. Example with a 15-minute
     * increment: start 10:00 gives 10:15, which is before a current time of 10:20, so the result
     * is true; at 10:10 it is false. Calendar.compareTo compares instants, so the time zone used
     * for now does not change the result.
     */
    fun isStartTimePassed(startTime: Calendar): Boolean {
        val modifiedTime = startTime.clone() as Calendar
        modifiedTime.add(
            Calendar.MINUTE,
            accountManager.tripTimeIncrement ?: 1
        )
        val now: Calendar = Calendar.getInstance(searchParams?.timeZone ?: TimeZone.getDefault())
        return modifiedTime.compareTo(now) < 0
    }

    /**
     * Whether the screen is modifying an existing reservation. Many branches depend on this, and
     * detailsLauncher can change it by replacing reservation.
     */
    fun hasExistingReservation(): Boolean {
        return reservation != null
    }

    /**
     * Stores the list even when it is null or empty, which marks the adjustments as handled for
     * fetchEstimate. removeAllViews runs before adding so repeated calls do not duplicate rows. A
     * separator follows every row but the last. Example: with three adjustments, separators follow
     * rows 0 and 1.
     */
    fun showOptionalAdjustments(optionalAdjustments: List<OptionalAdjustmentModel>?) {
        this.optionalAdjustments = optionalAdjustments
        if (optionalAdjustments != null && !optionalAdjustments.isEmpty()) {
            optionalAdjustmentsDivider?.visibility = View.VISIBLE
            optionalAdjustmentsContainer?.visibility = View.VISIBLE
            optionalAdjustmentsContainer?.removeAllViews()
            for (i in optionalAdjustments.indices) {
                addOptionalAdjustmentView(optionalAdjustments[i], i < optionalAdjustments.size - 1)
            }
        } else {
            optionalAdjustmentsDivider?.visibility = View.GONE
            optionalAdjustmentsContainer?.visibility = View.GONE
        }
    }

    /**
     * Called at setup and again after new times return from the details screen. The click listener
     * is set each time on the same view.
     */
    fun updateTimesText() {
        val timesEditText = findViewById<View>(R.id.review_times) as EditText?
        val rightNow = Calendar.getInstance()
        if (timesEditText != null) {
            val startCal = searchParams?.startTime ?: rightNow
            val endCal = searchParams?.endTime ?: rightNow
            timesEditText.setText(dateTimeLocalizer.formatRange(startCal, endCal))
            timesEditText.setOnClickListener(this)
        }
    }

    /**
     * Shows the blocking progress view, builds the listener, and registers it before calling
     * createReservation so that no callback arrives without a listener. Null adjustment ids are
     * filtered out before sending.
     */
    fun makeReservation() {
        showProgress()

        reservationListener = object : ReservationManager.SimpleReservationEventListener() {
            override fun onMakeReservationError(error: EcsNetworkError) {
                dismissProgressView()
                reservationManager.unregisterListener(this)
                reservationListener = null
                // Empty errors and inaccessible errors get the generic dialog. Any other error
                // shows its messages as toasts. In both cases the user stays on this screen.
                if (AppUtils.isEmptyError(error) || AppUtils.containsInaccessibleError(error)) {
                    DialogUtils.showSomethingWentWrongDialog(this@ReservationReviewActivity)
                } else {
                    UserNotifications.showToastErrors(this@ReservationReviewActivity, error.errors)
                }
            }

            // Logs analytics only when a reservation comes back, then unregisters, shows the
            // confirmation toast, navigates home and closes this screen.
            override fun onReservationCreated(reservation: ReservationModel?, messages: List<MessageModel>) {
                ehAnalytics.logDeepLink("Number of Reservations Made")
                if (reservation != null) {
                    ehAnalytics.logPromotionApplied(reservation, deepLinkData.promotion)
                    ehAnalytics.logReservationItems(reservation, selectedAdjustmentDescriptions.filterNotNull())
                }
                reservationManager.unregisterListener(this)
                reservationListener = null
                UserNotifications.showActivityToastFromResource(
                    this@ReservationReviewActivity,
                    R.string.t_plain_thank_you_your_reservation_is_confirmed
                )
                navigationMediator.openHome() // end nav
                finish()
            }
        }
        reservationManager.registerListener(reservationListener!!)
        reservationManager.createReservation(
            vehicleStack?.id, searchParams?.startTime,
            searchParams?.endTime, selectedAdjustmentIds.filterNotNull(), memoField?.text.toString(),
            selectedJobItemName
        )
    }

    /**
     * Captures the price from before the change so the charge summary can compare it with the
     * changed reservation. The listener is registered and the request sent only when reservation
     * is set.
     */
    fun modifyReservation() {
        showProgress()
        val preModOriginalPrice = reservation?.estimateUnformatted?.currencyAmount

        reservationListener = object : ReservationManager.SimpleReservationEventListener() {
            // The success path mirrors makeReservation: analytics, unregister, toast, home,
            // finish.
            override fun onModifySuccess(reservation: ReservationModel?, messages: List<MessageModel>?) {
                super.onModifySuccess(reservation, messages)
                ehAnalytics.logDeepLink("Number of Reservations Made")
                if (reservation != null) {
                    ehAnalytics.logReservationItems(reservation, selectedAdjustmentDescriptions.filterNotNull())
                    ehAnalytics.logChargeSummary(programManager, reservation, preModOriginalPrice)
                }
                reservationManager.unregisterListener(this)
                reservationListener = null
                UserNotifications.showActivityToastFromResource(
                    this@ReservationReviewActivity,
                    R.string.s_plain_thank_you_your_reservation_has_been_modified
                )
                navigationMediator.openHome() // end nav
                finish()
            }

            // The error path mirrors makeReservation's error handling, but first calls the base
            // listener's handler.
            override fun onModifyError(
                reservation: ReservationModel,
                error: EcsNetworkError
            ) {
                super.onModifyError(reservation, error)
                dismissProgressView()
                reservationManager.unregisterListener(this)
                reservationListener = null
                if (AppUtils.isEmptyError(error) || AppUtils.containsInaccessibleError(error)) {
                    DialogUtils.showSomethingWentWrongDialog(this@ReservationReviewActivity)
                } else {
                    UserNotifications.showToastErrors(this@ReservationReviewActivity, error.errors)
                }
            }
        }
        if (reservation != null) {
            reservationManager.registerListener(reservationListener!!)
            reservationManager.modifyReservation(
                reservation!!, searchParams?.startTime,
                searchParams?.endTime
            )
        }
    }

    /**
     * Requests contract job items. A non-empty result selects the first item and makes the value
     * tappable. A null or empty result hides both job item views. Either way the estimate is
     * fetched next.
     */
    fun loadJobItems() {
        val callback = object : EcsNetworkCallback<JobItemListResponse?>() {
            override fun success(response: JobItemListResponse?) {
                if (isCancelled()) {
                    return
                }

                if (response != null && response.jobItems != null && !response.jobItems!!.isEmpty()) {
                    jobItems = response.jobItems
                    selectedJobItemName = response.jobItems!![0].name
                    jobItemValue?.text = selectedJobItemName
                    jobItemValue?.setOnClickListener { view -> showJobItemPicker() }
                } else {
                    jobItemLabel?.visibility = View.GONE
                    jobItemValue?.visibility = View.GONE
                }
                val rightNow = Calendar.getInstance()
                val startCal = searchParams?.startTime ?: rightNow
                val endCal = searchParams?.endTime ?: rightNow

                fetchEstimate(startCal, endCal)
            }

            // On failure the spinner is dismissed before the cancelled check, and no estimate is
            // requested, so the content stays invisible.
            override fun failure(error: EcsNetworkError) {
                dismissProgressSpinner()
                if (isCancelled()) {
                    return
                }
                AppUtils.showNetworkError(this@ReservationReviewActivity, error)
                AppLogger.e(IllegalArgumentException(error.message), error.message)
            }
        }
        carShareApi.getContractJobItems(callback)
    }

    /**
     * Chooses modify or create based on whether a reservation was supplied.
     */
    fun confirmReservation() {
        if (hasExistingReservation()) {
            modifyReservation()
        } else {
            makeReservation()
        }
    }

    /**
     * Requests a cost estimate for the given times and updates the card, price, estimate details,
     * button label and adjustments from the response. An existing reservation uses the
     * adjusted-estimate endpoint with its id and sends no adjustment ids. A new booking sends the
     * non-null selected adjustment ids, so toggling adjustments changes the price.
     */
    fun fetchEstimate(startTime: Calendar, endTime: Calendar) {
        ensureProgressSpinner()
        val startTimeApi = System.currentTimeMillis()

        val estCostCallback = object : EcsNetworkCallback<ReservationCostEstimateResponse?>() {
            override fun success(estimate: ReservationCostEstimateResponse?) {
                // The elapsed seconds since the request are logged before the cancelled check, so
                // they are recorded even for cancelled callbacks.
                ehAnalytics.logNoticeShown(AppUtils.secondsSince(startTimeApi))
                if (isCancelled()) {
                    return
                }

                // Only the first card detail is used. When the response has no card details, the
                // payment layout keeps whatever visibility it already had.
                if (estimate != null && estimate.creditCardDetails != null
                    && estimate.creditCardDetails!!.details != null &&
                    !estimate.creditCardDetails!!.details!!.isEmpty()
                ) {
                    val (cardType, lastFour) = estimate.creditCardDetails!!.details!![0]
                    val id = getCreditCardIconRes(cardType)
                    if (id != null) {
                        paymentMethodLayout?.visibility = View.VISIBLE
                        // Shows three asterisks followed by the last four digits returned for the
                        // card.
                        cardNumberView?.text = "***" + lastFour
                        cardNumberView?.setCompoundDrawablesWithIntrinsicBounds(
                            getResources().getDrawable(id, null),
                            null,
                            null,
                            null
                        )
                    } else {
                        paymentMethodLayout?.visibility = View.GONE
                    }
                }

                if (estimateView != null) {
                    estimateView!!.text = currencyFormatter.formatCurrency(
                        estimate?.estimateUnformatted?.currencyAmount
                    )
                }

                val estimateDetails =
                    if (estimate != null) estimate.estimateDetails else null
                val detailList =
                    if (estimateDetails != null) estimateDetails.detail else null

                // Tapping the estimate opens the breakdown only when detail lines exist. Otherwise
                // the click listener is cleared and the arrow hidden, so a later estimate without
                // details also removes an earlier handler.
                if (estimateDetails != null && detailList != null && !detailList.isEmpty()) {
                    estimateContainer?.setOnClickListener { v ->
                        ehAnalytics.logCategory(this@ReservationReviewActivity.tag())
                        startActivity(
                            EstimateSummaryActivity.createIntent(
                                this@ReservationReviewActivity,
                                estimateDetails
                            )
                        )
                    }
                    estimateActionIndicator?.visibility = View.VISIBLE
                } else {
                    estimateContainer?.setOnClickListener(null)
                    estimateActionIndicator?.visibility = View.GONE
                }
                // The button label is the uppercased reserve text followed by the same formatted
                // amount shown in the estimate view.
                if (confirmButton != null) {
                    confirmButton!!.text = (getString(R.string.t_plain_reserve_now_for)
                        .uppercase()
                            + " " + currencyFormatter.formatCurrency(estimate?.estimateUnformatted?.currencyAmount))
                }

                // Rows are built only on the first estimate. For an existing reservation this
                // happens only when the reservation had no adjustment list.
                if (optionalAdjustments == null) {
                    showOptionalAdjustments(estimate?.optionalAdjustments)
                }
                rootScroll?.visibility = View.VISIBLE
                dismissProgressSpinner()
            }

            override fun failure(error: EcsNetworkError) {
                dismissProgressSpinner()
                if (isCancelled()) {
                    return
                }
                AppUtils.showNetworkError(this@ReservationReviewActivity, error)
                AppLogger.e(IllegalArgumentException(error.message), error.message)
            }
        }

        // Picks the endpoint for the current mode. Both calls share the same callback.
        if (hasExistingReservation()) {
            carShareApi.getAdjustedReservationEstimate(
                reservation?.id,
                vehicleStackId, startTime, endTime, estCostCallback
            )
        } else {
            carShareApi.getReservationEstimate(
                vehicleStackId,
                startTime,
                endTime,
                selectedAdjustmentIds.filterNotNull(),
                estCostCallback
            )
        }
    }

    /**
     * Sets the memo label according to the account's job-code flag, then configures the field for
     * the current mode.
     */
    private fun setupMemoField() {
        val memoLabel = findViewById<View>(R.id.review_memo_label) as TextView?
        if (accountManager.isNoteFieldIsJobCode == true) {
            memoLabel?.text = getString(R.string.t_plain_job_code)
        } else {
            memoLabel?.text = getString(R.string.t_plain_memo)
        }
        memoField = findViewById<View>(R.id.review_memo) as CsmaKeyBackHandlerEditText?

        memoField?.onBackPressedListener = object : CsmaKeyBackHandlerEditText.OnBackPressedListener {
            override fun onBackPressed() {
                memoField?.isCursorVisible = false
            }
        }

        // An existing reservation's memo cannot be edited: the field is hidden when empty, or
        // otherwise disabled and filled with the stored memo.
        if (hasExistingReservation()) {
            if (TextUtils.isEmpty(reservation?.memo)) {
                memoLabel?.visibility = View.GONE
                memoField?.visibility = View.GONE
            } else {
                memoField?.isEnabled = false
                memoField?.setText(reservation?.memo)
                memoField?.setTextColor(getResources().getColor(R.color.darkness))
                memoField?.setHint("")
            }
        } else {
            // New bookings cap the memo at the account's maximum length, or 20 characters when
            // that is unset. Setting filters replaces any filters already on the field.
            val maxLength = accountManager.noteFieldMaxLength
            val maxLengthFilter = InputFilter.LengthFilter(
                if (maxLength != null) maxLength else 20
            )
            memoField?.filters = arrayOf<InputFilter>(maxLengthFilter)
            memoField?.setOnClickListener(this)

            // Prepopulate the memo field if deeplink promo code is available.
            val promotion = deepLinkData.promotion
            val promoCode = promotion?.promoCode
            if (promoCode != null) {
                memoField?.setText(promoCode)
            }
        }
    }

    /**
     * Inserts the terms-and-conditions phrase into the agreement sentence and makes only that
     * phrase a clickable underlined span. The LinkMovementMethod is what lets the TextView send
     * taps to the span.
     */
    private fun setupTermsText() {
        val tcs = getString(R.string.s_plain_tapping_reserve_now_means_you_agreed_to_r1)
        val tcsText = String.format(
            tcs,
            getString(R.string.t_plain_terms_and_conditions)
        )
        val terms = findViewById<View>(R.id.linkedTextView) as TextView?

        val spannableStringBuilder = SpannableString(tcsText)

        val tcsSpan = object : StyleableClickableSpan() {
            override fun onClick(widget: View) {
                showContractTerms()
            }
        }
        tcsSpan.setUnderlineText(true)
        tcsSpan.setFakeBold(false)
        tcsSpan.setColor(getResources().getColor(R.color.text_white))
        formatUtils.applySpan(
            spannableStringBuilder,
            getString(R.string.t_plain_terms_and_conditions),
            tcsSpan, false
        )

        terms?.setText(spannableStringBuilder)
        terms?.setMovementMethod(LinkMovementMethod.getInstance())
    }

    /**
     * Hides the keyboard, then lists the loaded job items by name. The chosen index reads from the
     * same jobItems list given to the adapter, so positions match.
     */
    private fun showJobItemPicker() {
        AppUtils.hideKeyboard(this, confirmButton?.windowToken)

        val adapter = ObjectListAdapter(this, objects = jobItems ?: ArrayList()) { obj -> getJobItemName(obj) }

        val dialog = AlertDialog.Builder(this)
        dialog.setAdapter(adapter) { dialog, which ->
            val jobItem = jobItems?.get(which)
            selectedJobItemName = jobItem?.name
            jobItemValue?.text = jobItem?.name
        }

        dialog.show()
    }

    /**
     * Fetches the contract terms and opens them in a separate screen, passing an empty string when
     * the terms are null or empty. The spinner is dismissed on success, on failure and on the
     * cancelled path.
     */
    private fun showContractTerms() {
        ensureProgressSpinner()

        val callback = object : EcsNetworkCallback<ContractTermsWrapper?>() {
            override fun success(contractTermsWrapper: ContractTermsWrapper?) {
                if (isCancelled()) {
                    finishLoading()
                    return
                }

                val terms = contractTermsWrapper?.contractTerms?.terms
                val termsText = if (terms.isNullOrEmpty()) "" else terms
                startActivity(
                    ContractTermsActivity.createIntent(
                        this@ReservationReviewActivity,
                        termsText
                    )
                )
                finishLoading()
            }

            override fun failure(error: EcsNetworkError) {
                AppUtils.showNetworkError(this@ReservationReviewActivity, error)
                finishLoading()
            }

            fun finishLoading() {
                dismissProgressSpinner()
            }
        }

        carShareApi.getContractTerms(callback)
    }

    override fun tag(): String {
        return analyticsTag
    }

    /**
     * Adds one adjustment row, with an optional separator after it. For an existing reservation
     * the row is disabled and checked, so it is display only. For a new booking a tap toggles the
     * check, and each change updates the selected lists and fetches a new estimate when both times
     * are known.
     */
    fun addOptionalAdjustmentView(adjustment: OptionalAdjustmentModel, spaceSeparated: Boolean) {
        val view = OptionalAdjustmentSelectorView(this)
        view.setOptionalAdjustment(adjustment)

        if (hasExistingReservation()) {
            view.setEnabled(false)
            view.setChecked(true)
        } else {
            view.setOnClickListener { v -> view.setChecked(!view.isChecked) }
            view.setOnOptionalAdjustmentCheckListener(object :
                OptionalAdjustmentSelectorView.OnOptionalAdjustmentCheckListener {
                override fun onAdjustmentChecked(
                    view: OptionalAdjustmentSelectorView,
                    isChecked: Boolean
                ) {
                    // Example: checking adjustment A, then B, gives ids [A, B]; unchecking A
                    // leaves [B], and the estimate is fetched after each change.
                    if (isChecked) {
                        selectedAdjustmentIds.add(adjustment!!.id)
                        selectedAdjustmentDescriptions.add(adjustment.description)
                    } else {
                        selectedAdjustmentIds.remove(adjustment!!.id)
                        selectedAdjustmentDescriptions.remove(adjustment.description)
                    }

                    val startCal = searchParams?.startTime
                    val endCal = searchParams?.endTime

                    if (startCal != null && endCal != null) {
                        fetchEstimate(startCal, endCal)
                    }
                }
            })
        }

        optionalAdjustmentsContainer?.addView(view)

        if (spaceSeparated) {
            val separator = createSeparatorView()
            optionalAdjustmentsContainer?.addView(separator)
        }
    }

    /**
     * Used by the cancel menu item: goes to home before closing, unlike back, which only closes.
     */
    fun exitToNavigation() {
        navigationMediator.openHome()
        finish()
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * Routes clicks on the confirm button, rental details button, memo field and times field by
     * view id.
     */
    override fun onClick(v: View) {
        val viewId = v.id

        if (viewId == R.id.review_confirm_reservation) {
            AppUtils.hideKeyboard(this, confirmButton?.windowToken)
            confirmReservation()
            // The vehicle stack is logged after confirmReservation has started the request.
            if (vehicleStack != null) {
                ehAnalytics.logVehicleStack(vehicleStack!!)
            }
        } else if (viewId == R.id.review_rental_details) {
            // Rental details need a start time. Without one nothing is loaded. The dialog is shown
            // from the shared load listener once its messages arrive.
            ensureProgressSpinner()
            val rightNow = searchParams?.startTime
            if (rightNow != null) {
                rentalDetailsDialog = RentalDetailsDialog(
                    this,
                    vehicleStack, rightNow, carShareApi
                )
                (rentalDetailsDialog as RentalDetailsDialog).loadMessages(rentalDetailsLoadListener)
            }
        } else if (viewId == R.id.review_memo) {
            memoField?.isCursorVisible = true
        } else if (viewId == R.id.review_times) {
            // Hands the details screen a copy so that edits there do not change the current
            // parameters until a result is accepted.
            val newSearchParams = searchParams?.copy()

            val startTime = searchParams?.startTime ?: Calendar.getInstance()

            // The toast only warns. The details screen still opens so the user can pick a new
            // time.
            if (isStartTimePassed(startTime)) {
                UserNotifications.showToastFromResource(this, R.string.s_plain_start_time_passed_select_new_time)
            }

            // The modify flow passes the reservation and no availability. A new booking passes the
            // availability and needs non-null search params. When neither is available, only an
            // exception is recorded.
            if (reservation != null) {
                detailsLauncher.launch(
                    VehicleStackAvailabilityDetailsActivity.Companion.ContractInputData(
                        getString(R.string.t_plain_modify), getString(
                            R.string.t_plain_apply
                        ).uppercase(), reservation!!, newSearchParams, null,
                        VehicleStackAvailabilityDetailsActivity.NavigationOption.BACK,
                        true
                    )
                )
            } else if (newSearchParams != null) {
                detailsLauncher.launch(
                    VehicleStackAvailabilityDetailsActivity.Companion.ContractInputData(
                        getString(R.string.t_plain_modify),
                        getString(R.string.t_plain_apply).uppercase(),
                        null,
                        newSearchParams,
                        vehicleStackAvailability,
                        VehicleStackAvailabilityDetailsActivity.NavigationOption.BACK,
                        true
                    )
                )
            } else {
                carShareApm.recordException(Exception("reservation & search params null"))
            }
        }
    }

    /**
     * Injection runs before any injected field is used in populateViews. A missing bundle, missing
     * search params, or having neither availability nor reservation throws at once, so later code
     * can assume at least one vehicle source.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reservation_review)
        CarShareApplication.carShareApplication.appComponent.inject(this)

        val extras = getIntent().extras
        // The extra keys must match the ones written by createIntent and createReservationIntent
        // in the companion object.
        searchParams = extras?.getParcelable("EXTRAS_SEARCH_PARAMS")

        vehicleStackAvailability = extras?.getParcelable("EXTRAS_VEHICLE_STACK")
        reservation = extras?.getParcelable("EXTRAS_RESERVATION")

        if (extras == null || searchParams == null ||
            ((vehicleStackAvailability == null && reservation == null))
        ) {
            throw IllegalStateException(
                "ReservationReview requires a VehicleStackSearchParams " +
                        "& a ReservationModel or a VehicleStackAvailabilityModel. Try using " +
                        "ReservationReviewActivity.getIntent()."
            )
        }

        // The reservation's own vehicle stack takes priority whenever a reservation is present.
        vehicleStack =
            if (hasExistingReservation()) reservation?.vehicleStack else vehicleStackAvailability?.vehicleStack

        setupToolbarWithTitle(true, getString(R.string.t_plain_review_amp_reserve))
        populateViews()
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = getMenuInflater()
        inflater.inflate(R.menu.menu_res_review, menu)
        return true
    }

    /**
     * Dismisses both progress UIs and cancels the rental details listener so a late load does not
     * show a dialog after destruction.
     */
    public override fun onDestroy() {
        super.onDestroy()
        dismissProgressSpinner()
        dismissProgressView()
        rentalDetailsLoadListener.cancel()
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var isSuccess = true
        val itemId = item.itemId
        if (itemId == R.id.action_cancel) {
            exitToNavigation()
        } else if (itemId == android.R.id.home) {
            finish()
        } else {
            isSuccess = super.onOptionsItemSelected(item)
        }
        return isSuccess
    }

    public override fun onResume() {
        super.onResume()
        ehAnalytics.logTagClick(this)
    }

    /**
     * Re-registers a pending reservation listener when the screen becomes visible again, so
     * callbacks reach this activity only between onStart and onStop.
     */
    public override fun onStart() {
        super.onStart()
        if (reservationListener != null) {
            reservationManager.registerListener(reservationListener!!)
        }
    }

    public override fun onStop() {
        super.onStop()
        if (reservationListener != null) {
            reservationManager.unregisterListener(reservationListener!!)
        }
    }

    /**
     * Creates the blocking progress view lazily and shows it only if it is not already showing, so
     * repeated confirms do not stack views.
     */
    fun showProgress() {
        if (progressView == null) {
            progressView = ProgressViewFactory.createFlashingCarsProgressView(
                this,
                getString(R.string.t_plain_review_amp_reserve),
                getString(R.string.s_plain_please_wait_while_we_reserve_your_vehicle)
            )
        }

        if (!progressView!!.isShowing()) {
            progressView!!.show()
        }
    }

    fun dismissProgressView() {
        if (progressView != null) {
            progressView!!.dismiss()
        }
    }

    /**
     * Registered as a property initializer so that registration happens during construction,
     * before the activity is started, as the activity result API requires. A non-cancelled result
     * replaces the params, availability, reservation and vehicle stack, refreshes the times text
     * and fetches a new estimate. Because reservation is replaced, the result can also change
     * which mode the screen is in.
     */
    private val detailsLauncher: ActivityResultLauncher<VehicleStackAvailabilityDetailsActivity.Companion.ContractInputData> =
        registerForActivityResult(VehicleStackAvailabilityDetailsActivity.Companion.ResultContract()) { result ->
            if (!result.isCancelled) {
                val params = result.searchParams
                val availabilityModel: VehicleStackAvailabilityModel? = result.vehicleStackAvailability
                val reservationModel: ReservationModel? = result.reservation

                searchParams = params
                vehicleStackAvailability = availabilityModel
                reservation = reservationModel
                vehicleStack =
                    if (hasExistingReservation()) reservation?.vehicleStack else vehicleStackAvailability?.vehicleStack

                updateTimesText()

                val rightNow = Calendar.getInstance()
                val startCal = searchParams?.startTime ?: rightNow
                val endCal = searchParams?.endTime ?: rightNow

                fetchEstimate(startCal, endCal)
            }
        }

    companion object {
        /**
         * Builds the intent for a new booking. It has no reservation extra, so onCreate takes the
         * vehicle stack from the availability model, which must therefore be non-null.
         */
        fun createIntent(
            context: Context?, searchParams: VehicleStackSearchParams,
            vehicleStack: VehicleStackAvailabilityModel?
        ): Intent {
            val extras = Bundle()
            extras.putParcelable("EXTRAS_SEARCH_PARAMS", searchParams)
            extras.putParcelable("EXTRAS_VEHICLE_STACK", vehicleStack)
            val intent = Intent(context, ReservationReviewActivity::class.java)
            intent.putExtras(extras)
            return intent
        }

        /**
         * Builds the intent for modifying an existing reservation. searchParams is nullable here,
         * but onCreate throws when it is missing, so callers must supply it.
         */
        fun createReservationIntent(
            context: Context?,
            reservation: ReservationModel,
            searchParams: VehicleStackSearchParams?
        ): Intent {
            val extras = Bundle()
            extras.putParcelable("EXTRAS_RESERVATION", reservation)
            extras.putParcelable("EXTRAS_SEARCH_PARAMS", searchParams)
            val intent = Intent(context, ReservationReviewActivity::class.java)
            intent.putExtras(extras)
            return intent
        }
    }
}
