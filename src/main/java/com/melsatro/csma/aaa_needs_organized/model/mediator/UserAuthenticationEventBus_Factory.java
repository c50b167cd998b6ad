/*
 * Supplies UserAuthenticationEventBus objects with no dependencies. create hands back one shared
 * factory from InstanceHolder. get delegates to newInstance, so each call yields a distinct bus.
 */
package com.melsatro.csma.aaa_needs_organized.model.mediator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserAuthenticationEventBus_Factory implements Factory<UserAuthenticationEventBus> {
  @Override
  public UserAuthenticationEventBus get() {
    return newInstance();
  }

  public static UserAuthenticationEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserAuthenticationEventBus newInstance() {
    return new UserAuthenticationEventBus();
  }

  /**
   * INSTANCE is set during InstanceHolder's class initialization. The JVM runs that only once, so
   * every create call sees the same factory.
   */
  public abstract static class InstanceHolder {
    public static final UserAuthenticationEventBus_Factory INSTANCE = new UserAuthenticationEventBus_Factory();
  }
}
