/*
 * Sets the reservation manager, content manager, analytics and application fields on a
 * MaintenanceTripDelayActivity, one direct assignment per static method.
 */
package com.melsatro.csma.reservation.maintenance;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.reservation.ReservationManager;
import com.melsatro.csma.utils.aem_content.AemContentManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class MaintenanceTripDelayActivity_MembersInjector implements MembersInjector<MaintenanceTripDelayActivity> {
  public static void injectReservationManager(MaintenanceTripDelayActivity instance,
      ReservationManager reservationManager) {
    instance.reservationManager = reservationManager;
  }

  public static void injectAemContentManager(MaintenanceTripDelayActivity instance,
      AemContentManager aemContentManager) {
    instance.aemContentManager = aemContentManager;
  }

  /**
   * This setter is named for its field, analytics, not for the EHAnalytics type. Calls must use
   * injectAnalytics.
   */
  public static void injectAnalytics(MaintenanceTripDelayActivity instance, EHAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectCarShareApplication(MaintenanceTripDelayActivity instance,
      CarShareApplication carShareApplication) {
    // A null argument is stored unchanged; no check stands between the argument and the field.
    instance.carShareApplication = carShareApplication;
  }
}
