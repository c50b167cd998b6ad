/*
 * Dagger factory that builds a GooglePlacesClient from three providers. Each get call resolves
 * every provider and passes the results to newInstance, so each get returns a new client. create
 * and newInstance are static entry points for wiring code that holds either providers or ready
 * instances.
 */
package com.melsatro.csma.services.googleplaces;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.services.data.googleplaces.api.GooglePlacesRetrofitApi;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final  class GooglePlacesClient_Factory implements Factory<GooglePlacesClient> {

    /**
     * Held unresolved, so each dependency is fetched only when get runs.
     */
    public final Provider<GooglePlacesRetrofitApi> retrofitApiProvider;
    public final Provider<CarShareApplication> carShareApplicationProvider;
    public final Provider<CarShareApm> carShareApmProvider;

    public GooglePlacesClient_Factory(Provider<GooglePlacesRetrofitApi> retrofitApiProvider,
                                      Provider<CarShareApplication> carShareApplicationProvider,
                                      Provider<CarShareApm> carShareApmProvider) {
        this.retrofitApiProvider = retrofitApiProvider;
        this.carShareApplicationProvider = carShareApplicationProvider;
        this.carShareApmProvider = carShareApmProvider;
    }

    @Override
    public GooglePlacesClient get() {
        // Provider order matches the constructor's parameter order: Retrofit API, application,
        // APM.
        return newInstance(retrofitApiProvider.get(), carShareApplicationProvider.get(), carShareApmProvider.get());
    }

    public static GooglePlacesClient_Factory create(
            Provider<GooglePlacesRetrofitApi> retrofitApiProvider,
            Provider<CarShareApplication> carShareApplicationProvider,
            Provider<CarShareApm> carShareApmProvider) {
        return new GooglePlacesClient_Factory(retrofitApiProvider, carShareApplicationProvider, carShareApmProvider);
    }

    /**
     * Builds a client directly from instances, without going through providers.
     */
    public static GooglePlacesClient newInstance(
            GooglePlacesRetrofitApi retrofitApi,
            CarShareApplication carShareApplication,
            CarShareApm carShareApm) {
        return new GooglePlacesClient(retrofitApi, carShareApplication, carShareApm);
    }
}
