/*
 * Searches places in two steps through GooglePlacesApi. searchPlaces sends the query, center and
 * radius to autocomplete and turns each prediction into a PlacesSearchResult holding only the
 * place id and display strings built from the prediction terms. resolvePlacemark then fetches that
 * place's details by id to get coordinates and combines them with the stored strings into a
 * Placemark. A network failure gives an empty list in search, but becomes a
 * ResolutionFailedException in resolution.
 */
package com.melsatro.csma.reservation.location_search.search_provider;

import com.melsatro.csma.R;
import com.melsatro.csma.aaa_needs_organized.model.Placemark;
import com.melsatro.csma.aaa_needs_organized.model.data.Location;
import com.melsatro.csma.aaa_needs_organized.model.googleplaces.PlacesResult;
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkException;
import com.melsatro.csma.services.data.googleplaces.models.AutocompleteResult;
import com.melsatro.csma.services.data.googleplaces.models.Geometry;
import com.melsatro.csma.services.data.googleplaces.models.LatLng;
import com.melsatro.csma.services.data.googleplaces.models.PlaceDetails;
import com.melsatro.csma.services.data.googleplaces.models.PlaceDetailsResult;
import com.melsatro.csma.services.data.googleplaces.models.Prediction;
import com.melsatro.csma.services.data.googleplaces.models.Term;
import com.melsatro.csma.services.googleplaces.GooglePlacesApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class GooglePlacesSearchProvider implements GeocodeSearchProvider {

    public GooglePlacesSearchProvider(GooglePlacesApi placesApi) {
        Intrinsics.checkNotNullParameter(placesApi, "placesApi");
        this.placesApi = placesApi;
    }

    public final GooglePlacesApi placesApi;

    public final class AddressDisplayStrings {
        public String primary;
        public String secondary;

        public AddressDisplayStrings(String primary, String secondary) {
            Intrinsics.checkNotNullParameter(primary, "primary");
            Intrinsics.checkNotNullParameter(secondary, "secondary");
            this.primary = primary;
            this.secondary = secondary;
        }

        public final String getPrimary() {
            return this.primary;
        }

        public final String getSecondary() {
            return this.secondary;
        }
    }

    /**
     * Carries no coordinates; the place id is what resolvePlacemark later sends to the details
     * request. The id is stored without a null check.
     */
    public final class PlacesSearchResult extends PlacesResult {
        public final String placeId;

        public PlacesSearchResult(String placeId, AddressDisplayStrings displayStrings) {
            super(displayStrings.getPrimary(), displayStrings.getSecondary());
            Intrinsics.checkNotNullParameter(displayStrings, "displayStrings");
            this.placeId = placeId;
        }

        public final String getPlaceId() {
            return this.placeId;
        }
    }



    /**
     * The first term with a non-null value becomes the title and the remaining terms form the
     * subtitle. Terms "A", "B", "C" give primary "A" and secondary "B, C", and a single term gives
     * an empty secondary. A null or empty terms list leaves primary null and throws
     * NullPointerException.
     */
    public final AddressDisplayStrings buildDisplayStrings(Prediction prediction) {
        StringBuilder subTitle;
        List<Term> terms = prediction.getTerms();
        String primary = null;
        subTitle = new StringBuilder();
        Intrinsics.checkNotNull(terms);
        for (Term term : terms) {
            if (primary == null) {
                primary = term.getValue();
            } else {
                if (subTitle.length() > 0) {
                    subTitle.append(", ");
                }
                subTitle.append(term.getValue());
                Intrinsics.checkNotNullExpressionValue(subTitle, "subTitleBuilder.append(term.value)");
            }
        }

        Intrinsics.checkNotNull(primary);
        String secondary = subTitle.toString();
        Intrinsics.checkNotNullExpressionValue(secondary, "subTitleBuilder.toString()");
        return new AddressDisplayStrings(primary, secondary);
    }

    /**
     * Coordinates arrive as boxed Doubles; a null latitude or longitude throws
     * NullPointerException before unboxing.
     */
    public final Location toLocation(LatLng googleApiLatLng) {
        Double latitude = googleApiLatLng.getLatitude();
        Intrinsics.checkNotNull(latitude);
        double latitudeValue = latitude;

        Double longitude = googleApiLatLng.getLongitude();
        Intrinsics.checkNotNull(longitude);
        double longitudeValue = longitude;

        return new Location(latitudeValue, longitudeValue);
    }

    @Override
    public int getAttributionImageResId() {
        // Attribution image the search UI can show with these results.
        return R.drawable.places_powered_by_google_light;
    }


    @Override
    public List<PlacesResult> searchPlaces(String queryString, int maxResults, Location searchCenter, int radiusMeters) {
        Intrinsics.checkNotNullParameter(searchCenter, "searchCenter");

        List<PlacesResult> searchResults = new ArrayList();
        try {
            GooglePlacesApi googlePlacesApi = this.placesApi;
            Intrinsics.checkNotNull(googlePlacesApi);
            // maxResults is not sent to the API; it is applied locally to the returned predictions
            // below.
            AutocompleteResult result = googlePlacesApi.searchByLocationName(queryString, searchCenter, radiusMeters);
            Intrinsics.checkNotNull(result);
            // Any status other than "OK" leaves the list empty, without an error.
            if (Intrinsics.areEqual(result.getStatusCode(), "OK")) {
                List<Prediction> predictions = result.getPredictions();
                Intrinsics.checkNotNull(predictions);
                for (Prediction prediction : predictions) {
                    // maxResults counts down once per added result: 2 with five predictions yields
                    // two results. 0 yields none, and a negative value never reaches 0, so every
                    // prediction is kept.
                    if (maxResults == 0) {
                        break;
                    } else {
                        searchResults.add(new PlacesSearchResult(prediction.getPlaceId(), buildDisplayStrings(prediction)));
                        maxResults--;
                    }
                }
            }
        } catch (EcsNetworkException e) {
            // A network failure yields an empty result list.
        }
        return searchResults;
    }

    @Override
    public Placemark resolvePlacemark(PlacesResult result) throws ResolutionFailedException {
        Intrinsics.checkNotNullParameter(result, "result");
        // Only results made by this provider's searchPlaces are accepted; any other PlacesResult
        // throws ClassCastException.
        PlacesSearchResult placesSearchResult = (PlacesSearchResult) result;
        String addressTitle = placesSearchResult.getTitle();
        String addressSubTitle = placesSearchResult.getSubTitle();
        LatLng locationLatLng;
        try {
            GooglePlacesApi googlePlacesApi = this.placesApi;
            Intrinsics.checkNotNull(googlePlacesApi);
            // One network request per resolution, keyed by the id stored during search.
            PlaceDetailsResult placeDetailsResult = googlePlacesApi.getPlaceDetails(placesSearchResult.getPlaceId());
            Intrinsics.checkNotNull(placeDetailsResult);
            PlaceDetails details = placeDetailsResult.getDetails();
            Intrinsics.checkNotNull(details);
            Geometry geometry = details.getGeometry();
            Intrinsics.checkNotNull(geometry);
            // Each checkNotNull above throws NullPointerException when a level of the details
            // response is missing; the catch below turns that into ResolutionFailedException.
            locationLatLng = geometry.getLocation();
            Intrinsics.checkNotNull(locationLatLng);
            if (locationLatLng == null) {
                throw new NullPointerException("Place location is null");
            }
        } catch (EcsNetworkException e) {
            StringCompanionObject obj = StringCompanionObject.INSTANCE;
            // The message names the place id so the failing lookup can be identified; the copied
            // array only supplies the format arguments.
            String format = String.format("Failed to get details for place (id = %s)", Arrays.copyOf(new Object[]{placesSearchResult.getPlaceId()}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            throw new GeocodeSearchProvider.ResolutionFailedException(format, e);
        } catch (NullPointerException e) {
            StringCompanionObject obj = StringCompanionObject.INSTANCE;
            String format = String.format("Failed to retrieve location for place (id = %s)", Arrays.copyOf(new Object[]{placesSearchResult.getPlaceId()}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            throw new GeocodeSearchProvider.ResolutionFailedException(format, e);
        }
        // Title and subtitle come from the autocomplete result, not from the details response;
        // only the coordinates come from details.
        return new Placemark(addressTitle, addressSubTitle, toLocation(locationLatLng));
    }


}
