/*
 * Shows car-share vehicle stacks for one search as a list in a sliding drawer above a map, driven
 * by a VehicleStackSearchParams taken from the fragment arguments. Any change of location, time
 * range, filters or map area writes into searchParams and calls performSearch, which asks for
 * availability and then for trip estimates for the stacks returned. showSearchResults merges each
 * response into vehicleCache and rebuilds both the list adapter and the map pins from it. A shared
 * pendingSearchCount counts requests in flight and decides when the progress overlay and the map's
 * my-location spinner are shown or hidden. Location search, runtime location permission and the
 * filter screen all feed back into this same search path.
 */
package com.melsatro.csma.reservation.vehicle_list

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.aaa_needs_organized.model.PlaceMark
import com.melsatro.csma.aaa_needs_organized.model.VehicleCache
import com.melsatro.csma.aaa_needs_organized.model.data.Location
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.PlaceMarkManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore
import com.melsatro.csma.aaa_needs_organized.utils.LocationProvider
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.Taggable
import com.melsatro.csma.app_permissions.PermissionCallback
import com.melsatro.csma.app_permissions.PermissionManager
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.reservation.VehicleStackSearchParams
import com.melsatro.csma.reservation.ActionBarSearchPresenter
import com.melsatro.csma.reservation.extractDataValues
import com.melsatro.csma.reservation.matchesFilters
import com.melsatro.csma.reservation.date_time.date_time_card.CardViewModel
import com.melsatro.csma.reservation.date_time.date_time_card.DateTimeCard
import com.melsatro.csma.reservation.location_search.LocationSearchAdapter
import com.melsatro.csma.reservation.location_search.LocationSearchPresenter
import com.melsatro.csma.reservation.location_search.search_provider.GeocodeSearchProvider
import com.melsatro.csma.reservation.review.ReservationReviewActivity
import com.melsatro.csma.reservation.vehicle_search_filter.VehicleSearchFilterActivity
import com.melsatro.csma.reservation.vehicle_stack_availability.VehicleStackAvailabilityDetailsActivity
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.EstimateForVehicleStack
import com.melsatro.csma.services.data.msi.models.RetrieveTripEstimateForVehicleStacksRQ
import com.melsatro.csma.services.data.msi.models.TripEstimatesForVehicleStacksRS
import com.melsatro.csma.services.data.msi.models.VehicleStackAvailabilityModel
import com.melsatro.csma.services.data.msi.models.VehicleStackAvailabilityModelWrapper
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.utils.AppUtils
import com.melsatro.csma.utils.CurrencyFormatter
import com.melsatro.csma.utils.DialogUtils
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.aem_content.AemContentKey
import com.melsatro.csma.utils.aem_content.AemContentManager
import com.melsatro.csma.utils.autolinking.AutoLinker
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil
import com.melsatro.csma.utils.location_provider.LocationProviderFactory
import java.util.Calendar
import javax.inject.Inject

class VehicleListFragment : VisualFragment(), Taggable {
    @Inject
    lateinit var service: CarShareApi

    @Inject
    lateinit var placemarkManager: PlaceMarkManager

    @Inject
    lateinit var programManager: ProgramManager

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var reservationManager: ReservationManager

    @Inject
    lateinit var applicationDataStore: ApplicationDataStore

    @Inject
    lateinit var geocodeSearchProvider: GeocodeSearchProvider

    @Inject
    lateinit var ehAnalytics: EHAnalytics

    @Inject
    lateinit var locationProviderFactory: LocationProviderFactory

    @Inject
    lateinit var carShareApm: CarShareApm

    @Inject
    lateinit var formatUtils: FormatUtils

    @Inject
    lateinit var countryContentStoreUtil: CountryContentStoreUtil

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    @Inject
    lateinit var aemContentManager: AemContentManager

    @Inject
    lateinit var linkApplier: AutoLinker

