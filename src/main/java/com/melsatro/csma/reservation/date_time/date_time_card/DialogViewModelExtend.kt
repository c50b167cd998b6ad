/*
 * Runs the pickers for extending an existing reservation. The constructor turns the reservation's
 * start and end timestamps into Calendars in its timezone and keeps separate copies as
 * originalStartTime and originalEndTime. Only the cancel and end-time listeners are provided. Both
 * the date callback and the time-picker callback edit endTime in place and report it through
 * timeUpdateListener. The time picker's bounds come from the stored reservation, not from the
 * fields. The reservation and the Calendar fields are parceled in one fixed order.
 */
package com.melsatro.csma.reservation.date_time.date_time_card

import android.app.DatePickerDialog
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.DatePicker
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.reservation.date_time.custom_time_picker_dialog.CustomTimePickerDialog
import com.melsatro.csma.reservation.date_time.custom_time_picker_dialog.TimePickerDialogViewModel
import com.melsatro.csma.services.data.msi.models.ReservationModel
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.encoding.epochSecondsToCalendar
import java.util.Calendar
import javax.inject.Inject
import kotlin.jvm.JvmField

class DialogViewModelExtend : DialogViewModel, Parcelable {

    /**
     * Both start listeners below return null, so this model offers no way to open a start picker.
     */
    override val cancelClickListener get() = View.OnClickListener { view -> onStartDateClick(view) }
    override val createEndTimeClickListener get() = View.OnClickListener { view -> onEndTimeClick(view) }
    override val startTimeClickListener get() = null
    override val createStartTimeClickListener get() = null

    /**
     * Runs in every constructor after super(), including the Parcel one, so restored instances get
     * formatUtils too.
     */
    init {
        //Dependency Injection
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    /**
     * A constant true, so isTimeValid returns true in every case.
     */
    val editable = true
    override fun isTimeValid() = editable

    @Inject
    internal lateinit var formatUtils: FormatUtils

    var reservation: ReservationModel? = null
    /**
     * Not parceled, so a restored instance uses 0 and the end picker's lower bound drops to the
     * stored end itself.
     */
    public var tripTimeIncrement = 0

    constructor(reservationModel: ReservationModel, accountManager: AccountManager) : super() {
        reservation = reservationModel
        tripTimeIncrement = accountManager.tripTimeIncrement ?: 0
        // The timestamps are converted with the reservation's timezone. The clones below are
        // independent, so in-place set calls on startTime and endTime leave the originals
        // unchanged.
        startTime = epochSecondsToCalendar(reservationModel.startTimestamp.toLong(), reservationModel.timezone)

        endTime = epochSecondsToCalendar(reservationModel.endTimestamp.toLong(), reservationModel.timezone)

        originalStartTime = startTime?.clone() as? Calendar
        originalEndTime = endTime?.clone() as? Calendar

    }

    /**
     * Reads the reservation first, then the five Calendars, to match writeToParcel.
     * originalStartTime and originalEndTime are not restored.
     */
    private constructor(parcel: Parcel) : super() {
        reservation = parcel.readParcelable(ReservationModel::class.java.classLoader)
        startTime = parcel.readSerializable() as? Calendar
        endTime = parcel.readSerializable() as? Calendar
        minStartTime = parcel.readSerializable() as? Calendar
        maxStartTime = parcel.readSerializable() as? Calendar
        minEndTime = parcel.readSerializable() as? Calendar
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
        // The bound is the current start plus ReservationManager.monthDays days. The picker is
        // skipped when endTime is null, and endTime is passed as both of the first two arguments.
        maxStartTime = (startTime?.clone() as? Calendar)
        maxStartTime?.add(Calendar.DAY_OF_YEAR, ReservationManager.monthDays)
        endTime?.let {
            showDatePicker(
                it,
                endTime,
                maxStartTime,
                setListener
            )
        }
    }

    fun onStartDateSet(datePicker: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {

        // Only the year, month and day change, so the end keeps its time of day.
        endTime?.apply { set(Calendar.YEAR, year) }
        endTime?.apply { set(Calendar.MONTH, monthOfYear) }
        endTime?.apply { set(Calendar.DAY_OF_MONTH, dayOfMonth) }
        timeUpdateListener?.onEndTimeChanged(endTime)

    }

    fun onEndTimeClick(view: View) {

        // These locals shadow the fields. The lower bound is the stored end plus tripTimeIncrement
        // minutes, so an 18:00 end with an increment of 15 gives 18:15. The upper bound is the
        // stored start plus monthDays days. Neither bound follows edits already made to endTime.
        var minEndTime: Calendar? = reservation?.endTimestamp?.let { epochSecondsToCalendar(it.toLong(), reservation?.timezone) }?.apply { add(Calendar.MINUTE, tripTimeIncrement) }
        var maxEndTime : Calendar? = reservation?.startTimestamp?.let { epochSecondsToCalendar(it.toLong(), reservation?.timezone) }?.apply { add(Calendar.DAY_OF_YEAR, ReservationManager.monthDays) }

        val title = activity?.getString(R.string.t_plain_select_your_time)

        activity?.run {
            title?.let {vTitle ->
                val dialog = CustomTimePickerDialog(this, vTitle)
                dialog.setListener(object : CustomTimePickerDialog.CustomTimePickerListener {
                    override fun onTimeSelected(calendar: Calendar) {
                        // Replaces the hour and minute and zeroes the seconds and milliseconds,
                        // keeping the end's date.
                        endTime?.apply { set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY)) }
                        endTime?.apply { set(Calendar.MINUTE, calendar.get(Calendar.MINUTE)) }
                        endTime?.apply { set(Calendar.SECOND, 0) }
                        endTime?.apply { set(Calendar.MILLISECOND, 0) }

                        timeUpdateListener?.onEndTimeChanged(endTime)
                    }
                })

                val vCurrent = endTime
                // If the reservation or endTime is null, the dialog is built but gets no view
                // model.
                if (minEndTime != null && maxEndTime != null && vCurrent != null) {
                    dialog.setViewModel(TimePickerDialogViewModel.ExtendResEndTimePickerDialogViewModel(
                        minEndTime,
                        maxEndTime,
                        vCurrent,
                        tripTimeIncrement,
                        dialog))
                }

            }
        }




    }


    override fun describeContents(): Int {
        return 0
    }


    /**
     * The order must mirror the Parcel constructor: the reservation first, then the Calendars.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(reservation, flags)
        dest.writeSerializable(startTime)
        dest.writeSerializable(endTime)
        dest.writeSerializable(minStartTime)
        dest.writeSerializable(maxStartTime)
        dest.writeSerializable(minEndTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogViewModelExtend> = object : Parcelable.Creator<DialogViewModelExtend> {
            override fun createFromParcel(source: Parcel): DialogViewModelExtend {
                return DialogViewModelExtend(source)
            }

            override fun newArray(size: Int): Array<DialogViewModelExtend?> {
                return arrayOfNulls(size)
            }
        }
    }
}
