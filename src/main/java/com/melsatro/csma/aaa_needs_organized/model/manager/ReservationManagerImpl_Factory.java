/*
 * Builds ReservationManagerImpl for Dagger from one Provider per dependency. get() asks each
 * provider for a value at call time and passes the ten results, in a fixed order, to newInstance,
 * which calls the ReservationManagerImpl constructor. create() is the static way to build the
 * factory, and newInstance lets code construct the manager straight from ready instances. Each
 * get() call builds a new ReservationManagerImpl, so any sharing of one instance has to come from
 * whoever holds the factory.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager;

import android.os.Handler;

import com.melsatro.csma.aaa_needs_organized.model.mediator.AccountTypeChangeEventBus;
import com.melsatro.csma.aaa_needs_organized.model.mediator.ReservationEventBus;
import com.melsatro.csma.aaa_needs_organized.model.mediator.TelematicsBus;
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserAuthenticationEventBus;
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserProfileEventBus;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.FormatUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import dagger.internal.Provider;

@DaggerGenerated
public final class ReservationManagerImpl_Factory implements Factory<ReservationManagerImpl> {
  /**
   * Providers are stored rather than their values, so dependencies are resolved on each get() and
   * not when the factory is built.
   */
  private final Provider<ReservationCache> reservationCacheProvider;

  private final Provider<ReservationEventBus> reservationEventBusProvider;

  private final Provider<AccountTypeChangeEventBus> accountTypeChangeEventBusProvider;

  private final Provider<UserAuthenticationEventBus> userAuthenticationEventBusProvider;

  private final Provider<UserProfileEventBus> userProfileEventBusProvider;

  private final Provider<TelematicsBus> telematicsBusProvider;

  private final Provider<Handler> mainHandlerProvider;

  private final Provider<CarShareApi> carShareApiProvider;

  private final Provider<EHAnalytics> ehAnalyticsProvider;

  private final Provider<FormatUtils> formatUtilsProvider;

  /**
   * Only stores the providers; none is called here, so a provider that cannot yet supply a value
   * does not make construction fail.
   */
  public ReservationManagerImpl_Factory(Provider<ReservationCache> reservationCacheProvider,
      Provider<ReservationEventBus> reservationEventBusProvider,
      Provider<AccountTypeChangeEventBus> accountTypeChangeEventBusProvider,
      Provider<UserAuthenticationEventBus> userAuthenticationEventBusProvider,
      Provider<UserProfileEventBus> userProfileEventBusProvider,
      Provider<TelematicsBus> telematicsBusProvider, Provider<Handler> mainHandlerProvider,
      Provider<CarShareApi> carShareApiProvider, Provider<EHAnalytics> ehAnalyticsProvider,
      Provider<FormatUtils> formatUtilsProvider) {
    this.reservationCacheProvider = reservationCacheProvider;
    this.reservationEventBusProvider = reservationEventBusProvider;
    this.accountTypeChangeEventBusProvider = accountTypeChangeEventBusProvider;
    this.userAuthenticationEventBusProvider = userAuthenticationEventBusProvider;
    this.userProfileEventBusProvider = userProfileEventBusProvider;
    this.telematicsBusProvider = telematicsBusProvider;
    this.mainHandlerProvider = mainHandlerProvider;
    this.carShareApiProvider = carShareApiProvider;
    this.ehAnalyticsProvider = ehAnalyticsProvider;
    this.formatUtilsProvider = formatUtilsProvider;
  }

  @Override
  public ReservationManagerImpl get() {
    // Calls every provider once per invocation, left to right in this order. Any side effects of a
    // provider therefore repeat each time a manager is built.
    return newInstance(reservationCacheProvider.get(), reservationEventBusProvider.get(), accountTypeChangeEventBusProvider.get(), userAuthenticationEventBusProvider.get(), userProfileEventBusProvider.get(), telematicsBusProvider.get(), mainHandlerProvider.get(), carShareApiProvider.get(), ehAnalyticsProvider.get(), formatUtilsProvider.get());
  }

  /**
   * Does the same as the constructor; this static form is the one used to wire the factory.
   */
  public static ReservationManagerImpl_Factory create(
      Provider<ReservationCache> reservationCacheProvider,
      Provider<ReservationEventBus> reservationEventBusProvider,
      Provider<AccountTypeChangeEventBus> accountTypeChangeEventBusProvider,
      Provider<UserAuthenticationEventBus> userAuthenticationEventBusProvider,
      Provider<UserProfileEventBus> userProfileEventBusProvider,
      Provider<TelematicsBus> telematicsBusProvider, Provider<Handler> mainHandlerProvider,
      Provider<CarShareApi> carShareApiProvider, Provider<EHAnalytics> ehAnalyticsProvider,
      Provider<FormatUtils> formatUtilsProvider) {
    return new ReservationManagerImpl_Factory(reservationCacheProvider, reservationEventBusProvider, accountTypeChangeEventBusProvider, userAuthenticationEventBusProvider, userProfileEventBusProvider, telematicsBusProvider, mainHandlerProvider, carShareApiProvider, ehAnalyticsProvider, formatUtilsProvider);
  }

  /**
   * Hands its ten arguments straight to the ReservationManagerImpl constructor in the same order
   * with no checks, so handling of null arguments is left to that constructor.
   */
  public static ReservationManagerImpl newInstance(ReservationCache reservationCache,
      ReservationEventBus reservationEventBus,
      AccountTypeChangeEventBus accountTypeChangeEventBus,
      UserAuthenticationEventBus userAuthenticationEventBus,
      UserProfileEventBus userProfileEventBus, TelematicsBus telematicsBus, Handler mainHandler,
      CarShareApi carShareApi, EHAnalytics ehAnalytics, FormatUtils formatUtils) {
    return new ReservationManagerImpl(reservationCache, reservationEventBus, accountTypeChangeEventBus, userAuthenticationEventBus, userProfileEventBus, telematicsBus, mainHandler, carShareApi, ehAnalytics, formatUtils);
  }
}
