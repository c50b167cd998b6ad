/*
 * Drives the new-reservation panel on the reservations screen. It binds the header, location,
 * market, date/time and filter views, and hands the user's choices to a ResDateTimePresenter that
 * owns the search state. Construction injects dependencies, builds the presenter, and then either
 * shows the stored place mark or starts a current-location request. onViewClicked must run later
 * with the inflated root view, because every view field starts null and writes through ?. are
 * skipped until then. The collapsible body expands and collapses through paired height and icon
 * rotation animations that share the offset and height fields, and only when new reservations are
 * permitted.
 */
package com.melsatro.csma.reservation.new_reservation

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.DeepLinkData
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.aaa_needs_organized.utils.LocationProvider
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.reservation.VehicleStackSearchParams
import com.melsatro.csma.reservation.my_reservation.MyReservationsFragment
import com.melsatro.csma.reservation.my_reservation.current_reservation.showAemDialogWithBranchInfo
import com.melsatro.csma.reservation.vehicle_list.ReservationFlowActivity
import com.melsatro.csma.reservation.vehicle_search_filter.VehicleSearchFilterActivity
import com.melsatro.csma.services.data.msi.models.Market
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.MemberTypeUtils
import com.melsatro.csma.utils.ObjectListAdapter
import com.melsatro.csma.utils.RenderUtils
import com.melsatro.csma.utils.aem_content.AemContentManager
import com.melsatro.csma.utils.localizers.DateTimeLocalizer
import com.melsatro.csma.utils.localizers.DateTimeLocalizerConstants
import com.melsatro.csma.utils.location_provider.LocationProviderFactory
import com.melsatro.csma.utils.urlstoreutil.UrlStoreUtil
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject

/**
 * Keeps the fragment for resources, strings, result launchers and the host activity; it is read
 * through requireActivity and requireContext, which throw if the fragment is detached.
 */
class NewReservationImpl(private val reservationFragment: MyReservationsFragment) : NewReservation {

    //region variables
    @Inject
    lateinit var accountManager: AccountManager
    @Inject
    lateinit var ehAnalytics: EHAnalytics
    @Inject
    lateinit var reservationManager: ReservationManager
    @Inject
    lateinit var locationProviderFactory: LocationProviderFactory
    @Inject
    lateinit var formatUtils: FormatUtils
    @Inject
    lateinit var dateTimeLocalizer: DateTimeLocalizer
    @Inject
    lateinit var aemContentManager: AemContentManager
    @Inject
    lateinit var accountDataStore: AccountDataStore
    @Inject
    lateinit var urlStoreUtil: UrlStoreUtil
    @Inject
    lateinit var carShareApm: CarShareApm
    @Inject
    lateinit var deepLinkData: DeepLinkData


    /**
     * Created in init and kept for the life of this object; it holds the search params, market,
     * place mark and current-location flag that the views mirror.
     */
    override lateinit var dateTimePresenter: ResDateTimePresenter
    /**
     * Assigned only by requestCurrentLocation, together with locationProvider; showProgress reads
     * both, so that path must have run first.
     */
    override lateinit var locationRequestListener: LocationProvider.LocationRequestListener
    override lateinit var locationProvider: LocationProvider
    private var activity: Activity

    // DateTime Views
    private var marketLabel: TextView? = null
    private var searchLocationView: EditText? = null
    private var startDateView: TextView? = null
    private var startTimeView: TextView? = null
    private var endDateView: TextView? = null
    private var endTimeView: TextView? = null

    private var filterListView: EditText? = null
    private var collapseIconView: ImageView? = null

    private var contentBodyView: View? = null
    /**
     * Rotation angles in degrees passed to animateHeaderRotation; initViews sets them to 180 and 0
     * when the body is already collapsed, so the icon animation starts from the angle it is
     * showing.
     */
    private var collapsedOffset: Int = 0
    private var expandedOffset: Int = 180
    /**
     * Expanded body height, taken from measuring the body in onViewClicked; animateExpand grows
     * the body to it and animateCollapse shrinks the body from it.
     */
    private var headerHeight: Int = 0
    /**
     * Set by resetForm; when true, the next bindHeaderSection for a permitted user collapses the
     * body to zero height, and nothing here sets it back to false.
     */
    private var contentHidden: Boolean = false
    /**
     * Copied from accountManager's access permissions in onViewClicked; it gates the animations,
     * the icon syncing and the header's click behaviour.
     */
    private var newResAllowed = false

    //endregion

