/*
 * Shows vehicle stacks as markers on a Google map and, when a marker is tapped, opens an
 * annotation card over the map that lists that stack's vehicles. New data arrives through
 * setStacks or clearStacks, which call updateMap. If the map is not ready yet, mapSetupPending
 * holds the work until setupMap runs from getMapAsync. updateMarkers keeps markersByPosition in
 * step with the map by reusing or redrawing markers at known positions and removing the rest. A
 * transparent map cover watches touches to hide the card and slide in a requery button after a
 * drag, and it forwards each event to the map. The overlay with the requery and my-location
 * buttons is built once, on the first updateMap after the map is ready.
 */
package com.melsatro.csma.reservation.vehicle_list

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.PlaceMark
import com.melsatro.csma.aaa_needs_organized.model.data.Location
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore
import com.melsatro.csma.aaa_needs_organized.utils.LocationProvider
import com.melsatro.csma.aaa_needs_organized.utils.LocationProviderUtil
import com.melsatro.csma.aaa_needs_organized.utils.MapUtils
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.app_permissions.PermissionCallback
import com.melsatro.csma.app_permissions.PermissionManager
import com.melsatro.csma.reservation.hasBatteryOrRange
import com.melsatro.csma.reservation.spotlight_dialog.SpotlightDialog
import com.melsatro.csma.services.data.msi.models.VehicleStackAvailabilityModel
import com.melsatro.csma.services.data.msi.models.EstimateForVehicleStack
import com.melsatro.csma.utils.AppUtils
import com.melsatro.csma.utils.CurrencyFormatter
import com.melsatro.csma.utils.DialogUtils
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.PermissionUtils
import com.melsatro.csma.utils.WeakDelegate
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil
import com.melsatro.csma.utils.kotlin.div
import com.melsatro.csma.utils.kotlin.minus
import com.melsatro.csma.utils.kotlin.plus
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Bundle key under which newInstance stores the starting Location that onCreateView reads to set
 * the initial camera.
 */
private const val KEY_START_COORDS = "KEY_START_COORDS"

class VehicleStackMapFragment: Fragment() {
    var mapOptionsView: View?=null
    /**
     * Created in onCreate. It delivers the delayed message that shows the annotation card after a
     * marker tap has started the camera animation.
     */
    private var movementHandler: MovementHandler? = null
    /**
     * Off-screen horizontal offset of the requery container, computed in onCreate as button
     * diameter plus keyline plus button margin. resetQueryButton slides the container to this
     * value, and showRequeryButton slides it back to 0.
     */
    private var requeryTranslationX: Float = 0f
    /**
     * Non-null only while the slide-in animation runs, so calls that arrive during the animation
     * are ignored.
     */
    private var translationAnimator: ObjectAnimator? = null
    /**
     * Read from the data store in onCreate. While it is true, the next slide-in also shows a
     * spotlight tooltip on the requery button, after which both this flag and the stored setting
     * are cleared.
     */
    private var requeryActionPending = false

    var myLocationContainer: View? = null
    var myLocationProgress: ProgressBar? = null
    var stackAvailabilityImage: ImageView? = null
    var locationText: TextView? = null
    var distanceText: TextView? = null
    var annotationView: View? = null
    private var rootView by WeakDelegate<ViewGroup>(null)
    /**
     * Injected in onAttach, so these fields are usable from onCreate onward; onCreate already
     * reads applicationDataStore.
     */
    @Inject
    lateinit var applicationDataStore: ApplicationDataStore
    @Inject
    lateinit var programManager: ProgramManager
    @Inject
    lateinit var formatUtils: FormatUtils
    @Inject
    lateinit var countryContentStoreUtil: CountryContentStoreUtil
    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    @Inject lateinit var carShareApm: CarShareApm

    var annotationItemClickListener: OnAnnotationItemClickListener? = null
    var currentLocationTapListener: OnCurrentLocationTapListener? = null
    var mapFragment: SupportMapFragment? = null
    var mapCover: FrameLayout? = null
    var vehicleListAdapter: VehicleListAdapter? = null

    private var permissionManager: PermissionManager? = null
    private var googleMap: GoogleMap? = null
    /**
     * Set when updateMap is called before the map exists, so that setupMap can replay the call
     * once.
     */
    private var mapSetupPending = false
    /**
     * Each inner list is one stack of vehicles sharing a location; the first element's coordinates
     * are used as the marker position.
     */
    private var vehicleStacks: List<List<VehicleStackAvailabilityModel>>? = null
    /**
     * Estimates passed to the vehicle list adapter together with the tapped stack.
     */
    private var estimateMap: Map<String, EstimateForVehicleStack> = emptyMap()
    /**
     * Index of the markers on the map, keyed by LatLng. LatLng compares by value, so a new result
     * at the same coordinates finds the marker already drawn there.
     */
    private val markersByPosition = HashMap<LatLng, Marker>()