    /**
     * Holds the live search state; placemark, startTime and endTime are changed in place by the
     * location, map and date-time callbacks before each performSearch.
     */
    private var searchParams: VehicleStackSearchParams? = null

    /**
     * Action bar text, derived from the placemark title and subtitle in performSearch, or set to
     * current or search location by the location callbacks.
     */
    private var title: String? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: VehicleListAdapter? = null
    private var locationSearchPresenter: LocationSearchPresenter? = null
    private var locationProvider: LocationProvider? = null
    private var searchContainer: LinearLayout? = null
    private var searchProgress: FrameLayout? = null
    private var animationView: ImageView? = null
    /**
     * Animatable taken from animationView's background in showProgress; hideProgress stops it only
     * if it is still running.
     */
    private var animation: Animatable? = null
    private var drawer: CsmaSlidingDrawer? = null
    private var promoBanner: RelativeLayout? = null
    private var promoDescription: TextView? = null
    private var dateTimeCard: DateTimeCard? = null
    /**
     * Cached by setActionBarTitle on its first non-null lookup, so the display-title flag is set
     * only once.
     */
    private var actionBar: androidx.appcompat.app.ActionBar? = null
    /**
     * Location listeners not yet answered; each removes itself on reply, and onDetach unregisters
     * any left so the provider holds no callbacks into a detached fragment.
     */
    private val pendingListeners = ArrayList<LocationProvider.LocationRequestListener>()
    /**
     * Accumulates stacks across responses; it is cleared only when filters or the time range
     * change, not when the placemark changes.
     */
    private val vehicleCache = VehicleCache()
    private var searchPresenter: ActionBarSearchPresenter? = null
    private var permissionManager: PermissionManager? = null
    private var filterItem: MenuItem? = null
    /**
     * Number of network requests in flight; a full search raises it twice (availability, then
     * estimates), and it reaching zero hides every progress indicator.
     */
    private var pendingSearchCount = 0
    private var mapFragment: VehicleStackMapFragment? = null
    /**
     * Counts map-area queries (onQueryClick) since the last stack was opened or the search was
     * reset; it is reported with each vehicle-availability event and then zeroed.
     */
    private var selectionCount = 0
    /**
     * Start time of the latest availability request, used to report how long results took to
     * arrive.
     */
    private var lastSearchTime: Long = 0
    /**
     * Registered at construction time, as activity-result launchers must be, so the filter screen
     * can be launched later from the menu or the empty state.
     */
    private val filterLauncher = registerForActivityResult(
        VehicleSearchFilterActivity.Companion.ResultContract()
    ) { applyFilterResult(it) }

    /**
     * A null result or filters equal to the current ones leave the search untouched, which avoids
     * a needless request when the filter screen is closed without changes. Otherwise the cache,
     * map pins and selection count are reset so stacks found under the old filters are not merged
     * with the new results.
     */
    private fun applyFilterResult(updated: VehicleStackSearchParams?) {
        if (updated == null) return
        if (updated.matchesFilters(searchParams)) return
        searchParams = updated
        vehicleCache.clear()
        mapFragment?.clearStacks()
        selectionCount = 0
        performSearch()
    }

