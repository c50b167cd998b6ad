/*
 * Fills fifteen dependency fields of a MaintenanceUnlockAndDriveVehicleUnlockedActivity, one
 * static setter each. That is the largest set among the injectors in this package, covering the
 * main Handler, the soft status timer, the deferred retry call and the Cloudboxx driver container.
 * Each setter writes one field on the given instance and nothing else, so they share no state and
 * may run in any order. Each field keeps its default null until its setter is called.
 */
package com.melsatro.csma.reservation.maintenance;

import android.os.Handler;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.reservation.ReservationManager;
import com.melsatro.csma.reservation.maintenance.persistence.MaintenanceReservationDataStore;
import com.melsatro.csma.reservation.my_reservation.deferred_api.DeferredRetryApiCall;
import com.melsatro.csma.reservation.my_reservation.deferred_api.SoftStatusTimer;
import com.melsatro.csma.reservation.unlock.CloudboxxDriverContainer;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.aem_content.AemContentManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * The empty qualifier list means the Handler and every other field are bound by type alone.
 */
@QualifierMetadata
@DaggerGenerated
public abstract class MaintenanceUnlockAndDriveVehicleUnlockedActivity_MembersInjector implements MembersInjector<MaintenanceUnlockAndDriveVehicleUnlockedActivity> {
  public static void injectCarShareApm(MaintenanceUnlockAndDriveVehicleUnlockedActivity instance,
      CarShareApm carShareApm) {
    // This plain assignment does no null check, and calling it again replaces the earlier
    // reference.
    instance.carShareApm = carShareApm;
  }

  public static void injectMainHandler(MaintenanceUnlockAndDriveVehicleUnlockedActivity instance,
      Handler handler) {
    // The method is named injectMainHandler and writes mainHandler. In the connecting-to-vehicle
    // injector, the setter for that same field is called injectHandler.
    instance.mainHandler = handler;
  }

  public static void injectReservationManager(MaintenanceUnlockAndDriveVehicleUnlockedActivity instance,
      ReservationManager reservationManager) {
    instance.reservationManager = reservationManager;
  }

  public static void injectCarShareApi(MaintenanceUnlockAndDriveVehicleUnlockedActivity instance,
      CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }

  public static void injectAccountManager(MaintenanceUnlockAndDriveVehicleUnlockedActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectSoftStatusTimer(MaintenanceUnlockAndDriveVehicleUnlockedActivity instance,
      SoftStatusTimer softStatusTimer) {
    // The soft status timer reference is only stored here; nothing in this setter starts the
    // timer.
    instance.softStatusTimer = softStatusTimer;
  }

  public static void injectProgramManager(MaintenanceUnlockAndDriveVehicleUnlockedActivity instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }

  public static void injectAccountDataStore(
      MaintenanceUnlockAndDriveVehicleUnlockedActivity instance,
      AccountDataStore accountDataStore) {
    instance.accountDataStore = accountDataStore;
  }

  /**
   * This method uses the casing injectEhAnalytics, while other injectors here use
   * injectEHAnalytics, so a call site must match this exact name.
   */
  public static void injectEhAnalytics(MaintenanceUnlockAndDriveVehicleUnlockedActivity instance,
      EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  public static void injectDeferredRetryApiCall(
      MaintenanceUnlockAndDriveVehicleUnlockedActivity instance,
      DeferredRetryApiCall deferredRetryApiCall) {
    // The retry call is stored by reference, so the activity and the caller share one object.
    instance.deferredRetryApiCall = deferredRetryApiCall;
  }

  public static void injectFormatUtils(MaintenanceUnlockAndDriveVehicleUnlockedActivity instance,
      FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }

  public static void injectAemContentManager(
      MaintenanceUnlockAndDriveVehicleUnlockedActivity instance,
      AemContentManager aemContentManager) {
    instance.aemContentManager = aemContentManager;
  }

  public static void injectApplicationDataStore(
      MaintenanceUnlockAndDriveVehicleUnlockedActivity instance,
      ApplicationDataStore applicationDataStore) {
    // applicationDataStore must be non-private on the activity, because this class assigns it from
    // outside.
    instance.applicationDataStore = applicationDataStore;
  }

  public static void injectMaintenanceReservationDataStore(
      MaintenanceUnlockAndDriveVehicleUnlockedActivity instance,
      MaintenanceReservationDataStore maintenanceReservationDataStore) {
    instance.maintenanceReservationDataStore = maintenanceReservationDataStore;
  }

  public static void injectCloudboxxDriverContainer(
      MaintenanceUnlockAndDriveVehicleUnlockedActivity instance,
      CloudboxxDriverContainer cloudboxxDriverContainer) {
    instance.cloudboxxDriverContainer = cloudboxxDriverContainer;
  }

  public static void injectCarShareApplication(
      MaintenanceUnlockAndDriveVehicleUnlockedActivity instance,
      CarShareApplication carShareApplication) {
    // This is the last setter. A new field on the activity that is to be filled here needs its own
    // static method of this shape.
    instance.carShareApplication = carShareApplication;
  }
}
