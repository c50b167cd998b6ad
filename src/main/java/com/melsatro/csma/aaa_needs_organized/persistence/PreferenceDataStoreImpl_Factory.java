/*
 * Implements Dagger's Factory for PreferenceDataStoreImpl from one CarShareApplication source.
 * Every get() creates a new store from a freshly requested application value.
 */
package com.melsatro.csma.aaa_needs_organized.persistence;

import com.melsatro.csma.CarShareApplication;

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
public final class PreferenceDataStoreImpl_Factory implements Factory<PreferenceDataStoreImpl> {
  // Public and final, so readable from outside but fixed once the factory exists.
  public final Provider<CarShareApplication> applicationProvider;

  public PreferenceDataStoreImpl_Factory(Provider<CarShareApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PreferenceDataStoreImpl get() {
    // The source is asked again on each call, never remembered from an earlier call.
    return newInstance(applicationProvider.get());
  }

  public static PreferenceDataStoreImpl_Factory create(
      Provider<CarShareApplication> applicationProvider) {
    return new PreferenceDataStoreImpl_Factory(applicationProvider);
  }

  public static PreferenceDataStoreImpl newInstance(CarShareApplication application) {
    return new PreferenceDataStoreImpl(application);
  }
}
