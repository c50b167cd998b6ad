/*
 * Assigns five collaborators onto a MaintenanceTripDelayConfirmationActivity: the navigation
 * mediator, reservation manager, content manager, analytics and application. Each is handled by
 * its own static method, which writes exactly one field. The methods keep no state, so they can
 * run in any order and more than once, with the last call winning.
 */
package com.melsatro.csma.reservation.maintenance;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.reservation.ReservationManager;
import com.melsatro.csma.utils.aem_content.AemContentManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * No qualifier is recorded, so each field here is bound by its type alone.
 */
@QualifierMetadata
@DaggerGenerated
public abstract class MaintenanceTripDelayConfirmationActivity_MembersInjector implements MembersInjector<MaintenanceTripDelayConfirmationActivity> {
  public static void injectNavigationMediator(MaintenanceTripDelayConfirmationActivity instance,
      NavigationMediator navigationMediator) {
    // The navigation mediator is set here and in the license-plate search injector, but not in the
    // trip delay injector.
    instance.navigationMediator = navigationMediator;
  }

  public static void injectReservationManager(MaintenanceTripDelayConfirmationActivity instance,
      ReservationManager reservationManager) {
    instance.reservationManager = reservationManager;
  }

  public static void injectAemContentManager(MaintenanceTripDelayConfirmationActivity instance,
      AemContentManager aemContentManager) {
    instance.aemContentManager = aemContentManager;
  }

  public static void injectAnalytics(MaintenanceTripDelayConfirmationActivity instance,
      EHAnalytics analytics) {
    // As in the trip delay injector, the method and the field are both named analytics.
    instance.analytics = analytics;
  }

  public static void injectCarShareApplication(MaintenanceTripDelayConfirmationActivity instance,
      CarShareApplication carShareApplication) {
    instance.carShareApplication = carShareApplication;
  }
}
