/*
 * Shows a list of branches where a driver's license renewal can be checked in person, and submits
 * a partial renewal for the branch the user picks. onCreateView reads the arguments, builds the
 * list with its header and footer, and asks for location permission. Every permission outcome
 * shows the progress dialog and calls fetchBranchList, with lastLocation either set or null. A
 * successful load fills the adapter, preselects the first branch and enables submit. Submitting
 * sends a DLRenewalRequest through renewalManager; on success it opens the confirmation activity
 * and finishes the host, while failures show dialogs or notify failureListener.
 */
package com.melsatro.csma.profile.driverslicenserenewal

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.utils.LocationProvider
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.Taggable
import com.melsatro.csma.app_permissions.PermissionCallback
import com.melsatro.csma.app_permissions.PermissionManager
import com.melsatro.csma.profile.DLRenewalVerifyInBranchListAdapter
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalFetchAndSubmitListener
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalManager
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.BranchLocationModel
import com.melsatro.csma.services.data.msi.models.DLRenewalBranchResponse
import com.melsatro.csma.services.data.msi.models.DLRenewalRequest
import com.melsatro.csma.services.data.msi.models.DLRenewalResponse
import com.melsatro.csma.services.data.msi.models.DriversLicenseModel
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.utils.AppUtils
import com.melsatro.csma.utils.DialogUtils
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil
import com.melsatro.csma.utils.localizers.BranchHoursLocalizer
import com.melsatro.csma.utils.localizers.DateTimeLocalizer
import com.melsatro.csma.utils.location_provider.LocationProviderFactory
import com.melsatro.csma.utils.progress_view.ProgressView
import com.melsatro.csma.utils.progress_view.ProgressViewFactory
import javax.inject.Inject

/**
 * Through Taggable, tag() supplies the name that onResume logs with logTagClick.
 */
class DLRenewalVerifyInBranchFragment : VisualFragment(), Taggable {
    @Inject
    lateinit var carShareApi: CarShareApi

    @Inject
    lateinit var renewalManager: RenewalManager

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var ehAnalytics: EHAnalytics

    @Inject
    lateinit var programManager: ProgramManager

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

    /**
     * Created only in onPermissionGranted and only while an activity is attached, so it stays null
     * on the deferred and denied paths.
     */
    private var locationProvider: LocationProvider? = null
    /**
     * Is null when permission is deferred or denied or the location lookup fails; the adapter
     * receives it as given.
     */
    private var lastLocation: Location? = null
    private var progressView: ProgressView? = null
    private var listView: ListView? = null
    private var adapter: DLRenewalVerifyInBranchListAdapter? = null
    private var driversLicenseModel: DriversLicenseModel? = null
    private var submitButton: Button? = null
    /**
     * Is null until branches load; after that it is set to the first branch and then to each
     * tapped row. Its peoplesoftId goes into the renewal request and into the submit analytics
     * event.
     */
    private var selectedBranch: BranchLocationModel? = null
    /**
     * Kept so onDetach can cancel an in-flight submission; each call to submitPartialRenewal
     * replaces it.
     */
    private var submitListener: RenewalFetchAndSubmitListener? = null
    private var failureListener: BranchLoadFailureListener? = null
    private var contactPhoneNumber: String? = null
    private var paperLicense = false
    private var selfService = false

    /**
     * Reset on every onResume, so the submit analytics event measures seconds since the screen was
     * last resumed, not since it was created.
     */
    private var resumeTimeMillis = 0L

    override fun tag(): String = "Verify In-Person"

    /**
     * Invoked from the failure callback of fetchBranchList and from the negative button of the
     * empty-list dialog in showBranchLoadError.
     */
    interface BranchLoadFailureListener {
        // Called when the branch list fails to load or the retry dialog is dismissed.
        fun onBranchLoadFailed()
    }

    companion object {
        /**
         * The bundle keys written here must match the ones onCreateView reads back.
         */
        fun newInstance(driversLicenseModel: DriversLicenseModel?, paperLicense: Boolean, selfService: Boolean): DLRenewalVerifyInBranchFragment {
            val fragment = DLRenewalVerifyInBranchFragment()
            val args = Bundle()
            args.putParcelable("DRIVER_LICENSE_MODEL", driversLicenseModel)
            args.putBoolean("PAPER_LICENSE", paperLicense)
            args.putBoolean("SELF_SERVICE", selfService)
            fragment.arguments = args
            return fragment
        }
    }

    fun setBranchLoadFailureListener(listener: BranchLoadFailureListener?) {
        failureListener = listener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_dlrenewal_verify_in_branch, container, false)

        // When a saved-state bundle exists it is read instead of the arguments, using the same
        // keys.
        val args = savedState ?: arguments

        val brandDetails = programManager.brandDetails
        contactPhoneNumber = brandDetails?.contactPhoneNumber

