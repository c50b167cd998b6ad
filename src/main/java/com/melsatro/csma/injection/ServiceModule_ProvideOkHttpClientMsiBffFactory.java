/*
 * Builds the OkHttpClient from four inputs: the application, a CarShareRequestInterceptor, a
 * DataRecordingInterceptor, and a metric interceptor. get() resolves all four from their providers
 * and passes them to the module's createHttpClient, then refuses a null result. The client feeds
 * the Retrofit factory in this package through its msiBffClient provider.
 */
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

import okhttp3.OkHttpClient;
import okhttp3.Interceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideOkHttpClientMsiBffFactory implements Factory<OkHttpClient> {
  public final ServiceModule module;

  public final Provider<CarShareApplication> applicationProvider;

  public final Provider<CarShareRequestInterceptor> requestInterceptorProvider;

  public final Provider<DataRecordingInterceptor> recordingInterceptorProvider;

  /**
   * Typed only as a plain Interceptor, unlike the two fields above. Any Interceptor binding passed
   * to create() will type-check here, so choosing the right one happens where create() is called.
   */
  public final Provider<Interceptor> metricInterceptorProvider;

  public ServiceModule_ProvideOkHttpClientMsiBffFactory(ServiceModule module,
      Provider<CarShareApplication> applicationProvider,
      Provider<CarShareRequestInterceptor> requestInterceptorProvider,
      Provider<DataRecordingInterceptor> recordingInterceptorProvider,
      Provider<Interceptor> metricInterceptorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
    this.recordingInterceptorProvider = recordingInterceptorProvider;
    this.metricInterceptorProvider = metricInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The four providers are asked left to right, from application to metric interceptor. Each
    // call repeats every lookup and builds the client again through the module, with no caching
    // here.
    return proxyProvideOkHttpClientMsiBff(module, applicationProvider.get(), requestInterceptorProvider.get(), recordingInterceptorProvider.get(), metricInterceptorProvider.get());
  }

  public static ServiceModule_ProvideOkHttpClientMsiBffFactory create(
      ServiceModule module, Provider<CarShareApplication> applicationProvider,
      Provider<CarShareRequestInterceptor> requestInterceptorProvider,
      Provider<DataRecordingInterceptor> recordingInterceptorProvider,
      Provider<Interceptor> metricInterceptorProvider) {
    // The parameter order matters here. requestInterceptorProvider and
    // recordingInterceptorProvider have different types and cannot be swapped, but the metric
    // interceptor must be the last argument.
    return new ServiceModule_ProvideOkHttpClientMsiBffFactory(module, applicationProvider, requestInterceptorProvider, recordingInterceptorProvider, metricInterceptorProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides rejects a null client, so the Retrofit factory built on it always receives a
   * value.
   */
  public static OkHttpClient proxyProvideOkHttpClientMsiBff(ServiceModule instance,
      CarShareApplication application, CarShareRequestInterceptor requestInterceptor,
      DataRecordingInterceptor recordingInterceptor, Interceptor metricInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.createHttpClient(application, requestInterceptor, recordingInterceptor, metricInterceptor));
  }
}
