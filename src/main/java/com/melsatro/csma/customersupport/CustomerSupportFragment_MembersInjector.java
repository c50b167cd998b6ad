/*
 * Sets the nine dependency fields of a CustomerSupportFragment, covering account data and manager,
 * the car share API, country content, analytics, formatting, the program and renewal managers, and
 * URL lookup. Each method is static, takes the target fragment first and assigns one field
 * directly with no null check, so a null argument is stored as is. The methods share no state and
 * can run in any order; calling one again replaces the earlier value.
 */
package com.melsatro.csma.customersupport;

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalManager;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;
import com.melsatro.csma.utils.urlstoreutil.UrlStoreUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class CustomerSupportFragment_MembersInjector implements MembersInjector<CustomerSupportFragment> {
  /**
   * The methods are listed in alphabetical order of the field they set.
   */
  public static void injectAccountDataStore(CustomerSupportFragment instance,
      AccountDataStore accountDataStore) {
    instance.accountDataStore = accountDataStore;
  }

  public static void injectAccountManager(CustomerSupportFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectCarShareApi(CustomerSupportFragment instance, CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }

  public static void injectCountryContentStoreUtil(CustomerSupportFragment instance,
      CountryContentStoreUtil countryContentStoreUtil) {
    instance.countryContentStoreUtil = countryContentStoreUtil;
  }

  /**
   * Here the method and the field both use the ehAnalytics name, unlike the widget injector, whose
   * injectAnalytics writes ehAnalytics.
   */
  public static void injectEhAnalytics(CustomerSupportFragment instance, EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  public static void injectFormatUtils(CustomerSupportFragment instance, FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }

  public static void injectProgramManager(CustomerSupportFragment instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }

  public static void injectRenewalManager(CustomerSupportFragment instance,
      RenewalManager renewalManager) {
    instance.renewalManager = renewalManager;
  }

  public static void injectUrlStoreUtil(CustomerSupportFragment instance,
      UrlStoreUtil urlStoreUtil) {
    instance.urlStoreUtil = urlStoreUtil;
  }
}
