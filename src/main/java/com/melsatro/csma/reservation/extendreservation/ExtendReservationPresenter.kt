/*
 * Inflates the extend-reservation layout into the given container, shows the reservation's current
 * end, and lists end-time choices built from the time slots passed to setTimeSlots, each shifted
 * by the account's trip time increment. Picking a choice, either from the quick list or through
 * onEndTimeChosen, stores it as the selection, disables the update button and requests an adjusted
 * cost estimate. The estimate callbacks drop any answer whose slot is no longer the selection,
 * checked by reference. A successful answer fills in the estimate details, the payment card and
 * the price, then enables update, which passes the selection to the listener.
 */
package com.melsatro.csma.reservation.extendreservation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.reservation.getCreditCardIconRes
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.EstimateDetailWrapper
import com.melsatro.csma.services.data.msi.models.ReservationCostEstimateResponse
import com.melsatro.csma.services.data.msi.models.ReservationModel
import com.melsatro.csma.services.data.msi.models.TimeSlotModel
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.utils.AppUtils
import com.melsatro.csma.utils.CurrencyFormatter
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.encoding.epochSecondsToCalendar
import com.melsatro.csma.utils.localizers.DateTimeLocalizer
import com.melsatro.csma.utils.localizers.DateTimeLocalizerConstants
import com.melsatro.csma.utils.progress_view.ProgressView
import com.melsatro.csma.utils.progress_view.ProgressViewFactory
import java.util.Calendar
import unnamed.AppLogger
/**
 * Presents the "Extend Reservation" UI. Main view features a "quick list" of options for extending your reservation,
 * and a callback to the [ExtendReservationListener] when the "more times" option is tapped.
 * <br></br><br></br>
 * This class receives a list of [TimeSlotModel], and when one of those is selected, it tries to acquire an estimate.
 */
