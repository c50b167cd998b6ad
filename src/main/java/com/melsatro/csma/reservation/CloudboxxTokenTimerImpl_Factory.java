/*
 * Creates CloudboxxTokenTimerImpl objects for Dagger from providers for the reservation cache, the
 * application and the account data store. A factory is made by create or by the constructor. Each
 * get then resolves all three providers and calls newInstance, which can also be called directly
 * with values already at hand.
 */
package com.melsatro.csma.reservation;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.model.manager.ReservationCache;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CloudboxxTokenTimerImpl_Factory implements Factory<CloudboxxTokenTimerImpl> {
  /**
   * The three provider fields are final, so they are fixed at construction and cannot be swapped
   * later.
   */
  public final Provider<ReservationCache> cacheProvider;

  public final Provider<CarShareApplication> applicationProvider;

  public final Provider<AccountDataStore> accountDataStoreProvider;

  public CloudboxxTokenTimerImpl_Factory(Provider<ReservationCache> cacheProvider,
      Provider<CarShareApplication> applicationProvider,
      Provider<AccountDataStore> accountDataStoreProvider) {
    this.cacheProvider = cacheProvider;
    this.applicationProvider = applicationProvider;
    this.accountDataStoreProvider = accountDataStoreProvider;
  }

  @Override
  public CloudboxxTokenTimerImpl get() {
    // Nothing is cached: two get calls give two separate timers, each built from whatever the
    // providers return at that time.
    return newInstance(cacheProvider.get(), applicationProvider.get(), accountDataStoreProvider.get());
  }

  public static CloudboxxTokenTimerImpl_Factory create(Provider<ReservationCache> cacheProvider,
      Provider<CarShareApplication> applicationProvider,
      Provider<AccountDataStore> accountDataStoreProvider) {
    return new CloudboxxTokenTimerImpl_Factory(cacheProvider, applicationProvider, accountDataStoreProvider);
  }

  public static CloudboxxTokenTimerImpl newInstance(ReservationCache cache,
      CarShareApplication application, AccountDataStore accountDataStore) {
    return new CloudboxxTokenTimerImpl(cache, application, accountDataStore);
  }
}
