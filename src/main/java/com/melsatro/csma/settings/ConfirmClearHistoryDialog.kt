/*
 * Shows an untitled, non-cancelable confirmation dialog for clearing stored analytics history and
 * reports the user's choice through two optional listeners. The owner sets the listeners before
 * showing it. onCreateDialog inflates the layout, fills in the header and wires both buttons. Each
 * button dismisses the dialog and then calls its listener, passing its own view id as the which
 * argument.
 */
package com.melsatro.csma.settings

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.melsatro.csma.R

class ConfirmClearHistoryDialog : DialogFragment() {

    private var confirmListener: DialogInterface.OnClickListener? = null
    private var cancelListener: DialogInterface.OnClickListener? = null

    fun setConfirmListener(listener: DialogInterface.OnClickListener?) {
        confirmListener = listener
    }

    fun setCancelListener(listener: DialogInterface.OnClickListener?) {
        cancelListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The no-title feature must be requested before setContentView below, so this step has to
        // come first.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)

        val inflater = LayoutInflater.from(context)
        val rootView = inflater.inflate(R.layout.dialog_clear_history_confirm, null)
        dialog.setContentView(rootView)

        (rootView.findViewById<View>(R.id.header) as? TextView)?.apply {
            val template = getString(R.string.s_plain_are_you_sure_clear_analytics)
            // The template's placeholder is filled with the app's display name string.
            text = String.format(template, getString(R.string.CFBundleDisplayName))
        }
        (rootView.findViewById<View>(R.id.dismiss) as? Button)?.apply {
            setOnClickListener {
                onCancelClicked(dialog, this)
            }
        }
        (rootView.findViewById<View>(R.id.action) as? Button)?.apply {
            setOnClickListener {
                onConfirmClicked(dialog, this)
            }
        }
        return dialog
    }

    private fun onConfirmClicked(dialog: Dialog, view: View) {
        // Dismissal comes before the callback, so the listener runs while the dialog is already
        // closing. A null listener only closes it.
        dismiss()
        confirmListener?.onClick(dialog, R.id.action)
    }

    private fun onCancelClicked(dialog: Dialog, view: View) {
        dismiss()
        cancelListener?.onClick(dialog, R.id.dismiss)
    }
}
