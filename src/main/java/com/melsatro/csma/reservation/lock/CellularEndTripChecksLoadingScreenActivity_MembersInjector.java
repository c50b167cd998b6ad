/*
 * Provides static Dagger setters that fill nine fields of a
 * CellularEndTripChecksLoadingScreenActivity. These are the data stores, AEM content, the
 * CarShareApi, APM, the application, the CloudboxxDriverContainer, analytics and an
 * android.os.Handler. Each setter writes a different field, so they share no state and may run in
 * any order. Each assigns its argument directly, with no null check and no copy.
 */
package com.melsatro.csma.reservation.lock;

import android.os.Handler;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.reservation.unlock.CloudboxxDriverContainer;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.aem_content.AemContentManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Being abstract, the class cannot be instantiated; only its static setters are usable.
 */
@QualifierMetadata
@DaggerGenerated
public abstract class CellularEndTripChecksLoadingScreenActivity_MembersInjector implements
    MembersInjector<CellularEndTripChecksLoadingScreenActivity> {

  public static void injectAccountDataStore(
      CellularEndTripChecksLoadingScreenActivity instance, AccountDataStore accountDataStore) {
    // Writes across classes, so accountDataStore and the other target fields must stay
    // non-private.
    instance.accountDataStore = accountDataStore;
  }

  public static void injectAemContentManager(
      CellularEndTripChecksLoadingScreenActivity instance, AemContentManager aemContentManager) {
    instance.aemContentManager = aemContentManager;
  }

  public static void injectApplicationDataStore(
      CellularEndTripChecksLoadingScreenActivity instance,
      ApplicationDataStore applicationDataStore) {
    instance.applicationDataStore = applicationDataStore;
  }

  public static void injectCarShareApi(CellularEndTripChecksLoadingScreenActivity instance,
      CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }

  public static void injectCarShareApm(CellularEndTripChecksLoadingScreenActivity instance,
      CarShareApm carShareApm) {
    instance.carShareApm = carShareApm;
  }

  public static void injectCarShareApplication(
      CellularEndTripChecksLoadingScreenActivity instance,
      CarShareApplication carShareApplication) {
    instance.carShareApplication = carShareApplication;
  }

  public static void injectCloudboxxDriverContainer(
      CellularEndTripChecksLoadingScreenActivity instance,
      CloudboxxDriverContainer cloudboxxDriverContainer) {
    // Stores the container reference as passed; the same object given elsewhere is shared, not
    // duplicated, by this assignment.
    instance.cloudboxxDriverContainer = cloudboxxDriverContainer;
  }

  public static void injectAnalytics(CellularEndTripChecksLoadingScreenActivity instance,
      EHAnalytics ehAnalytics) {
    // The method is called injectAnalytics and writes a field named analytics, not ehAnalytics as
    // in sibling activities.
    instance.analytics = ehAnalytics;
  }

  public static void injectHandler(CellularEndTripChecksLoadingScreenActivity instance,
      Handler handler) {
    // The Handler parameter is stored as mainHandler; this method does not check which Looper the
    // Handler is bound to.
    instance.mainHandler = handler;
  }
}
