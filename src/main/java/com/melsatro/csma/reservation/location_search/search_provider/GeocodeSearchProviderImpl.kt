/*
 * Searches places through the Google Places SDK with blocking calls. Each method builds a request,
 * waits up to 60 seconds on the returned Task, and converts the answer. searchPlaces biases
 * autocomplete toward a box around the search center and copies predictions into
 * PlacesSdkSearchResult items. fetchPlaceMark looks up one place by id to get its name and
 * coordinates. Both pass the task or its outcome to the recording object. Tasks.await throws when
 * called on the main thread, so callers must run these methods on a background thread.
 */
package com.melsatro.csma.reservation.location_search.search_provider

import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.aaa_needs_organized.model.PlaceMark
import com.melsatro.csma.aaa_needs_organized.model.data.Location
import com.melsatro.csma.aaa_needs_organized.model.googleplaces.PlacesSdkSearchResult
import com.melsatro.csma.aaa_needs_organized.utils.MapUtils
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.R
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import unnamed.AppLogger
import java.util.Arrays
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class GeocodeSearchProviderImpl constructor(private val application: CarShareApplication, private val recording: GooglePlacesSdkSearchProviderRecording) :
        GeocodeSearchProvider
{
    // Nullable, but init always assigns it, and every use goes through a safe call.
    private var placesClient: PlacesClient?
    
    init
    {
        // The SDK must be initialized before createClient is called.
        Places.initialize(application, "YOUR_PLACES_API_KEY")
        placesClient = Places.createClient(application)
    }
    
    override fun searchPlaces(query: String?, maxResults: Int, searchCenter: Location, radius: Int): List<PlacesSdkSearchResult>?
    {
        // Starts as an empty list, so every failure path returns an empty list rather than null.
        var results: MutableList<PlacesSdkSearchResult>? = ArrayList<PlacesSdkSearchResult>()
        // A new session token is made for each call, so each query is billed and grouped as its
        // own session.
        val token = AutocompleteSessionToken.newInstance()
        val bounds = RectangularBounds.newInstance(buildSearchBounds(searchCenter, radius))
        val request = FindAutocompletePredictionsRequest.builder()
                .setLocationBias(bounds)
                .setSessionToken(token)
                .setQuery(query)
                .build()
        val task = placesClient?.findAutocompletePredictions(request)
        
        if (task != null)
        {
            try
            {
                // await throws on failure, cancellation or timeout; the normal path checks
                // isSuccessful below.
                Tasks.await(task, 60, TimeUnit.SECONDS)
            }
            catch (e: ExecutionException)
            {
                AppLogger.e(e)
                return results
            }
            catch (e: InterruptedException)
            {
                AppLogger.e(e)
                return results
            }
            catch (e: TimeoutException)
            {
                AppLogger.e(e)
                return results
            }
        }
        
        if (task != null)
        {
            // Recording happens only after the wait ends without an exception, whether or not the
            // task succeeded.
            recording.recordAutocompletePredictions(searchCenter, query, bounds, task)
        }
        if (task != null && task.isSuccessful)
        {
            val response = task.result
            results = collectPredictions(maxResults, response, results)
        }
        
        return results
    }
    
    // Fills acc in response order and returns that same list. A null response leaves acc
    // unchanged.
    private fun collectPredictions(maxResults: Int, response: FindAutocompletePredictionsResponse?, acc: MutableList<PlacesSdkSearchResult>?): MutableList<PlacesSdkSearchResult>?
    {
        if (response != null)
        {
            // The first prediction is always read; reading stops once maxResults have been read
            var index = 0
            for (prediction in response.autocompletePredictions)
            {
                if (acc != null)
                {
                    // A null style returns the text without any span styling. Primary text goes
                    // into the first constructor argument and secondary text into the second.
                    val fullAddress = prediction.getPrimaryText(null).toString()
                    val title = prediction.getSecondaryText(null).toString()
                    val placeID = prediction.placeId
                    acc.add(PlacesSdkSearchResult(fullAddress, title, placeID))
                }
                
                // Example: with maxResults 3 and five predictions, index reaches 3 after the third
                // add and the loop stops, leaving three results.
                if (++index >= maxResults)
                {
                    break
                }
            }
        }
        return acc
    }
    
    override val attributionImageRes: Int
        get() = R.drawable.places_powered_by_google_light
    
    override fun fetchPlaceMark(searchResult: PlacesSdkSearchResult): PlaceMark?
    {
        // Only these three fields are requested, so the response carries just the id, name and
        // coordinates used below.
        val placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)
        val request = FetchPlaceRequest.builder(searchResult.placeId, placeFields).build()
        val task = placesClient?.fetchPlace(request)
        
        if (task != null)
        {
            try
            {
                Tasks.await(task, 60, TimeUnit.SECONDS)
            }
            catch (e: ExecutionException)
            {
                AppLogger.e(e)
                // Any failure yields null.
                return null
            }
            catch (e: InterruptedException)
            {
                AppLogger.e(e)
                return null
            }
            catch (e: TimeoutException)
            {
                AppLogger.e(e)
                return null
            }
        }
        
        // Success without coordinates also returns null, and it is still
        // recorded.
        if (task != null && task.isSuccessful)
        {
            // A missing result, place or coordinate leads through this safe-call chain to the null
            // branch.
            val latLng = task.result?.place?.latLng
            if (latLng != null)
            {
                val lat = latLng.latitude
                val lng = latLng.longitude
                // The name may be null and is passed on unchanged.
                val name = task.result.place.name
                
                val ret = PlaceMark(name, location = Location(lat, lng))
                recording.recordSearchResult(placeFields, searchResult, ret)
                
                return ret
            }
            else
            {
                recording.recordSearchResult(placeFields, searchResult, null)
                return null
            }
        }
        else
        {
            // An unsuccessful task yields null, as an exception does.
            return null
        }
    }
    
    private fun buildSearchBounds(location: Location, radius: Int): LatLngBounds
    {
        val mu = MapUtils
        val latLng = mu.toLatLng(location)
        // First corner: the point radius away from the center along MapUtils.diagonalAngle.
        val cornerA = mu.destinationPoint(latLng, radius.toDouble(), mu.diagonalAngle)
        val cornerB = mu.projectAwayFrom(cornerA, latLng)
        // The builder returns the smallest box holding all included points. Including the center
        // guarantees the box covers it whatever the two corners are.
        return LatLngBounds.Builder().include(cornerA).include(latLng).include(cornerB).build()
    }
    
    companion object
}
