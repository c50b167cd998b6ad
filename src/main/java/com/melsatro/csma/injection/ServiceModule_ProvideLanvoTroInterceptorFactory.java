package com.melsatro.csma.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.QuantumMetricInterceptor;

/**
 * Supplies the metric interceptor that the HTTP client factory consumes; it takes no inputs.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideLanvoTroInterceptorFactory implements Factory<QuantumMetricInterceptor> {
  public final ServiceModule module;

  public ServiceModule_ProvideLanvoTroInterceptorFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public QuantumMetricInterceptor get() {
    return proxyProvideLanvoTroInterceptor(module);
  }

  public static ServiceModule_ProvideLanvoTroInterceptorFactory createProvideLanvoTroInterceptorFactory(
      ServiceModule module) {
    return new ServiceModule_ProvideLanvoTroInterceptorFactory(module);
  }

  /**
   * Preconditions.d rejects a null interceptor from the module.
   */
  public static QuantumMetricInterceptor proxyProvideLanvoTroInterceptor(
      ServiceModule instance) {
    return Preconditions.d(instance.provideLanvoTroInterceptor());
  }
}
