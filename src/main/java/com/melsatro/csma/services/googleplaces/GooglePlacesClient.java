/*
 * Runs Places lookups synchronously on the calling thread. Each method builds a Retrofit call with
 * the API key, executes it and returns the parsed body. An unsuccessful HTTP status or an I/O
 * failure becomes an EcsNetworkException carrying the call and a message. The API key is read
 * once, in the constructor, from the application's manifest meta-data and reused for every
 * request.
 */
package com.melsatro.csma.services.googleplaces;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.model.data.Location;
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkException;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.services.data.googleplaces.api.GooglePlacesRetrofitApi;
import com.melsatro.csma.services.data.googleplaces.models.AutocompleteResult;
import com.melsatro.csma.services.data.googleplaces.models.PlaceDetailsResult;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * GooglePlaces API implementation.
 */
public final class GooglePlacesClient implements GooglePlacesApi {

    @NonNull
    public final GooglePlacesRetrofitApi retrofitApi;
    @NonNull
    public final CarShareApplication carShareApplication;
    @NonNull
    public final CarShareApm carShareApm;
    /**
     * Null when the package lookup fails; Retrofit leaves a null query value out, so requests then
     * go without the key parameter.
     */
    @Nullable
    public final String apiKey;

    public GooglePlacesClient(@NonNull GooglePlacesRetrofitApi retrofitApi,
                              @NonNull CarShareApplication carShareApplication,
                              @NonNull CarShareApm carShareApm) {
        this.retrofitApi = retrofitApi;
        this.carShareApplication = carShareApplication;
        this.carShareApm = carShareApm;
        // Must come after carShareApplication is assigned, since loadApiKey reaches the package
        // manager through it.
        this.apiKey = loadApiKey();
    }

    @NonNull
    @Override
    public AutocompleteResult searchByLocationName(@NonNull String locationName,
                                                   @NonNull Location search,
                                                   int radius) {
        Call<AutocompleteResult> call =
                retrofitApi.searchByLocationName(locationName, formatLocation(search), radius, apiKey);
        try {
            Response<AutocompleteResult> response = call.execute();

            // A non-2xx status still produces a Response, so it has to be checked here; the HTTP
            // status message becomes the exception text.
            if( !response.isSuccessful()) {
                throw new EcsNetworkException(call, response.message());
            }
            return response.body();
        } catch (IOException ex) {
            // Connection failures from execute arrive as IOException and are rethrown as the same
            // exception type used for HTTP errors.
            throw new EcsNetworkException(call, ex.getMessage());
        }
    }

    @NonNull
    @Override
    public PlaceDetailsResult getPlaceDetails(@NonNull String placeId) {
        Call<PlaceDetailsResult> call = retrofitApi.getPlaceDetails(placeId, apiKey);
        try {
            Response<PlaceDetailsResult> response = call.execute();

            if( !response.isSuccessful()) {
                throw new EcsNetworkException(call, response.message());
            }
            return response.body();
        } catch (IOException ex) {
            throw new EcsNetworkException(call, ex.getMessage());
        }
    }

    @Nullable
    public final String loadApiKey() {
        String key = null;
        try {
            PackageManager pm = carShareApplication.getPackageManager();
            // GET_META_DATA is required, otherwise metaData is not filled in.
            ApplicationInfo ai = pm.getApplicationInfo(carShareApplication.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            key = bundle.getString("com.google.android.gms.play-services-location.v7.API_KEY");
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is only logged, leaving key null.
            carShareApm.d(e);
        }
        return key;
    }

    public final String formatLocation(Location location) {
        // Builds the location query value; for example, latitude 51.5 and longitude -0.12 give
        // "51.5,-0.12".
        return location.getLatitude() + "," + location.getLongitude();
    }

}
