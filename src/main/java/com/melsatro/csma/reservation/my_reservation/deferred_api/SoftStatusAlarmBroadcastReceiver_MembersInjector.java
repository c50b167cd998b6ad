/*
 * Sets the SoftStatusTimer and DeferredRetryApiCall fields of a SoftStatusAlarmBroadcastReceiver
 * by direct assignment. Those fields therefore cannot be private, and each call overwrites what
 * the field held before.
 */
package com.melsatro.csma.reservation.my_reservation.deferred_api;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class SoftStatusAlarmBroadcastReceiver_MembersInjector implements MembersInjector<SoftStatusAlarmBroadcastReceiver> {
  public static void injectSoftStatusTimer(SoftStatusAlarmBroadcastReceiver instance,
      SoftStatusTimer softStatusTimer) {
    instance.softStatusTimer = softStatusTimer;
  }

  public static void injectDeferredRetryApiCall(SoftStatusAlarmBroadcastReceiver instance,
      DeferredRetryApiCall deferredRetryApiCall) {
    instance.deferredRetryApiCall = deferredRetryApiCall;
  }
}
