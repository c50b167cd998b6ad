/*
 * Fragment for the approved license status. It sets the action bar title, reads contact phone and
 * email from the program's brand details, and builds text with a bolded reminder email and
 * tappable phone and email spans whose taps log analytics. The update button shows a progress
 * dialog and asks RenewalManager for renewal info. On success it opens DLRenewalActivity with the
 * response; on failure it shows an error dialog. Both callbacks first dismiss the progress dialog
 * and then stop if the fragment is detached or the request was cancelled.
 */
package com.melsatro.csma.profile.driverslicenserenewal

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.utils.StyleableClickableSpan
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
import com.melsatro.csma.utils.countrystoreutil.CountryContentType
import com.melsatro.csma.utils.progress_view.ProgressView
import com.melsatro.csma.utils.progress_view.ProgressViewFactory
import javax.inject.Inject

class DLStaticStatusApprovedFragment: VisualFragment() {

    /**
     * Set in onResume; each tap handler reports the seconds elapsed since it.
     */
    private var resumeTimeMillis: Long = 0
    /**
     * Created lazily by showProgress, reused across requests, and released in onDestroyView.
     */
    private var progressView: ProgressView? = null
    /**
     * Reminder address from arguments, shown bold in the second paragraph.
     */
    private var email: String? = null
    /**
     * Null when brandDetails is missing. Span creation then falls back to "" or is skipped.
     */
    private var contactPhoneNumber: String? = null
    private var brandDetails: BrandDetails? = null

    @Inject
    lateinit var renewalManager: RenewalManager
    @Inject
    lateinit var programManager: ProgramManager

    @Inject
    lateinit var ehAnalytics: EHAnalytics
    @Inject
    lateinit var formatUtils: FormatUtils
    @Inject
    lateinit var countryContentStoreUtil: CountryContentStoreUtil

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injecting in onAttach makes programManager and the other fields usable in onCreate.
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val actionBar = (activity as? AppCompatActivity)?.supportActionBar
        // Does nothing if the host is not an AppCompatActivity or has no action bar.
        actionBar?.title = getString(R.string.t_plain_approved)

        brandDetails = programManager.brandDetails
        contactPhoneNumber = brandDetails?.contactPhoneNumber

        if(arguments != null) {
            // Bundle.getString returns the default when the stored value is null, so a null email
            // from newInstance becomes "".
            email = arguments?.getString("email", "")
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_dl_static_approved, container, false)

        val tvApprovedS1 = view.findViewById<TextView>(R.id.tv_approved_thanks)
        tvApprovedS1.text = activity?.getString(R.string.t_plain_thanks_for_sharing_with_enterprise_r1_exclaim,
                countryContentStoreUtil.getContentText(CountryContentType.AppName))
        val tvApprovedS2 = view.findViewById<TextView>(R.id.tv_approved_paragraph2)
        val tvApprovedS3 = view.findViewById<TextView>(R.id.tv_approved_paragraph3)

        val button = view.findViewById<Button>(R.id.btn_update_driver_license)

        bindContactText(view)

        val paragraph2Text = getString(R.string.s_plain_will_send_reminder_to_r1_email_before_due_date, email)
        tvApprovedS2.text = makeBoldSpannable(paragraph2Text, email)
        // Simple breaking keeps line breaks around the bold email predictable.
        tvApprovedS2.breakStrategy = Layout.BREAK_STRATEGY_SIMPLE

        // LinkMovementMethod is what lets clickable spans in this TextView receive taps.
        tvApprovedS3.movementMethod = LinkMovementMethod.getInstance()
        val s3String = activity?.getString(R.string.s_plain_if_license_change_call_r1_at_r2_to_update,
                contactPhoneNumber, countryContentStoreUtil.getContentText(CountryContentType.MemberServices))

        val clickableRider = SpannableString(s3String)
        activity?.apply {
            // Makes the phone number tappable. The Runnable logs analytics through
            // onApprovedTextChanged. This is skipped when the fragment has no activity.
            formatUtils.applySpan(clickableRider, contactPhoneNumber?:"",
                    formatUtils.createClickableSpan(this, contactPhoneNumber?:"", Runnable { onApprovedTextChanged() }), false)
        }

        tvApprovedS3.text = clickableRider

