/*
 * Keeps a reservation's chosen return time in step with a date picker and a time picker, and
 * reports each change to an OnTimeChangeListener. Two mutable Calendars are shared by all methods:
 * reservationEnd sets the bounds and the base time, and returnTime holds the value that is
 * reported. Clicks on the bound views open a DatePickerDialog or a CustomTimePickerDialog, and
 * their results flow into setReturnDate or applyReturnTime. Outside code can move reservationEnd
 * through the public setters, which then rebuild returnTime from baseEndTime. nextAvailableTime
 * and baseEndTime are worked out again from the clock on every read, so results depend on when
 * they are called.
 */
package com.melsatro.csma.reservation.my_reservation.current_reservation

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.utils.UserNotifications
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.analytics.HandledExceptionMessage
import com.melsatro.csma.reservation.date_time.custom_time_picker_dialog.CustomTimePickerDialog
import com.melsatro.csma.reservation.date_time.custom_time_picker_dialog.TimePickerDialogViewModel
import com.melsatro.csma.utils.DateTimeUtils
import java.util.Calendar
import unnamed.AppLogger
import unnamed.compareByField

/**
 * The reservationEnd argument is cloned, so this class never changes the caller's Calendar; the
 * views, interval and listener are public vars that bindViews replaces.
 */
