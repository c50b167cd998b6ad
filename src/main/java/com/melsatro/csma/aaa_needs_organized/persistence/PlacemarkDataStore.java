/*
 * Contract for loading and storing placemark lists keyed by category name, with read results
 * delivered through a `ReadCallback` rather than returned.
 */
package com.melsatro.csma.aaa_needs_organized.persistence;

import com.melsatro.csma.aaa_needs_organized.model.Placemark;

import java.util.List;
import java.util.Map;

public interface PlacemarkDataStore {

    void readPlacemarks(final ReadCallback<Map<String, List<Placemark>>> callback) throws IllegalArgumentException;

    void writePlacemarks(Map<String, ? extends List<Placemark>> placemarks, WriteCallback callback) throws IllegalArgumentException;
}
