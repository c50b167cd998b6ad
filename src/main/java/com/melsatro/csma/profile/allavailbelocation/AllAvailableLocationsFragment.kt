/*
 * Shows the user's nearby branch locations in a list, after first trying to get the device's
 * location. onCreateView adds a list header and calls requestLocation, which shows a progress
 * dialog and waits for the location provider. When a location arrives, or none is available, the
 * listener stores the result in `location`, removes itself and starts the branch request through
 * carShareApi. On success, the adapter is built with that location. On failure, an error dialog is
 * shown, and dismissing it finishes the host activity. Injection happens in onAttach, so the
 * injected managers are ready when onCreate reads the contact phone number.
 */
package com.melsatro.csma.profile.allavailbelocation

import android.content.Context
import android.content.DialogInterface
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.utils.LocationProvider
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.profile.DLRenewalVerifyInBranchListAdapter
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.DLRenewalBranchResponse
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.utils.DialogUtils
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil
import com.melsatro.csma.utils.localizers.BranchHoursLocalizer
import com.melsatro.csma.utils.localizers.DateTimeLocalizer
import com.melsatro.csma.utils.location_provider.LocationProviderFactory
import com.melsatro.csma.utils.progress_view.ProgressView
import com.melsatro.csma.utils.progress_view.ProgressViewFactory

import java.util.Locale

import javax.inject.Inject

class AllAvailableLocationsFragment : VisualFragment() {
    @Inject
    lateinit var carShareApi: CarShareApi

    @Inject
    lateinit var programManager: ProgramManager

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var locationProviderFactory: LocationProviderFactory

    @Inject
    lateinit var formatUtils: FormatUtils

    @Inject
    lateinit var dateTimeLocalizer: DateTimeLocalizer

    @Inject
    lateinit var branchHoursLocalizer: BranchHoursLocalizer

    @Inject
    lateinit var countryContentStoreUtil: CountryContentStoreUtil

    @Inject
    lateinit var ehAnalytics: EHAnalytics

    private var listView: ListView? = null
    private var locationProvider: LocationProvider? = null
    private var locationListener: LocationProvider.LocationRequestListener? = null
    private var progressView: ProgressView? = null
    /**
     * Holds the last received location, or null when none was available; it is read when the
     * adapter is built, so it must be set before the branch fetch starts.
     */
    private var location: Location? = null
    private var branchListAdapter: DLRenewalVerifyInBranchListAdapter? = null
    /**
     * Created only once and then reused, so every later fetch passes the same callback object to
     * registerNetworkCallback and carShareApi.
     */
    private var networkCallback: EcsNetworkCallback<DLRenewalBranchResponse>? = null
    /**
     * Read from the brand details in onCreate and passed to the retryable-error dialog; it stays
     * null when brandDetails is null.
     */
    private var contactPhoneNumber: String? = null

    private fun fetchBranchList2() {
        if (networkCallback == null) {
            networkCallback = object : EcsNetworkCallback<DLRenewalBranchResponse>() {
                override fun success(response: DLRenewalBranchResponse?) {
                    // The progress dialog is dismissed before the cancellation check, so the
                    // spinner is cleared even when the result is then ignored.
                    dismissProgress()
                    if (isCancelled) {
                        return
                    }

                    showBranchList(response!!)
                }

                override fun failure(error: EcsNetworkError) {
                    dismissProgress()
                    if (isCancelled) {
                        return
                    }
                    // Retryable errors go to the shared DialogUtils dialog, which gets the phone
                    // number and analytics labels; any other error gets the generic apology
                    // dialog. In both cases, dismissing the dialog finishes the activity.
                    if (DialogUtils.isRetryableError(error)) {
                        DialogUtils.showErrorWithDismiss(
                            activity!!, contactPhoneNumber,
                            DialogInterface.OnClickListener { dialog, which -> onBranchErrorDismissed(dialog, which) },
                            countryContentStoreUtil, "fetchBranchList() failure callback",
                            "In Person Location Select", ehAnalytics
                        )
                    } else {
                        showErrorDialog()
                    }
                }

            }
        }
        networkCallback?.let { fetchBranchList(it) }
    }

