/*
 * Implements Dagger's Factory for SchemaDataStoreImpl from one CarShareApplication source. Each
 * get() requests the application and constructs a new store via newInstance.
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
public final class SchemaDataStoreImpl_Factory implements Factory<SchemaDataStoreImpl> {
  public final Provider<CarShareApplication> applicationProvider;

  // Only stores the source; the application is not requested here.
  public SchemaDataStoreImpl_Factory(Provider<CarShareApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SchemaDataStoreImpl get() {
    return newInstance(applicationProvider.get());
  }

  public static SchemaDataStoreImpl_Factory create(
      Provider<CarShareApplication> applicationProvider) {
    // Wraps nothing: the source must already be a dagger.internal.Provider.
    return new SchemaDataStoreImpl_Factory(applicationProvider);
  }

  public static SchemaDataStoreImpl newInstance(CarShareApplication application) {
    // Builds a store without any source; get() delegates to it.
    return new SchemaDataStoreImpl(application);
  }
}
