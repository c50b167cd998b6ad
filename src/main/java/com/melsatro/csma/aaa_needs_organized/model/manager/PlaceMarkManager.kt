/*
 * Keeps recent, favorite and web place marks in one map keyed by list name, saves the whole map to
 * the data store after each change, and notifies registered listeners. Recents form a
 * most-recent-first list capped at five; making a favorite moves a mark from recents into
 * favorites. Web marks come from the driver-locations API and are emptied when a sign-out event
 * arrives. Stored marks are merged into the map only when init() is called and the store's load
 * reports success; until then the lists hold only changes made in this instance.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager

import android.annotation.SuppressLint
import com.melsatro.csma.aaa_needs_organized.model.PlaceMark
import com.melsatro.csma.aaa_needs_organized.model.data.mapper.PlacemarkMapper
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserAuthenticationEventBus
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserAuthenticationSignOut
import com.melsatro.csma.aaa_needs_organized.persistence.PlaceMarkDataStore
import com.melsatro.csma.aaa_needs_organized.persistence.ReadCallback
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.DriverLocationsModelWrapper
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import unnamed.AppLogger
class PlaceMarkManager @SuppressLint("CheckResult") constructor(
    private val placeMarkDataStore: PlaceMarkDataStore,
    userAuthenticationEventBus: UserAuthenticationEventBus,
    private val carShareApi: CarShareApi,
    private val carShareApm: CarShareApm
) {
    companion object {
        /**
         * Map keys under which each list is held and saved.
         */
        private const val RECENT_PLACE_MARKS_KEY = "recent"
        private const val FAVORITES_PLACE_MARKS_KEY = "favorite"
        private const val WEB_PLACE_MARKS_KEY = "web"
        private const val MAX_RECENT_PLACE_MARKS = 5
    }

    interface PlaceMarkListener {
        fun onWebPlaceMarksUpdated(placeMarks: List<PlaceMark>)
        fun onRecentSaved(placeMark: PlaceMark)
        fun onFavoriteCreated(placeMark: PlaceMark)
        fun onFavoriteDeleted(placeMark: PlaceMark)
    }

    private val storedPlaceMarks: MutableMap<String, MutableList<PlaceMark>> = HashMap()
    private val listeners: MutableList<PlaceMarkListener> = ArrayList()

    /**
     * Runs on construction: a sign-out event empties and saves only the web list, leaving recents
     * and favorites in place.
     */
    init{
        userAuthenticationEventBus.observeAuthenticationEvents()
                .subscribe { authenticationEvent ->
                    if (authenticationEvent is UserAuthenticationSignOut) {
                        clearCachedWebPlaceMarks()
                    }
                }
    }

    fun init() {
        retrieveLocalPlaceMarks()
    }

    fun addListener(placeMarkListener: PlaceMarkListener) {
        listeners.add(placeMarkListener)
    }

    fun removeListener(placeMarkListener: PlaceMarkListener?) {
        listeners.remove(placeMarkListener)
    }

    /**
     * Worked example: recents [A,B,C,D,E], saving new F gives [F,A,B,C,D]; saving existing C first
     * removes it, so no drop is needed and the result is [C,A,B,D,E]. A null mark throws
     * IllegalArgumentException before anything changes.
     */
    fun saveRecent(placeMark: PlaceMark?) {
        if (placeMark == null) {
            throw IllegalArgumentException("Cannot save a null place mark instance as recent.")
        }

        // getRecentPlaceMarks stores a list in the map when none exists, so the edits below are
        // kept and saved.
        val recentPlaceMarks = getRecentPlaceMarks()
        if (recentPlaceMarks.contains(placeMark)) {
            recentPlaceMarks.remove(placeMark)
        }

        if (recentPlaceMarks.size == MAX_RECENT_PLACE_MARKS) {
            // drop the last (oldest) recent place mark to make room for the new one
            recentPlaceMarks.removeAt(MAX_RECENT_PLACE_MARKS - 1)
        }

        val favoritePlaceMarks = getFavoritePlaceMarks()
        // A mark that is already a favorite is taken out of recents but not re-added, yet
        // listeners are still told it was saved and the map is still written.
        if (!favoritePlaceMarks.contains(placeMark)) {
            recentPlaceMarks.add(0, placeMark)
        }

        listeners.forEach { listener ->
            listener.onRecentSaved(placeMark)
        }

        savePlaceMarks()
    }

    fun makeFavorite(placeMark: PlaceMark?) {
        val recentPlaceMarks = getRecentPlaceMarks()
        // The mark must currently be a recent; a null or non-recent mark throws before any list
        // changes.
        if (placeMark == null || !recentPlaceMarks.contains(placeMark)) {
            throw IllegalArgumentException("Cannot make a favorite placemark from an invalid recent placemark.")
        }

        val favoritePlaceMarks = storedPlaceMarks.getOrPut(FAVORITES_PLACE_MARKS_KEY) { ArrayList() }
        // The mark moves rather than being copied: afterwards it is a favorite and no longer a
        // recent.
        recentPlaceMarks.remove(placeMark)
        // When no favorites list is stored, a new one is stored before adding.
        favoritePlaceMarks.add(placeMark)

        listeners.forEach { listener ->
            listener.onFavoriteCreated(placeMark)
        }

        savePlaceMarks()
    }

    fun removeFavorite(placeMark: PlaceMark?) {
        val favoritePlaceMarks = getFavoritePlaceMarks()
        // A null mark or one not among the favorites throws before anything is removed or saved.
        if (placeMark == null || !favoritePlaceMarks.contains(placeMark)) {
            throw IllegalArgumentException("Cannot remove an invalid favorite placemark.")
        }

        favoritePlaceMarks.remove(placeMark)

        listeners.forEach { listener ->
            listener.onFavoriteDeleted(placeMark)
        }

        savePlaceMarks()
    }

    fun clearCachedWebPlaceMarks() {
        // Replaces the stored list instead of clearing it, so a list obtained earlier from
        // getWebPlaceMarks keeps its old contents; listeners are not notified.
        storedPlaceMarks[WEB_PLACE_MARKS_KEY] = arrayListOf()
        savePlaceMarks()
    }

    fun refreshWebPlaceMarks() {
        retrieveWebPlaceMarks()
    }

    /**
     * A null argument gives false because the lists hold only non-null marks; the call also stores
     * an empty recents list if none exists.
     */
    fun isRecentPlaceMark(placeMark: PlaceMark?): Boolean {
        return getRecentPlaceMarks().contains(placeMark)
    }

    fun isFavoritePlaceMark(placeMark: PlaceMark?): Boolean {
        return getFavoritePlaceMarks().contains(placeMark)
    }

    fun isWebPlaceMark(placeMark: PlaceMark?): Boolean {
        return getWebPlaceMarks().contains(placeMark)
    }

    /**
     * When no favorites are stored, returns a fresh empty list that is not put in the map, so
     * adding to it changes nothing saved.
     */
    fun getFavoritePlaceMarks(): MutableList<PlaceMark> {
        return storedPlaceMarks[FAVORITES_PLACE_MARKS_KEY] ?: ArrayList()
    }

    /**
     * Same as favorites: a missing web list yields a detached empty list.
     */
    fun getWebPlaceMarks(): MutableList<PlaceMark> {
        return storedPlaceMarks[WEB_PLACE_MARKS_KEY] ?: ArrayList()
    }

    /**
     * Unlike the other getters, creates and stores an empty list when missing, so callers' edits
     * persist.
     */
    fun getRecentPlaceMarks(): MutableList<PlaceMark> {
        return storedPlaceMarks.getOrPut(RECENT_PLACE_MARKS_KEY) { ArrayList() }
    }

    private fun retrieveWebPlaceMarks() {
        // Web place marks arrive through the getDriverLocations call's result.
        carShareApi.getDriverLocations(object : EcsNetworkCallback<DriverLocationsModelWrapper>() {
            // Each location is mapped on its own, so one that throws is logged and skipped; for
            // example three locations with one failure store two marks. A null model or list is
            // recorded as an exception and results in an empty web list that still replaces the
            // stored one.
            override fun success(model: DriverLocationsModelWrapper?) {
                val wrapperList = ArrayList<PlaceMark>()
                val driverLocationModelList = model?.driverLocationModelList
                if (driverLocationModelList != null) {
                    for (driverLocationModel in driverLocationModelList) {
                        try {
                            wrapperList.add(PlacemarkMapper.map(driverLocationModel))
                        } catch (exception: Exception) {
                            AppLogger.e(exception, "Could not create web place mark from driver location.")
                        }
                    }
                } else {
                    carShareApm.recordException(NullPointerException("Could not create any web place marks from driver location. DriverLocationModelList is null."))
                }

                // The stored list is a new copy, separate from the list handed to listeners below.
                storedPlaceMarks[WEB_PLACE_MARKS_KEY] = wrapperList.filterNotNull().toMutableList()

                savePlaceMarks()

                listeners.forEach { listener ->
                    listener.onWebPlaceMarksUpdated(wrapperList)
                }
            }

            // Stored web marks stay unchanged on failure, and listeners still receive the current
            // list (empty if none is stored) so they can refresh.
            override fun failure(error: EcsNetworkError) {
                val webPlaceMarks = getWebPlaceMarks()
                listeners.forEach { listener ->
                    listener.onWebPlaceMarksUpdated(webPlaceMarks)
                }
            }
        })
    }

    private fun retrieveLocalPlaceMarks() {
        placeMarkDataStore.loadPlaceMarks(object : ReadCallback<Map<String, List<PlaceMark>>> {
            override fun onSuccess(data: Map<String, List<PlaceMark>>?) {
                // Loaded lists are copied into mutable lists so the manager's later edits do not
                // depend on the store's list types.
                val localDataCopy = data?.mapValues {
                    return@mapValues it.value.toMutableList()
                }

                localDataCopy?.let {
                    // Loaded keys overwrite the same keys in memory, while keys present only in
                    // memory are kept; null data or a failed load leaves memory untouched.
                    storedPlaceMarks.putAll(localDataCopy)
                }
            }

            override fun onFail(reason: String?) {
            }
        })
    }

    private fun savePlaceMarks() {
        // Writes the whole map every time; the null callback means the result of the save is not
        // observed.
        placeMarkDataStore.savePlaceMarks(storedPlaceMarks, null)
    }
}
