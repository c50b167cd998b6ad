/*
 * Loads filter lists from the car-share API. On a non-null response, fetchFilters replaces the
 * amenity and vehicle-type lists, then rebuilds the fixed availability list from string resources
 * before reporting success. A null response or a network failure reports false and leaves the
 * earlier lists in place. isReady turns true only once all three lists are non-empty.
 */
package com.melsatro.csma.utils.vehiclestackfilterstoreutil

import android.content.Context
import android.net.Uri

import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.FilterItem
import com.melsatro.csma.aaa_needs_organized.model.toFilterItem
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.AmenityModel
import com.melsatro.csma.services.data.msi.models.VehicleFilterListWrapper
import com.melsatro.csma.services.data.msi.models.VehicleTypeModel
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError

import unnamed.AppLogger
internal class VehicleStackFiltersStoreUtilImpl(private val carShareApi: CarShareApi) : VehicleStackFiltersStoreUtil {

    /**
     * Each list starts empty and is only ever replaced as a whole, from fetchFilters; outside code
     * can read it but not assign it.
     */
    override var amenityFilters: List<FilterItem> = ArrayList()
        private set
    override var vehicleTypeFilters: List<FilterItem> = ArrayList()
        private set
    override var availabilityFilters: List<FilterItem> = ArrayList()
        private set

    /**
     * After any successful fetch the availability list has three items, so readiness then depends
     * on the two server lists. A response with an empty amenity list reports success to the
     * callback while isReady stays false.
     */
    override val isReady: Boolean
        get() = amenityFilters.isNotEmpty()
                && vehicleTypeFilters.isNotEmpty()
                && availabilityFilters.isNotEmpty()

    override fun fetchFilters(context: Context, callback: (Boolean, EcsNetworkError?) -> Unit) {
        carShareApi.getVehicleFilters(object : EcsNetworkCallback<VehicleFilterListWrapper>() {
            override fun success(response: VehicleFilterListWrapper?) {
                // A missing body counts as failure but passes no error, so callers see (false,
                // null).
                if (response != null) {
                    amenityFilters = response.amenityModelList.toAmenityFilterItems()
                    vehicleTypeFilters = response.vehicleTypeModelList.toVehicleTypeFilterItems()
                    availabilityFilters = createAvailabilityFilters(context)
                    callback(true, null)
                } else {
                    AppLogger.d("No filters were sent via MSI.")
                    callback(false, null)
                }
            }

            override fun failure(error: EcsNetworkError) {
                AppLogger.d("Error fetching filters from API: ${error.message}")
                callback(false, error)
            }
        })
    }

    /**
     * Returns the first item whose dataValue equals id, or null for an empty list or no match.
     */
    override fun findFilterByValue(id: String, filtersList: List<FilterItem>): FilterItem? =
        filtersList.firstOrNull { it.dataValue == id }

    /**
     * For example, res_filters=a,b gives [a, b]; a null uri or a missing parameter gives an empty
     * list.
     */
    override fun parseResFilters(uri: Uri?): List<String> =
        uri?.getQueryParameter("res_filters")?.split(",") ?: emptyList()

    /**
     * Builds three fixed items with data values good, maybe and bad. Their labels are read from
     * the given context on every successful fetch.
     */
    fun createAvailabilityFilters(context: Context): List<FilterItem> =
        listOf(
            FilterItem(context.getString(R.string.t_plain_available), "good", false, R.drawable.availability_good_circle, null),
            FilterItem(context.getString(R.string.t_plain_limited), "maybe", false, R.drawable.availability_maybe_circle, null),
            FilterItem(context.getString(R.string.t_plain_in_use), "bad", false, R.drawable.availability_bad_circle_with_line, null)
        )

    private fun List<AmenityModel>.toAmenityFilterItems(): List<FilterItem> = this.map { it.toFilterItem() }

    private fun List<VehicleTypeModel>.toVehicleTypeFilterItems() = this.map { it.toFilterItem() }
}
