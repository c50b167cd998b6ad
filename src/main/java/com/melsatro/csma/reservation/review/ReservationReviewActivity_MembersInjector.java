/*
 * Fills eleven dependency fields of a ReservationReviewActivity after it exists, with one static
 * assignment per field. The setters cover navigation, reservation and account state, currency and
 * general formatting, the CarShareApi client, monitoring, analytics and date-time localization. No
 * setter validates its argument or depends on another having run first. The class is abstract and
 * holds no state, so all work happens in the static methods.
 */
package com.melsatro.csma.reservation.review;

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.DeepLinkData;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.reservation.ReservationManager;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.CurrencyFormatter;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.localizers.DateTimeLocalizer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class ReservationReviewActivity_MembersInjector implements MembersInjector<ReservationReviewActivity> {
  /**
   * Each setter stores the given reference unchanged, and a second call for the same field
   * replaces the first value.
   */
  public static void injectDeepLinkData(ReservationReviewActivity instance,
      DeepLinkData deepLinkData) {
    instance.deepLinkData = deepLinkData;
  }

  public static void injectNavigationMediator(ReservationReviewActivity instance,
      NavigationMediator navigationMediator) {
    instance.navigationMediator = navigationMediator;
  }

  public static void injectReservationManager(ReservationReviewActivity instance,
      ReservationManager reservationManager) {
    instance.reservationManager = reservationManager;
  }

  public static void injectAccountManager(ReservationReviewActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  /**
   * CurrencyFormatter and FormatUtils are distinct fields, and setting one leaves the other
   * untouched.
   */
  public static void injectCurrencyFormatter(ReservationReviewActivity instance,
      CurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }

  public static void injectProgramManager(ReservationReviewActivity instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }

  public static void injectFormatUtils(ReservationReviewActivity instance,
      FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }

  /**
   * The activity receives the CarShareApi client itself as a field, so any calls it makes go
   * straight to the object passed here.
   */
  public static void injectCarShareApi(ReservationReviewActivity instance,
      CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }

  public static void injectCarShareApm(ReservationReviewActivity instance,
      CarShareApm carShareApm) {
    instance.carShareApm = carShareApm;
  }

  public static void injectEhAnalytics(ReservationReviewActivity instance,
      EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  /**
   * A null DateTimeLocalizer is stored without complaint, and any later use of the field would
   * then meet a null.
   */
  public static void injectDateTimeLocalizer(ReservationReviewActivity instance,
      DateTimeLocalizer dateTimeLocalizer) {
    instance.dateTimeLocalizer = dateTimeLocalizer;
  }
}
