/*
 * Shows a read-only driver's license renewal status screen. The caller builds the launch Intent
 * with createIntent, and onCreate reads the same extras back. showStatusFragment then picks one
 * status fragment from RenewalManager's state and the renewalStatus string. onResume records a
 * timestamp. Back and the toolbar home button both go through exitWithAnalytics, which logs a
 * status label built by the same decision order plus the seconds since the last resume, then
 * finishes.
 */
package com.melsatro.csma.profile.driverslicenserenewal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.melsatro.csma.BaseActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.Taggable
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalManager
import com.melsatro.csma.services.data.msi.models.DLRenewalStatusModel
import com.melsatro.csma.services.data.msi.models.DLResubmitInfoModel
import com.melsatro.csma.services.data.msi.models.DriversLicenseModel
import com.melsatro.csma.services.data.msi.models.ForcedInPersonInfoModel
import com.melsatro.csma.utils.AppUtils
import javax.inject.Inject

class DLStaticStatusActivity : BaseActivity()
    ,Taggable
{

    // Set in onResume and read in exitWithAnalytics to report how long the screen was visible;
    // stays 0 until the first resume.
    private var resumeTimeMillis = 0L

    // Filled once from intent extras in onCreate; each model can be null when its extra was not
    // supplied.
    private var forcedInPerson = false
    private var renewalStatusModel: DLRenewalStatusModel? = null
    private var resubmitInfoModel: DLResubmitInfoModel? = null
    private var forcedInPersonInfoModel: ForcedInPersonInfoModel? = null
    private var driversLicenseModel: DriversLicenseModel? = null
    private var peopleSoftId: String? = null

    // Returned by tag(), which is how logTagClick identifies this screen.
    private val screenName = "Status Review"

    @Inject
    lateinit var renewalManager: RenewalManager
    @Inject
    lateinit var ehAnalytics: EHAnalytics


    override fun tag() = screenName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before showStatusFragment, which uses renewalManager.
        CarShareApplication.carShareApplication.appComponent.inject(this)
        setContentView(R.layout.activity_dl_static_status)

        val extras = intent.extras
        // A missing extra, or no extras bundle at all, yields false.
        forcedInPerson = extras?.getBoolean("FORCED_IN_PERSON") ?: false
        renewalStatusModel = extras?.getParcelable("DL_RENEWAL_STATUS_MODEL")
        driversLicenseModel = extras?.getParcelable("DRIVERS_LICENSE_MODEL")
        peopleSoftId = extras?.getString("PEOPLE_SOFT_ID")
        resubmitInfoModel = extras?.getParcelable("RESUBMIT_INFO_MODEL")
        forcedInPersonInfoModel = extras?.getParcelable("FORCED_IN_PERSON_INFO_MODEL")

        showStatusFragment()
    }
    override fun onResume() {
        super.onResume()
        resumeTimeMillis = System.currentTimeMillis()
        ehAnalytics.logTagClick(this)
        resumeTimeMillis = System.currentTimeMillis()
    }

    private fun showStatusFragment() {
        // FragmentManager restores a previously added fragment into the container after
        // recreation, so finding one means the choice was already made.
        var statusFragment: Fragment? = supportFragmentManager.findFragmentById(R.id.container)

        if(statusFragment != null) { //already added, e.g. after rotation
            setupToolbar(showBackArrow = true)
            return
        }

        // Not being in renewal wins over any status model and always shows the approved screen.
        if(!renewalManager.isInRenewal()) {
            statusFragment = DLStaticStatusApprovedFragment.newInstance(driversLicenseModel?.emailAddress)

        }else if(renewalStatusModel?.renewalStatus.equals("Pending", ignoreCase = true)) {
            // The due date becomes 0 when the model or its timestamp is missing.
            val duedate = renewalStatusModel?.renewalDueDateTimeStamp ?: 0

            // Order sets priority: resubmit, then in-person review, then forced in-person. If none
            // apply, statusFragment stays null and nothing is added.
            if(renewalManager.isResubmitRequired()) {
                statusFragment = DLStaticStatusPendingResubmitFragment.newInstance(duedate, resubmitInfoModel?.resubmitInfoDescription)
            }else if(renewalManager.isInPersonReviewRequired()) {
                statusFragment = DLStaticStatusPendingInBranchFragment.newInstance( peopleSoftId, driversLicenseModel)
            }else if(forcedInPerson) {
                statusFragment = DLStaticStatusPendingForceInBranchFragment.newInstance(duedate, forcedInPersonInfoModel?.description)
            }
        }else if(renewalStatusModel?.renewalStatus.equals("Pending_Review", ignoreCase = true)) {
            statusFragment = DLStaticStatusPendingReviewFragment.newInstance(driversLicenseModel?.emailAddress)
        }
        setupToolbar(showBackArrow = true)
        // The fragment is added only on first creation, so no duplicate is stacked in the
        // container.
        if(statusFragment != null) supportFragmentManager.beginTransaction().add(R.id.container, statusFragment).commit()
    }

    // Mirrors the branch order of showStatusFragment, so the analytics label matches the fragment
    // shown. For example, in renewal with status "pending" and resubmit required, it gives
    // "Resubmit Your Photos". Unmatched cases give null. Keep both methods in step when either
    // changes.
    private fun getStatusLabel(): String? {
        val result: String? = if (!renewalManager.isInRenewal()) {
            "Approved"
        } else if (renewalStatusModel?.renewalStatus.equals("Pending", ignoreCase = true)) {
            if (renewalManager.isResubmitRequired()) {
                "Resubmit Your Photos"
            } else if (renewalManager.isInPersonReviewRequired()) {
                "Pending In-Person Review"
            } else if (forcedInPerson) {
                "Forced In-Person"
            } else null
        } else if (renewalStatusModel?.renewalStatus.equals("Pending_Review", ignoreCase = true)) {
            "Pending Review"
        } else null

        return result
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the toolbar back arrow enabled by setupToolbar.
        return if (item.itemId == android.R.id.home) {
            exitWithAnalytics()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    // Back is routed through the same exit path as the toolbar arrow, so both are logged.
    override fun onBackPressed() = exitWithAnalytics()

    private fun exitWithAnalytics() {
        // Measured from the most recent onResume, not from creation.
        val timeSinceStart = AppUtils.secondsSince(resumeTimeMillis)
        val statusLabel = getStatusLabel()
        ehAnalytics.logRegionEvent(statusLabel, peopleSoftId, timeSinceStart)

        finish()
    }

    companion object {
        fun createIntent(context: Context?,
                         forcedInPerson: Boolean,
                         renewalStatusModel: DLRenewalStatusModel?,
                         driversLicenseModel: DriversLicenseModel?,
                         peopleSoftId: String?,
                         resubmitInfoModel: DLResubmitInfoModel?,
                         forcedInPersonInfoModel: ForcedInPersonInfoModel?): Intent
        {
            // Extra keys must match the ones read in onCreate, and the models must be Parcelable
            // for getParcelable to restore them.
            return Intent(context, DLStaticStatusActivity::class.java).apply {
                putExtra("FORCED_IN_PERSON", forcedInPerson)
                putExtra("DL_RENEWAL_STATUS_MODEL", renewalStatusModel)
                putExtra("DRIVERS_LICENSE_MODEL", driversLicenseModel)
                putExtra("PEOPLE_SOFT_ID", peopleSoftId)
                putExtra("RESUBMIT_INFO_MODEL", resubmitInfoModel)
                putExtra("FORCED_IN_PERSON_INFO_MODEL", forcedInPersonInfoModel)
            }
        }
    }
}
