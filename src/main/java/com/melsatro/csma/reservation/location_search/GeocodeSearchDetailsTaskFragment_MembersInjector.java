/*
 * Holds a static Dagger setter that gives a GeocodeSearchDetailsTaskFragment the
 * GeocodeSearchProvider it stores as geocodeSearchProvider.
 */
package com.melsatro.csma.reservation.location_search;

import com.melsatro.csma.reservation.location_search.search_provider.GeocodeSearchProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class GeocodeSearchDetailsTaskFragment_MembersInjector implements
    MembersInjector<GeocodeSearchDetailsTaskFragment> {

  public static void injectGeocodeSearchProvider(GeocodeSearchDetailsTaskFragment instance,
      GeocodeSearchProvider searchProvider) {
    // The parameter is named searchProvider but lands in geocodeSearchProvider; the value is
    // stored as given, with no null check.
    instance.geocodeSearchProvider = searchProvider;
  }
}
