/*
 * Supplies ProgramSelectionBus objects with no dependencies. create returns one shared factory,
 * while get builds a new bus per call.
 */
package com.melsatro.csma.aaa_needs_organized.model.mediator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProgramSelectionBus_Factory implements Factory<ProgramSelectionBus> {
  @Override
  public ProgramSelectionBus get() {
    return newInstance();
  }

  public static ProgramSelectionBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProgramSelectionBus newInstance() {
    return new ProgramSelectionBus();
  }

  /**
   * The nested holder delays building the factory until create first touches INSTANCE. The JVM's
   * class initialization makes that happen only once.
   */
  public abstract static class InstanceHolder {
    public static final ProgramSelectionBus_Factory INSTANCE = new ProgramSelectionBus_Factory();
  }
}
