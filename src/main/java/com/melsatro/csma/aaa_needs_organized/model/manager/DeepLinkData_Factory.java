/*
 * Supplies DeepLinkData objects to Dagger, built from a ReservationManager, an AccountManager and
 * a ReservationEventBus. The providers are stored when the factory is built and are only called
 * inside get(), which passes their values in that order to newInstance and so to the DeepLinkData
 * constructor. The two create overloads differ only in the provider type they accept; the
 * javax.inject one converts each argument to Dagger's Provider type before calling the
 * constructor. No state is kept beyond the three provider references, and each get() call yields a
 * separate DeepLinkData.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager;

import com.melsatro.csma.aaa_needs_organized.model.mediator.ReservationEventBus;
import com.melsatro.csma.reservation.ReservationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;



@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeepLinkData_Factory implements Factory<DeepLinkData> {
  private final Provider<ReservationManager> reservationManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<ReservationEventBus> reservationEventBusProvider;

  public DeepLinkData_Factory(Provider<ReservationManager> reservationManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<ReservationEventBus> reservationEventBusProvider) {
    this.reservationManagerProvider = reservationManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.reservationEventBusProvider = reservationEventBusProvider;
  }

  @Override
  public DeepLinkData get() {
    // All three providers are queried on every call, so a provider that throws stops construction
    // before any DeepLinkData exists.
    return newInstance(reservationManagerProvider.get(), accountManagerProvider.get(), reservationEventBusProvider.get());
  }

  /**
   * Wraps each Provider with Providers.a so the rest of the class only deals with Provider
   * values.
   */
  public static DeepLinkData_Factory create(
      javax.inject.Provider<ReservationManager> reservationManagerProvider,
      javax.inject.Provider<AccountManager> accountManagerProvider,
      javax.inject.Provider<ReservationEventBus> reservationEventBusProvider) {
    return new DeepLinkData_Factory(Providers.asDaggerProvider(reservationManagerProvider), Providers.asDaggerProvider(accountManagerProvider), Providers.asDaggerProvider(reservationEventBusProvider));
  }

  public static DeepLinkData_Factory create(
      Provider<ReservationManager> reservationManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<ReservationEventBus> reservationEventBusProvider) {
    return new DeepLinkData_Factory(reservationManagerProvider, accountManagerProvider, reservationEventBusProvider);
  }

  public static DeepLinkData newInstance(ReservationManager reservationManager,
      AccountManager accountManager, ReservationEventBus reservationEventBus) {
    // Argument order here must match the DeepLinkData constructor exactly, because get() passes
    // values positionally.
    return new DeepLinkData(reservationManager, accountManager, reservationEventBus);
  }
}
