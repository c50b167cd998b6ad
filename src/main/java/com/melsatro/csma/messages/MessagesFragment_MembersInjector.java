/*
 * Fills the driverMessageManager and analytics fields of an existing MessagesFragment; the static
 * methods assign straight to the fields, so both fields must stay non-private and keep these
 * names.
 */
package com.melsatro.csma.messages;

import com.melsatro.csma.aaa_needs_organized.model.manager.DriverMessageManager;
import com.melsatro.csma.analytics.EHAnalytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class MessagesFragment_MembersInjector implements MembersInjector<MessagesFragment> {
  public static void injectDriverMessageManager(MessagesFragment instance,
      DriverMessageManager driverMessageManager) {
    instance.driverMessageManager = driverMessageManager;
  }

  public static void injectAnalytics(MessagesFragment instance, EHAnalytics analytics) {
    instance.analytics = analytics;
  }
}
