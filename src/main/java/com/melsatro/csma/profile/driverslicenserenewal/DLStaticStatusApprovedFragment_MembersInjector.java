/*
 * Holds five static setters for a DLStaticStatusApprovedFragment: renewal manager, country content
 * store, program manager, analytics and formatting. Each setter writes its argument straight into
 * one field of the fragment. The setters share no state, so they can be called in any order.
 */
package com.melsatro.csma.profile.driverslicenserenewal;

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
public abstract class DLStaticStatusApprovedFragment_MembersInjector implements MembersInjector<DLStaticStatusApprovedFragment> {
  /**
   * A null renewalManager is stored without complaint, and a null instance throws
   * NullPointerException.
   */
  public static void injectRenewalManager(DLStaticStatusApprovedFragment instance,
      RenewalManager renewalManager) {
    instance.renewalManager = renewalManager;
  }

  public static void injectCountryContentStoreUtil(DLStaticStatusApprovedFragment instance,
      CountryContentStoreUtil countryContentStoreUtil) {
    instance.countryContentStoreUtil = countryContentStoreUtil;
  }

  public static void injectProgramManager(DLStaticStatusApprovedFragment instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }

  public static void injectEhAnalytics(DLStaticStatusApprovedFragment instance,
      EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  /**
   * Repeated calls overwrite formatUtils, and only the last reference is kept.
   */
  public static void injectFormatUtils(DLStaticStatusApprovedFragment instance,
      FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }
}
