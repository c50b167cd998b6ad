/*
 * Runs one pass in a straight line. onCreate starts a location request behind a progress dialog.
 * Either location outcome stores the result and calls fetchBranchList once. The branch response
 * then builds a list adapter that is given that location. The progress dialog stays up from the
 * start of the location request until the branch request answers. A failed request shows a
 * non-cancellable error dialog whose button closes the screen.
 */
package com.melsatro.csma.profile.allavailbelocation

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.MenuItem
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import com.melsatro.csma.BaseActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.aaa_needs_organized.utils.LocationProvider
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.profile.DLRenewalVerifyInBranchListAdapter
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.DLRenewalBranchResponse
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.localizers.BranchHoursLocalizer
import com.melsatro.csma.utils.localizers.DateTimeLocalizer
import com.melsatro.csma.utils.location_provider.LocationProviderFactory
import com.melsatro.csma.utils.progress_view.ProgressView
import com.melsatro.csma.utils.progress_view.ProgressViewFactory
import java.util.Locale
import javax.inject.Inject

/**
 * Lists every branch where a licence can be verified in person, nearest first when a location is
 * known. Started from the jailed-user screen and the pending in-branch status screen; it only
 * shows the branches, nothing is selected.
 */
class AllAvailableLocationActivity : BaseActivity() {
    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var ehAnalytics: EHAnalytics

    @Inject
    lateinit var branchHoursLocalizer: BranchHoursLocalizer

    @Inject
    lateinit var carShareApi: CarShareApi

    @Inject
    lateinit var dateTimeLocalizer: DateTimeLocalizer

    @Inject
    lateinit var formatUtils: FormatUtils

    @Inject
    lateinit var locationProviderFactory: LocationProviderFactory

    @Inject
    lateinit var programManager: ProgramManager

    private var listView: ListView? = null
    private var locationProvider: LocationProvider? = null
    private var progressView: ProgressView? = null
    /**
     * Stays null when the location lookup fails or returns no location. It is handed to the
     * adapter as it is.
     */
    private var location: Location? = null
    private var branchListAdapter: DLRenewalVerifyInBranchListAdapter? = null
    /**
     * Holds the latest branch callback so onDestroy can cancel it.
     */
    private var networkCallback: EcsNetworkCallback<DLRenewalBranchResponse?>? = null

    companion object {
        fun createIntent(context: Context?): Intent = Intent(context, AllAvailableLocationActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_available_location)
        // Injection must happen before requestLocation, which uses locationProviderFactory.
        // Reading a lateinit field any earlier would throw.
        CarShareApplication.carShareApplication.appComponent.inject(this)
        setupToolbar(true)
        listView = findViewById(R.id.lv_all_available_branch)
        requestLocation()
    }

    override fun onDestroy() {
        // A branch request still in flight must not touch the list or show dialogs afterwards.
        networkCallback?.cancel()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up simply finishes, so the member returns to whichever screen started this one.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The branch list is loaded once a location arrives or turns out to be unavailable; without a
     * location the branches are listed without distances.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocation() {
        showProgress()
        val provider = locationProviderFactory.getLocationProvider(this)
        locationProvider = provider
        provider.requestLocation(object : LocationProvider.LocationRequestListener {
            override fun onLocationReceived(location: Location?) {
                // Each outcome unregisters first, so a later update from the provider cannot start
                // a second branch fetch.
                provider.removeListener(this)
                this@AllAvailableLocationActivity.location = location
                fetchBranchList()
            }

            override fun onLocationFailed() {
                provider.removeListener(this)
                this@AllAvailableLocationActivity.location = null
                fetchBranchList()
            }
        })
        // The provider is started only after the listener is attached, so the first result always
        // has a receiver.
        provider.start()
    }

    private fun fetchBranchList() {
        val callback = object : EcsNetworkCallback<DLRenewalBranchResponse?>() {
            override fun success(response: DLRenewalBranchResponse?) {
                // The progress dialog is dismissed before the cancel check, so it closes in every
                // case, even after onDestroy.
                dismissProgress()
                // isCancelled becomes true once onDestroy has called cancel, and then the list is
                // left alone.
                if (isCancelled) {
                    return
                }
                showBranchList(response)
            }

            override fun failure(error: EcsNetworkError) {
                dismissProgress()
                if (isCancelled) {
                    return
                }
                showErrorDialog()
            }
        }
        networkCallback = callback
        carShareApi.fetchBranchList(callback)
    }

    private fun showBranchList(response: DLRenewalBranchResponse?) {
        // A missing in-person model or branch list shows an empty list rather than failing.
        val branchList = response?.inPersonModel?.branchLocationList ?: emptyList()
        // A fresh adapter replaces any earlier one rather than updating it in place. location may
        // be null here.
        val listAdapter = DLRenewalVerifyInBranchListAdapter(
            this, branchList, false, location,
            accountManager, programManager, formatUtils,
            dateTimeLocalizer, branchHoursLocalizer
        )
        branchListAdapter = listAdapter
        listView?.adapter = listAdapter
    }

    private fun showProgress() {
        // The dialog is created once and reused on later calls.
        if (progressView == null) {
            progressView = ProgressViewFactory.createProgressDialog(this)
        }
        // A dialog that is already showing is not shown a second time. A null progressView makes
        // show a no-op.
        if (progressView?.isShowing() != true) {
            progressView?.show()
        }
    }

    private fun dismissProgress() {
        progressView?.dismiss()
    }

    private fun showErrorDialog() {
        // Locale.ROOT makes the upper-casing independent of the device locale's casing rules.
        val ok = getString(R.string.t_plain_ok).uppercase(Locale.ROOT)
        AlertDialog.Builder(this)
            .setTitle(R.string.t_plain_our_apologies)
            .setMessage(R.string.p_plain_system_error_cant_collect_info_try_again)
            .setPositiveButton(ok) { dialog: DialogInterface, _ ->
                dialog.dismiss()
                // Because the dialog cannot be cancelled, this button is the only way out, and it
                // leaves the screen.
                finish()
            }
            .setCancelable(false)
            .show()
    }
}
