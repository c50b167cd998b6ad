/*
 * Supplies BreadcrumbCacheImpl objects that need no dependencies. The factory itself is a single
 * shared instance, while each get() still builds a new cache.
 */
package com.melsatro.csma.analytics.breadcrumb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BreadcrumbCacheImpl_Factory implements Factory<BreadcrumbCacheImpl> {
  @Override
  public BreadcrumbCacheImpl get() {
    return newInstance();
  }

  public static BreadcrumbCacheImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BreadcrumbCacheImpl newInstance() {
    return new BreadcrumbCacheImpl();
  }

  /**
   * The holder class is set up on the first access to INSTANCE, so create() returns the same
   * factory every time without locking.
   */
  public abstract static class InstanceHolder {
    public static final BreadcrumbCacheImpl_Factory INSTANCE = new BreadcrumbCacheImpl_Factory();
  }
}
