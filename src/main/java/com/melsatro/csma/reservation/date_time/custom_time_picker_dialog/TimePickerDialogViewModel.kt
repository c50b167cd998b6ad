/*
 * Holds the time bounds, the picker's start position and a dialog reference for each time picker
 * use case in reservations. The base class fixes the OK check: isInRange accepts a selected time
 * equal to minTime or strictly between minTime and maxTime. Each nested subclass decides whether
 * the validation line is shown (isAllowed) and how a picker change updates selectedTime, which is
 * usually a clone of the caller's Calendar. Some subclasses also post an earliest-available
 * message to the dialog when attached. Every subclass sets minTime, maxTime and position in its
 * init, and the min and max Calendars are kept by reference, not copied.
 */
package com.melsatro.csma.reservation.date_time.custom_time_picker_dialog

import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.utils.localizers.DateTimeLocalizer
import com.melsatro.csma.utils.localizers.DateTimeLocalizerConstants
import unnamed.AppLogger
import com.melsatro.csma.utils.DateTimeUtils
import java.util.Calendar
import javax.inject.Inject

abstract class TimePickerDialogViewModel {
    @Inject
    lateinit var dataTimeLocalizer: DateTimeLocalizer

    /**
     * Handed to CustomTimePicker.setup as the picker's starting position.
     */
    var position = 0
    /**
     * Defaults to the current time until a subclass init overwrites it.
     */
    var minTime: Calendar = Calendar.getInstance()
    var maxTime: Calendar = Calendar.getInstance()

