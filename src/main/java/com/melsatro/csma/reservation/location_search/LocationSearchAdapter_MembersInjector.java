/*
 * Provides static Dagger setters that give a LocationSearchAdapter its EHAnalytics and its
 * GeocodeSearchProvider.
 */
package com.melsatro.csma.reservation.location_search;

import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.reservation.location_search.search_provider.GeocodeSearchProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class LocationSearchAdapter_MembersInjector implements
    MembersInjector<LocationSearchAdapter> {

  public static void injectEhAnalytics(LocationSearchAdapter instance, EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  public static void injectGeocodeSearchProvider(LocationSearchAdapter instance,
      GeocodeSearchProvider searchProvider) {
    // Unlike the other location-search setters, this one writes the provider into a field named
    // geocoder, not geocodeSearchProvider.
    instance.geocoder = searchProvider;
  }
}
