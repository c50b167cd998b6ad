/*
 * Lists location choices, each with a fixed Location or null; DEVICE and UNAVAILABLE carry no
 * coordinates.
 */
package com.melsatro.csma.aaa_needs_organized.mocklibrary

import androidx.annotation.Keep

import com.melsatro.csma.aaa_needs_organized.model.data.Location

@Keep
enum class LocationPreference(val location: Location?) {
    DEVICE(null),
    STLOUIS(Location(38.641884,-90.254845)),
    LONDON(Location(51.509865,-0.118092)),
    ONTARIO(Location(43.750546,-79.716408)),
    UNAVAILABLE(null)
}
