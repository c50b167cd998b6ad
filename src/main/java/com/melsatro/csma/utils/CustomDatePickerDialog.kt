/*
 * Wraps a platform DatePickerDialog so that every picked date is checked against the picker's min
 * and max dates before it reaches the caller's listener. An out-of-range pick shows an alert
 * naming the allowed range instead. Bounds given to the setters are only stored, and are pushed
 * into the picker when show runs, so they must be set before show. Dependencies are injected from
 * the application component in init, before the dialog is built.
 */
package com.melsatro.csma.utils

import android.app.DatePickerDialog
import android.content.Context
import android.os.Build
import android.text.format.DateUtils
import android.widget.DatePicker
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.utils.UserNotifications
import com.melsatro.csma.utils.localizers.DateTimeLocalizer
import com.melsatro.csma.utils.localizers.DateTimeLocalizerConstants
import unnamed.AppLogger
import java.util.Calendar
import javax.inject.Inject

/**
 * context must be non-null, and onDateSetListener must be non-null whenever an in-range date is
 * picked, because both are force-unwrapped.
 */
class CustomDatePickerDialog(
    context: Context?,
    private val onDateSetListener: DatePickerDialog.OnDateSetListener?,
    year: Int,
    monthOfYear: Int,
    dayOfMonth: Int
)  {
    companion object

    @Inject
    lateinit var dateTimeLocalizer: DateTimeLocalizer
    @Inject
    lateinit var formatUtils: FormatUtils

    /**
     * Pending bounds applied in show; the minimum is already moved to the start of its day.
     */
    private var minCalendar: Calendar? = null
    private var maxCalendar: Calendar? = null
    private val datePickerDialog: DatePickerDialog

    init {
        CarShareApplication.carShareApplication.appComponent.inject(this)
        val dateListener = createListener()
        // The internal listener takes the place of the caller's, so every pick passes through
        // handleDateSet.
        datePickerDialog = DatePickerDialog(context!!, R.style.CalendarDatePickerTheme, dateListener, year, monthOfYear, dayOfMonth)
        datePickerDialog.dismiss()
    }

    private fun createListener(): DatePickerDialog.OnDateSetListener {
        return DatePickerDialog.OnDateSetListener { datePicker, year, month, dayOfMonth ->
            handleDateSet(datePicker, year, month, dayOfMonth)
        }
    }

    private fun handleDateSet(datePicker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // Only the date fields are set, so the current time of day carries over into the
        // comparison.
        val dateSetCalendar = Calendar.getInstance().apply { set(year, month, dayOfMonth) }
        if (isWithinRange(dateSetCalendar)) onDateSetListener!!.onDateSet(datePicker, year, month, dayOfMonth) else showAlertForInvalidDate(datePicker.context)
    }

    private fun isWithinRange(calendar: Calendar): Boolean {
        return isNotBeforeMin(calendar) && isNotAfterMax(calendar)
    }

    /**
     * A non-positive maxDate counts as no upper bound. The added day lets any time on the last day
     * pass: with a max at midnight on the 10th, picks before midnight on the 11th pass.
     */
    private fun isNotAfterMax(calendar: Calendar) = datePickerDialog.datePicker.maxDate.let { maxDate -> maxDate <= 0 || maxDate + DateUtils.DAY_IN_MILLIS > calendar.timeInMillis }

    /**
     * The check is strict, but the pick carries the current time of day and the stored minimum is
     * at the start of its day, so the first allowed day passes.
     */
    private fun isNotBeforeMin(calendar: Calendar) = datePickerDialog.datePicker.minDate.let { minDate -> minDate <= 0 || minDate < calendar.timeInMillis }

    fun setMaxCalendar(calendar: Calendar?) {
        maxCalendar = calendar
    }

    /**
     * The maximum is kept exactly as given, but the minimum is moved to the start of its day.
     */
    fun setMinCalendar(minDate: Calendar) {
        minCalendar = getDatePickerDate(minDate)
    }

    fun show() {
        try {
            // If setting a bound throws, it is logged and the dialog still opens with whatever
            // bounds were applied.
            minCalendar?.let{datePickerDialog.datePicker.minDate = it.timeInMillis}
            maxCalendar?.let{datePickerDialog.datePicker.maxDate = it.timeInMillis}
        } catch (e: IllegalArgumentException) {
            AppLogger.e(e, "Exception while setting date in date picker, SDK: " + Build.VERSION.SDK_INT)
        }
        datePickerDialog.show()
    }

    /**
     * Copies the year and day of year onto a fresh calendar and clears the time fields.
     */
    private fun getDatePickerDate(calendar: Calendar): Calendar {
        val todayCalendar = Calendar.getInstance()
        todayCalendar[Calendar.DAY_OF_YEAR] = calendar[Calendar.DAY_OF_YEAR]
        todayCalendar[Calendar.YEAR] = calendar[Calendar.YEAR]
        todayCalendar[Calendar.HOUR] = 0
        todayCalendar[Calendar.MINUTE] = 0
        todayCalendar[Calendar.SECOND] = 0
        todayCalendar[Calendar.MILLISECOND] = 0
        return todayCalendar
    }

    private fun showAlertForInvalidDate(context: Context) {
        var min: Calendar = Calendar.getInstance()
        var max: Calendar = Calendar.getInstance()
        // Bounds are read back from the picker, so the message shows the range the picker actually
        // enforces.
        min.timeInMillis = datePickerDialog.datePicker.minDate
        max.timeInMillis = datePickerDialog.datePicker.maxDate
        val messageFormatArgs: Array<Any?> = arrayOf<Any?>(dateTimeLocalizer.formatCalendarOrToday(DateTimeLocalizerConstants.monthDayPattern, min),
            dateTimeLocalizer.formatCalendarOrToday(DateTimeLocalizerConstants.monthDayPattern, max))
        // The minimum fills the first placeholder and the maximum the second.
        val message = String.format(context.getString(R.string.s_plain_the_date_must_be_between_r1_and_r2), *messageFormatArgs)
        val okButtonText = context.getString(R.string.t_plain_ok).uppercase()
        UserNotifications.showAlert(context, context.getString(R.string.t_plain_unavailable_date), message, okButtonText)
    }
}