    init {
        // Injection must come first, because the presenter constructor below reads the injected
        // lateinit fields.
        CarShareApplication.carShareApplication.appComponent.inject(this)
        activity = reservationFragment.requireActivity()
        dateTimePresenter = ResDateTimePresenter(
            reservationFragment.requireActivity(),
            this,
            ehAnalytics,
            accountManager,
            reservationManager,
            carShareApm,
            deepLinkData
        )
        // setupListeners either shows the stored place mark or starts a current-location request;
        // that request assigns locationProvider and locationRequestListener.
        setupListeners()
        // Fills the filter summary, but filterListView is still null before onViewClicked, so the
        // text write is skipped; onViewClicked calls it again once the view is bound.
        onBackPressed()
    }


    /**
     * ****** TIME RANGE PICKER UI *******
     */
    private fun createTimeUpdateListener(): ResDateTimePresenter.ReservationTimeUpdate =
        object : ResDateTimePresenter.ReservationTimeUpdate {
            // Formats the new start time and the month-day (or the localizer's today variant),
            // logs the formatted date, then writes both views; while the views are unbound the
            // writes are skipped.
            override fun onStartTimeChanged(dateTime: Calendar) {
                dateTime?.let {
                    val startTime =
                        dateTimeLocalizer.formatCalendar(DateTimeLocalizerConstants.timePattern, dateTime)
                    val startDate = dateTimeLocalizer.formatCalendarOrToday(
                        DateTimeLocalizerConstants.monthDayPattern,
                        dateTime
                    )
                    ehAnalytics.logGeofence(ehAnalytics.formatDate(dateTime))
                    startTimeView?.text = startTime
                    startDateView?.text = startDate
                }
            }

            // Mirrors onStartTimeChanged for the end views, but logs through logWebView instead of
            // logGeofence.
            override fun onEndTimeChanged(dateTime: Calendar) {
                dateTime?.let {
                    val endTime =
                        dateTimeLocalizer.formatCalendar(DateTimeLocalizerConstants.timePattern, dateTime)
                    val endDate = dateTimeLocalizer.formatCalendarOrToday(
                        DateTimeLocalizerConstants.monthDayPattern,
                        dateTime
                    )
                    ehAnalytics.logWebView(ehAnalytics.formatDate(dateTime))
                    endTimeView?.text = endTime
                    endDateView?.text = endDate
                }
            }
        }

