/*
 * Fills the dependency fields of a MaintenanceLicensePlateSearchActivity, one static setter per
 * field. Each setter copies its argument reference onto the given instance and returns nothing. No
 * setter reads another's field or any shared state, so calling order does not matter. Of the
 * injectors in this package this one sets the most fields, including the reservation, navigation,
 * formatting and localization helpers alongside the account and program managers. Each field stays
 * null until its setter has run.
 */
package com.melsatro.csma.reservation.maintenance;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.reservation.ReservationManager;
import com.melsatro.csma.reservation.maintenance.persistence.MaintenanceReservationDataStore;
import com.melsatro.csma.reservation.my_reservation.deferred_api.DeferredRetryApiCall;
import com.melsatro.csma.reservation.my_reservation.deferred_api.SoftStatusTimer;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.LanguageManager;
import com.melsatro.csma.utils.aem_content.AemContentManager;
import com.melsatro.csma.utils.localizers.DateTimeLocalizer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Empty qualifier metadata means every field here is resolved by its declared type, with no
 * qualifier to tell two bindings of one type apart.
 */
@QualifierMetadata
@DaggerGenerated
public abstract class MaintenanceLicensePlateSearchActivity_MembersInjector implements MembersInjector<MaintenanceLicensePlateSearchActivity> {
  public static void injectCarShareApm(MaintenanceLicensePlateSearchActivity instance,
      CarShareApm carShareApm) {
    // Like every setter in this class, this does no validation: whatever reference is passed,
    // including null, becomes the field's value.
    instance.carShareApm = carShareApm;
  }

  public static void injectApplicationDataStore(MaintenanceLicensePlateSearchActivity instance,
      ApplicationDataStore applicationDataStore) {
    instance.applicationDataStore = applicationDataStore;
  }

  /**
   * The timer and the deferred retry call set further down are separate fields. Setting one does
   * not set the other, so both setters are needed.
   */
  public static void injectSoftStatusTimer(MaintenanceLicensePlateSearchActivity instance,
      SoftStatusTimer softStatusTimer) {
    instance.softStatusTimer = softStatusTimer;
  }

  public static void injectCarShareApi(MaintenanceLicensePlateSearchActivity instance,
      CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }

  public static void injectAccountManager(MaintenanceLicensePlateSearchActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectAccountDataStore(MaintenanceLicensePlateSearchActivity instance,
      AccountDataStore accountDataStore) {
    instance.accountDataStore = accountDataStore;
  }

  public static void injectProgramManager(MaintenanceLicensePlateSearchActivity instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }

  /**
   * Here the analytics field is named ehAnalytics. The connecting-to-vehicle injector writes a
   * field named analytics for the same type, so the name differs between activities.
   */
  public static void injectEHAnalytics(MaintenanceLicensePlateSearchActivity instance,
      EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  public static void injectDeferredRetryApiCall(MaintenanceLicensePlateSearchActivity instance,
      DeferredRetryApiCall deferredRetryApiCall) {
    // Only the reference is stored; the retry call is not started or configured here.
    instance.deferredRetryApiCall = deferredRetryApiCall;
  }

  public static void injectDateTimeLocalizer(MaintenanceLicensePlateSearchActivity instance,
      DateTimeLocalizer dateTimeLocalizer) {
    // The localizer lands in dateTimeLocalizer, a field that only this activity's injector in this
    // package sets.
    instance.dateTimeLocalizer = dateTimeLocalizer;
  }

  public static void injectAemContentManager(MaintenanceLicensePlateSearchActivity instance,
      AemContentManager aemContentManager) {
    instance.aemContentManager = aemContentManager;
  }

  public static void injectMaintenanceReservationDataStore(
      MaintenanceLicensePlateSearchActivity instance,
      MaintenanceReservationDataStore maintenanceReservationDataStore) {
    instance.maintenanceReservationDataStore = maintenanceReservationDataStore;
  }

  public static void injectReservationManager(MaintenanceLicensePlateSearchActivity instance,
      ReservationManager reservationManager) {
    instance.reservationManager = reservationManager;
  }

  public static void injectFormatUtils(MaintenanceLicensePlateSearchActivity instance,
      FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }

  public static void injectNavigationMediator(MaintenanceLicensePlateSearchActivity instance,
      NavigationMediator navigationMediator) {
    // The navigation mediator field must be reachable from this package, because the assignment is
    // made from outside the activity class.
    instance.navigationMediator = navigationMediator;
  }

  public static void injectLanguageManager(MaintenanceLicensePlateSearchActivity instance,
      LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }

  public static void injectCarShareApplication(MaintenanceLicensePlateSearchActivity instance,
      CarShareApplication carShareApplication) {
    // This is the last setter. If a field is added to the activity and is to be filled here, it
    // needs its own static method of the same shape.
    instance.carShareApplication = carShareApplication;
  }
}
