/*
 * Builds CarShareRequestInterceptor objects for Dagger by holding one Provider for each of the
 * interceptor's three constructor arguments. A caller either wraps the providers with create and
 * then calls get, or skips providers and passes ready values straight to newInstance. Both paths
 * end in the same constructor call, in the order LanguageManager, AppActivityData,
 * AccountDataStore.
 */
package com.melsatro.csma.services.network;

import com.melsatro.csma.AppActivityData;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.utils.LanguageManager;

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
public final class CarShareRequestInterceptor_Factory implements Factory<CarShareRequestInterceptor> {
  // The constructor only stores the providers and never calls them, so each value is fetched when
  // get runs.
  public final Provider<LanguageManager> languageManagerProvider;

  public final Provider<AppActivityData> appActivityDataProvider;

  public final Provider<AccountDataStore> accountDataStoreProvider;

  public CarShareRequestInterceptor_Factory(Provider<LanguageManager> languageManagerProvider,
      Provider<AppActivityData> appActivityDataProvider,
      Provider<AccountDataStore> accountDataStoreProvider) {
    this.languageManagerProvider = languageManagerProvider;
    this.appActivityDataProvider = appActivityDataProvider;
    this.accountDataStoreProvider = accountDataStoreProvider;
  }

  @Override
  public CarShareRequestInterceptor get() {
    // Each call resolves the three providers left to right and builds a new interceptor with
    // `new`. No result is kept here, so two calls return two distinct objects.
    return newInstance(languageManagerProvider.get(), appActivityDataProvider.get(), accountDataStoreProvider.get());
  }

  public static CarShareRequestInterceptor_Factory create(
      Provider<LanguageManager> languageManagerProvider,
      Provider<AppActivityData> appActivityDataProvider,
      Provider<AccountDataStore> accountDataStoreProvider) {
    return new CarShareRequestInterceptor_Factory(languageManagerProvider, appActivityDataProvider, accountDataStoreProvider);
  }

  public static CarShareRequestInterceptor newInstance(LanguageManager languageManager,
      AppActivityData appActivityData, AccountDataStore accountDataStore) {
    return new CarShareRequestInterceptor(languageManager, appActivityData, accountDataStore);
  }
}
