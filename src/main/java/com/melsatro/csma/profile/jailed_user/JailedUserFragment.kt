/*
 * Shows a lock-out screen for a user whose account is jailed, choosing what to display from a
 * driver's license renewal status. A DLRenewalResponse passed in the arguments is unpacked into
 * fields in onCreate. onCreateView hides every widget through bindViews, then updateUiFromStatus
 * picks one state renderer from renewalStatus, resubmitFlag, forcedInPerson and the renewal
 * manager's in-person check. The in-person path runs a chain of location lookup, branch lookup and
 * rendering. The buttons re-query the renewal: check-status compares the fresh status with the
 * shown one and either toasts or rebuilds the screen, while the others go to the renewal activity,
 * or clear the jailed flag and relaunch the main flow on approval.
 */
package com.melsatro.csma.profile.jailed_user

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.location.Location
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.aaa_needs_organized.model.AppSession
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.aaa_needs_organized.utils.LocationProvider
import com.melsatro.csma.aaa_needs_organized.utils.UserNotifications
import com.melsatro.csma.aaa_needs_organized.utils.isJailed
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.Taggable
import com.melsatro.csma.navigation.NavigationMediator
import com.melsatro.csma.profile.BranchAddressView
import com.melsatro.csma.profile.allavailbelocation.AllAvailableLocationActivity
import com.melsatro.csma.profile.driverslicenserenewal.DLRenewalActivity
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalFetchAndSubmitListener
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalManager
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.BranchDetailsResponse
import com.melsatro.csma.services.data.msi.models.BranchLocationModel
import com.melsatro.csma.services.data.msi.models.BrandDetails
import com.melsatro.csma.services.data.msi.models.DLRenewalResponse
import com.melsatro.csma.services.data.msi.models.DLRenewalStatusModel
import com.melsatro.csma.services.data.msi.models.DLResubmitInfoModel
import com.melsatro.csma.services.data.msi.models.ForcedInPersonInfoModel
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
import java.util.TimeZone
import javax.inject.Inject

/**
 * Injection happens in onAttach, so every injected field is ready by onCreate, which reads
 * programManager and accountManager; tag() reports screenName to analytics on each resume.
 */
class JailedUserFragment : VisualFragment(), Taggable {

    /**
     * Passed to analytics through tag() when onResume calls logTagClick(this).
     */
    private val screenName = "Jailed Lock-Out"

