/*
 * Assembles CarShareApiImpl objects from six collaborators: the CarShareRetrofitApi, a network
 * error handler, analytics, an error converter wrapper, an APM object and format utilities. The
 * constructor and create both just store six providers. get reads each provider once, in parameter
 * order, and passes the results to newInstance, which calls the CarShareApiImpl constructor. Each
 * get therefore yields a new client, and any sharing of the underlying collaborators comes from
 * their providers.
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
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CarShareApiImpl_Factory implements Factory<CarShareApiImpl> {
  /**
   * The provider fields are public and final, so they cannot be swapped after construction, though
   * other code can read them.
   */
  public final Provider<CarShareRetrofitApi> carShareRetrofitApiProvider;

  public final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  public final Provider<EHAnalytics> ehAnalyticsProvider;

  public final Provider<ErrorWrapperConverterWrapper> errorWrapperConverterWrapperProvider;

  public final Provider<CarShareApm> carShareApmProvider;

  public final Provider<FormatUtils> formatUtilsProvider;

  public CarShareApiImpl_Factory(Provider<CarShareRetrofitApi> carShareRetrofitApiProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<EHAnalytics> ehAnalyticsProvider,
      Provider<ErrorWrapperConverterWrapper> errorWrapperConverterWrapperProvider,
      Provider<CarShareApm> carShareApmProvider, Provider<FormatUtils> formatUtilsProvider) {
    this.carShareRetrofitApiProvider = carShareRetrofitApiProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
    this.ehAnalyticsProvider = ehAnalyticsProvider;
    this.errorWrapperConverterWrapperProvider = errorWrapperConverterWrapperProvider;
    this.carShareApmProvider = carShareApmProvider;
    this.formatUtilsProvider = formatUtilsProvider;
  }

  @Override
  public CarShareApiImpl get() {
    // Adding a dependency means changing the fields, the constructor, create, this call and
    // newInstance together, with the same parameter order in each, because the arguments are
    // matched only by position.
    return newInstance(carShareRetrofitApiProvider.get(), networkErrorHandlerProvider.get(), ehAnalyticsProvider.get(), errorWrapperConverterWrapperProvider.get(), carShareApmProvider.get(), formatUtilsProvider.get());
  }

  public static CarShareApiImpl_Factory create(
      Provider<CarShareRetrofitApi> carShareRetrofitApiProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<EHAnalytics> ehAnalyticsProvider,
      Provider<ErrorWrapperConverterWrapper> errorWrapperConverterWrapperProvider,
      Provider<CarShareApm> carShareApmProvider, Provider<FormatUtils> formatUtilsProvider) {
    return new CarShareApiImpl_Factory(carShareRetrofitApiProvider, networkErrorHandlerProvider, ehAnalyticsProvider, errorWrapperConverterWrapperProvider, carShareApmProvider, formatUtilsProvider);
  }

  /**
   * All six parameter types differ, so a wrong argument order fails to compile rather than
   * silently swapping values.
   */
  public static CarShareApiImpl newInstance(CarShareRetrofitApi carShareRetrofitApi,
      NetworkErrorHandler networkErrorHandler, EHAnalytics ehAnalytics,
      ErrorWrapperConverterWrapper errorWrapperConverterWrapper, CarShareApm carShareApm,
      FormatUtils formatUtils) {
    return new CarShareApiImpl(carShareRetrofitApi, networkErrorHandler, ehAnalytics, errorWrapperConverterWrapper, carShareApm, formatUtils);
  }
}
