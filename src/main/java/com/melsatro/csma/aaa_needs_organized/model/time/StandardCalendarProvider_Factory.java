/*
 * Dagger factory for StandardCalendarProvider: create() returns one shared factory, and each get()
 * builds a new provider through newInstance().
 */
package com.melsatro.csma.aaa_needs_organized.model.time;

import dagger.internal.Factory;

public final class StandardCalendarProvider_Factory implements Factory<StandardCalendarProvider> {
  @Override
  public StandardCalendarProvider get() {
    // Makes a new instance on every call; nothing is cached.
    return newInstance();
  }

  public static StandardCalendarProvider_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static StandardCalendarProvider newInstance() {
    return new StandardCalendarProvider();
  }

  /**
   * The holder class is set up the first time it is used, so the shared factory is created on the
   * first create() call.
   */
  public static final class InstanceHolder {
    public static final StandardCalendarProvider_Factory INSTANCE = new StandardCalendarProvider_Factory();

    public static StandardCalendarProvider_Factory getInstance() {
      return INSTANCE;
    }
  }
}
