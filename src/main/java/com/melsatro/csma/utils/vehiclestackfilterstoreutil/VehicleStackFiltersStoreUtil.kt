/*
 * Declares storage for amenity, vehicle-type and availability filter lists, a readiness flag, and
 * an asynchronous fetch reporting success with an optional error. It also declares lookup by data
 * value and parsing of filter ids from a URI.
 */
package com.melsatro.csma.utils.vehiclestackfilterstoreutil

import android.content.Context
import android.net.Uri

import com.melsatro.csma.aaa_needs_organized.model.FilterItem
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError

interface VehicleStackFiltersStoreUtil {
    val amenityFilters: List<FilterItem>
    val vehicleTypeFilters: List<FilterItem>
    val availabilityFilters: List<FilterItem>

    val isReady: Boolean

    fun fetchFilters(context: Context, callback: (Boolean, EcsNetworkError?) -> Unit)

    fun findFilterByValue(id: String, filtersList: List<FilterItem>): FilterItem?

    fun parseResFilters(uri: Uri?): List<String>
}
