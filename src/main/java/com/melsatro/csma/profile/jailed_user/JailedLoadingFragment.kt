/*
 * Shows a waiting screen while renewalManager fetches the renewal status, then routes on the
 * result. One listener built in onCreateView is passed to fetchRenewal and reused by the retry
 * button, so every attempt reports to the same callbacks. An "Approved" status shows an approval
 * dialog whose button clears the jailed flag and relaunches main. Any other status replaces this
 * fragment with JailedUserFragment in the container. A network failure offers logout or retry.
 * onStart unregisters the host BaseActivity's renewal notification listener, and the non-approved
 * branch asks the activity to ensure it again.
 */
package com.melsatro.csma.profile.jailed_user

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.melsatro.csma.BaseActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.navigation.NavigationMediator
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalFetchAndSubmitListener
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalManager
import com.melsatro.csma.services.data.msi.models.DLRenewalResponse
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.utils.DialogUtils
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil
import com.melsatro.csma.utils.countrystoreutil.CountryContentType
import javax.inject.Inject

class JailedLoadingFragment : VisualFragment() {
    @Inject
    lateinit var renewalManager: RenewalManager
    @Inject
    lateinit var navigationMediator: NavigationMediator
    @Inject
    lateinit var accountManager: AccountManager
    @Inject
    lateinit var accountDataStore: AccountDataStore
    @Inject
    lateinit var ehAnalytics: EHAnalytics
    @Inject
    lateinit var countryContentStoreUtil: CountryContentStoreUtil

    /**
     * Kept as a field so showErrorDialog can hand the same listener to a retry. It is null until
     * onCreateView runs.
     */
    var renewalListener: RenewalFetchAndSubmitListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        CarShareApplication.carShareApplication
                .appComponent
                .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val loadingView = inflater.inflate(R.layout.fragment_jailed_loading, container, false)
        // The AppName text from the country content store is substituted into the header string.
        val headerText =  activity?.getString(R.string.s_plain_please_wait_while_we_confirm_your_r1_membership_status, countryContentStoreUtil.getContentText(CountryContentType.AppName))
        loadingView.findViewById<TextView>(R.id.headerId).text= headerText
        renewalListener = object : RenewalFetchAndSubmitListener() {

            override fun onSuccess(dlRenewalResponse: DLRenewalResponse?) {
                val renewalResponse = dlRenewalResponse
                val status = renewalResponse?.dlRenewalStatus
                // The comparison ignores case, so "approved" or "APPROVED" also match. A null
                // response or status goes to the else branch.
                if ("Approved".equals(status?.renewalStatus, ignoreCase = true)) {
                    val listener = DialogInterface.OnClickListener{ dialog, _ ->
                        ehAnalytics.logPause()
                        dialog.dismiss()
                        // The account's jailed flag is cleared before returning to the start screen.
                        accountDataStore.jailedStatus = false
                        activity?.finish()
                        navigationMediator.launchMain()
                    }

                    // If no activity is attached when the result arrives, no dialog appears and
                    // the jailed flag stays set.
                    activity?.let { DialogUtils.showApprovedDialog(it, listener) }

                } else {
                    if (activity is BaseActivity) {
                        (activity as? BaseActivity)?.ensureRenewalNotificationListener()
                    }
                    // The response is passed on as it is, null included.
                    val fragment = JailedUserFragment.newInstance(renewalResponse)
                    // When the fragment is no longer added, parentFragmentManager would throw, so
                    // the swap is skipped instead.
                    if (isAdded) {
                        parentFragmentManager.beginTransaction()
                                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
                                .replace(R.id.container, fragment)
                                .commit()
                    }
                }
            }

            override fun onFailure(error: EcsNetworkError) {
                // With no activity, the failure is dropped and no retry is offered.
                val context = activity ?: return
                showErrorDialog(context)
            }
        }
        renewalManager.fetchRenewal(renewalListener)
        return loadingView
    }

    /**
     * Each time this screen starts, the activity-level renewal notification listener is removed.
     * It is re-ensured only on the non-approved result.
     */
    override fun onStart() {
        super.onStart()
        (activity as? BaseActivity)?.unregisterRenewalNotificationListener()
    }

    /**
     * Both buttons dismiss first. Log out clears the flag, logs out, launches main and finishes.
     * Retry starts another fetch.
     */
    private fun showErrorDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.t_plain_our_apologies))
        builder.setMessage(context.getString(R.string.s_plain_system_error_cant_confirm_member_status))
        builder.setPositiveButton(R.string.t_plain_log_out) { dialog, _ ->
            dialog.dismiss()
            accountDataStore.jailedStatus = false
            // This path logs the user out, unlike the approved path, which only clears the
            // jailed flag.
            accountManager.logout()
            navigationMediator.launchMain()
            activity?.finish()
        }
        val retry = context.getString(R.string.t_plain_retry).uppercase()
        builder.setNegativeButton(retry) { dialog, _ ->
            dialog.dismiss()
            // The retry reuses renewalListener, so its result is handled exactly like the first
            // fetch. Another failure shows a fresh error dialog.
            renewalManager.fetchRenewal(renewalListener)
        }

        val dialog = builder.create()
        dialog.show()
    }
}
