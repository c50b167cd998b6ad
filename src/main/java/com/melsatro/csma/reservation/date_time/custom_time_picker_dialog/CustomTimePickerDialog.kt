/*
 * Wraps a CustomTimePicker in an AlertDialog whose behaviour comes from a
 * TimePickerDialogViewModel. setViewModel drives everything: it attaches the view model, shows or
 * hides the validation line, sets up the picker and shows the dialog, so setListener must be
 * called before it. Each time change on the picker goes to the view model's onTimeChanged, and the
 * view model calls back into showValidationMessage or showErrorMessage to restyle the validation
 * line. On OK the view model's isInRange decides whether the listener gets the time and the dialog
 * closes, or a toast appears and the dialog stays open.
 */
package com.melsatro.csma.reservation.date_time.custom_time_picker_dialog

import android.content.Context
import android.content.DialogInterface
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.utils.UserNotifications
import unnamed.AppLogger
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class CustomTimePickerDialog(val context: Context, private val title: String) {


    /**
     * The listener receives the view model's selectedTime object as it stands when OK is pressed.
     */
    interface CustomTimePickerListener {
        fun onTimeSelected(selectedTime: Calendar)
    }

    @Inject
    lateinit var carShareApplication: CarShareApplication

    private val timePicker: CustomTimePicker
    private val timeMode: CustomTimePicker.TimeMode
    private val view: View
    private val builder: AlertDialog.Builder
    private val validationText: TextView
    private var listener: CustomTimePickerListener? = null
    private val okText: String
    private val cancelText: String
    private var viewModel: TimePickerDialogViewModel? = null

    init {
        CarShareApplication.carShareApplication.appComponent.inject(this)
        // The 12- or 24-hour picker mode follows the device setting, read through the injected
        // application.
        timeMode = if (DateFormat.is24HourFormat(carShareApplication))
            CustomTimePicker.TimeMode.TWENTYFOUR else CustomTimePicker.TimeMode.TWELVE
        val inflator = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent; the dialog attaches it through setView in show().
        view = inflator.inflate(R.layout.dialog_timepicker, null)
        timePicker = view.findViewById(R.id.time_picker)
        validationText = view.findViewById(R.id.validation_text)
        builder = AlertDialog.Builder(context)
        // Button labels are upper-cased with Locale.ROOT, so the casing does not depend on the
        // device locale.
        okText = context.getString(R.string.t_plain_ok).uppercase(Locale.ROOT)
        cancelText = context.resources.getString(R.string.t_plain_cancel).uppercase(Locale.ROOT)
    }

    fun show() {
        builder.setView(view).setTitle(title)
                .setPositiveButton(okText, null)
                .setNegativeButton(cancelText, null)

        val dialog = builder.create()
        // AlertDialog only returns its buttons after show(), so the positive-button override must
        // come after this call.
        dialog.show()
        // Replaces the default handler so the dialog stays open when the time is out of range
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            onOkClicked(dialog, it)
        }
    }

    fun setListener(listener: CustomTimePickerListener) {
        this.listener = listener
    }

    /**
     * A missing view model is treated like an out-of-range time: a toast appears and the dialog
     * stays open.
     */
    private fun onOkClicked(dialog: AlertDialog, view: View) {
        val viewModel = viewModel
        if (viewModel != null && viewModel.isInRange()) {
            listener?.onTimeSelected(viewModel.selectedTime)
            dialog.dismiss()
        } else {
            UserNotifications.showToastFromResource(context, R.string.t_plain_sorry_this_time_is_unavailable)
        }
    }

    /**
     * Informational style: orange text and any earlier error icon removed.
     */
    fun showValidationMessage(message: String?) {
        validationText.text = message
        validationText.setTextColor(context.resources.getColor(R.color.ehi_orange))
        validationText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    /**
     * Error style: the same text slot in a different colour, with an error icon at the start.
     */
    fun showErrorMessage(message: String?) {
        validationText.text = message
        validationText.setTextColor(context.resources.getColor(R.color.ferris_bueller_ferrari))
        val drawable = context.resources.getDrawable(R.drawable.ic_indicator_input_error_20dp)
        if (drawable != null) {
            // Bounds are set to the icon's intrinsic size before it is attached to the text.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            validationText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        } else {
            val exception = java.lang.Exception("Indicator Input Error Cannot Be Found")
            AppLogger.e(exception, "CustomTimePickerDialog")
        }
    }

    /**
     * Does nothing until a view model is set. The picker starts at the view model's position and
     * selected time, and every pick is forwarded to that same view model's onTimeChanged.
     */
    fun setupTimePicker() {
        viewModel?.run {
            val startPosition = position
            val firstSelectedTime = selectedTime
            timePicker.setup(firstSelectedTime, startPosition, timeMode)
            timePicker.timeSelectListener = object : CustomTimePicker.TimeSelectListener {
                override fun onTimeSelected(newTime: Calendar) {
                    this@run.onTimeChanged(newTime)
                }
            }
        }
    }

    fun setViewModel(viewModel: TimePickerDialogViewModel) {
        this.viewModel = viewModel
        // Attaching first lets view models write their earliest-time message into validationText
        // before the dialog is shown.
        viewModel.attachDialog(this)
        // isAllowed is checked once here, so later changes to the selection do not change the
        // line's visibility.
        validationText.visibility = if (viewModel.isAllowed()) View.VISIBLE else View.GONE
        setupTimePicker()
        show()
    }
}
