/*
 * Performs Dagger member injection for a ReservationReviewFragment through twelve static setters.
 * Each setter assigns one argument to the fragment field with the matching name, without null
 * checks or calls on the object. Because the setters share no state, the injector may call them in
 * any order. A field keeps its earlier value until its own setter runs, and a later call replaces
 * the stored reference. The class is abstract and declares no fields, so it only groups these
 * assignments.
 */
package com.melsatro.csma.reservation.review;

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.DeepLinkData;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.analytics.quantummetrics.LanvoTroWrapper;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.reservation.ReservationManager;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.CurrencyFormatter;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.localizers.DateTimeLocalizer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public abstract class ReservationReviewFragment_MembersInjector implements MembersInjector<ReservationReviewFragment> {
  public static void setCarShareApm(ReservationReviewFragment instance, CarShareApm carShareApm) {
    instance.carShareApm = carShareApm;
  }

  public static void setCurrencyFormatter(ReservationReviewFragment instance,
      CurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }

  public static void setCarShareApi(ReservationReviewFragment instance, CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }

  public static void setAccountManager(ReservationReviewFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void setDateTimeLocalizer(ReservationReviewFragment instance,
      DateTimeLocalizer dateTimeLocalizer) {
    instance.dateTimeLocalizer = dateTimeLocalizer;
  }

  public static void setNavigationMediator(ReservationReviewFragment instance,
      NavigationMediator navigationMediator) {
    instance.navigationMediator = navigationMediator;
  }

  public static void setEHAnalytics(ReservationReviewFragment instance, EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  public static void setReservationManager(ReservationReviewFragment instance,
      ReservationManager reservationManager) {
    instance.reservationManager = reservationManager;
  }

  /**
   * Stores the DeepLinkData object as given; nothing here reads or changes its contents.
   */
  public static void setDeepLinkData(ReservationReviewFragment instance,
      DeepLinkData deepLinkData) {
    instance.deepLinkData = deepLinkData;
  }

  public static void setFormatUtils(ReservationReviewFragment instance,
      FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }

  /**
   * Uses the type name LanvoTroWrapper as it stands and stores the instance without calling it.
   */
  public static void setLanvoTroWrapper(ReservationReviewFragment instance,
      LanvoTroWrapper lanvoTroWrapper) {
    instance.lanvoTroWrapper = lanvoTroWrapper;
  }

  /**
   * Like every setter here, this one needs a non-private programManager field on the fragment,
   * since it writes that field directly.
   */
  public static void setProgramManager(ReservationReviewFragment instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }
}