        driversLicenseModel = args?.getParcelable("DRIVER_LICENSE_MODEL")
        // Comparing with true turns a missing bundle into false rather than null.
        paperLicense = args?.getBoolean("PAPER_LICENSE") == true
        selfService = args?.getBoolean("SELF_SERVICE") == true
        listView = v.findViewById(R.id.lv_branch)

        val listViewHeader: View = inflater.inflate(R.layout.li_verify_in_branch_header, null)
        val listViewFooter: View = inflater.inflate(R.layout.li_verify_in_branch_footer, null)
        submitButton = listViewFooter.findViewById(R.id.btn_submit_partial_renewal)

        listView?.addHeaderView(listViewHeader)
        listView?.addFooterView(listViewFooter)

        listView?.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
            //position offset with header
            adapter?.setSelectedPosition(position - 1)
            selectedBranch = parent.getItemAtPosition(position) as? BranchLocationModel
        }
        submitButton?.setOnClickListener {
            // Logs the branch id, whether the adapter reports modifications (false when no adapter
            // exists), and the seconds since the last resume.
            ehAnalytics.logBooleanEvent(
                selectedBranch?.peoplesoftId,
                adapter?.hasModifications() ?: false,
                AppUtils.secondsSince(resumeTimeMillis)
            )
            submitPartialRenewal()
        }
        // Branch loading starts only from the permission callbacks, and every one of them ends in
        // fetchBranchList.
        requestLocationPermission()
        return v
    }

    override fun onDetach() {
        super.onDetach()
        // Cancelling lets the submit callbacks see isCancelled and skip dialogs and navigation
        // after the fragment leaves its activity.
        submitListener?.cancel()
    }

    override fun onResume() {
        super.onResume()
        ehAnalytics.logTagClick(this)
        resumeTimeMillis = System.currentTimeMillis()
    }

    private fun requestLocationPermission() {
        PermissionManager(activity as? AppCompatActivity, object : PermissionCallback {
            @SuppressLint("MissingPermission")
            override fun onPermissionGranted() {
                showProgressView()
                activity?.let { a ->
                    locationProvider = locationProviderFactory.getLocationProvider(a)
                }
                locationProvider?.requestLocation(object : LocationProvider.LocationRequestListener {
                    override fun onLocationReceived(location: Location?) {
                        // Removing the listener before fetching means only the first location
                        // result starts a fetch. When no activity is attached, nothing is fetched.
                        if (activity != null) {
                            locationProvider?.removeListener(this)
                            lastLocation = location
                            fetchBranchList()
                        }
                    }

                    // A failed lookup still loads branches, just without a location.
                    override fun onLocationFailed() {
                        if (activity != null) {
                            locationProvider?.removeListener(this)
                            lastLocation = null
                            fetchBranchList()
                        }
                    }
                })
                locationProvider?.start()
            }

            // Deferred and permanently denied permission behave the same way: branches load
            // without a location so the list still appears.
            override fun onPermissionDeferred(displayRational: Boolean) {
                showProgressView()
                lastLocation = null
                fetchBranchList()
            }

            override fun onPermissionPermanentlyDenied() {
                showProgressView()
                lastLocation = null
                fetchBranchList()
            }
        }).checkLocationPermissionSettings()
    }

    private fun showProgressView() {
        // The dialog is created once and reused. With no activity it is never created, and the
        // show call below does nothing.
        if (progressView == null && activity != null) {
            progressView = ProgressViewFactory.createProgressDialog(activity!!)
        }
        // The permission and retry paths can call this again while the dialog is already up, so it
        // is only shown when it is not showing.
        if (progressView?.isShowing() != true) {
            progressView?.show()
        }
    }

    private fun hideProgressView() {
        progressView?.dismiss()
    }

    private fun fetchBranchList() {
        // Captured before the request so the success path can log the load duration with logZone.
        val startTimeMillis = System.currentTimeMillis()
        val ecsNetworkCallback: EcsNetworkCallback<DLRenewalBranchResponse?> =
            object : EcsNetworkCallback<DLRenewalBranchResponse?>() {
                override fun success(result: DLRenewalBranchResponse?) {
                    // The dialog is hidden before the cancellation check so it is never left on
                    // screen after a cancelled request.
                    hideProgressView()
                    if (isCancelled) {
                        return
                    }
                    ehAnalytics.logZone(AppUtils.secondsSince(startTimeMillis))
                    // A null result hides the progress dialog and leaves the list and submit
                    // button unchanged.
                    result?.let { showBranches(it) }
                }

                override fun failure(error: EcsNetworkError) {
                    hideProgressView()
                    if (isCancelled) {
                        return
                    }
                    // Submit is disabled because no branch can be chosen after a failed load.
                    submitButton?.isEnabled = false
                    failureListener?.onBranchLoadFailed()
                    val activity = activity
                    // Show error for failure.
                    if (DialogUtils.hasDqErrorCode(error) && activity != null) {
                        DialogUtils.showCallableErrorDialog(
                            activity,
                            contactPhoneNumber, null, countryContentStoreUtil, "fetchBranchList() failure callback", "In Person Location Select", ehAnalytics
                        )
                    } else {
                        showSystemErrorDialog()
                    }
                }
            }
        addCallback(ecsNetworkCallback)
        carShareApi.fetchBranchList(ecsNetworkCallback)
    }

    private fun showBranches(response: DLRenewalBranchResponse) {
        val branches: List<BranchLocationModel> = extractBranches(response)
        // An empty response shows the retry dialog instead of an empty list.
        if (branches.isEmpty()) {
            showBranchLoadError()
        } else {
            adapter = DLRenewalVerifyInBranchListAdapter(activity,
                branches,
                true,
                lastLocation,
                accountManager,
                programManager,
                formatUtils,
                dateTimeLocalizer,
                branchHoursLocalizer)
            listView?.adapter = adapter
            // Preselecting the first branch lets the user submit without tapping a row. The
            // adapter and getItem use index 0 directly, since the header offset applies only to
            // list positions.
            adapter?.setSelectedPosition(0)
            selectedBranch = adapter?.getItem(0) as? BranchLocationModel
            submitButton?.isEnabled = true
        }
    }

    /**
     * Also called again from the retry button of the submit error dialog, which builds a fresh
     * listener each time.
     */
    fun submitPartialRenewal() {
        showProgressView()
        submitListener = object : RenewalFetchAndSubmitListener() {
            override fun onFailure(error: EcsNetworkError) {
                hideProgressView()
                val activity = activity
                // When the request was cancelled or no activity is attached, no dialog is shown.
                if (!isCancelled && activity != null) {
                    // Show error for failure.
                    if (DialogUtils.hasDqErrorCode(error)) {
                        DialogUtils.showCallableErrorDialog(
                            activity,
                            contactPhoneNumber, null, countryContentStoreUtil, "submitDriverLicensePartialRenewalRequest() failure callback", "In Person Location Select", ehAnalytics
                        )
                    } else {
                        DialogUtils.showSubmitErrorDialog(activity) { _, _ ->
                            submitPartialRenewal()
                        }
                    }
                }
            }

            override fun onSuccess(result: DLRenewalResponse?) {
                hideProgressView()
                if (isCancelled) {
                    return
                }
                // True when the license is paper or the renewal is not self-service. For example,
                // paperLicense false and selfService true gives false.
                val editShippedLicense = paperLicense || !selfService
                val i = DLRenewalConfirmationActivity.createVerifyInBranchIntent(activity, selectedBranch, editShippedLicense)
                startActivity(i)
                // Finishing the host keeps the back button from returning to this screen after a
                // submission.
                activity?.finish()
            }
        }

        // The branch id is null if no branch has been loaded or selected; the paper and
        // self-service flags are passed through unchanged from the arguments.
        val renewalModel = DLRenewalRequest(renewalManager.getRenewalDueDate(),
            true,
            driversLicenseModel,
            null,
            selectedBranch?.peoplesoftId, paperLicense, selfService)
        renewalManager.submitRenewal(renewalModel, submitListener)
    }

    private fun showSystemErrorDialog() {
        context?.let {
            // The button label is the OK string in upper case.
            val dismissText = it.getString(R.string.t_plain_ok).uppercase()
            AlertDialog.Builder(it)
                .setTitle(R.string.t_plain_our_apologies)
                .setMessage(R.string.p_plain_system_error_cant_collect_info_try_again)
                .setNegativeButton(dismissText) { dialog, _ -> dialog.dismiss() }
                .setCancelable(false)
                .show()
        }
    }

    fun showBranchLoadError() {
        // One listener serves both dialog buttons: the negative button reports the failure, and
        // any other button shows progress and refetches.
        val listener: DialogInterface.OnClickListener =
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    // Dismiss: report the failure to the listener.
                    failureListener?.onBranchLoadFailed()
                } else {
                    // Otherwise, retry the load.
                    showProgressView()
                    fetchBranchList()
                }
            }
        context?.let {
            // All strings are resolved only inside the context check, so nothing is shown when the
            // fragment has no context.
            val topError = getString(R.string.t_plain_our_apologies)
            val main1 = getString(R.string.p_plain_connection_error_license_submit_please_retry)
            val dismiss = getString(R.string.t_plain_dismiss).uppercase()
            val retry = getString(R.string.t_plain_retry).uppercase()
            DialogUtils.showSimpleDialog(it, topError, main1, dismiss, retry, listener, listener)
        }
    }

    /**
     * Returns an empty list when inPersonModel is missing or its branch list is null or empty, so
     * callers only need to test isEmpty.
     */
    fun extractBranches(response: DLRenewalBranchResponse): List<BranchLocationModel> {
        val branchLocationResponse = response.inPersonModel ?: return emptyList()
        val branches = branchLocationResponse.branchLocationList
        return if (branches.isNullOrEmpty()) {
            emptyList()
        } else {
            branches
        }
    }
}
