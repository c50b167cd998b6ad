/*
 * Implements Dagger's Factory for ApplicationDataStoreImpl from one CarShareApplication source.
 * Each get() reads the source once and constructs a new store through newInstance.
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
public final class ApplicationDataStoreImpl_Factory implements Factory<ApplicationDataStoreImpl> {
  public final Provider<CarShareApplication> applicationProvider;

  // Keeps the source without calling it, so no application value is needed at construction.
  public ApplicationDataStoreImpl_Factory(Provider<CarShareApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApplicationDataStoreImpl get() {
    return newInstance(applicationProvider.get());
  }

  public static ApplicationDataStoreImpl_Factory create(
      Provider<CarShareApplication> applicationProvider) {
    // Accepts only dagger.internal.Provider sources; this class has no wrapping overload.
    return new ApplicationDataStoreImpl_Factory(applicationProvider);
  }

  public static ApplicationDataStoreImpl newInstance(CarShareApplication application) {
    // Shared by get(); callers with an application in hand can build a store without a source.
    return new ApplicationDataStoreImpl(application);
  }
}
