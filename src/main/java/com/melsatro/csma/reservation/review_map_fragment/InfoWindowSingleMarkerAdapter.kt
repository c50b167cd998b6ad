/*
 * Builds the car marker for the reservation review map. It also supplies an info window adapter
 * that returns null from both hooks, so the map falls back to its default info window.
 */
package com.melsatro.csma.reservation.review_map_fragment

import android.content.Context
import android.view.View
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.utils.MapUtils
import com.melsatro.csma.services.data.msi.models.VehicleStackModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class InfoWindowSingleMarkerAdapter : GoogleMap.InfoWindowAdapter {

    companion object {
        fun createMarkerOptions(context: Context?, model: VehicleStackModel?): MarkerOptions {
            // A missing model puts the marker at latitude 0, longitude 0 rather than failing.
            val latLng =  LatLng(model?.latitude ?: 0.0, model?.longitude ?: 0.0)
            val markerOptions = MarkerOptions().position(latLng)
            // Without a context the drawable and dimension can't be read, so the options keep the
            // map's default marker icon.
            context ?: return markerOptions

            val iconBitmap = MapUtils.createMarkerBitmap(context,
                    R.drawable.ic_res_map_pin_car,
                    sizeResId = R.dimen.map_car_size)

            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconBitmap))
            return markerOptions
        }
    }

    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    override fun getInfoWindow(marker: Marker): View? {
        return null
    }
}
