// Stand-in for the Places SDK's PlacesClient (not served here).
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

/**
 * Offers only two of the Places SDK client's calls, so findCurrentPlace and fetchPhoto are absent.
 */
public interface PlacesClient {
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);
}
