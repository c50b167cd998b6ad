/*
 * Runs the license renewal flow in a single container. It starts with DLRenewalFragment, built
 * from the renewal response in the launching intent, and swaps in the photo-verify or in-branch
 * fragment as navigation callbacks fire. Each swap replaces the container and is added to the back
 * stack, so Back returns to the screen before it. Listeners are kept in fields and reattached in
 * onCreate to whichever fragment the system restored, so a recreated fragment gets the same
 * callbacks as one built here. Leaving the photo screen with both photos taken asks for
 * confirmation first.
 */
package com.melsatro.csma.profile.driverslicenserenewal

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import com.melsatro.csma.BaseActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.home.ActionBarCoordinator
import com.melsatro.csma.home.ActionBarCoordinatorImpl
import com.melsatro.csma.services.data.msi.models.DLRenewalResponse
import com.melsatro.csma.services.data.msi.models.DriversLicenseModel
import com.melsatro.csma.utils.DialogUtils
import unnamed.AppLogger
import java.util.Locale
import javax.inject.Inject

class DLRenewalActivity : BaseActivity() {
    /**
     * Callbacks from the first screen. A null license on confirm does nothing, while the photo
     * path passes the model on even when it is null.
     */
    private val navigationListener = object : DLRenewalFragment.DLRenewalNavigationListener {
        override fun onLicenseConfirmed(dl: DriversLicenseModel?, dlRenewalRequired: Boolean, verifyInBranchAccepted: Boolean) {
            dl?.let { showVerifyInBranchFragment(it, dlRenewalRequired, verifyInBranchAccepted) }
        }

        override fun onPhotoRequired(dl: DriversLicenseModel?) {
            showPhotoVerifyFragment(dl)
        }
    }

    /**
     * Set in onCreate only when a support action bar exists; otherwise it stays null.
     */
    var actionBarCoordinator: ActionBarCoordinator? = null

    @Inject
    lateinit var programManager: ProgramManager

    /**
     * Holds supportFragmentManager from onCreate onward; calls made through it while it is still
     * null do nothing.
     */
    private var fragmentManager: FragmentManager? = null
    /**
     * Each field points at the newest instance of its fragment so a listener can be attached to
     * it; it is overwritten whenever a new one is shown or restored.
     */
    private var photoVerifyFragment: DLPhotoVerifyFragment? = null
    private var verifyInBranchFragment: DLRenewalVerifyInBranchFragment? = null


