/*
 * Dagger factory for TelematicsManagerImpl. Each get() asks the provider for a CarShareApi and
 * builds a new manager with its own empty listener set, so listeners added to one instance are not
 * notified by another.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager;

import com.melsatro.csma.services.carshare.CarShareApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TelematicsManagerImpl_Factory implements Factory<TelematicsManagerImpl> {
  private final Provider<CarShareApi> carShareApiProvider;

  public TelematicsManagerImpl_Factory(Provider<CarShareApi> carShareApiProvider) {
    this.carShareApiProvider = carShareApiProvider;
  }

  @Override
  public TelematicsManagerImpl get() {
    // The API is fetched from the provider at call time.
    return newInstance(carShareApiProvider.get());
  }

  public static TelematicsManagerImpl_Factory create(Provider<CarShareApi> carShareApiProvider) {
    return new TelematicsManagerImpl_Factory(carShareApiProvider);
  }

  // Builds directly from an API the caller already has, without going through a provider.
  public static TelematicsManagerImpl newInstance(CarShareApi carShareApi) {
    return new TelematicsManagerImpl(carShareApi);
  }
}
