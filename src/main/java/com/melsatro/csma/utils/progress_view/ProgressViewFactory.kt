/*
 * Builds progress indicators for an activity. Dialog-based ones are wrapped in a private
 * ProgressViewImpl that forwards show, dismiss and isShowing to the dialog and logs each show and
 * dismiss. createProgressSpinner returns the content-view overlay instead.
 * createFlashingCarsProgressView and createProgressDialog make the dialog non-cancelable, so back
 * presses and outside taps do not close it; createProgressView keeps the dialog's default.
 */
package com.melsatro.csma.utils.progress_view

import android.app.Activity
import android.app.Dialog
import unnamed.AppLogger
object ProgressViewFactory {

    /**
     * Always returns the fixed text, so the logs read caller=unknown.
     */
    private fun getCaller(): String {
        return "unknown"
    }

    fun createProgressView(activity: Activity): ProgressView {
        return ProgressViewImpl(
            ProgressDialogSpinner(
                activity
            )
        )
    }

    fun createFlashingCarsProgressView(activity: Activity, title: String?, message: String?): ProgressView {
        val dialog = FlashingCarsProgressView(activity, title, message)
        dialog.setCancelable(false)

        return ProgressViewImpl(dialog)
    }

    fun createProgressDialog(activity: Activity): ProgressView {
        val progessDialogSpinner = ProgressDialogSpinner(
            activity
        )
        progessDialogSpinner.setCancelable(false)

        return ProgressViewImpl(progessDialogSpinner)
    }

    fun createProgressSpinner(activity: Activity): ProgressSpinner {
        return ProgressSpinnerImpl(activity)
    }

    /**
     * Holds no state of its own; isShowing reflects the dialog directly. The dialog calls it
     * forwards must happen on the UI thread.
     */
    private class ProgressViewImpl(private val loadingDialog: Dialog) : ProgressView {

        override fun isShowing(): Boolean {
            return loadingDialog.isShowing
        }

        override fun show() {
            AppLogger.d("ProgressDialogWrapper show caller=${ProgressViewFactory.getCaller()}")
            loadingDialog.show()
        }

        override fun dismiss() {
            AppLogger.d("ProgressDialogWrapper dismiss caller=${ProgressViewFactory.getCaller()}")
            loadingDialog.dismiss()
        }
    }
}
