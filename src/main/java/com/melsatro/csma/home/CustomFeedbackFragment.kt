/*
 * A feedback screen that collects a description, a chosen app feature and, for signed-out users, a
 * name and email, then sends them to the car share API. onCreateView finds the views, creates one
 * input observer per required field and fills the feature spinner. A tap on send copies the text
 * fields into the fragment's fields and checks them. If the form is complete it shows progress and
 * submits; otherwise each observer is asked to show its error. readInputFields must run before
 * buildCustomerFeedbackDto, because the DTO is built only from those stored fields.
 */
package com.melsatro.csma.home

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.PreferenceManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.aaa_needs_organized.utils.UserNotifications
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.Taggable
import com.melsatro.csma.navigation.NavigationMediator
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.CustomerFeedbackDto
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.utils.AppUtils
import com.melsatro.csma.utils.ObjectListAdapter
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil
import com.melsatro.csma.utils.countrystoreutil.CountryContentType
import com.melsatro.csma.utils.progress_view.ProgressView
import com.melsatro.csma.utils.progress_view.ProgressViewFactory
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale
import javax.inject.Inject
import androidx.core.content.res.ResourcesCompat

/**
 * tag() returns the fixed title, and onResume reports it through ehAnalytics.logTagClick.
 */
class CustomFeedbackFragment : VisualFragment(), Taggable {

    @Inject
    lateinit var carShareApi: CarShareApi
    @Inject
    lateinit var navigationMediator: NavigationMediator
    @Inject
    lateinit var programManager: ProgramManager
    @Inject
    lateinit var accountManager: AccountManager
    @Inject
    lateinit var preferenceManager: PreferenceManager
    @Inject
    lateinit var ehAnalytics: EHAnalytics
    @Inject
    lateinit var carShareApm: CarShareApm
    @Inject
    lateinit var countryContentStoreUtil: CountryContentStoreUtil
    @Inject
    lateinit var accountDataStore: AccountDataStore

    /**
     * featureKeys and featureValues are parallel arrays loaded by createFeatureAdapter. The
     * spinner shows the values, while the DTO sends the key at selectedFeatureIndex, so both
     * arrays must have the same order and length.
     */
    private var featureKeys = arrayOf<String>()
    private var featureValues = arrayOf<String>()
    private var selectedFeatureIndex = 0
    /**
     * Created lazily by showProgress on the first submit and reused after that.
     */
    private var progressView: ProgressView? = null
    private var description: String? = null
    private var email: String? = null
    private var firstName: String? = null
    private var lastName: String? = null
    private var osVersion: String? = null
    private var deviceType: String? = null
    private var descriptionObserver: FeedbackInputObserver? = null
    private var firstNameObserver: FeedbackInputObserver? = null
    private var lastNameObserver: FeedbackInputObserver? = null
    private var emailObserver: FeedbackInputObserver? = null
    private var includeLogsSwitch: SwitchCompat? = null
    /**
     * Set only when the host activity implements ActionBarCoordinatorHandler; otherwise onStart
     * and onStop skip the action bar entirely.
     */
    private var actionBarCoordinator: ActionBarCoordinator? = null
    private val title: String = "App Feedback"

