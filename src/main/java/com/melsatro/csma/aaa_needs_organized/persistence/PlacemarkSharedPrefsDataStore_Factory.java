/*
 * Supplies PlacemarkSharedPrefsDataStore to Dagger from three providers, for the application, the
 * Gson instance and the CarShareApm object. get() resolves all three and calls the constructor
 * through newInstance.
 */
package com.melsatro.csma.aaa_needs_organized.persistence;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.analytics.CarShareApm;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlacemarkSharedPrefsDataStore_Factory implements Factory<PlacemarkSharedPrefsDataStore> {
  public final Provider applicationProvider;

  public final Provider gsonProvider;

  public final Provider apmProvider;

  public PlacemarkSharedPrefsDataStore_Factory(Provider applicationProvider,
      Provider gsonProvider, Provider apmProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
    this.apmProvider = apmProvider;
  }

  @Override
  public PlacemarkSharedPrefsDataStore get() {
    // Each get() resolves all three providers anew and returns a new store; the order of the casts
    // must match the constructor's parameter order.
    return newInstance((CarShareApplication) applicationProvider.get(), (Gson) gsonProvider.get(),
        (CarShareApm) apmProvider.get());
  }

  public static PlacemarkSharedPrefsDataStore_Factory create(
      Provider applicationProvider, Provider gsonProvider,
      Provider apmProvider) {
    // create stores the providers without calling them, so their values are fetched only when
    // get() runs.
    return new PlacemarkSharedPrefsDataStore_Factory(applicationProvider, gsonProvider, apmProvider);
  }

  public static PlacemarkSharedPrefsDataStore newInstance(CarShareApplication application,
      Gson gson, CarShareApm apm) {
    return new PlacemarkSharedPrefsDataStore(application, gson, apm);
  }
}
