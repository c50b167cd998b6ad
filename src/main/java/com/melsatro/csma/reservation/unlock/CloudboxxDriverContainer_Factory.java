/*
 * Supplies CloudboxxDriverContainer objects through one shared factory instance. The factory has
 * no dependencies or state, so create hands back a single holder-kept factory. Each get still
 * builds a new container through the no-argument constructor.
 */
package com.melsatro.csma.reservation.unlock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CloudboxxDriverContainer_Factory implements Factory<CloudboxxDriverContainer> {
  @Override
  public CloudboxxDriverContainer get() {
    return newInstance();
  }

  public static CloudboxxDriverContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CloudboxxDriverContainer newInstance() {
    return new CloudboxxDriverContainer();
  }

  /**
   * The nested holder class creates INSTANCE only when create first touches it, and JVM class
   * initialization runs that assignment once.
   */
  public abstract static class InstanceHolder {
    public static final CloudboxxDriverContainer_Factory INSTANCE = new CloudboxxDriverContainer_Factory();
  }
}
