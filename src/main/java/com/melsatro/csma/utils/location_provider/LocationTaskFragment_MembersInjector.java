/*
 * Dagger members injector that assigns the ehAnalytics field of an already-created
 * LocationTaskFragment; it does not create the fragment or check the value passed.
 */
package com.melsatro.csma.utils.location_provider;

import com.melsatro.csma.analytics.EHAnalytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class LocationTaskFragment_MembersInjector implements MembersInjector<LocationTaskFragment> {
  public static void injectEhAnalytics(LocationTaskFragment instance, EHAnalytics analytics) {
    instance.ehAnalytics = analytics;
  }
}
