/*
 * Hands the token alarm receiver its account store, application store, API client and token timer,
 * each through a static method that writes one field. The timer parameter is typed
 * CloudboxxTokenTimer rather than CloudboxxTokenTimerImpl, so the stored object is whatever is
 * bound to that type.
 */
package com.melsatro.csma.reservation;

import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore;
import com.melsatro.csma.services.carshare.CarShareApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class CloudboxxTokenAlarmBroadcastReceiver_MembersInjector implements MembersInjector<CloudboxxTokenAlarmBroadcastReceiver> {
  public static void injectAccountDataStore(CloudboxxTokenAlarmBroadcastReceiver instance,
      AccountDataStore accountDataStore) {
    instance.accountDataStore = accountDataStore;
  }

  public static void injectApplicationDataStore(CloudboxxTokenAlarmBroadcastReceiver instance,
      ApplicationDataStore applicationDataStore) {
    instance.applicationDataStore = applicationDataStore;
  }

  public static void injectCarShareApi(CloudboxxTokenAlarmBroadcastReceiver instance,
      CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }

  public static void injectCloudboxxTokenTimer(CloudboxxTokenAlarmBroadcastReceiver instance,
      CloudboxxTokenTimer cloudboxxTokenTimer) {
    // Nothing here starts or schedules the timer; the object is only assigned.
    instance.cloudboxxTokenTimer = cloudboxxTokenTimer;
  }
}