    /**
     * These are lateinit, so reading any of them before onAttach runs the injector throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var accountDataStore: AccountDataStore
    @Inject lateinit var carShareApi: CarShareApi
    @Inject lateinit var navigationMediator: NavigationMediator
    @Inject lateinit var appSession: AppSession
    @Inject lateinit var accountManager: AccountManager
    @Inject lateinit var renewalManager: RenewalManager
    @Inject lateinit var locationProviderFactory: LocationProviderFactory
    @Inject lateinit var formatUtils: FormatUtils
    @Inject lateinit var programManager: ProgramManager
    @Inject lateinit var ehAnalytics: EHAnalytics
    @Inject lateinit var countryContentStoreUtil: CountryContentStoreUtil

    /**
     * This field and the six after it are filled in onCreate from the arguments and replaced
     * together in createRenewalListener when a refresh returns a different status;
     * updateUiFromStatus reads them to choose the screen state.
     */
    private var dlRenewalStatus: DLRenewalStatusModel? = null
    private var resubmitInfo: DLResubmitInfoModel? = null
    private var emailAddress: String? = null
    /**
     * Holds the raw status string copied by updateUiFromStatus; the check-status listener compares
     * it with the refreshed status, ignoring case, to decide between a toast and a full re-render.
     */
    private var renewalStatus: String? = null
    private var peopleSoftId: String? = null
    private var resubmitFlag: Boolean = false
    private var forcedInPerson: Boolean = false
    private var forcedInPersonInfo: ForcedInPersonInfoModel? = null
    /**
     * True between onPause and onResume; network callbacks skip their UI work while it is set,
     * though they still dismiss the progress dialog first.
     */
    private var isPaused: Boolean = false
    /**
     * Created lazily by showProgress and reused, so repeated requests share one dialog.
     */
    private var progressView: ProgressView? = null
    private var rootView: View? = null
    private var headerText: TextView? = null
    private var paragraphText: TextView? = null
    // Buttons
    private var checkStatusButton: Button? = null
    private var validateNowButton: Button? = null
    private var selectLocationButton: Button? = null
    private var takePhotoButton: Button? = null
    private var preferToVerifyButton: Button? = null
    private var resubmitParagraphText: TextView? = null
    private var inPersonReviewContainer: LinearLayout? = null
    private var branchAddressView: BranchAddressView? = null
    private var navCircleView: ImageView? = null
    /**
     * Stays null when the location request fails; it is still passed to branchAddressView, which
     * gets the branch without a user position.
     */
    private var userLocation: Location? = null
    private var locationProvider: LocationProvider? = null
    private var branchLocation: BranchLocationModel? = null
    /**
     * Read once in onCreate and required, together with branchLocation, before the branch address
     * view is filled.
     */
    private var programTimeZone: TimeZone? = null
    private var brandDetails: BrandDetails? = null
    private var footerLayout: LinearLayout? = null
    private var questionContactNumberView: TextView? = null
    private var viewAllLocationButton: Button? = null
    private var separatorView: View? = null
    /**
     * Set in onResume; the analytics calls send AppUtils.secondsSince(resumeTimeMillis), the time
     * spent on screen since the last resume.
     */
    private var resumeTimeMillis = 0L

    /**
     * Maps the state to an analytics label, case-insensitively. Declined or a jailed session wins
     * first, so a jailed user whose status is Pending_Review reports "Pending". For "pending" with
     * resubmitFlag false and in-person review required, it reports "Pending In-Person Review". Any
     * other status gives null.
     */
    private val analyticsStatus: String? get() {
        var status: String? = null

        val isDecliend = "Declined".equals(renewalStatus, ignoreCase = true)

        if (isDecliend || appSession.jailedStatusHelper.isJailed()) {
            status = "Pending"
        } else if ("Pending".equals(renewalStatus, ignoreCase = true)) {

            status = if (resubmitFlag) {
                "Please Resubmit"
            } else if (renewalManager.isInPersonReviewRequired()) {
                "Pending In-Person Review"
            } else {
                "Pending"
            }
        } else if ("Pending_Review".equals(renewalStatus, ignoreCase = true)) {
            status = "Pending Review"
        }

        return status
    }

    /**
     * Maps the four known statuses, ignoring case, to localized labels for the unchanged-status
     * toast; any other value, including null, gives null.
     */
    private val statusDisplayText: String? get() {
        return if ("Pending".equals(renewalStatus, true)) {
            getString(R.string.t_plain_pending)
        } else if ("Pending_Review".equals(renewalStatus, true)) {
            getString(R.string.t_plain_pending_review)
        } else if ("Approved".equals(renewalStatus, true)) {
            getString(R.string.t_plain_approved)
        } else if ("Declined".equals(renewalStatus, true)) {
            getString(R.string.t_plain_declined)
        } else null
    }

    companion object {
        /**
         * Stores the response under "RENEWAL_INFO", the key onCreate reads back. A null response
         * leaves every state field at its default, so updateUiFromStatus falls through to the
         * jailed-session check.
         */
        fun newInstance(dlRenewalResponse: DLRenewalResponse?): JailedUserFragment {
            val jailedUserFragment = JailedUserFragment()
            val bundle = Bundle()
            bundle.putParcelable("RENEWAL_INFO", dlRenewalResponse)
            jailedUserFragment.arguments = bundle
            return jailedUserFragment
        }
    }

    private fun dismissProgress() {
        progressView?.dismiss()
    }