    var placeMark: PlaceMark? = null

    var mapContainer: FrameLayout? = null

    var locationButton: View? = null

    var locationProvider: LocationProvider? = null
    var requeryContainer: View? = null
    var queryButton: View? = null
    var mapDragged = false
    var queryProgress: ProgressBar? = null

    fun setCoverEnabled(isEnable: Boolean) {
        mapCover?.isEnabled = isEnable
    }

    /**
     * Runs once the map is delivered. It stores the map, turns off the built-in location button
     * and rotation, and enables the my-location layer only when permission is already held. It
     * then replays a pending updateMap.
     */
    private fun setupMap(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        googleMap.uiSettings.isRotateGesturesEnabled = false
        activity?.let { activity ->
            if (PermissionUtils.hasLocationPermission(activity)) {
                this.googleMap?.isMyLocationEnabled = true
            }
        }

        // Set before any markers are drawn so that a tap on any marker opens the annotation card.
        this.googleMap?.setOnMarkerClickListener(markerClickListener)
        if (mapSetupPending) {
            mapSetupPending = false
            updateMap()
        }
    }

    /**
     * The center is the placeMark location when present; otherwise it is the first vehicle of the
     * first stack, falling back to 0,0 if that vehicle's stack data is null. With no placeMark and
     * no stacks the center stays null and the camera does not move.
     */
    fun updateMap() {
        var centerPoint: LatLng? = null
        if (googleMap == null) {
            // map is not ready - mark it pending and return
            mapSetupPending = true
            return
        }

        placeMark?.location?.let {
            centerPoint = MapUtils.toLatLng(it)
        }?:run {
            if(!vehicleStacks.isNullOrEmpty()){
                centerPoint = vehicleStacks?.get(0)?.get(0)?.vehicleStack?.let {
                    LatLng(it.latitude?: 0.0, it.longitude?: 0.0)
                } ?: LatLng(0.0,0.0)
            }
        }
        // Markers are refreshed even when no center is found; with no stacks, this clears them.
        updateMarkers()
        centerPoint?.let { centerLatLng ->
            vehicleStacks?.let { vehicleStacks ->
                if (!AppUtils.isFeatureDisabled) googleMap?.let { MapUtils.moveCameraToFitStacks(it, centerLatLng, vehicleStacks) }
            }
        }

        // Now we need to prepare the map options view (requery button, spinner view), if necessary
        if (mapOptionsView == null) {
            // The options overlay is built only on the first call. Later calls just slide the
            // requery button out and restore it from its spinner.
            setupMapOptions()
        } else {
            resetQueryButton()
        }
    }

    /**
     * @param placeMark Current position of camera at the time that markers were loaded.
     */
    fun setStacks(placeMark: PlaceMark?, stacks: List<List<VehicleStackAvailabilityModel>>?, map:Map<String, EstimateForVehicleStack>) {
        this.placeMark = placeMark
        vehicleStacks = stacks
        estimateMap = map
        // An open card belongs to the previous result, so it is hidden before the map is redrawn.
        annotationView?.visibility = View.GONE

        updateMap()
    }

    /**
     * Reconciles the markers with vehicleStacks in one pass. A missing marker is added and
     * indexed, and an existing one whose count or icon changed gets a new bitmap. For example, if
     * the old result had stacks at A and B and the new one has B and C, then B is kept or redrawn,
     * C is added, and the marker at A is removed below.
     */
    private fun updateMarkers() {
        // Empty or null stacks clear the whole map and the index instead of walking the stacks.
        if (vehicleStacks.isNullOrEmpty()) {
            clearMarkers()
            return
        }
        val keptMarkers = HashSet<Marker>()
        vehicleStacks?.forEach { stackList ->
            val existingMarker = findMarker(stackList)
            var target: Marker? =
                if (existingMarker == null) {
                    googleMap?.addMarker(createMarkerOptions(stackList))?.also { marker ->
                        markersByPosition[marker.position] = marker
                    }
                }else if(isMarkerStale(existingMarker, stackList)) {
                    existingMarker.apply {
                        val markerBitmap = createMarkerBitmap(getAvailabilityIconRes(stackList), stackList.size)
                        val descriptor =
                            BitmapDescriptorFactory.fromBitmap(markerBitmap)
                        setIcon(descriptor)
                    }
                }else{
                    null
                }
            // The list is stored as the marker's tag; markerClickListener and isMarkerStale read
            // it back.
            target?.tag = stackList
            (target ?: existingMarker)?.let { keptMarkers.add(it) }
        }
        // Markers at positions missing from the new result are taken off the map and the index.
        markersByPosition.values.removeAll { marker ->
            (marker !in keptMarkers).also { stale -> if (stale) marker.remove() }
        }
    }