class ExtendReservationPresenter(
    private val activity: Activity?,
    container: ViewGroup,
    private val reservationModel: ReservationModel,
    private val carShareApi: CarShareApi,
    private val ehAnalytics: EHAnalytics,
    private val formatUtils: FormatUtils,
    private val dateTimeLocalizer: DateTimeLocalizer,
    private val currencyFormatter: CurrencyFormatter,
    accountManager : AccountManager
) {
    /**
     * Called back from the view: onTimeSlotSelected only from the update button once a slot is
     * chosen, onMoreTimesRequested from the adapter's more-time option, and onCancel from the back
     * button.
     */
    interface ExtendReservationListener {
        /**
         * A time slot was selected.
         * @param timeSlot the selected time slot
         */
        fun onTimeSlotSelected(timeSlot: TimeSlotModel)

        /**
         * The user requested to extend the time even further.
         */
        fun onMoreTimesRequested()

        /**
         * The user cancelled extending the reservation.
         */
        fun onCancel()
    }

    /**
     * Minutes added to every slot in setTimeSlots; when the account has no value, this is 0 and
     * the slots are shown unchanged.
     */
    private val tripTimeIncrement: Int  = accountManager.tripTimeIncrement ?: 0


    private val cardNumberView: TextView
    /**
     * Kept INVISIBLE until a successful estimate carries card details, then shown or removed
     * depending on whether the card type has an icon.
     */
    private val paymentMethodLayout: View

    /**
     * Time of the last quick-list pick, compared with each new tap; -1 means no pick, so any slot
     * counts as new.
     */
    private var selectedTime = -1

    /**
     * Looked up in the container, which holds the inflated layout because it was attached to it.
     */
    private val extendView: View
    private var currentEndView: TextView? = null
    private var newEndView: TextView? = null
    private var estimateView: TextView? = null
    private var optionsRecycler: RecyclerView? = null

    private var hourAdapter: ExtendHourAdapter? = null

    private var listener: ExtendReservationListener? = null

    private var progressView: ProgressView? = null

    /**
     * Set before each estimate request; callbacks compare their own slot to this by reference to
     * tell whether their answer is still wanted.
     */
    private var selectedTimeSlot: TimeSlotModel? = null

    /**
     * Set once from the reservation in init and used by onEndTimeChosen as the lower bound for a
     * new end.
     */
    private var currentEndTime: Calendar? = null

    private var estimateDetailsView: View? = null
    private var estimateDetailsImageView: View? = null
    private var estimateContainerView: View? = null
    private var updateButton: View? = null

    /**
     * Analytics label for how the slot was reached; onEndTimeChosen does not change it, so it
     * keeps whatever value was last set.
     */
    private var selectedSource: String? = null

    init {
        // With attachToRoot true the returned view is the container itself, so the lookups below
        // search the whole container.
        val rootView = LayoutInflater.from(activity).inflate(R.layout.li_extend_res, container, true)

        cardNumberView = rootView.findViewById(R.id.cardNumber)
        paymentMethodLayout = rootView.findViewById(R.id.payment_method_layout)
        paymentMethodLayout.visibility = View.INVISIBLE

        extendView = container.findViewById(R.id.extendView)
        // Must run before showCurrentEnd, which writes into the end-time view bound here.
        bindViews()

        showCurrentEnd()
    }

    fun hideEstimate() {
        estimateDetailsView?.visibility = View.GONE
        estimateDetailsImageView?.visibility = View.GONE
        // Dropping the listener stops the container from opening the estimate summary once details
        // are hidden.
        estimateContainerView?.setOnClickListener(null)
    }

    /**
     * Clears only the adapter's more-time highlight, and only while no slot has been chosen; after
     * a choice this does nothing.
     */
    fun clearSelectedTimeSlot() {
        if (selectedTimeSlot == null) {
            hourAdapter?.clearMoreTimeSelection()
        }
    }

    private fun selectTimeSlot(selectedTimeSlot: TimeSlotModel) {
        this.selectedTimeSlot = selectedTimeSlot
        // Update stays disabled and the price blank until this slot's estimate succeeds.
        updateButton?.isEnabled = false
        estimateView?.text = ""

        fetchEstimate(selectedTimeSlot)
    }

    fun setListener(listener: ExtendReservationListener?) {
        this.listener = listener
    }

    private fun updateNewEnd(timestamp: Int): String {
        // Reads the epoch seconds in the reservation's time zone and shows the result as the new
        // end before the estimate arrives; the text is also returned.
        val date = epochSecondsToCalendar(timestamp.toLong(), reservationModel.timezone)
            val timeText = dateTimeLocalizer.formatCalendarOrToday(
                DateTimeLocalizerConstants.dateTimeNoYearPattern,
                date
            )
            newEndView?.text = timeText

            return timeText

    }

    /**
     * Builds a new adapter on every call, so any earlier one and its selection are replaced.
     */
    fun setTimeSlots(timeSlotList: List<TimeSlotModel>) {

        var newTimeSlot = mutableListOf<TimeSlotModel>()

        timeSlotList.forEach {
            val newTimeCalendar = Calendar.getInstance()
            newTimeCalendar.timeInMillis = it.time.toLong() * 1000
            newTimeCalendar.add(Calendar.MINUTE, tripTimeIncrement)
            // Only the time changes in the copy; the passed list is left as it was.
            newTimeSlot.add(it.copy(time = (newTimeCalendar.timeInMillis / 1000).toInt()))
        }
        hourAdapter =
            ExtendHourAdapter(activity, reservationModel, newTimeSlot, dateTimeLocalizer)
        hourAdapter?.setListener(object : ExtendHourAdapter.OnExtendHourSelectListener {
            override fun onTimeSlotSelected(timeSlotModel: TimeSlotModel) {
                // A repeated tap on the already chosen time is ignored, so no second request goes
                // out.
                if (selectedTime != timeSlotModel.time) {
                    selectedSource = "Quick List"
                    selectedTime = timeSlotModel.time
                    selectTimeSlot(timeSlotModel)
                }
                else{
                    return
                }
            }

            override fun onMoreTimeSelected() {
                // Reset so that picking the same quick slot after visiting more times is treated
                // as a new choice.
                selectedTime = -1
                if (listener != null) {
                    selectedSource = "More Times"
                    listener?.onMoreTimesRequested()
                }
            }
        })

        optionsRecycler?.adapter = hourAdapter
    }

    private fun showProgress() {
        // Created lazily and only when there is an activity; later calls reuse the same dialog and
        // do not show it twice.
        if (progressView == null && activity != null) {
            progressView = ProgressViewFactory.createProgressDialog(activity)
        }
        progressView?.let { view ->
            if (!view.isShowing()) {
                view.show()
            }
        }
    }

    private fun showCurrentEnd() {
        val endTime = epochSecondsToCalendar(reservationModel.endTimestamp.toLong(), reservationModel.timezone)
        currentEndTime = endTime
        currentEndView?.text = dateTimeLocalizer.formatCalendarOrToday(
            DateTimeLocalizerConstants.dateTimeNoYearPattern,
            endTime
        )
    }

    private fun fetchEstimate(timeSlot: TimeSlotModel) {
        updateNewEnd(timeSlot.time)
        val vehicleStackId = reservationModel.vehicleStack?.id
        val startTimestamp = reservationModel.startTimestamp
        val selectedTime = timeSlot.time
        showProgress()
        val callback: EcsNetworkCallback<ReservationCostEstimateResponse> =
            object : EcsNetworkCallback<ReservationCostEstimateResponse>() {
                override fun success(response: ReservationCostEstimateResponse?) {
                    // Analytics are logged before the staleness check, so every successful answer
                    // is recorded, even one that is then dropped.
                    ehAnalytics.logPriceBreakdown(
                        selectedSource,
                        ehAnalytics.formatTime(timeSlot.time, reservationModel.timezone),
                        response?.estimateUnformatted?.currencyAmount,
                        reservationModel.estimateUnformatted?.currencyAmount,
                        ehAnalytics.formatCount(reservationModel.endTimestamp, selectedTime)
                    )

                    // Returns before dismissing progress; a newer request owns the dialog by then.
                    if (isCancelled || timeSlot !== this@ExtendReservationPresenter.selectedTimeSlot) {
                        // we didn't care about the response - don't bother
                        return
                    }
                    val estimate = response?.estimateDetails
                    // Details are shown only when the list has at least one entry; a null or empty
                    // list hides them.
                    if (estimate?.detail != null && !estimate.detail!!.isEmpty()) {
                        showEstimate(estimate)
                    } else {
                        hideEstimate()
                    }

                    // Only the first card is used; with no card details the payment row keeps its
                    // earlier state.
                    response?.creditCardDetails?.details?.takeIf { it.isNotEmpty() }?.first()
                        ?.let { details ->
                            val cardType = details.cardType
                            val imageResource = getCreditCardIconRes(cardType)
                            if (imageResource != null) {
                                paymentMethodLayout.visibility = View.VISIBLE

                                // Shows only the digits the response supplies after a prefix, e.g.
                                // "1234" appears as "***1234".
                                cardNumberView.text = "***" + details.cardNumber
                                cardNumberView.setCompoundDrawablesWithIntrinsicBounds(
                                    activity?.resources?.getDrawable(imageResource, null),
                                    null,
                                    null,
                                    null)
                            } else {
                                paymentMethodLayout.visibility = View.GONE
                            }
                        }
                    updateButton?.isEnabled = true

                    estimateView?.text =
                        currencyFormatter.formatCurrency(response?.estimateUnformatted?.currencyAmount)
                    progressView?.dismiss()
                }

                override fun failure(error: EcsNetworkError) {
                    // Failures for cancelled or outdated slots are silent, so the user sees errors
                    // only for the current choice.
                    if (isCancelled || timeSlot !== this@ExtendReservationPresenter.selectedTimeSlot) {
                        // it doesn't matter. don't show an error
                        return
                    }
                    progressView?.dismiss()
                    AppUtils.showNetworkError(activity, error)
                }
            }
        // The estimate keeps the reservation's original start and uses the chosen slot's time as
        // the new end.
        carShareApi.getAdjustedReservationEstimate(
            reservationModel.id,
            vehicleStackId,
            epochSecondsToCalendar(startTimestamp.toLong(), null),
            epochSecondsToCalendar(selectedTime.toLong(), null),
            callback
        )
    }

    /**
     * If the new end time is after the current end and the [listener] is set, builds a [TimeSlotModel] from it
     * and fetches an estimate. An end time before the current end is logged as an error.
     *
     * @param newEndTime the new end time of the reservation
     */
    fun onEndTimeChosen(newEndTime: Calendar) {
        // An end equal to the current one matches neither branch and is ignored; a later end is
        // also ignored while no listener is set.
        if (newEndTime.after(currentEndTime) && listener != null) {
            // formatUtils turns the calendar into the time value the slot model holds; the slot
            // then goes through the same path as a quick-list pick.
            val hourInt = formatUtils.toRequestTime(newEndTime)
            val timeSlotModel = TimeSlotModel(hourInt)
            selectTimeSlot(timeSlotModel)

        } else if (newEndTime.before(currentEndTime)) {
            // user couldn't extend their reservation anyway
            // log error
            AppLogger.e(
                IllegalArgumentException("New end time must does not extend the reservation."),
                "Invalid extension time."
            )
        }
    }

    /**
     * All lookups search extendView; the options list scrolls horizontally.
     */
    private fun bindViews() {
        currentEndView = extendView.findViewById(R.id.tv_current_end)
        newEndView = extendView.findViewById(R.id.tv_new_end)
        estimateView = extendView.findViewById(R.id.tv_estimate)
        estimateDetailsView = extendView.findViewById(R.id.estimate_details)
        estimateDetailsImageView = extendView.findViewById(R.id.estimate_details_image)
        estimateContainerView = extendView.findViewById(R.id.estimate_container)
        optionsRecycler = extendView.findViewById(R.id.extend_options)
        optionsRecycler?.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        extendView.findViewById<View>(R.id.extend_back)
            .setOnClickListener { v -> listener?.onCancel() }
        updateButton = extendView.findViewById(R.id.extend_update)
        updateButton?.setOnClickListener({
            // Needs both a listener and a chosen slot; the skip event is logged only after the
            // slot is handed over.
            if (listener != null && selectedTimeSlot != null) {
                listener!!.onTimeSlotSelected(selectedTimeSlot!!)
                ehAnalytics.logSkip()
            }
        })
    }

    /**
     * Tapping the estimate container logs the category and opens the estimate summary modal with
     * these details.
     */
    private fun showEstimate(detail: EstimateDetailWrapper) {
        estimateDetailsView?.visibility = View.VISIBLE
        estimateDetailsImageView?.visibility = View.VISIBLE
        estimateContainerView?.setOnClickListener({ v ->
            val ctx: Context = v.getContext()
            ehAnalytics.logCategory("Extend View")
            val intent: Intent = EstimateSummaryModalActivity.Companion.createIntent(ctx, detail)
            ctx.startActivity(intent)
        })
    }
}