    /**
     * Looks up the views and hides most of them, so each state renderer only has to reveal its own
     * widgets. It runs again after a status change, which resets the screen before
     * updateUiFromStatus draws the new state. The last four lookups leave visibility as the layout
     * defines it, and each call replaces the earlier click listeners.
     */
    private fun bindViews() {
        headerText = rootView?.findViewById(R.id.tv_jailed_header)
        headerText?.visibility = View.GONE
        paragraphText = rootView?.findViewById(R.id.tv_jailed_paragraph)
        paragraphText?.visibility = View.GONE
        validateNowButton = rootView?.findViewById(R.id.btn_validate_now)
        validateNowButton?.visibility = View.GONE
        // Logs the current analytics label and seconds on screen, then fetchRenewalStatus either
        // opens the renewal flow or leaves on approval.
        validateNowButton?.setOnClickListener {
            val ownerLogoutAlertText = this@JailedUserFragment!!.analyticsStatus
            val diff = AppUtils.secondsSince(resumeTimeMillis)
            ehAnalytics.logProfileField(ownerLogoutAlertText, diff)
            fetchRenewalStatus()
        }
        selectLocationButton = rootView?.findViewById(R.id.btn_select_location)
        selectLocationButton?.visibility = View.GONE
        selectLocationButton?.setOnClickListener {
            ehAnalytics.logJump()
            fetchRenewalStatus()
        }
        checkStatusButton = rootView?.findViewById(R.id.btn_check_status)
        checkStatusButton?.visibility = View.GONE
        // Unlike the other buttons, this one forces a fresh fetch that skips the cache, and its
        // result goes to createRenewalListener, which compares statuses instead of navigating.
        checkStatusButton?.setOnClickListener {
            showProgress()
            renewalManager.fetchRenewalInfoAndInvalidateCache(createRenewalListener())
        }
        takePhotoButton = rootView?.findViewById(R.id.btn_take_new_photo)
        takePhotoButton?.visibility = View.GONE
        takePhotoButton?.setOnClickListener {
            ehAnalytics.logKeyValue(analyticsStatus, AppUtils.secondsSince(resumeTimeMillis))
            fetchRenewalStatus()
        }
        resubmitParagraphText = rootView?.findViewById(R.id.tv_jailed_resubmit_paragraph)
        resubmitParagraphText?.visibility = View.GONE
        inPersonReviewContainer = rootView?.findViewById(R.id.in_person_review_container)
        inPersonReviewContainer?.visibility = View.GONE
        footerLayout = rootView?.findViewById(R.id.jailed_footer)
        footerLayout?.visibility = View.GONE
        navCircleView = rootView?.findViewById(R.id.iv_NavCircle)
        navCircleView?.visibility = View.GONE
        navCircleView?.setOnClickListener {
            val lat = branchLocation?.latitude?.toDoubleOrNull()
            val lng = branchLocation?.longitude?.toDoubleOrNull()
            activity?.let { ctx ->
                if (lat != null && lng != null) {
                    val directionsIntent = AppUtils.createDirectionsIntent(ctx, lat, lng)
                    if (directionsIntent != null) {
                        startActivity(directionsIntent)
                    }
                }
            }
        }
        separatorView = rootView?.findViewById(R.id.separator_view_1)
        separatorView?.visibility = View.GONE
        questionContactNumberView = rootView?.findViewById(R.id.tv_question_contact_number)
        viewAllLocationButton = rootView?.findViewById(R.id.btnViewAllLocation)
        branchAddressView = rootView?.findViewById(R.id.branch_address_container)
        preferToVerifyButton = rootView?.findViewById(R.id.btnPreferToVerify)
    }

