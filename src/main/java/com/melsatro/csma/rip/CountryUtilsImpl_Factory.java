/*
 * Dagger factory for CountryUtilsImpl. get() takes a CarShareApm from the injected provider and
 * builds a new instance on each call, so every instance keeps its own cached locale. create wraps
 * a provider, and newInstance builds from an existing CarShareApm.
 */
package com.melsatro.csma.rip;

import com.melsatro.csma.analytics.CarShareApm;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class CountryUtilsImpl_Factory implements Factory<CountryUtilsImpl> {
  public final Provider<CarShareApm> carShareApmProvider;

  public CountryUtilsImpl_Factory(Provider<CarShareApm> carShareApmProvider) {
    this.carShareApmProvider = carShareApmProvider;
  }

  @Override
  public CountryUtilsImpl get() {
    return newInstance(carShareApmProvider.get());
  }

  public static CountryUtilsImpl_Factory create(Provider<CarShareApm> carShareApmProvider) {
    return new CountryUtilsImpl_Factory(carShareApmProvider);
  }

  public static CountryUtilsImpl newInstance(CarShareApm carShareApm) {
    return new CountryUtilsImpl(carShareApm);
  }
}
