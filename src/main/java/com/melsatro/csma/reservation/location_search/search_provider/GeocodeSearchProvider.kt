/*
 * Contract for a place-search backend: autocomplete near a point, resolving one result into a
 * PlaceMark, and an attribution drawable id, which the presenter treats as absent when it is 0.
 */
package com.melsatro.csma.reservation.location_search.search_provider

import com.melsatro.csma.aaa_needs_organized.model.PlaceMark
import com.melsatro.csma.aaa_needs_organized.model.data.Location
import com.melsatro.csma.aaa_needs_organized.model.googleplaces.PlacesSdkSearchResult

interface GeocodeSearchProvider
{
    /**
     * @param radius distance from searchCenter used to build the location-bias bounds
     */
    fun searchPlaces(query: String?, maxResults: Int, searchCenter: Location, radius: Int): List<PlacesSdkSearchResult>?
    
    val attributionImageRes: Int
    
    fun fetchPlaceMark(searchResult: PlacesSdkSearchResult): PlaceMark?
}
