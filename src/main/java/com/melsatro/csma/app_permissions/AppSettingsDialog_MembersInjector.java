/*
 * Assigns the analytics dependency to an AppSettingsDialog's field. The class is abstract and
 * offers only a static helper, so it cannot be instantiated directly.
 */
package com.melsatro.csma.app_permissions;

import com.melsatro.csma.analytics.EHAnalytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class AppSettingsDialog_MembersInjector implements MembersInjector<AppSettingsDialog> {
  public static void injectAnalytics(AppSettingsDialog instance, EHAnalytics analytics) {
    instance.analytics = analytics;
  }
}
