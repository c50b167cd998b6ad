/*
 * Produces GenericRequestRecordFunction objects from the application object and the concrete data
 * store, each taken from a provider on every get call. get delegates to newInstance, so both paths
 * run the same constructor, and each call builds a new function object.
 */
package com.melsatro.csma.services;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStoreImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GenericRequestRecordFunction_Factory implements Factory<GenericRequestRecordFunction> {
  /**
   * The whole CarShareApplication is a dependency here, so building the function needs the
   * application object to exist already.
   */
  public final Provider<CarShareApplication> carShareApplicationProvider;

  public final Provider<ApplicationDataStoreImpl> applicationDataStoreImplProvider;

  public GenericRequestRecordFunction_Factory(
      Provider<CarShareApplication> carShareApplicationProvider,
      Provider<ApplicationDataStoreImpl> applicationDataStoreImplProvider) {
    this.carShareApplicationProvider = carShareApplicationProvider;
    this.applicationDataStoreImplProvider = applicationDataStoreImplProvider;
  }

  @Override
  public GenericRequestRecordFunction get() {
    return newInstance(carShareApplicationProvider.get(), applicationDataStoreImplProvider.get());
  }

  public static GenericRequestRecordFunction_Factory create(
      Provider<CarShareApplication> carShareApplicationProvider,
      Provider<ApplicationDataStoreImpl> applicationDataStoreImplProvider) {
    return new GenericRequestRecordFunction_Factory(carShareApplicationProvider, applicationDataStoreImplProvider);
  }

  /**
   * DataRecordingInterceptor_Factory takes the same ApplicationDataStoreImpl type, so both objects
   * receive one store when the providers return a shared instance.
   */
  public static GenericRequestRecordFunction newInstance(CarShareApplication carShareApplication,
      ApplicationDataStoreImpl applicationDataStoreImpl) {
    return new GenericRequestRecordFunction(carShareApplication, applicationDataStoreImpl);
  }
}
