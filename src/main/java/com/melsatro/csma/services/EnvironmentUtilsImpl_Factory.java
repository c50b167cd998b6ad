/*
 * Builds EnvironmentUtilsImpl objects from a data store and a URL store, reading both from
 * providers on each get call and handing them to newInstance. The providers are fixed at
 * construction through final fields, and create is a static route to the same constructor.
 */
package com.melsatro.csma.services;

import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore;
import com.melsatro.csma.utils.urlstoreutil.UrlStoreUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnvironmentUtilsImpl_Factory implements Factory<EnvironmentUtilsImpl> {
  public final Provider<ApplicationDataStore> applicationDataStoreProvider;

  public final Provider<UrlStoreUtil> urlStoreUtilProvider;

  public EnvironmentUtilsImpl_Factory(Provider<ApplicationDataStore> applicationDataStoreProvider,
      Provider<UrlStoreUtil> urlStoreUtilProvider) {
    this.applicationDataStoreProvider = applicationDataStoreProvider;
    this.urlStoreUtilProvider = urlStoreUtilProvider;
  }

  @Override
  public EnvironmentUtilsImpl get() {
    return newInstance(applicationDataStoreProvider.get(), urlStoreUtilProvider.get());
  }

  public static EnvironmentUtilsImpl_Factory create(
      Provider<ApplicationDataStore> applicationDataStoreProvider,
      Provider<UrlStoreUtil> urlStoreUtilProvider) {
    return new EnvironmentUtilsImpl_Factory(applicationDataStoreProvider, urlStoreUtilProvider);
  }

  /**
   * newInstance skips the providers entirely, so a caller that already holds both objects can
   * build an instance directly. The values are passed through without checks.
   */
  public static EnvironmentUtilsImpl newInstance(ApplicationDataStore applicationDataStore,
      UrlStoreUtil urlStoreUtil) {
    return new EnvironmentUtilsImpl(applicationDataStore, urlStoreUtil);
  }
}
