/*
 * Provides six static setters that Dagger calls to fill the fields of a
 * DLStaticStatusPendingForceInBranchFragment. Each setter assigns one field directly and reads
 * nothing else, so the call order is free and an omitted call leaves its field null.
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
public abstract class DLStaticStatusPendingForceInBranchFragment_MembersInjector implements MembersInjector<DLStaticStatusPendingForceInBranchFragment> {
  /**
   * The store is held by reference, not copied.
   */
  public static void injectCountryContentStoreUtil(
      DLStaticStatusPendingForceInBranchFragment instance,
      CountryContentStoreUtil countryContentStoreUtil) {
    instance.countryContentStoreUtil = countryContentStoreUtil;
  }

  public static void injectRenewalManager(DLStaticStatusPendingForceInBranchFragment instance,
      RenewalManager renewalManager) {
    instance.renewalManager = renewalManager;
  }

  public static void injectProgramManager(DLStaticStatusPendingForceInBranchFragment instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }

  public static void injectFormatUtils(DLStaticStatusPendingForceInBranchFragment instance,
      FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }

  /**
   * No null check is made on accountManager or on the instance.
   */
  public static void injectAccountManager(DLStaticStatusPendingForceInBranchFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  /**
   * Unlike the sibling injectors, this one writes the EHAnalytics into a field named analytics
   * rather than ehAnalytics, and the method name follows that field. A rename has to keep the two
   * in step.
   */
  public static void injectAnalytics(DLStaticStatusPendingForceInBranchFragment instance,
      EHAnalytics analytics) {
    instance.analytics = analytics;
  }
}
