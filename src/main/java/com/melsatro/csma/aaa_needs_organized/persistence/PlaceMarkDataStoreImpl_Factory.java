/*
 * Implements Dagger's Factory for PlaceMarkDataStoreImpl from three sources: the
 * CarShareApplication, a Gson instance and a CarShareApm. Each get() takes one value from every
 * source and passes all three to newInstance, so each call builds a new store.
 */
package com.melsatro.csma.aaa_needs_organized.persistence;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.analytics.CarShareApm;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlaceMarkDataStoreImpl_Factory implements Factory<PlaceMarkDataStoreImpl> {
  public final Provider<CarShareApplication> applicationProvider;

  public final Provider<Gson> gsonProvider;

  // Third source, asked for its value last in get().
  public final Provider<CarShareApm> apmProvider;

  public PlaceMarkDataStoreImpl_Factory(Provider<CarShareApplication> applicationProvider,
      Provider<Gson> gsonProvider, Provider<CarShareApm> apmProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
    this.apmProvider = apmProvider;
  }

  @Override
  public PlaceMarkDataStoreImpl get() {
    // Arguments resolve left to right: application, Gson, then APM. An exception from an earlier
    // source skips the later ones.
    return newInstance(applicationProvider.get(), gsonProvider.get(), apmProvider.get());
  }

  public static PlaceMarkDataStoreImpl_Factory create(
      Provider<CarShareApplication> applicationProvider, Provider<Gson> gsonProvider,
      Provider<CarShareApm> apmProvider) {
    // Argument order is application, Gson, APM, the same as the constructor.
    return new PlaceMarkDataStoreImpl_Factory(applicationProvider, gsonProvider, apmProvider);
  }

  public static PlaceMarkDataStoreImpl newInstance(CarShareApplication application, Gson gson,
      CarShareApm apm) {
    return new PlaceMarkDataStoreImpl(application, gson, apm);
  }
}
