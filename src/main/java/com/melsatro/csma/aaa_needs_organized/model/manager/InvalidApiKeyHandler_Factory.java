/*
 * Supplies InvalidApiKeyHandler objects to Dagger. With no dependencies, create() hands out one
 * shared factory, and get() constructs a new handler on each call.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InvalidApiKeyHandler_Factory implements Factory<InvalidApiKeyHandler> {
  @Override
  public InvalidApiKeyHandler get() {
    return newInstance();
  }

  public static InvalidApiKeyHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InvalidApiKeyHandler newInstance() {
    return new InvalidApiKeyHandler();
  }

  /**
   * The JVM initializes this holder on first access to INSTANCE, so the factory is built once and
   * lazily.
   */
  public abstract static class InstanceHolder {
    public static final InvalidApiKeyHandler_Factory INSTANCE = new InvalidApiKeyHandler_Factory();
  }
}
