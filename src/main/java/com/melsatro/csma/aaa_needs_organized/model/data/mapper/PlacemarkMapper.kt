/*
 * Turns a DriverLocationModel into a PlaceMark by checking both coordinates and wrapping them in a
 * Location.
 */
package com.melsatro.csma.aaa_needs_organized.model.data.mapper

import com.melsatro.csma.aaa_needs_organized.model.PlaceMark
import com.melsatro.csma.aaa_needs_organized.model.data.Location
import com.melsatro.csma.services.data.msi.models.DriverLocationModel

/**
 * Maps a driver location saved on the member's web account to a place mark titled with its
 * description. A location without coordinates cannot be placed and throws.
 */
object PlacemarkMapper {

    fun map(model: DriverLocationModel): PlaceMark {
        // requireNotNull throws IllegalArgumentException with this message when latitude is null.
        // Longitude is checked only after latitude passes, so a model missing both reports only
        // the latitude.
        val latitude = requireNotNull(model.latitude) { "Driver location '${model.description}' has no latitude." }
        val longitude = requireNotNull(model.longitude) { "Driver location '${model.description}' has no longitude." }
        return PlaceMark(title = model.description, location = Location(latitude, longitude))
    }
}