    /**
     * Last step of the in-person chain, fetchUserLocation then this method then
     * showInPersonReview. The branch is looked up by peopleSoftId. Success stores the location and
     * renders; failure offers a dialog whose retry calls this method again. Both outcomes dismiss
     * the progress dialog even when the result itself is ignored because the fragment is paused or
     * isCancelled is set.
     */
    private fun loadBranchDetails() {
        val callback = object : EcsNetworkCallback<BranchDetailsResponse>() {
            override fun success(response: BranchDetailsResponse?) {
                dismissProgress()
                if (!isPaused && !isCancelled) {
                    branchLocation = response?.branchLocationModel
                    showInPersonReview()
                }
            }

            override fun failure(error: EcsNetworkError) {
                dismissProgress()
                if (!isPaused && !isCancelled) {
                    val listener = DialogInterface.OnClickListener { _, _ ->
                        loadBranchDetails()
                    }
                    showServiceDialog2(error, listener)
                }
            }
        }
        // Registers the callback with the base fragment before the request is made.
        addCallback(callback)
        // get branch locations
        carShareApi.getBranchDetails(peopleSoftId, callback)
    }

    /**
     * Builds the footer sentence with the brand's phone and email. The phone is formatted for the
     * program's country when both the country id and the number exist, and is otherwise used raw.
     * Each value gets a click span only when it and the activity are non-null. analyticsScreenName
     * is passed into the phone-tap analytics so the event shows which state was on screen.
     */
    private fun showFooterContactInfo(analyticsScreenName: String) {
        val phoneNumber = brandDetails?.contactPhoneNumber
        val countryId = programManager.program?.region?.country?.id
        val contactNumber = if (countryId != null && phoneNumber != null) {
            formatUtils.formatPhoneNumber(phoneNumber, countryId)
        } else {
            phoneNumber
        }
        val email = brandDetails?.joinEmail
        val context = activity
        footerLayout?.visibility = View.VISIBLE
        // Without LinkMovementMethod the TextView would not deliver taps to the clickable spans
        // applied below.
        questionContactNumberView?.movementMethod = LinkMovementMethod.getInstance()
        val questionsText =
                   SpannableString(activity?.getString(R.string.t_plain_questions_question_call_r1_or_email_r2, contactNumber, email))
        val onContactClicked = Runnable {
            ehAnalytics.logAttribute(analyticsStatus, AppUtils.secondsSince(resumeTimeMillis))
            ehAnalytics.logPaymentDetails(phoneNumber ?: "", "Renewal Flow", analyticsScreenName, "JailedUserFragment setupFooterView()", "questions text")
        }
        if (contactNumber != null && context != null) {
            // Applies the span to contactNumber, the formatted number that appears in the
            // sentence; the analytics call inside onContactClicked logs the raw phoneNumber.
            formatUtils.applySpan(questionsText, contactNumber, formatUtils.createPhoneNumberSpan(context, contactNumber, onContactClicked), false)
        }
        val onEmailClicked = Runnable {
            ehAnalytics.logWarning(analyticsStatus, AppUtils.secondsSince(resumeTimeMillis))
        }
        if (email != null && context != null) {
            formatUtils.applySpan(questionsText, email, formatUtils.createEmailSpan(context, email, onEmailClicked), false)
        }
        questionContactNumberView?.text = questionsText
    }

    private fun showHeaderText(headerTitle: String?) {
        val headerTextView = headerText
        headerTextView?.visibility = View.VISIBLE
        headerTextView?.text = headerTitle
    }

    /**
     * Used when the status is Pending, resubmitFlag is false and in-person review is not required,
     * but forcedInPerson is set. The paragraph carries the forced-in-person description, the email
     * and the app name, and the email is bolded.
     */
    private fun showPendingInPersonState() {
        val title = getString(R.string.s_plain_we_need_to_validate_your_drivers_license_inperson)
        showHeaderText(title)

        selectLocationButton?.visibility = View.VISIBLE
        resubmitParagraphText?.visibility = View.VISIBLE

        val appName = countryContentStoreUtil.getContentText(CountryContentType.AppName)
        val paragraph =
                getString(R.string.p_plain_r1_select_location_license_review_will_send_email, forcedInPersonInfo?.description, emailAddress, appName)
        // Only the email is passed for bolding; a null email leaves the paragraph unstyled.
        resubmitParagraphText?.text = createStyledText(paragraph, emailAddress)

        val footerText = "Driver's License Review"
        showFooterContactInfo(footerText)
    }

