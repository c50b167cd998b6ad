/*
 * Caches vehicle stack availability grouped by the stack's coordinates and keyed by stack id, then
 * orders the groups by distance from a reference point. mergeAndSort adds or replaces entries and
 * rebuilds the distance-ordered per-location list. asCollatedLocationList and asFlatList return
 * only what the last rebuild produced. The grouped map and the ordered list share the same model
 * objects, and each rebuild overwrites their distance field.
 */
package com.melsatro.csma.aaa_needs_organized.model

import com.melsatro.csma.aaa_needs_organized.model.data.Location
import com.melsatro.csma.aaa_needs_organized.utils.MapUtils
import com.melsatro.csma.services.data.msi.models.VehicleStackAvailabilityModel

import java.util.HashMap
import java.util.LinkedList

class VehicleCache() {
    /**
     * The outer key is a stack's coordinates and the inner key is its id, so an entry with the
     * same id at the same location replaces the earlier one.
     */
    private val cache = HashMap<Location?, MutableMap<String?, VehicleStackAvailabilityModel>>()
    private var cachePerLocation: MutableList<MutableList<VehicleStackAvailabilityModel>>? = null

    private fun calculatePerLocationCache(location: Location) {
        cachePerLocation = LinkedList<MutableList<VehicleStackAvailabilityModel>>()
        val distances = mutableListOf<Double>()
        cache.entries.forEach {
            val list = it.value.values.toList().toMutableList()
            val loc = it.key!!
            val distance = MapUtils.haversineDistance(location.latitude, location.longitude,
                loc.latitude, loc.longitude)
            // distances mirrors cachePerLocation, so the index where a distance lands is also
            // where its location group goes; for example, distances [2.0, 5.0] with 3.0 gives
            // index 1.
            val index = insertAscending(distance, distances)
            list.forEach {
                it.distance = distance
            }
            cachePerLocation?.add(index, list)
        }
    }

    private fun insertAscending(distance: Double, distances: MutableList<Double>) : Int {
        if (distances.isEmpty()) {
            distances.add(distance)
            return 0
        }
        for (i in distances.indices) {
            if (distances[i] >= distance) {
                distances.add(i, distance)
                return i
            }
        }
        distances.add(distance)
        return distances.size - 1
    }

    private fun stackLocation(it: VehicleStackAvailabilityModel): Location? {
        return it.vehicleStack?.let { model -> Location(model.latitude, model.longitude) }
    }

    fun asCollatedLocationList(): List<List<VehicleStackAvailabilityModel>> {
        return cachePerLocation?:listOf()
    }

    fun asFlatList(): List<VehicleStackAvailabilityModel> {
        return cachePerLocation?.flatten()?: listOf()
    }

    fun clear() {
        cache.clear()
        cachePerLocation?.clear()
    }

    fun isEmpty(): Boolean {
        return cache.isEmpty()
    }

    fun mergeAndSort(fromLocation: Location, updatedStackAvails: List<VehicleStackAvailabilityModel>) {
        updatedStackAvails.forEach {
            val loc = stackLocation(it)
            // A stack without a vehicleStack has no location, so it is dropped rather than cached.
            val mapById = cache[loc]?: run {
                if (loc != null) {
                    HashMap<String?, VehicleStackAvailabilityModel>().also { newMap -> cache[loc] = newMap }
                } else null
            }
            val vehicleStackId = it.vehicleStack?.id
            mapById?.set(vehicleStackId, it)
        }
        calculatePerLocationCache(fromLocation)
    }

}
