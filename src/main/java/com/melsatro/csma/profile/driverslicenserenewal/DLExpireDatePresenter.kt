/*
 * Holds the current date in expirationDate and replaces it on every pick, so a second tap opens
 * the picker at the last picked day. The constructor wires the click listener, so no other call is
 * needed. A null view leaves the presenter inert, and a null activity makes taps do nothing.
 */
package com.melsatro.csma.profile.driverslicenserenewal

import android.app.Activity
import android.app.DatePickerDialog
import android.view.View
import com.melsatro.csma.utils.CustomDatePickerDialog
import java.util.Calendar

/**
 * Lets the member pick the licence expiration date: a tap on the date view opens a date picker
 * starting at the current expiration date (today when there is none), and the picked day is
 * handed to the listener.
 */
class DLExpireDatePresenter(
    private val activity: Activity?,
    dateView: View?,
    private var expirationDate: Calendar?,
    private val listener: OnDateChangeListener
) {
    /**
     * Called with the picked expiration date.
     */
    interface OnDateChangeListener {
        fun onDateChanged(calendar: Calendar?)
    }

    init {
        dateView?.setOnClickListener { openDatePicker() }
    }

    private fun openDatePicker() {
        // Without an activity there is nothing to show the picker in.
        val activity = activity ?: return
        // Calendar months count from 0. The same value goes into the picker and comes back as
        // month in the date-set listener.
        val initialDate = expirationDate ?: Calendar.getInstance()
        CustomDatePickerDialog(
            activity,
            createDateSetListener(),
            initialDate[Calendar.YEAR],
            initialDate[Calendar.MONTH],
            initialDate[Calendar.DAY_OF_MONTH]
        ).show()
    }

    private fun createDateSetListener() = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        // The picked day keeps the time zone of the date it replaces, so the day stamp stays the
        // same day.
        val picked = (expirationDate?.clone() as? Calendar ?: Calendar.getInstance()).apply {
            // clear() wipes every field of the clone, including the time of day, so the result is
            // midnight at the start of the picked day.
            clear()
            set(year, month, dayOfMonth)
        }
        // The picked date is stored, so the next picker opens at this day.
        expirationDate = picked
        listener.onDateChanged(picked)
    }
}