    /**
     * Also serves as the fallback for Pending with none of the other flags and for a jailed
     * session with an unrecognized status.
     */
    private fun showDeclinedState() {
        val title = getString(R.string.t_plain_drivers_license_review_action_required)
        showHeaderText(title)
        paragraphText?.visibility = View.VISIBLE
        // This local shadows the paragraphText field, which is why the next line goes through
        // this.paragraphText; when detached the text becomes null.
        val paragraphText =
                activity?.getString(R.string.p_plain_membership_bad_reservations_cancelled_cant_book, countryContentStoreUtil.getContentText(CountryContentType.AppName))
        this.paragraphText?.text = paragraphText
        validateNowButton?.visibility = View.VISIBLE

        val footerText = "Driver's License Review - Action Required"
        showFooterContactInfo(footerText)
    }

    /**
     * Shown for Pending with resubmitFlag set, which takes priority over the in-person checks in
     * updateUiFromStatus.
     */
    private fun showResubmitState() {
        val title = getString(R.string.t_plain_please_resubmit_your_photos)
        showHeaderText(title)

        takePhotoButton?.visibility = View.VISIBLE
        resubmitParagraphText?.visibility = View.VISIBLE

        val appName = countryContentStoreUtil.getContentText(CountryContentType.AppName)
        // Fills the resource's three placeholders in order with the resubmit description, the
        // email and the app name; null values are formatted as text, not skipped.
        val paragraph =
                String.format(getString(R.string.p_plain_r1_new_photos_will_send_email_to_r2_to_confirm_r3_membership), resubmitInfo?.resubmitInfoDescription, emailAddress, appName)
        resubmitParagraphText?.text = createStyledText(paragraph, emailAddress)

        val footerText = "Resubmit your photos"
        showFooterContactInfo(footerText)
    }

    /**
     * Runs only after branch details load successfully. forcedInPerson chooses between the two
     * body texts, and the prefer-to-verify link is added only when the renewal manager reports the
     * review is not forced. Fields are copied to locals so the null checks below apply to stable
     * values.
     */
    private fun showInPersonReview() {
        val branchLocation = this@JailedUserFragment.branchLocation
        val tz = programTimeZone
        val userLoc = userLocation
        val headerTitle = getString(R.string.s_plain_we_still_need_to_validate_your_drivers_license)
        showHeaderText(headerTitle)

        inPersonReviewContainer?.visibility = View.VISIBLE
        paragraphText?.visibility = View.VISIBLE
        val appName = countryContentStoreUtil.getContentText(CountryContentType.AppName)
        val bodyText: String?
        if (forcedInPerson) {
            bodyText = getString(R.string.p_plain_bring_your_drivers_license_and_more_to_avoid_membership_interruption)
            paragraphText?.text = bodyText
        } else {
            bodyText = getString(R.string.s_plain_bring_your_drivers_license_to_avoid_r1_membership_interruption, appName)
            paragraphText?.text = bodyText
        }

        navCircleView?.visibility = View.VISIBLE
        separatorView?.visibility = View.VISIBLE
        // The address view needs both a branch and a program time zone; if either is missing the
        // container stays visible but unfilled.
        if (branchLocation != null && tz != null && branchAddressView != null) {
            branchAddressView?.setRequiredDataForAddressView(branchLocation, tz, false, userLoc)
        }
        // Logs analytics with peopleSoftId, then opens the full location list in its own activity.
        viewAllLocationButton?.setOnClickListener {
            ehAnalytics.logVehicleCommand(analyticsStatus, peopleSoftId, AppUtils.secondsSince(resumeTimeMillis))
            val intent = AllAvailableLocationActivity.createIntent(activity)
            startActivity(intent)
        }

        if (this.renewalManager.isNotForcedInPerson()) {
            val ctaText = getString(R.string.s_plain_prefer_to_verify_now_by_submitting_photos_question) + " >"
            preferToVerifyButton?.text = ctaText
            preferToVerifyButton?.visibility = View.VISIBLE

            // Lets a user who is not forced in person leave this screen for the photo-submission
            // flow through fetchRenewalStatus.
            preferToVerifyButton?.setOnClickListener {
                ehAnalytics.logShare(analyticsStatus, peopleSoftId, AppUtils.secondsSince(resumeTimeMillis))
                fetchRenewalStatus()
            }
        }

        val footerText = "Pending In person review"
        showFooterContactInfo(footerText)
    }

