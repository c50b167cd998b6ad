/*
 * Shows an alert with a caller-supplied title and message, a Settings button that opens the app's
 * system settings, and a Cancel button, logging each choice to analytics. newInstance stores the
 * texts in the fragment arguments, onCreateDialog reads them back, and onAttach injects analytics
 * before either button can use it.
 */
package com.melsatro.csma.app_permissions

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.utils.AppUtils
import unnamed.AppLogger
import java.util.Locale
import javax.inject.Inject

class AppSettingsDialog : DialogFragment() {

    @Inject
    lateinit var analytics: EHAnalytics

    companion object {

        fun newInstance(title: String?, message: String?): AppSettingsDialog {
            val dialog = AppSettingsDialog()
            val args = Bundle()
            args.putString("ARGS_DIALOG_TITLE", title)
            args.putString("ARGS_DIALOG_MESSAGE", message)
            dialog.arguments = args
            return dialog
        }

        /**
         * Does nothing when the fragment no longer has a context; otherwise it opens settings,
         * logs logPromptShown and dismisses.
         */
        private fun onSettingsClicked(context: AppSettingsDialog, dialog: DialogInterface, which: Int) {
            context.context?.let {
                AppUtils.openAppSettings(it)
                context.analytics.logPromptShown()
                context.dismiss()
            }
        }

        /**
         * Needs no context, so it logs the dismissal and closes even when the fragment is
         * detached.
         */
        private fun onCancelClicked(context: AppSettingsDialog, dialog: DialogInterface, which: Int) {
            context.analytics.logDismiss()
            context.dismiss()
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        var title = ""
        var message = ""

        // Missing arguments leave both texts empty and log an error, but the dialog is still
        // built.
        arguments?.let {
            title = it.getString("ARGS_DIALOG_TITLE", "") ?: ""
            message = it.getString("ARGS_DIALOG_MESSAGE", "") ?: ""
        } ?: AppLogger.e(
            IllegalStateException("title and message are invalid"), "title and message are invalid")

        val builder = AlertDialog.Builder(requireContext())

        // Upper-cases with the root locale so the label's casing does not depend on the device
        // language.
        val cancelText = requireContext().getString(R.string.t_plain_cancel).uppercase(Locale.ROOT)

        // An empty title is left out, so the dialog shows only the message.
        if (!title.isNullOrEmpty()) {
            builder.setTitle(title)
        }

        builder
            .setMessage(message)
            .setPositiveButton(R.string.t_plain_settings, DialogInterface.OnClickListener { dialog, which ->
                onSettingsClicked(this, dialog, which)
            })
            .setNegativeButton(cancelText, DialogInterface.OnClickListener { dialog, which ->
                onCancelClicked(this, dialog, which)
            })

        return builder.create()
    }

    /**
     * Injection has to happen here, before any button handler touches the lateinit analytics
     * field.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }
}
