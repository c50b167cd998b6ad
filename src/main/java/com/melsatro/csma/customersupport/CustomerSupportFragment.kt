/*
 * Runs the customer support screen. It shows the brand's contact phone and email, a vehicle
 * assistance number, an FAQ link, the driver's license validation status and a delete-account
 * link. Dependencies are injected in onAttach, and brand details are cached in onCreate.
 * onCreateView then binds the views, fills in the contact text and, for logged-in users, starts a
 * renewal fetch. The success callback of that fetch stores the renewal fields that the single
 * onClick dispatcher later reads to pick between the renewal flow and the static status screen.
 * Every click is routed by comparing the clicked view against the stored view references.
 */
package com.melsatro.csma.customersupport

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.content.Context
import android.content.Intent
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.aaa_needs_organized.utils.UserNotifications
import com.melsatro.csma.aaa_needs_organized.utils.sendEmail
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.Taggable
import com.melsatro.csma.faq.FaqActivity
import com.melsatro.csma.home.ActionBarCoordinator
import com.melsatro.csma.home.ActionBarCoordinatorHandler
import com.melsatro.csma.internal_browser.InternalBrowserActivity
import com.melsatro.csma.profile.driverslicenserenewal.DLRenewalActivity
import com.melsatro.csma.profile.driverslicenserenewal.DLStaticStatusActivity
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalFetchAndSubmitListener
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalManager
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.BrandDetails
import com.melsatro.csma.services.data.msi.models.DLRenewalResponse
import com.melsatro.csma.services.data.msi.models.DLRenewalStatusModel
import com.melsatro.csma.services.data.msi.models.DLResubmitInfoModel
import com.melsatro.csma.services.data.msi.models.DriversLicenseModel
import com.melsatro.csma.services.data.msi.models.ForcedInPersonInfoModel
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.utils.AppUtils
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.DialogUtils
import com.melsatro.csma.utils.MemberTypeUtils
import com.melsatro.csma.utils.activity_contracts.DialPhoneNumberHelper
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil
import com.melsatro.csma.utils.countrystoreutil.CountryContentType
import com.melsatro.csma.utils.progress_view.ProgressView
import com.melsatro.csma.utils.progress_view.ProgressViewFactory
import com.melsatro.csma.utils.urlstoreutil.UrlStoreUtil
import javax.inject.Inject
import unnamed.AppLogger
import unnamed.TextChecks

/**
 * One onClick serves every listener set with `this`, and it tells views apart by reference. A view
 * needs both a stored field and a matching branch to react. Taggable supplies the analytics tag
 * that onResume logs.
 */
class CustomerSupportFragment : VisualFragment(), View.OnClickListener, Taggable {
    @Inject
    lateinit var carShareApi : CarShareApi
    @Inject
    lateinit var renewalManager: RenewalManager
    @Inject
    lateinit var ehAnalytics: EHAnalytics
    @Inject
    lateinit var programManager: ProgramManager
    @Inject
    lateinit var accountManager: AccountManager
    @Inject
    lateinit var formatUtils: FormatUtils
    @Inject
    lateinit var countryContentStoreUtil: CountryContentStoreUtil

    @Inject
    lateinit var urlStoreUtil: UrlStoreUtil
    /**
     * Snapshot taken from programManager in onCreate. While it is null, the contact texts stay
     * empty and the dial helpers receive null numbers.
     */
    private var brandDetails : BrandDetails? = null
    private var contactNumberView : TextView? = null
    private var contactEmailView : TextView? = null

    @Inject lateinit var accountDataStore: AccountDataStore

    private var vaDividerView : View? = null
    private var vehicleAssistanceView : ViewGroup? = null
    private var vaContactNumberView : TextView? = null

    private var faqView : TextView? = null

    private var deleteMyAccountView : TextView? = null
    private var deleteMyAccountSeparator : View? = null
    
    private var validateLicenseLayout: LinearLayout? = null
    private var validationStatusView: TextView? = null
    private var nextIconView: ImageView? = null
    /**
     * The fields from here to resubmitInfoModel/forcedInPersonInfoModel are written only by the
     * success callback in loadRenewalStatus. Until then dlRenewalStatus is null, and the
     * validate-license branch of onClick does nothing.
     */
    private var forcedInPerson: Boolean = false
    private var dlRenewalStatus: DLRenewalStatusModel? = null
    private var driversLicenseModel: DriversLicenseModel? = null
    private var peopleSoftId: String? = null
    private var resubmitInfoModel: DLResubmitInfoModel? = null
    private var forcedInPersonInfoModel: ForcedInPersonInfoModel? = null
    private var progressView: ProgressView? = null
    /**
     * Holds only the status-fetch listener from loadRenewalStatus, so onDetach can cancel it. Its
     * callbacks then return early instead of touching views.
     */
    private var renewalListener: RenewalFetchAndSubmitListener? = null

