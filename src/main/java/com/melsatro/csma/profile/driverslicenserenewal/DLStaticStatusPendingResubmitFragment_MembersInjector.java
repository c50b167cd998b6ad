/*
 * Provides six static setters that Dagger uses to fill the dependency fields of a
 * DLStaticStatusPendingResubmitFragment. Each method performs one direct field assignment with no
 * null check and no reads of other state. As a result, the order of calls does not matter, and any
 * field whose setter is not called stays null.
 */
package com.melsatro.csma.profile.driverslicenserenewal;

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalManager;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class DLStaticStatusPendingResubmitFragment_MembersInjector implements MembersInjector<DLStaticStatusPendingResubmitFragment> {
  /**
   * The manager is stored by reference, not copied, and a repeated call overwrites it.
   */
  public static void injectRenewalManager(DLStaticStatusPendingResubmitFragment instance,
      RenewalManager renewalManager) {
    instance.renewalManager = renewalManager;
  }

  public static void injectAccountManager(DLStaticStatusPendingResubmitFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectProgramManager(DLStaticStatusPendingResubmitFragment instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }

  /**
   * Here the field is named ehAnalytics, matching the method name.
   */
  public static void injectEhAnalytics(DLStaticStatusPendingResubmitFragment instance,
      EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  public static void injectFormatUtils(DLStaticStatusPendingResubmitFragment instance,
      FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }

  /**
   * A null instance throws NullPointerException at this assignment.
   */
  public static void injectCountryContentStoreUtil(DLStaticStatusPendingResubmitFragment instance,
      CountryContentStoreUtil countryContentStoreUtil) {
    instance.countryContentStoreUtil = countryContentStoreUtil;
  }
}
