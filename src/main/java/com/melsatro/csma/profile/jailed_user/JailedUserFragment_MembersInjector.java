/*
 * Gives a JailedUserFragment its eleven dependencies, one static method per field, each storing
 * the argument exactly as passed. Several of these field names and types also appear on the
 * loading fragment and the dialog in the same package, set by their own injectors. No method reads
 * or checks another field, so the calls have no required order among themselves.
 */
package com.melsatro.csma.profile.jailed_user;

import com.melsatro.csma.aaa_needs_organized.model.AppSession;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalManager;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;
import com.melsatro.csma.utils.location_provider.LocationProviderFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class JailedUserFragment_MembersInjector implements MembersInjector<JailedUserFragment> {
  public static void injectAccountDataStore(JailedUserFragment instance,
      AccountDataStore accountDataStore) {
    instance.accountDataStore = accountDataStore;
  }

  public static void injectAccountManager(JailedUserFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectAppSession(JailedUserFragment instance, AppSession appSession) {
    instance.appSession = appSession;
  }

  /**
   * The fragment receives the API client directly here, apart from the renewal manager, which
   * takes an API instance through its own factory's provider.
   */
  public static void injectCarShareApi(JailedUserFragment instance, CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }

  public static void injectCountryContentStoreUtil(JailedUserFragment instance,
      CountryContentStoreUtil countryContentStoreUtil) {
    instance.countryContentStoreUtil = countryContentStoreUtil;
  }

  public static void injectEhAnalytics(JailedUserFragment instance, EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  public static void injectFormatUtils(JailedUserFragment instance, FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }

  public static void injectLocationProviderFactory(JailedUserFragment instance,
      LocationProviderFactory locationProviderFactory) {
    // The fragment is given the factory object itself, and nothing is resolved from it here.
    instance.locationProviderFactory = locationProviderFactory;
  }

  public static void injectNavigationMediator(JailedUserFragment instance,
      NavigationMediator navigationMediator) {
    instance.navigationMediator = navigationMediator;
  }

  /**
   * JailedDialog and JailedUserActivity receive a ProgramManager through their own injectors in
   * the same way.
   */
  public static void injectProgramManager(JailedUserFragment instance, ProgramManager programManager) {
    instance.programManager = programManager;
  }

  public static void injectRenewalManager(JailedUserFragment instance,
      RenewalManager renewalManager) {
    // A null argument is stored as null, because no method in this class checks its input.
    instance.renewalManager = renewalManager;
  }
}
