/*
 * Populates the nine dependency fields of a CustomFeedbackFragment, from data store and managers
 * through the API, APM, analytics, country content and navigation. Each static method does one
 * assignment on the passed fragment and returns nothing. The fields are disjoint, so call order is
 * free, and repeating a call just replaces that one reference.
 */
package com.melsatro.csma.home;

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.PreferenceManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * No instance of this abstract class is needed, and the empty QualifierMetadata means each
 * dependency is matched by type alone.
 */
@DaggerGenerated
@QualifierMetadata
public abstract class CustomFeedbackFragment_MembersInjector implements MembersInjector<CustomFeedbackFragment> {
  public static void injectAccountDataStore(CustomFeedbackFragment instance,
      AccountDataStore accountDataStore) {
    instance.accountDataStore = accountDataStore;
  }

  public static void injectAccountManager(CustomFeedbackFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectCarShareApi(CustomFeedbackFragment instance, CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }

  public static void injectCarShareApm(CustomFeedbackFragment instance, CarShareApm carShareApm) {
    instance.carShareApm = carShareApm;
  }

  public static void injectCountryContentStoreUtil(CustomFeedbackFragment instance,
      CountryContentStoreUtil countryContentStoreUtil) {
    instance.countryContentStoreUtil = countryContentStoreUtil;
  }

  public static void injectEhAnalytics(CustomFeedbackFragment instance, EHAnalytics eHAnalytics) {
    instance.ehAnalytics = eHAnalytics;
  }

  public static void injectNavigationMediator(CustomFeedbackFragment instance,
      NavigationMediator navigationMediator) {
    instance.navigationMediator = navigationMediator;
  }

  /**
   * Only this helper writes preferenceManager, since none of the other injectors here target that
   * field.
   */
  public static void injectPreferenceManager(CustomFeedbackFragment instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  /**
   * A null instance throws NullPointerException, while a null ProgramManager is written without
   * complaint.
   */
  public static void injectProgramManager(CustomFeedbackFragment instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }
}
