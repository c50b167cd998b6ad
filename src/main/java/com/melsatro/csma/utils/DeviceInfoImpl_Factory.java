/*
 * Produces DeviceInfoImpl objects whose only dependency is the CarShareApplication. get reads the
 * single provider and passes its value to newInstance, while create and the constructor only
 * capture that provider.
 */
package com.melsatro.csma.utils;

import com.melsatro.csma.CarShareApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeviceInfoImpl_Factory implements Factory<DeviceInfoImpl> {
  public final Provider<CarShareApplication> applicationProvider;

  public DeviceInfoImpl_Factory(Provider<CarShareApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceInfoImpl get() {
    // The application is fetched on each call rather than when the factory is built. Each call
    // also returns a separate DeviceInfoImpl.
    return newInstance(applicationProvider.get());
  }

  public static DeviceInfoImpl_Factory create(Provider<CarShareApplication> applicationProvider) {
    return new DeviceInfoImpl_Factory(applicationProvider);
  }

  public static DeviceInfoImpl newInstance(CarShareApplication application) {
    return new DeviceInfoImpl(application);
  }
}
