/*
 * Provides ten static setters that Dagger uses to fill the dependency fields of a
 * DLRenewalVerifyInBranchFragment. These cover localizers for dates and branch hours, formatting,
 * renewal, account and program managers, country content, an API client, analytics and a location
 * provider factory. Each method is a single field assignment, so the fields cannot be private.
 * Order among the calls does not matter, and any setter that is skipped leaves its field at null.
 */
package com.melsatro.csma.profile.driverslicenserenewal;

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalManager;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;
import com.melsatro.csma.utils.localizers.BranchHoursLocalizer;
import com.melsatro.csma.utils.localizers.DateTimeLocalizer;
import com.melsatro.csma.utils.location_provider.LocationProviderFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class DLRenewalVerifyInBranchFragment_MembersInjector implements MembersInjector<DLRenewalVerifyInBranchFragment> {
  /**
   * A null instance fails with NullPointerException, while a null localizer is simply stored.
   */
  public static void injectDateTimeLocalizer(DLRenewalVerifyInBranchFragment instance,
      DateTimeLocalizer dateTimeLocalizer) {
    instance.dateTimeLocalizer = dateTimeLocalizer;
  }

  public static void injectFormatUtils(DLRenewalVerifyInBranchFragment instance,
      FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }

  /**
   * RenewalManager is passed by reference, so this fragment holds the same object Dagger supplies
   * to the other renewal screens that bind the same instance.
   */
  public static void injectRenewalManager(DLRenewalVerifyInBranchFragment instance,
      RenewalManager renewalManager) {
    instance.renewalManager = renewalManager;
  }

  public static void injectAccountManager(DLRenewalVerifyInBranchFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectProgramManager(DLRenewalVerifyInBranchFragment instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }

  public static void injectCountryContentStoreUtil(DLRenewalVerifyInBranchFragment instance,
      CountryContentStoreUtil countryContentStoreUtil) {
    instance.countryContentStoreUtil = countryContentStoreUtil;
  }

  /**
   * A second call replaces the stored CarShareApi reference and does not merge it with the first.
   */
  public static void injectCarShareApi(DLRenewalVerifyInBranchFragment instance,
      CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }

  public static void injectEhAnalytics(DLRenewalVerifyInBranchFragment instance,
      EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  /**
   * This localizer lives in its own field, separate from dateTimeLocalizer, and the two are set by
   * different methods.
   */
  public static void injectBranchHoursLocalizer(DLRenewalVerifyInBranchFragment instance,
      BranchHoursLocalizer branchHoursLocalizer) {
    instance.branchHoursLocalizer = branchHoursLocalizer;
  }

  /**
   * The factory is stored here, not a location provider, and the setter does not call the factory.
   */
  public static void injectLocationProviderFactory(DLRenewalVerifyInBranchFragment instance,
      LocationProviderFactory locationProviderFactory) {
    instance.locationProviderFactory = locationProviderFactory;
  }
}
