/*
 * Adds a place id to the title and subtitle held by PlacesResult. The id is set once in the
 * constructor and cannot change afterward.
 */
package com.melsatro.csma.aaa_needs_organized.model.googleplaces;

/**
 * A Places SDK search result: the title and subtitle shown in the list, and the place id with
 * which the place's details are fetched once the member picks it.
 */
public class PlacesSdkSearchResult extends PlacesResult {

    private final String placeId;

    public PlacesSdkSearchResult(String title, String subTitle, String placeId) {
        super(title, subTitle);
        this.placeId = placeId;
    }

    public final String getPlaceId() {
        return placeId;
    }
}
