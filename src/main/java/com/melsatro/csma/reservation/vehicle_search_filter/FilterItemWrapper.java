/*
 * Converts lists of amenity models and vehicle type models into filter item lists through
 * FilterItemKtKt.toFilterItem. Each method returns a new list with one item per input model, in
 * input order; an empty input gives an empty list. The object holds no state and is used through
 * INSTANCE.
 */
package com.melsatro.csma.reservation.vehicle_search_filter;

import com.melsatro.csma.aaa_needs_organized.model.FilterItemKtKt;
import com.melsatro.csma.services.data.msi.models.AmenityModel;
import com.melsatro.csma.services.data.msi.models.VehicleTypeModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FilterItemWrapper {
    public static final FilterItemWrapper INSTANCE = new FilterItemWrapper();

    public final List amenityFilterItems(List modelList) {
        Iterable models = (Iterable)modelList;
        // collectionSizeOrDefault uses the input's size when it is a Collection and 10 otherwise,
        // so the ArrayList is presized to the result length.
        Collection destination = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(models, 10)));
        Iterator iterator = models.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            // Each element must be an AmenityModel, or this cast throws ClassCastException.
            AmenityModel it = (AmenityModel)item;
            destination.add(FilterItemKtKt.toFilterItem(it));
        }

        return (List)destination;
    }

    public final List vehicleTypeFilterItems(List modelList) {
        Iterable models = (Iterable)modelList;
        Collection destination = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(models, 10)));
        Iterator iterator = models.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            // Each element must be a VehicleTypeModel, or this cast throws ClassCastException.
            VehicleTypeModel it = (VehicleTypeModel)item;
            destination.add(FilterItemKtKt.toFilterItem(it));
        }

        return (List)destination;
    }

    private FilterItemWrapper() {
    }
}