    private var actionBarCoordinator : ActionBarCoordinator? = null
    /**
     * Doubles as the analytics tag returned by tag().
     */
    private val supportTitle = "24/7 Support"
    override fun tag(): String = supportTitle


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to finish here, before onCreate reads programManager. Touching an unset
        // lateinit property throws UninitializedPropertyAccessException.
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    override fun onClick(view: View) {
        val context : Context? = context
        if(view == contactNumberView){
            ehAnalytics.logUnlock() // this metric is counted every time the contact number is clicked.
            // The ACTION_DIAL check runs after the analytics event, so the event is counted even
            // when no dialer app can handle the intent.
            if(!AppUtils.canResolveAction(requireContext(), Intent.ACTION_DIAL)){
                return
            }
            if(context == null){
                return
            }
            // The empty-string fallback is only for the analytics call; the dial helper still
            // receives the raw nullable number.
            val brandContactPhoneNumber = brandDetails?.contactPhoneNumber ?: ""
            ehAnalytics.logPaymentDetails(brandContactPhoneNumber, "Customer Support","Customer Support","CustomerSupportFragment","Contact us")
            DialPhoneNumberHelper.dial(context, brandDetails?.contactPhoneNumber, ehAnalytics)
        } else if(view == contactEmailView){
            ehAnalytics.logConfirm() // this metric is counted every time the contact email is clicked.
            val contactUs = brandDetails?.contactUs?.trim { it <= ' ' }
            if(contactUs != null && contactUs.startsWith("http")) {
                val newIntent =
                    InternalBrowserActivity.createIntent(requireContext(),contactUs)
                startActivity(newIntent)
            }
            else {
                // Returns when no activity is attached. The isFinishing check keeps the email
                // chooser from being launched over an activity that is closing.
                val activity = activity ?: return
                if (!activity.isFinishing) {
                    sendEmail(requireActivity(), listOfNotNull(contactUs), getString(R.string.t_plain_customer_support))
                }
            }
        } else if(view == vaContactNumberView){
            ehAnalytics.logLoad()
            val activity = requireActivity()
            if(!AppUtils.canResolveAction(activity, Intent.ACTION_DIAL)){
                return;
            }

            if(context == null){
                return;
            }

            // Show a toast telling the user to select an extension
            val extension = brandDetails?.driverAssistancePhoneNumberExtension
            // The extension toast appears before the dialer opens, so the user sees which
            // extension to choose.
            if (extension != null && extension.isNotEmpty()) {
                val msg = getString(R.string.t_plain_select_ext_r1_for_vehicle_assistance, extension)
                UserNotifications.showActivityToast(activity, msg)
            }
            val phoneNumber = brandDetails?.driverAssistancePhoneNumber ?: ""
            ehAnalytics.logPaymentDetails(phoneNumber, "Customer Support","Customer Support","CustomerSupportFragment","vehicle assistance")

            DialPhoneNumberHelper.dial(context, brandDetails?.driverAssistancePhoneNumber, ehAnalytics)
        } else if (view == faqView) {
            startActivity(Intent(activity, FaqActivity::class.java))
        } else if (view == validateLicenseLayout) {
            // A case-insensitive "Pending" status with no resubmit, no in-person review and no
            // forced in-person check fetches fresh data and opens the renewal flow. Any other
            // status, or "pending" with forcedInPerson true, opens the static status screen with
            // the stored models.
            dlRenewalStatus?.let {
                if(it.renewalStatus.equals("Pending", true) &&
                        !renewalManager.isResubmitRequired() &&
                        !renewalManager.isInPersonReviewRequired() &&
                        forcedInPerson == false) {
                    startRenewalFlow()
                } else {
                    ehAnalytics.logAppOpen()
                    startActivity(DLStaticStatusActivity.createIntent(activity,
                            forcedInPerson == true,
                            it,
                            driversLicenseModel,
                            peopleSoftId,
                            resubmitInfoModel,
                            forcedInPersonInfoModel))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.brandDetails = programManager.brandDetails
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_cust_support, parent, false)

        val tvAssistMsgView = view.findViewById<TextView>(R.id.tvAssistMsg)
        tvAssistMsgView.setText(R.string.s_plain_call_for_assistance_with_vehicle_issues)

        val descriptionTextView = view.findViewById<TextView>(R.id.tvCustSupportText)
        descriptionTextView.text = createSupportDescription()

        contactNumberView = view.findViewById(R.id.tvContactNumber)
        // Cleared here; updateContactInfo at the end of this method writes the formatted number.
        contactNumberView?.text = ""

        contactEmailView = view.findViewById(R.id.tvContactEmail)

        vaDividerView = view.findViewById(R.id.vaDivider)
        vehicleAssistanceView = view.findViewById(R.id.llVehicleAssistance) // view group
        vaContactNumberView = view.findViewById(R.id.tvVAContactNumber)
        faqView = view.findViewById(R.id.tvFAQ)

        validateLicenseLayout = view.findViewById(R.id.llValidateLicense)
        validationStatusView = view.findViewById(R.id.tv_validation_status)
        nextIconView = view.findViewById(R.id.img_next_icon)

        deleteMyAccountView = view.findViewById(R.id.tvDeleteMyAccount)
        deleteMyAccountSeparator = view.findViewById(R.id.tvDeleteMyAccountSeparator)

        // Only logged-in users trigger the renewal fetch, which later sets the final visibility of
        // the validate layout and its click listener.
        if (accountManager.isLoggedIn) {
            loadRenewalStatus()
            deleteMyAccountView?.visibility = View.VISIBLE
            deleteMyAccountSeparator?.visibility = View.VISIBLE
        } else {
            validateLicenseLayout?.visibility = View.GONE
            deleteMyAccountView?.visibility = View.GONE
            deleteMyAccountSeparator?.visibility = View.GONE
        }
        val userProfile = accountDataStore.userProfile
        // This check runs after the login branch, so its visibility choice stands until the fetch
        // result arrives and applies it again.
        if (MemberTypeUtils.isNonmember(userProfile?.memberTypeName)){
            validateLicenseLayout?.visibility = View.GONE
        }
        else{
            validateLicenseLayout?.visibility = View.VISIBLE
        }

        contactNumberView?.setOnClickListener(this)
        contactEmailView?.setOnClickListener(this)

        vaContactNumberView?.setOnClickListener(this)

        faqView?.setOnClickListener(this)

        // Runs after the views are bound, because it writes into the stored TextViews and may hide
        // the vehicle assistance section.
        updateContactInfo(brandDetails)

        val activity = activity
        // The coordinator is kept only when the host activity provides one. Otherwise the calls in
        // onStart and onStop are skipped through the null-safe access.
        if (activity is ActionBarCoordinatorHandler) {
            this.actionBarCoordinator = activity.actionBarCoordinator
        }

        // Delete My Account click handler
        deleteMyAccountView?.setOnClickListener {
            // The country id falls back to an empty string when no program or region is loaded. A
            // null resolved URL launches nothing, although the analytics event has already been
            // logged.
            val url = urlStoreUtil.resolveUrl(
                "delete_my_account",
                mapOf("country" to (programManager.program?.region?.country?.id ?: ""))
            )
            ehAnalytics.logUndo()
            url?.let { startActivity(AppUtils.createViewIntent(it)) }
        }

        return view
    }

    override fun onDetach() {
        super.onDetach()
        // Cancels only the status fetch. Callbacks check isCancelled so they do not update views
        // of a detached fragment.
        this.renewalListener?.cancel()
    }

    override fun onStart() {
        super.onStart()
        // Paired with remove in onStop, so the title is contributed only while the fragment is
        // started.
        actionBarCoordinator?.addContribution(this, getString(R.string.t_plain_customer_support), null)
    }

    override fun onStop() {
        super.onStop()
        actionBarCoordinator?.remove(this)
    }

    override fun onResume() {
        super.onResume()
        // Logs a tag-click event using tag(), the fixed support title.
        ehAnalytics?.logTagClick(this)
    }

    /**
     * Picks the description string by member type, checking regular members first, then
     * nonmembers, with the unauthenticated text as the fallback. Both format arguments are filled
     * for every choice: the app name, and the bold member number or an empty string. For example,
     * an active member id of 12345 becomes "<b>#12345</b>", which fromHtml renders in bold.
     */
    fun createSupportDescription() : Spanned {
        val userProfile = accountDataStore.userProfile
        val resId = when {
            MemberTypeUtils.isRegularMemberType(userProfile?.memberTypeName) -> {
                R.string.t_plain_support_how_can_we_help_description_for_retail
            }
            MemberTypeUtils.isNonmember(accountDataStore.userProfile?.memberTypeName) -> {
                R.string.t_plain_support_how_can_we_help_description_for_nonmember
            }
            else -> {
                R.string.t_plain_support_how_can_we_help_description_for_unauth
            }
        }
        val str = getString(resId,
                "" + countryContentStoreUtil.getContentText(CountryContentType.AppName),
                "" +if(accountManager.activeMemberId == null){""} else "<b>#"+(accountManager.activeMemberId)+"</b>"
        )
        // The single-argument fromHtml is deprecated on newer API levels, so the warning is
        // suppressed here.
        @Suppress("DEPRECATION")
        return Html.fromHtml(str)
    }

    /**
     * Builds the display text for both numbers. The extension text is appended before formatting:
     * a number "5551234567" with extension "2" becomes the number, a space and the ext string, and
     * that whole string goes to formatPhoneNumber when a country id exists. With no country id the
     * raw text is shown.
     */
    fun updateContactInfo(details: BrandDetails?) {
        val countryCode = programManager.program?.region?.country?.id
        val contactPhoneNumber = details?.contactPhoneNumber
        val vehicleAssistancePhoneNumberExt = details?.driverAssistancePhoneNumberExtension
        val vehicleAssistancePhoneNumber = details?.driverAssistancePhoneNumber?.let {
            if (TextChecks.hasText(vehicleAssistancePhoneNumberExt)) {
                it + " " + getString(R.string.t_plain_ext_r1,
                    vehicleAssistancePhoneNumberExt)
            } else {
                it
            }
        }


        contactNumberView?.text = contactPhoneNumber?.let {
            if (countryCode != null) {
                formatUtils.formatPhoneNumber(it, countryCode)
            } else {
                it
            }
        }

        vaContactNumberView?.text = vehicleAssistancePhoneNumber?.let {
            if (countryCode != null) {
                formatUtils.formatPhoneNumber(it, countryCode)
            } else {
                it
            }
        }
        // Empty or null vehicle assistance text hides the section. Nothing in this method shows it
        // again, so it stays hidden once hidden.
        if (TextChecks.isNullOrEmpty(vaContactNumberView?.text)) {
            vaDividerView?.visibility = View.GONE
            vehicleAssistanceView?.visibility = View.GONE
        }
    }

    fun loadRenewalStatus() {
        // The arrow slot shows an animated spinner while loading. Success swaps it back to the
        // next-item icon; failure hides the whole layout.
        nextIconView?.setImageResource(R.drawable.animation_progress_spinner_24dp)
        (nextIconView?.drawable as? Animatable)?.start()

        this.renewalManager.fetchRenewalInfo(object : RenewalFetchAndSubmitListener() {
                override fun onFailure(error: EcsNetworkError) {
                    // The error is logged even when the listener was cancelled; only the view
                    // update is skipped.
                    AppLogger.e(Exception("Service Error"), error.message)
                    if (this.isCancelled) {
                        return
                    }
                    validateLicenseLayout?.visibility = View.GONE
                }

                override fun onSuccess(renewalResponse: DLRenewalResponse?) {
                    if (this.isCancelled) {
                        return
                    }
                    nextIconView?.setImageResource(R.drawable.ic_action_next_item)
                    // forcedInPerson is true only when the response flag is exactly true. A null
                    // response leaves every stored field null, so updateValidationStatus hides the
                    // status text.
                    forcedInPerson = renewalResponse?.forcedInPerson == true
                    dlRenewalStatus = renewalResponse?.dlRenewalStatus
                    driversLicenseModel = renewalResponse?.driversLicenseModel
                    peopleSoftId = renewalResponse?.peopleSoftId
                    resubmitInfoModel = renewalResponse?.resubmitInfoModel
                    forcedInPersonInfoModel = renewalResponse?.forcedInPersonInformation

                    val userProfile = accountDataStore.userProfile
                    if (MemberTypeUtils.isNonmember(userProfile?.memberTypeName)) {
                        validateLicenseLayout?.visibility = View.GONE
                    } else {
                        // This is the only place the validate layout gets its click listener, so a
                        // failed or cancelled fetch leaves it unclickable.
                        validateLicenseLayout?.setOnClickListener(this@CustomerSupportFragment)
                        updateValidationStatus(renewalResponse)
                        validateLicenseLayout?.visibility = View.VISIBLE
                    }
                }
            }.also { this.renewalListener = it })
    }

    /**
     * Fetches renewal info again to get current data before opening the renewal activity. The
     * progress dialog is dismissed before the cancel check, so it never stays on screen. This
     * listener is not stored, so its callbacks guard on a null activity instead.
     */
    fun startRenewalFlow() {
        showProgress()
        this.renewalManager.fetchRenewalInfo(object : RenewalFetchAndSubmitListener() {
                override fun onFailure(error: EcsNetworkError) {
                    dismissProgress()
                    if (this.isCancelled || activity == null) {
                        return
                    }
                    DialogUtils.showEcsErrorDialog(error, requireActivity(), brandDetails?.contactPhoneNumber, countryContentStoreUtil, screenName = "Customer Support", ehAnalytics = ehAnalytics)
                }

                override fun onSuccess(renewalResponse: DLRenewalResponse?) {
                    dismissProgress()
                    if (this.isCancelled || activity == null) {
                        return
                    }
                    val intent = DLRenewalActivity.createIntent(activity, renewalResponse)
                    startActivity(intent)
                }
            })
    }

    /**
     * Chooses the status text. Outside renewal, "Declined" removes the arrow and click listener,
     * and any other status reads as approved. Inside renewal, "Pending_Review" comes first.
     * "Pending" then checks resubmit, in-person review, forced in-person, and finally the days
     * left, in that order. Any other status hides the text.
     */
    fun updateValidationStatus(renewalResponse: DLRenewalResponse?) {
        if(dlRenewalStatus == null ){
            AppLogger.e(IllegalStateException("dlRenewalStatus is null"), "dlRenewalStatus is null")
            validationStatusView?.visibility = View.GONE
            return
        }

        nextIconView?.visibility = View.VISIBLE
        // Stays 0 when there is no due timestamp, which selects the "due today" wording. For
        // example, a resubmit flag with 3 days left shows the resubmit text with "3".
        var daysUntil = 0
        dlRenewalStatus?.renewalDueDateTimeStamp?.let {
            daysUntil = formatUtils.daysUntil(it, accountManager.programTimeZone)
        }

        if(!renewalManager.isInRenewal()){
            if ("Declined".equals(dlRenewalStatus?.renewalStatus, true)) {
                nextIconView?.visibility = View.GONE
                validateLicenseLayout?.setOnClickListener(null)
                validationStatusView?.text = getString(R.string.t_plain_declined)
            }
            else {
                validationStatusView?.text = getString(R.string.t_plain_approved)
            }
            return
        }

        if ("Pending_Review".equals(dlRenewalStatus?.renewalStatus, true)) {
            validationStatusView?.text = getString(R.string.t_plain_pending_review)
        } else if (dlRenewalStatus?.renewalStatus.equals("Pending", true)) {
            if (renewalResponse?.resubmitFlag == true) {
                if (daysUntil > 0) {
                    validationStatusView?.text = getString(R.string.s_plain_please_resubmit_photos_validation_is_due_in_r1_days, daysUntil.toString())
                } else {
                    validationStatusView?.text = getString(R.string.s_plain_please_resubmit_photos_validation_is_due_today)
                }
            } else if(renewalResponse?.inPersonReviewFlag == true) {
                validationStatusView?.text = getString(R.string.t_plain_pending_inperson_review)
            }else if (forcedInPerson == true) {
                if (daysUntil > 0) {
                    validationStatusView?.text = getString(R.string.s_plain_please_select_location_validation_is_due_in_r1_days, daysUntil.toString())
                } else {
                    validationStatusView?.text = getString(R.string.s_plain_please_select_location_validation_is_due_today)
                }
            } else if (daysUntil > 0) {
                validationStatusView?.text = getString(R.string.t_plain_validation_is_due_in_r1_day_paren_s_paren, daysUntil.toString())
            } else {
                validationStatusView?.text = getString(R.string.t_plain_validation_is_due_today)
            }
        } else {
            validationStatusView?.visibility = View.GONE
        }
    }

    private fun showProgress() {
        // The dialog is created lazily on first use and reused afterwards. It is shown only when
        // it is not already showing, which avoids a second show call during a repeated renewal
        // tap.
        val activity = activity
        if (this.progressView == null && activity != null) {
            this.progressView = ProgressViewFactory.createProgressDialog(activity)
        }
        if (this.progressView != null && this.progressView?.isShowing() == false) {
            this.progressView?.show()
        }
    }

    private fun dismissProgress() {
        // Does nothing if showProgress never created a dialog, for example when no activity was
        // attached.
        this.progressView?.dismiss()
    }

    companion object
}
