/*
 * Creates AppSessionImp objects that need no dependencies. get() builds a fresh instance on each
 * call through newInstance(), while create() always returns one shared factory.
 */
package com.melsatro.csma.aaa_needs_organized.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AppSessionImp_Factory implements Factory<AppSessionImp> {
  @Override
  public AppSessionImp get() {
    return newInstance();
  }

  public static AppSessionImp_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppSessionImp newInstance() {
    return new AppSessionImp();
  }

  /**
   * The JVM initializes INSTANCE when this holder class is first used, so the shared factory is
   * built lazily and only once.
   */
  public abstract static class InstanceHolder {
    public static final AppSessionImp_Factory INSTANCE = new AppSessionImp_Factory();
  }
}
