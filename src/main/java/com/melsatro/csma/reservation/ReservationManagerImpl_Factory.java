/*
 * Builds ReservationManagerImpl objects for the dependency graph. Either create overload wraps the
 * twelve providers and passes them to the constructor. Providers of type javax.inject are first
 * converted with Providers.asDaggerProvider. The constructor only stores the providers, so no
 * dependency is resolved until get. get asks each provider for its value and passes the results to
 * newInstance, which calls the ReservationManagerImpl constructor with the same twelve arguments
 * in the same order. newInstance can also be called directly with values that are already
 * resolved.
 */
package com.melsatro.csma.reservation;

import android.os.Handler;
import com.melsatro.csma.aaa_needs_organized.model.manager.ReservationCache;
import com.melsatro.csma.aaa_needs_organized.model.mediator.AccountTypeChangeEventBus;
import com.melsatro.csma.aaa_needs_organized.model.mediator.ReservationEventBus;
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserAuthenticationEventBus;
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserProfileEventBus;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.FormatUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ReservationManagerImpl. Every get() builds a new ReservationManagerImpl from
 * what the twelve providers return at that moment, in constructor order.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReservationManagerImpl_Factory implements Factory<ReservationManagerImpl> {
  /**
   * The providers are held instead of their values, so building this factory does not create any
   * of the twelve dependencies. Each one is created only when get asks for it.
   */
  private final Provider<ReservationCache> reservationCacheProvider;

  private final Provider<ReservationEventBus> reservationEventBusProvider;

  private final Provider<AccountTypeChangeEventBus> accountTypeChangeEventBusProvider;

  private final Provider<UserAuthenticationEventBus> userAuthenticationEventBusProvider;

  private final Provider<UserProfileEventBus> userProfileEventBusProvider;

  /**
   * The type is only Handler, so any bound Handler is accepted here. Which looper it runs on is
   * fixed by the binding that supplies it.
   */
  private final Provider<Handler> mainHandlerProvider;

  private final Provider<CarShareApi> carShareApiProvider;

  private final Provider<EHAnalytics> ehAnalyticsProvider;

  private final Provider<FormatUtils> formatUtilsProvider;

  private final Provider<AccountDataStore> accountDataStoreProvider;

  /**
   * No import is needed because CloudboxxTokenTimer is in this same package.
   */
  private final Provider<CloudboxxTokenTimer> cloudboxxTokenTimerProvider;

  private final Provider<CarShareApm> carShareApmProvider;

  /**
   * The constructor only assigns the providers. A null provider is not checked here and would
   * surface as a NullPointerException on the first get().
   */
  public ReservationManagerImpl_Factory(Provider<ReservationCache> reservationCacheProvider,
      Provider<ReservationEventBus> reservationEventBusProvider,
      Provider<AccountTypeChangeEventBus> accountTypeChangeEventBusProvider,
      Provider<UserAuthenticationEventBus> userAuthenticationEventBusProvider,
      Provider<UserProfileEventBus> userProfileEventBusProvider,
      Provider<Handler> mainHandlerProvider,
      Provider<CarShareApi> carShareApiProvider,
      Provider<EHAnalytics> ehAnalyticsProvider,
      Provider<FormatUtils> formatUtilsProvider,
      Provider<AccountDataStore> accountDataStoreProvider,
      Provider<CloudboxxTokenTimer> cloudboxxTokenTimerProvider,
      Provider<CarShareApm> carShareApmProvider) {
    this.reservationCacheProvider = reservationCacheProvider;
    this.reservationEventBusProvider = reservationEventBusProvider;
    this.accountTypeChangeEventBusProvider = accountTypeChangeEventBusProvider;
    this.userAuthenticationEventBusProvider = userAuthenticationEventBusProvider;
    this.userProfileEventBusProvider = userProfileEventBusProvider;
    this.mainHandlerProvider = mainHandlerProvider;
    this.carShareApiProvider = carShareApiProvider;
    this.ehAnalyticsProvider = ehAnalyticsProvider;
    this.formatUtilsProvider = formatUtilsProvider;
    this.accountDataStoreProvider = accountDataStoreProvider;
    this.cloudboxxTokenTimerProvider = cloudboxxTokenTimerProvider;
    this.carShareApmProvider = carShareApmProvider;
  }

  @Override
  public ReservationManagerImpl get() {
    // Java evaluates the arguments from left to right. ReservationCache is therefore requested
    // first and CarShareApm last, and a provider that throws stops the ones after it from being
    // called.
    return newInstance(reservationCacheProvider.get(), reservationEventBusProvider.get(), accountTypeChangeEventBusProvider.get(), userAuthenticationEventBusProvider.get(), userProfileEventBusProvider.get(), mainHandlerProvider.get(), carShareApiProvider.get(), ehAnalyticsProvider.get(), formatUtilsProvider.get(), accountDataStoreProvider.get(), cloudboxxTokenTimerProvider.get(), carShareApmProvider.get());
  }

  /**
   * This overload is for callers holding javax.inject.Provider values. Each one is adapted with
   * Providers.asDaggerProvider, so the stored fields are always dagger.internal.Provider objects.
   */
  public static ReservationManagerImpl_Factory create(
      javax.inject.Provider<ReservationCache> reservationCacheProvider,
      javax.inject.Provider<ReservationEventBus> reservationEventBusProvider,
      javax.inject.Provider<AccountTypeChangeEventBus> accountTypeChangeEventBusProvider,
      javax.inject.Provider<UserAuthenticationEventBus> userAuthenticationEventBusProvider,
      javax.inject.Provider<UserProfileEventBus> userProfileEventBusProvider,
      javax.inject.Provider<Handler> mainHandlerProvider,
      javax.inject.Provider<CarShareApi> carShareApiProvider,
      javax.inject.Provider<EHAnalytics> ehAnalyticsProvider,
      javax.inject.Provider<FormatUtils> formatUtilsProvider,
      javax.inject.Provider<AccountDataStore> accountDataStoreProvider,
      javax.inject.Provider<CloudboxxTokenTimer> cloudboxxTokenTimerProvider,
      javax.inject.Provider<CarShareApm> carShareApmProvider) {
    return new ReservationManagerImpl_Factory(Providers.asDaggerProvider(reservationCacheProvider), Providers.asDaggerProvider(reservationEventBusProvider), Providers.asDaggerProvider(accountTypeChangeEventBusProvider), Providers.asDaggerProvider(userAuthenticationEventBusProvider), Providers.asDaggerProvider(userProfileEventBusProvider), Providers.asDaggerProvider(mainHandlerProvider), Providers.asDaggerProvider(carShareApiProvider), Providers.asDaggerProvider(ehAnalyticsProvider), Providers.asDaggerProvider(formatUtilsProvider), Providers.asDaggerProvider(accountDataStoreProvider), Providers.asDaggerProvider(cloudboxxTokenTimerProvider), Providers.asDaggerProvider(carShareApmProvider));
  }

  /**
   * This overload is for providers that are already of the dagger.internal type. They are passed
   * through without wrapping.
   */
  public static ReservationManagerImpl_Factory create(
      Provider<ReservationCache> reservationCacheProvider,
      Provider<ReservationEventBus> reservationEventBusProvider,
      Provider<AccountTypeChangeEventBus> accountTypeChangeEventBusProvider,
      Provider<UserAuthenticationEventBus> userAuthenticationEventBusProvider,
      Provider<UserProfileEventBus> userProfileEventBusProvider,
      Provider<Handler> mainHandlerProvider,
      Provider<CarShareApi> carShareApiProvider,
      Provider<EHAnalytics> ehAnalyticsProvider,
      Provider<FormatUtils> formatUtilsProvider,
      Provider<AccountDataStore> accountDataStoreProvider,
      Provider<CloudboxxTokenTimer> cloudboxxTokenTimerProvider,
      Provider<CarShareApm> carShareApmProvider) {
    return new ReservationManagerImpl_Factory(reservationCacheProvider, reservationEventBusProvider, accountTypeChangeEventBusProvider, userAuthenticationEventBusProvider, userProfileEventBusProvider, mainHandlerProvider, carShareApiProvider, ehAnalyticsProvider, formatUtilsProvider, accountDataStoreProvider, cloudboxxTokenTimerProvider, carShareApmProvider);
  }

  /**
   * Builds the manager from values that are already resolved, so no providers are involved. get
   * calls this after resolving them. All twelve parameter types differ, so if this order stops
   * matching the constructor's, the code fails to compile instead of silently mis-wiring the
   * arguments.
   */
  public static ReservationManagerImpl newInstance(ReservationCache reservationCache,
      ReservationEventBus reservationEventBus,
      AccountTypeChangeEventBus accountTypeChangeEventBus,
      UserAuthenticationEventBus userAuthenticationEventBus,
      UserProfileEventBus userProfileEventBus,
      Handler mainHandler,
      CarShareApi carShareApi,
      EHAnalytics ehAnalytics,
      FormatUtils formatUtils,
      AccountDataStore accountDataStore,
      CloudboxxTokenTimer cloudboxxTokenTimer,
      CarShareApm carShareApm) {
    return new ReservationManagerImpl(reservationCache, reservationEventBus, accountTypeChangeEventBus, userAuthenticationEventBus, userProfileEventBus, mainHandler, carShareApi, ehAnalytics, formatUtils, accountDataStore, cloudboxxTokenTimer, carShareApm);
  }
}
