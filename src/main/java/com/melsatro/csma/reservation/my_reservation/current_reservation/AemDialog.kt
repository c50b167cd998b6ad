/*
 * Three helpers look up a dialog's content by its AEM code through AccountManager and show it as
 * an AlertDialog. Each does nothing when no entry is found or when the message is null or blank.
 * They differ only in the title fallback, and in whether a second button opens the URL resolved
 * for branch info with an ACTION_VIEW intent.
 */
package com.melsatro.csma.reservation.my_reservation.current_reservation

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.utils.urlstoreutil.UrlStoreUtil

fun showAemDialogWithTitleRes(aemCode: String,
                              titleRes: Int,
                              context: Context,
                              accountManager: AccountManager) {
    accountManager.getAemDialog(aemCode)?.also { dialog ->
        if (dialog.message.isNullOrBlank()) { return }
        AlertDialog.Builder(context)
            .setTitle(dialog.title ?: context.getString(titleRes))
            .setMessage(dialog.message)
            .setPositiveButton(dialog.cta) { di, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    di.dismiss()
                }
            }
            .show()
    }
}

fun showAemDialog(aemCode: String,
                  context: Context,
                  accountManager: AccountManager) {
    accountManager.getAemDialog(aemCode)?.also { dialog ->
        if (dialog.message.isNullOrBlank()) { return }
        AlertDialog.Builder(context)
            .setTitle(dialog.title ?: "")
            .setMessage(dialog.message)
            .setPositiveButton(dialog.cta) { di, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    di.dismiss()
                }
            }
            .show()
    }
}

fun showAemDialogWithBranchInfo(aemCode: String,
                                titleRes: Int,
                                context: Context,
                                accountManager: AccountManager,
                                negativeRes: Int,
                                urlStoreUtil: UrlStoreUtil,
                                activity: Activity) {
    accountManager.getAemDialog(aemCode)?.also { dialog ->
        if (dialog.message.isNullOrBlank()) { return }
        // One listener serves both buttons: the positive button only dismisses, while the negative
        // one resolves the "branchInfoUrl" entry with no parameters and starts an ACTION_VIEW
        // intent for it on the given activity.
        val listener = DialogInterface.OnClickListener { di, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> di.dismiss()
                DialogInterface.BUTTON_NEGATIVE -> {
                    val url = urlStoreUtil.resolveUrl("branchInfoUrl", emptyMap())
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    activity.startActivity(intent)
                }
            }
        }
        AlertDialog.Builder(context)
            .setTitle(dialog.title ?: context.getString(titleRes))
            .setMessage(dialog.message)
            .setPositiveButton(dialog.cta, listener)
            .setNegativeButton(context.getString(negativeRes), listener)
            .show()
    }
}
