/*
 * Writes CarShareApm and EHAnalytics objects into the matching fields of a MessageDetailFragment
 * through two static setters. Each setter assigns only its own field, so they can run in either
 * order, and a repeat call replaces the earlier value.
 */
package com.melsatro.csma.messages;

import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.analytics.EHAnalytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public abstract class MessageDetailFragment_MembersInjector implements MembersInjector<MessageDetailFragment> {
  public static void setCarShareApm(MessageDetailFragment instance, CarShareApm carShareApm) {
    instance.carShareApm = carShareApm;
  }

  public static void setEHAnalytics(MessageDetailFragment instance, EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }
}
