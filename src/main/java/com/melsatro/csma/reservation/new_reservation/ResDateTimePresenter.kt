/*
 * Keeps the start and end times for a new reservation, along with the time zone they are shown in
 * and the latest dates a booking may reach. It also opens the date and time pickers that change
 * those times. The init block sets default times and limits. Deep-link times, market changes and
 * picker callbacks then change the same Calendar fields in place or replace them. Each change is
 * reported through the ReservationTimeUpdate listener stored by bindClickListeners.
 * buildSearchParams turns the current state into a VehicleStackSearchParams for the view and for
 * the filter title lookups.
 */
package com.melsatro.csma.reservation.new_reservation

import android.app.Activity
import android.app.DatePickerDialog
import android.view.View
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.PlaceMark
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.DeepLinkData
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.HandledExceptionMessage
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.reservation.VehicleStackSearchParams
import com.melsatro.csma.reservation.extractTitles
import com.melsatro.csma.reservation.date_time.custom_time_picker_dialog.CustomTimePickerDialog
import com.melsatro.csma.reservation.date_time.custom_time_picker_dialog.TimePickerDialogViewModel
import com.melsatro.csma.services.data.msi.models.Market
import com.melsatro.csma.utils.CustomDatePickerDialog
import unnamed.AppLogger
import java.util.Calendar
import java.util.TimeZone

