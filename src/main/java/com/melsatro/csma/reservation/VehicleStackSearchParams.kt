/*
 * Holds the criteria for a vehicle stack search (time window, placemark, time zone, three filter
 * lists, market) as a Parcelable data class so it can be passed between Android components. The
 * helpers reduce filter lists to their non-null values, and matchesFilters compares only the
 * filters and ignores the other fields.
 */
package com.melsatro.csma.reservation

import android.os.Parcelable
import com.melsatro.csma.aaa_needs_organized.model.FilterItem
import com.melsatro.csma.aaa_needs_organized.model.PlaceMark
import com.melsatro.csma.services.data.msi.models.Market
import java.util.Calendar
import java.util.TimeZone
import kotlinx.parcelize.Parcelize

/**
 * The vars let callers edit a search in place, and the generated equals also compares the
 * Calendar, PlaceMark and Market fields.
 */
@Parcelize
data class VehicleStackSearchParams(

    var startTime: Calendar? = null,
    var endTime: Calendar? = null,
    var placemark: PlaceMark? = null,
    val timeZone: TimeZone? = null,
    var vehicleTypeFilters: List<FilterItem> = emptyList(),
    var amenityFilters: List<FilterItem> = emptyList(),
    var availabilityFilters: List<FilterItem> = emptyList(),
    val market: Market? = null
) : Parcelable

/**
 * Compares all three filter types (amenity, availability, vehicle type)
 * by their [FilterItem.dataValue] lists. Returns false if [other] is null.
 */
fun VehicleStackSearchParams.matchesFilters(other: VehicleStackSearchParams?): Boolean =
    other != null &&
        amenityFilters.extractDataValues() == other.amenityFilters.extractDataValues() &&
        availabilityFilters.extractDataValues() == other.availabilityFilters.extractDataValues() &&
        vehicleTypeFilters.extractDataValues() == other.vehicleTypeFilters.extractDataValues()

/**
 * Null dataValues are dropped and order is kept, so in matchesFilters items valued [a, null] equal
 * [a], but [a, b] differ from [b, a].
 */
fun List<FilterItem>.extractDataValues(): List<String> = mapNotNull { it.dataValue }

fun List<FilterItem>.extractTitles(): List<String> = mapNotNull { it.title }
