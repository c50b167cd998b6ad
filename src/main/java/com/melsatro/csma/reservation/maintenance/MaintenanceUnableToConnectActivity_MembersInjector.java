/*
 * Fills seven dependency fields of a MaintenanceUnableToConnectActivity. Each static setter
 * assigns its argument directly to the matching field on the instance. The setters have no checks,
 * return values or shared state, so any order works. A field whose setter has not run stays null.
 */
package com.melsatro.csma.reservation.maintenance;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.reservation.maintenance.persistence.MaintenanceReservationDataStore;
import com.melsatro.csma.reservation.unlock.CloudboxxDriverContainer;
import com.melsatro.csma.utils.aem_content.AemContentManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * The qualifier metadata is empty, so every field here is resolved by its type.
 */
@QualifierMetadata
@DaggerGenerated
public abstract class MaintenanceUnableToConnectActivity_MembersInjector implements MembersInjector<MaintenanceUnableToConnectActivity> {
  public static void injectEHAnalytics(MaintenanceUnableToConnectActivity instance,
      EHAnalytics ehAnalytics) {
    // Here the analytics field is named ehAnalytics, which differs from the analytics field set
    // for the connecting-to-vehicle activity.
    instance.ehAnalytics = ehAnalytics;
  }

  public static void injectAccountManager(MaintenanceUnableToConnectActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectProgramManager(MaintenanceUnableToConnectActivity instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }

  public static void injectMaintenanceReservationDataStore(
      MaintenanceUnableToConnectActivity instance,
      MaintenanceReservationDataStore maintenanceReservationDataStore) {
    instance.maintenanceReservationDataStore = maintenanceReservationDataStore;
  }

  public static void injectCloudboxxDriverContainer(MaintenanceUnableToConnectActivity instance,
      CloudboxxDriverContainer cloudboxxDriverContainer) {
    // Only the container reference is stored; no connection work happens in this setter.
    instance.cloudboxxDriverContainer = cloudboxxDriverContainer;
  }

  public static void injectAemContentManager(MaintenanceUnableToConnectActivity instance,
      AemContentManager aemContentManager) {
    instance.aemContentManager = aemContentManager;
  }

  /**
   * The parameter is named application, but the field it writes is carShareApplication.
   */
  public static void injectCarShareApplication(MaintenanceUnableToConnectActivity instance,
      CarShareApplication application) {
    instance.carShareApplication = application;
  }
}
