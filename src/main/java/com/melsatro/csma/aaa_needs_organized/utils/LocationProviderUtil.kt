/*
 * Reports whether location is on by asking the system LocationManager if either the GPS or the
 * network provider is enabled, and gives false when that service is unavailable.
 */
package com.melsatro.csma.aaa_needs_organized.utils

import android.content.Context
import android.location.LocationManager

class LocationProviderUtil(context: Context) {
    private val locationManager: LocationManager? = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

    val isLocationEnabled: Boolean
        get() = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true ||
                locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true
}
