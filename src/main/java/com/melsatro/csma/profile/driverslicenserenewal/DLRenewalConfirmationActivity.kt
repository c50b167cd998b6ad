/*
 * Shows the closing screen of the renewal and picks one of two fragments from the launching
 * intent: a branch location selects the in-branch confirmation, otherwise the email confirmation
 * is used. The companion builds both kinds of intent. Back and the close item both leave through
 * exitRenewal. It logs the seconds since the last resume and finishes, and first opens home for
 * users who are not jailed.
 */
package com.melsatro.csma.profile.driverslicenserenewal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import com.melsatro.csma.BaseActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.AppSession
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.aaa_needs_organized.utils.isJailed
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.home.ActionBarCoordinator
import com.melsatro.csma.home.ActionBarCoordinatorImpl
import com.melsatro.csma.navigation.NavigationMediator
import com.melsatro.csma.services.data.msi.models.BranchLocationModel
import com.melsatro.csma.utils.AppUtils
import javax.inject.Inject

class DLRenewalConfirmationActivity : BaseActivity() {

    /**
     * Reset in onResume, so the logged time counts only from the latest return to this screen.
     */
    private var resumedAtMillis = 0L
    var actionBarCoordinator: ActionBarCoordinator? = null

    private var branchLocation: BranchLocationModel? = null
    private var emailId: String? = null

    @Inject
    lateinit var appSession: AppSession
    @Inject
    lateinit var ehAnalytics: EHAnalytics
    @Inject
    lateinit var navigationMediator: NavigationMediator
    @Inject
    lateinit var programManager: ProgramManager
    @Inject
    lateinit var accountDatastore: AccountDataStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dl_renewal_confirmation)

        CarShareApplication.carShareApplication.appComponent.inject(this)

        setupToolbarWithTitle(true, "")
        supportActionBar?.let {
            val coordinator = ActionBarCoordinatorImpl(it)
            actionBarCoordinator = coordinator
            coordinator.remove(this)
            actionBarCoordinator?.addLogoContribution(this, "")
        }
        val extras = intent.extras

        // Fails at launch when neither an email nor a branch is present. An email intent built
        // with a null address counts as missing, because getString returns null for it.
        if (extras == null
            || (extras.getString(DL_RENEWAL_EMAIL_ID) == null
                    && extras.getParcelable<Parcelable>(VERIFY_IN_BRANCH) == null)
        ) {
            throw IllegalStateException("DL Renewal requires an email id or BranchModel.")
        } else {
            // Both values are read, but a non-null branch wins when choosing the fragment.
            branchLocation = extras.getParcelable(VERIFY_IN_BRANCH)
            emailId = extras.getString(DL_RENEWAL_EMAIL_ID)
            val fm = supportFragmentManager
            // Only a fresh start adds a fragment; after a restore the existing one is kept.
            if (fm.findFragmentById(R.id.container) == null) {
                val fragment = branchLocation?.let {
                    // The international flag defaults to false when the extra is absent.
                    DLRenewalVerifyInBranchConfirmationFragment.newInstance(it, extras.getBoolean(INTERNATIONAL_CONTENT_REQUIRED, false))
                } ?: DLRenewalConfirmationFragment.createInstance(emailId)
                fm.beginTransaction().add(R.id.container, fragment).commit()
            }
        }

    }

    /**
     * Back never pops a fragment here; it always ends the renewal.
     */
    override fun onBackPressed() {
        exitRenewal()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_renewal_confirmation, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_close -> {
                exitRenewal()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        resumedAtMillis = System.currentTimeMillis()
    }

    private fun exitRenewal() {
        // A branch visit logs a search event and an email confirmation logs a navigation event,
        // each with the same elapsed seconds.
        if (branchLocation != null) {
            ehAnalytics.logSearch(AppUtils.secondsSince(resumedAtMillis))
        } else {
            ehAnalytics.logNavigation(AppUtils.secondsSince(resumedAtMillis))
        }
        // Jailed users go back to the previous destination; everyone else goes home. Either way
        // this screen closes.
        if (appSession.jailedStatusHelper.isJailed() || accountDatastore.jailedStatus) {
            finish()
        } else {
            navigationMediator.openHome()
            finish()
        }
    }

    companion object {
        /**
         * Public because the email fragment reads its own argument and saved state under this key.
         */
        const val DL_RENEWAL_EMAIL_ID = "DL_RENEWAL_EMAIL_ID"
        private const val VERIFY_IN_BRANCH = "VERIFY_IN_BRANCH"
        private const val INTERNATIONAL_CONTENT_REQUIRED = "INTERNATIONAL_CONTENT_REQUIRED"

        fun createEmailIntent(context: Context?, emailAddress: String?): Intent {
            return Intent(context, DLRenewalConfirmationActivity::class.java).apply {
                putExtra(DL_RENEWAL_EMAIL_ID, emailAddress)
            }
        }

        /**
         * dlVerificationSkipped is stored under the international-content key that onCreate reads
         * back.
         */
        fun createVerifyInBranchIntent(context: Context?, branch: BranchLocationModel?, dlVerificationSkipped: Boolean): Intent {
            return Intent(context, DLRenewalConfirmationActivity::class.java).apply {
                putExtra(VERIFY_IN_BRANCH, branch)
                putExtra(INTERNATIONAL_CONTENT_REQUIRED, dlVerificationSkipped)
            }
        }

    }

}
