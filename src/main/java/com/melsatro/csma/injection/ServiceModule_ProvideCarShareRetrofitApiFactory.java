/*
 * Creates the CarShareRetrofitApi from a Retrofit instance. get() pulls Retrofit from its provider
 * and passes it to the module's createCarShareApi, which puts this factory one step after the
 * Retrofit factory in the same package.
 */
package com.melsatro.csma.injection;

import com.melsatro.csma.services.data.msi.api.CarShareRetrofitApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideCarShareRetrofitApiFactory implements Factory<CarShareRetrofitApi> {
  public final ServiceModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideCarShareRetrofitApiFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CarShareRetrofitApi get() {
    // A fresh Retrofit is requested on each call. If that provider is unscoped, every API object
    // sits on its own Retrofit.
    return proxyProvideCarShareRetrofitApi(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideCarShareRetrofitApiFactory create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideCarShareRetrofitApiFactory(module, retrofitProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides rejects a null API object from the module.
   */
  public static CarShareRetrofitApi proxyProvideCarShareRetrofitApi(ServiceModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.createCarShareApi(retrofit));
  }
}
