/*
 * Copies collaborators into the public @Inject fields of a CsmaEnrollFingerprintDialog. The
 * constructor keeps one Provider for each field. Each injectMembers call asks every provider for a
 * value, in field order, and passes it to a static setter. Each static setter assigns a single
 * field, so one field can be set on its own without the others.
 */
package com.melsatro.csma.login.fingerprint;

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.AuthenticationFailedHandler;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.navigation.NavigationMediator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CsmaEnrollFingerprintDialog_MembersInjector implements MembersInjector<CsmaEnrollFingerprintDialog> {
  /**
   * Providers are asked when injection runs, not when this object is built, so each injectMembers
   * call stores whatever value each provider gives at that moment.
   */
  private final Provider<CsmaFingerprintMonitor> csmaFingerprintMonitorProvider;

  private final Provider<NavigationMediator> navigationMediatorProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<EHAnalytics> analyticsProvider;

  private final Provider<AuthenticationFailedHandler> authenticationFailedHandlerProvider;

  public CsmaEnrollFingerprintDialog_MembersInjector(
      Provider<CsmaFingerprintMonitor> csmaFingerprintMonitorProvider,
      Provider<NavigationMediator> navigationMediatorProvider,
      Provider<AccountManager> accountManagerProvider, Provider<EHAnalytics> analyticsProvider,
      Provider<AuthenticationFailedHandler> authenticationFailedHandlerProvider) {
    this.csmaFingerprintMonitorProvider = csmaFingerprintMonitorProvider;
    this.navigationMediatorProvider = navigationMediatorProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.authenticationFailedHandlerProvider = authenticationFailedHandlerProvider;
  }

  @Override
  public void injectMembers(CsmaEnrollFingerprintDialog instance) {
    // There are no null checks here; each provider's value is stored exactly as given.
    injectCsmaFingerprintMonitor(instance, csmaFingerprintMonitorProvider.get());
    injectNavigationMediator(instance, navigationMediatorProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAuthenticationFailedHandler(instance, authenticationFailedHandlerProvider.get());
  }

  @InjectedFieldSignature("com.melsatro.csma.login.fingerprint.CsmaEnrollFingerprintDialog.csmaFingerprintMonitor")
  public static void injectCsmaFingerprintMonitor(CsmaEnrollFingerprintDialog instance,
      CsmaFingerprintMonitor csmaFingerprintMonitor) {
    instance.csmaFingerprintMonitor = csmaFingerprintMonitor;
  }

  @InjectedFieldSignature("com.melsatro.csma.login.fingerprint.CsmaEnrollFingerprintDialog.navigationMediator")
  public static void injectNavigationMediator(CsmaEnrollFingerprintDialog instance,
      NavigationMediator navigationMediator) {
    instance.navigationMediator = navigationMediator;
  }

  @InjectedFieldSignature("com.melsatro.csma.login.fingerprint.CsmaEnrollFingerprintDialog.accountManager")
  public static void injectAccountManager(CsmaEnrollFingerprintDialog instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("com.melsatro.csma.login.fingerprint.CsmaEnrollFingerprintDialog.analytics")
  public static void injectAnalytics(CsmaEnrollFingerprintDialog instance, EHAnalytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.melsatro.csma.login.fingerprint.CsmaEnrollFingerprintDialog.authenticationFailedHandler")
  public static void injectAuthenticationFailedHandler(CsmaEnrollFingerprintDialog instance,
      AuthenticationFailedHandler authenticationFailedHandler) {
    instance.authenticationFailedHandler = authenticationFailedHandler;
  }
}
