/*
 * Hands a LoginFragment the twenty-one collaborators it needs, from session, account and program
 * state to biometric, location, content, URL, language and formatting helpers. Every static method
 * here assigns exactly one argument to one field on the fragment and does nothing else. None reads
 * another's result, so the calls may happen in any order. A value is visible to the fragment only
 * after its setter has run.
 */
package com.melsatro.csma.login;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.model.AppSession;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.PreferenceManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.login.biometric.BiometricHelper;
import com.melsatro.csma.login.fingerprint.CsmaBiometricMonitor;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalManager;
import com.melsatro.csma.reservation.my_reservation.deferred_api.DeferredRetryApiCall;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.DeviceInfo;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.LanguageManager;
import com.melsatro.csma.utils.aem_content.AemContentManager;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;
import com.melsatro.csma.utils.location_provider.LocationProviderFactory;
import com.melsatro.csma.utils.urlstoreutil.UrlStoreUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  public static void injectNavigationMediator(LoginFragment instance,
      NavigationMediator navigationMediator) {
    instance.navigationMediator = navigationMediator;
  }

  /**
   * Each call replaces any earlier reference, so injecting twice leaves the fragment holding the
   * second AppSession.
   */
  public static void injectAppSession(LoginFragment instance, AppSession appSession) {
    instance.appSession = appSession;
  }

  public static void injectProgramManager(LoginFragment instance, ProgramManager programManager) {
    instance.programManager = programManager;
  }

  public static void injectCarShareApi(LoginFragment instance, CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }

  public static void injectBiometricHelper(LoginFragment instance, BiometricHelper biometricHelper) {
    instance.biometricHelper = biometricHelper;
  }

  /**
   * The method name carries the CsmaBiometricMonitor type, but the value goes into the fragment's
   * biometricMonitor field.
   */
  public static void injectCsmaBiometricMonitor(LoginFragment instance,
      CsmaBiometricMonitor biometricMonitor) {
    instance.biometricMonitor = biometricMonitor;
  }

  /**
   * Stores the application in carShareApplication; the login activity keeps its copy in a field
   * with a different name.
   */
  public static void injectCarShareApplication(LoginFragment instance,
      CarShareApplication carShareApplication) {
    instance.carShareApplication = carShareApplication;
  }

  public static void injectEhAnalytics(LoginFragment instance, EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  public static void injectPreferenceManager(LoginFragment instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectRenewalManager(LoginFragment instance, RenewalManager renewalManager) {
    instance.renewalManager = renewalManager;
  }

  public static void injectCarShareApm(LoginFragment instance, CarShareApm carShareApm) {
    instance.carShareApm = carShareApm;
  }

  /**
   * Only the factory is assigned here; this setter creates no location provider.
   */
  public static void injectLocationProviderFactory(LoginFragment instance,
      LocationProviderFactory locationProviderFactory) {
    instance.locationProviderFactory = locationProviderFactory;
  }

  public static void injectFormatUtils(LoginFragment instance, FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }

  /**
   * AccountManager and AccountDataStore arrive through separate setters, and assigning one does
   * not set the other.
   */
  public static void injectAccountManager(LoginFragment instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectAccountDataStore(LoginFragment instance,
      AccountDataStore accountDataStore) {
    instance.accountDataStore = accountDataStore;
  }

  /**
   * Stores the DeferredRetryApiCall object itself; this setter does not call it or start any work.
   */
  public static void injectDeferredRetryApiCall(LoginFragment instance,
      DeferredRetryApiCall deferredRetryApiCall) {
    instance.deferredRetryApiCall = deferredRetryApiCall;
  }

  public static void injectAemContentManager(LoginFragment instance,
      AemContentManager aemContentManager) {
    instance.aemContentManager = aemContentManager;
  }

  /**
   * As with the other helper setters, no null check is made, so passing null clears the field.
   */
  public static void injectUrlStoreUtil(LoginFragment instance, UrlStoreUtil urlStoreUtil) {
    instance.urlStoreUtil = urlStoreUtil;
  }

  public static void injectDeviceInfo(LoginFragment instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectLanguageManager(LoginFragment instance, LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }

  public static void injectCountryContentStoreUtil(LoginFragment instance,
      CountryContentStoreUtil countryContentStoreUtil) {
    instance.countryContentStoreUtil = countryContentStoreUtil;
  }
}