    override fun tag(): String = "Vehicle Location"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    /**
     * Without arguments there is no search to run, so the error is recorded, the hosting activity
     * is finished and the early return skips enabling the options menu.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            searchParams = args.getParcelable(ARGS_SEARCH_PARAMS)
        } else {
            carShareApm.recordException(NullPointerException("Arguments Null"))
            activity?.finish()
            return
        }
        setHasOptionsMenu(true)
        setMenuVisibility(true)
    }

    /**
     * Menu creation is also where location search is wired up, because ActionBarSearchPresenter
     * and the search listeners need the search MenuItem.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_vehicle_list, menu)
        val searchItem = menu.findItem(R.id.action_search)
        filterItem = menu.findItem(R.id.action_filter)
        searchPresenter = ActionBarSearchPresenter(searchItem)
        setupLocationSearch(searchItem)
    }

    /**
     * Finds the views, builds an empty list adapter and attaches the map, then starts the first
     * search. With no placemark in the arguments it searches around the device location; otherwise
     * it searches the given placemark at once. The drawer is opened or collapsed to match the
     * state saved by the drawer listener (1 open, 0 closed), so the layout a user left carries
     * over to the next visit.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_vehicle_list, container, false)
        searchProgress = rootView.findViewById(R.id.vehicle_search_progress)
        animationView = rootView.findViewById(R.id.animation)
        // Starts the startup animation as soon as the view exists, before any request has been
        // made.
        val startupAnimation = animationView?.background as? Animatable
        startupAnimation?.start()

        setupMapFragment()
        drawer = rootView.findViewById(R.id.vehicleDrawer)
        searchContainer = rootView.findViewById(R.id.llSearchContainer)
        promoBanner = rootView.findViewById(R.id.promoBannerContainer)
        promoDescription = rootView.findViewById(R.id.tvPromoDescription)
        recyclerView = rootView.findViewById(R.id.rvVehicleList)
        recyclerView?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        adapter = VehicleListAdapter(
            activity,
            emptyList(),
            emptyMap(),
            programManager,
            formatUtils,
            currencyFormatter,
            pinMode = false,
            isEvBanner = true,
        )
        recyclerView?.adapter = adapter
        adapter?.setEmptyState(R.layout.li_vehicle_list_empty, R.id.filter_button) {
            filterLauncher.launch(VehicleSearchFilterActivity.Companion.ContractInputData(searchParams, "Vehicle List"))
        }

        // Opening the drawer disables the map's cover and closing it enables it again, and each
        // end state is written to applicationDataStore for the check at the end of onCreateView.
        drawer?.setOnDrawerStateChangeListener(object : CsmaSlidingDrawer.OnDrawerStateChangeListener {
            override fun onDrawerOpened() {
                mapFragment?.setCoverEnabled(false)
                applicationDataStore.setInitialResFlowState(1)
            }

            override fun onDrawerClosed() {
                mapFragment?.setCoverEnabled(true)
                applicationDataStore.setInitialResFlowState(0)
            }

            override fun onScrollStarted() {
                mapFragment?.setCoverEnabled(false)
            }
        })

        setupDateTimeCard(rootView)

        activity?.let {
            locationProvider = locationProviderFactory.getLocationProvider(it)
        }
        // Has to run after the provider is built above; if the activity is null both stay null and
        // location requests become no-ops.
        mapFragment?.locationProvider = locationProvider

        if (searchParams?.placemark == null) {
            requestCurrentLocation()
        } else {
            title = searchParams?.placemark?.title
            performSearch()
        }
        if (applicationDataStore.getInitialResFlowState() == 0) {
            drawer?.collapse()
        } else {
            drawer?.expand()
        }
        return rootView
    }

    /**
     * Binds the date-time card to the current params; the fragment manager is passed only while
     * the fragment is added. A changed range copies only start and end time into searchParams,
     * then clears cache, pins and selection count before searching again, because availability
     * depends on the time window.
     */
    private fun setupDateTimeCard(rootView: View) {
        dateTimeCard = rootView.findViewById(R.id.card_view)
        val viewModel = CardViewModel.CreateViewModel(searchParams, accountManager, reservationManager)
        dateTimeCard?.bind(viewModel, if (isAdded) parentFragmentManager else null)
        dateTimeCard?.setOnTimeRangeChangedListener(object : DateTimeCard.OnTimeRangeChanged {
            override fun onTimeRangeChanged(params: VehicleStackSearchParams?) {
                searchParams?.startTime = params?.startTime
                searchParams?.endTime = params?.endTime
                vehicleCache.clear()
                mapFragment?.clearStacks()
                selectionCount = 0
                performSearch()
            }
        })
    }

