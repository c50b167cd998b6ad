/*
 * Supplies PhotoManager objects to Dagger. create() always returns the one shared factory held
 * below, and get() builds a new PhotoManager each time.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhotoManager_Factory implements Factory<PhotoManager> {
  @Override
  public PhotoManager get() {
    return newInstance();
  }

  public static PhotoManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhotoManager newInstance() {
    return new PhotoManager();
  }

  /**
   * The nested holder is initialized only when INSTANCE is first read, so the single factory is
   * created lazily.
   */
  public abstract static class InstanceHolder {
    public static final PhotoManager_Factory INSTANCE = new PhotoManager_Factory();
  }
}
