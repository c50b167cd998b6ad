/*
 * Shows and checks a driver's license for a renewal step, then hands the license to the host
 * through a navigation listener. Fragment arguments supply a renewal response whose license fills
 * the number, holder line and expiration date. A country list then loads, and picking a country
 * loads that country's states; a resubmit or forced in-person response shows country and state as
 * read-only text, otherwise as spinners. The license model is edited in place by the spinner, date
 * and continue handlers. Continue blocks licenses that are due for renewal or invalid, logs
 * analytics, then asks the listener for either a photo step or confirmation.
 */
package com.melsatro.csma.profile.driverslicenserenewal

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.utils.UserNotifications
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.Taggable
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalManager
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.DLCountryListResponse
import com.melsatro.csma.services.data.msi.models.DLCountryModel
import com.melsatro.csma.services.data.msi.models.DLRenewalResponse
import com.melsatro.csma.services.data.msi.models.DLStateListResponse
import com.melsatro.csma.services.data.msi.models.DLStateModel
import com.melsatro.csma.services.data.msi.models.DriversLicenseModel
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.utils.AppUtils
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.ObjectListAdapter
import com.melsatro.csma.utils.encoding.epochSecondsToCalendar
import com.melsatro.csma.utils.localizers.DateTimeLocalizer
import com.melsatro.csma.utils.localizers.DateTimeLocalizerConstants
import com.melsatro.csma.utils.progress_view.ProgressView
import com.melsatro.csma.utils.progress_view.ProgressViewFactory
import com.google.android.material.textfield.TextInputLayout

import java.util.Calendar

import javax.inject.Inject

import unnamed.AppLogger
import unnamed.compareByField

/**
 * The fragment is its own listener for date changes and for both spinners, and its screen title is
 * the analytics tag.
 */
class DLRenewalFragment : VisualFragment(), DLExpireDatePresenter.OnDateChangeListener, AdapterView.OnItemSelectedListener, Taggable {
    /**
     * Cached after the first inflate, so onCreateView builds the views and reads arguments only
     * once per fragment instance.
     */
    var rootView: View? = null
    private var navigationListener: DLRenewalNavigationListener? = null
    /**
     * Copied from the renewal response. When true, a past expiration date is still shown, country
     * and state are read-only, and failed validation does not block continue.
     */
    var resubmitFlag = false

    @Inject
    lateinit var carShareApi: CarShareApi
    @Inject
    lateinit var ehAnalytics: EHAnalytics
    @Inject
    lateinit var accountManager: AccountManager
    @Inject
    lateinit var formatUtils: FormatUtils
    @Inject
    lateinit var dateTimeLocalizer: DateTimeLocalizer
    @Inject
    lateinit var carShareApm: CarShareApm

    /**
     * Index 0 is a placeholder that has only a name, so selecting it takes the empty-code branch
     * in onCountrySelected.
     */
    var countryList: MutableList<DLCountryModel>? = null
    /**
     * Rebuilt on every state load, with its own placeholder at index 0.
     */
    var stateList: MutableList<DLStateModel>? = null
    private var paperLicenseCheckBox: CheckBox? = null
    private var licenseNumberEditText: EditText? = null
    private var countrySpinner: Spinner? = null
    private var stateSpinner: Spinner? = null
    private var expireDateView: TextView? = null
    private var expireDateLayout: TextInputLayout? = null
    private var infoView: TextView? = null
    private var issueSpinnerContainer: LinearLayout? = null
    private var issuedByEditText: EditText? = null
    private val screenTitle: String = "Driver's License Validation (Step 1)"
    var selectedCountry: DLCountryModel? = null
    var stateName: String? = null
    var resumeTimeMillis = 0L
    /**
     * Counts continue taps blocked by the renewal alert or by validation, and is sent with
     * analytics as a string.
     */
    var continueAttempts = 0


    private var countryAdapter: ObjectListAdapter<DLCountryModel>? = null
    private var stateAdapter: ObjectListAdapter<DLStateModel>? = null

    private var progressView: ProgressView? = null
    var renewalResponse: DLRenewalResponse? = null

