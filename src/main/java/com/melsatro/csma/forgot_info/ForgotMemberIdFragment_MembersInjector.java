/*
 * Stores a CarShareApi and an EHAnalytics into the matching fields of a ForgotMemberIdFragment.
 * The two static writes touch different fields and read nothing back, so they can run in either
 * order.
 */
package com.melsatro.csma.forgot_info;

import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.services.carshare.CarShareApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public abstract class ForgotMemberIdFragment_MembersInjector implements MembersInjector<ForgotMemberIdFragment> {
  public static void injectCarShareApi(ForgotMemberIdFragment instance, CarShareApi carShareApi) {
    // The reference is stored as passed, including null, because nothing here checks it.
    instance.carShareApi = carShareApi;
  }

  public static void injectEhAnalytics(ForgotMemberIdFragment instance, EHAnalytics eHAnalytics) {
    instance.ehAnalytics = eHAnalytics;
  }
}
