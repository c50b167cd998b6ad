/*
 * Dagger factory for NetworkErrorManager, which has no dependencies, so get() simply builds a new
 * manager on every call.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkErrorManager_Factory implements Factory<NetworkErrorManager> {
  @Override
  public NetworkErrorManager get() {
    return newInstance();
  }

  public static NetworkErrorManager_Factory create() {
    // Always the same factory, held in a nested class so it is created on the first call,
    // following class initialization rules.
    return InstanceHolder.INSTANCE;
  }

  public static NetworkErrorManager newInstance() {
    return new NetworkErrorManager();
  }

  public abstract static class InstanceHolder {
    public static final NetworkErrorManager_Factory INSTANCE = new NetworkErrorManager_Factory();
  }
}
