/*
 * Holds the working and original start and end times for the date-time dialog, with their bounds,
 * and wires the dialog's four date and time views to click listeners that each subclass supplies.
 * initFromParams copies the incoming range into both the working and original fields as separate
 * clones, so resetToOriginalTimes can undo edits to startTime and endTime. Subclasses open pickers
 * through showDatePicker. They report changes through notifyTimeChanged, which calls the listener
 * registered in bindViews.
 */
package com.melsatro.csma.reservation.date_time.date_time_card

import android.app.Activity
import android.app.DatePickerDialog
import android.os.Parcelable
import android.view.View
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.reservation.VehicleStackSearchParams
import com.melsatro.csma.utils.CustomDatePickerDialog
import java.util.Calendar
import java.util.TimeZone

sealed class DialogViewModel() : Parcelable {

    var activity: Activity? = null
    var originalStartTime: Calendar? = null
    var originalEndTime: Calendar? = null
    var startTime: Calendar? = null
    var endTime: Calendar? = null
    var minStartTime: Calendar? = null
    var maxStartTime: Calendar? = null
    var minEndTime: Calendar? = null
    var timeUpdateListener: ReservationTimeUpdate? = null
    var timeZone: TimeZone? = null

    /**
     * Listeners are set only on non-null views, and activity is kept for showDatePicker, which
     * hands it to the picker dialog.
     */
    fun bindViews(activity: Activity?, startDateLayout: View?, startTimeLayout: View?, endDateLayout: View?, endTimeLayout: View?, listener: ReservationTimeUpdate?) {
        this.activity = activity

        endTimeLayout?.setOnClickListener(createEndTimeClickListener)
        startDateLayout?.setOnClickListener(startTimeClickListener)
        endDateLayout?.setOnClickListener(cancelClickListener)
        startTimeLayout?.setOnClickListener(createStartTimeClickListener)

        timeUpdateListener = listener
    }

    /**
     * Returns false when either time is null: a null endTime gives false directly, and
     * Calendar.before returns false for a null argument.
     */
    protected fun isEndBeforeStart() : Boolean = endTime?.before(startTime) ?: false

    /** Opens the end date picker. */
    protected abstract val cancelClickListener : View.OnClickListener?
    protected abstract val createEndTimeClickListener : View.OnClickListener?
    /** Opens the start date picker. */
    protected abstract val startTimeClickListener : View.OnClickListener?
    protected abstract val createStartTimeClickListener : View.OnClickListener?


    fun notifyTimeChanged() {
        // Start is reported before end, and either value may be null.
        timeUpdateListener?.onStartTimeChanged(startTime)
        timeUpdateListener?.onEndTimeChanged(endTime)
    }

    /**
     * @return true if the start and end time are valid, false otherwise.
     */
    abstract fun isTimeValid() : Boolean

    protected fun showDatePicker(initialDate: Calendar, minDate: Calendar?, maxDate: Calendar?, dateSetListener: DatePickerDialog.OnDateSetListener?) {
        CustomDatePickerDialog(activity, dateSetListener, initialDate.get(Calendar.YEAR),
                initialDate.get(Calendar.MONTH),
                initialDate.get(Calendar.DAY_OF_MONTH)).apply {
            // maxDate is passed to the picker even when null, while minDate is set only when
            // present.
            setMaxCalendar(maxDate)
            if (minDate != null) {
                setMinCalendar(minDate)
            }
        }.show()
    }

    fun resetToOriginalTimes() {
        // Cloning keeps the originals unchanged by later edits, and a null original leaves the
        // working time null.
        startTime = originalStartTime?.clone() as? Calendar
        endTime = originalEndTime?.clone() as? Calendar
    }

    protected fun resetEndTimeFromStart() {
        endTime = startTime?.clone() as? Calendar
        // The end becomes start plus ReservationManager.shortDays hours, and Calendar.add rolls
        // the date over. For example, 22:00 plus 3 hours gives 01:00 the next day. A null start
        // leaves the end null.
        endTime?.also { it.add(Calendar.HOUR_OF_DAY, ReservationManager.shortDays) }
    }

    fun initFromParams(params: VehicleStackSearchParams?) {
        val zone = params?.timeZone
        // A null params clears all five fields, timeZone included.
        timeZone = zone
        // Every field gets its own clone, so the working and original times never share a
        // Calendar. Setting a zone keeps the instant but changes the YEAR, MONTH and DAY values
        // the pickers read. Without a zone, each clone keeps the zone it already had.
        startTime = (params?.startTime?.clone() as? Calendar)?.let { if (zone != null) it.timeZone = zone; it }
        endTime = (params?.endTime?.clone() as? Calendar)?.let { if (zone != null) it.timeZone = zone; it }
        originalStartTime = (params?.startTime?.clone() as? Calendar)?.let { if (zone != null) it.timeZone = zone; it }
        originalEndTime = (params?.endTime?.clone() as? Calendar)?.let { if (zone != null) it.timeZone = zone; it }
    }

    interface ReservationTimeUpdate {
        fun onStartTimeChanged(startTime: Calendar ?)
        fun onEndTimeChanged(endTime: Calendar ?)
    }
}
