/*
 * Dagger factory that builds a CarShareClient from six dependencies. Each get call asks every
 * provider for a value in turn and passes the values in a fixed order to newInstance, which calls
 * the constructor. Whether the providers hand out new or shared objects depends on their own
 * bindings, not on this class. create builds the factory, and newInstance serves callers that
 * already hold the six values.
 */
package com.melsatro.csma.services.carshare;

import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.injection.ErrorWrapperConverterWrapper;
import com.melsatro.csma.services.data.msi.api.CarShareRetrofitApi;
import com.melsatro.csma.aaa_needs_organized.network.NetworkErrorHandler;
import com.melsatro.csma.utils.FormatUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CarShareClient_Factory implements Factory<CarShareClient> {
  /**
   * The six provider fields are set once in the constructor and are read only by get.
   */
  public final Provider<CarShareRetrofitApi> apiProvider;

  public final Provider<NetworkErrorHandler> handlerProvider;

  public final Provider<EHAnalytics> analyticsProvider;

  public final Provider<ErrorWrapperConverterWrapper> wrapperProvider;

  public final Provider<CarShareApm> apmProvider;

  public final Provider<FormatUtils> utilsProvider;

  public CarShareClient_Factory(Provider<CarShareRetrofitApi> apiProvider,
      Provider<NetworkErrorHandler> handlerProvider, Provider<EHAnalytics> analyticsProvider,
      Provider<ErrorWrapperConverterWrapper> wrapperProvider, Provider<CarShareApm> apmProvider,
      Provider<FormatUtils> utilsProvider) {
    this.apiProvider = apiProvider;
    this.handlerProvider = handlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.wrapperProvider = wrapperProvider;
    this.apmProvider = apmProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public CarShareClient get() {
    // Argument order must match the CarShareClient constructor; if that constructor changes, this
    // call, create, newInstance and the fields must change with it.
    return newInstance(apiProvider.get(), handlerProvider.get(), analyticsProvider.get(), wrapperProvider.get(), apmProvider.get(), utilsProvider.get());
  }

  public static CarShareClient_Factory create(Provider<CarShareRetrofitApi> apiProvider,
      Provider<NetworkErrorHandler> handlerProvider, Provider<EHAnalytics> analyticsProvider,
      Provider<ErrorWrapperConverterWrapper> wrapperProvider, Provider<CarShareApm> apmProvider,
      Provider<FormatUtils> utilsProvider) {
    // Does no checks; null providers are stored as given and only fail when get is called.
    return new CarShareClient_Factory(apiProvider, handlerProvider, analyticsProvider, wrapperProvider, apmProvider, utilsProvider);
  }

  public static CarShareClient newInstance(CarShareRetrofitApi api, NetworkErrorHandler handler,
      EHAnalytics analytics, ErrorWrapperConverterWrapper wrapper, CarShareApm apm,
      FormatUtils utils) {
    // Calls the constructor directly and does no injection of its own.
    return new CarShareClient(api, handler, analytics, wrapper, apm, utils);
  }
}
