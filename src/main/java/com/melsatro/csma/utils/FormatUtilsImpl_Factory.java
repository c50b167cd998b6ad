/*
 * Builds FormatUtilsImpl from an application, a LanguageManager and an EHAnalytics instance, each
 * held behind a Provider. get and the static newInstance share one construction path, and get only
 * resolves the providers first. Because construction lives in newInstance, other wiring can supply
 * hand-made dependencies there and bypass providers entirely.
 */
package com.melsatro.csma.utils;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.analytics.EHAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FormatUtilsImpl_Factory implements Factory<FormatUtilsImpl> {
  public final Provider<CarShareApplication> applicationProvider;

  public final Provider<LanguageManager> languageManagerProvider;

  // The field is named analyticsProvider but holds an EHAnalytics provider, which supplies the
  // third constructor argument.
  public final Provider<EHAnalytics> analyticsProvider;

  public FormatUtilsImpl_Factory(Provider<CarShareApplication> applicationProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<EHAnalytics> analyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FormatUtilsImpl get() {
    // Arguments resolve left to right, and each call creates a separate FormatUtilsImpl.
    return newInstance(applicationProvider.get(), languageManagerProvider.get(), analyticsProvider.get());
  }

  public static FormatUtilsImpl_Factory create(
      Provider<CarShareApplication> applicationProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<EHAnalytics> analyticsProvider) {
    return new FormatUtilsImpl_Factory(applicationProvider, languageManagerProvider, analyticsProvider);
  }

  public static FormatUtilsImpl newInstance(CarShareApplication application,
      LanguageManager languageManager, EHAnalytics analytics) {
    return new FormatUtilsImpl(application, languageManager, analytics);
  }
}
