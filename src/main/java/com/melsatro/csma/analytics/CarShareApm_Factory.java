/*
 * Builds a CarShareApm for the Dagger graph. Each get() call takes a BreadcrumbCache from the held
 * provider and passes it straight to the constructor.
 */
package com.melsatro.csma.analytics;

import com.melsatro.csma.analytics.breadcrumb.BreadcrumbCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CarShareApm_Factory implements Factory<CarShareApm> {
  public final Provider<BreadcrumbCache> cacheProvider;

  public CarShareApm_Factory(Provider<BreadcrumbCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CarShareApm get() {
    // Each call builds a new CarShareApm. Whether the cache inside it is shared depends on how the
    // provider is scoped, not on this factory.
    return newInstance(cacheProvider.get());
  }

  public static CarShareApm_Factory create(Provider<BreadcrumbCache> cacheProvider) {
    return new CarShareApm_Factory(cacheProvider);
  }

  public static CarShareApm newInstance(BreadcrumbCache cache) {
    return new CarShareApm(cache);
  }
}