    /**
     * Shown after photos are submitted; only the check-status button is offered, since the next
     * step is waiting for review.
     */
    private fun showPendingReviewState() {
        val title = getString(R.string.t_plain_thank_you_exclaim)
        showHeaderText(title)

        paragraphText?.visibility = View.VISIBLE
        // The elvis operator gives an empty paragraph when the fragment is detached and activity
        // is null.
        val paragraph = activity?.getString(R.string.p_plain_got_photo_will_send_email_to_r1_to_confirm_r2_membership_status, emailAddress, countryContentStoreUtil.getContentText(CountryContentType.AppName)) ?: ""
        paragraphText?.text = createStyledText(paragraph, emailAddress)

        checkStatusButton?.visibility = View.VISIBLE

        val footerText = "Pending Review"
        showFooterContactInfo(footerText)
    }

    /**
     * Does nothing when detached. Errors flagged by DialogUtils.hasDqErrorCode get a dialog
     * offering the brand phone number instead of a retry; all other errors get a submit-error
     * dialog wired to the caller's retry listener.
     */
    private fun showServiceDialog2(error: EcsNetworkError, listener: DialogInterface.OnClickListener) {
        val context = activity ?: return
        if (DialogUtils.hasDqErrorCode(error)) {
            DialogUtils.showCallableErrorDialog(context, brandDetails?.contactPhoneNumber, null, countryContentStoreUtil, "showServiceDialog()", "Driver's License Review - Action Required", ehAnalytics)
        } else {
            DialogUtils.showSubmitErrorDialog(context, listener)
        }
    }

    /**
     * Creates the provider only when attached. Success and failure both remove the listener and
     * continue to loadBranchDetails, so the branch loads with or without a user location. The
     * callbacks test the activity captured when the request started, not the current one.
     */
    private fun fetchUserLocation() {
        val context = activity
        if (context != null) {
            locationProvider = locationProviderFactory.getLocationProvider(context)
        }
        locationProvider?.requestLocation(object : LocationProvider.LocationRequestListener {
            override fun onLocationReceived(location: Location?) {
                if (context != null) {
                    locationProvider?.removeListener(this)
                    userLocation = location
                    loadBranchDetails()
                }
            }

            override fun onLocationFailed() {
                if (context != null) {
                    locationProvider?.removeListener(this)
                    userLocation = null
                    loadBranchDetails()
                }
            }
        })
        // Started only after the listener is registered, so an immediate result is not missed.
        locationProvider?.start()
    }

