/*
 * Dagger factory for PromotionTrackerImpl. It holds a provider for the reservation event bus and
 * reads it on each get(). Every tracker it builds subscribes to the bus in its constructor, so
 * each get() call adds one more subscription and produces a tracker with no promotion.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager;

import com.melsatro.csma.aaa_needs_organized.model.mediator.ReservationEventBus;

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
public final class PromotionTrackerImpl_Factory implements Factory<PromotionTrackerImpl> {
  private final Provider<ReservationEventBus> reservationEventBusProvider;

  public PromotionTrackerImpl_Factory(Provider<ReservationEventBus> reservationEventBusProvider) {
    this.reservationEventBusProvider = reservationEventBusProvider;
  }

  @Override
  public PromotionTrackerImpl get() {
    // The bus is fetched from the provider at call time, not when the factory is built.
    return newInstance(reservationEventBusProvider.get());
  }

  public static PromotionTrackerImpl_Factory create(
      Provider<ReservationEventBus> reservationEventBusProvider) {
    return new PromotionTrackerImpl_Factory(reservationEventBusProvider);
  }

  // Builds directly from a bus the caller already has, without going through a provider.
  public static PromotionTrackerImpl newInstance(ReservationEventBus reservationEventBus) {
    return new PromotionTrackerImpl(reservationEventBus);
  }
}
