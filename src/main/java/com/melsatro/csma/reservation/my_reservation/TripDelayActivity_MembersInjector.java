/*
 * Sets the dependencies of a TripDelayActivity through four static methods. Each one assigns a
 * single value directly to a field. They run independently, in any order, and a later call
 * replaces an earlier value.
 */
package com.melsatro.csma.reservation.my_reservation;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.reservation.ReservationManager;
import com.melsatro.csma.utils.aem_content.AemContentManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class TripDelayActivity_MembersInjector implements MembersInjector<TripDelayActivity> {
  public static void injectReservationManager(TripDelayActivity instance,
      ReservationManager reservationManager) {
    instance.reservationManager = reservationManager;
  }

  public static void injectAemContentManager(TripDelayActivity instance,
      AemContentManager aemContentManager) {
    instance.aemContentManager = aemContentManager;
  }

  public static void injectCarShareApplication(TripDelayActivity instance,
      CarShareApplication carShareApplication) {
    instance.carShareApplication = carShareApplication;
  }

  // The method is named for EHAnalytics, but the field it writes is called analytics.
  public static void injectEHAnalytics(TripDelayActivity instance, EHAnalytics eHAnalytics) {
    instance.analytics = eHAnalytics;
  }
}
