/*
 * Dagger factory that builds ActivityTripDelayTimerImpl from five providers. create and the
 * constructor only store the providers. Each get() asks every provider for a value and passes the
 * values to newInstance, so whether dependencies are shared depends on the providers, not on this
 * class.
 */
package com.melsatro.csma;

import android.os.Handler;

import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.reservation.unlock.CloudboxxDriverContainer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityTripDelayTimerImpl_Factory implements Factory<ActivityTripDelayTimerImpl> {
  /**
   * The providers are kept unresolved, so nothing is fetched until get() is called.
   */
  public final Provider<CarShareApplication> applicationProvider;

  public final Provider<CloudboxxDriverContainer> containerProvider;

  public final Provider<ApplicationDataStore> storeProvider;

  public final Provider<Handler> handlerProvider;

  public final Provider<EHAnalytics> analyticsProvider;

  public ActivityTripDelayTimerImpl_Factory(Provider<CarShareApplication> applicationProvider,
      Provider<CloudboxxDriverContainer> containerProvider,
      Provider<ApplicationDataStore> storeProvider, Provider<Handler> handlerProvider,
      Provider<EHAnalytics> analyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.containerProvider = containerProvider;
    this.storeProvider = storeProvider;
    this.handlerProvider = handlerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ActivityTripDelayTimerImpl get() {
    // Arguments go in the order application, container, store, handler, analytics, matching
    // newInstance and the ActivityTripDelayTimerImpl constructor; if any provider throws, no
    // instance is built.
    return newInstance(applicationProvider.get(), containerProvider.get(), storeProvider.get(), handlerProvider.get(), analyticsProvider.get());
  }

  public static ActivityTripDelayTimerImpl_Factory create(
      Provider<CarShareApplication> applicationProvider,
      Provider<CloudboxxDriverContainer> containerProvider,
      Provider<ApplicationDataStore> storeProvider, Provider<Handler> handlerProvider,
      Provider<EHAnalytics> analyticsProvider) {
    return new ActivityTripDelayTimerImpl_Factory(applicationProvider, containerProvider, storeProvider, handlerProvider, analyticsProvider);
  }

  /**
   * Lets a caller that already holds all five dependencies build an instance without any
   * providers.
   */
  public static ActivityTripDelayTimerImpl newInstance(CarShareApplication application,
      CloudboxxDriverContainer container, ApplicationDataStore store, Handler handler,
      EHAnalytics analytics) {
    return new ActivityTripDelayTimerImpl(application, container, store, handler, analytics);
  }
}
