/*
 * Fills the four dependency fields of a DLStaticStatusPendingReviewFragment, covering formatting,
 * program manager, analytics and country content, through four static setters. Each setter assigns
 * one field directly and is independent of the others.
 */
package com.melsatro.csma.profile.driverslicenserenewal;

import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class DLStaticStatusPendingReviewFragment_MembersInjector implements MembersInjector<DLStaticStatusPendingReviewFragment> {
  /**
   * The argument is stored as passed, with no null check.
   */
  public static void injectFormatUtils(DLStaticStatusPendingReviewFragment instance,
      FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }

  public static void injectProgramManager(DLStaticStatusPendingReviewFragment instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }

  public static void injectEhAnalytics(DLStaticStatusPendingReviewFragment instance,
      EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  /**
   * A second call replaces the stored reference, and only the latest one is kept.
   */
  public static void injectCountryContentStoreUtil(DLStaticStatusPendingReviewFragment instance,
      CountryContentStoreUtil countryContentStoreUtil) {
    instance.countryContentStoreUtil = countryContentStoreUtil;
  }
}
