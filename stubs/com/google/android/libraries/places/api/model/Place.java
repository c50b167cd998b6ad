// Stand-in for the Places SDK's Place (not served here): a place from assets/places.json, holding
// only the fields that were asked for (the others are null).
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    /**
     * Only these three fields exist here, whereas the Places SDK's Place.Field has many more, such
     * as ADDRESS.
     */
    public enum Field {
        ID,
        NAME,
        LAT_LNG
    }

    public enum Type {
        AIRPORT,
        ESTABLISHMENT,
        LIBRARY,
        LOCALITY,
        PARK,
        POINT_OF_INTEREST,
        SHOPPING_MALL,
        STREET_ADDRESS,
        TRAIN_STATION,
        UNIVERSITY
    }

    private final String id;
    private final String name;
    private final LatLng latLng;

    public Place(String id, String name, LatLng latLng) {
        this.id = id;
        this.name = name;
        this.latLng = latLng;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
