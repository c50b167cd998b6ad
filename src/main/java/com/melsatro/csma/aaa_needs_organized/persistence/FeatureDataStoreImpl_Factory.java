/*
 * Implements Dagger's Factory for FeatureDataStoreImpl. Each store is built from one value of a
 * CarShareApplication source and one of a Gson source whenever get() runs.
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
public final class FeatureDataStoreImpl_Factory implements Factory<FeatureDataStoreImpl> {
  public final Provider<CarShareApplication> applicationProvider;

  public final Provider<Gson> gsonProvider;

  // Stores both sources uncalled; neither is checked for null here.
  public FeatureDataStoreImpl_Factory(Provider<CarShareApplication> applicationProvider,
      Provider<Gson> gsonProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FeatureDataStoreImpl get() {
    // Requests the application first and Gson second; a throw from the first leaves the Gson
    // source untouched.
    return newInstance(applicationProvider.get(), gsonProvider.get());
  }

  public static FeatureDataStoreImpl_Factory create(
      Provider<CarShareApplication> applicationProvider, Provider<Gson> gsonProvider) {
    return new FeatureDataStoreImpl_Factory(applicationProvider, gsonProvider);
  }

  public static FeatureDataStoreImpl newInstance(CarShareApplication application, Gson gson) {
    // Builds the store directly from ready values; get() delegates here.
    return new FeatureDataStoreImpl(application, gson);
  }
}
