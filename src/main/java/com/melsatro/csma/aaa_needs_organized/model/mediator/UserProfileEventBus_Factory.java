/*
 * Supplies UserProfileEventBus objects, which need no constructor arguments. A single factory is
 * kept in InstanceHolder, and get makes a new bus each time it is called.
 */
package com.melsatro.csma.aaa_needs_organized.model.mediator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserProfileEventBus_Factory implements Factory<UserProfileEventBus> {
  @Override
  public UserProfileEventBus get() {
    return newInstance();
  }

  /**
   * Returns the shared factory from the holder class, which is created the first time
   * InstanceHolder is initialized.
   */
  public static UserProfileEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserProfileEventBus newInstance() {
    return new UserProfileEventBus();
  }

  public abstract static class InstanceHolder {
    public static final UserProfileEventBus_Factory INSTANCE = new UserProfileEventBus_Factory();
  }
}