    init {
        // The base init runs before subclass initializers, so dataTimeLocalizer is already
        // injected when subclasses use it.
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    open var dialog: CustomTimePickerDialog? = null

    abstract fun isAllowed(): Boolean

    abstract fun onTimeChanged(newTime: Calendar)

    abstract val selectedTime: Calendar

    /**
     * Worked example with min 10:00 and max 18:00: 10:00 passes by the equality check, 17:59
     * passes, and both 18:00 and 09:59 fail, because maxTime itself is excluded.
     */
    fun isInRange(): Boolean {
        val selectedTimeInMillis = selectedTime.timeInMillis
        val minTimeInMillis = minTime.timeInMillis
        return if (selectedTimeInMillis == minTimeInMillis) {
            true
        } else selectedTime.after(minTime) && selectedTime.before(maxTime)
    }

    /**
     * The base version only stores the reference; overrides also post the earliest-available
     * message.
     */
    open fun attachDialog(dialog: CustomTimePickerDialog?) {
        this.dialog = dialog
    }

    /**
     * For a new reservation's end time. The date stays that of the selected value, because
     * onTimeChanged copies only hour and minute into the clone.
     */
    class CreateResEndTimePickerDialogViewModel(
            min: Calendar,
            max: Calendar,
            selected: Calendar,
            startPos: Int) : TimePickerDialogViewModel() {
        override val selectedTime: Calendar = selected.clone() as Calendar

        /**
         * False hides the validation line in the dialog.
         */
        override fun isAllowed(): Boolean {
            return false
        }

        init {
            minTime = min
            maxTime = max
            position = startPos
        }

        override fun onTimeChanged(newTime: Calendar) {
            selectedTime.set(Calendar.HOUR_OF_DAY, newTime[Calendar.HOUR_OF_DAY])
            selectedTime.set(Calendar.MINUTE, newTime[Calendar.MINUTE])
        }
    }

    class CreateResStartTimePickerDialogViewModel(
            min: Calendar,
            max: Calendar,
            selected: Calendar,
            startPos: Int) : TimePickerDialogViewModel() {
        /**
         * Kept by reference and used only to check whether the original selection falls on today.
         */
        private val originalTime: Calendar = selected
        private val currentTime: Calendar
        private var message: String? = null
        override fun isAllowed(): Boolean {
            // The validation line is shown only when the selection is on today's date at the
            // moment setViewModel asks.
            return DateTimeUtils.isSameDay(Calendar.getInstance(), selectedTime)
        }

        override val selectedTime: Calendar
            get() = currentTime

        override fun attachDialog(dialog: CustomTimePickerDialog?) {
            this.dialog = dialog
            // The message is built only when the original date is today. Otherwise it stays null,
            // and later calls in onTimeChanged set empty text.
            if (dialog != null && DateTimeUtils.isSameDay(originalTime, Calendar.getInstance())) {
                // The string resource is filled in with minTime formatted by the localizer's time
                // pattern.
                message = dialog.context.getString(R.string.t_plain_earliest_available_colin_r1)
                        .format(dataTimeLocalizer.formatCalendar(DateTimeLocalizerConstants.timePattern, minTime))
                dialog.showValidationMessage(message)
            }
        }

        override fun onTimeChanged(newTime: Calendar) {
            // Unlike the other view models, this copies time zone, year, month and day as well, so
            // the picked date can move.
            currentTime.timeZone = newTime.timeZone
            currentTime[Calendar.YEAR] = newTime[Calendar.YEAR]
            currentTime[Calendar.MONTH] = newTime[Calendar.MONTH]
            currentTime[Calendar.DAY_OF_MONTH] = newTime[Calendar.DAY_OF_MONTH]
            currentTime[Calendar.HOUR_OF_DAY] = newTime[Calendar.HOUR_OF_DAY]
            currentTime[Calendar.MINUTE] = newTime[Calendar.MINUTE]
            // The whole timestamp, date included, is compared with minTime. Being too early
            // switches to the error style with the same message, and anything else uses the
            // informational style.
            if (selectedTime.before(minTime)) {
                dialog?.showErrorMessage(message)
            } else {
                dialog?.showValidationMessage(message)
            }
        }

        init {
            minTime = min
            maxTime = max
            // Assigned here because the property has no initializer; it is a clone, so picker
            // edits never touch originalTime.
            currentTime = originalTime.clone() as Calendar
            position = startPos
        }
    }

    /**
     * Also takes the dialog in its constructor so it can attach itself if a change arrives before
     * setViewModel has run.
     */
    class ExtendResEndTimePickerDialogViewModel(
            min: Calendar,
            max: Calendar,
            selected: Calendar,
            startPos: Int,
            private val customTimePickerDialogParam: CustomTimePickerDialog) : TimePickerDialogViewModel() {
        /**
         * A var, because onTimeChanged replaces the object and does not only edit it.
         */
        override var selectedTime: Calendar = selected.clone() as Calendar
        private var message: String? = null
        override fun isAllowed(): Boolean {
            return true
        }

        override fun attachDialog(dialog: CustomTimePickerDialog?) {
            super.attachDialog(dialog)
            if (null != dialog) {
                message = dialog.context.getString(R.string.t_plain_earliest_available_colin_r1)
                        .format(dataTimeLocalizer.formatCalendar(DateTimeLocalizerConstants.timePattern, minTime))
                dialog.showValidationMessage(message)
            }
        }

        override fun onTimeChanged(newTime: Calendar) {
            // Attach lazily when the picker reports a change before the dialog was attached
            if (dialog == null) {
                attachDialog(customTimePickerDialogParam)
            }
            // The full newTime, date included, is compared with minTime before any field is
            // copied.
            if (newTime.before(minTime)) {
                dialog?.showErrorMessage(message)
            } else {
                dialog?.showValidationMessage(message)
            }
            selectedTime[Calendar.HOUR_OF_DAY] = newTime[Calendar.HOUR_OF_DAY]
            selectedTime[Calendar.MINUTE] = newTime[Calendar.MINUTE]
            // From here on selectedTime is the picker's own Calendar object, so its date and every
            // other field come from the picker.
            selectedTime = newTime
        }

        init {
            minTime = min
            maxTime = max
            position = startPos
        }
    }

    /**
     * For changing a reservation's end time. The validation line is hidden, and only hour and
     * minute of the clone change.
     */
    class ModifyResEndTimePickerDialogViewModel(
            min: Calendar,
            max: Calendar,
            selected: Calendar,
            startPos: Int) : TimePickerDialogViewModel() {
        override val selectedTime: Calendar = selected.clone() as Calendar

        override fun isAllowed(): Boolean {
            return false
        }

        init {
            minTime = min
            maxTime = max
            position = startPos
        }

        override fun onTimeChanged(newTime: Calendar) {
            // Out-of-range picks are logged but still selected, so isInRange rejects them on OK.
            if (newTime.before(minTime)) {
                AppLogger.e(IllegalStateException("Start is Too Soon"), "Start is Too Soon")
            } else if (newTime.after(maxTime)) {
                AppLogger.e(IllegalStateException("Start is Too Late"), "Start is Too Late")
            }
            selectedTime[Calendar.HOUR_OF_DAY] = newTime[Calendar.HOUR_OF_DAY]
            selectedTime[Calendar.MINUTE] = newTime[Calendar.MINUTE]
        }
    }

    /**
     * Same behaviour as the create-end case: validation line hidden, with hour and minute copied
     * onto the fixed date.
     */
    class ModifyResStartTimePickerDialogViewModel(
            min: Calendar,
            max: Calendar,
            selected: Calendar,
            startPos: Int) : TimePickerDialogViewModel() {
        override val selectedTime: Calendar = selected.clone() as Calendar

        override fun isAllowed(): Boolean {
            return false
        }

        init {
            minTime = min
            maxTime = max
            position = startPos
        }

        override fun onTimeChanged(newTime: Calendar) {
            selectedTime[Calendar.HOUR_OF_DAY] = newTime[Calendar.HOUR_OF_DAY]
            selectedTime[Calendar.MINUTE] = newTime[Calendar.MINUTE]
        }
    }

    /**
     * Shows the validation line but never fills it, because attachDialog is not overridden here;
     * only hour and minute change.
     */
    class ReturnResEndTimePickerDialogViewModel(
            min: Calendar,
            max: Calendar,
            selected: Calendar,
            startPos: Int) : TimePickerDialogViewModel() {
        override val selectedTime: Calendar = selected.clone() as Calendar

        override fun isAllowed(): Boolean {
            return true
        }

        init {
            minTime = min
            maxTime = max
            position = startPos
        }

        override fun onTimeChanged(newTime: Calendar) {
            selectedTime[Calendar.HOUR_OF_DAY] = newTime[Calendar.HOUR_OF_DAY]
            selectedTime[Calendar.MINUTE] = newTime[Calendar.MINUTE]
        }
    }
}
