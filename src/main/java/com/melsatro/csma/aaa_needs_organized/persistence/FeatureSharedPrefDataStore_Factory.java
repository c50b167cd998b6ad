/*
 * Provides FeatureSharedPrefDataStore to Dagger by resolving an application and a Gson from its
 * two providers on each get() and passing them to the store's constructor through newInstance.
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
public final class FeatureSharedPrefDataStore_Factory implements Factory<FeatureSharedPrefDataStore> {
  public final Provider applicationProvider;

  public final Provider gsonProvider;

  public FeatureSharedPrefDataStore_Factory(Provider applicationProvider,
      Provider gsonProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FeatureSharedPrefDataStore get() {
    // The providers are untyped, so these casts decide the types; a mismatched binding fails here
    // with ClassCastException, not when the factory is created.
    return newInstance((CarShareApplication) applicationProvider.get(), (Gson) gsonProvider.get());
  }

  public static FeatureSharedPrefDataStore_Factory create(
      Provider applicationProvider, Provider gsonProvider) {
    return new FeatureSharedPrefDataStore_Factory(applicationProvider, gsonProvider);
  }

  /**
   * Static, so callers that already hold both values can build a store without providers.
   */
  public static FeatureSharedPrefDataStore newInstance(CarShareApplication application, Gson gson) {
    return new FeatureSharedPrefDataStore(application, gson);
  }
}
