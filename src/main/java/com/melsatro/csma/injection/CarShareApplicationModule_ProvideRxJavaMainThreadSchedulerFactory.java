/*
 * Offers only a static helper that asks a module for its main-thread RxJava Scheduler and throws
 * on a null result. The class is abstract and has no constructor or get() body, so callers use the
 * static method directly.
 */
package com.melsatro.csma.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public abstract class CarShareApplicationModule_ProvideRxJavaMainThreadSchedulerFactory implements Factory<Scheduler> {
  public static Scheduler proxyProvideRxJavaMainThreadScheduler(CarShareApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainThreadScheduler());
  }
}
