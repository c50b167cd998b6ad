/*
 * Shows a data-collection consent screen and hands the user's choice back to its host activity as
 * a result. The fragment is injected on attach, fills the rationale text through termsOfUseUtil in
 * onCreateView, and wires both buttons in onViewCreated. Either click writes the permission to the
 * device via PermissionUtils, then sets RESULT_OK with a boolean extra and finishes the activity.
 */
package com.melsatro.csma.legal.onetimenotifications

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.legal.TermsOfUseUtil
import com.melsatro.csma.utils.PermissionUtils

import javax.inject.Inject

class DataCollectionFragment : Fragment() {

    @Inject
    lateinit var termsOfUseUtil: TermsOfUseUtil

    /**
     * Both choices return RESULT_OK, so the caller tells them apart only by the
     * EXTRA_USER_DOES_CONSENT boolean: true from the permit button and false from the settings
     * button.
     */
    fun handleConsent(userDoesConsent: Boolean) {
        val intent = Intent()
        intent.putExtra("EXTRA_USER_DOES_CONSENT", userDoesConsent)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    fun onPermitClicked(view: View) {
        activity?.let {
            PermissionUtils.writePermissionToDeviceIfEnabled(it)
            handleConsent(true)
        }
    }

    fun onGoToSettingsClicked(view: View) {
        activity?.let {
            PermissionUtils.writePermissionToDeviceIfEnabled(it)
            handleConsent(false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to happen here, before onCreateView reads termsOfUseUtil, or the lateinit
        // access would throw.
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_analytics_perm_request, container, false)
        rootView.findViewById<TextView>(R.id.rationaleTerms)?.let { textView ->
            termsOfUseUtil.setTermsText(context, textView)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.permit_button)?.setOnClickListener(this::onPermitClicked)
        view.findViewById<Button>(R.id.go_to_settings)?.setOnClickListener(this::onGoToSettingsClicked)
    }

}
