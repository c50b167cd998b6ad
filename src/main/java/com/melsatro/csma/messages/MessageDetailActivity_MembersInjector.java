/*
 * Writes the APM and analytics dependencies into an already-created MessageDetailActivity through
 * direct field writes; each method stores its argument as-is, null included.
 */
package com.melsatro.csma.messages;

import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.analytics.EHAnalytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class MessageDetailActivity_MembersInjector implements MembersInjector<MessageDetailActivity> {
  public static void injectCarShareApm(MessageDetailActivity instance, CarShareApm carShareApm) {
    instance.carShareApm = carShareApm;
  }

  public static void injectAnalytics(MessageDetailActivity instance, EHAnalytics analytics) {
    instance.analytics = analytics;
  }
}
