/*
 * Shows a time as three NumberPickers (hour, minute, AM/PM) that edit a copy of a Calendar held in
 * a view model. setup builds a twelve-hour or 24-hour view model from the start time, fills each
 * picker with string labels, then selects the labels that match the stored calendar. Each picker
 * change looks up the chosen label by index, writes it into the view model's calendar and passes
 * that calendar to timeSelectListener. Until setup gets a non-null start date, viewModel is null,
 * so changes are not stored or reported and the hour and minute pickers keep their layout values.
 */
package com.melsatro.csma.reservation.date_time.custom_time_picker_dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import java.util.Calendar

class CustomTimePicker : LinearLayout {
    private var calendarInstance: Calendar? = null
    private lateinit var amText: String
    private lateinit var pmText: String
    /**
     * Minute step for the minute picker; minuteValues treats 0 as 15.
     */
    private var minuteInterval: Int = 0

    /**
     * Null until setup receives a non-null start date; every handler below checks it before
     * storing or reporting anything.
     */
    @JvmField
    var viewModel: TimePickerViewModel?=null

    var timeSelectListener: TimeSelectListener? = null
    var hourPicker: NumberPicker? = null
    var minutePicker: NumberPicker? = null
    var amPmPicker: NumberPicker? = null
    /**
     * Picker values are indexes into these label arrays, so each handler reads its array at the
     * new index to get the label.
     */
    private var hourValues: Array<String> = emptyArray()
    private var minuteValues: Array<String> = emptyArray()
    private var amPmValues: Array<String> = emptyArray()

    enum class TimeMode {
        TWENTYFOUR,
        TWELVE
    }

    constructor(context: Context) : super(context) {
        // Each constructor injects dependencies before inflating the layout, so the work is the
        // same whichever constructor the framework calls.
        CarShareApplication.carShareApplication.appComponent.inject(this@CustomTimePicker)
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        CarShareApplication.carShareApplication.appComponent.inject(this@CustomTimePicker)
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        CarShareApplication.carShareApplication.appComponent.inject(this@CustomTimePicker)
        initViews(context)
    }

