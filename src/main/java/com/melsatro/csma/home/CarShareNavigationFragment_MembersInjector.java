/*
 * Assigns fifteen dependency fields of a CarShareNavigationFragment, covering account and
 * application data stores, several managers, analytics and APM, content, URL and terms-of-use
 * utilities, navigation and a survey manager. Every method is named with a set prefix, yet each
 * one writes the field directly and calls no setter on the fragment. The writes share no state and
 * none reads another's result, so the order of calls is free, and a second call overwrites the
 * earlier value.
 */
package com.melsatro.csma.home;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.DriverMessageManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.legal.TermsOfUseUtil;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.services.survey.QualtricsManager;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.aem_content.AemContentManager;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;
import com.melsatro.csma.utils.urlstoreutil.UrlStoreUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Unlike the inject-named helpers for the other fragments, these methods use set names, but the
 * body is still a single field assignment.
 */
@DaggerGenerated
@QualifierMetadata
public abstract class CarShareNavigationFragment_MembersInjector implements MembersInjector<CarShareNavigationFragment> {
  /**
   * A null argument is stored as is, because no validation runs before the write.
   */
  public static void setAccountDataStore(CarShareNavigationFragment instance,
      AccountDataStore accountDataStore) {
    instance.accountDataStore = accountDataStore;
  }

  public static void setAccountManager(CarShareNavigationFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void setAemContentManager(CarShareNavigationFragment instance,
      AemContentManager aemContentManager) {
    instance.aemContentManager = aemContentManager;
  }

  public static void setApplicationDataStore(CarShareNavigationFragment instance,
      ApplicationDataStore applicationDataStore) {
    instance.applicationDataStore = applicationDataStore;
  }

  public static void setCarShareApm(CarShareNavigationFragment instance, CarShareApm carShareApm) {
    instance.carShareApm = carShareApm;
  }

  /**
   * Here the field is named carShareApplication, matching the parameter, while the fuel receipts
   * fragment keeps the same type in a field with a different name.
   */
  public static void setCarShareApplication(CarShareNavigationFragment instance,
      CarShareApplication carShareApplication) {
    instance.carShareApplication = carShareApplication;
  }

  public static void setCountryContentStoreUtil(CarShareNavigationFragment instance,
      CountryContentStoreUtil countryContentStoreUtil) {
    instance.countryContentStoreUtil = countryContentStoreUtil;
  }

  public static void setDriverMessageManager(CarShareNavigationFragment instance,
      DriverMessageManager driverMessageManager) {
    instance.driverMessageManager = driverMessageManager;
  }

  /**
   * The method name spells EHAnalytics in capitals, but it writes the field ehAnalytics. Renaming
   * either the field or the method does not affect the other.
   */
  public static void setEHAnalytics(CarShareNavigationFragment instance, EHAnalytics eHAnalytics) {
    instance.ehAnalytics = eHAnalytics;
  }

  public static void setFormatUtils(CarShareNavigationFragment instance, FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }

  public static void setNavigationMediator(CarShareNavigationFragment instance,
      NavigationMediator navigationMediator) {
    instance.navigationMediator = navigationMediator;
  }

  public static void setProgramManager(CarShareNavigationFragment instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }

  /**
   * The survey manager is set independently, so it can be swapped without touching any of the
   * other fourteen fields.
   */
  public static void setQualtricsManager(CarShareNavigationFragment instance,
      QualtricsManager qualtricsManager) {
    instance.qualtricsManager = qualtricsManager;
  }

  public static void setTermsOfUseUtil(CarShareNavigationFragment instance,
      TermsOfUseUtil termsOfUseUtil) {
    // This assignment depends only on the field being reachable from this package, not on any
    // method of the fragment.
    instance.termsOfUseUtil = termsOfUseUtil;
  }

  public static void setUrlStoreUtil(CarShareNavigationFragment instance,
      UrlStoreUtil urlStoreUtil) {
    instance.urlStoreUtil = urlStoreUtil;
  }
}
