/*
 * Builds a LanguageManager only when get() is called. get() pulls the persisted language data and
 * the device info from their providers, passes both to the module's createLanguageManager, and
 * refuses a null result. The constructor and create() only store the module and the two providers,
 * so nothing is resolved at construction time.
 */
package com.melsatro.csma.injection;

import com.melsatro.csma.utils.DeviceInfo;
import com.melsatro.csma.utils.LanguageManager;
import com.melsatro.csma.utils.LanguageManagerPersistedData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CarShareApplicationModule_BindLanguageManagerFactory implements Factory<LanguageManager> {
  public final CarShareApplicationModule module;

  public final Provider<LanguageManagerPersistedData> persistedDataProvider;

  public final Provider<DeviceInfo> deviceInfoProvider;

  public CarShareApplicationModule_BindLanguageManagerFactory(CarShareApplicationModule module,
      Provider<LanguageManagerPersistedData> persistedDataProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.persistedDataProvider = persistedDataProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public LanguageManager get() {
    // Java evaluates arguments left to right, so the persisted data is fetched before the device
    // info. Each call asks both providers again and calls the module again, because this class
    // keeps no cached result.
    return proxyBindLanguageManager(module, persistedDataProvider.get(), deviceInfoProvider.get());
  }

  public static CarShareApplicationModule_BindLanguageManagerFactory create(
      CarShareApplicationModule module,
      Provider<LanguageManagerPersistedData> persistedDataProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new CarShareApplicationModule_BindLanguageManagerFactory(module, persistedDataProvider, deviceInfoProvider);
  }

  /**
   * Being static, this lets a caller that already holds both values skip the providers. A null
   * from createLanguageManager raises a NullPointerException here instead of reaching the caller.
   */
  public static LanguageManager proxyBindLanguageManager(CarShareApplicationModule instance,
      LanguageManagerPersistedData persistedData, DeviceInfo deviceInfo) {
    return Preconditions.checkNotNullFromProvides(instance.createLanguageManager(persistedData, deviceInfo));
  }
}
