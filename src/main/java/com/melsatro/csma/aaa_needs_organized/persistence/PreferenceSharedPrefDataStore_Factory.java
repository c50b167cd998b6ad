/*
 * Builds PreferenceSharedPrefDataStore for Dagger from a single application provider, casting its
 * value to CarShareApplication in get() and passing it to the constructor through newInstance.
 */
package com.melsatro.csma.aaa_needs_organized.persistence;

import com.melsatro.csma.CarShareApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferenceSharedPrefDataStore_Factory implements Factory<PreferenceSharedPrefDataStore> {
  public final Provider applicationProvider;

  public PreferenceSharedPrefDataStore_Factory(Provider applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PreferenceSharedPrefDataStore get() {
    // A new store is constructed on every call; the cast throws ClassCastException if the provider
    // yields another type.
    return newInstance((CarShareApplication) applicationProvider.get());
  }

  public static PreferenceSharedPrefDataStore_Factory create(
      Provider applicationProvider) {
    return new PreferenceSharedPrefDataStore_Factory(applicationProvider);
  }

  public static PreferenceSharedPrefDataStore newInstance(CarShareApplication application) {
    return new PreferenceSharedPrefDataStore(application);
  }
}
