/*
 * Dagger factory that builds a `CsmaFingerprintMonitor` by drawing the application, account
 * manager and preference manager from their providers and passing them to the module's provide
 * method. Each `get` pulls fresh values from the three providers and calls the module method
 * again. The static helpers let generated component code create the factory, or call the provide
 * step directly with values it already holds.
 */
package com.melsatro.csma.injection;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.PreferenceManager;
import com.melsatro.csma.login.fingerprint.CsmaFingerprintMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dagger.internal.Provider;

@DaggerGenerated
public final class CarShareApplicationModule_ProvideCsmaFingerprintMonitorFactory implements Factory<CsmaFingerprintMonitor> {
  public final CarShareApplicationModule module;

  public final Provider<CarShareApplication> applicationProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<PreferenceManager> preferenceManagerProvider;

  public CarShareApplicationModule_ProvideCsmaFingerprintMonitorFactory(
      CarShareApplicationModule module, Provider<CarShareApplication> applicationProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public CsmaFingerprintMonitor get() {
    // Provider values are taken in argument order on every call, so whether the result is shared
    // depends on those providers and on the module method.
    return provideCsmaFingerprintMonitor(module, applicationProvider.get(), accountManagerProvider.get(), preferenceManagerProvider.get());
  }

  /**
   * Only stores the module and providers; nothing is built until `get` is called.
   */
  public static CarShareApplicationModule_ProvideCsmaFingerprintMonitorFactory create(
      CarShareApplicationModule module, Provider<CarShareApplication> applicationProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new CarShareApplicationModule_ProvideCsmaFingerprintMonitorFactory(module, applicationProvider, accountManagerProvider, preferenceManagerProvider);
  }

  public static CsmaFingerprintMonitor provideCsmaFingerprintMonitor(CarShareApplicationModule module,
      CarShareApplication application, AccountManager accountManager,
      PreferenceManager preferenceManager) {
    // `checkNotNullFromProvides` throws `NullPointerException` if the module method returns null,
    // so this method never returns null.
    return Preconditions.checkNotNullFromProvides(module.provideCsmaFingerprintMonitor(application, accountManager, preferenceManager));
  }
}
