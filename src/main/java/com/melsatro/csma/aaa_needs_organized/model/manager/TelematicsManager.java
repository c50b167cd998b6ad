/*
 * Contract for sending door lock and unlock requests for a vehicle and reporting each outcome to
 * registered listeners.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager;

import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public interface TelematicsManager {
    /**
     * Each request ends in exactly one success or failure event per listener when a response
     * arrives.
     */
    interface TelematicsEventListener {
        void onLockSuccess();
        void onLockFailed(@NotNull EcsNetworkError error);

        void onUnlockSuccess();
        void onUnlockFailed(@NotNull EcsNetworkError error);
    }

    /**
     * No-op defaults, so a subclass overrides only the outcomes it needs. The two failure methods
     * still reject a null error argument.
     */
    public abstract class SimpleTelematicsEventListener implements TelematicsEventListener {
        @Override
        public void onLockSuccess() {
            //DO NOTHING
        }

        @Override
        public void onLockFailed(@NotNull EcsNetworkError error) {
            Intrinsics.checkNotNullParameter(error, "error");
        }

        @Override
        public void onUnlockSuccess() {
            //DO NOTHING
        }

        @Override
        public void onUnlockFailed(@NotNull EcsNetworkError error) {
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }

    void addListener(@NotNull TelematicsEventListener listener);
    void makeLockRequest(@Nullable String vehicleId);
    void makeUnlockRequest(@Nullable String vehicleId);
    void removeListener(@NotNull TelematicsEventListener listener);
}
