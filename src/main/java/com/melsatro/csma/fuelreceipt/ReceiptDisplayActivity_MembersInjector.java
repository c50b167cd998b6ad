/*
 * Gives a ReceiptDisplayActivity its five dependencies: an account manager, the API, a date-time
 * localizer, analytics and format utilities. Each static method writes exactly one field and
 * nothing else. Because no method depends on another having run, they can be called in any order.
 */
package com.melsatro.csma.fuelreceipt;

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.localizers.DateTimeLocalizer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public abstract class ReceiptDisplayActivity_MembersInjector implements MembersInjector<ReceiptDisplayActivity> {
  /**
   * A null argument is stored unchanged. A null instance throws NullPointerException on the
   * assignment.
   */
  public static void injectAccountManager(ReceiptDisplayActivity instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectCarShareApi(ReceiptDisplayActivity instance, CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }

  public static void injectDateTimeLocalizer(ReceiptDisplayActivity instance,
      DateTimeLocalizer dateTimeLocalizer) {
    instance.dateTimeLocalizer = dateTimeLocalizer;
  }

  public static void injectEhAnalytics(ReceiptDisplayActivity instance, EHAnalytics eHAnalytics) {
    instance.ehAnalytics = eHAnalytics;
  }

  /**
   * Calling this again replaces the stored FormatUtils, and no earlier value is kept.
   */
  public static void injectFormatUtils(ReceiptDisplayActivity instance, FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }
}
