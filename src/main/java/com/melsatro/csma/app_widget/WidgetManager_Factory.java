/*
 * Creates WidgetManager objects for Dagger from an application provider and a user-authentication
 * event bus provider. get() asks both providers each time and passes the results to newInstance,
 * which calls the constructor, so each call yields a new WidgetManager.
 */
package com.melsatro.csma.app_widget;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserAuthenticationEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetManager_Factory implements Factory<WidgetManager> {
  public final Provider<CarShareApplication> applicationProvider;

  public final Provider<UserAuthenticationEventBus> userAuthenticationEventBusProvider;

  public WidgetManager_Factory(Provider<CarShareApplication> applicationProvider,
      Provider<UserAuthenticationEventBus> userAuthenticationEventBusProvider) {
    this.applicationProvider = applicationProvider;
    this.userAuthenticationEventBusProvider = userAuthenticationEventBusProvider;
  }

  @Override
  public WidgetManager get() {
    // The application is resolved before the event bus because Java evaluates arguments left to
    // right. If the first provider throws, the second is never called.
    return newInstance(applicationProvider.get(), userAuthenticationEventBusProvider.get());
  }

  public static WidgetManager_Factory create(
      Provider<CarShareApplication> applicationProvider,
      Provider<UserAuthenticationEventBus> userAuthenticationEventBusProvider) {
    return new WidgetManager_Factory(applicationProvider, userAuthenticationEventBusProvider);
  }

  /**
   * Builds a WidgetManager from objects already in hand, with no provider involved.
   */
  public static WidgetManager newInstance(CarShareApplication application,
      UserAuthenticationEventBus userAuthenticationEventBus) {
    return new WidgetManager(application, userAuthenticationEventBus);
  }
}
