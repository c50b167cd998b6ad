/*
 * Builds MaintenanceReservationSharedPrefsDataStore instances for the dependency-injection graph
 * from two providers. get pulls the application and the Gson from their providers and passes them
 * to newInstance, which calls the constructor, so every get returns a fresh data store.
 */
package com.melsatro.csma.reservation.maintenance.persistence;

import com.melsatro.csma.CarShareApplication;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaintenanceReservationSharedPrefsDataStore_Factory implements Factory<MaintenanceReservationSharedPrefsDataStore> {
  public final Provider applicationProvider;

  public final Provider gsonProvider;

  public MaintenanceReservationSharedPrefsDataStore_Factory(
      Provider applicationProvider,
      Provider gsonProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MaintenanceReservationSharedPrefsDataStore get() {
    // The providers are untyped, so these casts throw ClassCastException if either one supplies an
    // object of the wrong type.
    return newInstance((CarShareApplication) applicationProvider.get(), (Gson) gsonProvider.get());
  }

  /**
   * create only stores the providers; nothing is fetched from them until get runs.
   */
  public static MaintenanceReservationSharedPrefsDataStore_Factory create(
      Provider applicationProvider, Provider gsonProvider) {
    return new MaintenanceReservationSharedPrefsDataStore_Factory(applicationProvider, gsonProvider);
  }

  public static MaintenanceReservationSharedPrefsDataStore newInstance(
      CarShareApplication application, Gson gson) {
    return new MaintenanceReservationSharedPrefsDataStore(application, gson);
  }
}
