/*
 * Provides static Dagger setters that fill a LocationSearchActivity's APM, analytics, geocode
 * search provider and place-mark manager fields. Each of the four writes its own field, so they
 * share no state and have no required order. Each stores its argument directly, with no null
 * check.
 */
package com.melsatro.csma.reservation.location_search;

import com.melsatro.csma.aaa_needs_organized.model.manager.PlaceMarkManager;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.reservation.location_search.search_provider.GeocodeSearchProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class LocationSearchActivity_MembersInjector implements
    MembersInjector<LocationSearchActivity> {

  public static void injectCarShareApm(LocationSearchActivity instance, CarShareApm carShareApm) {
    instance.carShareApm = carShareApm;
  }

  public static void injectEhAnalytics(LocationSearchActivity instance, EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  public static void injectGeocodeSearchProvider(LocationSearchActivity instance,
      GeocodeSearchProvider searchProvider) {
    // Stores the provider under geocodeSearchProvider, matching the method name rather than the
    // parameter name searchProvider.
    instance.geocodeSearchProvider = searchProvider;
  }

  public static void injectPlaceMarkManager(LocationSearchActivity instance,
      PlaceMarkManager placeMarkManager) {
    // The target field is spelled placemarkManager, with a lower-case m, unlike the
    // PlaceMarkManager type and the method name.
    instance.placemarkManager = placeMarkManager;
  }
}
