/*
 * Builds DeferredRetryApiCallDataStoreImpl objects for Dagger. The factory keeps a provider of the
 * CarShareApplication object and reads it only when get runs. It passes that application to the
 * store's one-argument constructor.
 */
package com.melsatro.csma.reservation.my_reservation.deferred_api;

import com.melsatro.csma.CarShareApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeferredRetryApiCallDataStoreImpl_Factory implements Factory<DeferredRetryApiCallDataStoreImpl> {
  public final Provider<CarShareApplication> applicationProvider;

  public DeferredRetryApiCallDataStoreImpl_Factory(
      Provider<CarShareApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeferredRetryApiCallDataStoreImpl get() {
    // Each call returns a new store, since newInstance runs a constructor and nothing is cached
    // here, so two calls give two distinct objects.
    return newInstance(applicationProvider.get());
  }

  public static DeferredRetryApiCallDataStoreImpl_Factory create(
      Provider<CarShareApplication> applicationProvider) {
    return new DeferredRetryApiCallDataStoreImpl_Factory(applicationProvider);
  }

  /**
   * Skips providers entirely, so callers that already hold an application can build a store
   * directly.
   */
  public static DeferredRetryApiCallDataStoreImpl newInstance(CarShareApplication application) {
    return new DeferredRetryApiCallDataStoreImpl(application);
  }
}
