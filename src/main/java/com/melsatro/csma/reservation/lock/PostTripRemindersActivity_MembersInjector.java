/*
 * Provides static Dagger setters that fill twelve fields of a PostTripRemindersActivity. These
 * cover the account, feature, program and reservation managers, the application data store and AEM
 * content. They also cover the CarShareApi, APM, analytics, the CloudboxxDriverContainer, a
 * DeferredRetryApiCall and FormatUtils. Every setter targets its own field, so none relies on
 * another and they can be called in any order. Each one assigns its argument directly, with no
 * null check.
 */
package com.melsatro.csma.reservation.lock;

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.FeatureManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.reservation.ReservationManager;
import com.melsatro.csma.reservation.my_reservation.deferred_api.DeferredRetryApiCall;
import com.melsatro.csma.reservation.unlock.CloudboxxDriverContainer;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.aem_content.AemContentManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Abstract, so it has no instances and need not implement injectMembers; only the static setters
 * are callable.
 */
@QualifierMetadata
@DaggerGenerated
public abstract class PostTripRemindersActivity_MembersInjector implements
    MembersInjector<PostTripRemindersActivity> {

  public static void injectAccountManager(PostTripRemindersActivity instance,
      AccountManager accountManager) {
    // Assigns from another class, so the activity's accountManager and the other target fields
    // must remain non-private.
    instance.accountManager = accountManager;
  }

  public static void injectAemContentManager(PostTripRemindersActivity instance,
      AemContentManager aemContentManager) {
    instance.aemContentManager = aemContentManager;
  }

  public static void injectApplicationDataStore(PostTripRemindersActivity instance,
      ApplicationDataStore applicationDataStore) {
    instance.applicationDataStore = applicationDataStore;
  }

  public static void injectCarShareApi(PostTripRemindersActivity instance, CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }

  public static void injectCarShareApm(PostTripRemindersActivity instance, CarShareApm carShareApm) {
    instance.carShareApm = carShareApm;
  }

  public static void injectCloudboxxDriverContainer(PostTripRemindersActivity instance,
      CloudboxxDriverContainer cloudboxxDriverContainer) {
    // Holds the same container reference the caller passes, with no copy, so state inside it is
    // shared with other holders.
    instance.cloudboxxDriverContainer = cloudboxxDriverContainer;
  }

  public static void injectDeferredRetryApiCall(PostTripRemindersActivity instance,
      DeferredRetryApiCall deferredRetryApiCall) {
    // Stores the retry helper as given; a null argument leaves deferredRetryApiCall null.
    instance.deferredRetryApiCall = deferredRetryApiCall;
  }

  public static void injectEhAnalytics(PostTripRemindersActivity instance,
      EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  public static void injectFeatureManager(PostTripRemindersActivity instance,
      FeatureManager featureManager) {
    // A repeated call overwrites the earlier featureManager, and the last value assigned wins.
    instance.featureManager = featureManager;
  }

  public static void injectFormatUtils(PostTripRemindersActivity instance,
      FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }

  public static void injectProgramManager(PostTripRemindersActivity instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }

  public static void injectReservationManager(PostTripRemindersActivity instance,
      ReservationManager reservationManager) {
    // The final setter follows the same single-assignment pattern as the rest of the file.
    instance.reservationManager = reservationManager;
  }
}
