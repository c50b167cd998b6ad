/*
 * Stores dependencies into fields of a BaseActivity, with one static method per field. Each method
 * writes its argument straight into the instance with no null check, so the caller chooses the
 * values and the order. Calling a method twice for the same field overwrites the earlier value.
 */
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

@QualifierMetadata
@DaggerGenerated
public abstract class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Most target fields end in ForBaseActivity, but lanvoTroWrapper, csmaBiometricMonitor,
   * appActivityData and countryContentStoreUtil do not, so match each method to its field by the
   * assignment, not by the method name.
   */
  public static void injectCarShareApplication(BaseActivity instance, CarShareApplication application) {
    instance.carShareApplicationForBaseActivity = application;
  }

  public static void injectNavigationMediator(BaseActivity instance,
      NavigationMediator navigationMediator) {
    instance.navigationMediatorForBaseActivity = navigationMediator;
  }

  public static void injectLanguageManager(BaseActivity instance, LanguageManager languageManager) {
    instance.languageManagerForBaseActivity = languageManager;
  }

  public static void injectEhAnalytics(BaseActivity instance, EHAnalytics ehAnalytics) {
    instance.ehAnalyticsForBaseActivity = ehAnalytics;
  }

  public static void injectLanvoTroWrapper(BaseActivity instance,
      LanvoTroWrapper lanvoTroWrapper) {
    instance.lanvoTroWrapper = lanvoTroWrapper;
  }

  public static void injectAccountManager(BaseActivity instance, AccountManager accountManager) {
    instance.accountManagerForBaseActivity = accountManager;
  }

  /**
   * Takes the concrete NetworkErrorHandlerImpl type, so another implementation cannot be passed
   * here without changing this signature.
   */
  public static void injectNetworkErrorHandler(BaseActivity instance,
      NetworkErrorHandlerImpl networkErrorHandler) {
    instance.networkErrorHandlerImplForBaseActivity = networkErrorHandler;
  }

  public static void injectRenewalManager(BaseActivity instance, RenewalManager renewalManager) {
    instance.renewalManagerForBaseActivity = renewalManager;
  }

  public static void injectAppSession(BaseActivity instance, AppSession appSession) {
    instance.appSessionForBaseActivity = appSession;
  }

  /**
   * The parameter is named biometricMonitor, but it is written to the csmaBiometricMonitor field.
   */
  public static void injectCsmaBiometricMonitor(BaseActivity instance,
      CsmaBiometricMonitor biometricMonitor) {
    instance.csmaBiometricMonitor = biometricMonitor;
  }

  public static void injectBiometricHelper(BaseActivity instance, BiometricHelper biometricHelper) {
    instance.biometricHelperForBaseActivity = biometricHelper;
  }

  /**
   * Takes the AppActivityData type rather than AppActivityDataImpl, so any implementation of that
   * type can be stored.
   */
  public static void injectAppActivityData(BaseActivity instance,
      AppActivityData appActivityData) {
    instance.appActivityData = appActivityData;
  }

  public static void injectCountryContentStoreUtil(BaseActivity instance,
      CountryContentStoreUtil countryContentStoreUtil) {
    // Like the other methods, overwrites whatever the field held before.
    instance.countryContentStoreUtil = countryContentStoreUtil;
  }
}
