/*
 * Supplies ReservationEventBus objects, which take no constructor arguments. One factory instance
 * is shared through InstanceHolder, and each get call still makes a new bus.
 */
package com.melsatro.csma.aaa_needs_organized.model.mediator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReservationEventBus_Factory implements Factory<ReservationEventBus> {
  @Override
  public ReservationEventBus get() {
    return newInstance();
  }

  /**
   * Returns the same factory object on every call. It is created the first time the holder class
   * is initialized.
   */
  public static ReservationEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReservationEventBus newInstance() {
    return new ReservationEventBus();
  }

  public abstract static class InstanceHolder {
    public static final ReservationEventBus_Factory INSTANCE = new ReservationEventBus_Factory();
  }
}
