/*
 * Backs AppRatingTracker with ApplicationDataStore. A subscription made in the constructor counts
 * every reservation created. The prompt is allowed only when the feature flag, the member's own
 * switch and a non-zero count all hold. cooldownRateApp and requestedAppRating both store the
 * current time, which getLastRequestedTimeStamp returns. shouldRequestAppRatingDialog does not
 * look at that date itself.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager;

import android.annotation.SuppressLint;

import com.melsatro.csma.aaa_needs_organized.model.mediator.ReservationEvent;
import com.melsatro.csma.aaa_needs_organized.model.mediator.ReservationEventBus;
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore;

import org.jetbrains.annotations.NotNull;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Asks for a rating once the member has made a reservation, while the feature is on for the
 * member's country and the member has not turned the prompt off.
 */
public final class AppRatingTrackerImpl implements AppRatingTracker {

    private final ApplicationDataStore applicationDataStore;
    private final FeatureManager featureManager;

    @SuppressLint("CheckResult")
    public AppRatingTrackerImpl(@NotNull ApplicationDataStore applicationDataStore,
                                @NotNull FeatureManager featureManager,
                                @NotNull ReservationEventBus reservationEventBus) {
        // These checks throw at construction if a Java caller passes null, which enforces the
        // @NotNull contract.
        Intrinsics.checkNotNullParameter(applicationDataStore, "applicationDataStore");
        Intrinsics.checkNotNullParameter(featureManager, "featureManager");
        Intrinsics.checkNotNullParameter(reservationEventBus, "reservationEventBus");
        this.applicationDataStore = applicationDataStore;
        this.featureManager = featureManager;

        // Each reservation made is counted; the subscription lasts as long as the bus.
        reservationEventBus.observeReservationCreation().subscribe(new Consumer<ReservationEvent>() {
            @Override
            public void accept(@NotNull ReservationEvent event) {
                // The count only grows here; nothing in this class resets it. After the first
                // reservation, the count condition stays true.
                applicationDataStore.incrementReservationCount();
            }
        });
    }

    @Override
    public void cooldownRateApp() {
        // This writes the same stored date as requestedAppRating, so getLastRequestedTimeStamp
        // cannot tell a survey from a shown prompt.
        applicationDataStore.setLastAppRatingRequestDate(System.currentTimeMillis());
    }

    @Override
    public long getLastRequestedTimeStamp() {
        return applicationDataStore.getLastAppRatingRequestDate();
    }

    @Override
    public void requestedAppRating() {
        applicationDataStore.setLastAppRatingRequestDate(System.currentTimeMillis());
    }

    @Override
    public void setShouldRequestAppRatingDialog(boolean shouldRequest) {
        applicationDataStore.setAppRatingEnabled(shouldRequest);
    }

    @Override
    public boolean shouldRequestAppRatingDialog() {
        // All three conditions must hold. For example, with the feature on, the member's switch on
        // and a count of 0, this returns false until one reservation is created.
        return featureManager.isAppRatingEnabled()
                && applicationDataStore.isAppRatingEnabled()
                && applicationDataStore.getReservationCount() > 0;
    }
}