    private fun initViews(context: Context) {
        orientation = HORIZONTAL
        amText = resources.getString(R.string.t_plain_am)
        pmText = resources.getString(R.string.t_plain_pm)
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.widget_time_picker, this, true)
        calendarInstance = Calendar.getInstance()
        minutePicker = view.findViewById<View>(R.id.minutePicker) as? NumberPicker
        // Blocking descendant focus keeps the picker's text field from taking focus, so values
        // change only by scrolling or tapping.
        minutePicker?.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        minutePicker?.setOnValueChangedListener { numberPicker, oldValue, newValue ->
            minuteChanged(numberPicker, oldValue, newValue)
        }
        hourPicker = view.findViewById<View>(R.id.hourPicker) as? NumberPicker
        hourPicker?.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        hourPicker?.setOnValueChangedListener { numberPicker, oldValue, newValue ->
            hourChanged(numberPicker, oldValue, newValue)
        }
        amPmPicker = view.findViewById<View>(R.id.amPmPicker) as? NumberPicker
        amPmPicker?.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        amPmPicker?.setOnValueChangedListener { numberPicker, oldValue, newValue ->
            amPmChanged(numberPicker, oldValue, newValue)
        }
    }

    /**
     * The label is parsed as an int and mapped by hourFor before it is stored. For example, in
     * twelve-hour mode index 11 is "12".
     */
    private fun hourChanged(numberPicker: NumberPicker?, oldValue: Int, newValue: Int) {
        hourValues[newValue].apply {
            viewModel?.setHour(Integer.valueOf(this))
        }
        viewModel?.apply {
            timeSelectListener?.onTimeSelected(selectedTime())
        }
    }

    /**
     * Labels are whole minutes, so with a 15-minute step index 2 reads "30" and sets minute 30.
     */
    private fun minuteChanged(numberPicker: NumberPicker?, oldValue: Int, newValue: Int) {
        minuteValues[newValue].apply {
            viewModel?.setMinute(Integer.valueOf(this))
        }
        viewModel?.apply {
            timeSelectListener?.onTimeSelected(selectedTime())
        }
    }

    private fun amPmChanged(numberPicker: NumberPicker?, oldValue: Int, newValue: Int) {
        // Only an exact case-insensitive match with the AM text counts as AM; any other label is
        // treated as PM.
        val isAm = amText.equals(amPmValues[newValue], ignoreCase = true)
        val amPmOffset = when (isAm) {
            true -> Calendar.AM
            false -> Calendar.PM
        }
        viewModel?.setAmPm(amPmOffset)
        viewModel?.apply {
            timeSelectListener?.onTimeSelected(selectedTime())
        }
    }

    private fun updateAmPmPicker() {
        // In 24-hour mode the picker is hidden and its values are left alone. With no view model
        // the check is not true, so the picker is shown with AM/PM labels.
        if (viewModel?.isTwelveHour()?.not() == true) {
            amPmPicker?.visibility = View.GONE
            return
        } else {
            amPmPicker?.visibility = View.VISIBLE
        }
        amPmValues = arrayOf(amText, pmText)
        // With the old labels still set, changing the range could make the picker look up a label
        // past the end of that array. Clearing them lets min and max change freely before the new
        // labels go in.
        amPmPicker?.displayedValues = null
        amPmPicker?.minValue = 0
        amPmPicker?.maxValue = amPmValues.size - 1
        amPmPicker?.displayedValues = amPmValues
    }

    private fun updateHourPicker() {
        viewModel?.let { viewModel ->
            hourValues = viewModel.displayValues()
        } ?: return
        // Cleared first for the same reason as the AM/PM picker. With no view model there are no
        // hours to show, so the picker is left as it is.
        hourPicker?.displayedValues = null
        hourPicker?.minValue = 0
        hourPicker?.maxValue = hourValues.size - 1
        hourPicker?.displayedValues = hourValues
    }

    /**
     * Same clear, resize and refill order as the hour picker; with no view model the minute picker
     * is left unchanged.
     */
    private fun updateMinutePicker() {
        viewModel?.let { viewModel ->
            minuteValues = viewModel.minuteValues()
            minutePicker?.displayedValues = null
            minutePicker?.minValue = 0
            minutePicker?.maxValue = minuteValues.size - 1
            minutePicker?.displayedValues = minuteValues
        }
    }

    private fun selectHour() {
        // Matches the hour label to an index. For example, 15:00 in twelve-hour mode gives HOUR 3,
        // so "3" at index 2. Midnight gives HOUR 0, shown as "12" at index 11.
        val hourText = viewModel?.hourText()
        hourText?.apply {
            hourPicker?.value = indexOfValue(hourText, hourValues)
        }
    }

    private fun selectMinute() {
        // Two-digit formatting matches the minute labels. A minute that is off the step, such as 7
        // with a 15-minute step, matches nothing, so index 0 ("00") is shown while the calendar
        // keeps 7.
        val minute = String.format("%02d", viewModel?.minute())
        minutePicker?.value = indexOfValue(minute, minuteValues)
    }

    private fun selectAmPmPicker() {
        if (viewModel?.isTwelveHour()?.not() == true) {
            return
        }

        // Index 0 is AM and 1 is PM, the order set in updateAmPmPicker; with no view model this
        // falls through to PM.
        if (viewModel?.isAm == true) {
            amPmPicker?.value = 0
        } else {
            amPmPicker?.value = 1
        }
    }

    //Returns the index of the value ignoring case, or 0 when no entry matches.
    private fun indexOfValue(valueToLookFor: String, arrayToLook: Array<String>): Int {
        for ((index, item) in arrayToLook.withIndex()) {
            if (item.equals(valueToLookFor, ignoreCase = true)) {
                return index
            }
        }
        // The first match wins; with no match the first label is selected.
        return 0
    }

    /*
        * Creates the view model for the given time (when present) and refreshes all pickers.
     */
    @JvmOverloads
    fun setup(startDate: Calendar?, minuteInterval:Int=15, displayMode: TimeMode = defaultMode) {
        // A null startDate keeps the current view model, if any, and only refreshes the pickers.
        this.minuteInterval = minuteInterval
        startDate?.apply {
            viewModel = when(displayMode){
                TimeMode.TWELVE -> {
                    TwelveHourViewModel(this)
                }
                TimeMode.TWENTYFOUR -> {
                    TwentyFourHourViewModel(this)
                }
            }
        }

        startDate?.timeZone?.let { timeZone ->
            calendarInstance?.timeZone = timeZone
        }
        // The label lists and ranges must be filled before the select calls, because those calls
        // look up indexes in the new arrays and set values inside the new ranges.
        updateHourPicker()
        updateMinutePicker()
        updateAmPmPicker()
        selectHour()
        selectMinute()
        selectAmPmPicker()
    }

    //abstracts out DS for presenting times in a 12H format, and a 24H Format
    abstract inner class TimePickerViewModel(selectedTime: Calendar) {
        /**
         * A clone of the start time with seconds and milliseconds zeroed, so picker edits never
         * change the caller's Calendar.
         */
        val calendar: Calendar

        init {
            val localCalendar = selectedTime.clone() as Calendar
            localCalendar.set(Calendar.SECOND, 0)
            localCalendar.set(Calendar.MILLISECOND, 0)
            calendar = localCalendar
        }

        abstract fun isTwelveHour(): Boolean

        abstract fun hourText(): String

        abstract fun displayValues(): Array<String>

        /**
         * The default passes the label value through as HOUR_OF_DAY; the twelve-hour subclass
         * overrides it.
         */
        open fun hourFor(hour: Int): Int {
            return hour
        }

        fun minute(): Int {
            return calendar.get(Calendar.MINUTE)
        }

        fun minuteValues(): Array<String> {
            val minuteValues: Array<String>
            // The step comes from the enclosing picker, which is why this class is inner. 15 gives
            // 00, 15, 30, 45; 25 gives 00, 25 because 60 / 25 is 2; any step above 60 gives an
            // empty array.
            val minuteInterval: Int = if (minuteInterval === 0) {
                15
            } else {
                minuteInterval
            }
            val numberOfMinutesinHour: Int = 60
            minuteValues = Array(numberOfMinutesinHour / minuteInterval, init = {
                val minuteIncrement: Int = it * minuteInterval
                String.format("%02d", minuteIncrement)
            })
            return minuteValues
        }

        val isAm: Boolean
            get() {
                return calendar.get(Calendar.AM_PM) === Calendar.AM
            }

        /*
            * Convenience method for the View to present updated time info.
         */
        fun selectedTime(): Calendar {
            // Returns the live calendar, not a copy, so a listener that keeps it sees every later
            // edit.
            return calendar
        }

        /*
            * methods to mutate calendar object
         */
        fun setAmPm(amPmOffset: Int) {
            calendar.set(Calendar.AM_PM, amPmOffset)
            // Reading timeInMillis makes Calendar recompute its fields now, so the next set or get
            // works on the updated time.
            calendar.timeInMillis
        }

        fun setHour(hour: Int) {
            // The label value goes through hourFor and is stored as HOUR_OF_DAY, 0 to 23.
            calendar.set(Calendar.HOUR_OF_DAY, hourFor(hour))
            calendar.timeInMillis
        }

        fun setMinute(minute: Int) {
            calendar.set(Calendar.MINUTE, minute)
            calendar.timeInMillis
        }
    }

    /**
     * Labels run 1 to 12; AM or PM comes from the stored calendar, not from the hour label.
     */
    inner class TwelveHourViewModel(selectedTime: Calendar) : TimePickerViewModel(selectedTime) {
        private val displayedHours = arrayOf("1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "7",
            "8",
            "9",
            "10",
            "11",
            "12")
        override fun isTwelveHour(): Boolean {
            return true
        }

        override fun hourText(): String {
            // Calendar.HOUR runs 0 to 11, so noon and midnight both read 0 and are shown as 12.
            var hour = calendar.get(Calendar.HOUR)
            if (hour == 0) {
                hour += 12
            }
            return hour.toString()
        }

        override fun displayValues(): Array<String> {
            return displayedHours
        }

        /**
         * "12" becomes 0, then 12 is added if the calendar is currently PM. "12" while PM gives 12
         * (noon), "12" while AM gives 0, and "3" while PM gives 15.
         */
        override fun hourFor(hour: Int): Int {
            var hour = hour
            if (hour == 12) {
                hour = 0
            }
            if (selectedTime().get(Calendar.AM_PM) === Calendar.PM) {
                hour += 12
            }
            return hour
        }


    }

    /**
     * Labels are 0 to 23 and hourFor is the identity, so the label value is stored directly as
     * HOUR_OF_DAY and the AM/PM picker is hidden.
     */
    inner class TwentyFourHourViewModel(selectedTime: Calendar) : TimePickerViewModel(selectedTime) {
        private val displayedHours: Array<String>
        override fun isTwelveHour(): Boolean {
            return false
        }

        override fun hourText(): String {
            return calendar.get(Calendar.HOUR_OF_DAY).toString()
        }

        override fun displayValues(): Array<String> {
            return displayedHours
        }

        init {
            displayedHours = arrayOf("0",
                "1",
                "2",
                "3",
                "4",
                "5",
                "6",
                "7",
                "8",
                "9",
                "10",
                "11",
                "12",
                "13",
                "14",
                "15",
                "16",
                "17",
                "18",
                "19",
                "20",
                "21",
                "22",
                "23")
        }
    }

    /**
     * Called after every stored picker change, with the view model's own calendar.
     */
    interface TimeSelectListener {
        fun onTimeSelected(time: Calendar)
    }

    companion object {
        /**
         * Used when setup is called without a display mode, so the twelve-hour layout with the
         * AM/PM picker is the default.
         */
        private val defaultMode = TimeMode.TWELVE
    }
}
