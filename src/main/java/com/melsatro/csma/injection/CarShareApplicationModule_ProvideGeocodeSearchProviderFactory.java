/*
 * Dagger factory for a GeocodeSearchProvider, built by
 * CarShareApplicationModule.provideGeocodeSearchProvider from the application, the
 * ApplicationDataStore, the CarShareApm and a GooglePlacesSearchProvider. Each get call reads all
 * four providers and hands the values to the static proxy method, which calls the module and
 * checks its result for null. The module method, not this factory, decides which
 * GeocodeSearchProvider comes back.
 */
package com.melsatro.csma.injection;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.reservation.location_search.search_provider.GeocodeSearchProvider;
import com.melsatro.csma.reservation.location_search.search_provider.GooglePlacesSearchProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class CarShareApplicationModule_ProvideGeocodeSearchProviderFactory implements Factory<GeocodeSearchProvider> {
    public final Provider<CarShareApplication> applicationProvider;
    public final Provider<CarShareApm> apmProvider;
    public final Provider<ApplicationDataStore> dataStoreProvider;
    public final Provider<GooglePlacesSearchProvider> googlePlacesProvider;
    public final CarShareApplicationModule module;

    /**
     * The constructor takes the data store provider before the APM provider, the same order that
     * create, the proxy method and the module method use. The fields are only declared in a
     * different order.
     */
    public CarShareApplicationModule_ProvideGeocodeSearchProviderFactory(CarShareApplicationModule carShareApplicationModule, Provider<CarShareApplication> applicationProvider, Provider<ApplicationDataStore> dataStoreProvider, Provider<CarShareApm> apmProvider, Provider<GooglePlacesSearchProvider> googlePlacesProvider) {
        this.module = carShareApplicationModule;
        this.applicationProvider = applicationProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.apmProvider = apmProvider;
        this.googlePlacesProvider = googlePlacesProvider;
    }

    public static CarShareApplicationModule_ProvideGeocodeSearchProviderFactory create(CarShareApplicationModule carShareApplicationModule, Provider<CarShareApplication> applicationProvider, Provider<ApplicationDataStore> dataStoreProvider, Provider<CarShareApm> apmProvider, Provider<GooglePlacesSearchProvider> googlePlacesProvider) {
        return new CarShareApplicationModule_ProvideGeocodeSearchProviderFactory(carShareApplicationModule, applicationProvider, dataStoreProvider, apmProvider, googlePlacesProvider);
    }

    public static GeocodeSearchProvider proxyProvideGeocodeSearchProvider(CarShareApplicationModule carShareApplicationModule, CarShareApplication carShareApplication, ApplicationDataStore applicationDataStore, CarShareApm carShareApm, GooglePlacesSearchProvider googlePlacesSearchProvider) {
        GeocodeSearchProvider searchProvider = carShareApplicationModule.provideGeocodeSearchProvider(carShareApplication, applicationDataStore, carShareApm, googlePlacesSearchProvider);
        // A null from the module method becomes a NullPointerException here rather than reaching
        // whoever injects the provider.
        Preconditions.checkNotNullFromProvides(searchProvider);
        return searchProvider;
    }

    @Override
    public GeocodeSearchProvider get() {
        // Nothing is cached, so each get call yields whatever the module returns for a fresh read
        // of every dependency provider.
        return proxyProvideGeocodeSearchProvider(this.module, this.applicationProvider.get(), this.dataStoreProvider.get(), this.apmProvider.get(), this.googlePlacesProvider.get());
    }
}
