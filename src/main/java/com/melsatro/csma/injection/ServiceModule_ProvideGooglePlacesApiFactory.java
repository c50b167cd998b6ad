/*
 * Dagger factory for the GooglePlacesRetrofitApi. get fetches a Retrofit Converter.Factory and an
 * HttpClient from its providers and passes them, with the ServiceModule, to the static proxy. The
 * proxy calls provideGooglePlacesApi and rejects a null result.
 */
package com.melsatro.csma.injection;

import com.melsatro.csma.services.data.googleplaces.api.GooglePlacesRetrofitApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

import unnamed.HttpClient;
import dagger.internal.Provider;

public final class ServiceModule_ProvideGooglePlacesApiFactory implements Factory<GooglePlacesRetrofitApi> {
    public final Provider<Converter.Factory> converterFactoryProvider;
    public final Provider<HttpClient> okHttpClientProvider;
    public final ServiceModule module;

    public ServiceModule_ProvideGooglePlacesApiFactory(ServiceModule serviceModule, Provider<Converter.Factory> converterFactoryProvider, Provider<HttpClient> okHttpClientProvider) {
        this.module = serviceModule;
        this.converterFactoryProvider = converterFactoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static ServiceModule_ProvideGooglePlacesApiFactory create(ServiceModule serviceModule, Provider<Converter.Factory> converterFactoryProvider, Provider<HttpClient> okHttpClientProvider) {
        return new ServiceModule_ProvideGooglePlacesApiFactory(serviceModule, converterFactoryProvider, okHttpClientProvider);
    }

    public static GooglePlacesRetrofitApi proxyProvideGooglePlacesApi(ServiceModule serviceModule, Converter.Factory factory, HttpClient httpClient) {
        GooglePlacesRetrofitApi api = serviceModule.provideGooglePlacesApi(factory, httpClient);
        // Throws NullPointerException if provideGooglePlacesApi returned null.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    @Override
    public GooglePlacesRetrofitApi get() {
        // The converter factory is read before the HTTP client, the order the module method takes
        // them. With no caching here, each get asks the module for the API object again, and only
        // the module can make it reuse one.
        return proxyProvideGooglePlacesApi(this.module, this.converterFactoryProvider.get(), this.okHttpClientProvider.get());
    }
}
