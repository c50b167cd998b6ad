/*
 * Holds six static setters for a DLRenewalFragment: an API client, formatting, date localization,
 * account management, analytics and performance monitoring. Every setter writes its argument into
 * a single non-private field of the fragment. No setter checks its argument or reads other state,
 * so the result is the same whatever the call order.
 */
package com.melsatro.csma.profile.driverslicenserenewal;

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.localizers.DateTimeLocalizer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class DLRenewalFragment_MembersInjector implements MembersInjector<DLRenewalFragment> {
  public static void injectCarShareApi(DLRenewalFragment instance, CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }

  public static void injectFormatUtils(DLRenewalFragment instance, FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }

  /**
   * The localizer is shared by reference, so the fragment uses whatever instance Dagger binds for
   * DateTimeLocalizer.
   */
  public static void injectDateTimeLocalizer(DLRenewalFragment instance,
      DateTimeLocalizer dateTimeLocalizer) {
    instance.dateTimeLocalizer = dateTimeLocalizer;
  }

  public static void injectAccountManager(DLRenewalFragment instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectEhAnalytics(DLRenewalFragment instance, EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  /**
   * CarShareApm and EHAnalytics go into separate fields, and setting one never affects the other.
   */
  public static void injectCarShareApm(DLRenewalFragment instance, CarShareApm carShareApm) {
    instance.carShareApm = carShareApm;
  }
}
