/*
 * Builds AppRatingTrackerImpl objects from three dependencies: an application data store, a
 * feature manager and a reservation event bus, each held as a provider. The providers are only
 * stored at construction and are called when get() runs. get() passes their values to
 * newInstance() and from there to the tracker's constructor.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager;

import com.melsatro.csma.aaa_needs_organized.model.mediator.ReservationEventBus;
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;



@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AppRatingTrackerImpl_Factory implements Factory<AppRatingTrackerImpl> {
  /**
   * These are final provider fields, one per AppRatingTrackerImpl constructor argument, each set
   * once by the constructor.
   */
  private final Provider<ApplicationDataStore> applicationDataStoreProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<ReservationEventBus> reservationEventBusProvider;

  public AppRatingTrackerImpl_Factory(Provider<ApplicationDataStore> applicationDataStoreProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ReservationEventBus> reservationEventBusProvider) {
    this.applicationDataStoreProvider = applicationDataStoreProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.reservationEventBusProvider = reservationEventBusProvider;
  }

  @Override
  public AppRatingTrackerImpl get() {
    // Calls the three providers left to right on every invocation, so each get() yields a new
    // tracker. If one provider throws, the later ones are not called and no tracker is built.
    return newInstance(applicationDataStoreProvider.get(), featureManagerProvider.get(), reservationEventBusProvider.get());
  }

  public static AppRatingTrackerImpl_Factory create(
      Provider<ApplicationDataStore> applicationDataStoreProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ReservationEventBus> reservationEventBusProvider) {
    return new AppRatingTrackerImpl_Factory(applicationDataStoreProvider, featureManagerProvider, reservationEventBusProvider);
  }

  /**
   * Wraps each Provider with Providers.a. Since all three parameters have the same type,
   * their order must be kept as shown or dependencies will be crossed.
   */
  public static AppRatingTrackerImpl_Factory create(
      javax.inject.Provider<ApplicationDataStore> applicationDataStoreProvider,
      javax.inject.Provider<FeatureManager> featureManagerProvider,
      javax.inject.Provider<ReservationEventBus> reservationEventBusProvider) {
    // Providers.asDaggerProvider adapts each javax.inject.Provider into the type the constructor
    // stores, and the parameter positions stay unchanged.
    return new AppRatingTrackerImpl_Factory(Providers.asDaggerProvider(applicationDataStoreProvider),
        Providers.asDaggerProvider(featureManagerProvider),
        Providers.asDaggerProvider(reservationEventBusProvider));
  }

  /**
   * Builds a tracker without providers, so callers holding resolved values can create one
   * directly. get() goes through this same method.
   */
  public static AppRatingTrackerImpl newInstance(ApplicationDataStore applicationDataStore,
      FeatureManager featureManager, ReservationEventBus reservationEventBus) {
    return new AppRatingTrackerImpl(applicationDataStore, featureManager, reservationEventBus);
  }
}
