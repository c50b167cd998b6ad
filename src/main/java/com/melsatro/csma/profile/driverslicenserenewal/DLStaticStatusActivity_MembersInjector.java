/*
 * Sets the renewal manager and analytics fields of a DLStaticStatusActivity through two
 * independent static assignment methods.
 */
package com.melsatro.csma.profile.driverslicenserenewal;

import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class DLStaticStatusActivity_MembersInjector implements MembersInjector<DLStaticStatusActivity> {
  /**
   * The reference is assigned as given, with no null check.
   */
  public static void injectRenewalManager(DLStaticStatusActivity instance,
      RenewalManager renewalManager) {
    instance.renewalManager = renewalManager;
  }

  public static void injectEhAnalytics(DLStaticStatusActivity instance, EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }
}
