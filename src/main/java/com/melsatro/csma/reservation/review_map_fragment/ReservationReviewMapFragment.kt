/*
 * Shows a reservation's vehicle location on a small lite-mode map with one car marker, and passes
 * taps on a transparent cover view to a settable listener. The reservation and a vertical offset
 * arrive in the argument bundle built by newInstance and are read in onCreate. onCreateView adds
 * or reattaches a child map fragment, asks for the map asynchronously, wires the cover and binds
 * the directions button. When the map is ready, setup is posted to the map fragment's view; it
 * clears the map, centers the camera on the vehicle at zoom 13 and adds the marker.
 */
package com.melsatro.csma.reservation.review_map_fragment

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.reservation.my_reservation.current_reservation.bindDirectionsButton
import com.melsatro.csma.services.data.msi.models.ReservationModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject

class ReservationReviewMapFragment : Fragment() {

    /**
     * These fields are filled in onAttach by the application component; reading them earlier
     * throws because they are lateinit.
     */
    @Inject
    internal lateinit var programManager: ProgramManager
    @Inject
    internal lateinit var reservationManager: ReservationManager
    @Inject
    internal
    lateinit var ehAnalytics: EHAnalytics

    /**
     * Kept until onDetach clears it, so the fragment does not hold the caller's listener past
     * detachment.
     */
    private var onClickListener: View.OnClickListener? = null
    var reservationModel: ReservationModel? = null
    var verticalOffset: Float = 0.toFloat()
    /**
     * Stays null until the asynchronous map request completes.
     */
    private var googleMap: GoogleMap? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here, ahead of onCreateView, which passes ehAnalytics and
        // reservationManager to the directions button.
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    private fun runSetupMap(googleMap: GoogleMap) {
        this.setupMap(googleMap)
    }

    private fun setupMap(map: GoogleMap) {

        val infoWindowAdapter = InfoWindowSingleMarkerAdapter()

        // Clearing first means a repeated setup, as happens when the map fragment is reattached
        // and the map is requested again, leaves a single marker.
        map.clear()
        map.setInfoWindowAdapter(infoWindowAdapter)

        //set static camera
        val latitude = reservationModel?.vehicleStack?.latitude ?: 0.0
        val longitude = reservationModel?.vehicleStack?.longitude ?: 0.0
        val latLng =  LatLng(latitude, longitude)
        // A reservation without a vehicle stack or coordinates centers the camera on 0,0 at zoom
        // level 13.
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 13f)

        map.moveCamera(cameraUpdate)

        // The projection is read after the first moveCamera so it reflects the centered camera.
        // The vehicle's screen point is then converted back to a LatLng that the camera is moved
        // to.
        val projection = map.projection
        val mapLatLngPoint = projection.toScreenLocation(latLng)
        val infowindowHeight: Int = resources.getDimension(R.dimen.infowindow_height).toInt()
        val gap: Int = resources.getDimension(R.dimen.horizontal_spacing).toInt()
        val projectedPoint = Point(mapLatLngPoint.x, mapLatLngPoint.y)
        val projectedLatLng = projection.fromScreenLocation(projectedPoint)
        // activity is null if the fragment has been detached by the time setup runs, in which case
        // the marker keeps the default icon.
        val options = InfoWindowSingleMarkerAdapter.createMarkerOptions(activity, reservationModel?.vehicleStack)
        map.moveCamera(CameraUpdateFactory.newLatLng(projectedLatLng))

        val marker = map.addMarker(options)

        // The reservation is stored as the marker's tag so whoever holds the marker can reach it.
        marker?.tag = reservationModel

        marker?.showInfoWindow()
    }

    /**
     * Sets a callback to be called when the map cover is clicked. Without one, the click does nothing.
     * @param listener The callback for the view click.
     */
    fun setOnClickListener(listener: View.OnClickListener?) {
        this.onClickListener = listener
    }

    override fun onDetach() {
        super.onDetach()

        this.onClickListener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fails fast when the fragment was built without arguments; only a missing bundle
        // throws here.
        val reservationModel: ReservationModel? = (arguments
                ?: throw IllegalStateException("Fragment arguments are not set. Are you using getInstance()?")).getParcelable(ARGS_RESERVATION_MODEL)

        // A missing key leaves the model null, and getFloat returns 0 when the offset key is
        // absent.
        this.reservationModel = arguments?.getParcelable(ARGS_RESERVATION_MODEL)
        this.verticalOffset = arguments?.getFloat(ARGS_VERTICAL_OFFSET) ?: 0.0f
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflate the layout holding the map container and a cover view that takes the clicks.
        val view = inflater.inflate(R.layout.fragment_map_container, null) as ViewGroup

        val childFragment: SupportMapFragment
        val fm = childFragmentManager
        // After a configuration change the child manager can already hold a restored map fragment,
        // so it is reused instead of being added a second time.
        val mapViewExisting = fm.findFragmentById(R.id.map_container) as? SupportMapFragment

        if (mapViewExisting == null) {
            // Lite mode renders a static map image, and the map toolbar is turned off.
            childFragment = SupportMapFragment.newInstance(GoogleMapOptions().liteMode(true).mapToolbarEnabled(false))
            val transaction = fm.beginTransaction()

            transaction.add(R.id.map_container, childFragment).commit()
        } else {
            childFragment = mapViewExisting
            // Detaching and then attaching the existing fragment makes it rebuild its view inside
            // the newly inflated container; the two transactions are committed in this order.
            fm.beginTransaction().detach(childFragment).commit()
            fm.beginTransaction().attach(childFragment).commit()
        }
        // The callback arrives on the main thread once the map is ready, which can be after this
        // method has returned.
        childFragment.getMapAsync { googleMap -> this.onMapReady(childFragment, googleMap) }

        // Set the click listener on the cover view so clicks on the map reach the callback.
        val mapCover = view.findViewById<View>(R.id.map_cover)
        // A transparent, enabled, clickable cover leaves the map visible while catching taps.
        mapCover.setBackgroundColor(this.resources.getColor(android.R.color.transparent))
        mapCover.isClickable = true
        mapCover.isEnabled = true
        mapCover.setOnClickListener { this.onCoverClicked(it) }

        val rootView = view

        // The directions button is bound only when both a reservation and a context exist;
        // otherwise it stays as inflated.
        reservationModel?.let { model ->
            context?.let { context ->
                bindDirectionsButton(model, context, rootView, ehAnalytics, reservationManager)

            }
        }

        return view
    }

    private fun onMapReady(fragment: SupportMapFragment, googleMap: GoogleMap) {
        this.googleMap = googleMap

        // Setup is posted to the map view's message queue rather than run inline; if the view is
        // already gone, setup is skipped.
        val childView = fragment.view
        childView?.post { this@ReservationReviewMapFragment.runSetupMap(googleMap) }
    }

    private fun onCoverClicked(view: View) {
        // Without a listener, or after onDetach has cleared it, the click is ignored.
        this.onClickListener?.onClick(view)
    }

    companion object {
        private val ARGS_RESERVATION_MODEL = "ARGS_RESERVATION_MODEL"
        private val ARGS_VERTICAL_OFFSET = "ARGS_VERTICAL_OFFSET"

        /**
         * Use this rather than the constructor: onCreate throws when the argument bundle is
         * missing.
         */
        fun newInstance(reservationModel: ReservationModel?, verticalOffset: Float): ReservationReviewMapFragment {
            val args = Bundle()
            args.putParcelable(ARGS_RESERVATION_MODEL, reservationModel)
            args.putFloat(ARGS_VERTICAL_OFFSET, verticalOffset)

            val fragment = ReservationReviewMapFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
