/*
 * Shows the pending in-person review status for a driver's license renewal. onCreate reads brand
 * details and the program time zone, shows a progress dialog and checks location permission. It
 * then requests branch details for the stored peopleSoftID, passing a location when one is
 * received or null when permission is deferred or denied or the location request fails. A
 * successful response fills the branch address view and is kept for the map icon. The view adds a
 * contact footer whose clicks log analytics timed from the last onResume and, when renewal is not
 * forced in person, a button that fetches renewal info and opens the renewal activity.
 */
package com.melsatro.csma.profile.driverslicenserenewal

import android.content.Context
import android.content.DialogInterface
import android.location.Location
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.utils.LocationProvider
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.app_permissions.PermissionCallback
import com.melsatro.csma.app_permissions.PermissionManager
import com.melsatro.csma.profile.BranchAddressView
import com.melsatro.csma.profile.allavailbelocation.AllAvailableLocationActivity
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalFetchAndSubmitListener
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalManager
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.BranchDetailsResponse
import com.melsatro.csma.services.data.msi.models.BrandDetails
import com.melsatro.csma.services.data.msi.models.DLRenewalResponse
import com.melsatro.csma.services.data.msi.models.DriversLicenseModel
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.utils.AppUtils
import com.melsatro.csma.utils.DialogUtils
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil
import com.melsatro.csma.utils.countrystoreutil.CountryContentType
import com.melsatro.csma.utils.location_provider.LocationProviderFactory
import com.melsatro.csma.utils.progress_view.ProgressView
import com.melsatro.csma.utils.progress_view.ProgressViewFactory
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class DLStaticStatusPendingInBranchFragment : VisualFragment() {

    companion object {
        /**
         * Packs both values into the arguments bundle so they survive fragment recreation;
         * onCreate reads peopleSoftID back by the same literal key, so the key strings here and
         * there must stay identical.
         */
        fun newInstance(peopleSoftID: String?, driversLicenseModel: DriversLicenseModel?): DLStaticStatusPendingInBranchFragment {
            val fragment = DLStaticStatusPendingInBranchFragment()
            val args = Bundle()
            args.putString("peopleSoftID", peopleSoftID)
            args.putParcelable("KEY_DRIVER_LICENSE_MODEL", driversLicenseModel)
            fragment.arguments = args
            return fragment
        }
    }
    @Inject
    lateinit var renewalManager: RenewalManager

    @Inject
    lateinit var carShareApi: CarShareApi
    @Inject
    lateinit var programManager: ProgramManager
    @Inject
    lateinit var accountManager: AccountManager
    @Inject
    lateinit var ehAnalytics: EHAnalytics
    @Inject
    lateinit var locationProviderFactory: LocationProviderFactory
    @Inject
    lateinit var formatUtils: FormatUtils

    @Inject
    lateinit var countryContentStoreUtil: CountryContentStoreUtil

    /**
     * Copied from programManager in onCreate; supplies the contact phone and email for the footer
     * and the phone number the renewal error dialog needs.
     */
    private var brandDetails: BrandDetails? = null
    /**
     * Program time zone read in onCreate; the branch address view is filled only when this is
     * non-null.
     */
    private var timeZone: TimeZone? = null
    /**
     * Set in each onResume; both footer click handlers log the seconds elapsed since this moment.
     */
    private var resumeTimeMillis: Long = 0
    // location
    private var locationProvider: LocationProvider? = null

    /**
     * Created lazily by showProgress and reused, so the branch fetch and the renewal fetch share
     * one dialog.
     */
    private var progressView: ProgressView? = null
    private var branchAddressView: BranchAddressView? = null

    private var peopleSoftId: String? = null
    /**
     * Last successful branch response; openBranchInMaps reads coordinates from it, so the map icon
     * does nothing until the fetch has succeeded.
     */
    private var branchDetailsResponse: BranchDetailsResponse? = null


	/**
	 * Each permission outcome that can reach fetchBranchDetails does so: deferred and permanently
	 * denied pass null, granted first asks for a location and passes it, or null if the request
	 * fails.
	 */
	private fun fetchUserLocation() {
		val permissionManager = PermissionManager(activity as? AppCompatActivity, object :
			PermissionCallback {
			override fun onPermissionDeferred(isCameFromSettingsPage: Boolean) {
				fetchBranchDetails(null)
			}

			override fun onPermissionGranted() {
				// If the fragment has no activity here, locationProvider is not assigned, so on a
				// first call no location is requested and no branch fetch starts.
				activity?.let {
					locationProvider = locationProviderFactory.getLocationProvider(it)
				}
				locationProvider?.requestLocation(object : LocationProvider.LocationRequestListener {
					override fun onLocationReceived(location: Location?) {
						// Returns when the fragment is detached, leaving the listener registered
						// and no fetch made.
						if (activity == null) return
						// The listener removes itself before fetching so it receives no further
						// results and the branch request runs once per location request.
						locationProvider?.removeListener(this)
						fetchBranchDetails(location)
					}

					override fun onLocationFailed() {
						if (activity == null) return
						locationProvider?.removeListener(this)
						fetchBranchDetails(null)
					}
				})
				locationProvider?.start()
			}

			override fun onPermissionPermanentlyDenied() {
				fetchBranchDetails(null);
			}
		})
		permissionManager.checkLocationPermissionSettings()
	}

	/**
	 * The progress view is dismissed before the cancelled or detached check so it never stays up
	 * after the fragment goes away. On failure the error dialog is shown only when a contact phone
	 * number is known; otherwise the failure passes silently.
	 */
	private fun goToDLRenewal() {
		showProgress()
		renewalManager.fetchRenewalInfo(object : RenewalFetchAndSubmitListener() {
			override fun onSuccess(response: DLRenewalResponse?) {
				dismissProgressView()
				if (isCancelled || activity == null) return
				startActivity(DLRenewalActivity.createIntent(activity, response))
			}

			override fun onFailure(error: EcsNetworkError) {
				dismissProgressView()
				val activity = activity
				if (isCancelled || activity == null) return
				val contactPhoneNumber = brandDetails?.contactPhoneNumber
				contactPhoneNumber ?: return
				DialogUtils.showEcsErrorDialog(error, activity, contactPhoneNumber, countryContentStoreUtil, "goToDLRenewal() failure callback", "Pending In person review", ehAnalytics)
			}
		})
	}

    private fun dismissProgressView() {
        progressView?.dismiss()
    }

    /**
     * The phone is formatted for the program's country only when both the country id and phone
     * exist; otherwise the raw value is used. The localized string embeds both values, then spans
     * are laid over those same substrings to make them clickable, which is why LinkMovementMethod
     * is set on the view.
     */
    private fun setupContactFooter(view: View) {
        var contactPhoneNumber = brandDetails?.contactPhoneNumber
        val qEmail = brandDetails?.joinEmail
        val countryId = programManager.program?.region?.country?.id
        val activity = activity

        if (countryId != null && contactPhoneNumber != null) {
            contactPhoneNumber = formatUtils.formatPhoneNumber(contactPhoneNumber, countryId)
        }

        view.findViewById<View>(R.id.renewal_static_status_footer).visibility = View.VISIBLE

        val tvPhoneNumberEmail = view.findViewById<TextView>(R.id.tv_question_contact_number)
        tvPhoneNumberEmail.movementMethod = LinkMovementMethod.getInstance()

        val callString = activity?.getString(R.string.t_plain_questions_question_call_r1_or_email_r2, contactPhoneNumber, qEmail)
        val message = SpannableString(callString)

        // Phone Number
        val phoneClickListener = Runnable { onContactNumberClick(contactPhoneNumber) }
        if (activity != null && contactPhoneNumber != null) {
            val phoneSpan = formatUtils.createPhoneNumberSpan(activity, contactPhoneNumber, phoneClickListener)
            formatUtils.applySpan(message, contactPhoneNumber, phoneSpan, false)
        }

        // Email
        val emailClickListener = Runnable {
            onEmailClick()
        }
        if (activity != null && qEmail != null) {
            val emailSpan = formatUtils.createEmailSpan(activity, qEmail, emailClickListener)
            formatUtils.applySpan(message, qEmail, emailSpan, false)
        }
        tvPhoneNumberEmail.text = message
    }

    /**
     * Logs two analytics events for the phone link; a null number is logged as an empty string.
     */
    private fun onContactNumberClick(contactPhoneNumber: String?) {
        val duration = AppUtils.secondsSince(resumeTimeMillis)
        ehAnalytics.logInvite(getString(R.string.t_plain_pending_inperson_review), duration)
        ehAnalytics.logPaymentDetails(contactPhoneNumber ?: "",
            "Renewal Flow", "Pending In-Person Review",
            "DLStaticStatusPendingInBranchFragment", "questions text")
    }

    private fun onEmailClick() {
        val resumeDuration = AppUtils.secondsSince(resumeTimeMillis)
        ehAnalytics.logPair(getString(R.string.t_plain_pending_inperson_review), resumeDuration)
    }

    /**
     * Creates the dialog once and shows it only when it is not already showing, so calls from
     * onCreate and goToDLRenewal do not stack dialogs.
     */
    private fun showProgress() {
        val activity = this.activity
        if (progressView == null && activity != null) {
            progressView = ProgressViewFactory.createProgressDialog(activity)
        }
        if (progressView != null && progressView?.isShowing() == false) {
            progressView?.show()
        }
    }

    /**
     * The dialog is not cancelable, so the only way out is OK, which finishes the hosting
     * activity; with no context nothing is shown.
     */
    private fun showErrorDialog() {
        val listener = DialogInterface.OnClickListener { dialog, which ->
            onErrorDialogOk(dialog, which)
        }
        context?.let { context ->
            val okText = context.getString(R.string.t_plain_ok).uppercase(Locale.ROOT)
            AlertDialog.Builder(context)
                .setTitle(R.string.t_plain_our_apologies)
                .setMessage(R.string.p_plain_system_error_cant_collect_info_try_again)
                .setPositiveButton(okText, listener)
                .setCancelable(false)
                .show()
        }
    }

    private fun onErrorDialogOk(dialog: DialogInterface, which: Int) {
        activity?.finish()
    }

    /**
     * The callback is registered with addCallback and removed in both outcomes; progress is
     * dismissed before the isCancelled check so it closes even when the result is ignored.
     */
    private fun fetchBranchDetails(location: Location?) {
        val callback = object : EcsNetworkCallback<BranchDetailsResponse>() {
            override fun success(response: BranchDetailsResponse?) {
                removeCallback(this)
                dismissProgressView()
                if (isCancelled) return
                // Stored before the null checks, so a response without a location model still
                // replaces the previous one.
                branchDetailsResponse = response
                val branchLocationModel = response?.branchLocationModel
                val timeZone = this@DLStaticStatusPendingInBranchFragment.timeZone

                if (branchLocationModel != null && timeZone != null) {
                    // The location from fetchUserLocation is passed through, possibly null, along
                    // with the program time zone.
                    branchAddressView?.setRequiredDataForAddressView(branchLocationModel, timeZone, false, location)
                }
            }

            override fun failure(error: EcsNetworkError) {
                removeCallback(this)
                dismissProgressView()
                if (isCancelled) return
                showErrorDialog()
            }
        }
        addCallback(callback)
        carShareApi.getBranchDetails(peopleSoftId, callback)
    }

    /**
     * Returns early unless a response exists with a location model and non-empty latitude and
     * longitude strings; only then are the coordinates parsed.
     */
    private fun openBranchInMaps() {
        val response = branchDetailsResponse ?: return
        if (response.branchLocationModel == null) return
        if (TextUtils.isEmpty(response.branchLocationModel?.latitude)) return
        if (TextUtils.isEmpty(response.branchLocationModel?.longitude)) return
        val latitude = response.branchLocationModel?.latitude?.toDouble() ?: 0.0
        val longitude = response.branchLocationModel?.longitude?.toDouble() ?: 0.0
        context?.let {
            // The helper can return null, in which case nothing is started.
            val directionsIntent = AppUtils.createDirectionsIntent(it, latitude, longitude)
            directionsIntent?.let { intent ->
                startActivity(intent)
            }
        }
    }

    //region lifecycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens on attach so every injected field is ready before onCreate reads
        // programManager and accountManager.
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Brand details and time zone are read before the fetch starts, because the fetch callback
        // and the footer both depend on them.
        brandDetails = programManager.brandDetails
        timeZone = accountManager.programTimeZone
        (activity as? AppCompatActivity)?.supportActionBar?.title = getString(R.string.t_plain_pending_inperson_review)

        if (arguments != null) {
            peopleSoftId = arguments?.getString("peopleSoftID")
        }
        // Progress is shown before the permission check and is dismissed by the branch callback,
        // whichever way it completes.
        showProgress()
        fetchUserLocation()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_dl_static_pending_in_person_review, container, false)

        setupContactFooter(view)
        val ivNavCircle = view.findViewById<ImageView>(R.id.iv_NavCircle)
        val btnPreferToVerify = view.findViewById<Button>(R.id.btnPreferToVerify)
        val btnViewAllLocation = view.findViewById<Button>(R.id.btnViewAllLocation)
        branchAddressView = view.findViewById(R.id.branch_address_container)

        val tvBringYourLicense = view.findViewById<TextView>(R.id.tv_pending_in_person_review_paragraph)

        // isNotForcedInPerson selects both the paragraph text here and, below, whether the
        // verify-by-photos button is shown at all.
        if (renewalManager.isNotForcedInPerson()) {
            tvBringYourLicense.text = activity?.getString(R.string.s_plain_bring_your_drivers_license_to_avoid_r1_membership_interruption,
                countryContentStoreUtil.getContentText(CountryContentType.AppName))
        } else {
            tvBringYourLicense.text = getString(R.string.p_plain_bring_your_drivers_license_and_more_to_avoid_membership_interruption)
        }

        ivNavCircle.setOnClickListener {
            openBranchInMaps()
        }
        if (renewalManager.isNotForcedInPerson()) {
            // The button text is built from the resource plus a literal " >" suffix.
            btnPreferToVerify.text = getString(R.string.s_plain_prefer_to_verify_now_by_submitting_photos_question) + " >"
            btnPreferToVerify.setOnClickListener {
                ehAnalytics.logDone()
                goToDLRenewal()
            }
        } else {
            btnPreferToVerify.visibility = View.GONE
        }
        // Logs an analytics event, then opens the list of all available locations.
        btnViewAllLocation.setOnClickListener {
            ehAnalytics.logQueueCleared()
            startActivity(AllAvailableLocationActivity.createIntent(activity))
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Restarts the timing baseline each time the screen returns to the foreground, so click
        // durations measure only the current visit.
        resumeTimeMillis = System.currentTimeMillis()
    }
    //endregion

}