    /**
     * The location search presenter is created only when an activity exists and the fragment is
     * added; if it is not created, every presenter call below does nothing.
     */
    private fun setupLocationSearch(searchItem: MenuItem) {
        // Setup location search presenter
        activity?.let { act ->
            if (isAdded) {
                val fm = parentFragmentManager
                val adapter = CarShareApplication.carShareApplication.appComponent.inject(LocationSearchAdapter(act, fm))
                locationSearchPresenter = LocationSearchPresenter(
                    act,
                    fm,
                    placemarkManager,
                    searchContainer,
                    geocodeSearchProvider,
                    ehAnalytics,
                    adapter
                )
            }
        }
        // Expanding search hides the date-time card and filter item, shows the search container
        // and hides progress; collapsing reverses this and shows progress again only if requests
        // are still pending.
        searchPresenter?.listener = object : ActionBarSearchPresenter.SearchListener {
            override fun onSearchExpanded() {
                dateTimeCard?.visibility = View.GONE
                filterItem?.isVisible = false
                searchContainer?.visibility = View.VISIBLE
                hideProgress()
                locationSearchPresenter?.onResume()
                locationSearchPresenter?.refreshPlacemarks()
            }

            override fun onQueryChanged(query: String) {
                locationSearchPresenter?.onQueryChanged(query)
            }

            override fun onSearchCollapsed() {
                searchContainer?.visibility = View.GONE
                filterItem?.isVisible = true
                dateTimeCard?.visibility = View.VISIBLE
                if (pendingSearchCount > 0) {
                    showProgress()
                }
                locationSearchPresenter?.onPause()
            }
        }
        locationSearchPresenter?.setListener(object : LocationSearchPresenter.LocationSearchListener {
            // A null placemark keeps the previous location, but a new search is still run for it.
            override fun onPlacemarkSelected(placemark: PlaceMark?) {
                searchItem.collapseActionView()
                if (placemark != null) {
                    searchParams?.placemark = placemark
                }
                selectionCount = 0
                performSearch()
            }

            // Current location is only requested after permission is granted and GPS is on; if GPS
            // is off a location-services dialog is shown and the search view stays open.
            override fun onCurrentLocationSelected() {
                permissionManager = PermissionManager(activity as? AppCompatActivity, object : PermissionCallback {
                    override fun onPermissionGranted() {
                        val activity = activity
                        if (activity != null && !AppUtils.isGpsEnabled(activity)) {
                            DialogUtils.showLocationServiceDialog(activity, countryContentStoreUtil)
                        } else {
                            searchItem.collapseActionView()
                            selectionCount = 0
                            requestCurrentLocation()
                        }
                    }

                    // Only the never-ask-again variant shows the settings dialog; a plain deferral
                    // does nothing.
                    override fun onPermissionDeferred(neverAsk: Boolean) {
                        if (neverAsk) {
                            permissionManager?.showLocationSettingsDialog(countryContentStoreUtil)
                        }
                    }

                    override fun onPermissionPermanentlyDenied() {
                        permissionManager?.requestPermissionWithRationale()
                    }
                })
                permissionManager?.checkLocationPermissionSettings()
            }
        })
    }

    /**
     * The presenter is resumed before super.onStart and paused after super.onStop, bracketing the
     * fragment's visible lifetime.
     */
    override fun onStart() {
        locationSearchPresenter?.onResume()
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        locationSearchPresenter?.onPause()
    }

