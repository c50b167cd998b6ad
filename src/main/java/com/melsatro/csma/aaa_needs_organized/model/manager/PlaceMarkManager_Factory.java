/*
 * Supplies PlaceMarkManager objects to Dagger from four providers: a PlaceMarkDataStore, a
 * UserAuthenticationEventBus, a CarShareApi and a CarShareApm. The factory keeps only the provider
 * references. On each get() call it fetches one value from each provider in that order and passes
 * them to newInstance, which runs the PlaceMarkManager constructor. The javax.inject create
 * overload adapts its arguments with Providers.asDaggerProvider, so both overloads yield a factory
 * with the same field types and behaviour.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager;

import com.melsatro.csma.aaa_needs_organized.model.mediator.UserAuthenticationEventBus;
import com.melsatro.csma.aaa_needs_organized.persistence.PlaceMarkDataStore;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.services.carshare.CarShareApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;



@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlaceMarkManager_Factory implements Factory<PlaceMarkManager> {
  private final Provider<PlaceMarkDataStore> placeMarkDataStoreProvider;

  private final Provider<UserAuthenticationEventBus> userAuthenticationEventBusProvider;

  private final Provider<CarShareApi> carShareApiProvider;

  private final Provider<CarShareApm> carShareApmProvider;

  public PlaceMarkManager_Factory(Provider<PlaceMarkDataStore> placeMarkDataStoreProvider,
      Provider<UserAuthenticationEventBus> userAuthenticationEventBusProvider,
      Provider<CarShareApi> carShareApiProvider, Provider<CarShareApm> carShareApmProvider) {
    this.placeMarkDataStoreProvider = placeMarkDataStoreProvider;
    this.userAuthenticationEventBusProvider = userAuthenticationEventBusProvider;
    this.carShareApiProvider = carShareApiProvider;
    this.carShareApmProvider = carShareApmProvider;
  }

  @Override
  public PlaceMarkManager get() {
    // Providers are asked left to right on every call. A new PlaceMarkManager results each time,
    // while the sharing of its store, bus, API and APM objects depends on what the providers hand
    // back.
    return newInstance(placeMarkDataStoreProvider.get(), userAuthenticationEventBusProvider.get(), carShareApiProvider.get(), carShareApmProvider.get());
  }

  /**
   * Provider overload; each argument is wrapped by Providers.a before the fields are set.
   */
  public static PlaceMarkManager_Factory create(
      javax.inject.Provider<PlaceMarkDataStore> placeMarkDataStoreProvider,
      javax.inject.Provider<UserAuthenticationEventBus> userAuthenticationEventBusProvider,
      javax.inject.Provider<CarShareApi> carShareApiProvider,
      javax.inject.Provider<CarShareApm> carShareApmProvider) {
    return new PlaceMarkManager_Factory(Providers.asDaggerProvider(placeMarkDataStoreProvider), Providers.asDaggerProvider(userAuthenticationEventBusProvider), Providers.asDaggerProvider(carShareApiProvider), Providers.asDaggerProvider(carShareApmProvider));
  }

  public static PlaceMarkManager_Factory create(
      Provider<PlaceMarkDataStore> placeMarkDataStoreProvider,
      Provider<UserAuthenticationEventBus> userAuthenticationEventBusProvider,
      Provider<CarShareApi> carShareApiProvider, Provider<CarShareApm> carShareApmProvider) {
    // Direct overload: it passes the Dagger providers straight to the constructor without
    // wrapping.
    return new PlaceMarkManager_Factory(placeMarkDataStoreProvider, userAuthenticationEventBusProvider, carShareApiProvider, carShareApmProvider);
  }

  public static PlaceMarkManager newInstance(PlaceMarkDataStore placeMarkDataStore,
      UserAuthenticationEventBus userAuthenticationEventBus, CarShareApi carShareApi,
      CarShareApm carShareApm) {
    // Positional call, so the parameter order must stay aligned with both get() and the
    // PlaceMarkManager constructor: store, bus, API, APM.
    return new PlaceMarkManager(placeMarkDataStore, userAuthenticationEventBus, carShareApi, carShareApm);
  }
}
