/*
 * Builds RenewalDataStore objects for Dagger. It holds one provider for the application and one
 * for Gson, and each call to get resolves both and hands them to the constructor. The static
 * create and newInstance methods give the same two ways in without needing a held factory.
 */
package com.melsatro.csma.profile.driverslicenserenewal.renewal;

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
public final class RenewalDataStore_Factory implements Factory<RenewalDataStore> {
  public final Provider<CarShareApplication> applicationProvider;

  public final Provider<Gson> gsonProvider;

  public RenewalDataStore_Factory(Provider<CarShareApplication> applicationProvider,
      Provider<Gson> gsonProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RenewalDataStore get() {
    // Both providers are asked on every call, and this class keeps no instance, so each get yields
    // a new store.
    return newInstance(applicationProvider.get(), gsonProvider.get());
  }

  public static RenewalDataStore_Factory create(
      Provider<CarShareApplication> applicationProvider, Provider<Gson> gsonProvider) {
    return new RenewalDataStore_Factory(applicationProvider, gsonProvider);
  }

  public static RenewalDataStore newInstance(CarShareApplication application, Gson gson) {
    return new RenewalDataStore(application, gson);
  }
}