    /**
     * Reuses a map fragment already in mapContainer, as after recreation, so a second map is not
     * added; otherwise it creates one centred on the program location.
     */
    private fun setupMapFragment() {
        mapFragment = parentFragmentManager.findFragmentById(R.id.mapContainer) as? VehicleStackMapFragment
        if (mapFragment == null) {
            mapFragment = VehicleStackMapFragment.newInstance(programManager.program?.location)
            if (mapFragment != null) {
                parentFragmentManager.beginTransaction().add(R.id.mapContainer, mapFragment!!).commit()
            }
        }
        mapFragment?.annotationItemClickListener = object : VehicleStackMapFragment.OnAnnotationItemClickListener {
            // Tapping a pin opens the stack, logs it with source "Map" and the current selection
            // count, then zeroes that count.
            override fun onStackClick(model: VehicleStackAvailabilityModel) {
                openStackDetail(model)
                ehAnalytics.logVehicleAvailability(model, "Map", selectionCount)
                selectionCount = 0
            }

            // Searches around the map camera's current centre as a new placemark and increments
            // selectionCount, unlike the other search triggers, which zero it.
            override fun onQueryClick() {
                val latLng = mapFragment?.getCameraLocation()
                val p = PlaceMark(
                    getString(R.string.t_plain_search_location),
                    "",
                    latLng
                )
                searchParams?.placemark = p
                ehAnalytics.logSignIn()
                selectionCount++
                performSearch()
            }
        }
        mapFragment?.currentLocationTapListener = object : VehicleStackMapFragment.OnCurrentLocationTapListener {
            override fun onLocationTap() {
                setActionBarTitle(getString(R.string.t_plain_current_location))
                requestCurrentLocation()
            }
        }
    }

    /**
     * Skipped once the fragment has no activity, since the response callbacks that trigger it can
     * arrive after detach. Shows loading rows in the list, hides the map annotation and restarts
     * the progress animation.
     */
    private fun showProgress() {
        if (activity == null) return
        adapter?.showLoading()
        mapFragment?.hideAnnotation()
        searchProgress?.visibility = View.VISIBLE
        animation = animationView?.background as? Animatable
        animation?.start()
    }

    private fun hideProgress() {
        if (activity == null) return
        adapter?.hideLoading()
        if (animation != null && animation!!.isRunning) {
            animation!!.stop()
        }
        searchProgress?.visibility = View.GONE
    }

    /**
     * Shows progress, asks the provider for one fix and registers the listener in
     * pendingListeners. A fix becomes a placemark titled current location; a failure, or a null
     * fix, falls back to the program's location titled search location. Both paths unregister the
     * listener first and drop the result when the activity is gone.
     */
    private fun requestCurrentLocation() {
        showProgress()
        mapFragment?.showMyLocationProgress()
        val listener = object : LocationProvider.LocationRequestListener {
            override fun onLocationReceived(location: android.location.Location?) {
                pendingListeners.remove(this)
                locationProvider?.removeListener(this)
                if (activity == null) {
                    return
                }
                title = getString(R.string.t_plain_current_location)
                // A received null location is handled the same way as a failed request.
                location?.let {
                    val p = PlaceMark(title, "", Location(it.latitude, it.longitude))
                    searchParams?.placemark = p
                    performSearch()
                } ?: onLocationFailed()
            }

            override fun onLocationFailed() {
                pendingListeners.remove(this)
                locationProvider?.removeListener(this)
                if (activity == null) {
                    return
                }
                title = getString(R.string.t_plain_search_location)
                val p = PlaceMark(title, "", programManager.program?.location)
                searchParams?.placemark = p
                performSearch()
            }
        }
        setActionBarTitle(getString(R.string.t_plain_search_location))
        pendingListeners.add(listener)
        locationProvider?.requestLocation(listener)
        locationProvider?.start()
    }

