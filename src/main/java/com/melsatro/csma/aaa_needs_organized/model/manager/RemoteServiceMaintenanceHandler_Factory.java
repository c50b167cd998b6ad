/*
 * Supplies RemoteServiceMaintenanceHandler objects, which need no dependencies. One shared factory
 * instance is held in InstanceHolder.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteServiceMaintenanceHandler_Factory implements Factory<RemoteServiceMaintenanceHandler> {
  @Override
  public RemoteServiceMaintenanceHandler get() {
    // Even though the factory is shared, each get call still builds a separate handler.
    return newInstance();
  }

  /**
   * Returns the shared holder instance instead of a new factory. The JVM creates it when
   * InstanceHolder is first initialized.
   */
  public static RemoteServiceMaintenanceHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteServiceMaintenanceHandler newInstance() {
    return new RemoteServiceMaintenanceHandler();
  }

  public abstract static class InstanceHolder {
    public static final RemoteServiceMaintenanceHandler_Factory INSTANCE = new RemoteServiceMaintenanceHandler_Factory();
  }
}
