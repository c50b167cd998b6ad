/*
 * Fills the seven dependency fields of a CsmaAppWidgetProvider, one static method per field, each
 * a plain assignment. The methods share no state and may be called in any order. Each field keeps
 * its earlier value, null if never set, until its method has run, and calling a method again
 * replaces the value.
 */
package com.melsatro.csma.app_widget;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.reservation.ReservationManager;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.localizers.DateTimeLocalizer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class CsmaAppWidgetProvider_MembersInjector implements MembersInjector<CsmaAppWidgetProvider> {
  public static void injectAccountManager(CsmaAppWidgetProvider instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectCarShareApplication(CsmaAppWidgetProvider instance,
      CarShareApplication application) {
    // The parameter named application is stored in the carShareApplication field.
    instance.carShareApplication = application;
  }

  public static void injectDateTimeLocalizer(CsmaAppWidgetProvider instance,
      DateTimeLocalizer dateTimeLocalizer) {
    instance.dateTimeLocalizer = dateTimeLocalizer;
  }

  /**
   * The method name says analytics but it writes the ehAnalytics field, so search by field name
   * when tracing where that field is set.
   */
  public static void injectAnalytics(CsmaAppWidgetProvider instance, EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  public static void injectFormatUtils(CsmaAppWidgetProvider instance, FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }

  public static void injectReservationManager(CsmaAppWidgetProvider instance,
      ReservationManager reservationManager) {
    instance.reservationManager = reservationManager;
  }

  public static void injectWidgetManager(CsmaAppWidgetProvider instance,
      WidgetManager widgetManager) {
    instance.widgetManager = widgetManager;
  }
}
