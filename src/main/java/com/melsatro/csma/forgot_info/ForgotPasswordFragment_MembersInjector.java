/*
 * Copies a CarShareApi and an EHAnalytics onto an existing ForgotPasswordFragment, one plain field
 * assignment per static method.
 */
package com.melsatro.csma.forgot_info;

import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.services.carshare.CarShareApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public abstract class ForgotPasswordFragment_MembersInjector implements MembersInjector<ForgotPasswordFragment> {
  public static void injectCarShareApi(ForgotPasswordFragment instance, CarShareApi carShareApi) {
    // Calling this again replaces the earlier reference. Passing a null instance throws
    // NullPointerException before any field changes.
    instance.carShareApi = carShareApi;
  }

  public static void injectEhAnalytics(ForgotPasswordFragment instance, EHAnalytics eHAnalytics) {
    instance.ehAnalytics = eHAnalytics;
  }
}
