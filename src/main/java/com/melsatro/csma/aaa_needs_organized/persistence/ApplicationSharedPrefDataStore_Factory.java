/*
 * Lets Dagger build ApplicationSharedPrefDataStore from one application provider: get() casts the
 * provided value to CarShareApplication and passes it to newInstance, which calls the constructor.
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
public final class ApplicationSharedPrefDataStore_Factory implements Factory<ApplicationSharedPrefDataStore> {
  public final Provider applicationProvider;

  public ApplicationSharedPrefDataStore_Factory(
      Provider applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApplicationSharedPrefDataStore get() {
    // Each call constructs a new store and repeats the preferences lookup.
    return newInstance((CarShareApplication) applicationProvider.get());
  }

  public static ApplicationSharedPrefDataStore_Factory create(
      Provider applicationProvider) {
    // create only wraps the provider; nothing is resolved until get() runs.
    return new ApplicationSharedPrefDataStore_Factory(applicationProvider);
  }

  public static ApplicationSharedPrefDataStore newInstance(CarShareApplication application) {
    return new ApplicationSharedPrefDataStore(application);
  }
}
