/*
 * Sets the legacy camera fragment's APM reporter and photo manager fields from Dagger providers.
 */
package com.melsatro.csma.photo_capture;

import com.melsatro.csma.aaa_needs_organized.model.manager.PhotoManager;
import com.melsatro.csma.analytics.CarShareApm;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LegacyCameraFragment_MembersInjector implements MembersInjector<LegacyCameraFragment> {
    private final Provider<CarShareApm> carShareApmProvider;
    private final Provider<PhotoManager> photoManagerProvider;

    /**
     * Only keeps the providers; no values are fetched until injectMembers runs.
     */
    public LegacyCameraFragment_MembersInjector(Provider<CarShareApm> carShareApmProvider, Provider<PhotoManager> photoManagerProvider) {
        this.carShareApmProvider = carShareApmProvider;
        this.photoManagerProvider = photoManagerProvider;
    }

    /**
     * Gets a value from each provider on every call, the APM reporter first and then the photo
     * manager, and writes each one straight into the fragment's public field.
     */
    @Override
    public void injectMembers(LegacyCameraFragment instance) {
        injectCarShareApm(instance, carShareApmProvider.get());
        injectPhotoManager(instance, photoManagerProvider.get());
    }

    /**
     * Static setters let one field be assigned with a value that is already built, without going
     * through a provider.
     */
    @InjectedFieldSignature
    public static void injectCarShareApm(LegacyCameraFragment legacyCameraFragment, CarShareApm carShareApm) {
        legacyCameraFragment.carShareApm = carShareApm;
    }

    @InjectedFieldSignature
    public static void injectPhotoManager(LegacyCameraFragment legacyCameraFragment, PhotoManager photoManager) {
        legacyCameraFragment.photoManager = photoManager;
    }
}