    /**
     * The dialog appears only when the top fragment is the photo screen and both photos exist.
     * Continue pops that screen through createLeaveListener, and the other button just dismisses
     * the dialog.
     */
    override fun onBackPressed() {
        val fragment = fragmentManager?.findFragmentById(R.id.container)
        if (fragment is DLPhotoVerifyFragment && fragment.hasBothPhotos()) {
            DialogUtils.showSimpleDialog(
                context = this,
                title = getString(R.string.t_plain_delete_photos),
                msg = getString(R.string.s_plain_leaving_screen_will_delete_photos),
                positiveButton = getString(R.string.t_plain_continue).uppercase(Locale.ROOT),
                positiveClickListener = createLeaveListener(),
                negativeButton = getString(R.string.t_plain_cancel).uppercase(Locale.ROOT),
                neutralListener = createDismissListener()
            )
        } else {
            // popBackStackImmediate returns false on the root screen, which has no back stack
            // entry; only then does the default Back run and close the activity.
            fragmentManager?.popBackStackImmediate()?.let { if (it.not()) super.onBackPressed() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dlrenewal)
        // Injection runs after the layout is set, so programManager is usable only from here on.
        CarShareApplication.carShareApplication.appComponent.inject(this)
        setupToolbarWithTitle(true, "")
        supportActionBar?.let {
            val coordinator = ActionBarCoordinatorImpl(it)
            actionBarCoordinator = coordinator
            coordinator.remove(this)
            actionBarCoordinator?.addLogoContribution(this, "")
        }
        fragmentManager = supportFragmentManager
        // An empty container means a fresh start rather than a restore, so the root fragment is
        // added here.
        if (fragmentManager?.findFragmentById(R.id.container) == null) {
            // Missing extras are logged and a null renewal info is passed on instead of failing.
            // An intent built by createIntent with a null response still has extras, so it skips
            // the log and yields null from getParcelable.
            val renewalInfo: DLRenewalResponse? = if (intent.extras != null) {
                intent.extras?.getParcelable(EXTRA_RENEWAL_INFO)
            } else {
                AppLogger.e(IllegalStateException("RenewalInfo null"), "RenewalInfo null")
                null
            }
            // The listener is set only if the created instance really is a DLRenewalFragment.
            DLRenewalFragment.newInstance(renewalInfo).apply {
                (this as? DLRenewalFragment)?.setNavigationListener(navigationListener)
            }.let {
                // Added without addToBackStack, so this is the root that makes the pop at Back
                // return false.
                fragmentManager?.beginTransaction()?.add(R.id.container, it)?.commit()
            }
        } else {
            // On restore, reconnect whichever of the three fragments is on top; any other fragment
            // gets no listener.
            when (val fragment = fragmentManager?.findFragmentById(R.id.container)) {
                is DLRenewalFragment -> fragment.setNavigationListener(navigationListener)
                is DLRenewalVerifyInBranchFragment -> {
                    verifyInBranchFragment = fragment
                    attachBranchLoadFailureListener()
                }
                is DLPhotoVerifyFragment -> {
                    photoVerifyFragment = fragment
                    attachPhotoVerificationListener()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_cancel, menu)
        return true
    }

    /**
     * Cancel closes the whole flow at once, skipping the delete-photos dialog, while Home goes
     * through onBackPressed and so keeps it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_cancel -> {
                finish()
                return true
            }
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Relabels the cancel item with the uppercased discard text each time the menu is
        // prepared.
        menu?.findItem(R.id.action_cancel)?.title = getString(R.string.t_plain_discard).uppercase(Locale.ROOT)
        return true
    }

    /*------------ Private Helper Methods -----------*/


    private fun showPhotoVerifyFragment(model: DriversLicenseModel?) {
        // The listener is attached before the commit, so the fragment has its callback by the time
        // it runs.
        photoVerifyFragment = DLPhotoVerifyFragment.createInstance(model)
        attachPhotoVerificationListener()
        photoVerifyFragment?.let {
            fragmentManager?.beginTransaction()?.replace(R.id.container, it)?.addToBackStack(null)?.commit()
        }
    }

    private fun showVerifyInBranchFragment(
        dl: DriversLicenseModel?,
        dlRenewalRequired: Boolean,
        verifyInBranchAccepted: Boolean
    ) {
        // The in-branch fragment is built anew on each call, so it always carries the arguments
        // of the path that reached it.
        verifyInBranchFragment = DLRenewalVerifyInBranchFragment.newInstance(dl, dlRenewalRequired, verifyInBranchAccepted)
        attachBranchLoadFailureListener()
        verifyInBranchFragment?.let {
            fragmentManager?.beginTransaction()?.replace(R.id.container, it)?.addToBackStack(null)?.commit()
        }
    }

    /**
     * Builds the failure listener once and reuses it for every in-branch fragment. Its
     * popBackStack is asynchronous, unlike the immediate pops used for Back.
     */
    private fun attachBranchLoadFailureListener() {
        val failureListener = branchLoadFailureListener ?: object : DLRenewalVerifyInBranchFragment.BranchLoadFailureListener {
            override fun onBranchLoadFailed() {
                // On failure, go back to the previous screen.
                fragmentManager?.popBackStack()
            }
        }.also { branchLoadFailureListener = it }
        verifyInBranchFragment?.setBranchLoadFailureListener(failureListener)
    }

    /**
     * Cached branch failure callback, null until the first attach.
     */
    private var branchLoadFailureListener: DLRenewalVerifyInBranchFragment.BranchLoadFailureListener? = null

    /**
     * Same once-only caching as the branch listener; the photo screen's in-person choice leads to
     * the in-branch screen.
     */
    private fun attachPhotoVerificationListener() {
        val listener = photoVerificationListener ?: object : DLPhotoVerifyFragment.DLPhotoVerificationNavigationListener {
            override fun onVerifyInPerson(model: DriversLicenseModel?) {
                showBranchVerifyAfterPhoto(model)
            }
        }.also { photoVerificationListener = it }
        photoVerifyFragment?.setNavigationListener(listener)
    }

    /**
     * Cached photo navigation callback, null until the first attach.
     */
    private var photoVerificationListener: DLPhotoVerifyFragment.DLPhotoVerificationNavigationListener? = null

    private fun showBranchVerifyAfterPhoto(model: DriversLicenseModel?) {
        // Coming from the photo path, the in-branch screen always opens with renewal not required
        // and in-branch verification accepted; a null model opens nothing.
        model?.let { showVerifyInBranchFragment(it, dlRenewalRequired = false, verifyInBranchAccepted = true) }
    }

    /**
     * Continue dismisses the dialog and pops the photo screen at once without calling the default
     * Back, so the activity stays open.
     */
    private fun createLeaveListener(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
            fragmentManager?.popBackStackImmediate()
        }
    }

    private fun createDismissListener(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { dialogInterface, _ -> dialogInterface.dismiss() }
    }

    companion object {
        private const val EXTRA_RENEWAL_INFO = "EXTRA_RENEWAL_INFO"

        /**
         * The response may be null; onCreate then starts the first screen with null renewal info.
         */
        fun createIntent(context: Context?, response: DLRenewalResponse?): Intent {
            return Intent(context, DLRenewalActivity::class.java).apply {
                putExtra(EXTRA_RENEWAL_INFO, response)
            }
        }
    }

}
