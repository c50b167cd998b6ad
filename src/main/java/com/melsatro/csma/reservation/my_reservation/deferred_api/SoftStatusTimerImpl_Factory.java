/*
 * Produces SoftStatusTimerImpl objects from a DeferredRetryApiCall and the application object,
 * both fetched from their providers only when get runs. Because the DeferredRetryApiCall comes
 * from its own provider, each timer holds whatever that provider returns. That may be the same
 * object other consumers receive, or a new one.
 */
package com.melsatro.csma.reservation.my_reservation.deferred_api;

import com.melsatro.csma.CarShareApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SoftStatusTimerImpl_Factory implements Factory<SoftStatusTimerImpl> {
  public final Provider<DeferredRetryApiCall> callProvider;

  public final Provider<CarShareApplication> applicationProvider;

  public SoftStatusTimerImpl_Factory(Provider<DeferredRetryApiCall> callProvider,
      Provider<CarShareApplication> applicationProvider) {
    this.callProvider = callProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SoftStatusTimerImpl get() {
    // Arguments go in constructor order, call first and application second, and each call builds a
    // new timer.
    return newInstance(callProvider.get(), applicationProvider.get());
  }

  public static SoftStatusTimerImpl_Factory create(Provider<DeferredRetryApiCall> callProvider,
      Provider<CarShareApplication> applicationProvider) {
    return new SoftStatusTimerImpl_Factory(callProvider, applicationProvider);
  }

  public static SoftStatusTimerImpl newInstance(DeferredRetryApiCall call,
      CarShareApplication application) {
    // Lets a caller build a timer from objects it already holds, without going through any
    // provider.
    return new SoftStatusTimerImpl(call, application);
  }
}