    /**
     * Reads every search input once at call time, so later edits to searchParams do not affect
     * this request. Availability success hands off to fetchTripEstimates before decrementing the
     * counter; trace from 0: +1 here gives 1, fetchTripEstimates raises it to 2, this decrement
     * gives 1, and the estimate reply brings it to 0, so progress never drops to 0 between the two
     * requests.
     */
    private fun performSearch() {
        showProgress()

        // Builds the title from the placemark, for example title "Downtown" and subtitle "Main St"
        // become "Downtown, Main St"; an empty subtitle leaves the title alone.
        fun ensureActionTitle() {
            searchParams?.placemark?.let {
                title = it.title
                val subTitle = it.subtitle
                if (!TextUtils.isEmpty(subTitle)) {
                    title += ", $subTitle"
                }
            }
        }

        ensureActionTitle()
        val placeMark = searchParams?.placemark
        val location = placeMark?.location
        val startTime = searchParams?.startTime
        val endTime = searchParams?.endTime
        val vehTypes = searchParams?.vehicleTypeFilters?.extractDataValues()
        val amenities = searchParams?.amenityFilters?.extractDataValues()
        val availability = searchParams?.availabilityFilters?.extractDataValues()
        val market = searchParams?.market

        val callback = object : EcsNetworkCallback<VehicleStackAvailabilityModelWrapper>() {
            override fun success(result: VehicleStackAvailabilityModelWrapper?) {
                fetchTripEstimates(startTime!!, endTime!!, location, result)
                updatePendingSearchCount(pendingSearchCount - 1)
            }

            override fun failure(error: EcsNetworkError) {
                updatePendingSearchCount(pendingSearchCount - 1)
                AppUtils.showNetworkError(activity, error)
            }
        }
        addCallback(callback)
        updatePendingSearchCount(pendingSearchCount + 1)
        service.searchVehicles(startTime, endTime, location, vehTypes, amenities, availability, market?.id, callback)
        lastSearchTime = System.currentTimeMillis()
        setActionBarTitle(title)
    }

    /**
     * Unregisters every unanswered location listener before detaching so none of them fires into
     * this fragment later.
     */
    override fun onDetach() {
        for (listener in pendingListeners) {
            locationProvider?.removeListener(listener)
        }
        pendingListeners.clear()
        super.onDetach()
    }

    /**
     * Home is consumed only while the search view is expanded, collapsing it; otherwise false lets
     * the host handle up navigation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val searchPresenter = searchPresenter
        when (item.itemId)  {
            R.id.action_filter -> {
                filterLauncher.launch(VehicleSearchFilterActivity.Companion.ContractInputData(searchParams, "Vehicle Location"))
                return true
            }
            android.R.id.home -> {
                if (searchPresenter!= null && searchPresenter.isSearchExpanded()){
                    searchPresenter.collapseSearch()
                    return true
                }
            }
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        ehAnalytics.logTagClick(this)
    }

    // Collapses an open search view; returns true when the back press was consumed
    fun handleBackPressed(): Boolean {
        val searchPresenter = searchPresenter
        if (searchPresenter != null && searchPresenter.isSearchExpanded()) {
            searchPresenter.collapseSearch()
            return true
        }
        return false
    }

    /**
     * The action bar is looked up lazily and kept once found; while the activity is not an
     * AppCompatActivity the title is dropped.
     */
    private fun setActionBarTitle(title: String?) {
        if (actionBar == null) {
            actionBar = ((activity as? AppCompatActivity)?.supportActionBar)
            actionBar?.setDisplayShowTitleEnabled(true)
        }
        actionBar?.setTitle(title)
    }

    /**
     * A stack whose availability is "good", compared case-insensitively, goes straight to
     * reservation review; any other value goes to the availability details screen, which then
     * leads on to reservation review.
     */
    private fun openStackDetail(model: VehicleStackAvailabilityModel) {
        val searchParams = searchParams
        if (searchParams == null) {
            carShareApm.recordException(java.lang.Exception("searchParams is null"))
            return
        }
        val intent = if ("good".equals(model.availability, true)) {
            ReservationReviewActivity.createIntent(activity, searchParams, model)
        } else {
            VehicleStackAvailabilityDetailsActivity.newIntent(
                requireActivity(),
                R.string.t_plain_availability,
                R.string.t_plain_reserve,
                searchParams,
                model,
                VehicleStackAvailabilityDetailsActivity.NavigationOption.RESERVATION_REVIEW
            )
        }
        startActivity(intent)
    }

