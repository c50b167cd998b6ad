/*
 * Launches an email composer with optional recipients, subject, body and attachment, and shows an
 * explanatory dialog when no app can handle the request. Only non-empty or non-null arguments
 * become intent extras.
 */
package com.melsatro.csma.aaa_needs_organized.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.melsatro.csma.R
import com.melsatro.csma.utils.AppUtils
import unnamed.AppLogger
import java.util.Locale

fun sendEmail(context: Context, toAddresses: List<String> = emptyList(), subject: String? = null, text: String? = null, uri: Uri? = null) {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        type = "message/rfc822"
        // ACTION_SENDTO with mailto: data limits resolution to email apps, and the recipients
        // travel in EXTRA_EMAIL rather than in the URI.
        data = Uri.parse("mailto:")
        if (toAddresses.isNotEmpty()) {
            putExtra(Intent.EXTRA_EMAIL, toAddresses.toTypedArray())
        } else {
            AppLogger.d("Email intent has no \"send to\" addresses. Are you sure this is what was intended?")
        }
        subject?.let {
            putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        text?.let {
            putExtra(Intent.EXTRA_TEXT, text)
        }
        uri?.let {
            putExtra(Intent.EXTRA_STREAM, uri)
        }
    }

    // When no handler resolves, a cancelable dialog asks the user to set up email; its OK button
    // has no listener, so tapping it only dismisses the dialog.
    if (AppUtils.canResolveIntent(context, intent)) {
        context.startActivity(intent)
    } else {
        AlertDialog.Builder(context)
            .setCancelable(true)
            .setTitle(R.string.t_plain_email_required)
            .setMessage(R.string.s_plain_setup_default_email_on_phone_settings)
            .setPositiveButton(context.getString(R.string.t_plain_ok).uppercase(Locale.ROOT), null)
            .show()
    }
}
