/*
 * Builds MaintenanceReservationDataStoreImpl objects for Dagger. The factory keeps one provider
 * for the application and one for Gson. get() takes a value from each provider and passes both to
 * newInstance, which calls the store's constructor. create only wraps the two providers in a new
 * factory.
 */
package com.melsatro.csma.reservation.maintenance.persistence;

import com.melsatro.csma.CarShareApplication;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MaintenanceReservationDataStoreImpl_Factory implements Factory<MaintenanceReservationDataStoreImpl> {
  public final Provider<CarShareApplication> applicationProvider;

  public final Provider<Gson> gsonProvider;

  public MaintenanceReservationDataStoreImpl_Factory(Provider<CarShareApplication> applicationProvider,
      Provider<Gson> gsonProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  // Asks both providers again on every call and builds a fresh store each time. Nothing in this
  // factory caches the result, so any reuse has to come from the providers or from whoever holds
  // the factory. The application is fetched before Gson because Java evaluates arguments left to
  // right.
  @Override
  public MaintenanceReservationDataStoreImpl get() {
    return newInstance(applicationProvider.get(), gsonProvider.get());
  }

  public static MaintenanceReservationDataStoreImpl_Factory create(
      Provider<CarShareApplication> applicationProvider, Provider<Gson> gsonProvider) {
    return new MaintenanceReservationDataStoreImpl_Factory(applicationProvider, gsonProvider);
  }

  public static MaintenanceReservationDataStoreImpl newInstance(CarShareApplication application,
      Gson gson) {
    return new MaintenanceReservationDataStoreImpl(application, gson);
  }
}
