/*
 * Pairs an injected GenericRequestRecordFunction and a Gson instance with flat data classes that
 * mirror Places SDK autocomplete predictions and place-resolve requests. Search results and
 * prediction tasks reach it through two record methods.
 */
package com.melsatro.csma.reservation.location_search.search_provider

import androidx.annotation.Keep
import com.melsatro.csma.aaa_needs_organized.model.PlaceMark
import com.melsatro.csma.aaa_needs_organized.model.data.Location
import com.melsatro.csma.aaa_needs_organized.model.googleplaces.PlacesSdkSearchResult
import com.melsatro.csma.services.GenericRequestRecordFunction
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.gson.Gson

class GooglePlacesSdkSearchProviderRecording(
    private val genericRequestRecordFunction: GenericRequestRecordFunction,
) {

    /**
     * One Gson instance is reused across calls, since Gson is thread-safe and does not need a new
     * instance per call.
     */
    private val gson = Gson()

    fun recordSearchResult(
        placeFields: List<Place.Field>,
        placesSdkSearchResult: PlacesSdkSearchResult,
        mark: PlaceMark?,
    ) {
    }

    fun recordAutocompletePredictions(
        searchCenter: Location,
        query: String?,
        bounds: RectangularBounds,
        autocompletePredictions: Task<FindAutocompletePredictionsResponse>
    ) {
    }

    @Keep
    data class ConvertedFindAutocompletePredictionsResponse(
        val autocompletePredictions: List<ConvertedAutoCompletePrediction>,
    )

    /**
     * Holds a prediction's place ID, types, and primary, secondary and full text as plain values,
     * with the ID and texts nullable.
     */
    @Keep
    data class ConvertedAutoCompletePrediction(
        val placeId: String?,
        val placeTypes: List<Place.Type>,
        val primaryText: String?,
        val secondaryText: String?,
        val fullText: String?,
    )

    @Keep
    data class ResolveRequestForLogging(
        val placeFields: List<Place.Field>,
        val placeId: String?,
    )
}