    /**
     * Picks the state in this order: Declined, then Pending with resubmit, in-person or forced
     * checks, then Pending_Review, then Approved, then a jailed session. For example "PENDING"
     * with resubmitFlag false and in-person review required calls fetchUserLocation, and the
     * progress dialog stays up until the branch callback dismisses it. If no branch matches, every
     * widget bindViews hid stays hidden.
     */
    private fun updateUiFromStatus() {
        val status = dlRenewalStatus?.renewalStatus
        renewalStatus = status
        if ("Declined".equals(status, true)) {
            dismissProgress()
            showDeclinedState()
        } else if ("Pending".equals(status, true)) {
            if (resubmitFlag) {
                showResubmitState()
            } else if (renewalManager.isInPersonReviewRequired()) {
                // show user location if in person
                fetchUserLocation()
            } else if (forcedInPerson) {
                showPendingInPersonState()
            } else {
                showDeclinedState()
            }
        } else if ("Pending_Review".equals(status, true)) {
            showPendingReviewState()
        } else if ("Approved".equals(status, true)) {
            dismissProgress()
            // On approval this screen is closed, the jailed flag is cleared, and the main flow is
            // relaunched.
            activity?.finish()
            // Clears the stored jailed flag so the relaunched main flow does not route the user
            // back here.
            accountDataStore.jailedStatus = false

            navigationMediator.launchMain()
        } else if (appSession.jailedStatusHelper.isJailed()) {
            dismissProgress()
            showDeclinedState()
        }
    }

    /**
     * Captures the activity once, for the failure dialog and the toast. On failure it logs an
     * unsuccessful check and offers a retry that builds a new listener. On success with an
     * unchanged status it shows a toast; otherwise it copies the new response into the state
     * fields, rebinds the views and re-renders.
     */
    private fun createRenewalListener(): RenewalFetchAndSubmitListener {
        val context = activity
        return object : RenewalFetchAndSubmitListener() {

            override fun onFailure(error: EcsNetworkError) {
                dismissProgress()
                val diff = AppUtils.secondsSince(resumeTimeMillis)
                ehAnalytics.logDlJailCheckStatus(analyticsStatus, false, diff)
                if (context != null) {
                    val listener =
                            DialogInterface.OnClickListener { _, _ ->
                                showProgress()
                                renewalManager.fetchRenewalInfoAndInvalidateCache(createRenewalListener())
                            }
                    showServiceDialog2(error, listener)
                }
            }

            override fun onSuccess(response: DLRenewalResponse?) {
                // Progress stays up when in-person review is required, because the re-render may
                // start the location and branch chain, which dismisses it at its end.
                if (!renewalManager!!.isInPersonReviewRequired()) {
                    dismissProgress()
                }
                if (isPaused) {
                    return
                }

                val currentStatus = this@JailedUserFragment!!.renewalStatus
                val apiResponseStatus = response?.dlRenewalStatus?.renewalStatus
                // Kotlin's nullable equals with ignoreCase treats two nulls as equal, so "pending"
                // against "Pending", or null against null, counts as unchanged and only shows the
                // toast.
                if (currentStatus.equals(apiResponseStatus, ignoreCase = true)) {
                    val diff = AppUtils.secondsSince(resumeTimeMillis)
                    ehAnalytics.logDlJailCheckStatus(analyticsStatus, true, diff)
                    // status hasn't changed so show a toast
                    val statusText = getString(R.string.t_plain_current_status_colin) + " " + statusDisplayText
                    UserNotifications.showActivityToastMessage(context, statusText)
                } else {
                    val diff = AppUtils.secondsSince(resumeTimeMillis)
                    ehAnalytics.logDlJailCheckStatus(analyticsStatus, false, diff)

                    // status changed so do everything like reset ui and state
                    this@JailedUserFragment!!.dlRenewalStatus = response?.dlRenewalStatus
                    this@JailedUserFragment!!.emailAddress = response?.driversLicenseModel?.emailAddress
                    this@JailedUserFragment!!.peopleSoftId = response?.peopleSoftId
                    this@JailedUserFragment!!.resubmitInfo = response?.resubmitInfoModel
                    // A null response sets both flags false instead of keeping the earlier values.
                    this@JailedUserFragment!!.resubmitFlag = response != null && response.resubmitFlag
                    this@JailedUserFragment!!.forcedInPerson = response != null && response.forcedInPerson
                    this@JailedUserFragment!!.forcedInPersonInfo = response?.forcedInPersonInformation

                    bindViews()
                    updateUiFromStatus()
                }
            }
        }
    }

