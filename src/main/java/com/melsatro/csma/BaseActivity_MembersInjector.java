package com.melsatro.csma;

import com.melsatro.csma.aaa_needs_organized.model.AppSession;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.NetworkErrorHandlerImpl;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.analytics.quantummetrics.LanvoTroWrapper;
import com.melsatro.csma.login.biometric.BiometricHelper;
import com.melsatro.csma.login.fingerprint.CsmaBiometricMonitor;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalManager;
import com.melsatro.csma.utils.LanguageManager;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Each static method sets one package-visible field of BaseActivity. There is no null check, so a
 * null argument is stored as given. A second call replaces the earlier value. The setters do not
 * depend on each other, so their order does not matter.
 */
@QualifierMetadata
@DaggerGenerated
public abstract class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  public static void injectApplication(BaseActivity instance, CarShareApplication application) {
    instance.carShareApplication = application;
  }

  public static void injectNavigationMediator(BaseActivity instance,
      NavigationMediator navigationMediator) {
    instance.navigationMediator = navigationMediator;
  }

  public static void injectLanguageManager(BaseActivity instance, LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }

  public static void injectEhAnalytics(BaseActivity instance, EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  public static void injectLanvoTroWrapper(BaseActivity instance,
      LanvoTroWrapper lanvoTroWrapper) {
    instance.lanvoTroWrapper = lanvoTroWrapper;
  }

  public static void injectAccountManager(BaseActivity instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  /**
   * This parameter takes the concrete NetworkErrorHandlerImpl, not an interface, so only that
   * class or a subclass can be supplied.
   */
  public static void injectNetworkErrorHandler(BaseActivity instance,
      NetworkErrorHandlerImpl networkErrorHandler) {
    instance.networkErrorHandler = networkErrorHandler;
  }

  public static void injectRenewalManager(BaseActivity instance, RenewalManager renewalManager) {
    instance.renewalManager = renewalManager;
  }

  public static void injectAppSession(BaseActivity instance, AppSession appSession) {
    instance.appSession = appSession;
  }

  public static void injectBiometricMonitor(BaseActivity instance,
      CsmaBiometricMonitor biometricMonitor) {
    instance.biometricMonitor = biometricMonitor;
  }

  public static void injectBiometricHelper(BaseActivity instance, BiometricHelper biometricHelper) {
    instance.biometricHelper = biometricHelper;
  }

  /**
   * This parameter takes the AppActivityData type, so any implementation of it can be supplied
   * here.
   */
  public static void injectAppActivityData(BaseActivity instance,
      AppActivityData appActivityData) {
    instance.appActivityData = appActivityData;
  }

  public static void injectCountryContentStoreUtil(BaseActivity instance,
      CountryContentStoreUtil countryContentStoreUtil) {
    instance.countryContentStoreUtil = countryContentStoreUtil;
  }
}
