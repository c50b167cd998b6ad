package com.melsatro.csma.photo_capture;

import com.melsatro.csma.aaa_needs_organized.model.manager.PhotoManager;
import com.melsatro.csma.analytics.CarShareApm;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

/**
 * Field injection for LegacyCameraFragment's dependencies, assigned directly into its public
 * fields.
 */
public final class LegacyCameraFragment_MembersInjector implements MembersInjector<LegacyCameraFragment> {
    @InjectedFieldSignature
    public static void injectCarShareApm(LegacyCameraFragment legacyCameraFragment, CarShareApm carShareApm) {
        legacyCameraFragment.carShareApm = carShareApm;
    }

    @InjectedFieldSignature
    public static void injectPhotoManager(LegacyCameraFragment legacyCameraFragment, PhotoManager photoManager) {
        legacyCameraFragment.photoManager = photoManager;
    }
}
