/*
 * Supplies NetworkErrorHandlerImpl objects to Dagger. It needs no dependencies, so create()
 * returns one shared factory, and each get() constructs a new handler.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkErrorHandlerImpl_Factory implements Factory<NetworkErrorHandlerImpl> {
  @Override
  public NetworkErrorHandlerImpl get() {
    return newInstance();
  }

  public static NetworkErrorHandlerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkErrorHandlerImpl newInstance() {
    return new NetworkErrorHandlerImpl();
  }

  /**
   * The JVM initializes this nested class on first access to INSTANCE, giving a single factory
   * built lazily.
   */
  public abstract static class InstanceHolder {
    public static final NetworkErrorHandlerImpl_Factory INSTANCE = new NetworkErrorHandlerImpl_Factory();
  }
}
