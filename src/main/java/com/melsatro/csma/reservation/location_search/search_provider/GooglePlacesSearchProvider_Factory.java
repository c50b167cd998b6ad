/*
 * Dagger factory for GooglePlacesSearchProvider. get() asks the injected provider for a
 * GooglePlacesApi and builds a new search provider on each call. create wraps a provider, while
 * newInstance builds straight from an existing api instance.
 */
package com.melsatro.csma.reservation.location_search.search_provider;

import com.melsatro.csma.services.googleplaces.GooglePlacesApi;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class GooglePlacesSearchProvider_Factory implements Factory<GooglePlacesSearchProvider> {
    public final Provider<GooglePlacesApi> placesApiProvider;

    public GooglePlacesSearchProvider_Factory(Provider<GooglePlacesApi> placesApiProvider) {
        this.placesApiProvider = placesApiProvider;
    }

    @Override
    public GooglePlacesSearchProvider get() {
        // Whether successive providers share one api instance depends on how that provider is
        // bound, not on this class.
        return newInstance(this.placesApiProvider.get());
    }

    public static GooglePlacesSearchProvider_Factory create(Provider<GooglePlacesApi> googlePlacesApiProvider) {
        return new GooglePlacesSearchProvider_Factory(googlePlacesApiProvider);
    }

    public static GooglePlacesSearchProvider newInstance(GooglePlacesApi googlePlacesApi) {
        return new GooglePlacesSearchProvider(googlePlacesApi);
    }
}
