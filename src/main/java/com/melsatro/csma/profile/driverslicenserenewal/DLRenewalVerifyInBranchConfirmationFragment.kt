/*
 * Shows a confirmation screen for verifying a driver's licence renewal at a branch. It presents
 * the branch address, instructions about which ID to bring, an FAQ link and a directions button.
 * newInstance packs the branch and the international-content flag into the arguments, and
 * onSaveInstanceState writes the same two keys so that onCreate can read them back from either
 * bundle. onAttach injects accountManager and ehAnalytics, and onCreate must run after that
 * because it reads the program time zone from accountManager. onCreateView fills the address view
 * and wires clicks to companion functions that start the FAQ activity or a directions intent.
 */
package com.melsatro.csma.profile.driverslicenserenewal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.Taggable
import com.melsatro.csma.faq.FaqActivity
import com.melsatro.csma.profile.BranchAddressView
import com.melsatro.csma.services.data.msi.models.BranchLocationModel
import com.melsatro.csma.utils.AppUtils
import java.util.TimeZone

class DLRenewalVerifyInBranchConfirmationFragment : VisualFragment(), Taggable {
    lateinit var accountManager: AccountManager
    lateinit var ehAnalytics: EHAnalytics
    private var branchLocation: BranchLocationModel? = null
    private var timeZone: TimeZone? = null
    private var internationalContentRequired: Boolean = false
    override fun tag(): String = "Verify In-Person Confirmation"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // Saved state is preferred over the arguments. When neither exists, an empty Bundle is
        // used, so branchLocation becomes null and the flag falls back to its default.
        val args: Bundle? = if (savedState != null) savedState else if (getArguments() != null) getArguments() else Bundle()
        branchLocation = args!!.getParcelable<BranchLocationModel>(VERIFY_IN_BRANCH)
        // With the default of true, a missing key shows the instructions for licences not in
        // English.
        internationalContentRequired =
            args.getBoolean(EXTRA_INTERNATIONAL_CONTENT_REQUIRED, true /* Default value */)
        // The time zone is read once here. If it is null, onCreateView leaves the address view
        // unfilled.
        timeZone = accountManager.programTimeZone
        setHasOptionsMenu(true)
        setMenuVisibility(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(VERIFY_IN_BRANCH, branchLocation)
        outState.putBoolean(EXTRA_INTERNATIONAL_CONTENT_REQUIRED, internationalContentRequired)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedState: Bundle?
    ): View? {
        val fragmentView: View = inflater.inflate(R.layout.fragment_dlrenewal_verify_in_branch_confirmation, container, false)
        val branchAddressView: BranchAddressView? = fragmentView.findViewById<View>(R.id.branch_address_container) as BranchAddressView?
        val branch: BranchLocationModel? = branchLocation
        val timeZone: TimeZone? = this.timeZone
        // The address is filled only when the branch, the time zone and the view are all present.
        // Otherwise the view keeps its layout defaults.
        if (branch != null && timeZone != null && branchAddressView != null) {
            branchAddressView.setRequiredDataForAddressView(
                branch,
                timeZone, true, null
            )
        }
        val idInstructions = fragmentView.findViewById<TextView>(R.id.id_instructions)
        // The flag picks between two instruction strings. True adds the note about licences not in
        // English.
        if (internationalContentRequired) {
            idInstructions.setText(R.string.p_plain_to_complete_review_bring_licence_if_not_in_english_and_documents)
        } else {
            idInstructions.setText(R.string.p_plain_to_complete_review_bring_licence_and_documents)
        }
        val renewalFAQButton = fragmentView.findViewById<TextView>(R.id.id_renewal_faq_button)
        renewalFAQButton.setOnClickListener { view -> openFaq(this, view) }
        val mapOverlayButton = fragmentView.findViewById<ImageView>(R.id.iv_NavCircle)
        mapOverlayButton.setOnClickListener { view -> openDirections(branch, this, view) }
        return fragmentView
    }

    override fun onResume() {
        super.onResume()
        // The tag is logged on every resume, so returning from the FAQ or the map logs it again.
        ehAnalytics.logTagClick(this)
    }

    companion object {
        /**
         * These keys are shared by the arguments bundle and the saved-state bundle, so both paths
         * in onCreate read the same names.
         */
        private val VERIFY_IN_BRANCH: String = "VERIFY_IN_BRANCH"
        private val EXTRA_INTERNATIONAL_CONTENT_REQUIRED: String = "INTERNATIONAL_CONTENT_REQUIRED"

        /**
         * Create a new instance of this [DLRenewalVerifyInBranchConfirmationFragment] for
         * showing the branch-location address and other helpful information.
         *
         * @param verifyInBranch Reference of the [BranchLocationModel] object.
         * @param isInternationalContentRequired [Boolean] value to represent if the content requirement.
         */
        fun newInstance(verifyInBranch: BranchLocationModel?, isInternationalContentRequired: Boolean): DLRenewalVerifyInBranchConfirmationFragment {
            val fragment = DLRenewalVerifyInBranchConfirmationFragment()
            val args = Bundle()
            args.putParcelable(VERIFY_IN_BRANCH, verifyInBranch)
            args.putBoolean(EXTRA_INTERNATIONAL_CONTENT_REQUIRED, isInternationalContentRequired)
            fragment.setArguments(args)
            return fragment
        }

        /**
         * Open [FaqActivity].
         *
         * @param view Instance of [View] representing the FAQ button.
         */
        private fun openFaq(fragment: DLRenewalVerifyInBranchConfirmationFragment, view: View?) {
            val intent = Intent(fragment.getActivity(), FaqActivity::class.java)
            fragment.startActivity(intent)
        }

        /**
         * Open directions for the location on the map.
         *
         * @param view Instance of [View] representing the [ImageView].
         */
        private fun openDirections(branchLocation: BranchLocationModel?, fragment: DLRenewalVerifyInBranchConfirmationFragment, view: View?) {
            var latitude: String? = null
            var longitude: String? = null
            if (branchLocation != null) {
                latitude = branchLocation.latitude
            }
            if (branchLocation != null) {
                longitude = branchLocation.longitude
            }
            // Both coordinates must be non-null and non-empty. A branch with a latitude but a
            // blank longitude does nothing when tapped.
            if (latitude == null || latitude.length <= 0 || longitude == null || longitude.length <= 0) {
                return
            }
            // getActivity returns null once the fragment is detached, and in that case the tap is
            // ignored.
            val ctx: Context? = fragment.getActivity()
            if (ctx == null) {
                return
            }
            // The coordinate strings are parsed to doubles here, so "40.7" becomes 40.7.
            val intent = AppUtils.createDirectionsIntent(ctx, latitude.toDouble(), longitude.toDouble())
            // createDirectionsIntent may return null, and then no activity is started.
            if (intent != null) {
                ctx.startActivity(intent)
            }
        }
    }
}