    /**
     * Collects the distinct non-null stack ids, e.g. [5, null, 5, 7] gives [5, 7], and asks for
     * their trip estimates. The counter is raised before branching so both branches can decrement
     * it. A failed estimate request still shows results, with an empty estimate list, after
     * showing the error.
     */
    fun fetchTripEstimates(
        startTime: Calendar,
        endTime: Calendar,
        searchLocation: Location?,
        vehicleStackWrapper: VehicleStackAvailabilityModelWrapper?
    ) {
        val vehicles = vehicleStackWrapper?.vehicleStackAvailabilities
        val stackIds = vehicles
            .orEmpty()
            .filterNot { it.vehicleStack?.id == null }
            .map { it.vehicleStack?.id!! }
            .distinct()
        updatePendingSearchCount(pendingSearchCount + 1)
        if (stackIds.isNotEmpty()) {
            val rs = RetrieveTripEstimateForVehicleStacksRQ(stackIds)
            val callback = object : EcsNetworkCallback<TripEstimatesForVehicleStacksRS>() {
                override fun success(result: TripEstimatesForVehicleStacksRS?) {
                    updatePendingSearchCount(pendingSearchCount - 1)
                    val estimates = result?.tripEstimates.orEmpty()
                    showSearchResults(searchLocation, vehicleStackWrapper, estimates)
                }

                override fun failure(error: EcsNetworkError) {
                    updatePendingSearchCount(pendingSearchCount - 1)
                    AppUtils.showNetworkError(activity, error)
                    showSearchResults(searchLocation, vehicleStackWrapper, emptyList())
                }
            }
            service.getTripEstimate(startTime, endTime, rs, callback)
        } else {
            // With no ids there is nothing to estimate, so the counter is balanced at once and
            // results are shown without prices.
            updatePendingSearchCount(pendingSearchCount - 1)
            showSearchResults(searchLocation, vehicleStackWrapper, emptyList())
        }
    }

    /**
     * Keys estimates by stackId, where a repeated id keeps the last estimate. Analytics are logged
     * before the activity check, so they are sent even when the fragment is detached. The response
     * is merged into vehicleCache around the search location, or the program location if that is
     * null; with neither, the cache is left as it was.
     */
    private fun showSearchResults(
        searchLocation: Location?,
        vehicleStackWrapper: VehicleStackAvailabilityModelWrapper?,
        tripEstimate: List<EstimateForVehicleStack>?
    ) {
        val estimateMap = tripEstimate.orEmpty().associateBy({ it.stackId }, { it })
        val searchParams = searchParams
        if (vehicleStackWrapper != null && searchParams != null) {
            ehAnalytics.logSearchResults(
                searchParams,
                vehicleStackWrapper,
                AppUtils.secondsSince(lastSearchTime)
            )
        }
        if (activity == null) return

        val vehicles = vehicleStackWrapper?.vehicleStackAvailabilities
        val origin = searchLocation ?: programManager.program?.location
        if (vehicles != null && origin != null) {
            vehicleCache.mergeAndSort(origin, vehicles)
        }

        // A fresh adapter is built on every response from the whole cache, not only from this
        // response, and its empty state again opens the filter screen.
        adapter = VehicleListAdapter(
            activity,
            vehicleCache.asFlatList(),
            estimateMap,
            programManager,
            formatUtils,
            currencyFormatter,
            pinMode = false,
            isEvBanner = true
        ).apply {
            setEmptyState(R.layout.li_vehicle_list_empty, R.id.filter_button) {
                filterLauncher.launch(
                    VehicleSearchFilterActivity.Companion.ContractInputData(
                        this@VehicleListFragment.searchParams,
                        "Vehicle List"
                    )
                )
            }
        }
        // Tapping a list row opens the stack and logs it with source "List" and the current
        // selection count, then zeroes that count.
        adapter?.setOnVehicleStackClickListener(object : VehicleListAdapter.OnVehicleStackClickListener {
            override fun onStackClick(position: Int, model: VehicleStackAvailabilityModel) {
                openStackDetail(model)
                ehAnalytics.logVehicleAvailability(model, "List", selectionCount)
                selectionCount = 0
            }
        })
        recyclerView?.adapter = adapter

        mapFragment?.setStacks(searchParams?.placemark, vehicleCache.asCollatedLocationList(), estimateMap)
        // Posted so the drawer's collapsed state is read after the new adapter is laid out; a
        // collapsed drawer with an empty cache is animated closed.
        drawer?.post {
            if (drawer?.isCollapsed() == true && vehicleCache.isEmpty()) {
                drawer?.animateClose()
            }
        }

        // Reached with a count of 1 when no estimate request was sent; the enclosing availability
        // callback then brings it to 0 and hides the spinner there.
        if (pendingSearchCount == 0) {
            mapFragment?.hideMyLocationProgress()
        }

        // True when any cached stack has an amenity named exactly "special"; stacks with no
        // amenity list count as false.
        val anyAvailable = vehicleCache.asFlatList().any { model ->
            val amenities = model.vehicleStack
                ?.vehicleDetails
                ?.features
                ?.amenities ?: return@any false
            return@any amenities.any { "special".equals(it.name) }
        }

        // The banner is made visible here when that holds; this method never hides it.
        if (anyAvailable) {
            showSpecialOffer()
        }
    }