class ResDateTimePresenter(
    val activity: Activity?,
    val view: NewReservation,
    val ehAnalytics: EHAnalytics,
    val accountManager: AccountManager,
    val reservationManager: ReservationManager,
    val carShareApm: CarShareApm,
    val deepLinkData: DeepLinkData){

    private var timeZone: TimeZone
    private var startTime: Calendar
    private var endTime: Calendar
    /**
     * Upper bound for the start date; fixed at init as today plus ReservationManager.yearDays
     * days, and only its zone changes later.
     */
    private val maxBookingDate: Calendar
    /**
     * Upper bound for the end date; recomputed from startTime each time an end picker opens.
     */
    private var maxEndDate: Calendar
    /**
     * Holds the filters; buildSearchParams returns a copy with the time and place fields filled
     * in, and leaves this value unchanged.
     */
    var searchParams: VehicleStackSearchParams = VehicleStackSearchParams()
    private var timeUpdateListener: ReservationTimeUpdate? = null

    var isBusy = false
    var market: Market? = null
    var placemark: PlaceMark? = null
    // Set by the new-search card while the device location stands in for a chosen place.
    var isUsingCurrentLocation = false

    interface ReservationTimeUpdate {
        fun onStartTimeChanged(startTime: Calendar)
        fun onEndTimeChanged(endTime: Calendar)
    }

    /**
     * market is still null when this runs, because its property initializer comes first, so the
     * zone comes from timeZoneForReservation(null).
     */
    init {
        timeZone = accountManager.timeZoneForReservation(market)

        // Default start time comes from the reservation manager
        startTime = reservationManager.getNextSlotTime()
        startTime.timeZone = timeZone

        // Default end time is the default duration after the start
        endTime = startTime.clone() as Calendar
        resetEndTime()

        maxBookingDate = (Calendar.getInstance(timeZone).clone() as Calendar).apply {
            add(Calendar.DAY_OF_YEAR, ReservationManager.yearDays)
        }

        maxEndDate = (startTime.clone() as Calendar).apply {
            add(Calendar.DAY_OF_YEAR, ReservationManager.monthDays)
        }

        // The end limit may not pass the booking limit: with monthDays of 30 and yearDays of 365,
        // a start 350 days out would give day 380, which is capped to day 365.
        if (maxEndDate.after(maxBookingDate)) {
            maxEndDate = maxBookingDate
        }
    }

    /**
     * Call before notifyTimeChanged so listeners see deep-link times; a null result keeps the
     * current value.
     */
    fun readPendingTimes() {
        startTime = deepLinkData.readAndEraseResStartTime(market)?: startTime
        // Runs after the start is replaced, because the end is read relative to the new startTime.
        endTime = deepLinkData.readAndEraseResEndTime(startTime,market)?: endTime

        // When the deep link asks for it, the search is pushed straight to the view with the times
        // just read.
        if (deepLinkData.mashCreateReservationButton()) {
            view.applySearchParams(buildSearchParams())
        }
    }

    /**
     * Reports the start before the end, and does nothing until bindClickListeners has stored a
     * listener.
     */
    fun notifyTimeChanged(){
        timeUpdateListener?.onStartTimeChanged(startTime)
        timeUpdateListener?.onEndTimeChanged(endTime)
    }

    fun showTimePicker(timePickerDialogViewModel: TimePickerDialogViewModel,title:Int,listener: CustomTimePickerDialog.CustomTimePickerListener){
        // With no activity no dialog is built and the listener is never called.
        activity?.let{
            CustomTimePickerDialog(it, it.getString(title))
                .apply {
                    setListener(listener)
                    setViewModel(timePickerDialogViewModel)
                }
        }
    }

    fun openDatePicker(
        initialDate:Calendar?,
        minDate:Calendar?,
        maxDate:Calendar,
        listener: DatePickerDialog.OnDateSetListener
    ) {

        // Without an initial date no dialog opens; the case goes to the APM as a handled exception
        // and to the debug log instead.
        if(initialDate==null){
            val msg = HandledExceptionMessage("ResDateTimePresenter openDatePicker setDate is null")
            carShareApm.recordException(msg)
            AppLogger.d(msg.message)
            return
        }

        // Calendar.MONTH is zero-based, which matches the month index DatePickerDialog expects.
        val datePickerDialog = CustomDatePickerDialog(
            activity,
            listener,
            initialDate[Calendar.YEAR],
            initialDate[Calendar.MONTH],
            initialDate[Calendar.DAY_OF_MONTH]
        )

        datePickerDialog.setMaxCalendar(maxDate)
        // A null minimum falls back to the current instant in the maximum's zone, so past days
        // stay blocked.
        datePickerDialog.setMinCalendar(minDate?: Calendar.getInstance(maxDate.timeZone))
        datePickerDialog.show()
    }

    /**
     * getRoundedNow's result is moved to the reservation zone; the instant is kept and only the
     * field values change.
     */
    fun currentTimeInZone(): Calendar {
        val now = reservationManager.getRoundedNow()
        now.timeZone = timeZone
        return now
    }

    fun updateMarket(newMarket: Market?) {
        // A null market or the same market leaves the zone and the times unchanged.
        if (newMarket != null && newMarket != market) {
            timeZone = accountManager.timeZoneForReservation(newMarket)

            // Move every calendar to the new zone; reading timeInMillis forces a recompute
            endTime.timeZone = timeZone
            endTime.timeInMillis
            startTime.timeZone = timeZone
            startTime.timeInMillis
            maxEndDate.timeZone = timeZone
            maxEndDate.timeInMillis
            maxBookingDate.timeZone = timeZone
            maxBookingDate.timeInMillis
            // Analytics logs only a switch between markets, not the first market that is set.
            if (market != null) {
                ehAnalytics.logKey(newMarket.description)
            }
            market = newMarket
            // Listeners get the same instants, now expressed in the new zone.
            notifyTimeChanged()
        }
    }

    /**
     * Builds a new Calendar rather than changing the old one, so callers holding the previous
     * endTime object don't see the change.
     */
    fun resetEndTime(){
        endTime = (startTime.clone() as Calendar).apply {
            // Adds ReservationManager.shortDays as hours, not days, to the start.
            add(Calendar.HOUR_OF_DAY, ReservationManager.shortDays)
        }
    }

    /**
     * Null views get no listener. The update listener is replaced on every call and may be set to
     * null.
     */
    fun bindClickListeners(viewStartDate:View?,
                           viewStartTime:View?,
                           viewEndDate:View?,
                           viewEndTime:View?,
                           listener:ReservationTimeUpdate?){
        viewStartTime?.setOnClickListener(createStartTimeClickListener())
        viewStartDate?.setOnClickListener(startDateClickListener())
        viewEndTime?.setOnClickListener(createEndTimeClickListener())
        viewEndDate?.setOnClickListener(endDateClickListener())
        timeUpdateListener = listener
    }

    private fun createEndTimeClickListener():View.OnClickListener{
        return View.OnClickListener {
            val timeSetCallback = object : CustomTimePickerDialog.CustomTimePickerListener {
                override fun onTimeSelected(calendar: Calendar) {
                    // Only hour and minute change, so the end keeps the date picked earlier; the
                    // listener gets the picker's calendar, not endTime.
                    endTime[Calendar.HOUR_OF_DAY] = calendar[Calendar.HOUR_OF_DAY]
                    endTime[Calendar.MINUTE] = calendar[Calendar.MINUTE]
                    timeUpdateListener?.onEndTimeChanged(calendar)
                }
            }
            // Recompute the latest allowed end date from the current start time
            maxEndDate = (startTime.clone() as Calendar).apply {
                add(Calendar.DAY_OF_YEAR, ReservationManager.monthDays)
            }

            showTimePicker(
                TimePickerDialogViewModel.CreateResEndTimePickerDialogViewModel(
                    startTime,
                    maxEndDate,
                    endTime,
                    accountManager.tripTimeIncrement?:15),
                R.string.t_plain_select_your_time,
                timeSetCallback
            )
        }
    }

    private fun endDateClickListener():View.OnClickListener{
        return View.OnClickListener {

            // Only the date fields change, so the end keeps its hour and minute.
            val listener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                endTime[Calendar.YEAR] = year
                endTime[Calendar.MONTH] = monthOfYear
                endTime[Calendar.DAY_OF_MONTH] = dayOfMonth
                timeUpdateListener?.onEndTimeChanged(endTime)
            }

            // Recompute the latest allowed end date from the current start time
            maxEndDate = (startTime.clone() as Calendar).apply {
                add(Calendar.DAY_OF_YEAR, ReservationManager.monthDays)
            }

            // The end date can range from the start date up to maxEndDate.
            openDatePicker(
                endTime,
                startTime,
                maxEndDate,
                listener)
        }
    }

    private fun createStartTimeClickListener():View.OnClickListener{
        return View.OnClickListener {
            val timeSetCallback = object : CustomTimePickerDialog.CustomTimePickerListener {
                override fun onTimeSelected(calendar: Calendar) {
                    startTime[Calendar.HOUR_OF_DAY] = calendar[Calendar.HOUR_OF_DAY]
                    startTime[Calendar.MINUTE] = calendar[Calendar.MINUTE]
                    timeUpdateListener?.onStartTimeChanged(calendar)
                    // If the new start reaches the end, the end moves to the start plus the
                    // default duration; for example, a start moved to 11:00 with the end at 10:00
                    // resets the end.
                    if (isEndNotAfterStart()) {
                        resetEndTime()
                        timeUpdateListener?.onEndTimeChanged(endTime)
                    }
                }
            }

            showTimePicker(
                TimePickerDialogViewModel.CreateResStartTimePickerDialogViewModel(
                    currentTimeInZone(),
                    maxBookingDate,
                    startTime,
                    accountManager.tripTimeIncrement?:15),
                R.string.t_plain_select_your_time,
                timeSetCallback
            )
        }
    }

    private fun startDateClickListener():View.OnClickListener{
        return View.OnClickListener {
            val listener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                startTime[Calendar.YEAR] = year
                startTime[Calendar.MONTH] = monthOfYear
                startTime[Calendar.DAY_OF_MONTH] = dayOfMonth
                timeUpdateListener?.onStartTimeChanged(startTime)
                // Same rule as the start-time callback: an end at or before the new start date is
                // reset and reported.
                if (isEndNotAfterStart()) {
                    resetEndTime()
                    timeUpdateListener?.onEndTimeChanged(endTime)
                }
            }

            // The start date can range from the current rounded time up to maxBookingDate.
            openDatePicker(
                startTime,
                currentTimeInZone(),
                maxBookingDate,
                listener)
        }
    }

    private fun isEndNotAfterStart(): Boolean {
        // Compares instants, so zone differences don't matter. Equal times count as not after, so
        // a zero-length booking triggers a reset.
        return endTime.compareTo(startTime) <= 0
    }

    /**
     * Every call builds fresh params from the current fields, so the title helpers below always
     * reflect the latest times and place.
     */
    fun buildSearchParams(): VehicleStackSearchParams {
        return searchParams.copy(
            startTime = startTime,
            endTime = endTime,
            placemark = placemark,
            timeZone = timeZone,
            market = market)
    }

    fun vehicleTypeTitles(): List<String> {
        // Each title helper reads one filter list from the built params and turns it into titles
        // with extractTitles.
        return buildSearchParams().vehicleTypeFilters.extractTitles()
    }

    fun availabilityTitles(): List<String> {
        return buildSearchParams().availabilityFilters.extractTitles()
    }

    fun amenityTitles(): List<String> {
        return buildSearchParams().amenityFilters.extractTitles()
    }
}
