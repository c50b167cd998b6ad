/*
 * Fills twenty dependency fields of an UnlockAndDriveVehicleUnlockedActivity, each through its own
 * static setter that assigns one non-private field. The dependencies span account, reservation and
 * application storage, the CarShareApi client, timers, a Handler, formatting and analytics
 * helpers, a CloudboxxDriverContainer and a DeferredRetryApiCall. No setter checks its argument or
 * relies on another having run, so the caller decides the order. A field stays at its prior value
 * until its setter is called.
 */
package com.melsatro.csma.reservation.unlock;

import android.os.Handler;

import com.melsatro.csma.ActivityTripDelayTimer;
import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ReservationCache;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore;
import com.melsatro.csma.aaa_needs_organized.persistence.ReservationDataStore;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.reservation.ReservationManager;
import com.melsatro.csma.reservation.my_reservation.deferred_api.DeferredRetryApiCall;
import com.melsatro.csma.reservation.my_reservation.deferred_api.SoftStatusTimer;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.aem_content.AemContentManager;
import com.melsatro.csma.utils.autolinking.AutoLinker;
import com.melsatro.csma.utils.localizers.DateTimeLocalizer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class UnlockAndDriveVehicleUnlockedActivity_MembersInjector implements MembersInjector<UnlockAndDriveVehicleUnlockedActivity> {
  /**
   * Each setter keeps the reference it is given, so later changes to that object are visible to
   * the activity through the field.
   */
  public static void injectReservationManager(UnlockAndDriveVehicleUnlockedActivity instance,
      ReservationManager reservationManager) {
    instance.reservationManager = reservationManager;
  }

  public static void injectApplicationDataStore(UnlockAndDriveVehicleUnlockedActivity instance,
      ApplicationDataStore applicationDataStore) {
    instance.applicationDataStore = applicationDataStore;
  }

  public static void injectCarShareApi(UnlockAndDriveVehicleUnlockedActivity instance,
      CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }

  public static void injectAccountManager(UnlockAndDriveVehicleUnlockedActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectDateTimeLocalizer(UnlockAndDriveVehicleUnlockedActivity instance,
      DateTimeLocalizer dateTimeLocalizer) {
    instance.dateTimeLocalizer = dateTimeLocalizer;
  }

  /**
   * ReservationDataStore, ApplicationDataStore and AccountDataStore are three separate fields, and
   * each needs its own call.
   */
  public static void injectReservationDataStore(UnlockAndDriveVehicleUnlockedActivity instance,
      ReservationDataStore reservationDataStore) {
    instance.reservationDataStore = reservationDataStore;
  }

  public static void injectCarShareApm(UnlockAndDriveVehicleUnlockedActivity instance,
      CarShareApm carShareApm) {
    instance.carShareApm = carShareApm;
  }

  /**
   * Here the application object is injected as a field, while the factories in the deferred_api
   * package take it as a constructor argument.
   */
  public static void injectCarShareApplication(UnlockAndDriveVehicleUnlockedActivity instance,
      CarShareApplication carShareApplication) {
    instance.carShareApplication = carShareApplication;
  }

  public static void injectProgramManager(UnlockAndDriveVehicleUnlockedActivity instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }

  /**
   * The Handler is supplied from outside rather than created by the activity, so the thread it
   * posts to is fixed by whoever builds it.
   */
  public static void injectMainHandler(UnlockAndDriveVehicleUnlockedActivity instance,
      Handler mainHandler) {
    instance.mainHandler = mainHandler;
  }

  public static void injectAutoLinker(UnlockAndDriveVehicleUnlockedActivity instance,
      AutoLinker autoLinker) {
    instance.autoLinker = autoLinker;
  }

  public static void injectFormatUtils(UnlockAndDriveVehicleUnlockedActivity instance,
      FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }

  public static void injectEhAnalytics(UnlockAndDriveVehicleUnlockedActivity instance,
      EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  /**
   * When this value comes from CloudboxxDriverContainer_Factory.get, the activity receives a newly
   * built container rather than a shared one.
   */
  public static void injectCloudboxxDriverContainer(UnlockAndDriveVehicleUnlockedActivity instance,
      CloudboxxDriverContainer cloudboxxDriverContainer) {
    instance.cloudboxxDriverContainer = cloudboxxDriverContainer;
  }

  public static void injectAccountDataStore(UnlockAndDriveVehicleUnlockedActivity instance,
      AccountDataStore accountDataStore) {
    instance.accountDataStore = accountDataStore;
  }

  public static void injectAemContentManager(UnlockAndDriveVehicleUnlockedActivity instance,
      AemContentManager aemContentManager) {
    instance.aemContentManager = aemContentManager;
  }

  /**
   * ReservationCache is held apart from ReservationManager and ReservationDataStore, so setting
   * one does not fill the others.
   */
  public static void injectReservationCache(UnlockAndDriveVehicleUnlockedActivity instance,
      ReservationCache reservationCache) {
    instance.reservationCache = reservationCache;
  }

  /**
   * DeferredRetryApiCall is also injected into SoftStatusTimerImpl and the alarm receiver. Whether
   * they share one object depends on the provider that supplies it.
   */
  public static void injectDeferredRetryApiCall(UnlockAndDriveVehicleUnlockedActivity instance,
      DeferredRetryApiCall deferredRetryApiCall) {
    instance.deferredRetryApiCall = deferredRetryApiCall;
  }

  /**
   * Only the SoftStatusTimer interface type is stored here, so the activity sees whichever
   * implementation the caller passes.
   */
  public static void injectSoftStatusTimer(UnlockAndDriveVehicleUnlockedActivity instance,
      SoftStatusTimer softStatusTimer) {
    instance.softStatusTimer = softStatusTimer;
  }

  /**
   * ActivityTripDelayTimer is a separate field from softStatusTimer, and setting one leaves the
   * other unchanged.
   */
  public static void injectActivityTripDelayTimer(
      UnlockAndDriveVehicleUnlockedActivity instance,
      ActivityTripDelayTimer activityTripDelayTimer) {
    instance.activityTripDelayTimer = activityTripDelayTimer;
  }
}
