/*
 * Builds GooglePlacesSdkSearchProviderRecording objects for Dagger from a provider of
 * GenericRequestRecordFunction. create stores the provider. get fetches a function from it and
 * hands that function to newInstance, which calls the constructor.
 */
package com.melsatro.csma.reservation.location_search.search_provider;

import com.melsatro.csma.services.GenericRequestRecordFunction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class GooglePlacesSdkSearchProviderRecording_Factory implements
    Factory<GooglePlacesSdkSearchProviderRecording> {

  /**
   * Held as a final public field; it is first read on a call to get, not when the factory is made.
   */
  public final Provider<GenericRequestRecordFunction> functionProvider;

  public GooglePlacesSdkSearchProviderRecording_Factory(
      Provider<GenericRequestRecordFunction> functionProvider) {
    this.functionProvider = functionProvider;
  }

  @Override
  public GooglePlacesSdkSearchProviderRecording get() {
    // Fetches a function from the provider on every call and builds a new recording object around
    // it each time.
    return newInstance(functionProvider.get());
  }

  /**
   * Static shortcut for the constructor; it stores the provider without calling it.
   */
  public static GooglePlacesSdkSearchProviderRecording_Factory create(
      Provider<GenericRequestRecordFunction> functionProvider) {
    return new GooglePlacesSdkSearchProviderRecording_Factory(functionProvider);
  }

  public static GooglePlacesSdkSearchProviderRecording newInstance(
      GenericRequestRecordFunction function) {
    // No caching here: two calls with the same function still yield two distinct recording
    // objects.
    return new GooglePlacesSdkSearchProviderRecording(function);
  }
}
