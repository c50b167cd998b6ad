/*
 * Dagger factory for UrlStoreCommonCriteriaFactoryImpl, which needs no dependencies; create always
 * returns one shared factory, while get builds a new object on every call.
 */
package com.melsatro.csma.utils.urlstoreutil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UrlStoreCommonCriteriaFactoryImpl_Factory implements Factory<UrlStoreCommonCriteriaFactoryImpl> {
  @Override
  public UrlStoreCommonCriteriaFactoryImpl get() {
    return newInstance();
  }

  public static UrlStoreCommonCriteriaFactoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UrlStoreCommonCriteriaFactoryImpl newInstance() {
    return new UrlStoreCommonCriteriaFactoryImpl();
  }

  /**
   * The nested holder is initialized on first access, so the shared factory is created lazily and
   * only once.
   */
  public abstract static class InstanceHolder {
    public static final UrlStoreCommonCriteriaFactoryImpl_Factory INSTANCE = new UrlStoreCommonCriteriaFactoryImpl_Factory();
  }
}