    /**
     * Inflates the overlay holding the requery and my-location controls and adds it, anchored
     * bottom-right, to the parent of the map container. It needs mapContainer from onCreateView
     * and an attached context.
     */
    private fun setupMapOptions() {
        val activity = activity
        val inflater =
            activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.RIGHT
        )
        mapOptionsView = inflater?.inflate(R.layout.map_options_layout, null)
        mapOptionsView?.layoutParams = params

        // mutate gives this spinner its own drawable state, so starting its animation does not
        // change other users of the same resource.
        val spinnerDrawable = requireContext().getDrawable(R.drawable.animation_progress_spinner_24dp)
        val spinnerFeedback = spinnerDrawable?.mutate()
        (spinnerFeedback as? Animatable)?.start()
        requeryContainer = mapOptionsView?.findViewById(R.id.requeryContainer)
        queryProgress = mapOptionsView?.findViewById<View>(R.id.query_inprogress_btn) as? ProgressBar
        queryProgress?.indeterminateDrawable = spinnerFeedback

        queryButton = mapOptionsView?.findViewById(R.id.query_btn)
        // Acts only when a listener is set: the button swaps to its spinner and the listener runs
        // the query. resetQueryButton restores the button on the next updateMap.
        queryButton?.setOnClickListener { _ ->
            // Go re-do the query for this position
            if (null != annotationItemClickListener) {
                showQueryInProgress()
                annotationItemClickListener?.onQueryClick()
            }
        }

        // Find my location
        myLocationContainer = mapOptionsView?.findViewById(R.id.myLocationContainer)
        myLocationProgress = mapOptionsView?.findViewById<View>(R.id.mylocation_inprogress_btn) as? ProgressBar
        // Each spinner gets its own mutated drawable
        val spinnerDrawable2 = requireContext().getDrawable(R.drawable.animation_progress_spinner_24dp)
        val spinnerFeedback2 = spinnerDrawable2?.mutate()
        (spinnerFeedback2 as? Animatable)?.start()
        myLocationProgress?.indeterminateDrawable = spinnerFeedback2

        locationButton = mapOptionsView?.findViewById(R.id.location_btn)
        locationButton?.setOnClickListener(locationClickListener)

        // Now add the view to the parent of the map container
        val buttonHolder = mapContainer?.parent as? ViewGroup
        // If mapContainer has no ViewGroup parent, the overlay is never attached, although its
        // views are still looked up and used.
        buttonHolder?.addView(mapOptionsView)

