/*
 * Fills the two dependency fields of a DLRenewalConfirmationFragment, the country content store
 * and analytics, with one static direct-assignment method for each. The two calls do not depend on
 * each other.
 */
package com.melsatro.csma.profile.driverslicenserenewal;

import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class DLRenewalConfirmationFragment_MembersInjector implements MembersInjector<DLRenewalConfirmationFragment> {
  public static void injectCountryContentStoreUtil(DLRenewalConfirmationFragment instance,
      CountryContentStoreUtil countryContentStoreUtil) {
    instance.countryContentStoreUtil = countryContentStoreUtil;
  }

  /**
   * A repeated call overwrites ehAnalytics with the newer reference.
   */
  public static void injectEhAnalytics(DLRenewalConfirmationFragment instance,
      EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }
}
