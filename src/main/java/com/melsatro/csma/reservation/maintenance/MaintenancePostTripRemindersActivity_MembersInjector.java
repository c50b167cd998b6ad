/*
 * Fills thirteen dependency fields of a MaintenancePostTripRemindersActivity through one static
 * setter each. Every setter takes the instance and a value and assigns the value with no checks or
 * side effects. No setter depends on another having run, so they can be invoked in any order. This
 * is the only injector in the package that also sets a FeatureManager, along with the Cloudboxx
 * driver container and the deferred retry call.
 */
package com.melsatro.csma.reservation.maintenance;

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.FeatureManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.reservation.ReservationManager;
import com.melsatro.csma.reservation.maintenance.persistence.MaintenanceReservationDataStore;
import com.melsatro.csma.reservation.my_reservation.deferred_api.DeferredRetryApiCall;
import com.melsatro.csma.reservation.unlock.CloudboxxDriverContainer;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.aem_content.AemContentManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * The empty qualifier list means none of these fields is qualified, so each one is bound by type.
 */
@QualifierMetadata
@DaggerGenerated
public abstract class MaintenancePostTripRemindersActivity_MembersInjector implements MembersInjector<MaintenancePostTripRemindersActivity> {
  public static void injectCarShareApm(MaintenancePostTripRemindersActivity instance,
      CarShareApm carShareApm) {
    // A repeated call overwrites carShareApm with the newer reference; the earlier one is simply
    // dropped.
    instance.carShareApm = carShareApm;
  }

  public static void injectReservationManager(MaintenancePostTripRemindersActivity instance,
      ReservationManager reservationManager) {
    // The reservation manager is stored by reference, so the activity and the caller share the
    // same object.
    instance.reservationManager = reservationManager;
  }

  public static void injectCarShareApi(MaintenancePostTripRemindersActivity instance,
      CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }

  public static void injectAccountManager(MaintenancePostTripRemindersActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectProgramManager(MaintenancePostTripRemindersActivity instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }

  public static void injectEHAnalytics(MaintenancePostTripRemindersActivity instance,
      EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  public static void injectFormatUtils(MaintenancePostTripRemindersActivity instance,
      FormatUtils formatUtils) {
    // The field formatUtils must be accessible within the package for this assignment to compile.
    instance.formatUtils = formatUtils;
  }

  public static void injectDeferredRetryApiCall(MaintenancePostTripRemindersActivity instance,
      DeferredRetryApiCall deferredRetryApiCall) {
    // Only the reference is stored here; nothing about the retry call is started or scheduled by
    // this setter.
    instance.deferredRetryApiCall = deferredRetryApiCall;
  }

  public static void injectApplicationDataStore(MaintenancePostTripRemindersActivity instance,
      ApplicationDataStore applicationDataStore) {
    instance.applicationDataStore = applicationDataStore;
  }

  public static void injectAemContentManager(MaintenancePostTripRemindersActivity instance,
      AemContentManager aemContentManager) {
    instance.aemContentManager = aemContentManager;
  }

  public static void injectMaintenanceReservationDataStore(
      MaintenancePostTripRemindersActivity instance,
      MaintenanceReservationDataStore maintenanceReservationDataStore) {
    instance.maintenanceReservationDataStore = maintenanceReservationDataStore;
  }

  public static void injectFeatureManager(MaintenancePostTripRemindersActivity instance,
      FeatureManager featureManager) {
    // FeatureManager is set only here among the injectors in this package, so other maintenance
    // activities do not receive it this way.
    instance.featureManager = featureManager;
  }

  public static void injectCloudboxxDriverContainer(MaintenancePostTripRemindersActivity instance,
      CloudboxxDriverContainer cloudboxxDriverContainer) {
    // This setter writes the driver container field; it does no connection or other work with the
    // container.
    instance.cloudboxxDriverContainer = cloudboxxDriverContainer;
  }
}
