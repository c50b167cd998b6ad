/*
 * Exposes the module's CookieManager through get(). The module is the only input, and a null
 * result raises an exception instead of being returned.
 */
package com.melsatro.csma.injection;

import android.webkit.CookieManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CarShareApplicationModule_ProvideCookieManagerFactory implements Factory<CookieManager> {
  public final CarShareApplicationModule module;

  public CarShareApplicationModule_ProvideCookieManagerFactory(CarShareApplicationModule module) {
    this.module = module;
  }

  @Override
  public CookieManager get() {
    // Each call asks the module again. This class holds no reference to a CookieManager between
    // calls.
    return proxyProvideCookieManager(module);
  }

  public static CarShareApplicationModule_ProvideCookieManagerFactory create(
      CarShareApplicationModule module) {
    return new CarShareApplicationModule_ProvideCookieManagerFactory(module);
  }

  /**
   * This static form lets callers reach the module's CookieManager without building a factory, and
   * it applies the same null check.
   */
  public static CookieManager proxyProvideCookieManager(CarShareApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCookieManager());
  }
}
