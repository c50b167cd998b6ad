/*
 * Runs the date and time pickers for creating a reservation. The constructor fills in any missing
 * start and end times on the search params and passes them to initFromParams. It then sets the
 * picker bounds. Each click listener opens a date picker or a CustomTimePickerDialog, whose
 * callback edits startTime or endTime in place and reports the change through timeUpdateListener.
 * A start change that leaves the end before the start also resets and reports the end. The
 * Calendar fields survive recreation through Parcelable and are written and read back in one fixed
 * order.
 */
package com.melsatro.csma.reservation.date_time.date_time_card

import android.app.DatePickerDialog
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.DatePicker
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.reservation.VehicleStackSearchParams
import com.melsatro.csma.reservation.date_time.custom_time_picker_dialog.CustomTimePickerDialog
import com.melsatro.csma.reservation.date_time.custom_time_picker_dialog.TimePickerDialogViewModel
import java.util.Calendar
import kotlin.jvm.JvmField

open class DialogViewModelCreate :
    DialogViewModel,
    Parcelable {


    /**
     * Each getter builds a new listener on every read. As wired here, cancelClickListener opens
     * the start-date flow and startTimeClickListener opens the end-date flow.
     */
    override val cancelClickListener get() = View.OnClickListener { view -> onStartDateClick(view) }
    override val createEndTimeClickListener get() = View.OnClickListener { view -> onEndTimeClick(view) }
    override val startTimeClickListener get() = View.OnClickListener { view -> onEndDateClick(view) }
    override val createStartTimeClickListener get() = View.OnClickListener { view -> onStartTimeClick(view) }

    /**
     * Returns true whatever the current times are.
     */
    override fun isTimeValid() = true

    /**
     * Minute step handed to both time pickers; it is 0 when the account has none. It is not
     * written to the parcel, so a restored instance holds 0.
     */
    public var tripTimeIncrement = 0

    constructor(
        accountManager: AccountManager,
        reservationManager: ReservationManager,
        params: VehicleStackSearchParams?,
    ) : super() {

        //Generate default params if none are provided
        val timeZone = params?.timeZone
        // With null params the default is still computed, but the safe-call assignment drops it
        // and initFromParams then receives null.
        if (params?.startTime == null) {
            val calendar = reservationManager.getRoundedNow()
            // Moves the rounded now into the params' time zone only when both exist.
            if (timeZone != null && calendar != null) calendar.timeZone = timeZone
            params?.startTime = calendar
        }
        if (params?.endTime == null) {
            // The end default is a clone, so later in-place set calls on one Calendar never shift
            // the other. It lies ReservationManager.shortDays hours after the start.
            val defaultEndCalendar = (params?.startTime?.clone() as? Calendar)?.apply { add(
                Calendar.HOUR_OF_DAY,
                ReservationManager.shortDays) }
            params?.endTime = defaultEndCalendar

        }

       // Runs after the defaults are written into params, so it sees them.
       initFromParams(params)
        // A fresh Calendar, separate from startTime, so moving the start never moves this bound.
        minStartTime = reservationManager.getRoundedNow()
        if (timeZone != null) minStartTime?.timeZone = timeZone
        tripTimeIncrement = accountManager.tripTimeIncrement ?: 0
        // minEndTime is assigned only when a time zone is known. Otherwise the add below acts on
        // whatever minEndTime already holds, or does nothing when it is null.
        if (timeZone != null) {
            this.minEndTime = Calendar.getInstance(timeZone)
        }
        minEndTime?.add(Calendar.DAY_OF_YEAR, ReservationManager.yearDays)
    }

    /**
     * Reads the five Calendars in exactly the order writeToParcel writes them. A null written
     * value comes back as null through the safe cast.
     */
    constructor(input: Parcel) : super() {
       startTime = input.readSerializable() as? Calendar
        endTime = input.readSerializable() as? Calendar
        minStartTime = input.readSerializable() as? Calendar
        maxStartTime = input.readSerializable() as? Calendar
        minEndTime = input.readSerializable() as? Calendar
    }


    fun onStartDateClick(view: View) {
        val setListener = DatePickerDialog.OnDateSetListener { datePickerDialog, i, i2, i3 ->
            onStartDateSet(
                datePickerDialog,
                i,
                i2,
                i3
            )
        }
        // Recomputed on every click as the current start plus ReservationManager.monthDays days.
        // The picker gets endTime (or now), startTime and this limit, in that order.
        maxStartTime = (startTime?.clone() as? Calendar)
        maxStartTime?.add(Calendar.DAY_OF_YEAR, ReservationManager.monthDays)
        showDatePicker(
            endTime ?: Calendar.getInstance(),
            startTime,
            maxStartTime,
            setListener
        )
    }

    /**
     * Wired to the start-date picker, this writes the chosen year, month and day into endTime and
     * keeps its time of day. DatePicker months and Calendar.MONTH are both zero-based, so they
     * pass through unchanged.
     */
    fun onStartDateSet(datePicker: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {

        endTime?.apply { set(Calendar.YEAR, year) }
        endTime?.apply { set(Calendar.MONTH, monthOfYear) }
        endTime?.apply { set(Calendar.DAY_OF_MONTH, dayOfMonth) }

        timeUpdateListener?.onEndTimeChanged(endTime)

    }

    /**
     * Each bound falls back to now, and nothing opens when activity is null.
     */
    fun onStartTimeClick(view: View) {

        val timePickerViewModel =
            TimePickerDialogViewModel.CreateResStartTimePickerDialogViewModel(
                (minStartTime ?: Calendar.getInstance())!!,
                (minEndTime ?: Calendar.getInstance())!!,
                (startTime ?: Calendar.getInstance())!!,
                tripTimeIncrement
            )

        activity?.let { context ->
            val title = context.getString(R.string.t_plain_select_your_time)
            val dialog = CustomTimePickerDialog(context, title)
            dialog.setListener(object : CustomTimePickerDialog.CustomTimePickerListener {
                // Copies only the hour and minute from the picked Calendar and zeroes the seconds
                // and milliseconds. For example, picking 14:45 on a 09:30:12 start gives
                // 14:45:00.000 on the same day.
                override fun onTimeSelected(calendar: Calendar) {
                    startTime?.apply { set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY)) }
                    startTime?.apply { set(Calendar.MINUTE, calendar.get(Calendar.MINUTE)) }
                    startTime?.apply { set(Calendar.SECOND, 0) }
                    startTime?.apply { set(Calendar.MILLISECOND, 0) }
                    // The end is fixed and reported before the start, so listeners already have
                    // the corrected end when the start change arrives.
                    if(isEndBeforeStart()) {
                        resetEndTimeFromStart()
                        timeUpdateListener?.onEndTimeChanged(endTime)
                    }
                    timeUpdateListener?.onStartTimeChanged(startTime)
                }
            })
            dialog.setViewModel(timePickerViewModel)
        }
    }

    /**
     * The callback replaces only the end's time of day and never compares it with the start.
     */
    fun onEndTimeClick(view: View) {
        val timePickerViewModel = TimePickerDialogViewModel.CreateResEndTimePickerDialogViewModel(
            (startTime ?: Calendar.getInstance())!!,
            (minEndTime ?: Calendar.getInstance())!!,
            (endTime ?: Calendar.getInstance())!!,
            tripTimeIncrement
        )

        activity?.let { context ->
            val title = context.getString(R.string.t_plain_select_your_time)
            val dialog = CustomTimePickerDialog(context, title)
            dialog.setListener(object : CustomTimePickerDialog.CustomTimePickerListener {
                override fun onTimeSelected(calendar: Calendar) {
                    endTime?.apply { set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY)) }
                    endTime?.apply { set(Calendar.MINUTE, calendar.get(Calendar.MINUTE)) }
                    endTime?.apply { set(Calendar.SECOND, 0) }
                    endTime?.apply { set(Calendar.MILLISECOND, 0) }
                    timeUpdateListener?.onEndTimeChanged(endTime)
                }
            })
            dialog.setViewModel(timePickerViewModel)
        }
    }

    /**
     * Wired to the end-date entry, this picker edits startTime. maxStartTime is not recomputed
     * here; it keeps the value from the last onStartDateClick or from the parcel.
     */
    fun onEndDateClick(view: View) {
        val setListener = DatePickerDialog.OnDateSetListener { datePickerDialog, i, i2, i3 ->
            onEndDateSet(
                datePickerDialog,
                i,
                i2,
                i3
            )
        }

        showDatePicker(
            startTime ?: Calendar.getInstance(),
            minStartTime,
            maxStartTime,
            setListener
        )
    }

    /**
     * Reports the new start first, then resets and reports the end if the start now lies after it.
     */
    fun onEndDateSet(datePicker: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {

        startTime?.apply { set(Calendar.YEAR, year) }
        startTime?.apply { set(Calendar.MONTH, monthOfYear) }
        startTime?.apply { set(Calendar.DAY_OF_MONTH, dayOfMonth) }
        timeUpdateListener?.onStartTimeChanged(startTime)



        if (isEndBeforeStart()) {
            resetEndTimeFromStart()
            timeUpdateListener?.onEndTimeChanged(endTime)

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the contract with the Parcel constructor, so any added field must be written
     * and read at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(startTime)
        dest.writeSerializable(endTime)
        dest.writeSerializable(minStartTime)
        dest.writeSerializable(maxStartTime)
        dest.writeSerializable(minEndTime)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogViewModelCreate> = object : Parcelable.Creator<DialogViewModelCreate> {
            override fun createFromParcel(source: Parcel): DialogViewModelCreate {
                return DialogViewModelCreate(source)
            }

            override fun newArray(size: Int): Array<DialogViewModelCreate?> {
                return arrayOfNulls(size)
            }
        }
    }
}
