/*
 * Shows the driver's license renewal screen for photos awaiting review: a paragraph naming the
 * email address a confirmation will go to, with that address in bold, plus a contact footer with
 * phone and email links. onAttach injects the helpers, onCreate caches brand details and the email
 * argument, and onCreateView builds both texts from those fields, so that call order must hold.
 * Taps in the footer log analytics with the seconds counted from the last onResume.
 */
package com.melsatro.csma.profile.driverslicenserenewal

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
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
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.services.data.msi.models.BrandDetails
import com.melsatro.csma.utils.AppUtils
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil
import com.melsatro.csma.utils.countrystoreutil.CountryContentType

class DLStaticStatusPendingReviewFragment : VisualFragment() {

    companion object {
        /**
         * Stored under the "email" key that onCreate reads back.
         */
        fun newInstance(email: String?): DLStaticStatusPendingReviewFragment {
            val fragment = DLStaticStatusPendingReviewFragment()
            val args = Bundle()
            args.putString("email", email)
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Filled by the inject call in onAttach; reading a lateinit field before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ehAnalytics: EHAnalytics
    lateinit var programManager: ProgramManager

    lateinit var formatUtils: FormatUtils
    lateinit var countryContentStoreUtil: CountryContentStoreUtil

    /**
     * Cached in onCreate; when it is null the footer gets neither the phone nor the email link.
     */
    private var brandDetails: BrandDetails? = null

    /**
     * Wall-clock time of the last onResume, 0 until the first one.
     */
    private var resumeTimeMillis = 0L

    private var email: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before onCreate, which reads programManager immediately.
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        brandDetails = programManager.brandDetails
        (activity as? AppCompatActivity)?.supportActionBar?.title =
            getString(R.string.t_plain_pending_review)
        // getString with a default returns "" when the key is missing or holds null, so only a
        // missing Bundle leaves email null.
        email = arguments?.getString("email", "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(
            R.layout.fragment_dl_staic_status_pending_in_review,
            container,
            false
        )
        val pendingReviewParagraphTV = rootView.findViewById<TextView>(
            R.id.tv_pending_in_review_paragraph
        )
        // r1 receives the email and r2 the app name from countryContentStoreUtil; when the
        // fragment is detached the text falls back to "", and appending that leaves the TextView
        // unchanged.
        val pendingReviewParagraph = activity?.getString(
            R.string.p_plain_got_photo_will_send_email_to_r1_to_confirm_r2_membership_status,
            email,
            countryContentStoreUtil.getContentText(CountryContentType.AppName)
        ) ?: ""
        // Only the first match of the email in the paragraph is bolded, per the false flag also
        // used for links. An empty email leaves the paragraph plain, as far as
        // applySpan skips empty matches.
        pendingReviewParagraphTV.append(createEmphasizedText(pendingReviewParagraph, email ?: ""))
        setupContactFooter(rootView)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Reset on every resume so tap timing restarts each time the screen comes back.
        resumeTimeMillis = System.currentTimeMillis()
    }

    private fun createEmphasizedText(paragraph: String, emphasizedWord: String): Spannable {
        // A SpannableString is needed so that applySpan can attach the bold StyleSpan over the
        // matched word.
        val spannable = SpannableString(paragraph)
        val boldStyleSpan = StyleSpan(Typeface.BOLD)
        formatUtils.applySpan(spannable, emphasizedWord, boldStyleSpan, false)
        return spannable
    }

    private fun setupContactFooter(rootView: View) {
        // A var because it is replaced by the formatted number when a country id is known.
        var supportPhoneNumber = brandDetails?.contactPhoneNumber
        val countryId = programManager.program?.region?.country?.id
        val supportEmail = brandDetails?.joinEmail
        val currentActivity = activity

        // Formats only when both the country id and the number are known; otherwise the raw
        // number, or null, is shown.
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
        // r1 and r2 receive the phone and email, and applySpan then searches for those exact
        // strings, so the span targets match what was inserted.
        val contactText = SpannableString(
            currentActivity?.getString(
                R.string.t_plain_questions_question_call_r1_or_email_r2,
                supportPhoneNumber,
                supportEmail
            )
        )
        // Captures the formatted number, which is what the analytics call receives.
        val phoneClickCallback = Runnable { onPhoneNumberClicked(supportPhoneNumber) }
        if (currentActivity != null && supportPhoneNumber != null) {
            val span = formatUtils.createPhoneNumberSpan(currentActivity, supportPhoneNumber, phoneClickCallback)
            formatUtils.applySpan(contactText, supportPhoneNumber, span, false)
        }

        val emailClickCallback = Runnable { onEmailClicked() }
        if (currentActivity != null && supportEmail != null) {
            val emailSpan = formatUtils.createEmailSpan(currentActivity, supportEmail, emailClickCallback)
            formatUtils.applySpan(contactText, supportEmail, emailSpan, false)
        }

        // Assigned once, after both spans are applied.
        questionContactViewTV.text = contactText
    }

    private fun onPhoneNumberClicked(supportPhoneNumber: String?) {
        val secondsSinceViewDisplayed = AppUtils.secondsSince(resumeTimeMillis)
        ehAnalytics.logInvite(
            getString(R.string.t_plain_pending_review),
            secondsSinceViewDisplayed
        )
        // An empty string is sent when no phone number is known.
        ehAnalytics.logPaymentDetails(
            supportPhoneNumber ?: "",
            "Renewal Flow",
            "Pending Review",
            "DLStaticStatusPendingReviewFragment",
            "questions text"
        )
    }

    private fun onEmailClicked() {
        // Counts from the last onResume and logs through logPair under the pending-review title.
        val secondsSinceViewDisplayed = AppUtils.secondsSince(resumeTimeMillis)
        ehAnalytics.logPair(
            getString(R.string.t_plain_pending_review),
            secondsSinceViewDisplayed
        )
    }
}
