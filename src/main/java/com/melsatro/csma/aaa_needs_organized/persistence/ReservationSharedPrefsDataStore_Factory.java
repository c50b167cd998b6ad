/*
 * Creates ReservationSharedPrefsDataStore for Dagger: get() resolves the application and Gson
 * providers and passes both to the constructor through newInstance.
 */
package com.melsatro.csma.aaa_needs_organized.persistence;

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
public final class ReservationSharedPrefsDataStore_Factory implements Factory<ReservationSharedPrefsDataStore> {
  public final Provider applicationProvider;

  public final Provider gsonProvider;

  public ReservationSharedPrefsDataStore_Factory(
      Provider applicationProvider, Provider gsonProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ReservationSharedPrefsDataStore get() {
    // The providers are resolved on every call, so each get() returns a new store backed by the
    // same named preferences file.
    return newInstance((CarShareApplication) applicationProvider.get(), (Gson) gsonProvider.get());
  }

  public static ReservationSharedPrefsDataStore_Factory create(
      Provider applicationProvider, Provider gsonProvider) {
    return new ReservationSharedPrefsDataStore_Factory(applicationProvider, gsonProvider);
  }

  /**
   * Static entry point that skips the providers when both values are already at hand.
   */
  public static ReservationSharedPrefsDataStore newInstance(CarShareApplication application,
      Gson gson) {
    return new ReservationSharedPrefsDataStore(application, gson);
  }
}
