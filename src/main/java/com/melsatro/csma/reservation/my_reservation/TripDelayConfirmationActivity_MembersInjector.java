/*
 * Sets the dependencies of a TripDelayConfirmationActivity, one value per static method, each
 * written directly into a field. The methods share no state and need no particular order. Calling
 * one twice leaves the last value in place, and a null argument is stored as null.
 */
package com.melsatro.csma.reservation.my_reservation;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.navigation.NavigationMediator;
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
public abstract class TripDelayConfirmationActivity_MembersInjector implements MembersInjector<TripDelayConfirmationActivity> {
  public static void injectAemContentManager(TripDelayConfirmationActivity instance,
      AemContentManager aemContentManager) {
    instance.aemContentManager = aemContentManager;
  }

  public static void injectCarShareApplication(TripDelayConfirmationActivity instance,
      CarShareApplication carShareApplication) {
    instance.carShareApplication = carShareApplication;
  }

  public static void injectReservationManager(TripDelayConfirmationActivity instance,
      ReservationManager reservationManager) {
    instance.reservationManager = reservationManager;
  }

  public static void injectEHAnalytics(TripDelayConfirmationActivity instance,
      EHAnalytics eHAnalytics) {
    // As in TripDelayActivity, the value named EHAnalytics is stored in a field called analytics.
    instance.analytics = eHAnalytics;
  }

  public static void injectAccountDataStore(TripDelayConfirmationActivity instance,
      AccountDataStore accountDataStore) {
    instance.accountDataStore = accountDataStore;
  }

  // The activity keeps the NavigationMediator it is given by reference. The same object is also
  // handed to MyReservationsFragment through its own injector when supplied from the same source.
  public static void injectNavigationMediator(TripDelayConfirmationActivity instance,
      NavigationMediator navigationMediator) {
    instance.navigationMediator = navigationMediator;
  }
}
