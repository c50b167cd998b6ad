package com.melsatro.csma.injection;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.services.DataRecordingInterceptor;
import com.melsatro.csma.services.network.CarShareRequestInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.MsiBffOkHttpClient;
import unnamed.QuantumMetricInterceptor;

/**
 * Builds the MSI BFF HTTP client from the application and three interceptors, which the module
 * combines in createHttpClient.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideOkHttpClientMsiBffFactory implements Factory<MsiBffOkHttpClient> {
  public final ServiceModule module;

  public final Provider<CarShareApplication> applicationProvider;

  public final Provider<CarShareRequestInterceptor> requestInterceptorProvider;

  public final Provider<DataRecordingInterceptor> recordingInterceptorProvider;

  public final Provider<QuantumMetricInterceptor> metricInterceptorProvider;

  public ServiceModule_ProvideOkHttpClientMsiBffFactory(ServiceModule module,
      Provider<CarShareApplication> applicationProvider,
      Provider<CarShareRequestInterceptor> requestInterceptorProvider,
      Provider<DataRecordingInterceptor> recordingInterceptorProvider,
      Provider<QuantumMetricInterceptor> metricInterceptorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
    this.recordingInterceptorProvider = recordingInterceptorProvider;
    this.metricInterceptorProvider = metricInterceptorProvider;
  }

  /**
   * Resolves the application and each interceptor on every call, in constructor order, then
   * delegates; any ordering of interceptors inside the client is decided by the module, not here.
   */
  @Override
  public MsiBffOkHttpClient get() {
    return proxyProvideOkHttpClientMsiBff(module, applicationProvider.get(), requestInterceptorProvider.get(), recordingInterceptorProvider.get(), metricInterceptorProvider.get());
  }

  public static ServiceModule_ProvideOkHttpClientMsiBffFactory createProvideOkHttpClientMsiBffFactory(
      ServiceModule module, Provider<CarShareApplication> applicationProvider,
      Provider<CarShareRequestInterceptor> requestInterceptorProvider,
      Provider<DataRecordingInterceptor> recordingInterceptorProvider,
      Provider<QuantumMetricInterceptor> metricInterceptorProvider) {
    return new ServiceModule_ProvideOkHttpClientMsiBffFactory(module, applicationProvider, requestInterceptorProvider, recordingInterceptorProvider, metricInterceptorProvider);
  }

  /**
   * Preconditions.d rejects a null client, so the Retrofit factory built on it always receives a
   * value.
   */
  public static MsiBffOkHttpClient proxyProvideOkHttpClientMsiBff(ServiceModule instance,
      CarShareApplication application, CarShareRequestInterceptor requestInterceptor,
      DataRecordingInterceptor recordingInterceptor, QuantumMetricInterceptor metricInterceptor) {
    return Preconditions.d(instance.createHttpClient(application, requestInterceptor, recordingInterceptor, metricInterceptor));
  }
}