    override fun tag(): String {
        return title
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens here so that every @Inject field is set before onCreateView reads
        // accountManager, preferenceManager and countryContentStoreUtil.
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_customer_feedback, container, false)
        val memberTitle = rootView.findViewById<View>(R.id.memberTitle) as TextView
        val title = activity?.getString(R.string.t_plain_r1_member_number,
                countryContentStoreUtil.getContentText(CountryContentType.AppName))
        memberTitle.text= title
        val memberId = rootView.findViewById<View>(R.id.memberId) as TextView
        // Signed-in users see their member number and the contact block is hidden; signed-out
        // users get the contact block and no member rows.
        if(accountManager.isLoggedIn) {
            memberId.text = displayMemberId
            val unauthorizedUserInfo = rootView.findViewById<View>(R.id.unauthUserInfo)
            unauthorizedUserInfo.visibility = View.GONE
        } else {
            memberId.visibility = View.GONE
            memberTitle.visibility = View.GONE
        }
        includeLogsSwitch = rootView.findViewById<View>(R.id.includeLogs) as SwitchCompat?
        updateAnalyticsOptOutVisibility()
        val descriptionInputLayout =
            rootView.findViewById<View>(R.id.layoutDescription) as TextInputLayout
        // Each observer pairs an input layout with its "required" message; validate is only called
        // from onSendClicked when the form is incomplete.
        descriptionObserver = FeedbackInputObserver(descriptionInputLayout, getString(R.string.t_plain_description_is_required))
        val firstNameInputLayout =
            rootView.findViewById<View>(R.id.layoutFirstName) as TextInputLayout
        firstNameObserver = FeedbackInputObserver(firstNameInputLayout, getString(R.string.t_plain_first_name_is_required))
        val lastNameInputLayout =
            rootView.findViewById<View>(R.id.layoutLastName) as TextInputLayout
        lastNameObserver = FeedbackInputObserver(lastNameInputLayout, getString(R.string.t_plain_last_name_is_required))
        val emailInputLayout = rootView.findViewById<View>(R.id.layoutEmail) as TextInputLayout
        emailObserver = FeedbackInputObserver(emailInputLayout, getString(R.string.t_plain_email_is_required))
        setupFeatureSpinner(rootView.findViewById<View>(R.id.featureSpinner) as Spinner?)
        // Kept in a field as well as shown, so the submitted DTO carries the same value the user
        // sees.
        osVersion = Build.VERSION.RELEASE
        (rootView.findViewById<View>(R.id.osVersion) as TextView).text = osVersion
        val appVersion = "3.22.1"
        (rootView.findViewById<View>(R.id.appVersion) as TextView).text = appVersion
        deviceType = buildDeviceName()
        (rootView.findViewById<View>(R.id.deviceType) as TextView).text = deviceType
        // The lambda captures rootView so onSendClicked can read the EditTexts without storing the
        // view.
        rootView.findViewById<View>(R.id.sendFeedback)
                .setOnClickListener { onSendClicked(rootView, it) }
        val activity = activity
        if (activity is ActionBarCoordinatorHandler) {
            actionBarCoordinator = (activity as ActionBarCoordinatorHandler).actionBarCoordinator
        }
        return rootView
    }

    override fun onResume() {
        super.onResume()
        ehAnalytics.logTagClick(this)
    }

    override fun onStart() {
        super.onStart()
        val coordinator = actionBarCoordinator
        // Added in onStart and removed in onStop, so the title contribution exists only while the
        // fragment is started.
        coordinator?.addContribution(this, getString(R.string.t_plain_app_feedback), null)
    }

    override fun onStop() {
        super.onStop()
        actionBarCoordinator?.remove(this)
    }

    fun updateAnalyticsOptOutVisibility() {
        // The log switch is shown only when the opt-out preference is true;
        // buildCustomerFeedbackDto attaches logs only if the switch is checked.
        if (preferenceManager.analyticsOptOutPreference) {
            includeLogsSwitch?.visibility = View.VISIBLE
        } else {
            includeLogsSwitch?.visibility = View.GONE
        }
    }

    private fun onSendClicked(rootView: View?, clickedView: View) {
        // Logged on every tap of send, whether or not the form turns out to be complete.
        ehAnalytics.logRefresh()
        val inputMethodManager = clickedView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Hides the keyboard using the tapped button's window token before any error or progress
        // dialog appears.
        inputMethodManager?.hideSoftInputFromWindow(clickedView.windowToken, 0)
        // The click listener always passes the rootView from onCreateView, so the non-null
        // assertion holds on that path.
        readInputFields(rootView!!)
        if (isFormComplete) {
            showProgress()
            submitFeedback()
        } else {
            descriptionObserver?.validate()
            firstNameObserver?.validate()
            lastNameObserver?.validate()
            emailObserver?.validate()
        }
    }

    fun buildCustomerFeedbackDto(): CustomerFeedbackDto {
        // Signed-in reporters are identified by defaultMemberId; signed-out reporters by the typed
        // contact fields. Both carry the same program code.
        val reporterDto = if (accountManager.isLoggedIn) {
            FeedbackReporterDto(accountId = accountManager.defaultMemberId, programCode = buildProgramCode())
        } else {
            FeedbackReporterDto(firstName = firstName, lastName = lastName,
                email = email, programCode = buildProgramCode())
        }
        // systemLog is the APM breadcrumb trail only when the switch exists and is checked; a null
        // or unchecked switch sends null.
        return CustomerFeedbackDto(
            description = description,
            reporter = reporterDto,
            appComponent = featureKeys[selectedFeatureIndex],
            deviceName = deviceType,
            osVersion = osVersion,
            systemLog = if (includeLogsSwitch?.isChecked == true) carShareApm.breadcrumbTrail else null)
    }

    fun createFeatureAdapter(context: Context): ObjectListAdapter<String> {
        // Both arrays are reloaded each time an adapter is created, replacing the empty defaults.
        featureKeys = resources.getStringArray(R.array.features_array_keys)
        featureValues = resources.getStringArray(R.array.features_array_values)
        return ObjectListAdapter(
            context,
            resourceOverride = R.layout.ll_spinner_selection_black,
            textViewIdOverride = R.id.tv_spinner_selection_black,
            objects = featureValues.asList()
        ) { it.toString() }
    }

    fun createFeatureSelectedListener(): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                // The index is stored for the DTO. Position 0 is drawn in emerald and any other
                // position in darkness, so the first entry stands out from real choices.
                selectedFeatureIndex = position
                val spinnerView = view.findViewById<TextView>(R.id.tv_spinner_selection_black)


                if (position == 0) {
                    spinnerView?.setTextColor(resources.getColor(R.color.emerald, activity?.theme))
                }
                else {
                    spinnerView?.setTextColor(resources.getColor(R.color.darkness, activity?.theme))
                }
            }

            /**
             * Only logs to APM; selectedFeatureIndex keeps its last value.
             */
            override fun onNothingSelected(parent: AdapterView<*>?) {
                carShareApm.logError(
                    name = "Incorrect/Unexpected Behavior",
                    description = "The feature list was altered unexpectedly.",
                    methodName = "CustomerFeedbackFragment.createFeatureSelectedListener.OnItemSelectedListener")
            }
        }
    }

    fun readInputFields(rootView: View) {
        val descriptionField = rootView.findViewById<View>(R.id.feedbackDescription) as EditText
        val emailField = rootView.findViewById<View>(R.id.feedbackEmail) as EditText
        val firstnameField = rootView.findViewById<View>(R.id.feedbackFirstname) as EditText
        val lastnameField = rootView.findViewById<View>(R.id.feedbackLastname) as EditText
        // The trim predicate drops leading and trailing characters with codes up to space, control
        // characters included, so input of only spaces becomes "" and fails hasDescription.
        description = descriptionField.text.toString().trim { it <= ' ' }
        email = emailField.text.toString().trim { it <= ' ' }
        firstName = firstnameField.text.toString().trim { it <= ' ' }
        lastName = lastnameField.text.toString().trim { it <= ' ' }
    }

    fun buildDeviceName(): String {
        // An empty manufacturer, or the literal "unknown", is replaced by the localized undefined
        // text; the model gets the same treatment below.
        val manufacturer = if (TextUtils.isEmpty(Build.MANUFACTURER) || "unknown" == Build.MANUFACTURER) {
            getString(R.string.t_plain_undefined)!!
        } else {
            Build.MANUFACTURER
        }
        val model = if (TextUtils.isEmpty(Build.MODEL) || "unknown" == Build.MODEL) {
            getString(R.string.t_plain_undefined)!!
        } else {
            Build.MODEL
        }
        // The manufacturer is left out when the model already contains it, but the check is
        // case-sensitive. "Google" with "Pixel 7" gives "GOOGLE PIXEL 7", "samsung" with "samsung
        // SM-X" gives "SAMSUNG SM-X", and "Samsung" with "samsung SM-X" gives "SAMSUNG SAMSUNG
        // SM-X".
        return if (model.contains(manufacturer)) {
            model.uppercase(Locale.getDefault())
        } else {
            "$manufacturer $model".uppercase(Locale.getDefault())
        }
    }

    fun buildProgramCode(): String {
         // Formats "country:brand" with "??" for each missing part; a program with country id "US"
         // and no brand gives "US:??".
         return "${accountDataStore.program?.region?.country?.id ?: "??"}:${accountDataStore.program?.brandId ?: "??"}"
    }

    val isFormComplete: Boolean
        get() = if (accountManager.isLoggedIn) hasDescription() else hasDescription() && hasRequiredContactFields()

    val displayMemberId: String
        get() {
            // Shows activeMemberId, whereas the submitted DTO uses defaultMemberId; a null or
            // empty id shows the undefined text.
            var memberId = accountManager.activeMemberId
            if (TextUtils.isEmpty(memberId)) {
                memberId = getString(R.string.t_plain_undefined)
            }
            return memberId ?: ""
        }

    fun hasRequiredContactFields(): Boolean {
        // TextUtils.isEmpty is true for null and for "", so fields not yet read count as missing.
        return !TextUtils.isEmpty(email) && !TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)
    }

    fun hasDescription(): Boolean {
        return !TextUtils.isEmpty(description)
    }

    fun setupFeatureSpinner(spinner: Spinner?) {
        val drawable = ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_chevron_right_grey600_24dp,
                null)
        val background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.spinner_background,
                null)

        // If the drawable is not a LayerDrawable, the cast yields null and the spinner's
        // background is set to null.
        val layerDrawableBackground = background as? LayerDrawable
        layerDrawableBackground?.setDrawableByLayerId(R.id.spinner_background_icon, drawable)
        spinner?.background = layerDrawableBackground
        // The adapter, and with it the feature arrays, is set only when an activity is attached.
        activity?.let {context->
            spinner?.adapter = createFeatureAdapter(context)
        }
        // Set after the adapter, so the spinner's first selection callback records index 0 and
        // colours it.
        spinner?.onItemSelectedListener = createFeatureSelectedListener()
    }

    private fun showProgress() {
        // Creates the dialog once, and only with an attached activity; later submits reuse it.
        if (progressView == null && activity != null) {
            progressView = ProgressViewFactory.createProgressDialog(activity!!)
        }
        // Shows it only when it exists and is not already showing, so repeated taps do not reopen
        // it.
        if (progressView?.isShowing() == false) {
            progressView?.show()
        }
    }

    private fun dismissProgress() {
        progressView?.dismiss()
    }

    fun submitFeedback() {
        // The DTO is built once from the fields as they stand at this call; later edits do not
        // change the request.
        val customerFeedbackDto = buildCustomerFeedbackDto()
        val callback = object : EcsNetworkCallback<Unit>() {
            // On success the dialog closes, a thank-you toast appears and the app navigates home.
            override fun success(unit: Unit) {
                dismissProgress()
                UserNotifications.showActivityToastFromResource(activity, R.string.t_plain_thank_you_for_your_feedback)
                navigationMediator.openHome()
            }

            override fun failure(error: EcsNetworkError) {
                // On failure the dialog closes and the error is shown, leaving the form filled so
                // the user can send again.
                dismissProgress()
                AppUtils.showNetworkError(activity, error)
            }
        }
        carShareApi.submitCustomerFeedback(customerFeedbackDto, callback)
    }
}
