/*
 * Full-screen modal notice. A caller builds it with newInstance, which stores the message in the
 * fragment arguments. onAttach injects the dependencies and onCreate reads the brand details and
 * the message. onCreateView then shows either that message, with its email addresses and phone
 * numbers made clickable, or a default text with the brand's contact number linked to the dialer.
 * Building the view also logs an analytics event.
 */
package com.melsatro.csma.maintenance_dialog

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.services.data.msi.models.BrandDetails
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.StyleableURLSpan

import javax.inject.Inject

class MaintenanceDialog : FullScreenModal() {

    private var message: String? = null

    private var brandDetails: BrandDetails? = null

    @Inject
    lateinit var programManager: ProgramManager

    @Inject
    lateinit var ehAnalytics: EHAnalytics

    @Inject
    lateinit var formatUtils: FormatUtils


    /**
     * Inserts the brand phone number into the string resource. Only when a number exists does that
     * part of the text become a bold, green, non-underlined link that opens the dialer.
     */
    private fun bindContactPhone(view: TextView) {
        view.movementMethod = LinkMovementMethod.getInstance()
        val phoneNumber = brandDetails?.contactPhoneNumber
        val string =
        getString(R.string.s_plain_if_you_need_immediate_assistance_please_call_r1)
        val s = String.format(string, phoneNumber)
        // link the phone number to the dialer
        val urlSpan = StyleableURLSpan("tel:$phoneNumber").apply {
            setUnderlined(false)
            setFakeBold(true)
            setColor(resources.getColor(R.color.text_green))
        }
        val sBuilder: SpannableString = SpannableString(s)
        if (phoneNumber != null) {
            formatUtils.applySpan(sBuilder, phoneNumber, urlSpan, false)
        }
        view.text = sBuilder
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must happen here, before onCreate reads programManager; accessing that
        // lateinit field earlier would throw.
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        brandDetails = programManager.brandDetails
        // Try to get the message from arguments
        if (arguments != null) {
            message = arguments?.getString(ARG_MESSAGE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_maintenance_modal, container, false)
        view.findViewById<View>(R.id.btnCancel).setOnClickListener { v: View? -> dismiss() }

        val maintPhone = view.findViewById<TextView>(R.id.maint_phone)

        // An empty or missing message falls back to the default text. With a custom message, the
        // separate phone line is hidden and any numbers inside the message are linked by Linkify
        // instead.
        if (!TextUtils.isEmpty(message)) {
            val outage_message = view.findViewById<TextView>(R.id.outage_message)
            outage_message.text = message
            Linkify.addLinks(outage_message, Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
            maintPhone.visibility = View.GONE
        } else {
            // no custom message, use the default
            bindContactPhone(maintPhone)
        }
        ehAnalytics.logYield()
        return view
    }

    companion object {
        private const val ARG_MESSAGE = "ARG_MESSAGE"

        /**
         * factory to create instance of modal with a message
         */
        fun newInstance(message: String): MaintenanceDialog {
            val args = Bundle()
            // The fragment framework keeps the arguments and restores them when the fragment is
            // recreated, so onCreate can read the message again.
            args.putString(ARG_MESSAGE, message)
            val fragment = MaintenanceDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
