package com.melsatro.csma.login

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Address
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager

import com.crittercism.app.Crittercism
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.aaa_needs_organized.model.data.Program
import com.melsatro.csma.aaa_needs_organized.model.data.Region
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.utils.LocationProvider
import com.melsatro.csma.aaa_needs_organized.utils.UserNotifications
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.HandledExceptionMessage
import com.melsatro.csma.analytics.Taggable
import com.melsatro.csma.navigation.NavigationMediator
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.CountryContent
import com.melsatro.csma.services.data.msi.models.CountryModel
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.NetworkMonitor
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.utils.ObjectListAdapter
import com.melsatro.csma.utils.isValidUrl
import com.melsatro.csma.utils.location_provider.LocationProviderFactory
import com.melsatro.csma.utils.progress_view.ProgressView
import com.melsatro.csma.utils.progress_view.ProgressViewFactory
import com.melsatro.csma.utils.urlstoreutil.UrlStoreUtil
import com.google.gson.Gson

import javax.inject.Inject

import unnamed.AppLogger
import unnamed.mi

/**
 * A fragment for choosing a country, region and car share program, with a Continue button to submit the choice.
 */
class SelectProgramFragment : VisualFragment()
        , AdapterView.OnItemSelectedListener, View.OnClickListener, Taggable
        , ProgramManager.ProgramEventListener {


    /**
     * Adapter to load the contents of our countries spinner
     */
    private var countryAdapter : ObjectListAdapter<CountryModel>? = null

    /**
     * Adapter to load the contents of our regions spinner
     */
    private var regionAdapter : ObjectListAdapter<Region>? = null

    /**
     * Adapter to load the contents of our programs spinner
     */
    private var programAdapter : ObjectListAdapter<Program>? = null

    /**
     * Placeholder entry shown first in the program spinner
     */
    private var placeholderProgram: Program? = null

    /**
     * True until the first list of regions has been shown
     */
    private var initialRegionPending : Boolean = true

    /**
     * API used to fetch country content.
     */
    @Inject
    lateinit var service: CarShareApi

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var navigationMediator: NavigationMediator

    @Inject
    lateinit var ehAnalytics: EHAnalytics

    @Inject
    lateinit var programManager: ProgramManager

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var locationProviderFactory: LocationProviderFactory

    private var locationProvider: LocationProvider? = null

    @Inject
    lateinit var urlStoreUtil: UrlStoreUtil

    private var progressView: ProgressView? = null

    private val screenTitle = "Program Selection"


    /**
     * The activity this fragment's views were created in; the retry dialog is only shown while it is still the host.
     */
    private var activityContext : Context? = null

    /**
     * Showing errors encountered during the services call from this Activity, along with the opportunity to retry the task
     */
    private var dialog : AlertDialog? = null

    /**
     * The action run when the user taps retry on [dialog]; replaced by each call to showRetryDialog.
     */
    private var retryAction : Runnable? = null

    /**
     * Constant object, essentially, that, when selected, clears the Region spinner
     */
    private var selectStateRegion: Region? = null

    /**
     * Set once geocoding of the current location has finished, successfully or not.
     */
    private var addressResolved : Boolean = false

    /**
     * If this closest program value is available when this Fragment is created, it should be applied to the spinner
     *  at the opportune moment.
     */
    private var closestProgram : Program? = null

    /**
     * For analytics metrics, track the number of errors that occur on this screen.
     */
    private var failureCount : Int = 0

    /**
     * Whether the closest program should be pre-selected when programs are loaded.
     */
    private var preselectProgram : Boolean = false

    /**
     * Tracks the core wireframe view
     */
    private var countrySpinner : Spinner? = null

    /**
     * Tracks the core wireframe view
     */
    private var countryLabel : TextView? = null

    /**
     * Tracks the core wireframe view
     */
    private var regionSpinner : Spinner? = null

    /**
     * Tracks the core wireframe views for region section
     */
    private var regionsContainer : ViewGroup? = null

    /**
     * Tracks the core wireframe view
     */
    private var regionLabel : TextView? = null

    /**
     * Tracks the core wireframe view
     */
    private var programSpinner : Spinner? = null

    /**
     * Tracks the core wireframe view
     */
    private var programLabel : TextView? = null

    /**
     * Tracks the core wireframe view
     */
    private var continueButton : Button? = null

    /**
     * Tracks the core wireframe view
     */
    private var devToolsButton : Button? = null

    /**
     * If this is non-null, an existing Program has already been set and this Fragment is being used to change program.
     */
    private var existingProgram: Program? = null

    /**
     * Used to pick the country and state/province from the user's location, as well as to determine the closest
     *  program to the user based on GPS
     */
    private var address: Address? = null

    private var geocoderFragment: GeocoderTaskFragment? = null

    /**
     * Set once the user has submitted a program selection.
     */
    private var submitted : Boolean = false

    /**
     * Set once the join-now web page has been opened.
     */
    private var webViewOpened : Boolean = false

    private var locationListener: LocationProvider.LocationRequestListener? = null

    companion object {

        /**
         * @return A new Instance of this class
         */
        fun create() : SelectProgramFragment {
            return SelectProgramFragment()
        }

        private const val ARG_PROGRAM = "ARG_PROGRAM"

        /**
         * The program is passed as a Parcelable argument and read in onCreateView only when the
         * manager has no program set.
         */
        fun createWithProgram(program : Program) : SelectProgramFragment {
            val b = Bundle()
            b.putParcelable(ARG_PROGRAM, program)

            val frag = SelectProgramFragment()
            frag.arguments = b
            return frag
        }

    }

    override fun getTagName(): String = screenTitle

    override fun onAttach(context: Context) {
        super.onAttach(context)

        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The placeholder region and program are built once here so later code can compare them by
        // identity; the program's zero location and null brand mark it as not selectable.
        selectStateRegion = Region(
                CountryModel(null, null),
                getString(com.melsatro.csma.R.string.txt_select_state)
        )
        placeholderProgram = Program(
                selectStateRegion!!,
                getString(com.melsatro.csma.R.string.txt_select_program),
                null,
                com.melsatro.csma.aaa_needs_organized.model.data.Location(
                        //latitude
                        0.0,
                        //longitude
                        0.0
                )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val root = inflater.inflate(com.melsatro.csma.R.layout.fragment_select_program, null)

        activityContext = activity

        //Before anything is set up, do we already have a program?
        if (programManager!!.program == null) {
            if (arguments != null && arguments?.getParcelable<Program>(ARG_PROGRAM) != null) {
                existingProgram = arguments?.getParcelable<Program>(ARG_PROGRAM)
            }
        } else {
            existingProgram = programManager!!.program
            programManager!!.clearProgram()
        }

        //
        // Initialize views
        //

        countrySpinner = root.findViewById<View>(com.melsatro.csma.R.id.al_spin_countries) as Spinner

        countryLabel = root.findViewById<View>(com.melsatro.csma.R.id.tv_spin_countries) as TextView
        countryLabel!!.setOnClickListener {
            countrySpinner!!.performClick()
        }

        regionSpinner = root.findViewById<View>(com.melsatro.csma.R.id.al_spin_regions) as Spinner

        regionLabel = root.findViewById<View>(com.melsatro.csma.R.id.tv_spin_regions) as TextView
        regionLabel!!.setOnClickListener {
            regionSpinner!!.performClick()
        }

        regionsContainer = root.findViewById<View>(com.melsatro.csma.R.id.spin_regions_container) as ViewGroup

        programSpinner = root.findViewById<View>(com.melsatro.csma.R.id.al_spin_programs) as Spinner

        programLabel = root.findViewById<View>(com.melsatro.csma.R.id.tv_spin_programs) as TextView
        programLabel!!.setOnClickListener {
            programSpinner!!.performClick()
        }

        continueButton = root.findViewById<View>(com.melsatro.csma.R.id.al_btn_continue) as Button


        devToolsButton =  root.findViewById<View>(com.melsatro.csma.R.id.al_btn_devTools) as Button
        devToolsButton!!.visibility = View.GONE

        // Listeners.
        countrySpinner!!.onItemSelectedListener = this
        regionSpinner!!.onItemSelectedListener = this
        programSpinner!!.onItemSelectedListener = this
        continueButton!!.setOnClickListener(this)

        continueButton!!.visibility = View.INVISIBLE
        countrySpinner!!.visibility = View.INVISIBLE
        regionsContainer!!.visibility = View.INVISIBLE
        programSpinner!!.visibility = View.INVISIBLE
        setContinueEnabled(false)

        notMemberLabel = root.findViewById(com.melsatro.csma.R.id.al_tv_lbl_notMember)
        notMemberLabel!!.setOnClickListener(this)

        locationProvider = createLocationProvider()

        // The fragment manager is only read while attached; when it is null the geocoder fragment
        // is created but never added.
        val fragmentManager = if (isAdded) parentFragmentManager else null

        geocoderFragment = findOrAddGeocoderFragment(fragmentManager)

        // Load data when connected, otherwise offer a retry
        val fragmentActivity = activity
        // With no connection, a retry dialog is offered whose retry loads countries and always
        // requests the location, even when an existing program is present.
        if (fragmentActivity != null && NetworkMonitor.isConnected(fragmentActivity)) {
            startLoading()
        } else {
            showRetryDialog(Runnable {
                loadCountries()
                requestCurrentLocation()
            })
        }


        return root
    }

    private var notMemberLabel : View? = null

    /**
     * Start loading Country list and location services if needed
     */
    private fun startLoading() {
        loadCountries()
        // Location is only needed to guess country and region when there is no existing program to
        // restore.
        if (existingProgram == null) {
            requestCurrentLocation()
        }
    }

    private fun loadCountries() {
        showProgress()
        programManager!!.loadCountriesAsync()

    }

    override fun onStart() {
        super.onStart()

        // Listeners are only registered between onStart and onStop, so results arriving while
        // stopped are not delivered to this fragment.
        programManager!!.addListener(this)
    }

    override fun onResume() {
        super.onResume()
        ehAnalytics.trackScreen(this)
    }

    override fun onStop() {
        programManager!!.removeListener(this)
        super.onStop()
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        when (parent) {
            countrySpinner -> {

                // Continue stays disabled while regions and programs for the new country are
                // reloading.
                setContinueEnabled(false)
                ehAnalytics.trackCountrySelected("Manual Entry")
                countryLabel!!.text = countryAdapter!!.getItem(position)!!.name
                updateLabelColor(countryLabel, 0)

                loadRegionsForCountry()
            }
            regionSpinner -> {

                ehAnalytics.trackRegionSelected("Manual Entry")
                regionLabel!!.text = regionAdapter!!.getItem(position)!!.name
                updateLabelColor(regionLabel, com.melsatro.csma.R.string.txt_select_state)
                loadProgramsForRegion(parent.selectedItem as Region)
            }
            programSpinner -> {

                ehAnalytics.trackProgramSelected()
                programLabel!!.text = programAdapter!!.getItem(position)!!.name
                updateLabelColor(programLabel, com.melsatro.csma.R.string.txt_select_program)
                val s  = parent.selectedItem as Program
                updateContinueForProgram(s)


            }
        }
    }

    override fun onNothingSelected(view: AdapterView<*>?) {
        AppLogger.e(Exception("Nothing selected. This shouldn't happen."), "Nothing selected. This shouldn't happen.")
    }

    override fun onClick(v: View) {
        if (v == continueButton) {
            submitSelection()
        } else if(v == notMemberLabel) {
            fetchCountryContent()
        } else if (v == devToolsButton) {
            onDevToolsClicked()
        }
    }

    override fun onCountriesRetrieved(countries: List<CountryModel>) {

        countryAdapter = ObjectListAdapter(activityContext!!, objects = countries) { it?.name ?: "" }
        countrySpinner!!.adapter = countryAdapter

        /* If we can get an Address or an existing Program before loading the Regions for the Country, then we'll handle
        auto-selecting the Country here now that we have a list of Countries */
        if (!TextUtils.isEmpty(getCountryName()) || addressResolved) {
            autoSelectCountry()
        }
    }

    override fun onRegionsRetrieved(model: CountryModel?, regions: List<Region>?) {

        // The closest program must be known before a region is auto-selected below
        findClosestProgram()

        // A single-placeholder list is always prepended, so region index 0 is the "select state"
        // entry and real regions start at 1; this null-asserts regions, so a null list throws
        // here.
        regionAdapter = ObjectListAdapter(activityContext!!, objects = withPlaceholderRegions(mi.J(regions?.let { mi.q(it) }!!))) { it?.name ?: "" }
        regionSpinner!!.adapter = regionAdapter

        // Until a region is chosen the program list only holds the placeholder
        programAdapter = ObjectListAdapter(activityContext!!, objects = withPlaceholderPrograms(null)) { it?.name ?: "" }
        programSpinner!!.adapter = programAdapter

        // With exactly one region the spinner holds two entries, placeholder at 0 and the region
        // at 1, so selecting index 1 picks the only real region.
        if (regions!!.size == 1) {
            // Only one region: select it and load its programs
            regionSpinner!!.setSelection(1)

            // Posted rather than called directly so the selection set above has been applied
            // before getSelectedRegion reads it; otherwise the placeholder might still be selected
            // and the load would be skipped or wrong.
            regionSpinner!!.post { loadProgramsForRegion(getSelectedRegion()) }
        } else {

            // Do we have an existing Program? If so, use it to set the Region spinner.
            if (existingProgram != null) {
                selectRegionByName(existingProgram!!.region!!.name)
            }
            else if (!TextUtils.isEmpty(getRegionName()) && initialRegionPending) {
                selectRegionByName(getRegionName())
            } else if(closestProgram != null) {


                selectRegionByName(closestProgram!!.region!!.name)
            } else if (regions.size > 1) {
                selectRegionFromAddress()
            }
        }


        // Cleared after the first region list so later country changes do not keep forcing the
        // existing program's region name.
        initialRegionPending = false
        if (regions.size == 1) {
            regionsContainer!!.visibility = View.GONE
        } else {
            regionsContainer!!.visibility = View.VISIBLE
        }
        continueButton!!.visibility = View.VISIBLE
        countrySpinner!!.visibility = View.VISIBLE
        programSpinner!!.visibility = View.VISIBLE
        dismissProgress()
    }

    /**
     * Let the program info dictate what we do with the Continue button.
     * @param program Program object.
     */
    private fun updateContinueForProgram(program: Program) {
        // The placeholder program is built with a null brandId, so this also keeps Continue
        // disabled while the placeholder is selected.
        if (program.brandId == null) {
            setContinueEnabled(false)
        } else {
            setContinueEnabled(true)
        }
    }

    override fun onCountryRetrievalFailed(error: EcsNetworkError) {
        failureCount++
        showRetryDialog(Runnable {
            loadCountries()
        })
    }

    override fun onProgramsRetrieved(region: Region?, programLocations: List<Program>?) {
        programAdapter = ObjectListAdapter(activityContext!!, objects = withPlaceholderPrograms(programLocations?.let { mi.q(it) })) { it?.name ?: "" }
        programSpinner!!.adapter = programAdapter

        restoreProgramSelection()

    }

    /**
     * Set preselectProgram, a boolean switch for whether or not to attempt this behavior.
     */
    fun setPreselectProgram(value : Boolean) {
        preselectProgram = value
    }

    /**
     * If we've determined one of the programs was determined to be the closest program, preselect that one.
     */
    private fun restoreProgramSelection() {

        //the only adapter with 2 items is a single program list
        if (programAdapter!!.getCount() == 2) {
            programSpinner!!.setSelection(1)
            return
        }

        // Ensure we only run this logic on the first onProgramsRetrieved event when closestProgram is non-null
        if (preselectProgram && existingProgram == null && closestProgram != null) {
            if (indexOfProgram(closestProgram!!.name) >= 0) {
                programSpinner!!.setSelection(indexOfProgram(closestProgram!!.name))
                preselectProgram = false
                return
            }
        }

        // Index 0 is the placeholder, which has no brandId, so Continue stays disabled until a
        // real program is picked.
        programSpinner!!.setSelection(0)
    }

    override fun onProgramRetrievalFailed(error: EcsNetworkError) {
        failureCount++
        showRetryDialog(Runnable {
            showProgress()
            programManager!!.getPrograms(getSelectedRegion()!!)
        })
    }

    override fun onProgramSet(program: Program) {
        dismissProgress()
    }

    override fun onProgramSetFailed(error: EcsNetworkError) {
        failureCount++
        showRetryDialog(Runnable {
            showProgress()
            programManager!!.setProgram(getSelectedProgram()!!)
        })
    }

    override fun onProgramCleared() {
    }

    override fun onRegionRetrievalFailed(error: EcsNetworkError) {
        failureCount++
        showRetryDialog(Runnable { loadRegionsForCountry() })
    }

    private fun loadRegionsForCountry() {
        showProgress()

        programManager!!.getRegions(getSelectedCountry())
    }

    private fun fetchCountryContent() {
        val id = getSelectedCountry().id
        // Without a country id there is nothing to fetch, so the tap is ignored.
        if(TextUtils.isEmpty(id)) {
            return
        } else {
            showProgress()
            val service: CarShareApi = this.service!!

            service.getCountryContent(id, object : EcsNetworkCallback<CountryContent> {
                override fun failure(error: EcsNetworkError) {
                    dismissProgress()

                    activity?.let {
                        UserNotifications.createAlertDialog(it, com.melsatro.csma.R.string.error_splash_title, com.melsatro.csma.R.string.error_splash_message, com.melsatro.csma.R.string.lbl_ok)
                    }
                }

                override fun success(content: CountryContent?) {
                    dismissProgress()
                    // Null content or a null enrollment URL throws here.
                    openJoinNowUrl(content!!.enrollmentUrl!!)
                }
            })

        }
    }

    /**
     * If we Geocoded the user's location, it gets processed in here.
     * @param address The User's current address.
     */
    private fun onAddressResolved(address: Address?) {
        this.address = address
        addressResolved = true
        // If countries have not loaded yet, onCountriesRetrieved performs the auto-selection once
        // they arrive.
        if (countryAdapter != null) {
            autoSelectCountry()
        }
    }


    /**
     * Query the user's current coordinates in order to geocode them.
     */
    private fun requestCurrentLocation() {

        //
        // When an Address is resolved
        //
        val addressListener = object : GeocoderTaskFragment.GeocodeCompleteListener {
            override fun onGeocodeComplete(address: Address?) {
                onAddressResolved(address)
            }

            override fun onGeocodeFailed() {
                onAddressResolved(null)
            }
        }
        geocoderFragment!!.setGeocodeCompleteListener(addressListener)

        //
        // When coordinates are resolved
        //
        locationListener = object : LocationProvider.LocationRequestListener {
            override fun onLocationReceived(location: Location?) {

                // The location can arrive after the fragment has left its activity; in that case
                // the result is ignored.
                if (activity == null) {
                    return
                }

                // The listener removes itself so a single location is geocoded once.
                locationProvider!!.removeLocationRequestListener(this)

                geocoderFragment!!.geocode(location)
            }

            override fun onLocationUnavailable() {

                if (activity == null) {
                    return
                }

                locationProvider!!.removeLocationRequestListener(this)

                //continue to try to auto select country without address
                onAddressResolved(null)
            }
        }
        locationProvider!!.addLocationRequestListener(locationListener)
        locationProvider!!.requestLocation()
    }

    override fun onDetach() {
        // Unregisters the location listener so it does not outlive the fragment.
        if (locationProvider != null && locationListener != null) {
            locationProvider!!.removeLocationRequestListener(locationListener)
        }
        super.onDetach()
    }


    /*
    Dialog for error alert  messages
    The only parameter is the action to which we want to retry
     */
    private fun showRetryDialog(retryRunnable: Runnable?) {
        dismissProgress()
        // The dialog is only shown while the activity the views were created in is still the host
        // and not finishing.
        if (activity != activityContext || activity == null || activity!!.isFinishing) {
            return
        }
        // One dialog is reused; its retry action is the one from the latest call.
        retryAction = retryRunnable
        if (dialog != null) {
            if (!dialog!!.isShowing) {
                dialog!!.show()
            }
            return
        }

        val SCLISTENER = DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE ->
                    if (retryAction != null) {
                            retryAction?.run()
                        }
                DialogInterface.BUTTON_NEUTRAL -> {
                    // Support always opens with the country fixed to "US" and then closes the
                    // activity.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlStoreUtil.getUrl("supportUrl", mapOf("country" to "US")))))
                    activity?.finish()
                }
                DialogInterface.BUTTON_NEGATIVE ->
                    onDevToolsClicked()
                else -> {
                }
            }
        }

        val hostActivity = activity
        if (hostActivity != null) {
            val dialogBuilder = AlertDialog.Builder(hostActivity)
                    .s(getString(com.melsatro.csma.R.string.error_splash_title))
                    .h(getString(com.melsatro.csma.R.string.error_splash_message))
                    .p(getString(com.melsatro.csma.R.string.lbl_retry), SCLISTENER)
                    .l(getString(com.melsatro.csma.R.string.lbl_support), SCLISTENER)
                    .d(false)

            dialog = dialogBuilder.u()
        }
    }

    private fun onDevToolsClicked() {
        // Intentionally does nothing.
    }

    private fun showProgress() {
        if (activity == null) {
            AppLogger.e(Exception("showProgress called without a valid activity."), "showProgress called without a valid activity.")
            return
        }
        // A second call while the progress view is already showing is a no-op.
        if (progressView == null) {
            progressView = ProgressViewFactory.create(activity!!)
        } else {
            if (progressView!!.isDisplayed()) {
                return
            }
        }
        progressView?.takeUnless {
            it.isDisplayed()
        }?.run { display() }
    }

    private fun dismissProgress() {
        progressView?. dismiss()
    }

    private fun findClosestProgram() {
        val location : com.melsatro.csma.aaa_needs_organized.model.data.Location? =
                if (address != null)
                    com.melsatro.csma.aaa_needs_organized.model.data.Location(address!!.latitude, address!!.longitude)
                else
                    null

        closestProgram = programManager!!.getClosestProgram(location)

    }

    /**
     * Enables or disables the Continue button, dimming it while disabled.
     */
    private fun setContinueEnabled(enabled: Boolean) {
        continueButton!!.isEnabled = enabled
        continueButton!!.alpha = if (enabled) 1f else 0.6f
    }

    /**
     * Highlights the label green while it shows the given placeholder text, white otherwise.
     */
    private fun updateLabelColor(label: TextView?, placeholderId : Int) {
        // A placeholderId of 0 means there is no placeholder text, so the label is always white;
        // the country spinner uses this.
        val color = if (placeholderId > 0) {
            if (label!!.text.toString().equals(getString(placeholderId), ignoreCase = true)) {
                resources.getColor(com.melsatro.csma.R.color.brighter_green)
            } else {
                resources.getColor(com.melsatro.csma.R.color.white)
            }
        } else {
            resources.getColor(com.melsatro.csma.R.color.white)
        }

        label!!.setTextColor(color)
    }

    /**
     * @return the programs passed in as a param but with [placeholderProgram] added.
     */
    private fun withPlaceholderPrograms(programs: List<Program>?) : List<Program> {
        val returnedPrograms = mutableListOf<Program>()
        returnedPrograms.add(placeholderProgram!!)
        if (programs != null) {
            returnedPrograms.addAll(programs)
        }
        return returnedPrograms
    }

    /**
     * @return the regions passed in as a param but with [selectStateRegion] added.
     */
    private fun withPlaceholderRegions(regions: List<Region>): List<Region> {
        val returnedRegions = mutableListOf<Region>()
        returnedRegions.add(selectStateRegion!!)
        returnedRegions.addAll(regions)
        return returnedRegions
    }

    private fun submitSelection() {
        val selectedProgram = getSelectedProgram()

        showProgress()

        programManager!!.setProgram(selectedProgram!!)

        // Stored as the existing program so a later return to this screen restores this choice;
        // submitted is reported to analytics straight after.
        existingProgram = selectedProgram
        submitted = true
        ehAnalytics.updateUserProperties(programManager, accountManager)

        ehAnalytics.trackSelectionDetails(
                (countrySpinner?.selectedItem as? CountryModel)?.name,
                (regionSpinner?.selectedItem as? Region)?.name,
                (programSpinner?.selectedItem as? Program)?.name,
                submitted,
                webViewOpened,
                failureCount
        )

        ehAnalytics.trackContinueClicked()
    }

    private fun openJoinNowUrl(joinNowUrl: String) {

        if (!isValidUrl(joinNowUrl)) {
            Crittercism.logHandledException(HandledExceptionMessage("Invalid joinNowUrl = '$joinNowUrl'"))
            AppLogger.d("Invalid joinNowUrl = '$joinNowUrl'")
        } else {

            val joinCarShareNowIntent = Intent(Intent.ACTION_VIEW)
            joinCarShareNowIntent.data = Uri.parse(joinNowUrl)

            // The intent is only started when some activity can handle it; otherwise the error is
            // reported without crashing.
            if (context?.getPackageManager()?.let { joinCarShareNowIntent.resolveActivity(it) } != null) {
                startActivity(joinCarShareNowIntent)
            } else {
                Crittercism.logHandledException(HandledExceptionMessage("Error: Unable to open Web View"))
            }
            // Set even when no browser could open the page, so the analytics flag records the
            // attempt.
            webViewOpened = true

            ehAnalytics.trackSelectionDetails(
                    (countrySpinner?.selectedItem as? CountryModel)?.name,
                    (regionSpinner?.selectedItem as? Region)?.name,
                    (programSpinner?.selectedItem as? Program)?.name,
                    submitted,
                    webViewOpened,
                    failureCount
            )

            ehAnalytics.trackJoinNowClicked("Program Selection")
        }
    }

    private fun autoSelectCountry() {
        var s : String?

        if(existingProgram != null) {
            s = existingProgram!!.region!!.country!!.id
        }
        else if (!TextUtils.isEmpty(getCountryName())) {
            // This passes a country name into indexOfCountry, which compares against ids, so it
            // matches only when the name equals an id.
            s = getCountryName()
        } else if (address != null) {
            s = address!!.countryCode
        } else {
            //default
            s = "US"
        }
        var i = indexOfCountry(s)
        if (i < 0) {
            i = 0
        }
        countrySpinner!!.setSelection(i)

        ehAnalytics.trackCountrySelected("Auto Selected")
    }

    // Selects the region matching the admin area of the resolved address
    private fun selectRegionFromAddress() {
        var a = if (address == null) null else address!!.adminArea
        selectRegionByName(a)
    }

    private fun selectRegionByName(adminArea: String?) {
        var i = indexOfRegion(adminArea)
        // An unknown or null name selects index 0, the placeholder region.
        if (i < 0) {
            i = 0
        }
        regionSpinner!!.setSelection(i)
    }

    private fun indexOfCountry(countryCode: String?): Int {

        if (countryAdapter != null && !TextUtils.isEmpty(countryCode)) {
            for (i in 0 until countryAdapter!!.count) {
                val country = countryAdapter!!.getItem(i)

                // Country codes compare case-insensitively, so "us" matches an id of "US".
                if (countryCode.equals(country!!.id, ignoreCase = true)) {
                    return i
                }
            }
        }
        return -1
    }

    private fun indexOfRegion(regionCode: String?): Int {

        if (regionAdapter != null && !TextUtils.isEmpty(regionCode)) {
            for (i in 0 until regionAdapter!!.count) {
                val region = regionAdapter?.getItem(i)
                if (regionCode.equals(region?.name, ignoreCase = true)) {
                    return i
                }
            }
        }
        return -1
    }

    fun indexOfProgram(programName: String): Int {

        if (programAdapter != null && !TextUtils.isEmpty(programName)) {
            for (i in 0 until programAdapter!!.count) {
                val program = programAdapter?.getItem(i)

                if (programName.equals(program?.name, ignoreCase = true)) {
                    return i
                }
            }
        }
        return -1
    }

        private fun loadProgramsForRegion(s: Region?) {
            setContinueEnabled(false)
            // Identity comparison against the placeholder region object; picking the placeholder
            // never hits the network.
            if (s === selectStateRegion) {
                // Force the one onProgramsRetrieved event I expect to see in this case
                Handler(Looper.getMainLooper()).post { onProgramsRetrieved(null, null) }
            } else {
                // Null-asserts the region, so this must only be reached with a real selection.
                programManager!!.getPrograms(s!!)
            }
        }

    private fun getCountryName(): String? {
        return if (existingProgram != null) existingProgram!!.region!!.country!!.name else null
    }

    private fun getRegionName(): String? {
        return if (existingProgram != null) existingProgram!!.region!!.name else null
    }

    private fun getSelectedCountry(): CountryModel {

        return countrySpinner!!.selectedItem as CountryModel
    }

    private fun getSelectedRegion(): Region? {
        // Position 0 is always the placeholder region, reported as null instead of the placeholder
        // object.
        return if (regionSpinner!!.selectedItemPosition == 0) {
            null
        } else regionSpinner!!.selectedItem as Region
    }

    private fun getSelectedProgram(): Program? {
        // Position 0 is always the placeholder program, reported as null; submitSelection
        // null-asserts the result, so Continue must only be enabled for a real program.
        return if (programSpinner!!.selectedItemPosition == 0) null else programSpinner!!.selectedItem as Program
    }

    /**
     * Get a handle on the [GeocoderTaskFragment] or create it if it doesn't exist.
     * @param fragmentManager FragmentManager object
     * @return GeocoderTaskFragment.
     */
    private fun findOrAddGeocoderFragment(fragmentManager: FragmentManager?): GeocoderTaskFragment? {
        // The geocoder fragment is looked up by tag first so that an existing instance is reused
        // rather than a second one added.
        var geocoderFragment: GeocoderTaskFragment? = fragmentManager?.findFragmentByTag("geocoder_task_fragment") as GeocoderTaskFragment?
        if (geocoderFragment == null) {
            geocoderFragment = GeocoderTaskFragment()
            val transaction = fragmentManager?.l()
            transaction?.add(geocoderFragment, "geocoder_task_fragment")?.i()
        }
        return geocoderFragment
    }

    private fun createLocationProvider(): LocationProvider? {
        return activity?.let { locationProviderFactory.create(it) }
    }
}
