/*
 * Contract for place lookups: search by a place name near a given location within a radius, and
 * fetch a place's details by id. Both return the parsed reply and report network failures as
 * EcsNetworkException.
 */
package com.melsatro.csma.services.googleplaces;

import androidx.annotation.NonNull;

import com.melsatro.csma.aaa_needs_organized.model.data.Location;
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkException;
import com.melsatro.csma.services.data.googleplaces.models.AutocompleteResult;
import com.melsatro.csma.services.data.googleplaces.models.PlaceDetailsResult;

public interface GooglePlacesApi {
    @NonNull
    AutocompleteResult searchByLocationName(@NonNull String locationName,
                                            @NonNull Location search,
                                            int radius) throws EcsNetworkException;

    @NonNull
    PlaceDetailsResult getPlaceDetails(@NonNull String placeId) throws EcsNetworkException;
}
