/*
 * Builds GeocodeSearchProviderImpl objects for Dagger from two providers: one for the
 * CarShareApplication and one for a GooglePlacesSdkSearchProviderRecording. create only stores the
 * providers. get asks each provider for its value and passes both to newInstance, which calls the
 * constructor. newInstance can also be used directly when both arguments are already at hand.
 */
package com.melsatro.csma.reservation.location_search.search_provider;

import com.melsatro.csma.CarShareApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class GeocodeSearchProviderImpl_Factory implements
    Factory<GeocodeSearchProviderImpl> {

  /**
   * Public and final, so the provider is fixed at construction and is only read when get runs.
   */
  public final Provider<CarShareApplication> applicationProvider;

  public final Provider<GooglePlacesSdkSearchProviderRecording> recordingProvider;

  public GeocodeSearchProviderImpl_Factory(
      Provider<CarShareApplication> applicationProvider,
      Provider<GooglePlacesSdkSearchProviderRecording> recordingProvider) {
    this.applicationProvider = applicationProvider;
    this.recordingProvider = recordingProvider;
  }

  @Override
  public GeocodeSearchProviderImpl get() {
    // Asks the application provider first and the recording provider second, since Java evaluates
    // arguments left to right. Each call builds a new GeocodeSearchProviderImpl through
    // newInstance.
    return newInstance(applicationProvider.get(), recordingProvider.get());
  }

  /**
   * Wraps the two providers without calling either, so no dependency is resolved until get is
   * invoked.
   */
  public static GeocodeSearchProviderImpl_Factory create(
      Provider<CarShareApplication> applicationProvider,
      Provider<GooglePlacesSdkSearchProviderRecording> recordingProvider) {
    return new GeocodeSearchProviderImpl_Factory(applicationProvider, recordingProvider);
  }

  /**
   * Calls the constructor directly with the given arguments and does no caching, so every call
   * returns a new object.
   */
  public static GeocodeSearchProviderImpl newInstance(CarShareApplication application,
      GooglePlacesSdkSearchProviderRecording recording) {
    return new GeocodeSearchProviderImpl(application, recording);
  }
}
