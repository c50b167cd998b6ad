/*
 * Fills the fifteen injected fields of an UnlockAndDriveDamageNoActivity, following Dagger's
 * MembersInjector contract. The constructor only keeps one Provider per field. Each injectMembers
 * call asks every provider for a value and passes it to the matching static inject method, which
 * makes a single field assignment. The static methods are public, so code holding an activity and
 * a value can set one field without building the whole injector.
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
public final class UnlockAndDriveDamageNoActivity_MembersInjector implements MembersInjector<UnlockAndDriveDamageNoActivity> {
  /**
   * One provider per target field, left unresolved until injectMembers runs. Being final, the set
   * of sources stays fixed for the injector's lifetime.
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
  private final Provider<DeferredRetryApiCall> deferredRetryApiCallProvider;
  private final Provider<ReservationManager> reservationManagerProvider;
  private final Provider<SoftStatusTimer> softStatusTimerProvider;

  /**
   * Stores the providers without calling get(), so building the injector creates none of the
   * dependencies. Every parameter has a distinct type, so each provider can only be stored in the
   * field of its own type.
   */
  public UnlockAndDriveDamageNoActivity_MembersInjector(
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
    this.deferredRetryApiCallProvider = deferredRetryApiCallProvider;
    this.reservationManagerProvider = reservationManagerProvider;
    this.softStatusTimerProvider = softStatusTimerProvider;
  }

  /**
   * Resolves each provider at call time, in field declaration order, and assigns the result
   * straight away. Injecting the same activity twice calls every provider again; whether that
   * returns the same objects depends on each provider's binding, which is not decided here. If a
   * get() throws, every field listed after it stays unassigned.
   */
  @Override
  public void injectMembers(UnlockAndDriveDamageNoActivity instance) {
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
    injectDeferredRetryApiCall(instance, deferredRetryApiCallProvider.get());
    injectReservationManager(instance, reservationManagerProvider.get());
    injectSoftStatusTimer(instance, softStatusTimerProvider.get());
  }

  /**
   * The InjectedFieldSignature string names the exact field written below. Because the field is
   * assigned directly from this class, it must stay non-private and reachable from this package,
   * and renaming it means updating both the string and the assignment.
   */
  @InjectedFieldSignature("com.melsatro.csma.reservation.unlock.UnlockAndDriveDamageNoActivity.carShareApplication")
  public static void injectCarShareApplication(UnlockAndDriveDamageNoActivity instance,
      CarShareApplication carShareApplication) {
    instance.carShareApplication = carShareApplication;
  }

  @InjectedFieldSignature("com.melsatro.csma.reservation.unlock.UnlockAndDriveDamageNoActivity.aemContentManager")
  public static void injectAemContentManager(UnlockAndDriveDamageNoActivity instance,
      AemContentManager aemContentManager) {
    instance.aemContentManager = aemContentManager;
  }

  @InjectedFieldSignature("com.melsatro.csma.reservation.unlock.UnlockAndDriveDamageNoActivity.carShareApi")
  public static void injectCarShareApi(UnlockAndDriveDamageNoActivity instance,
      CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }

  /**
   * Like every inject method here, this is a bare assignment with no null check: a null argument
   * stores null, and a later call overwrites the earlier value.
   */
  @InjectedFieldSignature("com.melsatro.csma.reservation.unlock.UnlockAndDriveDamageNoActivity.accountDataStore")
  public static void injectAccountDataStore(UnlockAndDriveDamageNoActivity instance,
      AccountDataStore accountDataStore) {
    instance.accountDataStore = accountDataStore;
  }

  @InjectedFieldSignature("com.melsatro.csma.reservation.unlock.UnlockAndDriveDamageNoActivity.cloudboxxDriverContainer")
  public static void injectCloudboxxDriverContainer(UnlockAndDriveDamageNoActivity instance,
      CloudboxxDriverContainer cloudboxxDriverContainer) {
    instance.cloudboxxDriverContainer = cloudboxxDriverContainer;
  }

  @InjectedFieldSignature("com.melsatro.csma.reservation.unlock.UnlockAndDriveDamageNoActivity.formatUtils")
  public static void injectFormatUtils(UnlockAndDriveDamageNoActivity instance,
      FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }

  /**
   * The Handler arrives from its provider like any other dependency; nothing in this method
   * chooses a thread or Looper for it.
   */
  @InjectedFieldSignature("com.melsatro.csma.reservation.unlock.UnlockAndDriveDamageNoActivity.handler")
  public static void injectHandler(UnlockAndDriveDamageNoActivity instance, Handler handler) {
    instance.handler = handler;
  }

  @InjectedFieldSignature("com.melsatro.csma.reservation.unlock.UnlockAndDriveDamageNoActivity.programManager")
  public static void injectProgramManager(UnlockAndDriveDamageNoActivity instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }

  @InjectedFieldSignature("com.melsatro.csma.reservation.unlock.UnlockAndDriveDamageNoActivity.carShareApm")
  public static void injectCarShareApm(UnlockAndDriveDamageNoActivity instance,
      CarShareApm carShareApm) {
    instance.carShareApm = carShareApm;
  }

  @InjectedFieldSignature("com.melsatro.csma.reservation.unlock.UnlockAndDriveDamageNoActivity.eHAnalytics")
  public static void injectEHAnalytics(UnlockAndDriveDamageNoActivity instance,
      EHAnalytics eHAnalytics) {
    instance.eHAnalytics = eHAnalytics;
  }

  @InjectedFieldSignature("com.melsatro.csma.reservation.unlock.UnlockAndDriveDamageNoActivity.applicationDataStore")
  public static void injectApplicationDataStore(UnlockAndDriveDamageNoActivity instance,
      ApplicationDataStore applicationDataStore) {
    instance.applicationDataStore = applicationDataStore;
  }

  @InjectedFieldSignature("com.melsatro.csma.reservation.unlock.UnlockAndDriveDamageNoActivity.autoLinker")
  public static void injectAutoLinker(UnlockAndDriveDamageNoActivity instance,
      AutoLinker autoLinker) {
    instance.autoLinker = autoLinker;
  }

  /**
   * Here DeferredRetryApiCall is injected without a DeferredRetryApiCallDataStore; the Yes
   * activity's injector supplies both.
   */
  @InjectedFieldSignature("com.melsatro.csma.reservation.unlock.UnlockAndDriveDamageNoActivity.deferredRetryApiCall")
  public static void injectDeferredRetryApiCall(UnlockAndDriveDamageNoActivity instance,
      DeferredRetryApiCall deferredRetryApiCall) {
    instance.deferredRetryApiCall = deferredRetryApiCall;
  }

  @InjectedFieldSignature("com.melsatro.csma.reservation.unlock.UnlockAndDriveDamageNoActivity.reservationManager")
  public static void injectReservationManager(UnlockAndDriveDamageNoActivity instance,
      ReservationManager reservationManager) {
    instance.reservationManager = reservationManager;
  }

  /**
   * Last of the assignments made by injectMembers. Adding a field to the activity takes four
   * matching changes here: a provider field, a constructor parameter, a call in injectMembers and
   * an inject method like this one.
   */
  @InjectedFieldSignature("com.melsatro.csma.reservation.unlock.UnlockAndDriveDamageNoActivity.softStatusTimer")
  public static void injectSoftStatusTimer(UnlockAndDriveDamageNoActivity instance,
      SoftStatusTimer softStatusTimer) {
    instance.softStatusTimer = softStatusTimer;
  }
}
