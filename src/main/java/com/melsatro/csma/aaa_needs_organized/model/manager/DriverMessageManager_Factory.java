/*
 * Supplies DriverMessageManager objects to Dagger from four providers: an AccountDataStore, an
 * AccountTypeChangeEventBus, a UserAuthenticationEventBus and a CarShareApi. Building the factory
 * through either create overload, or through the constructor, only records the providers. The
 * dependencies are fetched later, on each get() call, and passed positionally through newInstance
 * to the manager constructor. The javax.inject overload adapts its arguments with
 * Providers.asDaggerProvider, so both overloads leave the factory holding Dagger Provider fields.
 * Every get() constructs a new manager, while sharing of the underlying store, buses and API
 * object is decided by the providers.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager;

import com.melsatro.csma.aaa_needs_organized.model.mediator.AccountTypeChangeEventBus;
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserAuthenticationEventBus;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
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
public final class DriverMessageManager_Factory implements Factory<DriverMessageManager> {
  private final Provider<AccountDataStore> accountDataStoreProvider;

  private final Provider<AccountTypeChangeEventBus> accountTypeChangeEventBusProvider;

  private final Provider<UserAuthenticationEventBus> userAuthenticationEventBusProvider;

  private final Provider<CarShareApi> carShareApiProvider;

  public DriverMessageManager_Factory(Provider<AccountDataStore> accountDataStoreProvider,
      Provider<AccountTypeChangeEventBus> accountTypeChangeEventBusProvider,
      Provider<UserAuthenticationEventBus> userAuthenticationEventBusProvider,
      Provider<CarShareApi> carShareApiProvider) {
    this.accountDataStoreProvider = accountDataStoreProvider;
    this.accountTypeChangeEventBusProvider = accountTypeChangeEventBusProvider;
    this.userAuthenticationEventBusProvider = userAuthenticationEventBusProvider;
    this.carShareApiProvider = carShareApiProvider;
  }

  @Override
  public DriverMessageManager get() {
    // The four providers are asked left to right in field order. Adding a dependency means
    // updating the fields, the constructor, both create overloads and newInstance together, or the
    // positional arguments fall out of step.
    return newInstance(accountDataStoreProvider.get(), accountTypeChangeEventBusProvider.get(), userAuthenticationEventBusProvider.get(), carShareApiProvider.get());
  }

  /**
   * Provider overload; every argument is adapted through Providers.a so both create variants
   * produce an equivalent factory.
   */
  public static DriverMessageManager_Factory create(
      javax.inject.Provider<AccountDataStore> accountDataStoreProvider,
      javax.inject.Provider<AccountTypeChangeEventBus> accountTypeChangeEventBusProvider,
      javax.inject.Provider<UserAuthenticationEventBus> userAuthenticationEventBusProvider,
      javax.inject.Provider<CarShareApi> carShareApiProvider) {
    return new DriverMessageManager_Factory(Providers.asDaggerProvider(accountDataStoreProvider), Providers.asDaggerProvider(accountTypeChangeEventBusProvider), Providers.asDaggerProvider(userAuthenticationEventBusProvider), Providers.asDaggerProvider(carShareApiProvider));
  }

  public static DriverMessageManager_Factory create(
      Provider<AccountDataStore> accountDataStoreProvider,
      Provider<AccountTypeChangeEventBus> accountTypeChangeEventBusProvider,
      Provider<UserAuthenticationEventBus> userAuthenticationEventBusProvider,
      Provider<CarShareApi> carShareApiProvider) {
    // This overload passes the providers through unchanged, with no adaptation, since they already
    // have the type the fields need.
    return new DriverMessageManager_Factory(accountDataStoreProvider, accountTypeChangeEventBusProvider, userAuthenticationEventBusProvider, carShareApiProvider);
  }

  public static DriverMessageManager newInstance(AccountDataStore accountDataStore,
      AccountTypeChangeEventBus accountTypeChangeEventBus,
      UserAuthenticationEventBus userAuthenticationEventBus, CarShareApi carShareApi) {
    // Kept static so that code already holding the four dependencies can build a manager directly.
    // get() also funnels through here, so the constructor call lives in one place.
    return new DriverMessageManager(accountDataStore, accountTypeChangeEventBus, userAuthenticationEventBus, carShareApi);
  }
}
