/*
 * Dagger factory that builds GooglePlacesSdkSearchProvider from two providers. create wraps the
 * providers, and get pulls an application and a recording from them and passes both to
 * newInstance, which calls the constructor directly. Nothing is cached here, so each get builds a
 * new search provider, and that reruns the Places initialisation in its constructor.
 */
package com.melsatro.csma.reservation.location_search.search_provider;

import com.melsatro.csma.CarShareApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GooglePlacesSdkSearchProvider_Factory implements Factory<GooglePlacesSdkSearchProvider> {
  public final Provider<CarShareApplication> applicationProvider;

  public final Provider<GooglePlacesSdkSearchProviderRecording> recordingProvider;

  public GooglePlacesSdkSearchProvider_Factory(Provider<CarShareApplication> applicationProvider,
      Provider<GooglePlacesSdkSearchProviderRecording> recordingProvider) {
    this.applicationProvider = applicationProvider;
    this.recordingProvider = recordingProvider;
  }

  @Override
  public GooglePlacesSdkSearchProvider get() {
    // The providers are queried on every call, not at construction, so their own scoping decides
    // whether the same application and recording come back.
    return newInstance(applicationProvider.get(), recordingProvider.get());
  }

  public static GooglePlacesSdkSearchProvider_Factory create(
      Provider<CarShareApplication> applicationProvider,
      Provider<GooglePlacesSdkSearchProviderRecording> recordingProvider) {
    return new GooglePlacesSdkSearchProvider_Factory(applicationProvider, recordingProvider);
  }

  public static GooglePlacesSdkSearchProvider newInstance(CarShareApplication carShareApplication,
      GooglePlacesSdkSearchProviderRecording recording) {
    return new GooglePlacesSdkSearchProvider(carShareApplication, recording);
  }
}
