/*
 * Shows the driver's license renewal step that asks the user to resubmit photos, built from a due
 * timestamp and a description passed in the fragment arguments. onAttach injects the managers and
 * helpers, onCreate copies brand details, the program time zone and the arguments into fields, and
 * onCreateView builds the paragraph and the contact footer from those fields, so that call order
 * must hold. Tapping the take-photo button shows a progress dialog and asks RenewalManager for
 * renewal info; success starts DLRenewalActivity with the response and failure shows an error
 * dialog. resumeTimeMillis, reset in each onResume, times the footer's phone and email taps for
 * analytics.
 */
package com.melsatro.csma.profile.driverslicenserenewal

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalFetchAndSubmitListener
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalManager
import com.melsatro.csma.services.data.msi.models.BrandDetails
import com.melsatro.csma.services.data.msi.models.DLRenewalResponse
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.utils.AppUtils
import com.melsatro.csma.utils.DialogUtils
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil
import com.melsatro.csma.utils.progress_view.ProgressView
import com.melsatro.csma.utils.progress_view.ProgressViewFactory
import java.util.TimeZone

class DLStaticStatusPendingResubmitFragment : VisualFragment() {

    companion object {
        /**
         * Stores both values under the keys that onCreate reads back; renaming a key on only one
         * side leaves onCreate with 0 or null.
         */
        fun newInstance(
            renewalTimestamp: Int,
            resubmitDescription: String?
        ): DLStaticStatusPendingResubmitFragment {
            val fragment = DLStaticStatusPendingResubmitFragment()
            val args = Bundle()
            args.putInt("renewalTimestamp", renewalTimestamp)
            args.putString("resubmitDescription", resubmitDescription)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set by the inject call in onAttach; reading any of these lateinit fields before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accountManager: AccountManager
    lateinit var ehAnalytics: EHAnalytics
    lateinit var formatUtils: FormatUtils
    lateinit var programManager: ProgramManager
    lateinit var countryContentStoreUtil: CountryContentStoreUtil
    lateinit var renewalManager: RenewalManager

    /**
     * Cached in onCreate; when it is null the error dialog gets no phone number and the footer
     * gets no phone or email links.
     */
    private var brandDetails: BrandDetails? = null
    private var timeZone: TimeZone? = null

    /**
     * Wall-clock time of the last onResume, 0 until the first one; the footer tap handlers measure
     * elapsed seconds from it.
     */
    private var resumeTimeMillis = 0L
    /**
     * Created lazily by showProgress and then reused, so repeated taps share one dialog.
     */
    private var progressView: ProgressView? = null

    private var renewalTimestamp = 0
    private var resubmitDescription: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills the lateinit fields; onCreate reads programManager and accountManager right after
        // this, so the injection cannot move later.
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        brandDetails = programManager.brandDetails
        timeZone = accountManager.programTimeZone
        (activity as? AppCompatActivity)?.supportActionBar?.title =
            getString(R.string.t_plain_resubmit_your_photos)
        // Without arguments the fields keep 0 and null; a Bundle that lacks the key also makes
        // getInt return 0.
        arguments?.let {
            renewalTimestamp = it.getInt("renewalTimestamp")
            resubmitDescription = it.getString("resubmitDescription")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(
            R.layout.fragment_dl_static_status_resubmit,
            container,
            false
        )
        val resubmitParagraph = rootView.findViewById<TextView>(R.id.tv_resubmit_paragraph)
        val takeNewPhotoBtn = rootView.findViewById<View>(R.id.btn_take_new_photo)

        takeNewPhotoBtn.setOnClickListener {
            onTakeNewPhotoClicked()
        }

        // formatUtils.daysUntil turns renewalTimestamp and the program time zone (null if
        // AccountManager has none) into a day count; the branch below only checks whether it is
        // above zero.
        val daysTillDueCount = formatUtils.daysUntil(renewalTimestamp, timeZone)
        resubmitParagraph.setText(
            getString(R.string.s_plain_r1_need_new_photos, resubmitDescription)
        )
        // Any count of 0 or less takes the due-today text; a count of 3 instead fills "3" into the
        // r1 placeholder of the due-in-days string.
        if (daysTillDueCount > 0) {
            val rawDaysText = getString(
                R.string.s_plain_your_drivers_license_validation_is_due_in_r1_days,
                daysTillDueCount.toString()
            )
            // Appended after the description set above, so setText has to run first or it would
            // replace this text.
            resubmitParagraph.append(createBoldSpannable(rawDaysText))
        } else {
            val rawDays = getString(
                R.string.s_plain_your_drivers_license_validation_is_due_today
            )
            resubmitParagraph.append(createBoldSpannable(rawDays))
        }

        populateContactFooter(rootView)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Reset on every resume so tap timing restarts each time the screen comes back.
        resumeTimeMillis = System.currentTimeMillis()
    }

    private fun onTakeNewPhotoClicked() {
        // Logged before the fetch starts, whether or not the fetch later succeeds.
        ehAnalytics.logVehicleOpen()
        fetchAndSubmitRenewal()
    }

    private fun fetchAndSubmitRenewal() {
        // Shown before the request; each callback dismisses it first.
        showProgress()
        renewalManager.fetchRenewalInfo(object : RenewalFetchAndSubmitListener() {
            override fun onSuccess(response: DLRenewalResponse?) {
                // Dismissed before the early return so the dialog is closed even when navigation
                // is skipped.
                dismissProgressView()
                val currentActivity = activity
                // activity is null once the fragment is detached; either that or the listener's
                // isCancelled flag skips navigation.
                if (isCancelled || currentActivity == null) return
                startActivity(DLRenewalActivity.createIntent(currentActivity, response))
            }

            override fun onFailure(error: EcsNetworkError) {
                dismissProgressView()
                val currentActivity = activity
                if (isCancelled || currentActivity == null) return
                // The brand phone may be null here; the two fixed strings identify this screen and
                // callback alongside the error.
                DialogUtils.showEcsErrorDialog(
                    error,
                    currentActivity,
                    brandDetails?.contactPhoneNumber,
                    countryContentStoreUtil,
                    "goToDLRenewal() failure callback",
                    "Resubmit Your Photos",
                    ehAnalytics
                )
            }
        })
    }

    private fun dismissProgressView() {
        progressView?.dismiss()
    }

    private fun populateContactFooter(rootView: View) {
        // A var because it is replaced by the formatted number when a country id is known.
        var supportPhoneNumber = brandDetails?.contactPhoneNumber
        val countryId = programManager.program?.region?.country?.id
        val supportEmail = brandDetails?.joinEmail
        val currentActivity = activity

        // Formats only when both the country id and the number are known; otherwise the raw
        // number, or null, goes into the text.
        if (countryId != null && supportPhoneNumber != null) {
            supportPhoneNumber = formatUtils.formatPhoneNumber(
                supportPhoneNumber,
                countryId
            )
        }
        rootView.findViewById<View>(R.id.renewal_static_status_footer)
            .visibility = View.VISIBLE
        val questionContactViewTV =
            rootView.findViewById<TextView>(R.id.tv_question_contact_number)

        // Without LinkMovementMethod the clickable spans applied below would not respond to taps.
        questionContactViewTV.movementMethod = LinkMovementMethod.getInstance()
        // r1 and r2 receive the phone and email, and applySpan later searches for those same
        // strings, so the span targets must be exactly the values inserted here.
        val contactText = SpannableString(
            currentActivity?.getString(
                R.string.t_plain_questions_question_call_r1_or_email_r2,
                supportPhoneNumber,
                supportEmail
            )
        )
        // Captures the formatted number, which is what the analytics call receives.
        val phoneClickCallback = Runnable { onPhoneNumberClicked(supportPhoneNumber) }
        if (supportPhoneNumber != null && currentActivity != null) {
            val span = formatUtils.createPhoneNumberSpan(currentActivity, supportPhoneNumber, phoneClickCallback)
            formatUtils.applySpan(contactText, supportPhoneNumber, span, false)
        }

        val emailClickCallback = Runnable { onEmailClicked() }
        if (supportEmail != null && currentActivity != null) {
            val emailSpan = formatUtils.createEmailSpan(currentActivity, supportEmail, emailClickCallback)
            formatUtils.applySpan(contactText, supportEmail, emailSpan, false)
        }

        // Assigned once, after both spans are applied, so the TextView gets the finished text.
        questionContactViewTV.text = contactText


    }

    private fun onPhoneNumberClicked(supportPhoneNumber: String?) {
        // Elapsed seconds are counted from resumeTimeMillis, the time of the last onResume.
        val secondsSinceViewDisplayed = AppUtils.secondsSince(resumeTimeMillis)
        ehAnalytics.logInvite(
            getString(R.string.t_plain_resubmit_your_photos),
            secondsSinceViewDisplayed
        )
        // An empty string is sent when no phone number is known.
        ehAnalytics.logPaymentDetails(
            supportPhoneNumber ?: "",
            "Renewal Flow",
            "Resubmit your photos",
            "DLStaticStatusPendingResubmitFragment",
            "questions text"
        )

    }

    private fun onEmailClicked() {
        // Uses the same screen title and resume-based timing as the phone handler, but logs
        // through logPair.
        val secondsSinceViewDisplayed = AppUtils.secondsSince(resumeTimeMillis)
        ehAnalytics.logPair(
            getString(R.string.t_plain_resubmit_your_photos),
            secondsSinceViewDisplayed
        )
    }

    private fun showProgress() {
        val currentActivity = activity
        // The dialog can only be created while the fragment is attached; with no activity and no
        // dialog yet, nothing is shown.
        if (progressView == null && currentActivity != null) {
            progressView = ProgressViewFactory.createProgressDialog(currentActivity)
        }
        val pv = progressView
        // The isShowing check keeps a second tap from calling show on a dialog that is already
        // visible.
        if (pv != null && !pv.isShowing()) {
            pv.show()
        }
    }

    // Bolds the text up to, but not including, its last character
    fun createBoldSpannable(string: String): Spannable {
        val spannable = SpannableStringBuilder(
            string
        )
        val boldStyleSpan = StyleSpan(Typeface.BOLD)
        // For a 12-character string the span covers indices 0 to 10 and index 11 stays plain;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from turning bold.
        spannable.setSpan(boldStyleSpan, 0, string.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }
}
