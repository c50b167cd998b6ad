/*
 * Looks up a Location as at most one Address on a background AsyncTask, then passes the result to
 * handleAddress or handleNoAddress on the main thread. If geocodeLocation runs before the fragment
 * has an activity, the location is kept in pendingLocation and pendingGeocode, and onCreate starts
 * the lookup later. The inner task reads appContext from the enclosing fragment, so it builds a
 * Geocoder only after onCreate has set that context.
 */
package com.melsatro.csma.login

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.AsyncTask
import android.os.Bundle

import androidx.fragment.app.Fragment

import java.io.IOException
import java.util.Locale

import unnamed.AppLogger
class GeocoderTaskFragment : Fragment() {

    var appContext: Context? = null
    var pendingGeocode = false
    var pendingLocation: Location? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // doInBackground needs this context; with no activity it stays null, and the lookup then
        // returns no address.
        appContext = activity?.applicationContext
        if (pendingGeocode) {
            pendingLocation?.let { location ->
                geocodeLocation(location)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    fun geocodeLocation(location: Location) {
        activity?.let {
            GeocoderTask().execute(location)
        } ?: run {
            // Not attached yet: keep the location and geocode it once onCreate runs.
            pendingGeocode = true
            pendingLocation = location
        }
    }
    fun handleNoAddress() {
    }
    fun handleAddress(address: Address) {
    }
    /**
     * The result is null both when no address matches and when the geocoder throws an IOException,
     * so onPostExecute handles both cases the same way.
     */
    inner class GeocoderTask : AsyncTask<Location, Void, Address?>() {
        public override fun doInBackground(vararg params: Location?): Address? {
            val location = params[0]
            val context = appContext
            var geocoder: Geocoder? = null
            if (context != null) {
                geocoder = Geocoder(context, Locale.getDefault())
            }
            var addressList: List<Address>? = null

            try {
                // Only one result is requested. A null location is looked up at 0.0, 0.0, and a
                // null geocoder leaves addressList null, which ends in a null result.
                addressList = geocoder?.getFromLocation(location?.latitude ?: 0.0, location?.longitude ?: 0.0, 1)
                if (!addressList.isNullOrEmpty()) {
                    return addressList[0]
                }
            } catch (t: IOException) {
                AppLogger.e(t, t.message)
            }
            return null
        }

        public override fun onPostExecute(address: Address?) {
            super.onPostExecute(address)
            if (address != null) {
                handleAddress(address)
            } else {
                handleNoAddress()
            }
        }
    }
}
