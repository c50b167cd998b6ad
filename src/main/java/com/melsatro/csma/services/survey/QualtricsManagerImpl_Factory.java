/*
 * Supplies QualtricsManagerImpl instances through Dagger's Factory interface, keeping one Provider
 * each for DeviceInfo, CountryContentStoreUtil and LanvoTroWrapper. get reads all three providers
 * and hands the values to newInstance, which is the only place the manager's constructor is
 * called. create is a static shortcut for this factory's constructor. Code that already holds the
 * three dependencies can call newInstance directly without any providers.
 */
package com.melsatro.csma.services.survey;

import com.melsatro.csma.analytics.quantummetrics.LanvoTroWrapper;
import com.melsatro.csma.utils.DeviceInfo;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;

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
public final class QualtricsManagerImpl_Factory implements Factory<QualtricsManagerImpl> {
  // The three provider fields are final, set once by the constructor and never reassigned.
  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<CountryContentStoreUtil> countryContentStoreUtilProvider;

  public final Provider<LanvoTroWrapper> lanvoTroWrapperProvider;

  public QualtricsManagerImpl_Factory(Provider<DeviceInfo> deviceInfoProvider,
      Provider<CountryContentStoreUtil> countryContentStoreUtilProvider,
      Provider<LanvoTroWrapper> lanvoTroWrapperProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.countryContentStoreUtilProvider = countryContentStoreUtilProvider;
    this.lanvoTroWrapperProvider = lanvoTroWrapperProvider;
  }

  @Override
  public QualtricsManagerImpl get() {
    // Java evaluates arguments left to right, so the providers are asked in order: device info,
    // country content, then the wrapper. Each call builds a new manager.
    return newInstance(deviceInfoProvider.get(), countryContentStoreUtilProvider.get(), lanvoTroWrapperProvider.get());
  }

  public static QualtricsManagerImpl_Factory create(Provider<DeviceInfo> deviceInfoProvider,
      Provider<CountryContentStoreUtil> countryContentStoreUtilProvider,
      Provider<LanvoTroWrapper> lanvoTroWrapperProvider) {
    return new QualtricsManagerImpl_Factory(deviceInfoProvider, countryContentStoreUtilProvider, lanvoTroWrapperProvider);
  }

  public static QualtricsManagerImpl newInstance(DeviceInfo deviceInfo,
      CountryContentStoreUtil countryContentStoreUtil,
      LanvoTroWrapper lanvoTroWrapper) {
    return new QualtricsManagerImpl(deviceInfo, countryContentStoreUtil, lanvoTroWrapper);
  }
}
