/*
 * Dagger factory for CommonLinkFinderImpl, which takes no dependencies, so one stateless factory
 * instance is shared while each get call still builds a new object.
 */
package com.melsatro.csma.utils.autolinking.internal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonLinkFinderImpl_Factory implements Factory<CommonLinkFinderImpl> {
  @Override
  public CommonLinkFinderImpl get() {
    return newInstance();
  }

  public static CommonLinkFinderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommonLinkFinderImpl newInstance() {
    return new CommonLinkFinderImpl();
  }

  /**
   * The holder class defers creating the shared factory until create first touches it.
   */
  public abstract static class InstanceHolder {
    public static final CommonLinkFinderImpl_Factory INSTANCE = new CommonLinkFinderImpl_Factory();
  }
}
