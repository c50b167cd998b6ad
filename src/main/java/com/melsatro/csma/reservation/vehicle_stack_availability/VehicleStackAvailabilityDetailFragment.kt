/*
 * Shows a scrollable list of time slots for one vehicle stack around a requested trip window, for
 * a new booking or for an existing reservation. Creation reads the bundle into searchParams,
 * availabilityModel and reservation and wires the views. loadAvailability then fetches the stack's
 * overall availability and, on success, loadTimeSlots rebuilds the adapter for a window around the
 * start time. Scrolling pages more slots through loadLaterSlots and loadEarlierSlots, which move
 * endCursor and startCursor. pendingRequests, isLoading and finishLoading decide when the spinner
 * closes, the card is re-enabled and the host is told whether the times changed.
 */
package com.melsatro.csma.reservation.vehicle_stack_availability

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.Taggable
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.reservation.VehicleStackSearchParams
import com.melsatro.csma.reservation.date_time.date_time_card.CardViewModel
import com.melsatro.csma.reservation.date_time.date_time_card.DateTimeCard
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.ReservationModel
import com.melsatro.csma.services.data.msi.models.VehicleStackAvailabilityModel
import com.melsatro.csma.services.data.msi.models.VehicleTimeSlotAvailabilityResponse
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.utils.AppUtils
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.encoding.epochSecondsToCalendar
import com.melsatro.csma.utils.localizers.DateTimeLocalizer
import com.melsatro.csma.utils.localizers.DateTimeLocalizerConstants
import com.melsatro.csma.utils.progress_view.ProgressSpinner
import com.melsatro.csma.utils.progress_view.ProgressViewFactory
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import unnamed.AppLogger
class VehicleStackAvailabilityDetailFragment : VisualFragment(), Taggable {

    /**
     * The host activity receives these calls only if it implements this interface. finishLoading
     * calls onActionReset when start and end equal the values captured at creation and
     * onActionChanged otherwise, and startLoading always calls onActionReset.
     */
    interface ActionButtonDelegate {
        fun onActionReset()
        fun onActionChanged()
    }

    // CONSTANTS
    override fun tag(): String = "Vehicle Availability"

    // OBJECT REFERENCES
    @field:Inject
    lateinit var carShareApi: CarShareApi
    @field:Inject
    lateinit var reservationManager: ReservationManager
    @field:Inject
    lateinit var accountManager: AccountManager
    @field:Inject
    lateinit var ehAnalytics: EHAnalytics
    @field:Inject
    lateinit var formatUtils: FormatUtils
    @field:Inject
    lateinit var dateTimeLocalizer: DateTimeLocalizer

    // STATE
    private var pendingRequests = 0
    private var dateTimeCard: DateTimeCard? = null
    private var recyclerView: RecyclerView? = null
    private var progressSpinner: ProgressSpinner? = null

    var searchParams: VehicleStackSearchParams? = null
        private set
    /**
     * These are copies taken in readArguments before any too-soon adjustment. finishLoading
     * compares searchParams against them, so a start pushed forward at creation already counts as
     * changed.
     */
    private var originalStart: Calendar? = null
    private var originalEnd: Calendar? = null
    /**
     * For a reservation this is replaced in readArguments by a model built from the reservation's
     * vehicle stack. Each successful loadAvailability overwrites its availability field.
     */
    var availabilityModel: VehicleStackAvailabilityModel? = null
        private set
    private var reservation: ReservationModel? = null

    /**
     * These are the bounds of the range already requested. loadLaterSlots moves endCursor forward
     * and loadEarlierSlots moves startCursor back, each before the response arrives.
     */
    private var endCursor: Calendar? = null
    private var startCursor: Calendar? = null
    private var dateLabel: TextView? = null
    private var layoutManager: LinearLayoutManager? = null
    private var timeSlotAdapter: TimeSlotAdapter? = null
    /**
     * This is true only when the last rewind ran its full length and still ended after the current
     * time. It is passed to the adapter with every append or prepend, and the scroll listener
     * requires it before paging earlier.
     */
    private var canLoadEarlier = false
    /**
     * It keeps paging requests from overlapping through compareAndSet. loadTimeSlots sets it and
     * finishLoading clears it.
     */
    private val isLoading = AtomicBoolean(false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens here so every @Inject field is set before onCreateView uses them.
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.activity_vehiclestack_availability_details, null)

