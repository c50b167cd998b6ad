/*
 * Creates EHAnalyticsImpl objects for Dagger from six providers: application, account data store,
 * APM, currency formatter, language manager and application data store. get() asks each provider
 * once per call and hands the results to newInstance, which calls the constructor directly. create
 * and the public constructor only store the providers, so nothing is resolved until get() runs.
 * newInstance can also be used with ready objects and no providers at all.
 */
package com.melsatro.csma.analytics;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore;
import com.melsatro.csma.utils.CurrencyFormatter;
import com.melsatro.csma.utils.LanguageManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EHAnalyticsImpl_Factory implements Factory<EHAnalyticsImpl> {
  public final Provider<CarShareApplication> applicationProvider;

  public final Provider<AccountDataStore> accountDataStoreProvider;

  /**
   * CarShareApm is the type that CarShareApm_Factory in this package builds; which instance
   * arrives here depends on how the graph binds it.
   */
  public final Provider<CarShareApm> apmProvider;

  public final Provider<CurrencyFormatter> currencyFormatterProvider;

  public final Provider<LanguageManager> languageManagerProvider;

  public final Provider<ApplicationDataStore> applicationDataStoreProvider;

  public EHAnalyticsImpl_Factory(Provider<CarShareApplication> applicationProvider,
      Provider<AccountDataStore> accountDataStoreProvider, Provider<CarShareApm> apmProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<ApplicationDataStore> applicationDataStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.accountDataStoreProvider = accountDataStoreProvider;
    this.apmProvider = apmProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.applicationDataStoreProvider = applicationDataStoreProvider;
  }

  @Override
  public EHAnalyticsImpl get() {
    // Java evaluates arguments left to right, so the providers are called in this order, and one
    // that throws stops the later ones. A new EHAnalyticsImpl is built on every call, with no
    // caching here.
    return newInstance(applicationProvider.get(), accountDataStoreProvider.get(), apmProvider.get(), currencyFormatterProvider.get(), languageManagerProvider.get(), applicationDataStoreProvider.get());
  }

  public static EHAnalyticsImpl_Factory create(
      Provider<CarShareApplication> applicationProvider,
      Provider<AccountDataStore> accountDataStoreProvider, Provider<CarShareApm> apmProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<ApplicationDataStore> applicationDataStoreProvider) {
    return new EHAnalyticsImpl_Factory(applicationProvider, accountDataStoreProvider, apmProvider, currencyFormatterProvider, languageManagerProvider, applicationDataStoreProvider);
  }

  /**
   * All six parameter types differ, so a reordered argument in the constructor call fails to
   * compile rather than quietly swapping two dependencies.
   */
  public static EHAnalyticsImpl newInstance(CarShareApplication application,
      AccountDataStore accountDataStore, CarShareApm apm, CurrencyFormatter currencyFormatter,
      LanguageManager languageManager, ApplicationDataStore applicationDataStore) {
    return new EHAnalyticsImpl(application, accountDataStore, apm, currencyFormatter, languageManager, applicationDataStore);
  }
}
