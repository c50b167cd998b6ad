/*
 * Shows the renewal confirmation for the email path: the submitted email address and a message
 * that names the app using country-specific content. The email id comes from saved state if
 * present, else from the fragment arguments, and is written back on save so it survives
 * recreation. Each resume logs an analytics tag.
 */
package com.melsatro.csma.profile.driverslicenserenewal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.Taggable
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil
import com.melsatro.csma.utils.countrystoreutil.CountryContentType
import javax.inject.Inject

class DLRenewalConfirmationFragment : VisualFragment(), Taggable {

    private var confirmationEmailView: TextView? = null
    private var emailId: String? = null
    @Inject
    lateinit var ehAnalytics: EHAnalytics
    @Inject
    lateinit var countryContentStoreUtil: CountryContentStoreUtil

    /**
     * Injection happens on attach, so both injected fields are ready before onCreateView and
     * onResume use them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes priority over arguments. A missing key or a null value under it gives
        // the empty default, so emailId is null only when neither bundle exists.
        emailId = (savedInstanceState ?: arguments)?.getString(DLRenewalConfirmationActivity.DL_RENEWAL_EMAIL_ID, "")
        setHasOptionsMenu(true)
        setMenuVisibility(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(DLRenewalConfirmationActivity.DL_RENEWAL_EMAIL_ID, emailId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_dl_renewal_confirmation, container, false)
        confirmationEmailView = rootView.findViewById(R.id.tv_confirmation_email)
        confirmationEmailView?.text = emailId


        // If the fragment has no activity, the message is null and the text view is left empty.
        val confirmationMessage = activity?.getString(R.string.p_plain_photo_recieved_once_reviewed_will_receive_r1_membership_status_update, countryContentStoreUtil.getContentText(CountryContentType.AppName))
        rootView.findViewById<TextView>(R.id.tv_confirmation_message).apply {
            text = confirmationMessage
        }

        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Logs the tag on every resume, not only the first.
        ehAnalytics.logTagClick(this)
    }

    override fun tag() = "Renewal Confirmation"

    companion object {

        /**
         * The email is passed as an argument so it is still available after the system recreates
         * the fragment.
         */
        fun createInstance(emailId: String?) : DLRenewalConfirmationFragment {
            return DLRenewalConfirmationFragment().apply {
                arguments = Bundle().apply {
                    putString(DLRenewalConfirmationActivity.DL_RENEWAL_EMAIL_ID, emailId)
                }
            }
        }

    }

}
