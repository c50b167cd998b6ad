/*
 * Dagger factory for an HttpClient built by ServiceModule.provideOkHttpClientGooglePlaces from the
 * application, a CarShareRequestInterceptor and a DataRecordingInterceptor. get draws one value
 * from each of the three providers and passes them, with the module, to the static proxy, which
 * calls the module and checks the result for null. The factory holds no state beyond its module
 * and providers, so each get call asks the module for a client again.
 */
package com.melsatro.csma.injection;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.network.CarShareRequestInterceptor;
import com.melsatro.csma.services.DataRecordingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import unnamed.HttpClient;
import dagger.internal.Provider;

public final class ServiceModule_ProvideOkHttpClientGooglePlacesFactory implements Factory<HttpClient> {
    public final Provider<CarShareApplication> applicationProvider;
    public final Provider<DataRecordingInterceptor> dataRecordingInterceptorProvider;
    public final Provider<CarShareRequestInterceptor> requestInterceptorProvider;
    public final ServiceModule module;

    /**
     * Providers are stored as given and nothing is called on them until get, so constructing the
     * factory does not build the interceptors or fetch the application.
     */
    public ServiceModule_ProvideOkHttpClientGooglePlacesFactory(ServiceModule serviceModule, Provider<CarShareApplication> applicationProvider, Provider<CarShareRequestInterceptor> requestInterceptorProvider, Provider<DataRecordingInterceptor> dataRecordingInterceptorProvider) {
        this.module = serviceModule;
        this.applicationProvider = applicationProvider;
        this.requestInterceptorProvider = requestInterceptorProvider;
        this.dataRecordingInterceptorProvider = dataRecordingInterceptorProvider;
    }

    public static ServiceModule_ProvideOkHttpClientGooglePlacesFactory create(ServiceModule serviceModule, Provider<CarShareApplication> applicationProvider, Provider<CarShareRequestInterceptor> requestInterceptorProvider, Provider<DataRecordingInterceptor> dataRecordingInterceptorProvider) {
        return new ServiceModule_ProvideOkHttpClientGooglePlacesFactory(serviceModule, applicationProvider, requestInterceptorProvider, dataRecordingInterceptorProvider);
    }

    public static HttpClient proxyProvideOkHttpClientGooglePlaces(ServiceModule serviceModule, CarShareApplication carShareApplication, CarShareRequestInterceptor carShareRequestInterceptor, DataRecordingInterceptor dataRecordingInterceptor) {
        HttpClient client = serviceModule.provideOkHttpClientGooglePlaces(carShareApplication, carShareRequestInterceptor, dataRecordingInterceptor);
        // Turns a null client from the module into a NullPointerException at injection time.
        Preconditions.checkNotNullFromProvides(client);
        return client;
    }

    @Override
    public HttpClient get() {
        return proxyProvideOkHttpClientGooglePlaces(this.module, this.applicationProvider.get(), this.requestInterceptorProvider.get(), this.dataRecordingInterceptorProvider.get());
    }
}
