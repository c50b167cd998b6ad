/*
 * Builds a driver's license review screen whose paragraph joins the forced-in-person description
 * with a bold due-date sentence, plus a footer with tappable phone and email links. newInstance
 * packs the renewal timestamp and description into arguments. onAttach injects the managers and
 * utilities, and onCreate then reads them along with those arguments. onCreateView turns the
 * timestamp into a day count in the program time zone. Tapping the location button logs that count
 * and fetches renewal info behind a progress dialog, then opens the renewal activity or an error
 * dialog. onResume records the time that the contact link handlers use to report seconds on
 * screen.
 */
package com.melsatro.csma.profile.driverslicenserenewal

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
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

class DLStaticStatusPendingForceInBranchFragment: VisualFragment() {

    /**
     * This and the other lateinit fields are filled by injection in onAttach, so nothing may read
     * them before that call.
     */
    lateinit var analytics: EHAnalytics
    lateinit var formatUtils: FormatUtils
    private var brandDetails: BrandDetails? = null
    /**
     * Reset on every resume and used by both contact handlers as the starting point for the
     * elapsed seconds they log.
     */
    private var resumeTimeMillis: Long = 0

    /**
     * Created on the first showProgress call and reused for later fetches.
     */
    private var progressView: ProgressView? = null

    /**
     * Holds 0 when the arguments lack the key.
     */
    private var renewalTimestamp: Int = 0
    private var forcedInPersonDescription: String? = null

    lateinit var renewalManager: RenewalManager
    lateinit var programManager: ProgramManager
    lateinit var countryContentStoreUtil: CountryContentStoreUtil

    lateinit var accountManager: AccountManager

    /**
     * May be null and is passed as-is to daysUntil.
     */
    private var programTimeZone: TimeZone? = null

