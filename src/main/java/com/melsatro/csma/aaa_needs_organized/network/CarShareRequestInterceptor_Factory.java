/*
 * Dagger factory for CarShareRequestInterceptor: create() returns one shared factory, and get()
 * builds a new interceptor on every call.
 */
package com.melsatro.csma.aaa_needs_organized.network;

import dagger.internal.Factory;

public final class CarShareRequestInterceptor_Factory implements Factory<CarShareRequestInterceptor> {
  @Override
  public CarShareRequestInterceptor get() {
    // Each call makes a separate interceptor with its own header map, so headers set on one do not
    // reach another.
    return newInstance();
  }

  public static CarShareRequestInterceptor_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static CarShareRequestInterceptor newInstance() {
    return new CarShareRequestInterceptor();
  }

  public static final class InstanceHolder {
    /**
     * Created when the holder class is first used, that is, on the first create() call.
     */
    public static final CarShareRequestInterceptor_Factory INSTANCE = new CarShareRequestInterceptor_Factory();

    public static CarShareRequestInterceptor_Factory getInstance() {
      return INSTANCE;
    }
  }
}