    /**
     * The same object the renewal response carried. Country, state, date and number are written
     * into it, and it is passed to the navigation listener.
     */
    var licenseModel: DriversLicenseModel? = null
    /**
     * A null country or state code means nothing real is selected. validateInputs checks these
     * fields, not the spinners.
     */
    var countryIso3Code: String? = null
    var stateCode: String? = null
    /**
     * Set from the license in GMT, then replaced by each non-null date picked in onDateChanged.
     * Null makes both the past-date check and the renewal-due check false.
     */
    var expirationDate: Calendar? = null

    /**
     * Only the first state list preselects the license's state. Lists loaded after later country
     * changes start at the placeholder.
     */
    var initialStateApplied = true


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must run before onCreateView, which uses accountManager and the date
        // localizer.
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_dlrenewal, null)

            licenseNumberEditText = rootView?.findViewById(R.id.dl_number)
            stateSpinner = rootView?.findViewById(R.id.dl_issuing_state)
            countrySpinner = rootView?.findViewById(R.id.dl_issuing_country)
            expireDateView = rootView?.findViewById(R.id.dl_expire_date)
            paperLicenseCheckBox = rootView?.findViewById(R.id.cb_paper_license)
            expireDateLayout = rootView?.findViewById(R.id.til_dl_expire_date)
            infoView = rootView?.findViewById(R.id.dl_info)
            issuedByEditText = rootView?.findViewById(R.id.et_issued_by)
            issueSpinnerContainer = rootView?.findViewById(R.id.dl_issue_spinner_container)
            // Both spinners share one listener, and onItemSelected routes by which spinner fired.
            countrySpinner?.onItemSelectedListener = this
            stateSpinner?.onItemSelectedListener = this
            rootView?.findViewById<View>(R.id.continueBtn)?.setOnClickListener(this::onContinueClicked)
            countryList = mutableListOf()


            //add default text to spinner
            val defaultCountry = DLCountryModel(name = getString(R.string.t_plain_country))
            countryList?.add(defaultCountry)

            // Without a response this logs an error and leaves the form empty; populateLicense is
            // not called, so no country load starts.
            renewalResponse = arguments?.getParcelable<DLRenewalResponse>(ARG_RENEWAL_INFO)

            renewalResponse?.let { response ->
                licenseModel = response.driversLicenseModel
                resubmitFlag = response.resubmitFlag

                val forcedInPerson = response.forcedInPerson
                // A forced in-person renewal locks the paper-license box checked, which later
                // rules out photo capture.
                paperLicenseCheckBox?.isEnabled = !forcedInPerson
                paperLicenseCheckBox?.isChecked = forcedInPerson

                populateLicense(licenseModel, accountManager.defaultMemberId)
            } ?: AppLogger.e(IllegalStateException("Renewal Info Missing"), "Renewal Info Missing")

            // Constructed after populateLicense so it receives the license's expiration date.
            // Picked dates come back through onDateChanged.
            DLExpireDatePresenter(this.activity, expireDateView, expirationDate, this)
        }

        return rootView
    }

    /**
     * An empty iso3 code marks the placeholder: the selection is cleared, the state spinner is
     * hidden, and any open progress is dismissed. A real country writes both ISO codes into the
     * license and starts a state load.
     */
    fun onCountrySelected(model: DLCountryModel) {
        if (TextUtils.isEmpty(model.iso3Code)) {
            this.selectedCountry = null
            stateSpinner?.visibility = View.GONE
            countryIso3Code = null
            stateCode = null
            progressView?.dismiss()
        } else {
            this.selectedCountry = model
            countryIso3Code = model.iso3Code
            licenseModel?.countryIso3Code = model.iso3Code
            licenseModel?.countryIso2Code = model.iso2Code
            loadStates(countryIso3Code)
        }
    }

    fun onStateSelected(model: DLStateModel) {
        stateCode = model.code
        licenseModel?.state = model.code
    }

    private fun populateLicense(license: DriversLicenseModel?, memberId: String?) {
        licenseNumberEditText?.setText(license?.number)
        // Holder line is first and last name joined by a space, followed by the member number
        // text.
        val fn = listOf(license?.firstName, license?.lastName).joinToString(" ")
        infoView?.text = fn + " - " + getString(R.string.t_plain_member_number_r1, memberId)

        if (license != null) {
            // The GMT calendar is kept for comparisons, while the displayed text uses a calendar
            // built with a null zone.
            expirationDate = epochSecondsToCalendar(license.expirationDate, RenewalManager.GMT_TIME_ZONE)
            // A past date is left blank unless resubmitting, so validateInputs then asks the user
            // to enter a date.
            if (!isExpirationPast() || resubmitFlag) {
                expireDateView?.text = dateTimeLocalizer.formatCalendar(DateTimeLocalizerConstants.dayPattern, epochSecondsToCalendar(license.expirationDate, null))
            }
        }
        loadCountries()
    }

    override fun onResume() {
        super.onResume()
        // Start time for the seconds-on-screen value sent when continue succeeds.
        resumeTimeMillis = System.currentTimeMillis()
        ehAnalytics.logTagClick(this)
    }

    /**
     * Safe casts skip any selected item that is not the expected model type.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        if (parent == countrySpinner)
            (parent.selectedItem as? DLCountryModel)?.let { onCountrySelected(it) }
        else if (parent == stateSpinner)
            (parent.selectedItem as? DLStateModel)?.let { onStateSelected(it) }
    }

    override fun onNothingSelected(view: AdapterView<*>?) {
    }

    override fun tag(): String {
        return screenTitle
    }

    @Suppress("NAME_SHADOWING")
    private fun loadCountries() {
        // The same progress dialog serves both loads; each callback dismisses it before anything
        // else.
        showProgress()
        val callback = object : EcsNetworkCallback<DLCountryListResponse>() {
            override fun success(data: DLCountryListResponse?) {
                // Progress is dismissed first. The result is then dropped if the callback was
                // cancelled, so no other views or lists are touched.
                progressView?.dismiss()
                if (isCancelled) return
                // Null data is treated as an empty list, which leaves only the placeholder
                // country.
                setCountries(data?.countryList ?: emptyList())
            }

            override fun failure(error: EcsNetworkError) {
                progressView?.dismiss()
                if (isCancelled) return
                // Any load failure shows a dialog that finishes the activity, so the form is never
                // left half-loaded.
                showErrorDialog()
            }
        }
        // Registered with the fragment's base class; the isCancelled checks in both handlers drop
        // results for callbacks it has cancelled.
        addCallback(callback)

        carShareApi.fetchDriversLicenseCountryList(callback)

    }

    @Suppress("NAME_SHADOWING")
    private fun loadStates(countryCode: String?) {
        showProgress()
        val callback = object : EcsNetworkCallback<DLStateListResponse>() {
            override fun success(data: DLStateListResponse?) {
                progressView?.dismiss()
                if (isCancelled) return
                setStates(data?.stateList)
            }

            override fun failure(error: EcsNetworkError) {
                progressView?.dismiss()
                if (isCancelled) return
                showErrorDialog()
            }
        }
        addCallback(callback)

        carShareApi.fetchDriversLicenseStateList(countryCode, callback)
    }

    /**
     * Loaded countries are appended after the placeholder.
     */
    private fun setCountries(countries: List<DLCountryModel>) {
        if(countries.isNotEmpty()) {
            this.countryList?.addAll(countries)
        }

        // The read-only path builds no country adapter. It loads states for the license's country
        // directly and resolves the selected country by ISO code.
        if (resubmitFlag || renewalResponse?.forcedInPerson == true) {
            loadStates(licenseModel?.countryIso3Code)
            this.selectedCountry = findCountry(licenseModel?.countryIso3Code, countryList)
            countryIso3Code = licenseModel?.countryIso3Code
        } else {
            activity?.let { act ->
                countryAdapter = ObjectListAdapter(
                        act,
                        resourceOverride = R.layout.ll_spinner_selection_black,
                        textViewIdOverride = R.id.tv_spinner_selection_black,
                        objects = countryList ?: emptyList(),
                        objectToString = { model -> model?.name ?: "" }
                )
                countrySpinner?.adapter = countryAdapter
            }

            // Picks the license's country, or index 0 when it is absent. The spinner's selection
            // callback then drives onCountrySelected and the state load.
            selectCountryInSpinner(licenseModel?.countryIso3Code)
        }
    }

    /**
     * Each call discards the previous state list.
     */
    private fun setStates(states: List<DLStateModel>?) {
        stateList = mutableListOf()
        val defaultState = DLStateModel(name = getString(R.string.t_plain_state_slash_province))
        stateList?.add(defaultState)
        if (states?.isNotEmpty() == true) {
            stateList?.addAll(states)
        }
        if (resubmitFlag || renewalResponse?.forcedInPerson == true) {
            // findStateName yields "" for an unknown code, which makes showReadOnlyCountry show
            // the country alone.
            this.stateName = findStateName(licenseModel?.state, stateList)
            showReadOnlyCountry()
            this.stateCode = licenseModel?.state
        } else {
            // The spinner appears only when the country requires a subdivision and at least one
            // real state came back. For example, three states give a list size of 4, so it shows;
            // an empty response gives size 1, so it hides.
            if (requiresStateSelection()) {
                activity?.let { act ->
                    stateAdapter = ObjectListAdapter(
                            act,
                            resourceOverride = R.layout.ll_spinner_selection_black,
                            textViewIdOverride = R.id.tv_spinner_selection_black,
                            objects = stateList ?: emptyList(),
                            objectToString = { model -> model?.name ?: "" }
                    )
                    stateSpinner?.adapter = stateAdapter
                }
                if (initialStateApplied) {
                    selectStateInSpinner(licenseModel?.state)
                    initialStateApplied = false
                }
                stateSpinner?.visibility = View.VISIBLE
            } else {
                // Clears any state left over from a previous country so the license never carries
                // a state that is not selectable.
                stateCode = null
                licenseModel?.state = null
                stateSpinner?.visibility = View.GONE
            }
            // Every non-read-only state load returns the form to editable mode.
            showEditMode()
        }
    }

    private fun requiresStateSelection() =
        selectedCountry?.countrySubdivisionRequired == true && (stateList?.size?:0) > 1

    /**
     * Linear, case-insensitive match on iso3 code that returns the first hit. It returns null for
     * an empty code or a null list.
     */
    fun findCountry(isoCode: String?, countries: List<DLCountryModel>?): DLCountryModel? {
        if (countries != null && !TextUtils.isEmpty(isoCode)) {
            for (country in countries) {
                if (isoCode.equals(country.iso3Code, ignoreCase = true)) {
                    return country
                }
            }
        }
        return null
    }

    /**
     * Returns the adapter position or -1. The caller clamps -1 to 0, the placeholder.
     */
    fun indexOfCountry(adapter: ObjectListAdapter<DLCountryModel>?, isoCode: String?): Int {
        if (adapter != null && !TextUtils.isEmpty(isoCode)) {
            for (i in 0 until adapter.count) {
                val item = adapter.getItem(i)
                if (isoCode.equals(item?.iso3Code, ignoreCase = true)) {
                    return i
                }
            }
        }
        return -1
    }

    fun indexOfState(adapter: ObjectListAdapter<DLStateModel>?, stateCode: String?): Int {
        if (adapter != null && !TextUtils.isEmpty(stateCode)) {
            for (i in 0 until adapter.count) {
                val item = adapter.getItem(i)
                if (stateCode.equals(item?.code, ignoreCase = true)) {
                    return i
                }
            }
        }
        return -1
    }

    // returns "" when the code is not in the list
    fun findStateName(stateCode: String?, states: List<DLStateModel>?): String? {
        // The same "" result comes back for a null list or an empty code; matching ignores case.
        if (states != null && !TextUtils.isEmpty(stateCode)) {
            for (state in states) {
                if (stateCode.equals(state.code, ignoreCase = true)) {
                    return state.name
                }
            }
        }
        return ""
    }

    private fun showProgress() {
        val act = activity
        // Creates one dialog per fragment on first use and reuses it. Nothing is shown while the
        // fragment is detached.
        if (progressView == null && act != null) {
            progressView = ProgressViewFactory.createProgressDialog(act)
        }
        if (progressView?.isShowing() != true)
            progressView?.show()
    }

    private fun selectCountryInSpinner(isoCode: String?) {
        var index = indexOfCountry(countryAdapter, isoCode)
        if (index < 0) index = 0
        countrySpinner?.setSelection(index)
    }


    private fun selectStateInSpinner(stateCode: String?) {
        var index = indexOfState(stateAdapter, stateCode)
        if (index < 0) index = 0
        stateSpinner?.setSelection(index)
    }

    fun setNavigationListener(listener: DLRenewalNavigationListener) {
        navigationListener = listener
    }

    /**
     * Order matters: listener check, hide keyboard, renewal-due block, validation, model update,
     * analytics, then navigation.
     */
    private fun onContinueClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        val listener = navigationListener
        if (listener == null) {
            AppLogger.e(IllegalArgumentException("navigationListener is null"), "navigationListener is null")
            return
        }
        context?.let { context -> AppUtils.hideKeyboard(context, rootView?.windowToken) }

        //if renewal is due and you are not forced to renew in person,
        //show the expiring soon alert and stop
        if (isRenewalDue() && !resubmitFlag && (renewalResponse?.forcedInPerson == false)) {
            ehAnalytics.logQuit()
            showExpiringSoonAlert()
            continueAttempts++
            return
        }

        //if inputs are invalid, stop
        if (!validateInputs() && !resubmitFlag && renewalResponse?.forcedInPerson != true) {
            continueAttempts++
            return
        }

        //update model with license number
        licenseModel?.number = licenseNumberEditText?.text.toString()

        // Yields "" when no state is chosen, and that value is what analytics receives.
        val stateName = findStateName(stateCode, stateList)

        ehAnalytics.logVehicleSelection(licenseNumberEditText?.text.toString(), selectedCountry?.name, stateName, expireDateView?.text.toString(),
                paperLicenseCheckBox?.isChecked ?: false, activity?.let { AppUtils.hasCamera(it, carShareApm) }
                ?: false, AppUtils.secondsSince(resumeTimeMillis), continueAttempts.toString())
        // A photo step needs the country's photo flag, a camera on the device, and the
        // paper-license box present and unchecked. Otherwise the listener gets confirmation along
        // with the country's photo flag.
        if(requiresPhotoCapture()){
            //navigate by requesting a next step from the listener
            navigationListener?.onPhotoRequired(licenseModel)
        } else {
            val isPaperLicense = paperLicenseCheckBox?.isChecked == true
            //navigate by requesting a next step from the listener
            navigationListener?.onLicenseConfirmed(licenseModel, isPaperLicense, hasPhotoRequirement())
        }
    }

    /**
     * The first failing rule, in this order, chooses the message. For example, a filled number
     * with an empty date gives the enter-expiration-date toast. showToast returns false, so any
     * message makes the result false.
     */
    fun validateInputs(): Boolean {
        var messageId = 0
        when {

            TextUtils.isEmpty(licenseNumberEditText?.text) -> {
                messageId = R.string.t_plain_enter_license_number
            }

            TextUtils.isEmpty(expireDateView?.text) -> {
                messageId = R.string.t_plain_enter_expiration_date
            }

            countryIso3Code == null -> {
                messageId = R.string.t_plain_select_issuing_country
            }

            (stateCode == null && requiresStateSelection()) -> {
                messageId = R.string.t_plain_select_issuing_authority
            }

            // A past date reuses the enter-date message.
            isExpirationPast() -> {
                messageId = R.string.t_plain_enter_expiration_date
            }
        }
        return messageId == 0 || showToast(messageId)
    }

    private fun isExpirationPast(): Boolean {
        // Today is taken in the program's time zone and compared at day granularity.
        val today = Calendar.getInstance(accountManager.programTimeZone).apply { timeInMillis = System.currentTimeMillis() }
        return expirationDate?.compareByField(today, Calendar.DAY_OF_MONTH) == -1//i,e, expiration < today
    }

    private fun showToast(messageId: Int): Boolean {
        UserNotifications.showToast(activity, getString(messageId))
        return false
    }

    private fun isRenewalDue(): Boolean {
        // Due when the expiration day stamp is at or before the response's due stamp. A missing
        // status defaults the due stamp to 0, and a null expiration date is never due.
        return expirationDate?.let { formatUtils.toDayStamp(it) <= (renewalResponse?.dlRenewalStatus?.renewalDueDateTimeStamp ?: 0) } ?: false
    }

    private fun hasPhotoRequirement(): Boolean {
        return selectedCountry?.photoEnabled ?: false
    }

    private fun requiresPhotoCapture(): Boolean {
        // A null checkbox makes the "== false" test fail, so photo capture is not required.
        return hasPhotoRequirement() &&
                (context?.let { context -> AppUtils.hasCamera(context, carShareApm) }
                    ?: false) &&
                paperLicenseCheckBox?.isChecked == false
    }

    @Suppress("NAME_SHADOWING")
     private fun showErrorDialog() {
        // OK finishes the host activity. Because the dialog is not cancelable, that is the only
        // way out.
        val listener = DialogInterface.OnClickListener { _, _ -> activity?.finish() }

        context?.let { context ->
            AlertDialog.Builder(context)
                    .setTitle(R.string.t_plain_our_apologies).setMessage(R.string.p_plain_system_error_cant_collect_info_try_again)
                    .setPositiveButton(context.getString(R.string.t_plain_ok).uppercase(), listener)
                    .setCancelable(false).show()
        }
    }

    /**
     * A null calendar keeps the previous date, but the due check below still runs again.
     */
    override fun onDateChanged(calendar: Calendar?) {
        if (calendar != null) {
            this.expirationDate = calendar
            expireDateView?.text = dateTimeLocalizer.formatCalendarOrToday(DateTimeLocalizerConstants.dayPattern, calendar)
            // The license stores the date as a day stamp, while the field stores the calendar.
            licenseModel?.expirationDate = formatUtils.toDayStamp(calendar)

        }
        // Every change that lands in the due window shows both the field error and a fresh alert.
        // Moving out of the window clears the error.
        if (isRenewalDue()) {
            expireDateLayout?.error = getString(R.string.s_plain_drivers_license_expires_soon_please_update)
            expireDateLayout?.isErrorEnabled = true
            showExpiringSoonAlert()
        } else {
            expireDateLayout?.error = null
            expireDateLayout?.isErrorEnabled = false
        }
    }

    fun showExpiringSoonAlert() {
        // Uses the activity as context and shows nothing while detached.
        activity?.also { context ->
            val title = context.getString(R.string.t_plain_license_expiring_soon)
            val messageResId = R.string.s_plain_drivers_license_expires_soon_please_update_local_authority
            val message = context.getString(messageResId)
            val button = context.getString(R.string.t_plain_ok).uppercase()
            UserNotifications.showAlert(context, title, message, button);
        }
    }

    /**
     * Disables the number and the date and swaps the spinners for a single "country, state" text.
     * The text falls back to the country alone when stateName is empty.
     */
    private fun showReadOnlyCountry() {
        licenseNumberEditText?.isEnabled = false
        issueSpinnerContainer?.visibility = View.GONE
        issuedByEditText?.visibility = View.VISIBLE
        val countryName = selectedCountry?.name
        val countryStateText: CharSequence? = if (!TextUtils.isEmpty(stateName)) {
            TextUtils.concat(countryName, ", ", stateName)
        } else {
            countryName
        }
        issuedByEditText?.setText(countryStateText)
        expireDateView?.isEnabled = false
        // Removing the drawables hides the dropdown arrow that showEditMode adds.
        expireDateView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    private fun showEditMode() {
        licenseNumberEditText?.isEnabled = true
        issueSpinnerContainer?.visibility = View.VISIBLE
        issuedByEditText?.visibility = View.GONE
        expireDateView?.isEnabled = true
        expireDateView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_grey600_24dp, 0)
    }

    companion object {

        private const val ARG_RENEWAL_INFO = "ARG_RENEWAL_INFO"

        /**
         * A null response is stored as-is and is logged as missing in onCreateView.
         */
        fun newInstance(renewalResponse: DLRenewalResponse?): DLRenewalFragment {
            val fragment = DLRenewalFragment()
            val args = Bundle()
            args.putParcelable(ARG_RENEWAL_INFO, renewalResponse)
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * The two exits of this screen: the photo step, or confirmation with paper and photo flags.
     */
    interface DLRenewalNavigationListener {
        fun onLicenseConfirmed(licenseModel: DriversLicenseModel?, isPaperLicense: Boolean, photoRequired: Boolean)
        fun onPhotoRequired(licenseModel: DriversLicenseModel?)
    }

}