    companion object {
        /**
         * The bundle keys written here must match the keys onCreate reads back.
         */
        fun newInstance(
            renewalTimestamp: Int,
            forcedInPersonDescription: String?
        ): DLStaticStatusPendingForceInBranchFragment {
            val frag = DLStaticStatusPendingForceInBranchFragment()
            val args = Bundle()
            args.putInt("renewalTimestamp",renewalTimestamp)
            args.putString("forcedInPersonDescription",forcedInPersonDescription)
            frag.arguments = args
            return frag
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before onCreate, which reads programManager and accountManager right after
        // super.
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Cached here for the footer and for the failure dialog's contact number.
        brandDetails = programManager.brandDetails
        programTimeZone = accountManager.programTimeZone
        val appCompatActivity = (activity as? AppCompatActivity)
        appCompatActivity?.supportActionBar?.setTitle(
            getString(
                R.string.t_plain_drivers_license_review
            )
        )
        val bundle = arguments
        // Without arguments the fields keep 0 and null.
        if (bundle != null) {
            renewalTimestamp = bundle.getInt("renewalTimestamp", 0)
            forcedInPersonDescription = bundle.getString("forcedInPersonDescription", null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(
            R.layout.fragment_dl_static_status_forced_in_person, container, false
        )
        val forcedInPersonParagraphTextView = root.findViewById(R.id.tv_forced_in_person_paragraph) as TextView
        // Computed once when the view is built, so the click listener logs the same count that the
        // paragraph shows.
        val dueInDays = formatUtils.daysUntil(renewalTimestamp,programTimeZone)

        root.findViewById<View>(R.id.btn_select_location).setOnClickListener {
            onSelectLocationClick(dueInDays, it)
        }
        // The due-date sentence inside the paragraph is shown in bold
        if (dueInDays > 0) {
            val handicapStr = SpannableString(
                activity?.getString(
                    R.string.p_plain_r1_select_location_license_review_due_r2_days,
                    forcedInPersonDescription,dueInDays.toString())
            )
            val pdfShareStr = activity?.getString(R.string.s_plain_your_drivers_license_validation_is_due_in_r1_days, dueInDays.toString()) ?: ""

            val styleSpan = StyleSpan(Typeface.BOLD)
            // The bold target is passed as text rather than offsets, built from a separate string
            // with the same count. If activity is null it falls back to an empty string.
            formatUtils.applySpan(handicapStr, pdfShareStr, styleSpan, false)
            forcedInPersonParagraphTextView.text = handicapStr
        } else {
            val handicapStr = SpannableString(
                activity?.getString(
                    R.string.p_plain_r1_select_location_license_review_due_today,
                    forcedInPersonDescription)
            )
            val pdfShareStr = activity?.getString(R.string.s_plain_your_drivers_license_validation_is_due_today) ?: ""
            val styleSpan = StyleSpan(Typeface.BOLD)
            formatUtils.applySpan(handicapStr, pdfShareStr, styleSpan, false)
            forcedInPersonParagraphTextView.text = handicapStr
        }

        bindContactFooter(root)

        return root
    }

    override fun onResume() {
        super.onResume()
        resumeTimeMillis = System.currentTimeMillis()
    }

    private fun onSelectLocationClick(
        dueInDays: Int,
        view: View
    ) {
        // The count is logged before the fetch starts, whatever the fetch's outcome.
        analytics.logStatusCode(dueInDays)
        submitRenewalFetch()
    }

    private fun submitRenewalFetch() {
        // Each callback below dismisses the progress dialog first, before any early return.
        showProgress()
        renewalManager.fetchRenewalInfo(object : RenewalFetchAndSubmitListener() {
            override fun onSuccess(response: DLRenewalResponse?) {
                dismissProgress()
                // isCancelled comes from the listener base class. A cancelled or detached fragment
                // skips navigation but has still dismissed the progress.
                if( !isCancelled && activity != null) {
                    startActivity(
                        DLRenewalActivity.createIntent(activity,response)
                    )
                }
            }

            override fun onFailure(error: EcsNetworkError) {
                dismissProgress()
                // A detached fragment drops the error silently.
                val a = activity ?: return
                if(isCancelled) {
                    return
                }
                // The phone number may be null when brand details were missing in onCreate.
                DialogUtils.showEcsErrorDialog(error, a, brandDetails?.contactPhoneNumber, countryContentStoreUtil, "goToDLRenewal() failure callback", "Pending In person review", analytics)
            }
        })
    }

    private fun dismissProgress() {
        progressView?.dismiss()
    }

    private fun onContactPhoneClick(phoneNumber: String?) {
        // Measures from the most recent onResume.
        val seconds = AppUtils.secondsSince(resumeTimeMillis)
        analytics.logInvite(
            getString(R.string.t_plain_resubmit_your_photos),
            seconds
        )

        // A missing number is logged as an empty string.
        analytics.logPaymentDetails(
            phoneNumber ?: "",
            "Renewal Flow",
            "Pending In-Person Review",
            "DLStatisStatusPendingForceInBranchFragment",
            "questions text"
        )
    }

    private fun onContactEmailClick() {
        val seconds = AppUtils.secondsSince(resumeTimeMillis)
        analytics.logPair(getString(R.string.t_plain_resubmit_your_photos), seconds)
    }

    private fun bindContactFooter(containerView: View) {
        val phoneNumber = brandDetails?.contactPhoneNumber
        val countryCode = programManager.program?.region?.country?.id
        // Formatting happens only when both the country id and the number are known. Otherwise the
        // raw number, or null, is shown.
        val formattedPhoneNumber = if (countryCode != null && phoneNumber != null) {
            formatUtils.formatPhoneNumber(phoneNumber, countryCode)
        } else {
            phoneNumber
        }
        val email = brandDetails?.joinEmail

        val footerContainer = containerView.findViewById<View>(R.id.renewal_static_status_footer)
        // The footer is made visible unconditionally, even when there is no phone or email.
        footerContainer.visibility = View.VISIBLE

        val contactHintTextView = containerView.findViewById(R.id.tv_question_contact_number) as TextView
        // Without LinkMovementMethod the clickable spans would not receive taps.
        contactHintTextView.movementMethod = LinkMovementMethod.getInstance()
        val contactHintStr = SpannableString(
            activity?.getString(
                R.string.t_plain_questions_question_call_r1_or_email_r2,
                formattedPhoneNumber,
                email
            )
        )
        // The phone link is placed on the number as shown in the footer, and dials the raw number.
        phoneNumber?.let { number ->
            activity?.let { context ->
                val span = formatUtils.createPhoneNumberSpan(context, number) { onContactPhoneClick(phoneNumber) }
                // The search text is the displayed form, while the span built above carries the
                // raw number.
                formatUtils.applySpan(contactHintStr, formattedPhoneNumber ?: number, span, false)
            }
        }

        // Unlike the phone link, this runs whether or not joinEmail is set, using an empty string
        // in its place.
        context?.let { context ->
            val onPress = { onContactEmailClick() }
            val span = formatUtils.createEmailSpan(context, email ?: "", onPress)
            formatUtils.applySpan(contactHintStr, email ?: "", span, false)
        }

        contactHintTextView.text = contactHintStr
    }

    private fun showProgress() {
        val a = activity
        // The dialog needs an attached activity. With none, progressView stays null and nothing is
        // shown.
        if(progressView == null && a != null) {
            progressView = ProgressViewFactory.createProgressDialog(a)
        }

        // Repeated taps while a fetch is running do not show the dialog twice. A null progressView
        // yields null here, not false, so it is skipped.
        if(progressView?.isShowing() == false) {
            progressView?.show()
        }
    }

}
