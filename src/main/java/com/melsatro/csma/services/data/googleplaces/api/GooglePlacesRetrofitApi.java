/*
 * Retrofit declarations for two GET requests to the Places web service. Each method returns a Call
 * that has not been run yet, and Gson maps the reply body into the model classes.
 */
package com.melsatro.csma.services.data.googleplaces.api;

import com.melsatro.csma.services.data.googleplaces.models.AutocompleteResult;
import com.melsatro.csma.services.data.googleplaces.models.PlaceDetailsResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GooglePlacesRetrofitApi {

    /**
     * The location goes out as one string, which GooglePlacesClient builds as
     * "latitude,longitude".
     */
    @GET("api/place/autocomplete/json")
    Call<AutocompleteResult> searchByLocationName(@Query("input") String input,
                                                    @Query("location") String location,
                                                    @Query("radius") int radius,
                                                    @Query("key") String apiKey);

    @GET("api/place/details/json")
    Call<PlaceDetailsResult> getPlaceDetails(@Query("placeid") String placeId, @Query("key") String apiKey);

}
