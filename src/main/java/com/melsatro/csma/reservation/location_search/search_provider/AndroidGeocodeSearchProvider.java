/*
 * Turns a free-text query into location search results with the platform Geocoder, limited to a
 * box around a search center. searchPlaces builds the box and queries the shared geocoder made in
 * the constructor. It maps each returned Address through toSearchResult, which combines
 * buildDisplayStrings and toLocation into an AndroidSearchResult. Because every result already
 * carries its coordinates, resolvePlacemark only unpacks it and makes no further lookup. An
 * IOException from the geocoder is logged to CarShareApm and gives an empty list.
 */
package com.melsatro.csma.reservation.location_search.search_provider;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import com.melsatro.csma.aaa_needs_organized.model.Placemark;
import com.melsatro.csma.aaa_needs_organized.model.data.Location;
import com.melsatro.csma.aaa_needs_organized.model.googleplaces.PlacesResult;
import com.melsatro.csma.aaa_needs_organized.utils.MapUtils;
import com.melsatro.csma.analytics.CarShareApm;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AndroidGeocodeSearchProvider implements GeocodeSearchProvider {

    public AndroidGeocodeSearchProvider(Context context, CarShareApm carShareApm) {
        Intrinsics.checkNotNullParameter(carShareApm, "carShareApm");
        this.carShareApm = carShareApm;
        this.geocoder = new Geocoder(context);
    }

    public final CarShareApm carShareApm;
    public final Geocoder geocoder;

    @Override
    public int getAttributionImageResId() {
        // Android never assigns 0 as a resource id, so this provider supplies no attribution
        // image.
        return 0;
    }


    @Override
    public List<PlacesResult> searchPlaces(String queryString, int maxResults, Location searchCenter, int radiusMeters) {
        Intrinsics.checkNotNullParameter(searchCenter, "searchCenter");
        LatLng centerLatLng = new LatLng(searchCenter.getLatitude(), searchCenter.getLongitude());

        // Bounding box spanning the search radius around the center.
        MapUtils mapUtils = MapUtils.INSTANCE;
        // The northeast corner lies radiusMeters from the center along the heading MapUtils
        // supplies; the southwest corner is then derived from that corner and the center.
        LatLng northeast = mapUtils.computeOffset(centerLatLng, radiusMeters, mapUtils.getNortheastHeading());
        LatLng southwest = mapUtils.computeMirroredPoint(northeast, centerLatLng);

        List<PlacesResult> searchResults = new ArrayList();
        try {
            // Southwest goes in as the lower-left and northeast as the upper-right corner, and
            // maxResults is handed to the platform to cap the list; only IOException is caught
            // here, so other runtime exceptions reach the caller.
            List<Address> result = this.geocoder.getFromLocationName(queryString, maxResults, southwest.latitude, southwest.longitude, northeast.latitude, northeast.longitude);
            if (!result.isEmpty()) {
                for (Address address : result) {
                    Intrinsics.checkNotNullExpressionValue(address, "address");
                    // Results keep the order the geocoder returned them in.
                    searchResults.add(toSearchResult(address));
                }
            }
        } catch (IOException e) {
            // The call fails before anything is added, so the caller receives an empty list rather
            // than an exception.
            CarShareApm carShareApm = this.carShareApm;
            carShareApm.logException(new Exception("Exception autocompleting with Android geocoder.", e));
        }
        return searchResults;
    }

    @Override
    public Placemark resolvePlacemark(PlacesResult result) throws GeocodeSearchProvider.ResolutionFailedException {
        Intrinsics.checkNotNullParameter(result, "result");
        // Only results made by this provider may be passed in; a result from another provider
        // fails this cast with ClassCastException.
        AndroidSearchResult androidSearchResult = (AndroidSearchResult) result;
        return new Placemark(androidSearchResult.getTitle(), androidSearchResult.getSubTitle(), androidSearchResult.getLocation());
    }

    /**
     * With feature name "A", first address line "L", locality "C", admin area "S" and postal code
     * "P", this gives primary "A" and secondary "L, C, S P". With a blank feature name it gives
     * primary "L" and secondary "C, S P", so the line is not shown twice. The postal code is
     * joined with a space, the other parts with a comma and a space, and empty parts are skipped
     * with no stray separator.
     */
    public final AddressDisplayStrings buildDisplayStrings(Address address) {
        String primary;
        String featureName = address.getFeatureName();
        StringBuilder subTitle = new StringBuilder();
        // Fall back to the first address line when the feature name is not usable as a title.
        if (!TextUtils.isEmpty(featureName) && !StringsKt.isBlank(featureName)) {
            subTitle.append(address.getAddressLine(0));
            Intrinsics.checkNotNullExpressionValue(subTitle, "secondary.append(address.getAddressLine(0))");
            primary = featureName;
        } else {
            primary = address.getAddressLine(0);
        }
        if (!TextUtils.isEmpty(address.getLocality())) {
            if (subTitle.length() != 0) {
                subTitle.append(", ");
            }
            subTitle.append(address.getLocality());
        }
        if (!TextUtils.isEmpty(address.getAdminArea())) {
            if (subTitle.length() != 0) {
                subTitle.append(", ");
            }
            subTitle.append(address.getAdminArea());
        }
        if (!TextUtils.isEmpty(address.getPostalCode())) {
            if (subTitle.length() != 0) {
                subTitle.append(" ");
            }
            subTitle.append(address.getPostalCode());
        }
        // If the feature name is blank and the Address has no first line, primary is null and this
        // throws NullPointerException.
        Intrinsics.checkNotNull(primary);
        String secondary = subTitle.toString();
        Intrinsics.checkNotNullExpressionValue(secondary, "secondary.toString()");
        return new AddressDisplayStrings(primary, secondary);
    }

    public final Location toLocation(Address address) {
        return new Location(address.getLatitude(), address.getLongitude());
    }

    public final AndroidSearchResult toSearchResult(Address address) {
        return new AndroidSearchResult(buildDisplayStrings(address), toLocation(address));
    }


    /**
     * Title and subtitle pair; the constructor rejects null for either value.
     */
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
     * Keeps the geocoded coordinates beside the display strings, so a later resolvePlacemark call
     * can build a Placemark without a second geocoder call.
     */
    public final class AndroidSearchResult extends PlacesResult {
        public Location location;

        public AndroidSearchResult(AddressDisplayStrings addressDisplayStrings, Location location) {
            super(addressDisplayStrings.getPrimary(), addressDisplayStrings.getSecondary());
            Intrinsics.checkNotNullParameter(addressDisplayStrings, "addressDisplayStrings");
            Intrinsics.checkNotNullParameter(location, "location");
            this.location = location;
        }

        public final Location getLocation() {
            return this.location;
        }
    }

}