    /**
     * Converts density-independent pixels to pixels and truncates the result: 30dp at density
     * 2.625 gives 78.75, returned as 78.
     */
    fun dpToPx(context: Context?, dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context?.resources?.displayMetrics
        ).toInt()
    }

    /**
     * Styles the header for the permission state. Permitted users get a green background, white
     * text, an expand-less icon and a click that toggles the body. Others get the body forced to
     * zero height, a tinted 30dp info icon and a click that explains why creation is disabled.
     */
    private fun bindHeaderSection(rootView: View, newResAllowed: Boolean) {
        val tvLocation: TextView = rootView.findViewById(R.id.tvLocation) as TextView
        val llHeaderSection: LinearLayout = rootView.findViewById(R.id.llHeaderSection) as LinearLayout

        val llHeaderSectionBackground =
            llHeaderSection.background
        val drawableBackgroundColor: Int =
            if (newResAllowed) reservationFragment.resources.getColor(
                R.color.csma_palette_light_green,
                null
            )
            else reservationFragment.resources.getColor(
                R.color.brainstorm,
                null
            )

        if (newResAllowed) {
            tvLocation.setTextColor(reservationFragment.resources.getColor(R.color.csma_palette_white, null))
            collapseIconView?.setImageDrawable(
                reservationFragment.resources.getDrawable(
                    R.drawable.ic_expand_less_white_36dp,
                    null
                )
            )
            llHeaderSection.setOnClickListener {
                toggleSection()
            }
            // After resetForm, the body is collapsed here, and initViews then recomputes the icon
            // angle and the offsets from the body's current height.
            if (contentHidden) {
                contentBodyView?.layoutParams?.height = 0
                initViews()
            }
        } else {
            // The context is captured once at bind time; the click shows nothing if the fragment
            // had no context then.
            val currentContext = reservationFragment.context
            llHeaderSection.setOnClickListener {

                ehAnalytics.logInit()

                if (currentContext != null) {

                    // Picks the content key for the disabled-creation message, choosing the
                    // non-member variant from the stored profile's member type.
                    val content = aemContentManager.withNonMemberSuffix(
                        MemberTypeUtils.isNonmember(accountDataStore.userProfile?.memberTypeName),
                        "create_reservation_disabled"
                    )

                    showAemDialogWithBranchInfo(
                        content, R.string.t_plain_create_reservation, currentContext,
                        accountManager, R.string.t_plain_view_branch_info, urlStoreUtil, activity
                    )
                }

            }

            tvLocation.setTextColor(reservationFragment.resources.getColor(R.color.dr_evil, null))
            // Without permission the body stays at zero height, and animateHeaderRotation also
            // returns early, so the body cannot be expanded.
            contentBodyView?.layoutParams?.height = 0
            collapseIconView?.setImageDrawable(
                reservationFragment.resources.getDrawable(
                    R.drawable.ic_res_info,
                    null
                )
            )
            val tintColor: Int = reservationFragment.resources.getColor(R.color.emerald, null)

            collapseIconView?.imageTintList = ColorStateList.valueOf(tintColor)

            collapseIconView?.layoutParams?.height = dpToPx(currentContext, 30F)
            collapseIconView?.layoutParams?.width = dpToPx(currentContext, 30F)
        }
        // The existing header background drawable is tinted in place rather than replaced.
        llHeaderSectionBackground.setTintList(ColorStateList.valueOf(drawableBackgroundColor))
    }

    /**
     * Syncs the collapse icon rotation and animation offsets with the current body height
     */
    override fun initViews() {
        // Needs both views bound and permission granted; otherwise the offsets and the icon
        // rotation keep their previous values.
        if (contentBodyView != null && collapseIconView != null && newResAllowed) {
            // Example: a body height of 0 gives collapsedOffset 180 and expandedOffset 0, so
            // animateExpand rotates the icon from 0 to 180 degrees. A visible body gets 0 and 180,
            // so animateCollapse also rotates from 0 to 180.
            if (contentBodyView?.height == 0) {
                collapsedOffset = 180
                expandedOffset = 0
                collapseIconView?.rotation = 180F
            } else {
                collapsedOffset = 0
                expandedOffset = 180
                collapseIconView?.rotation = 0F
            }
        }
    }

    companion object

    /**
     * Writes the search-location prompt as the field's actual text, in the hint colour; this is
     * used when the current location is not in use.
     */
    private fun showSearchLocationHint() {
        searchLocationView?.setText(reservationFragment.getString(R.string.t_plain_search_location))
        searchLocationView?.setTextColor(
            reservationFragment.resources.getColor(
                R.color.emerald,
                reservationFragment.requireActivity().theme
            )
        )
    }

    override fun setupListeners() {

        // A stored place mark wins and is shown as "title, subtitle", or as the title alone when
        // the subtitle is empty; for example, title Depot and subtitle North give "Depot, North".
        // Without a place mark, a fresh location request starts.
        dateTimePresenter.placemark?.let {
            val description =
                if (!TextUtils.isEmpty(it.subtitle)) String.format("%s, %s", it.title, it.subtitle)
                else it.title

            searchLocationView?.setText(description)
            searchLocationView?.setTextColor(
                reservationFragment.resources.getColor(
                    R.color.darkness,
                    reservationFragment.requireActivity().theme
                )
            )

        } ?: run {
            requestCurrentLocation()
        }
    }

    /**
     * Writes the current-location label as real text, in the same dark colour used for a chosen
     * place mark.
     */
    private fun showCurrentLocationHint() {
        searchLocationView?.setText(reservationFragment.getString(R.string.t_plain_current_location))
        searchLocationView?.setTextColor(
            reservationFragment.resources.getColor(
                R.color.darkness,
                reservationFragment.requireActivity().theme
            )
        )
    }

    /**
     * Shrinks the body from headerHeight to 0 and turns the icon from collapsedOffset to
     * expandedOffset; animateExpand is the exact reverse.
     */
    private fun animateCollapse() {
        animateHeaderRotation(headerHeight, 0, collapsedOffset.toFloat(), expandedOffset.toFloat())
    }

    private fun animateExpand() {
        animateHeaderRotation(0, headerHeight, expandedOffset.toFloat(), collapsedOffset.toFloat())
    }

    /**
     * Applies selected search parameters
     */
    override fun applySearchParams(searchParams: VehicleStackSearchParams) {
        // Launch reservation flow with these details
        val intent = ReservationFlowActivity.createIntent(reservationFragment.requireContext(), searchParams)
        reservationFragment.startActivity(intent)
    }

    /**
     * Stops location results by unregistering the listener; this depends on requestCurrentLocation
     * having assigned both lateinit properties.
     */
    override fun showProgress() {
        locationProvider.removeListener(locationRequestListener)
    }

    /**
     * Draws date/time based on current reservation start/end calendar values
     */
    override fun restoreState(savedInstanceState: Bundle) {
        // Reads the params saved under this key; a missing entry, or a Parcelable of another type,
        // leaves the presenter's params unchanged.
        val searchParams = savedInstanceState?.getParcelable<Parcelable>("BUNDLE_VEHICLE_SEARCH_PARAMS")
        if (searchParams is VehicleStackSearchParams) {
            dateTimePresenter.searchParams = searchParams
        }
        // Asks the presenter to report the current times again, whether or not any params were
        // restored.
        dateTimePresenter.notifyTimeChanged()
    }

    private fun animateHeaderRotation(startHeight: Int, endHeight: Int, fromDegrees: Float, toDegrees: Float) {

        // Without permission, neither the body nor the icon is animated.
        if (!newResAllowed)
            return

        // The height animation is built from the body view and both heights and lasts 250 ms, the
        // same as the icon rotation; fillAfter keeps each animation's end state.
        val headerAnimation: Animation = HeightAnimation(contentBodyView, endHeight, startHeight)
        headerAnimation.duration = 250
        headerAnimation.fillAfter = true

        // The pivot is the icon's centre, so a 96 px icon turns about (48, 48); an unbound or
        // unmeasured icon pivots at (0, 0).
        val pivotX = (collapseIconView?.width ?: 0) / 2.0f
        val pivotY = (collapseIconView?.height ?: 0) / 2.0f
        val iconAnimation = RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY)
        iconAnimation.duration = 250

        iconAnimation.fillAfter = true
        // Disables the icon while it rotates and enables it again when the rotation ends.
        iconAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                collapseIconView?.isEnabled = false
            }

            override fun onAnimationEnd(animation: Animation) {
                collapseIconView?.isEnabled = true
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        // Clearing first cancels any running animation, so a quick second toggle restarts with the
        // new parameters.
        contentBodyView?.clearAnimation()
        contentBodyView?.startAnimation(headerAnimation)

        collapseIconView?.clearAnimation()
        collapseIconView?.startAnimation(iconAnimation)
    }

    /**
     * Rebuilds the filter summary by joining the presenter's vehicle type, availability and
     * amenity titles with ", ". For example, ["SUV"], [] and ["Bike rack"] give "SUV, Bike rack".
     * If all three are empty, the all-vehicles string is used instead.
     */
    override fun onBackPressed() {
        val descriptions = ArrayList<Any?>()
        descriptions.addAll(dateTimePresenter.vehicleTypeTitles())
        descriptions.addAll(dateTimePresenter.availabilityTitles())
        descriptions.addAll(dateTimePresenter.amenityTitles())
        var filterText: CharSequence = descriptions.joinToString(", ")
        if (filterText.isEmpty()) {
            filterText = reservationFragment.getString(R.string.t_plain_all_vehicles)
        }
        filterListView?.setText(filterText)
    }

    private fun toggleSection() {
        // Uses the laid-out height, not layoutParams: a null or zero-height body expands, and any
        // taller body collapses.
        if ((contentBodyView?.height ?: 0) > 0) {
            animateCollapse()
        } else {
            animateExpand()
        }
    }

    /**
     * Lists accountManager's markets by description, showing a null description as empty.
     */
    private fun showMarketPicker() {
        val context = reservationFragment.requireActivity()

        val adapter = ObjectListAdapter<Market>(
            context,
            objects = accountManager.getMarkets(),
            objectToString = { market -> market.description ?: "" }
        )
        val dialog = AlertDialog.Builder(context)
        dialog.setAdapter(adapter) { _, which ->
            val marketAtPosition = accountManager.getMarkets().getOrNull(which)
            dateTimePresenter.updateMarket(marketAtPosition)
            marketLabel?.text = marketAtPosition?.description
        }
        dialog.show()
    }

    override fun onViewClicked(rootView: View) {
        // Binds every view field; until this runs they are all null, and every ?. write to them is
        // skipped.
        contentBodyView = rootView.findViewById(R.id.contentBody)

        collapseIconView = rootView.findViewById(R.id.collapseIcon)
        // Permission must be read before bindHeaderSection, because that method styles the header
        // from it.
        newResAllowed = accountManager.accessLevelPermissions.newRes

        bindHeaderSection(rootView, newResAllowed)
        val marketLabelLayout: View = rootView.findViewById(R.id.market_label)
        marketLabel = rootView.findViewById(R.id.market)
        searchLocationView = rootView.findViewById(R.id.search_location)

        // Chooses between the current-location label and the search prompt from the presenter's
        // flag, which the location callbacks keep up to date.
        if (dateTimePresenter.isUsingCurrentLocation) {
            showCurrentLocationHint()
        } else {
            showSearchLocationHint()
        }

        startDateView = rootView.findViewById(R.id.start_date)
        startTimeView = rootView.findViewById(R.id.start_time)
        endDateView = rootView.findViewById(R.id.end_date)
        endTimeView = rootView.findViewById(R.id.end_time)
        filterListView = rootView.findViewById(R.id.filter_list)

        val markets = accountManager.getMarkets()
        val defaultMarket: Market? = accountManager.getDefaultMarket()
        // Only a single market we don't show the market selector
        if (defaultMarket != null && markets.size > 1) { // show market selector
            dateTimePresenter.updateMarket(defaultMarket)

            marketLabel?.text = defaultMarket.description

            marketLabel?.setOnClickListener {
                showMarketPicker()
            }

        } else { // hide the market selector entirely
            marketLabelLayout.visibility = View.GONE
            marketLabel?.visibility = View.GONE
        }

        // measure collapsable body. This will be the target of the slide up/down
        contentBodyView?.measure(0, 0)

        // The scaled measured height becomes the expand target for animateExpand and the starting
        // height for animateCollapse.
        headerHeight = RenderUtils.scaleForDensity(reservationFragment.context, contentBodyView?.measuredHeight ?: 0)

        // Init  our start and end time range pickers and the market selector
        val updateListener = createTimeUpdateListener()
        dateTimePresenter.bindClickListeners(startDateView, startTimeView, endDateView, endTimeView, updateListener)

        // Runs whether or not the selector is shown, so the presenter always receives the default
        // market, which may be null.
        dateTimePresenter.updateMarket(defaultMarket)


        // Called after bindClickListeners, so the update listener is already in place when the
        // presenter reports the times.
        dateTimePresenter.notifyTimeChanged()

        searchLocationView?.setOnClickListener {

            // Clears the stored place mark before opening the location search, so a later
            // setupListeners call requests the current location unless a new place mark is set.
            dateTimePresenter.placemark = null
            reservationFragment.locationSearchResultLauncher.launch(Unit)
            // Passing 0, 0 turns off the transition animation for the launched screen.
            reservationFragment.requireActivity().overridePendingTransition(0, 0)
        }

        // Search button
        rootView.findViewById<View>(R.id.search_button).setOnClickListener(createSearchButtonListener())

        filterListView?.setOnClickListener {

            // Sends the presenter's current search params and the "Home" source label to the
            // filter screen.
            reservationFragment.vehicleSearchFilterResultLauncher.launch(
                VehicleSearchFilterActivity.Companion.ContractInputData(
                    dateTimePresenter.buildSearchParams(), "Home"
                )
            )
        }


        // Fills the filter text now that filterListView is bound.
        onBackPressed()
    }

    //region Location Based Views
    override fun refreshLocation() {
        // Expands the body only when it is bound, permitted and collapsed through its layout
        // params; otherwise nothing happens.
        if (contentBodyView != null && collapseIconView != null) {
            if (newResAllowed && contentBodyView?.layoutParams?.height == 0) {

                animateExpand()
            }
        }
    }

    fun createSearchButtonListener(): View.OnClickListener {

        return View.OnClickListener {
            // Builds the params at click time so they reflect the latest date, time, market and
            // location choices, and logs them before the reservation flow starts.
            val searchParams = dateTimePresenter.buildSearchParams()
            // Log its details
            ehAnalytics.logVehicleSearch(searchParams)

            // Launch reservation flow with these details
            applySearchParams(searchParams)
        }
    }

    /**
     * Gets a location provider for the activity and records the outcome in both the field text and
     * the presenter flag: success shows the current-location label, and failure shows the search
     * prompt.
     */
    private fun requestCurrentLocation() {
        // Create an instance of LocationProvider
        locationProvider = locationProviderFactory.getLocationProvider(reservationFragment.requireActivity())

        // Create a listener
        locationRequestListener = object : LocationProvider.LocationRequestListener {
            // The received location itself is ignored; only the fact that one arrived matters
            // here.
            override fun onLocationReceived(location: Location?) {
                showCurrentLocationHint()
                dateTimePresenter.isUsingCurrentLocation = true
            }

            override fun onLocationFailed() {
                showSearchLocationHint()
                dateTimePresenter.isUsingCurrentLocation = false
            }
        }

        // Add listener to be notified when request is completed
        locationProvider.requestLocation(locationRequestListener)
        // Get the current location.
        locationProvider.start()
    }


    override fun resetForm() {
        // Only marks the body for collapse; the collapse happens on the next bindHeaderSection for
        // a permitted user.
        contentHidden = true
    }

//endregion
}