        if (arguments == null) {
            val exception = IllegalStateException("Required data was not received by VehicleStackAvailabilityDetailFragment")
            AppLogger.e(exception, exception.message)
            activity!!.finish()
        }
        // The order matters. readArguments must fill searchParams and availabilityModel before the
        // card is bound and requests are built, and bindViews must run before the layout manager,
        // scroll listener and label touch the views.
        readArguments()
        bindViews(view)
        setupLayoutManager()
        setupScrollListener()
        setupDateTimeCard()
        updateDateLabel(searchParams!!.startTime)
        loadAvailability()
        return view
    }

    override fun onResume() {
        super.onResume()
        // The name logged here comes from tag().
        ehAnalytics.logTagClick(this)
    }

    /**
     * This fetches one more day after endCursor and appends it. For example, with endCursor at Tue
     * 23:00 it requests Tue 23:00 to Wed 23:00 and moves endCursor to Wed 23:00 at once, so the
     * next page continues from there. The date/time card stays disabled until finishLoading.
     */
    private fun loadLaterSlots() {
        if (!isLoading.compareAndSet(false, true)) {
            return
        }

        val newEnd = (endCursor!!.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, 1) }
        val callback = object : EcsNetworkCallback<VehicleTimeSlotAvailabilityResponse>() {
            override fun success(response: VehicleTimeSlotAvailabilityResponse?) {
                removeCallback(this)
                // A cancelled response still calls finishLoading, so isLoading is cleared and
                // paging can run again.
                if (isCancelled) {
                    finishLoading()
                    return
                }
                timeSlotAdapter!!.appendTimeSlots(response?.timeSlotList, canLoadEarlier)
                timeSlotAdapter!!.notifyDataSetChanged()
                finishLoading()
            }

            override fun failure(error: EcsNetworkError) {
                removeCallback(this)
                if (isCancelled) {
                    finishLoading()
                    return
                }
                finishLoading()
                showError(error)
            }
        }
        addCallback(callback)
        dateTimeCard!!.setEnabled(false)
        // Start from current end, end at new end
        fetchTimeSlots(endCursor, newEnd, callback)
        endCursor = newEnd
    }
    /**
     * This fetches up to 24 hours before startCursor, bounded by the rewind's stop near the
     * current time, and prepends the slots while keeping the visible rows in place.
     */
    private fun loadEarlierSlots() {
        if (!isLoading.compareAndSet(false, true)) {
            return
        }

        val callback = object : EcsNetworkCallback<VehicleTimeSlotAvailabilityResponse>() {
            override fun success(response: VehicleTimeSlotAvailabilityResponse?) {
                removeCallback(this)
                if (isCancelled) {
                    finishLoading()
                    return
                }

                val layoutManager = this@VehicleStackAvailabilityDetailFragment.layoutManager
                val adapter = timeSlotAdapter

                if (adapter != null && layoutManager != null) {
                    // It records the row after the first visible one and its pixel top. After
                    // insertCount rows are prepended, that row sits at topPosition + 1 +
                    // insertCount, so scrolling there with the old offset keeps the view still.
                    // For example, with row 1 first visible, row 2 at 40 px and 48 rows inserted,
                    // it scrolls to position 50 at offset 40.
                    val topPosition = layoutManager.findFirstVisibleItemPosition()
                    val firstVisibleView = layoutManager.findViewByPosition(topPosition + 1)
                    val offset = firstVisibleView?.top ?: 0

                    val insertCount = adapter.prependTimeSlots(response?.timeSlotList, canLoadEarlier)
                    val adjustedPosition = topPosition + 1 + insertCount

                    adapter.notifyDataSetChanged()
                    this@VehicleStackAvailabilityDetailFragment.layoutManager?.scrollToPositionWithOffset(adjustedPosition, offset)
                }

                dateTimeCard?.setEnabled(true)
                finishLoading()
            }

            override fun failure(error: EcsNetworkError) {
                removeCallback(this)
                if (isCancelled) {
                    finishLoading()
                    return
                }
                finishLoading()
                isLoading.set(false)
                showError(error)
            }
        }

        // The rewind also recomputes canLoadEarlier, so this call decides whether another earlier
        // page can follow.
        val rewound = rewindByTripIncrements(startCursor!!, 24)
        addCallback(callback)
        dateTimeCard!!.setEnabled(false)
        fetchTimeSlots(rewound, startCursor, callback)
        startCursor = rewound
    }

    /**
     * With a reservation, the range request also carries the reservation's own start and end,
     * converted from epoch seconds in the device's default time zone.
     */
    private fun fetchTimeSlots(from: Calendar?, end: Calendar?, callback: EcsNetworkCallback<VehicleTimeSlotAvailabilityResponse>) {
        if (hasReservation()) {
            carShareApi.getVehicleStackTimeSlotsForRange(availabilityModel!!.vehicleStack!!.id, from, end, epochSecondsToCalendar(reservation!!.startTimestamp.toLong(), TimeZone.getDefault()), epochSecondsToCalendar(reservation!!.endTimestamp.toLong(), TimeZone.getDefault()), callback)
        } else {
            carShareApi.getVehicleStackTimeSlots(availabilityModel!!.vehicleStack!!.id, from, end, callback)
        }
    }

    private fun updateDateLabel(calendar: Calendar?) {
        dateLabel!!.text = dateTimeLocalizer.formatCalendar(DateTimeLocalizerConstants.dayHeaderFormat, calendar!!)
    }

    private fun finishLoading() {
        progressSpinner?.dismiss()

        val callback = activity as? ActionButtonDelegate
        if (callback != null) {
            // Calendar.equals compares time zone and calendar settings as well as the instant, so
            // the same moment in another zone counts as changed.
            if (searchParams!!.startTime == originalStart && searchParams!!.endTime == originalEnd) {
                callback.onActionReset()
            } else {
                callback.onActionChanged()
            }
        }
        dateTimeCard!!.setEnabled(true)
        isLoading.set(false)
    }

    private fun startLoading() {
        // The spinner is created once, on first use, and only while an activity is attached.
        if (progressSpinner == null && activity != null) {
            progressSpinner = ProgressViewFactory.createProgressSpinner(requireActivity())
        }
        progressSpinner?.show()
        (activity as? ActionButtonDelegate)?.onActionReset()
        dateTimeCard!!.setEnabled(false)
    }

    /**
     * For example, with a 30-minute increment and a start of Mon 14:30 far ahead, the rewind goes
     * back four hours to 10:30 and the minute is zeroed to 10:00. The end is the next day at hour
     * 23, so Tue 23:00.
     */
    private fun computeDateRange(params: VehicleStackSearchParams?) {
        startCursor = rewindByTripIncrements(params!!.startTime!!, 4)
        startCursor!!.set(Calendar.MINUTE, 0)
        endCursor = (startCursor!!.clone() as Calendar).also {
            it.add(Calendar.DAY_OF_YEAR, 1)
            it.set(Calendar.HOUR_OF_DAY, 23)
        }
    }

    /**
     * This copies the new times into the existing searchParams object rather than replacing the
     * reference. It then reruns the whole availability and time-slot load.
     */
    private fun applySearchParams(params: VehicleStackSearchParams?) {
        searchParams!!.startTime = params!!.startTime?.clone() as Calendar
        searchParams!!.endTime = params.endTime?.clone() as Calendar
        updateDateLabel(searchParams!!.startTime)

        loadAvailability()
    }

    private fun showError(error: EcsNetworkError) {
        AppUtils.showNetworkError(activity, error)
    }

    /**
     * It returns true when start plus one trip increment is still before now in the search time
     * zone. With a 30-minute increment and now at 9:40, a 9:00 start gives 9:30 and is too soon,
     * while 9:15 gives 9:45 and is not.
     */
    private fun isTooSoonToBook(start: Calendar): Boolean {
        val tripStartAllowed = ((start.clone() as Calendar).apply {
            add(Calendar.MINUTE, accountManager.tripTimeIncrement!!)
        }).compareTo(Calendar.getInstance(searchParams!!.timeZone))

        return tripStartAllowed < 0
    }

    /**
     * It steps back one increment at a time for at most intervals hours but stops at the first
     * step before now. With a 15-minute increment, intervals 4, a time of 10:00 and now at 9:20,
     * it goes 9:45, 9:30, 9:15 and returns 9:15 with canLoadEarlier false. A far-future time
     * rewinds all 240 minutes and sets canLoadEarlier true.
     */
    private fun rewindByTripIncrements(calendar: Calendar, intervals: Int): Calendar {
        val now = Calendar.getInstance().also {
            it.timeZone = calendar.timeZone
        }
        val rewound = calendar.clone() as Calendar
        val increment = accountManager.tripTimeIncrement ?: 0
        val maxRewind = intervals * 60

        var rewoundMinutes = 0

        while (rewoundMinutes < maxRewind){
            rewound.add(Calendar.MINUTE, -increment)
            if (rewound.before(now)) {
                break
            }
            rewoundMinutes += increment
        }

        canLoadEarlier = now.before(rewound)
        return rewound
    }

    private fun hasReservation() = reservation != null

    /**
     * A fresh adapter is built so each reload replaces the list. canLoadEarlier is cleared before
     * computeDateRange sets it again.
     */
    private fun loadTimeSlots(params: VehicleStackSearchParams?) {
        // loadAvailability already counted 1 and this makes 2. The caller's onRequestCompleted
        // then drops the count to 1, so finishLoading waits for this response.
        pendingRequests++
        isLoading.set(true)

        timeSlotAdapter = TimeSlotAdapter(activity, searchParams, accountManager.tripTimeIncrement!!, formatUtils, dateTimeLocalizer)
        recyclerView!!.adapter = timeSlotAdapter
        canLoadEarlier = false

        computeDateRange(params)

        val callback = object : EcsNetworkCallback<VehicleTimeSlotAvailabilityResponse>() {
            override fun success(response: VehicleTimeSlotAvailabilityResponse?) {
                removeCallback(this)
                if (isCancelled) {
                    finishLoading()
                    return
                }
                timeSlotAdapter!!.appendTimeSlots(response?.timeSlotList, canLoadEarlier)
                timeSlotAdapter!!.setVehicleStackStatus(availabilityModel!!.availability)
                timeSlotAdapter!!.notifyDataSetChanged()

                val start = params!!.startTime!!
                // The target row is matched by year, day and hour only, and minutes are ignored.
                val targetPosition = timeSlotAdapter!!.indexOfTime(
                    start.get(Calendar.YEAR),
                    start.get(Calendar.DAY_OF_YEAR),
                    start.get(Calendar.HOUR_OF_DAY)
                )


                recyclerView!!.scrollToPosition(targetPosition)
                onRequestCompleted()
            }

            override fun failure(error: EcsNetworkError) {
                removeCallback(this)
                if (isCancelled) {
                    finishLoading()
                    return
                }
                onRequestCompleted()
                isLoading.set(false)
                showError(error)
            }
        }

        addCallback(callback)
        fetchTimeSlots(startCursor, endCursor, callback)
    }

    /**
     * This counts down the requests started by loadAvailability and loadTimeSlots. finishLoading
     * runs only once the count falls below 1.
     */
    private fun onRequestCompleted() {
        pendingRequests--
        if (pendingRequests < 1) {
            finishLoading()
        }
    }

    /**
     * This is the entry point for every full reload, from onCreateView and from a changed time
     * range. It shows the spinner, disables the card and counts one pending request before asking
     * for availability.
     */
    private fun loadAvailability() {
        pendingRequests++
        startLoading()

        val callback = object : EcsNetworkCallback<VehicleStackAvailabilityModel>() {
            override fun success(model: VehicleStackAvailabilityModel?) {
                removeCallback(this)
                if (isCancelled) {
                    finishLoading()
                    return
                }
                availabilityModel!!.availability = model?.availability
                loadTimeSlots(searchParams)
                onRequestCompleted()
            }

            override fun failure(error: EcsNetworkError) {
                // Here the count is released before the cancelled check, so finishLoading still
                // runs when the count reaches zero.
                removeCallback(this)
                onRequestCompleted()
                if (isCancelled) {
                    return
                }
                showError(error)
            }
        }

        addCallback(callback)
        if (hasReservation()) {
            carShareApi.getVehicleStackAvailabilityForModify(
                availabilityModel!!.vehicleStack!!.id,
                searchParams!!.startTime,
                searchParams!!.endTime,
                epochSecondsToCalendar(reservation!!.startTimestamp.toLong(), TimeZone.getDefault()),
                epochSecondsToCalendar(reservation!!.endTimestamp.toLong(), TimeZone.getDefault()),
                callback
            )
        } else {
            carShareApi.getVehicleStackAvailability(availabilityModel!!.vehicleStack!!.id, searchParams!!.startTime, searchParams!!.endTime, callback)
        }
    }

    private fun setupDateTimeCard() {
        // The card model depends on the case. Without a reservation it is a create model. For a
        // trip in progress it is an extend model loaded with the current search times. Otherwise
        // it is a modify model.
        val model = if (!hasReservation()) {
            // A fresh booking
            CardViewModel.CreateViewModel(searchParams, accountManager, reservationManager)
        } else if (reservationManager.isTripInProgress(reservation)) {
            // Extending an active reservation.
            CardViewModel.ExtendViewModel(reservation!!, accountManager).also {
                it.applySearchParams(searchParams)
            }
        } else {
            // Modifying an existing reservation.
            CardViewModel.ModifyViewModel(searchParams, accountManager, reservationManager)
        }

        // The fragment manager is passed only when the fragment is added, because
        // parentFragmentManager throws when it is not attached.
        dateTimeCard!!.bind(model, if (isAdded) parentFragmentManager else null)
        dateTimeCard!!.setOnTimeRangeChangedListener(object : DateTimeCard.OnTimeRangeChanged {
            override fun onTimeRangeChanged(params: VehicleStackSearchParams?) {
                applySearchParams(params)
            }
        })
    }

    private fun setupScrollListener() {
        // setOnScrollListener replaces any listener set before.
        recyclerView!!.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The day label follows whichever row is first visible.
                val firstVisible = layoutManager!!.findFirstVisibleItemPosition()
                val adapter = this@VehicleStackAvailabilityDetailFragment.recyclerView!!.adapter as TimeSlotAdapter?
                updateDateLabel(adapter!!.getCalendarAt(firstVisible))

                // Check if we're at the bottom
                if (layoutManager!!.findLastVisibleItemPosition() == adapter.itemCount - 1) {
                    // This runs whenever the last row is visible. While a load is in flight,
                    // loadLaterSlots returns at once through isLoading.
                    loadLaterSlots()
                }

                // Check if we're near the top
                if (firstVisible == 1 && canLoadEarlier) {
                    // Earlier paging starts only when exactly row 1 is the first visible row.
                    loadEarlierSlots()
                }
            }
        })
    }

    private fun setupLayoutManager() {
        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerView!!.layoutManager = layoutManager
    }

    private fun readArguments() {
        // These keys must match the ones written by newInstance and newInstanceForReservation.
        searchParams = arguments!!.getParcelable("ARGS_SEARCH_PARAMS")

        availabilityModel = arguments!!.getParcelable("ARGS_STACK_AVAILABILITY")
        reservation = arguments!!.getParcelable("ARGS_RESERVATION")

        if (hasReservation()) {
            if (searchParams == null) {
                // Without search params, a reservation defaults the window to its own start and
                // end in its own time zone.
                val timezone = reservation!!.timezone
                val start = epochSecondsToCalendar(reservation!!.startTimestamp.toLong(), reservation!!.timezone)
                val end = epochSecondsToCalendar(reservation!!.endTimestamp.toLong(), reservation!!.timezone)

                searchParams = VehicleStackSearchParams(start, end, timeZone = timezone)
            }
            // With a reservation, the availability model is always rebuilt from the reservation's
            // vehicle stack, so any passed-in stack availability is ignored.
            availabilityModel = VehicleStackAvailabilityModel("good", vehicleStack = reservation!!.vehicleStack)
        }

        originalStart = searchParams!!.startTime?.clone() as Calendar
        originalEnd = searchParams!!.endTime?.clone() as Calendar
        // Only new bookings get moved. The start becomes the next slot time from
        // reservationManager in the search zone, and the end adds ReservationManager.shortDays to
        // it in Calendar.HOUR units. The originals were captured first, so the host gets
        // onActionChanged after the first load.
        if (!hasReservation() && isTooSoonToBook(originalStart!!)) {
            val next = reservationManager.getNextSlotTime().also {
                it.timeZone = searchParams!!.timeZone
            }
            searchParams!!.startTime = next
            val end = next?.clone() as? Calendar
            end?.add(Calendar.HOUR, ReservationManager.shortDays)
            searchParams!!.endTime = end
        }
    }

    private fun bindViews(view: View) {
        recyclerView = view.findViewById<View>(R.id.timeslots_intervals) as RecyclerView
        dateLabel = view.findViewById<View>(R.id.current_day) as TextView
        dateTimeCard = view.findViewById<View>(R.id.date_time_card) as DateTimeCard
    }

    companion object {
        /**
         * Without a reservation argument, readArguments treats this as a new booking.
         */
        fun newInstance(params: VehicleStackSearchParams, vehicleAvailModel: VehicleStackAvailabilityModel?) = VehicleStackAvailabilityDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable("ARGS_SEARCH_PARAMS", params)
                putParcelable("ARGS_STACK_AVAILABILITY", vehicleAvailModel)
            }
        }

        /**
         * searchParams may be null here, and readArguments then derives it from the reservation's
         * timestamps.
         */
        fun newInstanceForReservation(reservation: ReservationModel, searchParams: VehicleStackSearchParams?, startTimeEnabled: Boolean) = VehicleStackAvailabilityDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable("ARGS_SEARCH_PARAMS", searchParams)
                putParcelable("ARGS_RESERVATION", reservation)
                putBoolean("ARGS_START_TIME_ENABLED", startTimeEnabled)
            }
        }
    }
}
