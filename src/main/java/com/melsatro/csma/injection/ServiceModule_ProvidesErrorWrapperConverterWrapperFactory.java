/*
 * Builds an ErrorWrapperConverterWrapper from a Retrofit instance through the module's
 * provideErrorWrapperConverter. The wrapper type is used without an import, so it lives in this
 * same package. Like the API factory, this factory depends on the Retrofit factory's output.
 */
package com.melsatro.csma.injection;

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
public final class ServiceModule_ProvidesErrorWrapperConverterWrapperFactory implements Factory<ErrorWrapperConverterWrapper> {
  public final ServiceModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvidesErrorWrapperConverterWrapperFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ErrorWrapperConverterWrapper get() {
    // Retrofit is requested again on each call. The wrapper and the API object share one Retrofit
    // only if that provider returns the same instance.
    return proxyProvidesErrorWrapperConverterWrapper(module, retrofitProvider.get());
  }

  /**
   * create() stores the module and the Retrofit provider and resolves nothing. Retrofit is not
   * built until get() runs.
   */
  public static ServiceModule_ProvidesErrorWrapperConverterWrapperFactory create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvidesErrorWrapperConverterWrapperFactory(module, retrofitProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides rejects a null wrapper from the module.
   */
  public static ErrorWrapperConverterWrapper proxyProvidesErrorWrapperConverterWrapper(
      ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorWrapperConverter(retrofit));
  }
}
