/*
 * Gives a DLRenewalVerifyInBranchConfirmationFragment its account manager and analytics through
 * two static setters, each of which assigns one field directly.
 */
package com.melsatro.csma.profile.driverslicenserenewal;

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.analytics.EHAnalytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class DLRenewalVerifyInBranchConfirmationFragment_MembersInjector implements MembersInjector<DLRenewalVerifyInBranchConfirmationFragment> {
  /**
   * No null check is made, so a null accountManager is stored as is.
   */
  public static void injectAccountManager(DLRenewalVerifyInBranchConfirmationFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectEhAnalytics(DLRenewalVerifyInBranchConfirmationFragment instance,
      EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }
}
