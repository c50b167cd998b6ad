/*
 * Wires AemContentManagerImpl to two stores, an AccountDataStore and an ApplicationDataStore,
 * through Dagger's Factory contract. Providers passed to the constructor or to create are kept in
 * final fields and consulted only when get runs. get then delegates to newInstance, which holds
 * the only constructor call.
 */
package com.melsatro.csma.utils.aem_content;

import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore;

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
public final class AemContentManagerImpl_Factory implements Factory<AemContentManagerImpl> {
  // The two store providers have distinct types, so swapping them at a call site fails to compile
  // instead of crossing the stores.
  public final Provider<AccountDataStore> accountDataStoreProvider;

  public final Provider<ApplicationDataStore> applicationDataStoreProvider;

  public AemContentManagerImpl_Factory(Provider<AccountDataStore> accountDataStoreProvider,
      Provider<ApplicationDataStore> applicationDataStoreProvider) {
    this.accountDataStoreProvider = accountDataStoreProvider;
    this.applicationDataStoreProvider = applicationDataStoreProvider;
  }

  @Override
  public AemContentManagerImpl get() {
    // The account store is resolved before the application store, and each call results in a new
    // manager.
    return newInstance(accountDataStoreProvider.get(), applicationDataStoreProvider.get());
  }

  public static AemContentManagerImpl_Factory create(
      Provider<AccountDataStore> accountDataStoreProvider,
      Provider<ApplicationDataStore> applicationDataStoreProvider) {
    return new AemContentManagerImpl_Factory(accountDataStoreProvider, applicationDataStoreProvider);
  }

  public static AemContentManagerImpl newInstance(AccountDataStore accountDataStore,
      ApplicationDataStore applicationDataStore) {
    return new AemContentManagerImpl(accountDataStore, applicationDataStore);
  }
}
