/*
 * Converts metres to miles or kilometres by dividing by mutable factors, e.g. 3218.68 m gives 2.0
 * miles.
 */
package com.melsatro.csma.aaa_needs_organized.utils

object ConversionUtils {

    var metersPerMile = 1609.34
    var metersPerKilometer = 1000.0

    fun metersToMiles(meters: Double) : Double {
        return meters  / metersPerMile
    }

    fun metersToKilometers(meters: Double) : Double {
        return meters / metersPerKilometer
    }
}
