/*
 * Creates CurrencyFormatterImpl objects from three providers: the application, the LanguageManager
 * and CarShareApm. get is the provider-backed route, asking each provider for a value and
 * forwarding them to newInstance. Only newInstance performs construction, so a change to the
 * formatter's constructor signature needs matching edits to newInstance, get, create and this
 * factory's constructor.
 */
package com.melsatro.csma.utils;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.analytics.CarShareApm;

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
public final class CurrencyFormatterImpl_Factory implements Factory<CurrencyFormatterImpl> {
  // Held as a Provider rather than a value, so the application object is looked up only when get
  // runs.
  public final Provider<CarShareApplication> applicationProvider;

  public final Provider<LanguageManager> languageManagerProvider;

  public final Provider<CarShareApm> carShareApmProvider;

  public CurrencyFormatterImpl_Factory(Provider<CarShareApplication> applicationProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<CarShareApm> carShareApmProvider) {
    this.applicationProvider = applicationProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.carShareApmProvider = carShareApmProvider;
  }

  @Override
  public CurrencyFormatterImpl get() {
    // Builds a fresh formatter on every call, resolving the providers left to right.
    return newInstance(applicationProvider.get(), languageManagerProvider.get(), carShareApmProvider.get());
  }

  public static CurrencyFormatterImpl_Factory create(
      Provider<CarShareApplication> applicationProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<CarShareApm> carShareApmProvider) {
    return new CurrencyFormatterImpl_Factory(applicationProvider, languageManagerProvider, carShareApmProvider);
  }

  public static CurrencyFormatterImpl newInstance(CarShareApplication application,
      LanguageManager languageManager, CarShareApm carShareApm) {
    return new CurrencyFormatterImpl(application, languageManager, carShareApm);
  }
}
