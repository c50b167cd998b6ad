/*
 * Provides static Dagger setters that give an EstimateSummaryFragment its CurrencyFormatter and
 * its EHAnalytics.
 */
package com.melsatro.csma.reservation.estimate;

import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.utils.CurrencyFormatter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class EstimateSummaryFragment_MembersInjector implements
    MembersInjector<EstimateSummaryFragment> {

  public static void injectCurrencyFormatter(EstimateSummaryFragment instance,
      CurrencyFormatter currencyFormatter) {
    // Each setter writes a separate field, so neither depends on the other having run first.
    instance.currencyFormatter = currencyFormatter;
  }

  public static void injectEhAnalytics(EstimateSummaryFragment instance,
      EHAnalytics ehAnalytics) {
    // Plain assignment with no null check; a null argument leaves ehAnalytics null.
    instance.ehAnalytics = ehAnalytics;
  }
}