    /**
     * Any value at or below zero hides the overlay and my-location spinner; any positive value
     * reshows the overlay, so each decrement that leaves requests pending keeps progress visible.
     */
    private fun updatePendingSearchCount(count: Int) {
        pendingSearchCount = count
        if (pendingSearchCount <= 0) {
            hideProgress()
            mapFragment?.hideMyLocationProgress()
        } else {
            showProgress()
        }
    }

    /**
     * Joins description and link text with a space and styles the first occurrence of the link
     * text as bold, underlined and clickable. For description "Save now" and link "Terms", content
     * is "Save now Terms", giving span 9 to 14. Clicking opens a dialog with the translated modal
     * title and terms, with links applied by linkApplier. LinkMovementMethod is required for the
     * ClickableSpan to receive taps.
     */
    private fun showSpecialOffer() {
        promoBanner?.visibility = View.VISIBLE
        val description = aemContentManager.aemTranslated(AemContentKey.vehicle_list_special_offer_description)
        val linkText = aemContentManager.aemTranslated(AemContentKey.vehicle_list_special_offer_terms_link_text)
        val content = "$description $linkText"
        val spannableString = SpannableString(content)
        val linkStart = content.indexOf(linkText)
        val linkEnd = linkStart + linkText.length
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val title = aemContentManager.aemTranslated(AemContentKey.vehicle_list_special_offer_modal_title)
                val termsText = aemContentManager.aemTranslated(AemContentKey.vehicle_list_special_offer_modal_main_content)
                val terms = linkApplier.applyLinks(termsText)
                DialogUtils.showTermsDialog(widget.context, title, terms)
            }
        }, linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(UnderlineSpan(), linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        promoDescription?.text = spannableString
        promoDescription?.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {
        private const val ARGS_SEARCH_PARAMS = "ARGS_SEARCH_PARAMS"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param searchParams params for the search request.
         * @return A new instance of fragment VehicleListFragment.
         */
        @Suppress("unused")
        fun newInstance(searchParams: VehicleStackSearchParams?): VehicleListFragment {
            val fragment = VehicleListFragment()
            val args = Bundle()
            // Stored under ARGS_SEARCH_PARAMS, the key onCreate reads the params back from.
            args.putParcelable(ARGS_SEARCH_PARAMS, searchParams)
            fragment.arguments = args
            return fragment
        }
    }
}
