/*
 * Fills the six public service fields of CsmaFingerprintUnlockDialog from Dagger providers.
 * injectMembers asks each provider for a value and passes it to a matching static method that
 * writes one field. Those static methods can also be called on their own to set a single field.
 * The providers are fixed at construction, so one injector can fill any number of dialog
 * instances.
 */
package com.melsatro.csma.login.fingerprint;

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.AuthenticationFailedHandler;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Holds no state besides the providers, so injectMembers can run on many dialogs, one after
 * another.
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CsmaFingerprintUnlockDialog_MembersInjector implements MembersInjector<CsmaFingerprintUnlockDialog> {
  // Each call asks every provider again, so whether two dialogs share an instance depends on how
  // each provider is scoped. No field depends on another, so the order does not matter.
  @Override
  public void injectMembers(CsmaFingerprintUnlockDialog instance) {
    injectCarShareApm(instance, mCarShareApmProvider.get());
    injectNavigationMediator(instance, mNavigationMediatorProvider.get());
    injectCountryContentStoreUtil(instance, mCountryContentStoreUtilProvider.get());
    injectAccountManager(instance, mAccountManagerProvider.get());
    injectAnalytics(instance, mAnalyticsProvider.get());
    injectAuthenticationFailedHandler(instance, mAuthenticationFailedHandlerProvider.get());
  }

  // Final and set once in the constructor. get() is not called until injectMembers runs.
  private final Provider<CarShareApm> mCarShareApmProvider;

  private final Provider<NavigationMediator> mNavigationMediatorProvider;

  private final Provider<CountryContentStoreUtil> mCountryContentStoreUtilProvider;

  private final Provider<AccountManager> mAccountManagerProvider;

  private final Provider<EHAnalytics> mAnalyticsProvider;

  private final Provider<AuthenticationFailedHandler> mAuthenticationFailedHandlerProvider;

  // The six providers are stored as given. Each is bound by its type parameter to exactly one
  // dialog field.
  public CsmaFingerprintUnlockDialog_MembersInjector(
      Provider<CarShareApm> carShareApmProvider,
      Provider<NavigationMediator> navigationMediatorProvider,
      Provider<CountryContentStoreUtil> countryContentStoreUtilProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<EHAnalytics> analyticsProvider,
      Provider<AuthenticationFailedHandler> authenticationFailedHandlerProvider) {
    this.mCarShareApmProvider = carShareApmProvider;
    this.mNavigationMediatorProvider = navigationMediatorProvider;
    this.mCountryContentStoreUtilProvider = countryContentStoreUtilProvider;
    this.mAccountManagerProvider = accountManagerProvider;
    this.mAnalyticsProvider = analyticsProvider;
    this.mAuthenticationFailedHandlerProvider = authenticationFailedHandlerProvider;
  }

  /**
   * Injects the "accountManager" field.
   */
  @InjectedFieldSignature("com.melsatro.csma.login.fingerprint.CsmaFingerprintUnlockDialog.accountManager")
  public static void injectAccountManager(CsmaFingerprintUnlockDialog instance,
      AccountManager accountManager) {
    // This is a direct field write, so the dialog field must stay non-private and non-final for it
    // to compile.
    instance.accountManager = accountManager;
  }

  /**
   * Injects the "analytics" field.
   */
  @InjectedFieldSignature("com.melsatro.csma.login.fingerprint.CsmaFingerprintUnlockDialog.analytics")
  public static void injectAnalytics(CsmaFingerprintUnlockDialog instance,
      EHAnalytics analytics) {
    // Overwrites any existing value, so calling injectMembers twice leaves the later values.
    instance.analytics = analytics;
  }

  /**
   * Injects the "authenticationFailedHandler" field.
   */
  @InjectedFieldSignature("com.melsatro.csma.login.fingerprint.CsmaFingerprintUnlockDialog.authenticationFailedHandler")
  public static void injectAuthenticationFailedHandler(CsmaFingerprintUnlockDialog instance,
      AuthenticationFailedHandler authenticationFailedHandler) {
    instance.authenticationFailedHandler = authenticationFailedHandler;
  }

  /**
   * Injects the "carShareApm" field.
   */
  @InjectedFieldSignature("com.melsatro.csma.login.fingerprint.CsmaFingerprintUnlockDialog.carShareApm")
  public static void injectCarShareApm(CsmaFingerprintUnlockDialog instance,
      CarShareApm carShareApm) {
    instance.carShareApm = carShareApm;
  }

  /**
   * Injects the "countryContentStoreUtil" field.
   */
  @InjectedFieldSignature("com.melsatro.csma.login.fingerprint.CsmaFingerprintUnlockDialog.countryContentStoreUtil")
  public static void injectCountryContentStoreUtil(CsmaFingerprintUnlockDialog instance,
      CountryContentStoreUtil countryContentStoreUtil) {
    instance.countryContentStoreUtil = countryContentStoreUtil;
  }

  /**
   * Injects the "navigationMediator" field.
   */
  @InjectedFieldSignature("com.melsatro.csma.login.fingerprint.CsmaFingerprintUnlockDialog.navigationMediator")
  public static void injectNavigationMediator(CsmaFingerprintUnlockDialog instance,
      NavigationMediator navigationMediator) {
    // Like the other static injectors, it does not check for null and stores whatever the provider
    // returned.
    instance.navigationMediator = navigationMediator;
  }
}
