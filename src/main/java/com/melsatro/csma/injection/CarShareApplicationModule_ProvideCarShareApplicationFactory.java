/*
 * Hands out the CarShareApplication that the module exposes through getCarShareApplication, and
 * fails instead of returning null.
 */
package com.melsatro.csma.injection;

import com.melsatro.csma.CarShareApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CarShareApplicationModule_ProvideCarShareApplicationFactory implements Factory<CarShareApplication> {
  public final CarShareApplicationModule module;

  public CarShareApplicationModule_ProvideCarShareApplicationFactory(
      CarShareApplicationModule module) {
    this.module = module;
  }

  @Override
  public CarShareApplication get() {
    // No providers are involved, so each call is exactly one module call. Whether the same
    // application object comes back every time depends on the module.
    return proxyProvideCarShareApplication(module);
  }

  public static CarShareApplicationModule_ProvideCarShareApplicationFactory create(
      CarShareApplicationModule module) {
    return new CarShareApplicationModule_ProvideCarShareApplicationFactory(module);
  }

  /**
   * Several factories here take a Provider of CarShareApplication. A null from this method stops
   * in Preconditions before any of them runs.
   */
  public static CarShareApplication proxyProvideCarShareApplication(
      CarShareApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getCarShareApplication());
  }
}