    /**
     * Injects before onCreate, which reads programManager and accountManager.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enables the logout menu that onCreateOptionsMenu inflates.
        setHasOptionsMenu(true)
        brandDetails = programManager.brandDetails
        programTimeZone = accountManager.programTimeZone

        // The key must match the one newInstance writes; without arguments the defaults remain and
        // the screen depends on the jailed-session check.
        val response = arguments?.getParcelable<DLRenewalResponse>("RENEWAL_INFO")
        if (response != null) {
            dlRenewalStatus = response.dlRenewalStatus
            emailAddress = response.driversLicenseModel?.emailAddress
            peopleSoftId = response.peopleSoftId
            resubmitInfo = response.resubmitInfoModel
            resubmitFlag = response.resubmitFlag
            forcedInPerson = response.forcedInPerson
            forcedInPersonInfo = response.forcedInPersonInformation
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_logout, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_jailed_user, container, false)

        bindViews()
        // Shows progress up front because the in-person path waits on the location and branch
        // requests before anything is drawn.
        if (renewalManager.isInPersonReviewRequired()) {
            showProgress()
        }
        updateUiFromStatus()

        return rootView
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Logout also clears the session's jailed status before relaunching main; the result of super
     * is still returned for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_logout) {
            accountManager.logout()
            appSession.clearJailedStatus()
            navigationMediator.launchMain()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        // Resets the pause guard and the on-screen timer that the analytics durations are measured
        // from.
        isPaused = false
        ehAnalytics.logTagClick(this)
        resumeTimeMillis = System.currentTimeMillis()
    }

    /**
     * Bolds the given text wherever applySpan finds it in the paragraph; a null value returns the
     * paragraph unstyled.
     */
    private fun createStyledText(paragraph: String, username: String?): Spannable {
        val text = SpannableString(paragraph)

        val boldBoth = StyleSpan(Typeface.BOLD)
        if (username != null) {
            formatUtils.applySpan(text, username, boldBoth, false)
        }
        return text
    }

    override fun tag(): String {
        return screenName
    }

    /**
     * Needs an attached activity to create the dialog, and shows it only when it is not already
     * showing, so overlapping requests do not stack dialogs.
     */
    private fun showProgress() {
        val ctx = activity
        if (progressView == null && ctx != null) {
            progressView = ProgressViewFactory.createProgressDialog(ctx)
        }
        progressView?.let { pg ->
            if (!pg.isShowing()) {
                pg.show()
            }
        }
    }

    /**
     * Uses the cached fetch, unlike the check-status button. On success, Approved clears the
     * jailed flag and relaunches main, and any other status opens DLRenewalActivity with the
     * response. On failure an error dialog is shown. Both outcomes dismiss progress first, then
     * ignore the result when paused, cancelled or detached.
     */
    private fun fetchRenewalStatus() {
        showProgress()
        renewalManager.fetchRenewalInfo(object : RenewalFetchAndSubmitListener() {
            override fun onSuccess(response: DLRenewalResponse?) {
                dismissProgress()
                val ctx = activity
                if (!isPaused && !isCancelled && ctx != null) {
                    val statusCode = response?.dlRenewalStatus?.renewalStatus
                    if ("Approved".equals(statusCode, ignoreCase = true)) {
                        dlRenewalStatus = response?.dlRenewalStatus
                        ctx.finish()
                        accountDataStore.jailedStatus = false
                        navigationMediator.launchMain()
                    } else {
                        startActivity(DLRenewalActivity.createIntent(ctx, response))
                    }
                }
            }

            override fun onFailure(error: EcsNetworkError) {
                dismissProgress()
                val ctx = activity
                if (!isPaused && !isCancelled && ctx != null) {
                    DialogUtils.showEcsErrorDialog(error, ctx, brandDetails?.contactPhoneNumber, countryContentStoreUtil, "goToDLRenewal() failure callback", "Driver's License Review - Action Required", ehAnalytics)
                }
            }
        })
    }
}
