/*
 * Shows an alert dialog whose title and message come from the argument bundle that newInstance
 * fills in. It has a call button and a dismiss button. The call button logs through ehAnalytics
 * and, when a dialer is available, dials the contact number from programManager's brand details
 * before dismissing. Dependencies are injected in onAttach, which runs before onCreateDialog, so
 * the lateinit fields are set by the time the dialog is built and its buttons are tapped.
 */
package com.melsatro.csma.profile.jailed_user

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.utils.AppUtils
import com.melsatro.csma.utils.activity_contracts.DialPhoneNumberHelper
import unnamed.AppLogger
import java.util.Locale
import javax.inject.Inject

class JailedDialog : DialogFragment() {
    @Inject
    lateinit var ehAnalytics: EHAnalytics
    @Inject
    lateinit var programManager: ProgramManager

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val additional: String
        var titleText = ""
        if (arguments != null) {
            // A missing key falls back to "", so a bundle lacking either key still builds a
            // dialog.
            additional = arguments!!.getString("ARGS_MESSAGE", "")
            titleText = arguments!!.getString("ARGS_TITLE", "")
        } else {
            additional = ""
            // Without arguments the dialog still shows with an empty message; the problem is only
            // logged.
            AppLogger.e(
                    IllegalArgumentException("A message wasn't passed in!"),
                    "ExpiredLicense:NoMessage")
        }

        var cancelText = ""
        if (activity != null) {
            // When the fragment has no activity, the dismiss button label stays empty.
            cancelText = activity!!.getString(R.string.t_plain_dismiss)?.uppercase(Locale.ROOT)
                    ?: ""
        }
        val builder = AlertDialog.Builder(requireContext())
                .setMessage(additional)
                .setPositiveButton(getString(R.string.t_plain_call).uppercase(Locale.ROOT)) { _, _ ->
                    val context = activity
                    ehAnalytics.logSync()
                    // If nothing can handle ACTION_DIAL, no call is placed, but the dialog is
                    // still dismissed below.
                    if (context != null
                            && AppUtils.canResolveAction(context, Intent.ACTION_DIAL)) {
                        val brandDetails = programManager.brandDetails
                        // brandDetails may be null, and then a null number is passed on to the
                        // helper.
                        DialPhoneNumberHelper.dial(context, brandDetails?.contactPhoneNumber, ehAnalytics)
                    }
                    dismiss()
                }
                .setNegativeButton(cancelText) { _, _ ->
                    dismiss()
                }

        // An empty or missing title leaves the dialog with no title line.
        if (!TextUtils.isEmpty(titleText)) {
            builder.setTitle(titleText)
        }

        return builder.create()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    companion object Companion {
        /**
         * The keys match those read in onCreateDialog. Putting the values in arguments lets them
         * survive the fragment being recreated.
         */
        fun newInstance(title: String, message: String): JailedDialog {
            val fragment = JailedDialog()
            val args = Bundle()
            args.putString("ARGS_MESSAGE", message)
            args.putString("ARGS_TITLE", title)
            fragment.arguments = args
            return fragment
        }
    }
}
