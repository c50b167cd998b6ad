/*
 * Assigns six dependencies (formatting, date localizing, account, reservation, car-share API and
 * analytics) straight onto fields of a VehicleStackAvailabilityDetailFragment through static
 * setters, one field per method, for Dagger member injection. The setters share no state and need
 * no call order, and each simply overwrites its field.
 */
package com.melsatro.csma.reservation.vehicle_stack_availability;

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.reservation.ReservationManager;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.localizers.DateTimeLocalizer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public abstract class VehicleStackAvailabilityDetailFragment_MembersInjector implements MembersInjector<VehicleStackAvailabilityDetailFragment> {
  /**
   * No null check is made, so passing null leaves the fragment's field null.
   */
  public static void injectFormatUtils(VehicleStackAvailabilityDetailFragment instance, FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }

  public static void injectDateTimeLocalizer(VehicleStackAvailabilityDetailFragment instance,
      DateTimeLocalizer dateTimeLocalizer) {
    instance.dateTimeLocalizer = dateTimeLocalizer;
  }

  public static void injectAccountManager(VehicleStackAvailabilityDetailFragment instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectReservationManager(VehicleStackAvailabilityDetailFragment instance,
      ReservationManager reservationManager) {
    instance.reservationManager = reservationManager;
  }

  public static void injectCarShareApi(VehicleStackAvailabilityDetailFragment instance, CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }

  public static void injectEhAnalytics(VehicleStackAvailabilityDetailFragment instance, EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }
}
