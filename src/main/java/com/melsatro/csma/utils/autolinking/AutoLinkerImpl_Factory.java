/*
 * Assembles AutoLinkerImpl from four dependencies: a CommonLinkFinder, the application, a
 * LanguageManager and an EHAnalytics instance. The factory keeps a Provider for each, in the same
 * order as the linker's constructor parameters, and get resolves them in that order before calling
 * newInstance. create and newInstance are the static entry points. The first wraps providers into
 * a factory, and the second builds a linker directly from ready values.
 */
package com.melsatro.csma.utils.autolinking;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.utils.LanguageManager;
import com.melsatro.csma.utils.autolinking.internal.CommonLinkFinder;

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
public final class AutoLinkerImpl_Factory implements Factory<AutoLinkerImpl> {
  // CommonLinkFinder comes first here and in every method signature, matching the first parameter
  // of the AutoLinkerImpl constructor.
  public final Provider<CommonLinkFinder> commonLinkFinderProvider;

  public final Provider<CarShareApplication> applicationProvider;

  public final Provider<LanguageManager> languageManagerProvider;

  public final Provider<EHAnalytics> analyticsProvider;

  public AutoLinkerImpl_Factory(Provider<CommonLinkFinder> commonLinkFinderProvider,
      Provider<CarShareApplication> applicationProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<EHAnalytics> analyticsProvider) {
    this.commonLinkFinderProvider = commonLinkFinderProvider;
    this.applicationProvider = applicationProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AutoLinkerImpl get() {
    // Four provider lookups run left to right on each call, and each call returns a newly
    // constructed linker.
    return newInstance(commonLinkFinderProvider.get(), applicationProvider.get(), languageManagerProvider.get(), analyticsProvider.get());
  }

  public static AutoLinkerImpl_Factory create(
      Provider<CommonLinkFinder> commonLinkFinderProvider,
      Provider<CarShareApplication> applicationProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<EHAnalytics> analyticsProvider) {
    return new AutoLinkerImpl_Factory(commonLinkFinderProvider, applicationProvider, languageManagerProvider, analyticsProvider);
  }

  public static AutoLinkerImpl newInstance(CommonLinkFinder commonLinkFinder,
      CarShareApplication application, LanguageManager languageManager, EHAnalytics analytics) {
    // No checks happen here; the values go straight to the constructor in the order received.
    return new AutoLinkerImpl(commonLinkFinder, application, languageManager, analytics);
  }
}
