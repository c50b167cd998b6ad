/*
 * Builds AuthenticationFailedHandler objects for Dagger from three providers: an AccountManager, a
 * NetworkErrorBus and a CarShareApm. The create overloads only build the factory and store the
 * providers; they do not call them. Each later get() call asks all three providers for a value and
 * hands the results to newInstance, which runs the handler constructor. The overload taking
 * javax.inject providers first adapts them to Dagger's Provider type, so the stored fields and
 * get() behave the same whichever overload built the factory.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager;

import com.melsatro.csma.aaa_needs_organized.model.mediator.NetworkErrorBus;
import com.melsatro.csma.analytics.CarShareApm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;



@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthenticationFailedHandler_Factory implements Factory<AuthenticationFailedHandler> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<NetworkErrorBus> networkErrorBusProvider;

  private final Provider<CarShareApm> carShareApmProvider;

  public AuthenticationFailedHandler_Factory(Provider<AccountManager> accountManagerProvider,
      Provider<NetworkErrorBus> networkErrorBusProvider,
      Provider<CarShareApm> carShareApmProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.networkErrorBusProvider = networkErrorBusProvider;
    this.carShareApmProvider = carShareApmProvider;
  }

  @Override
  public AuthenticationFailedHandler get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor-parameter
    // order. A new handler is constructed on every call, and whether its three dependencies are
    // fresh or shared objects depends only on what the providers return.
    return newInstance(accountManagerProvider.get(), networkErrorBusProvider.get(), carShareApmProvider.get());
  }

  /**
   * Overload taking Provider values; each is wrapped by Providers.a before use, so both
   * create methods yield the same kind of factory.
   */
  public static AuthenticationFailedHandler_Factory create(
      javax.inject.Provider<AccountManager> accountManagerProvider,
      javax.inject.Provider<NetworkErrorBus> networkErrorBusProvider,
      javax.inject.Provider<CarShareApm> carShareApmProvider) {
    // Providers.asDaggerProvider lets callers that hold javax.inject providers reach the same
    // constructor as the Dagger-typed overload below.
    return new AuthenticationFailedHandler_Factory(Providers.asDaggerProvider(accountManagerProvider), Providers.asDaggerProvider(networkErrorBusProvider), Providers.asDaggerProvider(carShareApmProvider));
  }

  public static AuthenticationFailedHandler_Factory create(
      Provider<AccountManager> accountManagerProvider,
      Provider<NetworkErrorBus> networkErrorBusProvider,
      Provider<CarShareApm> carShareApmProvider) {
    return new AuthenticationFailedHandler_Factory(accountManagerProvider, networkErrorBusProvider, carShareApmProvider);
  }

  public static AuthenticationFailedHandler newInstance(AccountManager accountManager,
      NetworkErrorBus networkErrorBus, CarShareApm carShareApm) {
    return new AuthenticationFailedHandler(accountManager, networkErrorBus, carShareApm);
  }
}
