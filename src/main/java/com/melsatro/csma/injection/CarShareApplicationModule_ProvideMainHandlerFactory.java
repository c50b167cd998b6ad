/*
 * Returns the module's main Handler through get(). The stored module is the only state, and a null
 * Handler raises an exception instead of being handed out.
 */
package com.melsatro.csma.injection;

import android.os.Handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CarShareApplicationModule_ProvideMainHandlerFactory implements Factory<Handler> {
  public final CarShareApplicationModule module;

  public CarShareApplicationModule_ProvideMainHandlerFactory(CarShareApplicationModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    // Delegates on every call with no caching here, so how many Handler objects exist depends on
    // provideMainHandler.
    return proxyProvideMainHandler(module);
  }

  public static CarShareApplicationModule_ProvideMainHandlerFactory create(
      CarShareApplicationModule module) {
    return new CarShareApplicationModule_ProvideMainHandlerFactory(module);
  }

  /**
   * Preconditions turns a null from provideMainHandler into an immediate exception.
   */
  public static Handler proxyProvideMainHandler(CarShareApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainHandler());
  }
}
