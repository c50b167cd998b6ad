/*
 * Shows user-facing messages as alert dialogs, as toasts through ToastManager, or as a
 * JailedDialog. Methods that take a nullable Context or Activity log an IllegalStateException and
 * show nothing when it is null. Error lists are turned into one message by buildErrorMessage,
 * which falls back to fixed resource strings for missing or overlong input.
 */
package com.melsatro.csma.aaa_needs_organized.utils

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.ErrorModel
import com.melsatro.csma.aaa_needs_organized.utils.toast.ToastManager
import com.melsatro.csma.profile.jailed_user.JailedDialog
import unnamed.AppLogger
object UserNotifications {
    /**
     * Dialogs here cannot be dismissed with back or an outside touch. The positive button has no
     * listener, so tapping it only dismisses the dialog.
     */
    fun showAlert(context: Context, title: String?, message: String?, primaryAction: String) {
        AlertDialog.Builder(context)
                .setMessage(message)
                .setTitle(title)
                .setPositiveButton(primaryAction, null)
                .setCancelable(false)
                .show()
    }

    fun showErrorsAlert(context: Context, title: String, errorModels: List<ErrorModel>?, primaryAction: String) {
        AlertDialog.Builder(context)
                .setMessage(buildErrorMessage(context, errorModels))
                .setTitle(title)
                .setPositiveButton(primaryAction, null)
                .setCancelable(false)
                .show()
    }

    /**
     * Same as showErrorsAlert, but without a title.
     */
    fun showErrors(context: Context, errorModels: List<ErrorModel>?, primaryAction: String) {
        AlertDialog.Builder(context)
                .setMessage(buildErrorMessage(context, errorModels))
                .setPositiveButton(primaryAction, null)
                .setCancelable(false)
                .show()
    }

    fun showToastFromResource(context: Context?, resourceId: Int) {
        if (context == null) {
            AppLogger.e(IllegalStateException(), "Trying to use NULL activity for notifications.")
            return
        }
        showToast(context, context.getString(resourceId))
    }

    fun showToast(context: Context?, message: String?) {
        if (context == null) {
            AppLogger.e(IllegalStateException(), "Trying to use NULL activity for notifications.")
            return
        }
        // Context toasts use ToastManager's showError style, while showActivityToast uses
        // showToast and showActivityToastMessage uses showUpdate.
        ToastManager.create(context).showError(message, Toast.LENGTH_LONG)
    }

    fun showToastErrors(context: Context?, errorModels: List<ErrorModel>?) {
        if (context == null) {
            AppLogger.e(IllegalStateException(), "Trying to use NULL activity for notifications.")
            return
        }
        showToast(context, buildErrorMessage(context, errorModels))
    }

    fun showActivityToast(activity: Activity?, message: String?) {
        if (activity == null) {
            AppLogger.e(IllegalStateException(), "Trying to use NULL activity for notifications.")
            return
        }
        ToastManager.create(activity)?.showToast(message, Toast.LENGTH_LONG)
    }

    fun showNotification(activity: Activity?, notification: Notification) {
        if (activity == null) {
            AppLogger.e(IllegalStateException(), "Trying to use NULL activity for notifications.")
            return
        }
        // JAILED needs the activity to be an AppCompatActivity, or the cast throws. A null title
        // or message becomes an empty string.
        if (notification.type == Notification.Type.JAILED) {
            JailedDialog
                    .newInstance(notification.title ?: "", notification.message ?: "")
                    .show((activity as AppCompatActivity).supportFragmentManager, Notification::class.java.simpleName)
        } else if (Notification.Type.ALERT == notification.type) {
            // ALERT shows a dialog whose button is the uppercased OK string; any other type falls
            // through to an error-style toast of the message alone.
            val action = activity.getString(R.string.t_plain_ok).uppercase()
            showAlert(activity, notification.title ?: "", notification.message ?: "", action)
        } else {
            showToast(activity, notification.message)
        }
    }

    fun showActivityToastFromResource(activity: Activity?, resourceId: Int) {
        if (activity == null) {
            AppLogger.e(IllegalStateException(), "Trying to use NULL activity for notifications.")
            return
        }
        showActivityToastMessage(activity, activity.getString(resourceId))
    }

    fun showActivityToastMessage(activity: Activity?, message: String?) {
        if (activity == null) {
            AppLogger.e(IllegalStateException(), "Trying to use NULL activity for notifications.")
            return
        }
        ToastManager.create(activity)?.showUpdate(message, Toast.LENGTH_LONG)
    }

    /**
     * Puts each errorMessage on its own line, so errors A and B give A and B joined by a newline.
     * A null or empty list yields the servers-down string.
     */
    private fun buildErrorMessage(context: Context, errorModels: List<ErrorModel>?): String {
        if (errorModels != null && errorModels.isNotEmpty()) {
            val message = StringBuilder()
            for (errorModel in errorModels) {
                if (message.isNotEmpty()) {
                    message.append("\n")
                }
                message.append(errorModel.errorMessage)
            }
            // Overly long combined messages are replaced by a generic one
            return if (message.toString().length > 400)
                context.getString(R.string.t_plain_something_went_wrong_please_try_again)
            else message.toString()
        }
        return context.resources.getString(R.string.s_plain_servers_down_try_again)
    }
}
