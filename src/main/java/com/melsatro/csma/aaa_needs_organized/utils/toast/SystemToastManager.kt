/*
 * Shows error, plain and update messages through Android Toast, using the context held by the
 * ToastManager base class. Error and update messages inflate custom layouts and write the message
 * into the snackbar_message view, while plain messages use the stock toast. Both custom toasts use
 * LENGTH_LONG whatever duration is passed in.
 */
package com.melsatro.csma.aaa_needs_organized.utils.toast

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.melsatro.csma.R

class SystemToastManager(context: Context?) : ToastManager() {

    /**
     * Stored in the base class property, so any later call may find it null and must check.
     */
    init {
        this.context = context
    }

    override fun showError(message: String?, duration: Int) {
        val context = this.context

        // Error toasts appear only for an AppCompatActivity context; any other context, or null,
        // shows nothing.
        if (context != null && context is AppCompatActivity) {
            val ab = context.supportActionBar
            ab?.height

            context.resources.getDimension(R.dimen.snackbar_vertical_margin)

            val inflater = LayoutInflater.from(context)
            // Inflated without a parent because the view is handed straight to the Toast.
            val container = inflater.inflate(R.layout.crouton_toast_error, null)
            container.findViewById<TextView>(R.id.snackbar_message)?.text = message

            with(Toast(context)) {
                view = container
                setDuration(Toast.LENGTH_LONG)
                show()
            }
        }
    }

    override fun showToast(message: String?, duration: Int) {
        // Unlike the custom toasts, this one honours the duration passed in.
        Toast.makeText(this.context, message, duration).show()
    }

    override fun showUpdate(message: String?, duration: Int) {
        val context = this.context ?: return

        // Nothing is shown when the context has been collected, since a toast needs one.
        val offset = context?.resources?.getDimension(R.dimen.snackbar_vertical_margin)
        val container = LayoutInflater.from(context)?.inflate(R.layout.crouton_toast_update, null)
        container?.findViewById<TextView?>(R.id.snackbar_message)?.text = message
        with(Toast(context)) {
            if (offset != null) {
                // Spans the full width at the bottom, raised by the margin dimension, which
                // getDimension gives in pixels as a float and toInt truncates.
                setGravity(Gravity.FILL_HORIZONTAL or Gravity.BOTTOM, 0, offset.toInt())
            }
            view = container
            setDuration(Toast.LENGTH_LONG)
            show()
        }

    }
}
