/*
 * Builds the Retrofit instance from three inputs: a converter factory, an EnvironmentUtils, and
 * the OkHttpClient stored as msiBffClient. get() resolves all three from their providers, calls
 * the module's createRetrofit, and rejects a null result. The Retrofit produced here is what the
 * API factory and the error-wrapper factory in this package request.
 */
package com.melsatro.csma.injection;

import com.melsatro.csma.services.EnvironmentUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideCarShareRetrofitFactory implements Factory<Retrofit> {
  public final ServiceModule module;

  public final Provider<Converter.Factory> converterFactoryProvider;

  public final Provider<EnvironmentUtils> utilsProvider;

  /**
   * The OkHttpClient type matches what the MSI BFF client factory produces. This class only holds
   * the provider, and which binding fills it is decided by whoever calls create().
   */
  public final Provider<OkHttpClient> msiBffClientProvider;

  public ServiceModule_ProvideCarShareRetrofitFactory(ServiceModule module,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<EnvironmentUtils> utilsProvider,
      Provider<OkHttpClient> msiBffClientProvider) {
    this.module = module;
    this.converterFactoryProvider = converterFactoryProvider;
    this.utilsProvider = utilsProvider;
    this.msiBffClientProvider = msiBffClientProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are resolved in argument order: converter factory first, then utils, then client.
    // A failure in an earlier provider stops the call before the later providers are asked.
    return proxyProvideCarShareRetrofit(module, converterFactoryProvider.get(), utilsProvider.get(), msiBffClientProvider.get());
  }

  public static ServiceModule_ProvideCarShareRetrofitFactory create(
      ServiceModule module, Provider<Converter.Factory> converterFactoryProvider,
      Provider<EnvironmentUtils> utilsProvider,
      Provider<OkHttpClient> msiBffClientProvider) {
    return new ServiceModule_ProvideCarShareRetrofitFactory(module, converterFactoryProvider, utilsProvider, msiBffClientProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides rejects a null Retrofit, so API and error-converter factories never receive
   * null.
   */
  public static Retrofit proxyProvideCarShareRetrofit(ServiceModule instance,
      Converter.Factory converterFactory, EnvironmentUtils utils,
      OkHttpClient msiBffClient) {
    return Preconditions.checkNotNullFromProvides(instance.createRetrofit(converterFactory, utils, msiBffClient));
  }
}
