/*
 * Builds DataRecordingInterceptor objects from three providers held in final fields. The
 * constructor or create stores the providers, and each get call asks every provider for a value
 * and passes the results to newInstance, which calls the interceptor's constructor. Because
 * newInstance uses new, every get returns a fresh interceptor; whether its dependencies are shared
 * is up to the providers.
 */
package com.melsatro.csma.services;

import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStoreImpl;
import com.melsatro.csma.analytics.CarShareApm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataRecordingInterceptor_Factory implements Factory<DataRecordingInterceptor> {
  /**
   * The data store is requested as the concrete ApplicationDataStoreImpl class, not as the
   * ApplicationDataStore interface that EnvironmentUtilsImpl_Factory uses.
   */
  public final Provider<ApplicationDataStoreImpl> applicationDataStoreImplProvider;

  public final Provider<CarShareApm> carShareApmProvider;

  public final Provider<GenericRequestRecordFunction> genericRequestRecordFunctionProvider;

  public DataRecordingInterceptor_Factory(
      Provider<ApplicationDataStoreImpl> applicationDataStoreImplProvider,
      Provider<CarShareApm> carShareApmProvider,
      Provider<GenericRequestRecordFunction> genericRequestRecordFunctionProvider) {
    this.applicationDataStoreImplProvider = applicationDataStoreImplProvider;
    this.carShareApmProvider = carShareApmProvider;
    this.genericRequestRecordFunctionProvider = genericRequestRecordFunctionProvider;
  }

  @Override
  public DataRecordingInterceptor get() {
    // Java evaluates arguments left to right, so the providers are called in this order: data
    // store, APM, record function. None of them is called until get runs.
    return newInstance(applicationDataStoreImplProvider.get(), carShareApmProvider.get(), genericRequestRecordFunctionProvider.get());
  }

  public static DataRecordingInterceptor_Factory create(
      Provider<ApplicationDataStoreImpl> applicationDataStoreImplProvider,
      Provider<CarShareApm> carShareApmProvider,
      Provider<GenericRequestRecordFunction> genericRequestRecordFunctionProvider) {
    return new DataRecordingInterceptor_Factory(applicationDataStoreImplProvider, carShareApmProvider, genericRequestRecordFunctionProvider);
  }

  public static DataRecordingInterceptor newInstance(ApplicationDataStoreImpl applicationDataStoreImpl,
      CarShareApm carShareApm, GenericRequestRecordFunction genericRequestRecordFunction) {
    return new DataRecordingInterceptor(applicationDataStoreImpl, carShareApm, genericRequestRecordFunction);
  }
}
