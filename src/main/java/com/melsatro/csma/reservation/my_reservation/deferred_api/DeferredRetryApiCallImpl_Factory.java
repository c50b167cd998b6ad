/*
 * Creates DeferredRetryApiCallImpl objects from three dependencies: the CarShareApi client, the
 * CarShareApm object and a DeferredRetryApiCallDataStore. Each is held as a provider and resolved
 * only inside get, so the factory can exist before its dependencies are ready. The constructor and
 * the static create method build equivalent factories, and newInstance takes already resolved
 * objects.
 */
package com.melsatro.csma.reservation.my_reservation.deferred_api;

import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.services.carshare.CarShareApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeferredRetryApiCallImpl_Factory implements Factory<DeferredRetryApiCallImpl> {
  public final Provider<CarShareApi> apiProvider;

  public final Provider<CarShareApm> apmProvider;

  public final Provider<DeferredRetryApiCallDataStore> storeProvider;

  public DeferredRetryApiCallImpl_Factory(Provider<CarShareApi> apiProvider,
      Provider<CarShareApm> apmProvider, Provider<DeferredRetryApiCallDataStore> storeProvider) {
    this.apiProvider = apiProvider;
    this.apmProvider = apmProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public DeferredRetryApiCallImpl get() {
    // Providers are read in constructor order (api, then apm, then store), and each call yields a
    // fresh DeferredRetryApiCallImpl.
    return newInstance(apiProvider.get(), apmProvider.get(), storeProvider.get());
  }

  public static DeferredRetryApiCallImpl_Factory create(Provider<CarShareApi> apiProvider,
      Provider<CarShareApm> apmProvider, Provider<DeferredRetryApiCallDataStore> storeProvider) {
    return new DeferredRetryApiCallImpl_Factory(apiProvider, apmProvider, storeProvider);
  }

  public static DeferredRetryApiCallImpl newInstance(CarShareApi api, CarShareApm apm,
      DeferredRetryApiCallDataStore store) {
    // The store argument is typed by the DeferredRetryApiCallDataStore interface, so any
    // implementation the caller passes is accepted.
    return new DeferredRetryApiCallImpl(api, apm, store);
  }
}
