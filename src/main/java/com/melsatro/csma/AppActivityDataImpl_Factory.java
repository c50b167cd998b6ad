/*
 * Dagger factory for AppActivityDataImpl, which takes no dependencies; create returns one shared
 * factory, and each get() builds a new instance.
 */
package com.melsatro.csma;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppActivityDataImpl_Factory implements Factory<AppActivityDataImpl> {
  @Override
  public AppActivityDataImpl get() {
    return newInstance();
  }

  public static AppActivityDataImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppActivityDataImpl newInstance() {
    return new AppActivityDataImpl();
  }

  /**
   * INSTANCE is created when create first touches this holder class, and class initialization runs
   * only once.
   */
  public abstract static class InstanceHolder {
    public static final AppActivityDataImpl_Factory INSTANCE = new AppActivityDataImpl_Factory();
  }
}
