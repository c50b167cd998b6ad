/*
 * Supplies a VehicleStackAvailabilityDetailsActivity with seven collaborators: analytics and
 * monitoring, the reservation manager, the API client, the account manager, and the date and
 * format helpers. Each static method writes one argument into one activity field with no checks,
 * so a null argument leaves a null field and a repeat call overwrites the earlier value.
 */
package com.melsatro.csma.reservation.vehicle_stack_availability;

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.reservation.ReservationManager;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.localizers.DateTimeLocalizer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class VehicleStackAvailabilityDetailsActivity_MembersInjector implements MembersInjector<VehicleStackAvailabilityDetailsActivity> {
  /**
   * These setters only assign. They must run before the activity code reads the fields, since
   * nothing here fills them on demand.
   */
  public static void injectEHAnalytics(VehicleStackAvailabilityDetailsActivity instance,
      EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  public static void injectReservationManager(VehicleStackAvailabilityDetailsActivity instance,
      ReservationManager reservationManager) {
    instance.reservationManager = reservationManager;
  }

  public static void injectCarShareApm(VehicleStackAvailabilityDetailsActivity instance,
      CarShareApm carShareApm) {
    instance.carShareApm = carShareApm;
  }

  public static void injectFormatUtils(VehicleStackAvailabilityDetailsActivity instance,
      FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }

  public static void injectDateTimeLocalizer(VehicleStackAvailabilityDetailsActivity instance,
      DateTimeLocalizer dateTimeLocalizer) {
    instance.dateTimeLocalizer = dateTimeLocalizer;
  }

  /**
   * Here the API client goes into a field named carShareApi, whereas VehicleListFragment keeps the
   * same type in a field named service.
   */
  public static void injectCarShareApi(VehicleStackAvailabilityDetailsActivity instance,
      CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }

  public static void injectAccountManager(VehicleStackAvailabilityDetailsActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
