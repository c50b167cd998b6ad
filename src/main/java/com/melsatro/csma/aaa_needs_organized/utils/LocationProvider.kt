/*
 * Contract for a location source that answers requestLocation through a listener, either with a
 * possibly null Location or a failure callback.
 */
package com.melsatro.csma.aaa_needs_organized.utils

import android.location.Location

interface LocationProvider {
    fun requestLocation(listener: LocationRequestListener)
    fun start()
    fun removeListener(listener: LocationRequestListener)

    interface LocationRequestListener {
        fun onLocationReceived(location: Location?)
        fun onLocationFailed()
    }
}
