/*
 * Supplies RenewalManager objects to Dagger by holding one provider per constructor dependency and
 * resolving them only when get is called. create wraps a set of providers in a factory. get pulls
 * a value from each provider in a fixed order and passes them to newInstance, the single place
 * that calls the constructor. A change to that constructor's parameters must therefore be mirrored
 * in the fields, both parameter lists and get.
 */
package com.melsatro.csma.profile.driverslicenserenewal.renewal;

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserAuthenticationEventBus;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.FormatUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RenewalManager_Factory implements Factory<RenewalManager> {
  /**
   * Nothing is fetched from any provider until get runs, so building the factory creates none of
   * the dependencies.
   */
  public final Provider<CarShareApi> apiProvider;

  public final Provider<RenewalDataStore> dataStoreProvider;

  public final Provider<EHAnalytics> analyticsProvider;

  public final Provider<NavigationMediator> mediatorProvider;

  public final Provider<UserAuthenticationEventBus> busProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<FormatUtils> formatUtilsProvider;

  public RenewalManager_Factory(Provider<CarShareApi> apiProvider,
      Provider<RenewalDataStore> dataStoreProvider, Provider<EHAnalytics> analyticsProvider,
      Provider<NavigationMediator> mediatorProvider,
      Provider<UserAuthenticationEventBus> busProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<FormatUtils> formatUtilsProvider) {
    this.apiProvider = apiProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.analyticsProvider = analyticsProvider;
    this.mediatorProvider = mediatorProvider;
    this.busProvider = busProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.formatUtilsProvider = formatUtilsProvider;
  }

  @Override
  public RenewalManager get() {
    // Each provider is asked in constructor parameter order on every call, so every get builds a
    // fresh manager from whatever the providers return at that moment. For example, if the store
    // provider is a plain RenewalDataStore_Factory, each call also gets a new RenewalDataStore.
    return newInstance(apiProvider.get(), dataStoreProvider.get(), analyticsProvider.get(), mediatorProvider.get(), busProvider.get(), accountManagerProvider.get(), formatUtilsProvider.get());
  }

  public static RenewalManager_Factory create(Provider<CarShareApi> apiProvider,
      Provider<RenewalDataStore> dataStoreProvider, Provider<EHAnalytics> analyticsProvider,
      Provider<NavigationMediator> mediatorProvider,
      Provider<UserAuthenticationEventBus> busProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<FormatUtils> formatUtilsProvider) {
    return new RenewalManager_Factory(apiProvider, dataStoreProvider, analyticsProvider, mediatorProvider, busProvider, accountManagerProvider, formatUtilsProvider);
  }

  /**
   * All seven parameters have distinct types, so passing them out of order fails to compile rather
   * than mixing dependencies up.
   */
  public static RenewalManager newInstance(CarShareApi api, RenewalDataStore dataStore,
      EHAnalytics analytics, NavigationMediator mediator, UserAuthenticationEventBus bus,
      AccountManager accountManager, FormatUtils formatUtils) {
    return new RenewalManager(api, dataStore, analytics, mediator, bus, accountManager, formatUtils);
  }
}
