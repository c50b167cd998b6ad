/*
 * Returns the interceptor that the module's provideLanvoTroInterceptor makes. The result is typed
 * as a plain OkHttp Interceptor, and the module is the only input.
 */
package com.melsatro.csma.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Interceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideLanvoTroInterceptorFactory implements Factory<Interceptor> {
  public final ServiceModule module;

  public ServiceModule_ProvideLanvoTroInterceptorFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // Each call asks the module again. Whether the same interceptor object is reused depends on
    // the module.
    return proxyProvideLanvoTroInterceptor(module);
  }

  /**
   * create() only wraps the module, so building this factory has no side effects.
   */
  public static ServiceModule_ProvideLanvoTroInterceptorFactory create(
      ServiceModule module) {
    return new ServiceModule_ProvideLanvoTroInterceptorFactory(module);
  }

  /**
   * Preconditions.checkNotNullFromProvides rejects a null interceptor from the module.
   */
  public static Interceptor proxyProvideLanvoTroInterceptor(
      ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLanvoTroInterceptor());
  }
}