        button.setOnClickListener{ onUpdateLicenseClicked(it)}
        return view
    }


    override fun onResume() {
        super.onResume()
        resumeTimeMillis = System.currentTimeMillis()
    }

    override fun onDestroyView() {
        dismissProgressFromCallback()
        progressView = null
        super.onDestroyView()
    }

    /**
     * Bolds the given substring inside s; a null substring is passed on as "".
     */
    private fun makeBoldSpannable(s: String, substring: String?): Spannable {
        val boldSpannable: Spannable = SpannableString(s)
        val style = StyleSpan(Typeface.BOLD)
        formatUtils.applySpan(boldSpannable, substring?: "", style, false)
        return boldSpannable
    }

    /* Click Handlers */
    private fun onUpdateLicenseClicked(view: View) = requestRenewal()
    /**
     * Differs from onApprovedTextChanged only in the final label, which tells the two tapped texts
     * apart in analytics.
     */
    private fun onQuestionsTextClicked() {
        val timeSinceStart: String = AppUtils.secondsSince(resumeTimeMillis)
        ehAnalytics.logInvite(getString(R.string.t_plain_approved), timeSinceStart)
        ehAnalytics.logPaymentDetails(contactPhoneNumber ?: "", "Renewal Flow", "Approved", "DLStaticStatusApprovedFragment", "questions text")
    }

    private fun onApprovedTextChanged() {
        val timeSinceStart: String = AppUtils.secondsSince(resumeTimeMillis)
        ehAnalytics.logInvite(getString(R.string.t_plain_approved), timeSinceStart)
        ehAnalytics.logPaymentDetails(contactPhoneNumber ?: "", "Renewal Flow", "Approved", "DLStaticStatusApprovedFragment", "approved-changed text")
    }

    /**
     * Runs when the email span in the questions line is tapped.
     */
    private fun onEmailClicked() {
        val timeSinceStart: String = AppUtils.secondsSince(resumeTimeMillis)
        ehAnalytics.logPair(getString(R.string.t_plain_approved), timeSinceStart)
    }

    /**
     * Fills the questions line with phone and join email. Each part becomes tappable only when it
     * is non-null and the fragment is attached. Relies on brandDetails and contactPhoneNumber
     * being set in onCreate.
     */
    fun bindContactText(view: View) {
        val email = brandDetails?.joinEmail
        val tvContact = view.findViewById<TextView>(R.id.tv_question_contact_number)
        tvContact.movementMethod = LinkMovementMethod.getInstance()
        val ss = SpannableString(activity?.getString(R.string.t_plain_questions_question_call_r1_or_email_r2, contactPhoneNumber, email))

        contactPhoneNumber?.let{phoneNumber ->
            val activity = activity
            if (activity != null) {
                val clickableRider: StyleableClickableSpan = formatUtils.createClickableSpan(
                    activity, phoneNumber
                ) { onQuestionsTextClicked() }
                formatUtils.applySpan(ss, phoneNumber, clickableRider, false)
            }
        }

        email?.let{address ->
            activity?.let{activity ->
                val clickableRider: StyleableClickableSpan = formatUtils.createEmailSpan(
                    activity, address, Runnable { onEmailClicked() })
                formatUtils.applySpan(ss, address, clickableRider, false)
            }
        }
        tvContact.text = ss
    }

    /**
     * Each callback dismisses the progress dialog before any early return, so it is not left
     * showing when the result is dropped.
     */
    private fun requestRenewal() {
        showProgress()
        renewalManager.fetchRenewalInfo(object: RenewalFetchAndSubmitListener() {
            override fun onSuccess(response: DLRenewalResponse?) {
                dismissProgressFromCallback()
                if(isCancelled || activity == null) return

                // Hands the fetched renewal response to DLRenewalActivity through its
                // createIntent.
                startActivity(DLRenewalActivity.createIntent(activity, response))
            }

            // backend fired back error
            override fun onFailure(error: EcsNetworkError) {
                dismissProgressFromCallback()

                val activity = activity
                if(isCancelled || activity == null) return

                activity.apply {
                    // Contact number and context strings go to the dialog helper along with
                    // ehAnalytics.
                    DialogUtils.showEcsErrorDialog(error, this, contactPhoneNumber
                            , countryContentStoreUtil, "goToDLRenewal() failure callback"
                            , "Approved", ehAnalytics)
                }
            }
        })
    }

    /**
     * No dialog is created while detached. Showing only when not already visible keeps repeated
     * taps from re-showing it.
     */
    private fun showProgress() {
        val activity = activity
        if (progressView == null && activity != null) {
            progressView = ProgressViewFactory.createProgressDialog(activity)
        }
        if (progressView != null && !progressView!!.isShowing()) {
            progressView!!.show()
        }
    }

    /**
     * Called from callbacks and onDestroyView; a null progressView makes it a no-op.
     */
    private fun dismissProgressFromCallback() {
        if (progressView != null && progressView != null) {
            progressView!!.dismiss()
        }
    }

    companion object {
        /**
         * Stores the email under "email", the key onCreate reads.
         */
        fun newInstance(email: String?): DLStaticStatusApprovedFragment {
            val fragment = DLStaticStatusApprovedFragment()
            val args = Bundle()
            args.putString("email", email)
            fragment.arguments = args
            return fragment
        }
    }
}
