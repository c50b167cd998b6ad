/*
 * Supplies NetworkErrorBus objects with no dependencies. The factory itself is a single instance
 * held in InstanceHolder, but each get call returns a separate bus.
 */
package com.melsatro.csma.aaa_needs_organized.model.mediator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkErrorBus_Factory implements Factory<NetworkErrorBus> {
  @Override
  public NetworkErrorBus get() {
    return newInstance();
  }

  /**
   * Returns the shared holder instance, which is built the first time InstanceHolder is
   * initialized.
   */
  public static NetworkErrorBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkErrorBus newInstance() {
    return new NetworkErrorBus();
  }

  public abstract static class InstanceHolder {
    public static final NetworkErrorBus_Factory INSTANCE = new NetworkErrorBus_Factory();
  }
}
