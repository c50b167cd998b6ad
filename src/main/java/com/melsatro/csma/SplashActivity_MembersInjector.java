/*
 * Hands each dependency of SplashActivity to it through one static setter per field, and each
 * setter writes its argument straight into a field of the given activity. The setters share no
 * state and need no call order among themselves. The activity receives whatever value the caller
 * passes, null included, because no setter checks its argument.
 */
package com.melsatro.csma;

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.DeepLinkData;
import com.melsatro.csma.aaa_needs_organized.model.manager.PreferenceManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.analytics.ForgetMeInteractor;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.services.survey.QualtricsManager;
import com.melsatro.csma.utils.urlstoreutil.UrlStoreUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public abstract class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {

  /**
   * The setter writes the field directly rather than through a setter on the activity, so
   * accountDataStore must stay non-private on SplashActivity for this same-package class to
   * compile. The same holds for every field below.
   */
  public static void injectAccountDataStore(SplashActivity instance,
      AccountDataStore accountDataStore) {
    instance.accountDataStore = accountDataStore;
  }

  public static void injectAccountManager(SplashActivity instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  /**
   * This setter fills the field named analytics. injectSecondaryEHAnalytics below takes the same
   * EHAnalytics type but fills ehAnalytics, so the two fields can hold different instances if
   * callers pass different ones.
   */
  public static void injectEHAnalytics(SplashActivity instance, EHAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectApplicationDataStore(SplashActivity instance,
      ApplicationDataStore applicationDataStore) {
    instance.applicationDataStore = applicationDataStore;
  }

  public static void injectCarShareApm(SplashActivity instance, CarShareApm carShareApm) {
    instance.carShareApm = carShareApm;
  }

  public static void injectCarShareApplication(SplashActivity instance,
      CarShareApplication carShareApplication) {
    instance.carShareApplication = carShareApplication;
  }

  public static void injectDeepLinkData(SplashActivity instance, DeepLinkData deepLinkData) {
    instance.deepLinkData = deepLinkData;
  }

  /**
   * Calling this in place of injectEHAnalytics, or the reverse, still compiles because both take
   * the same parameter type, but it leaves the other field unset.
   */
  public static void injectSecondaryEHAnalytics(SplashActivity instance, EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  public static void injectForgetMeInteractor(SplashActivity instance,
      ForgetMeInteractor forgetMeInteractor) {
    instance.forgetMeInteractor = forgetMeInteractor;
  }

  public static void injectNavigationMediator(SplashActivity instance,
      NavigationMediator navigationMediator) {
    instance.navigationMediator = navigationMediator;
  }

  public static void injectPreferenceManager(SplashActivity instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectProgramManager(SplashActivity instance, ProgramManager programManager) {
    instance.programManager = programManager;
  }

  public static void injectQualtricsManager(SplashActivity instance,
      QualtricsManager qualtricsManager) {
    instance.qualtricsManager = qualtricsManager;
  }

  /**
   * Repeated calls overwrite the field, so the last value passed is the one the activity keeps.
   */
  public static void injectUrlStoreUtil(SplashActivity instance, UrlStoreUtil urlStoreUtil) {
    instance.urlStoreUtil = urlStoreUtil;
  }
}
