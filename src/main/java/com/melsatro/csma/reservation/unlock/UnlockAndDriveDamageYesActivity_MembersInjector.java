/*
 * Fills the sixteen injected fields of an UnlockAndDriveDamageYesActivity, following Dagger's
 * MembersInjector contract. It has the same shape as the No-activity injector plus one extra
 * dependency, a DeferredRetryApiCallDataStore, which is injected just before DeferredRetryApiCall.
 * The constructor keeps one Provider per field. injectMembers resolves them in order and passes
 * each value to a public static method that assigns one field.
 */
package com.melsatro.csma.reservation.unlock;

import android.os.Handler;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.reservation.ReservationManager;
import com.melsatro.csma.reservation.my_reservation.deferred_api.DeferredRetryApiCall;
import com.melsatro.csma.reservation.my_reservation.deferred_api.DeferredRetryApiCallDataStore;
import com.melsatro.csma.reservation.my_reservation.deferred_api.SoftStatusTimer;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.aem_content.AemContentManager;
import com.melsatro.csma.utils.autolinking.AutoLinker;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class UnlockAndDriveDamageYesActivity_MembersInjector implements MembersInjector<UnlockAndDriveDamageYesActivity> {
  /**
   * Providers are held unresolved; nothing is created until injectMembers calls get() on them.
   */
  private final Provider<CarShareApplication> carShareApplicationProvider;
  private final Provider<AemContentManager> aemContentManagerProvider;
  private final Provider<CarShareApi> carShareApiProvider;
  private final Provider<AccountDataStore> accountDataStoreProvider;
  private final Provider<CloudboxxDriverContainer> cloudboxxDriverContainerProvider;
  private final Provider<FormatUtils> formatUtilsProvider;
  private final Provider<Handler> handlerProvider;
  private final Provider<ProgramManager> programManagerProvider;
  private final Provider<CarShareApm> carShareApmProvider;
  private final Provider<EHAnalytics> eHAnalyticsProvider;
  private final Provider<ApplicationDataStore> applicationDataStoreProvider;
  private final Provider<AutoLinker> autoLinkerProvider;
  private final Provider<DeferredRetryApiCallDataStore> deferredRetryApiCallDataStoreProvider;
  private final Provider<DeferredRetryApiCall> deferredRetryApiCallProvider;
  private final Provider<ReservationManager> reservationManagerProvider;
  private final Provider<SoftStatusTimer> softStatusTimerProvider;

  /**
   * Only records the providers, so building the injector has no side effects. The parameter order
   * mirrors the fields, and no two parameters share a type, so each provider can only land in the
   * field of its own type.
   */
  public UnlockAndDriveDamageYesActivity_MembersInjector(
      Provider<CarShareApplication> carShareApplicationProvider,
      Provider<AemContentManager> aemContentManagerProvider,
      Provider<CarShareApi> carShareApiProvider,
      Provider<AccountDataStore> accountDataStoreProvider,
      Provider<CloudboxxDriverContainer> cloudboxxDriverContainerProvider,
      Provider<FormatUtils> formatUtilsProvider,
      Provider<Handler> handlerProvider,
      Provider<ProgramManager> programManagerProvider,
      Provider<CarShareApm> carShareApmProvider,
      Provider<EHAnalytics> eHAnalyticsProvider,
      Provider<ApplicationDataStore> applicationDataStoreProvider,
      Provider<AutoLinker> autoLinkerProvider,
      Provider<DeferredRetryApiCallDataStore> deferredRetryApiCallDataStoreProvider,
      Provider<DeferredRetryApiCall> deferredRetryApiCallProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<SoftStatusTimer> softStatusTimerProvider) {
    this.carShareApplicationProvider = carShareApplicationProvider;
    this.aemContentManagerProvider = aemContentManagerProvider;
    this.carShareApiProvider = carShareApiProvider;
    this.accountDataStoreProvider = accountDataStoreProvider;
    this.cloudboxxDriverContainerProvider = cloudboxxDriverContainerProvider;
    this.formatUtilsProvider = formatUtilsProvider;
    this.handlerProvider = handlerProvider;
    this.programManagerProvider = programManagerProvider;
    this.carShareApmProvider = carShareApmProvider;
    this.eHAnalyticsProvider = eHAnalyticsProvider;
    this.applicationDataStoreProvider = applicationDataStoreProvider;
    this.autoLinkerProvider = autoLinkerProvider;
    this.deferredRetryApiCallDataStoreProvider = deferredRetryApiCallDataStoreProvider;
    this.deferredRetryApiCallProvider = deferredRetryApiCallProvider;
    this.reservationManagerProvider = reservationManagerProvider;
    this.softStatusTimerProvider = softStatusTimerProvider;
  }

  /**
   * Calls get() on each provider at the moment of injection and assigns the values one after
   * another in declaration order. A second call on the same activity resolves everything again. If
   * a provider throws part way through, the fields before it are already set and the ones after it
   * are not.
   */
  @Override
  public void injectMembers(UnlockAndDriveDamageYesActivity instance) {
    injectCarShareApplication(instance, carShareApplicationProvider.get());
    injectAemContentManager(instance, aemContentManagerProvider.get());
    injectCarShareApi(instance, carShareApiProvider.get());
    injectAccountDataStore(instance, accountDataStoreProvider.get());
    injectCloudboxxDriverContainer(instance, cloudboxxDriverContainerProvider.get());
    injectFormatUtils(instance, formatUtilsProvider.get());
    injectHandler(instance, handlerProvider.get());
    injectProgramManager(instance, programManagerProvider.get());
    injectCarShareApm(instance, carShareApmProvider.get());
    injectEHAnalytics(instance, eHAnalyticsProvider.get());
    injectApplicationDataStore(instance, applicationDataStoreProvider.get());
    injectAutoLinker(instance, autoLinkerProvider.get());
    // The data store is assigned before DeferredRetryApiCall. Both values are obtained here,
    // before the activity's own code runs, so neither is ever observed without the other in normal
    // use.
    injectDeferredRetryApiCallDataStore(instance, deferredRetryApiCallDataStoreProvider.get());
    injectDeferredRetryApiCall(instance, deferredRetryApiCallProvider.get());
    injectReservationManager(instance, reservationManagerProvider.get());
    injectSoftStatusTimer(instance, softStatusTimerProvider.get());
  }

  /**
   * The string in InjectedFieldSignature must name the field assigned below exactly; the
   * assignment compiles only while that field stays non-private and visible from this package.
   */
  @InjectedFieldSignature("com.melsatro.csma.reservation.unlock.UnlockAndDriveDamageYesActivity.carShareApplication")
  public static void injectCarShareApplication(UnlockAndDriveDamageYesActivity instance,
      CarShareApplication carShareApplication) {
    instance.carShareApplication = carShareApplication;
  }

  @InjectedFieldSignature("com.melsatro.csma.reservation.unlock.UnlockAndDriveDamageYesActivity.aemContentManager")
  public static void injectAemContentManager(UnlockAndDriveDamageYesActivity instance,
      AemContentManager aemContentManager) {
    instance.aemContentManager = aemContentManager;
  }

  @InjectedFieldSignature("com.melsatro.csma.reservation.unlock.UnlockAndDriveDamageYesActivity.carShareApi")
  public static void injectCarShareApi(UnlockAndDriveDamageYesActivity instance,
      CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }

  /**
   * A plain assignment with no null check, so a null argument clears the field and repeated calls
   * simply overwrite it.
   */
  @InjectedFieldSignature("com.melsatro.csma.reservation.unlock.UnlockAndDriveDamageYesActivity.accountDataStore")
  public static void injectAccountDataStore(UnlockAndDriveDamageYesActivity instance,
      AccountDataStore accountDataStore) {
    instance.accountDataStore = accountDataStore;
  }

  @InjectedFieldSignature("com.melsatro.csma.reservation.unlock.UnlockAndDriveDamageYesActivity.cloudboxxDriverContainer")
  public static void injectCloudboxxDriverContainer(UnlockAndDriveDamageYesActivity instance,
      CloudboxxDriverContainer cloudboxxDriverContainer) {
    instance.cloudboxxDriverContainer = cloudboxxDriverContainer;
  }

  @InjectedFieldSignature("com.melsatro.csma.reservation.unlock.UnlockAndDriveDamageYesActivity.formatUtils")
  public static void injectFormatUtils(UnlockAndDriveDamageYesActivity instance,
      FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }

  /**
   * The Handler is whatever its provider returns; this method neither creates one nor picks a
   * thread for it.
   */
  @InjectedFieldSignature("com.melsatro.csma.reservation.unlock.UnlockAndDriveDamageYesActivity.handler")
  public static void injectHandler(UnlockAndDriveDamageYesActivity instance, Handler handler) {
    instance.handler = handler;
  }

  @InjectedFieldSignature("com.melsatro.csma.reservation.unlock.UnlockAndDriveDamageYesActivity.programManager")
  public static void injectProgramManager(UnlockAndDriveDamageYesActivity instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }

  @InjectedFieldSignature("com.melsatro.csma.reservation.unlock.UnlockAndDriveDamageYesActivity.carShareApm")
  public static void injectCarShareApm(UnlockAndDriveDamageYesActivity instance,
      CarShareApm carShareApm) {
    instance.carShareApm = carShareApm;
  }

  @InjectedFieldSignature("com.melsatro.csma.reservation.unlock.UnlockAndDriveDamageYesActivity.eHAnalytics")
  public static void injectEHAnalytics(UnlockAndDriveDamageYesActivity instance,
      EHAnalytics eHAnalytics) {
    instance.eHAnalytics = eHAnalytics;
  }

  @InjectedFieldSignature("com.melsatro.csma.reservation.unlock.UnlockAndDriveDamageYesActivity.applicationDataStore")
  public static void injectApplicationDataStore(UnlockAndDriveDamageYesActivity instance,
      ApplicationDataStore applicationDataStore) {
    instance.applicationDataStore = applicationDataStore;
  }

  @InjectedFieldSignature("com.melsatro.csma.reservation.unlock.UnlockAndDriveDamageYesActivity.autoLinker")
  public static void injectAutoLinker(UnlockAndDriveDamageYesActivity instance,
      AutoLinker autoLinker) {
    instance.autoLinker = autoLinker;
  }

  /**
   * This inject method exists only in this injector; the No-activity injector has no counterpart.
   * The field signature string, the setter and the matching line in injectMembers must all change
   * together.
   */
  @InjectedFieldSignature("com.melsatro.csma.reservation.unlock.UnlockAndDriveDamageYesActivity.deferredRetryApiCallDataStore")
  public static void injectDeferredRetryApiCallDataStore(
      UnlockAndDriveDamageYesActivity instance,
      DeferredRetryApiCallDataStore deferredRetryApiCallDataStore) {
    instance.deferredRetryApiCallDataStore = deferredRetryApiCallDataStore;
  }

  /**
   * Receives a DeferredRetryApiCall independently of the data store above; this method does not
   * connect the two objects.
   */
  @InjectedFieldSignature("com.melsatro.csma.reservation.unlock.UnlockAndDriveDamageYesActivity.deferredRetryApiCall")
  public static void injectDeferredRetryApiCall(UnlockAndDriveDamageYesActivity instance,
      DeferredRetryApiCall deferredRetryApiCall) {
    instance.deferredRetryApiCall = deferredRetryApiCall;
  }

  @InjectedFieldSignature("com.melsatro.csma.reservation.unlock.UnlockAndDriveDamageYesActivity.reservationManager")
  public static void injectReservationManager(UnlockAndDriveDamageYesActivity instance,
      ReservationManager reservationManager) {
    instance.reservationManager = reservationManager;
  }

  /**
   * Final assignment made by injectMembers. A new injected field needs a provider field, a
   * constructor parameter, a line in injectMembers and a static inject method of this form.
   */
  @InjectedFieldSignature("com.melsatro.csma.reservation.unlock.UnlockAndDriveDamageYesActivity.softStatusTimer")
  public static void injectSoftStatusTimer(UnlockAndDriveDamageYesActivity instance,
      SoftStatusTimer softStatusTimer) {
    instance.softStatusTimer = softStatusTimer;
  }
}
