/*
 * Extends the reservation-create dialog view model for modifying a reservation. Each click
 * listener opens a CustomTimePickerDialog bounded by the stored minimum calendars and
 * tripTimeIncrement. It copies only the picked hour and minute into the existing start or end
 * Calendar, zeroes seconds and milliseconds, and reports that same Calendar to timeUpdateListener.
 * The five calendars travel in the Parcel after the superclass state, and the parcel constructor
 * must read them in exactly the order writeToParcel writes them.
 */
package com.melsatro.csma.reservation.date_time.date_time_card

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.reservation.VehicleStackSearchParams
import com.melsatro.csma.reservation.date_time.custom_time_picker_dialog.CustomTimePickerDialog
import com.melsatro.csma.reservation.date_time.custom_time_picker_dialog.TimePickerDialogViewModel
import java.util.Calendar

class DialogViewModelModify : DialogViewModelCreate {

    constructor(params: VehicleStackSearchParams?, accountManager: AccountManager, reservationManager: ReservationManager) : super(accountManager, reservationManager, params)
    /**
     * The read order must mirror writeToParcel (start, end, minStart, maxStart, minEnd), because
     * moving one read shifts every later field. A null that was written comes back as null through
     * the safe cast.
     */
    constructor(parcel: Parcel) : super(parcel) {

        startTime = parcel.readSerializable() as? Calendar
        endTime = parcel.readSerializable() as? Calendar
        minStartTime = parcel.readSerializable() as? Calendar
        maxStartTime = parcel.readSerializable() as? Calendar
        minEndTime = parcel.readSerializable() as? Calendar
    }


    /**
     * The getter builds a new listener on each access. The listener does nothing when the start,
     * minimum-end or end calendar is null or no activity is attached. Only the clock time of
     * endTime changes and its date stays: with endTime at 18:45:30 and 20:15 picked, it becomes
     * 20:15:00.000 on the same day.
     */
    override val createEndTimeClickListener: View.OnClickListener get() = View.OnClickListener {
        val startCalendar = startTime ?: return@OnClickListener
        val minEndCalendar = minEndTime ?: return@OnClickListener
        val selectedCalendar = endTime ?: return@OnClickListener
        val timePickerViewModel = TimePickerDialogViewModel.ModifyResEndTimePickerDialogViewModel(startCalendar, minEndCalendar, selectedCalendar, tripTimeIncrement)
        val prompt = activity?.getString(R.string.t_plain_select_your_time)
        val baseActivity = activity
        if (baseActivity == null || prompt == null) {
            return@OnClickListener
        }
        CustomTimePickerDialog(baseActivity, prompt).apply {
            setListener(object : CustomTimePickerDialog.CustomTimePickerListener {
                override fun onTimeSelected(calendar: Calendar) {
                    endTime?.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY))
                    endTime?.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE))
                    endTime?.set(Calendar.SECOND, 0)
                    endTime?.set(Calendar.MILLISECOND, 0)
                    // The listener receives the same Calendar instance this object keeps mutating,
                    // so a receiver that stores it needs its own copy, as DateTimeDialog's
                    // listener makes by cloning.
                    timeUpdateListener?.onEndTimeChanged(endTime)
                }
            })
        }.setViewModel(timePickerViewModel)
    }

    override val createStartTimeClickListener: View.OnClickListener get() = View.OnClickListener {
        val minStartCalendar = minStartTime ?: return@OnClickListener
        val minEndCalendar = minEndTime ?: return@OnClickListener
        val selectedCalendar = startTime ?: return@OnClickListener
        // The start picker is bounded below by minStartTime. maxStartTime is stored and parcelled
        // but is not passed to the picker here.
        val timePickerViewModel = TimePickerDialogViewModel.ModifyResStartTimePickerDialogViewModel(minStartCalendar, minEndCalendar, selectedCalendar, tripTimeIncrement)
        val prompt = activity?.getString(R.string.t_plain_select_your_time)
        val baseActivity = activity
        if (baseActivity == null || prompt == null) {
            return@OnClickListener
        }
        CustomTimePickerDialog(baseActivity, prompt).apply {
            setListener(object : CustomTimePickerDialog.CustomTimePickerListener {
                override fun onTimeSelected(calendar: Calendar) {
                    startTime?.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY))
                    startTime?.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE))
                    startTime?.set(Calendar.SECOND, 0)
                    startTime?.set(Calendar.MILLISECOND, 0)
                    timeUpdateListener?.onStartTimeChanged(startTime)
                }
            })
        }.setViewModel(timePickerViewModel)
    }

    /**
     * No file descriptors are written into the parcel, so the content flags are zero.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeSerializable(startTime)
        dest.writeSerializable(endTime)
        dest.writeSerializable(minStartTime)
        dest.writeSerializable(maxStartTime)
        dest.writeSerializable(minEndTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogViewModelModify> = object : Parcelable.Creator<DialogViewModelModify> {
            override fun createFromParcel(source: Parcel): DialogViewModelModify = DialogViewModelModify(source)
            override fun newArray(size: Int): Array<DialogViewModelModify?> = arrayOfNulls(size)
        }
    }
}
