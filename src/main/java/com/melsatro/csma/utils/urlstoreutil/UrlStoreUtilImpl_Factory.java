/*
 * Dagger factory that builds a UrlStoreUtilImpl from URL file data and a
 * UrlStoreCommonCriteriaFactory, each obtained through a provider. create wraps the two providers,
 * get resolves them and delegates to newInstance, which calls the constructor.
 */
package com.melsatro.csma.utils.urlstoreutil;

import com.melsatro.csma.services.data.url_store.UrlFileData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UrlStoreUtilImpl_Factory implements Factory<UrlStoreUtilImpl> {
  public final Provider<UrlFileData> dataProvider;

  public final Provider<UrlStoreCommonCriteriaFactory> criteriaFactoryProvider;

  public UrlStoreUtilImpl_Factory(Provider<UrlFileData> dataProvider,
      Provider<UrlStoreCommonCriteriaFactory> criteriaFactoryProvider) {
    this.dataProvider = dataProvider;
    this.criteriaFactoryProvider = criteriaFactoryProvider;
  }

  @Override
  public UrlStoreUtilImpl get() {
    // The data provider is asked first, then the criteria factory provider; each get call yields a
    // new UrlStoreUtilImpl.
    return newInstance(dataProvider.get(), criteriaFactoryProvider.get());
  }

  public static UrlStoreUtilImpl_Factory create(Provider<UrlFileData> dataProvider,
      Provider<UrlStoreCommonCriteriaFactory> criteriaFactoryProvider) {
    return new UrlStoreUtilImpl_Factory(dataProvider, criteriaFactoryProvider);
  }

  /**
   * Lets callers with concrete values skip the providers.
   */
  public static UrlStoreUtilImpl newInstance(UrlFileData data,
      UrlStoreCommonCriteriaFactory criteriaFactory) {
    return new UrlStoreUtilImpl(data, criteriaFactory);
  }
}