class ReturnReservationTimePresenter(
    var activity: Activity?,
    var dateView: View?,
    var endTimeView: View?,
    reservationEnd: Calendar,
    var timeIntervalMinutes: Int,
    private val carShareApm: CarShareApm,
    var timeChangeListener: OnTimeChangeListener?
) {

    /**
     * returnTime is the value passed to the listener; it starts equal to the reservation end.
     */
    private var returnTime: Calendar = reservationEnd.clone() as Calendar
    /**
     * Starts as a separate copy of returnTime, so in-place changes to one never show in the other.
     */
    private var reservationEnd: Calendar = returnTime.clone() as Calendar

    /**
     * initialize the presenter and data
     */
    init {
        // This must come after the two Calendar fields, because bindViews reads returnTime when it
        // notifies the listener.
        bindViews(activity, dateView, endTimeView, timeIntervalMinutes, timeChangeListener)
    }

    /**
     * A getter with no backing field, so each read builds a new listener. The time picker opens on
     * returnTime, and a chosen time replaces only its hour and minute.
     */
    private val endTimeClick: View.OnClickListener
        get() = View.OnClickListener { view ->
            showCustomTimePicker(
                view.context,
                returnTime,
                object : CustomTimePickerDialog.CustomTimePickerListener {
                    override fun onTimeSelected(calendar: Calendar) {
                        applyReturnTime(calendar)
                    }
                }
            )
        }

    private val dateClick: View.OnClickListener
        get() = View.OnClickListener { view ->
            val year: Int = returnTime[Calendar.YEAR]
            val month: Int = returnTime[Calendar.MONTH]
            val day: Int = returnTime[Calendar.DAY_OF_MONTH]
            val datePicker = DatePickerDialog(
                view.context,
                dateSetListener,
                year, month, day
            )
            // The earliest selectable day is the day of the next available time, and the latest is
            // reservationEnd's date.
            val min = nextAvailableTime
            min.set(Calendar.HOUR, 0)
            min.set(Calendar.MINUTE, 0)
            min.set(Calendar.SECOND, 0)
            min.set(Calendar.MILLISECOND, 0)
            datePicker.datePicker.minDate = min.timeInMillis
            datePicker.datePicker.maxDate = reservationEnd.timeInMillis
            datePicker.show()
        }

    /**
     * DatePickerDialog gives a zero-based month, as Calendar uses, so the month goes to
     * setReturnDate unchanged.
     */
    private val dateSetListener: DatePickerDialog.OnDateSetListener
        get() = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            setReturnDate(
                year,
                monthOfYear,
                dayOfMonth
            )
        }

    /**
     * Can be called again to attach the presenter to new views and a new listener. Each call,
     * including the one from init, reports the current returnTime through onTimeChanged.
     */
    fun bindViews(
        activity: Activity?,
        dateView: View?,
        endTimeView: View?,
        timeIntervalMinutes: Int,
        timeChangeListener: OnTimeChangeListener?
    ) {
        this.activity = activity
        this.dateView = dateView
        this.endTimeView = endTimeView
        this.timeIntervalMinutes = timeIntervalMinutes
        this.timeChangeListener = timeChangeListener
        endTimeView?.setOnClickListener(endTimeClick)
        this.dateView?.setOnClickListener(dateClick)
        timeChangeListener?.onTimeChanged(returnTime)
    }

    /**
     * The current time in the reservation's time zone, rounded up to the
     * next time interval
     */
    private val nextAvailableTime: Calendar
        get() {
            // Uses the current clock in reservationEnd's time zone, not the device zone.
            val nextAvailableTime = Calendar.getInstance(reservationEnd.timeZone)
            nextAvailableTime[Calendar.MILLISECOND] = 0
            nextAvailableTime[Calendar.SECOND] = 0
            val minute = nextAvailableTime[Calendar.MINUTE]
            nextAvailableTime[Calendar.MINUTE] = 0
            // With a 15-minute interval and minute 37, the remainder is 7, so 30 is added and then
            // 15 more, giving :45. Minute 52 gives 45 plus 15, which rolls to :00 of the next
            // hour. With an interval of zero or less, the result is the start of the current hour.
            if (timeIntervalMinutes > 0) { // add time intervals
                val remainder = minute % timeIntervalMinutes
                nextAvailableTime.add(Calendar.MINUTE, minute - remainder)
                if (remainder != 0) { // need an additional interval
                    nextAvailableTime.add(Calendar.MINUTE, timeIntervalMinutes)
                }
            }
            return nextAvailableTime
        }

    /**
     * do the dates work out?
     * @return true if all dates are valid
     */
    fun isReturnTimeValid(): Boolean {
        // Both checks use compareByField at Calendar.DAY_OF_MONTH. The result is true only when
        // the first comparison is not positive and the second is not negative.
        return returnTime.compareByField(
            reservationEnd,
            Calendar.DAY_OF_MONTH
        ) <= 0 &&
                returnTime.compareByField(
                    nextAvailableTime,
                    Calendar.DAY_OF_MONTH
                ) >= 0
    }

    fun isEarlierReturnDay(originalEndDate: Calendar, newEndDate: Calendar): Boolean {
        // If the time zones differ, an exception is recorded and a debug line is logged, and the
        // method gives false.
        val timezonesMatch = originalEndDate.timeZone == newEndDate.timeZone
        // When the zones match, the result is true if any of year, month or day of year in
        // newEndDate is smaller than in originalEndDate, with each field checked on its own.
        return if (!timezonesMatch) {
            carShareApm.recordException(HandledExceptionMessage("isEarlierReturnDay timezones do not match"))
            AppLogger.d("isEarlierReturnDay timezones do not match")
            false
        } else {
            (newEndDate[Calendar.YEAR] < originalEndDate[Calendar.YEAR]
                    || newEndDate[Calendar.MONTH] < originalEndDate[Calendar.MONTH]
                    || newEndDate[Calendar.DAY_OF_YEAR] < originalEndDate[Calendar.DAY_OF_YEAR])
        }
    }

    private fun showCustomTimePicker(
        context: Context,
        returnTime: Calendar,
        listener: CustomTimePickerDialog.CustomTimePickerListener?
    ) {
        // The returnTime parameter hides the field; endTimeClick passes the field's own object.
        val customTimePickerDialog = CustomTimePickerDialog(context, context.getString(R.string.t_plain_select_your_time))
        listener?.let(customTimePickerDialog::setListener)
        var viewModelEndTime = Calendar.getInstance()
        // When returnTime is an earlier day than what's being presented in the UI, we need to pass
        // in an override:
        if (isEarlierReturnDay(baseEndTime, returnTime)) {
            // For an earlier day, the end time for the picker becomes 23:45:00.000 on returnTime's
            // date, in returnTime's zone.
            viewModelEndTime.set(
                returnTime[Calendar.YEAR],
                returnTime[Calendar.MONTH],
                returnTime[Calendar.DAY_OF_MONTH]
            )
            viewModelEndTime.set(Calendar.HOUR_OF_DAY, 23)
            viewModelEndTime.set(Calendar.MINUTE, 45)
            viewModelEndTime.set(Calendar.SECOND, 0)
            viewModelEndTime.set(Calendar.MILLISECOND, 0)
            viewModelEndTime.timeZone = returnTime.timeZone
        } else {
            // Otherwise the picker gets a fresh baseEndTime.
            viewModelEndTime = baseEndTime
        }
        // The view model gets nextAvailableTime as the lower bound, reservationEnd, the end time
        // chosen above, and the interval.
        val viewModel = TimePickerDialogViewModel.ReturnResEndTimePickerDialogViewModel(
            nextAvailableTime,
            reservationEnd,
            viewModelEndTime,
            timeIntervalMinutes
        )
        customTimePickerDialog.setViewModel(viewModel)
    }

    /**
     * The default end time of the booking. If the reservation ends today, then we
     * will use the next available time, otherwise a copy of the reservation end
     */
    private val baseEndTime: Calendar
        get() {
            val defaultTime: Calendar
            // Computed again on each read, in the reservation's zone.
            val nowTime = Calendar.getInstance(reservationEnd.timeZone)

            // if the currently selected day is 'today', then the time must be in the future
            if (DateTimeUtils.isSameDay(reservationEnd, nowTime)) {
                defaultTime = nextAvailableTime
            } else {
                defaultTime = reservationEnd.clone() as Calendar
            }
            return defaultTime
        }

    // region Set values on the Presenter
    fun setReturnDay(calendar: Calendar) {
        // Changes the date fields only, keeping the time of day.
        reservationEnd.set(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
        // returnTime is replaced by a new Calendar. If the new day is today, that is the next
        // available time; otherwise it is a copy of reservationEnd that keeps its time of day.
        returnTime = baseEndTime
        timeChangeListener?.onDateChanged(returnTime.clone() as Calendar)
    }

    fun setReservationEnd(reservationEnd: Calendar){
        // Replaces the stored end with a copy, without rebuilding returnTime or notifying the
        // listener.
        this.reservationEnd = reservationEnd.clone() as Calendar
    }

    fun setReturnTime(calendar: Calendar) {
        // Example: if reservationEnd is today, returnTime becomes nextAvailableTime whatever hour
        // and minute are passed in; on any other day it takes them.
        reservationEnd.set(Calendar.HOUR_OF_DAY, calendar[Calendar.HOUR_OF_DAY])
        reservationEnd.set(Calendar.MINUTE, calendar[Calendar.MINUTE])
        returnTime = baseEndTime
        timeChangeListener?.onTimeChanged(returnTime.clone() as Calendar)
    }

    fun setReturnDate(year: Int, month: Int, day: Int) {
        returnTime.set(year, month, day)
        // The value is read once so that hour, minute and second all come from the same instant,
        // because each read of the getter builds a new Calendar.
        val nextAvailableTime = nextAvailableTime
        // If the chosen day comes before reservationEnd's day, the time of day moves to the next
        // available time.
        if (isEarlierReturnDay(reservationEnd, returnTime)) {
            returnTime.set(
                Calendar.HOUR_OF_DAY,
                nextAvailableTime[Calendar.HOUR_OF_DAY]
            )
            returnTime.set(Calendar.MINUTE, nextAvailableTime[Calendar.MINUTE])
            returnTime.set(Calendar.SECOND, nextAvailableTime[Calendar.SECOND])
        }
        // If validation fails, the activity shows a toast and the listener gets no onDateChanged.
        if (!isReturnTimeValid()) {
            UserNotifications.showToastFromResource(
               activity,
                R.string.t_plain_sorry_this_time_is_unavailable
            )
            return
        }
        timeChangeListener?.onDateChanged(returnTime.clone() as Calendar)

    }

    private fun applyReturnTime(date: Calendar) {
        // The new hour and minute go straight into returnTime with no validation; seconds and the
        // date stay as they were.
        returnTime.set(
            Calendar.HOUR_OF_DAY,
            date[Calendar.HOUR_OF_DAY]
        )
        returnTime.set(Calendar.MINUTE, date[Calendar.MINUTE])
        timeChangeListener?.onTimeChanged(returnTime.clone() as Calendar)
    }

    /**
     * Setters send copies of returnTime, so listeners can keep or change the argument.
     */
    interface OnTimeChangeListener {
        fun onTimeChanged(time: Calendar?)
        fun onDateChanged(time: Calendar?)
    }
} //end of presenter class
