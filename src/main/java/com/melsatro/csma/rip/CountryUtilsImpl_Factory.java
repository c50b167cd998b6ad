package com.melsatro.csma.rip;

import com.melsatro.csma.analytics.CarShareApm;

import dagger.internal.Factory;

import unnamed.InstanceProvider;

/**
 * Dependency-injection factory; each get() builds a new CountryUtilsImpl, so the locale cache is
 * per instance.
 */
public final class CountryUtilsImpl_Factory implements Factory<CountryUtilsImpl> {
  public final InstanceProvider<CarShareApm> carShareApmProvider;

  public CountryUtilsImpl_Factory(InstanceProvider<CarShareApm> carShareApmProvider) {
    this.carShareApmProvider = carShareApmProvider;
  }

  @Override
  public CountryUtilsImpl get() {
    return newInstance(carShareApmProvider.get());
  }

  public static CountryUtilsImpl_Factory create(InstanceProvider<CarShareApm> carShareApmProvider) {
    return new CountryUtilsImpl_Factory(carShareApmProvider);
  }

  public static CountryUtilsImpl newInstance(CarShareApm carShareApm) {
    return new CountryUtilsImpl(carShareApm);
  }
}
