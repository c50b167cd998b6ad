/*
 * Searches places through the Google Places SDK. search turns a query, a centre and a radius into
 * autocomplete predictions biased toward rectangular bounds around that centre. fetchPlaceMark
 * turns one chosen prediction into a named point. Both calls block the calling thread on a Places
 * task for up to TIMEOUT seconds, log any failure, and then return an empty list or null. Calls
 * that complete are passed to the recording object. The constructor initialises the SDK and
 * creates the single client that both calls share.
 */
package com.melsatro.csma.reservation.location_search.search_provider;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.model.PlaceMark;
import com.melsatro.csma.aaa_needs_organized.model.data.Location;
import com.melsatro.csma.aaa_needs_organized.model.googleplaces.PlacesSdkSearchResult;
import com.melsatro.csma.aaa_needs_organized.utils.MapUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.R;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import unnamed.AppLogger;
public final class GooglePlacesSdkSearchProvider implements GeocodeSearchProvider {

    /**
     * This is the number of seconds each blocking wait on a Places task may last before it gives
     * up with a TimeoutException.
     */
    public static final long TIMEOUT = 60L;

    //region ------Member Variable------
    public final CarShareApplication carShareApplication;
    public final GooglePlacesSdkSearchProviderRecording recording;
    public PlacesClient placesClient;
    //endregion

    public GooglePlacesSdkSearchProvider(CarShareApplication carShareApplication,
            GooglePlacesSdkSearchProviderRecording recording) {
        this.carShareApplication = carShareApplication;
        this.recording = recording;
        // Initialisation must come before createClient on the next line, because the client is
        // created from the initialised SDK.
        Places.initialize(carShareApplication, "YOUR_GOOGLE_PLACES_API_KEY");
        placesClient = Places.createClient(carShareApplication);
    }

    //region ------Internal Method------
    public final LatLngBounds boundsAround(Location location, int distanceMeters) {
        MapUtils mapUtils = MapUtils.INSTANCE;
        LatLng centerLatLng = mapUtils.toLatLng(location);
        // The centre is offset by distanceMeters at the default heading to get one corner. That
        // corner is then mirrored through the centre to get the opposite one, so the bounds span
        // the centre between the two points.
        LatLng northEast = mapUtils.computeOffset(centerLatLng, distanceMeters, mapUtils.getDefaultHeading());
        LatLng southWest = mapUtils.mirrorPoint(northEast, centerLatLng);
        LatLngBounds bounds = new LatLngBounds.Builder().include(northEast).include(centerLatLng).include(southWest).build();
        return bounds;
    }

    public final List<PlacesSdkSearchResult> appendPredictions(int maxResults, FindAutocompletePredictionsResponse response,
            List<PlacesSdkSearchResult> results) {
        if (response != null) {
            int count = 0;
            // Predictions are taken in response order, and adding stops once maxResults have been
            // added; for example, maxResults 5 with 8 predictions keeps the first 5. The given
            // list is appended to and returned, and a null response leaves it unchanged. Passing a
            // null style to the text getters returns plain text with no highlight spans.
            for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
                //Only add up to the maximum
                results.add(new PlacesSdkSearchResult(prediction.getPrimaryText(null).toString(),
                        prediction.getSecondaryText(null).toString(), prediction.getPlaceId()));
                count++;
                if (count >= maxResults) {
                    break;
                }
            }
        }
        return results;
    }

    //endregion

    @Override
    public int getPoweredByIcon() {
        return R.drawable.places_powered_by_google_light;
    }

    /**
     * The request only biases results toward the bounds, not restricts them, and each call makes a
     * fresh session token.
     */
    @Override
    public List<PlacesSdkSearchResult> search(String query, int maxResults, Location searchCenter, int radiusMeters) {
        //Set up return value
        List<PlacesSdkSearchResult> results = new ArrayList<>();

        //Set up search context
        AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();

        //Set up search bounds
        RectangularBounds bounds = RectangularBounds.newInstance(boundsAround(searchCenter, radiusMeters));

        //Initialize request
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setLocationBias(bounds).setSessionToken(token).setQuery(query).build();

        //Build out
        Task<FindAutocompletePredictionsResponse> task = placesClient.findAutocompletePredictions(request);

        //Return if we cannot complete
        try {
            // Tasks.await blocks the current thread and throws if it is called on the main thread,
            // so search must run off it. Each failure path returns the list while it is still
            // empty.
            Tasks.await(task, TIMEOUT, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            AppLogger.e(e);
            return results;
        } catch (InterruptedException e) {
            AppLogger.e(e);
            return results;
        } catch (TimeoutException e) {
            AppLogger.e(e);
            return results;
        }

        //Record
        recording.recordSearch(searchCenter, query, bounds, task);

        //Return if no results
        if (!task.isSuccessful()) {
            // The task is recorded before its success is checked, so any task that completes
            // within the timeout is recorded, whatever its outcome.
            return results;
        }

        return appendPredictions(maxResults, task.getResult(), results);
    }

    /**
     * When the fetch fails or times out, this returns null, and the fetch is not recorded.
     */
    @Override
    public PlaceMark fetchPlaceMark(PlacesSdkSearchResult result) {
        //Set up the fields to return
        List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);

        //Initialize request
        FetchPlaceRequest request = FetchPlaceRequest.builder(result.getPlaceId(), placeFields).build();

        //Build out
        Task<FetchPlaceResponse> task = placesClient.fetchPlace(request);

        //Return if we cannot complete
        try {
            // This is the same blocking wait as in search, but here every failure gives the caller
            // null.
            Tasks.await(task, TIMEOUT, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            AppLogger.e(e);
            return null;
        } catch (InterruptedException e) {
            AppLogger.e(e);
            return null;
        } catch (TimeoutException e) {
            AppLogger.e(e);
            return null;
        }

        //Handle failure
        if (!task.isSuccessful()) {
            return null;
        }

        //TODO: Handle cancellation and lat lng
        PlaceMark placeMark = null;
        // A response whose place has no coordinates also yields null, but unlike the failures
        // above it is still recorded, with a null PlaceMark.
        if (task.getResult() != null && task.getResult().getPlace().getLatLng() != null) {
            // The PlaceMark takes the place name, an empty second field and a Location built from
            // the place's latitude and longitude.
            placeMark = new PlaceMark(
                    task.getResult().getPlace().getName(),
                    "",
                    new Location(task.getResult().getPlace().getLatLng().latitude,
                            task.getResult().getPlace().getLatLng().longitude)
            );
        }

        //Record
        recording.recordPlaceFetch(placeFields, result, placeMark);

        //Return
        return placeMark;
    }
}
