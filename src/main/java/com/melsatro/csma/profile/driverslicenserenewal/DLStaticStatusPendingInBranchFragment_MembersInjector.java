/*
 * Holds eight static setters for a DLStaticStatusPendingInBranchFragment: country content,
 * renewal, location provider factory, program and account managers, formatting, analytics and an
 * API client. Every setter assigns one non-private field of the fragment from its argument, with
 * no checks. No setter depends on another, so Dagger may call them in any order.
 */
package com.melsatro.csma.profile.driverslicenserenewal;

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.analytics.EHAnalytics;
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
public abstract class DLStaticStatusPendingInBranchFragment_MembersInjector implements MembersInjector<DLStaticStatusPendingInBranchFragment> {
  /**
   * A null argument is stored as null, and a null instance throws NullPointerException.
   */
  public static void injectCountryContentStoreUtil(DLStaticStatusPendingInBranchFragment instance,
      CountryContentStoreUtil countryContentStoreUtil) {
    instance.countryContentStoreUtil = countryContentStoreUtil;
  }

  public static void injectRenewalManager(DLStaticStatusPendingInBranchFragment instance,
      RenewalManager renewalManager) {
    instance.renewalManager = renewalManager;
  }

  /**
   * Only the factory is stored here, and the setter does not invoke it.
   */
  public static void injectLocationProviderFactory(DLStaticStatusPendingInBranchFragment instance,
      LocationProviderFactory locationProviderFactory) {
    instance.locationProviderFactory = locationProviderFactory;
  }

  public static void injectProgramManager(DLStaticStatusPendingInBranchFragment instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }

  public static void injectFormatUtils(DLStaticStatusPendingInBranchFragment instance,
      FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }

  /**
   * A later call replaces the earlier AccountManager reference.
   */
  public static void injectAccountManager(DLStaticStatusPendingInBranchFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectEhAnalytics(DLStaticStatusPendingInBranchFragment instance,
      EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  /**
   * The API client is shared by reference, so this fragment holds the same object Dagger binds for
   * CarShareApi.
   */
  public static void injectCarShareApi(DLStaticStatusPendingInBranchFragment instance,
      CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }
}
