/*
 * Opens the dialer prefilled with a number through an ACTION_DIAL tel: intent, after logging that
 * number through analytics.
 */
package com.melsatro.csma.utils.activity_contracts

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.melsatro.csma.analytics.EHAnalytics

object DialPhoneNumberHelper {
    fun dial(context: Context, phoneNumber: String?, ehAnalytics: EHAnalytics) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:${phoneNumber}")
        ehAnalytics.logError(phoneNumber ?: "")
        context.startActivity(intent)
    }
}
