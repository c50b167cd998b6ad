/*
 * Implements Dagger's Factory for ReservationDataStoreImpl from a CarShareApplication source and a
 * Gson source. Every get() requests one value from each and builds a new store through
 * newInstance.
 */
package com.melsatro.csma.aaa_needs_organized.persistence;

import com.melsatro.csma.CarShareApplication;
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
public final class ReservationDataStoreImpl_Factory implements Factory<ReservationDataStoreImpl> {
  public final Provider<CarShareApplication> applicationProvider;

  public final Provider<Gson> gsonProvider;

  // Keeps both sources without invoking them, so creating the factory never creates an application
  // or Gson value.
  public ReservationDataStoreImpl_Factory(Provider<CarShareApplication> applicationProvider,
      Provider<Gson> gsonProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ReservationDataStoreImpl get() {
    // Application is fetched before Gson, matching the constructor's parameter order.
    return newInstance(applicationProvider.get(), gsonProvider.get());
  }

  public static ReservationDataStoreImpl_Factory create(
      Provider<CarShareApplication> applicationProvider, Provider<Gson> gsonProvider) {
    return new ReservationDataStoreImpl_Factory(applicationProvider, gsonProvider);
  }

  public static ReservationDataStoreImpl newInstance(CarShareApplication application, Gson gson) {
    // Direct construction used by get(), also callable with ready values.
    return new ReservationDataStoreImpl(application, gson);
  }
}
