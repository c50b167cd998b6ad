/*
 * Fills the dependency fields of a MaintenanceConnectingToVehicleActivity. There is one static
 * method per field, and each one takes the activity and a value and assigns that value straight
 * onto the activity. The methods share no state and do not call each other, so they may run in any
 * order. Each one has to run before the activity first reads the field it fills, or that read sees
 * null.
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
import com.melsatro.csma.reservation.maintenance.persistence.MaintenanceReservationDataStore;
import com.melsatro.csma.reservation.unlock.CloudboxxDriverContainer;
import com.melsatro.csma.services.GenericRequestRecordFunction;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.aem_content.AemContentManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * The qualifier metadata is empty, so no field set here carries a qualifier and each dependency is
 * matched by its type alone.
 */
@QualifierMetadata
@DaggerGenerated
public abstract class MaintenanceConnectingToVehicleActivity_MembersInjector implements MembersInjector<MaintenanceConnectingToVehicleActivity> {
  /**
   * This is a bare assignment with no null check. A null argument leaves the field null, and a
   * second call replaces the first value.
   */
  public static void injectAccountDataStore(MaintenanceConnectingToVehicleActivity instance,
      AccountDataStore accountDataStore) {
    // The write happens from another class, so accountDataStore on the activity must stay visible
    // within the package; making it private stops this file from compiling.
    instance.accountDataStore = accountDataStore;
  }

  public static void injectApplicationDataStore(MaintenanceConnectingToVehicleActivity instance,
      ApplicationDataStore applicationDataStore) {
    instance.applicationDataStore = applicationDataStore;
  }

  public static void injectCarShareApi(MaintenanceConnectingToVehicleActivity instance,
      CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }

  public static void injectAccountManager(MaintenanceConnectingToVehicleActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectProgramManager(MaintenanceConnectingToVehicleActivity instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }

  public static void injectMaintenanceReservationDataStore(
      MaintenanceConnectingToVehicleActivity instance,
      MaintenanceReservationDataStore maintenanceReservationDataStore) {
    instance.maintenanceReservationDataStore = maintenanceReservationDataStore;
  }

  public static void injectAemContentManager(MaintenanceConnectingToVehicleActivity instance,
      AemContentManager aemContentManager) {
    instance.aemContentManager = aemContentManager;
  }

  public static void injectCarShareApm(MaintenanceConnectingToVehicleActivity instance,
      CarShareApm carShareApm) {
    instance.carShareApm = carShareApm;
  }

  public static void injectGenericRequestRecordFunction(
      MaintenanceConnectingToVehicleActivity instance,
      GenericRequestRecordFunction genericRequestRecordFunction) {
    instance.genericRequestRecordFunction = genericRequestRecordFunction;
  }

  /**
   * The method is named for the Handler type, but it fills the field mainHandler, so search the
   * activity for mainHandler rather than handler.
   */
  public static void injectHandler(MaintenanceConnectingToVehicleActivity instance,
      Handler handler) {
    instance.mainHandler = handler;
  }

  public static void injectCarShareApplication(MaintenanceConnectingToVehicleActivity instance,
      CarShareApplication carShareApplication) {
    instance.carShareApplication = carShareApplication;
  }

  public static void injectCloudboxxDriverContainer(
      MaintenanceConnectingToVehicleActivity instance,
      CloudboxxDriverContainer cloudboxxDriverContainer) {
    instance.cloudboxxDriverContainer = cloudboxxDriverContainer;
  }

  /**
   * The target field is called analytics, not ehAnalytics, even though the method name follows the
   * EHAnalytics type.
   */
  public static void injectEHAnalytics(MaintenanceConnectingToVehicleActivity instance,
      EHAnalytics analytics) {
    instance.analytics = analytics;
  }
}