    private fun fetchBranchList(
        callback: EcsNetworkCallback<DLRenewalBranchResponse>
    ) {
        // The callback is registered with the base fragment before the request is issued.
        registerNetworkCallback(callback)
        carShareApi.fetchBranchList(callback)
    }

    private fun showBranchList(response: DLRenewalBranchResponse) {
        // A missing inPersonModel or branch list becomes an empty list, so the list then shows
        // only its header.
        val branchList =
            response.inPersonModel?.branchLocationList ?: emptyList()
        // `location` may be null here when the provider reported that no location was available.
        val listAdapter: DLRenewalVerifyInBranchListAdapter =
            DLRenewalVerifyInBranchListAdapter(
                activity, branchList, false, location,
                accountManager, programManager, formatUtils,
                dateTimeLocalizer, branchHoursLocalizer
            )
        branchListAdapter = listAdapter
        // listView is set in onCreateView, and the request is only started from there, so it
        // exists by the time a response arrives.
        listView!!.adapter = branchListAdapter
    }

    private fun dismissProgress() {
        if (progressView != null) progressView?.dismiss()
    }

    private fun onBranchErrorDismissed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity!!.finish()
    }

    private fun showErrorDialog() {
        // With no context, for example once detached, no dialog is shown.
        context?.run {
            var ok = this.getString(R.string.t_plain_ok)
            // Locale.ROOT keeps the uppercasing independent of the device locale, which matters
            // for languages with special casing rules such as Turkish.
            ok = ok.uppercase(Locale.ROOT)
            val builder =
                AlertDialog.Builder(this).setTitle(R.string.t_plain_our_apologies)
                    .setMessage(R.string.p_plain_system_error_cant_collect_info_try_again)
                    .setPositiveButton(ok) { dialog, which -> onCloseErrorDialog(dialog, which) }
                    .setCancelable(false)
            builder.show()
        }

    }

    private fun onCloseErrorDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity!!.finish()
    }

    private fun showProgress() {
        val activity: FragmentActivity? = activity
        // The progress view is created lazily, once, and only while an activity is attached; the
        // isShowing check stops a repeated show.
        if (progressView == null && activity != null) {
            progressView = ProgressViewFactory.createProgressDialog(activity)
        }
        if (progressView != null && !progressView!!.isShowing()) progressView!!.show()
    }

    /**
     * Shows progress and loads the branch list once a location is received or unavailable.
     */
    private fun requestLocation() {
        showProgress()
        // A new provider is created on each call, and it is kept in a field so that the listener
        // and onDestroyView can reach it.
        locationProvider = locationProviderFactory.create(activity!!)
        val listener = object : LocationProvider.LocationRequestListener {
            override fun onLocationReceived(lastLocation: Location?) {
                // Results that arrive after detaching are ignored. Otherwise the listener removes
                // itself on its first result, so each request starts exactly one fetch.
                if (activity != null) {
                    locationProvider!!.removeListener(this)
                    location = lastLocation
                    fetchBranchList2()
                }
            }

            override fun onLocationUnavailable() {
                if (activity != null) {
                    locationProvider!!.removeListener(this)
                    location = null
                    fetchBranchList2()
                }
            }
        }
        // Kept so that onDestroyView can remove the listener if no result has arrived yet.
        locationListener = listener
        locationProvider!!.addListener(listener)
        locationProvider!!.startUpdates()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injecting here, before onCreate, makes programManager available to the read it performs.
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contactPhoneNumber = programManager.brandDetails?.contactPhoneNumber
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootView = inflater.inflate(R.layout.fragment_all_available_location, container, false)

        listView = rootView.findViewById<View>(R.id.lv_all_available_branch) as ListView
        // The header is added here, before showBranchList sets the adapter.
        val headerView = inflater.inflate(R.layout.li_header_available_locations, null)
        listView!!.addHeaderView(headerView)

        requestLocation()
        return rootView
    }

    override fun onDestroyView() {
        // Detaches a still-pending listener, so a late location result can't start a fetch after
        // the view is gone.
        locationListener?.let { locationProvider?.removeListener(it) }
        locationListener = null
        super.onDestroyView()
    }

}