        // Reset the views
        resetQueryButton()
    }

    /**
     * Builds a new PermissionManager on each tap, and only when the host is an AppCompatActivity.
     * On grant it enables the my-location layer. If GPS is on, it notifies
     * currentLocationTapListener and centers the camera; otherwise it shows the location service
     * dialog.
     */
    private val locationClickListener = View.OnClickListener { _ ->
        activity?.let { act ->
            if(act is AppCompatActivity){
                permissionManager =
                    PermissionManager(
                        act,
                        object : PermissionCallback {
                            override fun onPermissionGranted() {
                                googleMap?.isMyLocationEnabled = true
                                requireContext().let { context ->
                                    if (AppUtils.isGpsEnabled(context)) {
                                        currentLocationTapListener?.let { currentLocationTapListener?.onLocationTap() }
                                        centerOnCurrentLocation()
                                    } else DialogUtils.showLocationServiceDialog(requireActivity(), countryContentStoreUtil)
                                }
                            }

                            // A permanent denial asks again with a rationale. A deferral leads to
                            // the settings dialog only when the denial is permanent.
                            override fun onPermissionPermanentlyDenied() {
                                permissionManager?.requestPermissionWithRationale()
                            }

                            override fun onPermissionDeferred(isPermanentlyDenied: Boolean) {
                                if (isPermanentlyDenied) {
                                    permissionManager?.showLocationSettingsDialog(countryContentStoreUtil)
                                }
                            }
                        }
                    )

                permissionManager?.checkLocationPermissionSettings()
            }

        }
    }

    /**
     * Requests a location fix. The listener removes itself on both success and failure, so it
     * fires at most once per request, and start is called only after the request is registered.
     */
    private fun centerOnCurrentLocation() {
        locationProvider?.requestLocation(object : LocationProvider.LocationRequestListener {
            override fun onLocationReceived(location: android.location.Location?) {
                // can be received after being detached from the activity
                // so check for the activity before moving the camera
                locationProvider?.removeListener(this)

                if (activity != null) {
                    // A null location falls back to 0,0 before the camera is fitted around it and
                    // the current stacks.
                    val latLng = LatLng(location?.latitude ?: 0.0, location?.longitude ?: 0.0)
                    googleMap?.let {
                        if (!AppUtils.isFeatureDisabled) MapUtils.moveCameraToFitStacks(
                            it,
                            latLng,
                            vehicleStacks
                        )
                    }
                }
            }

            override fun onLocationFailed() {
                locationProvider?.removeListener(this)
            }
        })
        locationProvider?.start()
    }

    /**
     * Drops the stacks and estimates and runs updateMap, which then clears every marker.
     */
    fun clearStacks() {
        vehicleStacks = null
        estimateMap = emptyMap()
        updateMap()
    }

    private fun clearMarkers() {
        // GoogleMap.clear removes all markers from the map. The index is emptied too, so
        // findMarker cannot return a removed marker.
        googleMap?.clear()
        markersByPosition.clear()
    }

    /**
     * Vertical offset of the annotation view, in pixels.
     */
    val annotationOffsetY: Int
        get() {
            // Sum of 15, 15, 7 and 8 dp plus 16 sp. For example, at density 2 with font scale 1 it
            // is 90 + 32 = 122 px. Returns 0 when no context is attached.
            val context = context
            if (context?.resources != null && context.resources.displayMetrics != null) {
                var offsetPx = 0f
                offsetPx += dpToPx(15f)
                offsetPx += dpToPx(15f)
                offsetPx += dpToPx(7f)
                offsetPx += dpToPx(8f)
                offsetPx += spToPx(16f)
                return offsetPx.toInt()
            }
            return 0
        }

    /**
     * @param stack A stack with 0 or more vehicles.
     *
     * @return The height of the Annotation Item based on the given vehicle and a fixed width.
     */
    @Suppress("MagicNumber")
    fun getStackItemHeight(stack: VehicleStackAvailabilityModel): Int {
        // Adds a top padding, an optional range line, the taller of the 80 dp image and the text
        // column, and then a quote line. At density 1 and font scale 1, a stack without battery or
        // range gives 10 + max(80, 14 + 4 + 11 + 18) + 1 + 10 = 101 px. With battery or range it
        // gives 10 + 11 + max(80, 47 + 5 + 16) + 1 + 10 = 112 px.
        var cellHeight = 0f
        cellHeight += dpToPx(10f)
        // If battery, range, or max-distance (see if vehicle ES)
        if (hasBatteryOrRange(stack.vehicleStack?.vehicleDetails)) {
            // range - 11pt
            cellHeight += spToPx(11f)
        }
        val imageSize = dpToPx(80f)
        // Battery and Range
        var textSectionHeight = 0f
        // vehicle name - 14pt
        textSectionHeight += spToPx(14f)
        // battery text - 12pt, battery image - 16dp high
        if (hasBatteryOrRange(stack.vehicleStack?.vehicleDetails)) {
            textSectionHeight += dpToPx(5f)
            val batteryTextHeight = spToPx(12f)
            val batteryImageHeight = dpToPx(16f)
            // The battery row is as tall as the larger of its text and its icon.
            textSectionHeight += maxOf(batteryTextHeight, batteryImageHeight)
        }
        // vehicle model - 11pt
        textSectionHeight += dpToPx(4f)
        textSectionHeight += spToPx(11f)
        // license plate - 18pt
        textSectionHeight += spToPx(18f)
        // Heighten it to line up with vehicle image size
        cellHeight += maxOf(imageSize, textSectionHeight)
        // Quote
        cellHeight += dpToPx(1f)
        cellHeight += spToPx(10f)
        return cellHeight.toInt()
    }

    /**
     * Returns the height of the annotation list so that at most 2.5 rows are visible.
     *
     * @param stackAvailabilityList The list of availabilities within the stack.
     * @return The integer height (note: this is not rounded (or shouldn't be))
     */
    @Suppress("MagicNumber")
    fun getAnnotationHeight(stackAvailabilityList: List<VehicleStackAvailabilityModel>): Int {
        // Only the first ceil(2.5) = 3 items are measured, because later ones are reached by
        // scrolling.
        val rows = 2.5f
        val listSize = minOf(stackAvailabilityList.size, ceil(rows).toInt())
        val itemValues: MutableList<Float> = mutableListOf()
        stackAvailabilityList.subList(0, listSize).forEach { item ->
            itemValues.add(getStackItemHeight(item).toFloat())
        }

        // Just need to find the partial value of last fragment
        val partialRow = rows - floor(rows)
        val fullRows = floor(rows).toInt()
        var itemHeight: Float

        // The idea here is that we will only draw a maximum of 2.5
        // rows if any more cars are showing that doesn't have to end up being visible and will scroll.
        // The partial row is only added when there are enough items to reach it
        itemHeight = if (ceil(rows) <= stackAvailabilityList.size) {
            // With three or more items, the third item adds half its height, so three 101 px items
            // give 101 + 101 + 50.5 = 252.5, returned as 252. With two items the result is 202,
            // with one it is 101, and with none it is 0.
            val firstPartialItemHeight = partialRow * (itemValues.lastOrNull() ?: 0f)
            itemValues.subList(0, minOf(itemValues.size, fullRows)).sum() + firstPartialItemHeight
        } else {
            itemValues.subList(0, minOf(itemValues.size, fullRows)).sum()
        }
        return itemHeight.toInt()
    }

    /**
     * Holds the fragment weakly so a queued message does not keep a destroyed fragment alive. A
     * message with code 1000, sent by markerClickListener, makes the annotation card visible; any
     * message is dropped once the fragment is gone.
     */
    private class MovementHandler(vehicleStackMapFragment: VehicleStackMapFragment) : Handler() {
        val fragmentRef: WeakReference<VehicleStackMapFragment> = WeakReference(vehicleStackMapFragment)
        override fun handleMessage(msg: Message) {
            val fragment: VehicleStackMapFragment = fragmentRef.get()?: return
            when (msg.what) {
                1000 -> fragment.annotationView?.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Swaps the location button for its spinner. Does nothing until setupMapOptions has found the
     * container.
     */
    fun showMyLocationProgress() {
        if (myLocationContainer != null) {
            locationButton?.visibility = View.GONE
            myLocationProgress?.visibility = View.VISIBLE
        }
    }

    /**
     * Slides the requery container from its off-screen offset to translation 0.
     */
    private fun showRequeryButton() {
        // if the animation is already ongoing - do nothing
        // this is crucial because otherwise the button will keep appearing and disappearing
        if (translationAnimator != null) {
            return
        }
        // The end listener clears translationAnimator so that a later drag can show the button
        // again.
        translationAnimator = ObjectAnimator.ofFloat(requeryContainer, View.TRANSLATION_X, 0f).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    translationAnimator = null
                }
            })
        }

        // The spotlight is added only after the slide-in ends, so it points at the button in its
        // final place.
        if (requeryActionPending) {
            val spotlightDialog = SpotlightDialog(activity)
            spotlightDialog.show()
            translationAnimator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    spotlightDialog.addSpotlight(
                        requeryContainer,
                        activity?.resources?.getString(R.string.s_plain_refresh_button_redos_search_in_this_area),
                        activity?.resources?.getString(R.string.t_plain_got_it_exclaim)
                    )
                    requeryActionPending = false
                    // Storing false keeps the tooltip from showing in later sessions, because
                    // onCreate reads this setting.
                    applicationDataStore.setTooltipRequery(false)
                }
            })
        }

        translationAnimator?.start()
    }

    private fun showQueryInProgress() {
        queryButton?.visibility = View.GONE
        queryProgress?.visibility = View.VISIBLE
    }


    fun hideMyLocationProgress() {
        if (myLocationContainer != null) {
            locationButton?.visibility = View.VISIBLE
            myLocationProgress?.visibility = View.GONE
        }
    }

    /**
     * Fills the card with the tapped stack's icon, lot description and distance, and places it
     * below the top of the cover. It then animates the camera so the marker sits just above the
     * card and shows the card after a delay. Returning true consumes the tap, so the map's own
     * marker handling does not run. A marker without a list tag, or a detached fragment, also
     * consumes the tap and does nothing.
     */
    private val markerClickListener = GoogleMap.OnMarkerClickListener { marker ->
        @Suppress("UNCHECKED_CAST")
        val stackAvailabilityList = marker.tag as? List<VehicleStackAvailabilityModel> ?: return@OnMarkerClickListener true
        val activity = this.activity ?: return@OnMarkerClickListener true

        val markerBitmap = createMarkerBitmap(
            getAvailabilityIconRes(stackAvailabilityList),
            stackAvailabilityList.size
        )
        stackAvailabilityImage?.setImageBitmap(markerBitmap)
        locationText?.text = stackAvailabilityList.firstOrNull()?.vehicleStack?.lotDescription
        val locationUtils = LocationProviderUtil(activity)
        val distance = stackAvailabilityList.firstOrNull()?.distance
        // The distance is shown only when location is enabled and the first vehicle has a
        // distance.
        if (locationUtils.isLocationEnabled && distance != null) {
            distanceText?.visibility = View.VISIBLE
            distanceText?.text = formatUtils.formatDistance(programManager, distance)
        } else {
            distanceText?.visibility = View.GONE
        }

        // Built here but sent at the end, after the camera animation has started.
        val message = Message.obtain(movementHandler, 1000)
        resetQueryButton()
        mapCover?.let { mapCover ->
            val keyline = resources.getDimensionPixelSize(R.dimen.vertical_keyline)
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.leftMargin = keyline
            layoutParams.rightMargin = keyline
            // The card's top margin is annotationOffsetY plus 70 dp, and its side margins equal
            // the keyline.
            layoutParams.topMargin = annotationOffsetY + dpToPx(70f).toInt()
            annotationView?.layoutParams = layoutParams
            mapCover.invalidate()
        }

        val projection = googleMap?.projection
        // Width and height are 0 when the map view does not exist, which puts the computed camera
        // center at the screen origin.
        val width = (if (mapFragment != null && mapFragment?.view != null) mapFragment?.view?.width else 0) ?: 0
        val height = mapFragment?.view?.height ?: 0
        val mapMidPoint = Point(width, height)

        val divisor = 2
        projection?.let { proj ->
            googleMap?.let { map ->
                val cameraCenter = mapMidPoint / divisor
                // The target screen point is centered horizontally and sits vertically at
                // annotationOffsetY - 15 dp plus half of (15 dp + 70 dp + marker size). Moving the
                // camera center by the marker's offset from that point brings the marker onto it.
                // For example, a 1080x1920 map has its center at (540, 960). A marker at (700,
                // 1200) with a target y of 300 gives a difference of (160, 900) and a new center
                // of (700, 1860), and after the move the marker lands at (540, 300).
                val markerCenter = proj.toScreenLocation(marker.position)
                val difference = markerCenter - Point(
                    cameraCenter.x,
                    annotationOffsetY - dpToPx(15f).toInt() + ((dpToPx(15f) +  dpToPx(70f) + (resources.getDimensionPixelSize(R.dimen.map_dot_marker_size))) / 2).toInt()
                )
                val newCameraPosition = cameraCenter + difference
                val offsetCenter = proj.fromScreenLocation(newCameraPosition)
                val cameraUpdate = CameraUpdateFactory.newLatLng(offsetCenter)
                // The 500 ms animation is followed by the 450 ms delay below before the card
                // appears.
                map.animateCamera(cameraUpdate, 500, null)
            }
        }

        // wait until the map camera stops moving before showing it!
        movementHandler?.sendMessageDelayed(message, 450)
        // The list gets the tapped stack with the current estimates; its data observer may then
        // resize the list.
        vehicleListAdapter?.updateVehicles(stackAvailabilityList, estimateMap)
        true
    }

    /**
     * Slides the requery container back to its off-screen offset and shows the button instead of
     * its spinner.
     */
    private fun resetQueryButton() {
        ObjectAnimator.ofFloat(requeryContainer, View.TRANSLATION_X, requeryTranslationX).start()
        queryButton?.visibility = View.VISIBLE
        queryProgress?.visibility = View.GONE
    }


    /**
     * Implemented by the host: onStackClick receives a vehicle picked in the card, and
     * onQueryClick is called when the requery button is pressed.
     */
    interface OnAnnotationItemClickListener {
        /**
         * Called when an item is selected from the list of vehicles.
         *
         * @param availabilityItem from the selected vehicle list
         */
        fun onStackClick(availabilityItem: VehicleStackAvailabilityModel)

        fun onQueryClick()
    }

    fun interface OnCurrentLocationTapListener {
        fun onLocationTap()
    }

    @Suppress("unused")
    companion object {

        /**
         * Creates a new instance of this fragment with the starting position.
         *
         * @param startPosition Starting position for the map
         * @return the new instance of the map fragment
         */
        fun newInstance(startPosition: Location?): VehicleStackMapFragment {
            // Arguments are set only for a non-null start position. Without them, onCreateView
            // builds the map with default options.
            return VehicleStackMapFragment().apply {
                if (null != startPosition) {
                    val args = Bundle()
                    args.putParcelable(KEY_START_COORDS, startPosition)
                    arguments = args
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens here, before onCreate reads applicationDataStore and before
        // onCreateView uses the other injected helpers.
        CarShareApplication.carShareApplication.appComponent.inject(this)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        movementHandler = MovementHandler(this)
        val activityResources = activity?.resources
        // Each missing resource counts as 0.
        requeryTranslationX = (activityResources?.getDimension(R.dimen.map_action_button_diameter) ?: 0f) +
                (activityResources?.getDimension(R.dimen.vertical_keyline) ?: 0f) +
                (activityResources?.getDimension(R.dimen.map_action_button_margin) ?: 0f)
        requeryActionPending = applicationDataStore.isTooltipRequery()
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // rootView is inflated without a parent; the caller attaches the returned view.
        rootView = inflater.inflate(R.layout.fragment_vehicle_stack_map_container, null) as? ViewGroup
        // create map and pass it down to the fragment with the places list
        if (isAdded) {
            // A map fragment restored by the fragment manager is reused, so a second map is not
            // added after recreation.
            mapFragment =
                parentFragmentManager.findFragmentById(R.id.map_container) as? SupportMapFragment
            if (null == mapFragment) {
                // Construct a map only if it was not restored
                val args = arguments
                mapFragment = if (args != null) {
                    // Configure the starting camera position if one has been specified
                    val cameraPos: CameraPosition? = args.getParcelable<Location>(
                        KEY_START_COORDS
                    )?.let { loc->
                        CameraPosition.Builder().target(MapUtils.toLatLng(loc))
                            .zoom(13f).build()
                    }
                    // A stored start Location becomes a camera at zoom 13; with no stored
                    // Location, cameraPos is null.
                    SupportMapFragment.newInstance(GoogleMapOptions().camera(cameraPos))
                } else {
                    SupportMapFragment.newInstance()
                }
                mapFragment?.also {
                    parentFragmentManager.beginTransaction()
                        .add(R.id.map_container, it)
                        .commit()
                }
            }
        }
        // setupMap is posted to the map view's queue rather than called directly inside the
        // callback.
        mapFragment?.getMapAsync { map -> mapFragment?.view?.post { setupMap(map) } }

        mapContainer = rootView?.findViewById<View>(R.id.map_container) as? FrameLayout
        mapCover = rootView?.findViewById<View>(R.id.map_cover) as? FrameLayout
        mapCover?.setBackgroundColor(resources.getColor(android.R.color.transparent))
        mapCover?.isEnabled = true
        // The cover sits above the map and sees each touch first. A move or cancel marks a drag
        // and hides the card. The lift after a drag slides in the requery button unless it is
        // already at 0. Every event is then passed to mapContainer so the map still pans and
        // zooms, and returning true keeps the cover receiving the rest of the gesture.
        mapCover?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL -> {
                    mapDragged = true
                    annotationView?.visibility = View.GONE
                }
                MotionEvent.ACTION_UP -> {
                    if (mapDragged) {
                        if (requeryContainer != null && requeryContainer?.translationX != 0f) {
                            showRequeryButton()
                        }
                        mapDragged = false
                    }
                    annotationView?.visibility = View.GONE
                }
            }
            mapContainer?.dispatchTouchEvent(event)
            true
        }

        vehicleListAdapter = VehicleListAdapter(
            activity,
            emptyList(),
            emptyMap(),
            programManager,
            formatUtils,
            currencyFormatter,
            true
        )
        vehicleListAdapter?.setOnVehicleStackClickListener(object : VehicleListAdapter.OnVehicleStackClickListener {
            override fun onStackClick(position: Int, model: VehicleStackAvailabilityModel) {
                annotationItemClickListener?.onStackClick(model)
            }
        })

        annotationView = inflater.inflate(R.layout.vechicle_list_map_annotation_view, null)
        annotationView?.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        stackAvailabilityImage = annotationView?.findViewById<ImageView>(R.id.imStackAvailability)
        locationText = annotationView?.findViewById<TextView>(R.id.tvLocation)
        distanceText = annotationView?.findViewById<TextView>(R.id.tvDistance)
        val stackListView = annotationView?.findViewById<RecyclerView>(R.id.vehicleListPinModalListView)
        stackListView?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        stackListView?.adapter = vehicleListAdapter
        // Each time the data changes, refresh the custom heights
        vehicleListAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Only onChanged is handled. So only when the adapter reports a full data change is
            // the list resized to the fixed item width and the 2.5-row height and scrolled to the
            // top.
            private val itemWidth = resources.getDimensionPixelSize(R.dimen.vehicle_list_map_item_width)
            override fun onChanged() {
                super.onChanged()
                val itemHeight =
                    getAnnotationHeight(vehicleListAdapter?.getVehicleStackList() ?: emptyList())

                // Resize the annotation container: recycler view
                val layoutParams = LinearLayout.LayoutParams(itemWidth, itemHeight)
                stackListView?.layoutParams = layoutParams
                stackListView?.scrollToPosition(0)
            }
        })

        // The card is added only to an empty cover, so repeated calls do not stack copies. It
        // starts hidden until a marker is tapped.
        if (mapCover != null && mapCover?.childCount!! <= 0) {
            mapCover?.addView(annotationView)
            annotationView?.visibility = View.GONE
        }

        return rootView
    }

    override fun onDetach() {
        super.onDetach()
        // Clears the host's listener so that taps after detaching reach nobody.
        annotationItemClickListener = null
    }

    override fun onPause() {
        super.onPause()
        // The card is hidden on pause and reappears only on a later marker tap.
        annotationView?.visibility = View.GONE
    }

    /**
     * Creates the bitmap that should be used as a map marker at the given stack's position.
     *
     * @param availability the drawable id of the availability icon
     * @param count the number of cars at this stack location
     * @return bitmap object of the marker image
     */
    private fun createMarkerBitmap(@DrawableRes availability: Int, count: Int): Bitmap {
        // The count is drawn only for stacks of two or more, so a single vehicle shows a bare dot.
        val text = if (count > 1) {
            count.toString()
        } else {
            ""
        }
        return MapUtils.createMarkerBitmap(
            requireContext(),
            availability,
            R.dimen.map_dot_marker_size,
            text,
            R.dimen.map_availability_text_size,
            R.color.text_white
        )
    }

    /**
     * Requires a non-empty list. The position comes from the first vehicle's coordinates, with 0
     * for a null value, which matches the key that findMarker computes.
     */
    private fun createMarkerOptions(stackList: List<VehicleStackAvailabilityModel>): MarkerOptions {
        val position = LatLng(stackList[0].vehicleStack?.latitude?: 0.0, stackList[0].vehicleStack?.longitude?: 0.0)
        val markerOptions = MarkerOptions()
        markerOptions.position(position)
        val markerBitmap = createMarkerBitmap(getAvailabilityIconRes(stackList), stackList.size)
        val descriptor =
            BitmapDescriptorFactory.fromBitmap(markerBitmap)
        markerOptions.icon(descriptor)
        return markerOptions
    }

    /**
     * Hides the annotation from sight, if it isn't already.
     */
    fun hideAnnotation() {
        annotationView?.visibility = View.GONE
    }

    /**
     * Returns null before setupMap has run; otherwise returns the camera target, with 0 for
     * missing coordinates.
     */
    fun getCameraLocation(): Location? {
        if (googleMap == null) {
            return null
        }
        val target = googleMap?.cameraPosition?.target
        return Location(target?.latitude ?: 0.0, target?.longitude ?: 0.0)
    }

    /**
     * The existing marker will stale if the tag is not an availability list, if the new availability list has a different vehicle count,
     * or if the new availability list has a different availability type.
     */
    private fun isMarkerStale(marker: Marker, availabilityList: List<VehicleStackAvailabilityModel>): Boolean {
        @Suppress("UNCHECKED_CAST")
        val markerAvailability = marker.tag as? List<VehicleStackAvailabilityModel>
        // Compares the tag list with the new list only by size and icon, so a change of vehicles
        // that keeps both leaves the marker's bitmap as it is.
        return markerAvailability == null ||
                markerAvailability.size != availabilityList.size ||
                getAvailabilityIconRes(markerAvailability) != getAvailabilityIconRes(availabilityList)
    }

    /**
     * Returns the drawable to use for the marker icon based on the given availability list.
     * If more than one of the types of availability are in the given list, the best on is used:
     *
     * 1. Good
     * 2. Maybe
     * 3. Bad, for several vehicles
     * 4. Bad with line as the default
     */
    @DrawableRes
    private fun getAvailabilityIconRes(availabilityList: List<VehicleStackAvailabilityModel>?): Int {
        // A single good item wins at once; otherwise any maybe item picks the maybe icon. For
        // example, bad and maybe gives maybe, and two bad items give the plain bad circle. One bad
        // item, an empty list or null gives the bad circle with line.
        availabilityList?.let {
            var maybeFound = false
            for (item in it) {
                // Found a good one - go with that and return
                if ("good" == item.availability) {
                    return R.drawable.map_availability_good_circle
                } else if ("maybe" == item.availability) {
                    maybeFound = true
                }
            }
            if (maybeFound) {
                return R.drawable.map_availability_maybe_circle
            }
        }
        return if (availabilityList != null && availabilityList.size > 1) {
            // Return the non-line icon if multiple (but all bad)
            R.drawable.map_availability_bad_circle
        } else {
            // Return the line icon if single
            R.drawable.map_availability_bad_circle_with_line
        }
    }

    /**
     * Uses the same position rule as createMarkerOptions and requires a non-empty list.
     */
    private fun findMarker(availabilityList: List<VehicleStackAvailabilityModel>): Marker? {
        val position = LatLng(availabilityList[0].vehicleStack?.latitude?: 0.0, availabilityList[0].vehicleStack?.longitude?: 0.0)
        return markersByPosition[position]
    }

    /**
     * Converts using the current display metrics; returns 0 when no metrics are available.
     */
    private fun dpToPx(value: Float): Float {
        return resources.displayMetrics?.let {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                value,
                it
            )
        } ?: 0f
    }

    /**
     * Same as dpToPx but with SP units, so the result also follows the user's font scale.
     */
    private fun spToPx(value: Float): Float {
        return resources.displayMetrics?.let {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                value,
                it
            )
        } ?: 0f
    }
}
