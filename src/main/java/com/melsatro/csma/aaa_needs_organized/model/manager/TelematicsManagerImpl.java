/*
 * Sends lock-and-end-trip and unlock-and-start-trip requests through CarShareApi and passes each
 * outcome to every registered listener on the Android main thread. Each response callback creates
 * a main-looper Handler and, while holding the listener set's lock, posts one runnable per
 * listener. The set of listeners is therefore fixed when the response arrives, but the listener
 * methods run later, after the lock is released. A failure is rebuilt into a single Client-type
 * error whose message joins all of the server's messages.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.melsatro.csma.aaa_needs_organized.model.ErrorModel;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback;
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError;
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkErrorType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.Unit;

public final class TelematicsManagerImpl implements TelematicsManager {

    private final CarShareApi carShareApi;
    /**
     * Shared by add, remove and all four response callbacks, and guarded by its own monitor. Being
     * a HashSet, a listener added twice is notified once.
     */
    private final Set<TelematicsEventListener> telematicsEventListeners;

    //region [Constructors]
    @SuppressLint("CheckResult")
    public TelematicsManagerImpl(CarShareApi carShareApi) {
        Intrinsics.checkNotNullParameter(carShareApi, "carShareApi");
        this.carShareApi = carShareApi;
        this.telematicsEventListeners = new HashSet<>();
    }
    //endregion

    //region [Private Methods]
    @NotNull
    private String buildErrorMessage(EcsNetworkError error) {
        // Joins each ErrorModel's message with single spaces. For example, "Door open" and "Try
        // again" become "Door open Try again", and an empty error list gives "".
        StringBuilder sb = new StringBuilder();
        for (ErrorModel e : error.getErrors()) {
            sb.append(e.getErrorMessage()).append(" ");
        }
        // trim drops the trailing separator, along with any whitespace at the ends of the first
        // and last messages.
        return sb.toString().trim();
    }
    //endregion

    //region [Public Interface Methods]
    @Override
    public void addListener(@NotNull TelematicsEventListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        synchronized (telematicsEventListeners) {
            telematicsEventListeners.add(listener);
        }
    }

    @Override
    public void makeLockRequest(@Nullable String vehicleId) {
        // A null id sends nothing and fires no listener event, so listeners waiting for a result
        // hear nothing.
        if(vehicleId == null) {
            return;
        }

        this.carShareApi.lockDoorsAndEndTrip(vehicleId, new EcsNetworkCallback<Unit>() {
            @Override
            public void success(Unit response) {
                // Posting to the main looper runs listener methods on the UI thread, whatever
                // thread the API uses for its callback.
                final Handler handler = new Handler(Looper.getMainLooper());
                // The lock covers only the posting. A listener removed after its runnable was
                // posted still receives this notification.
                synchronized (telematicsEventListeners) {
                    for (TelematicsEventListener listener : telematicsEventListeners) {
                        // Each runnable captures its own listener from the current iteration.
                        handler.post(() -> notifyLockSuccess(listener));
                    }
                }
            }

            private static void notifyLockSuccess(@NotNull TelematicsEventListener listener) {
                Intrinsics.checkNotNullParameter(listener, "$listener");
                listener.onLockSuccess();
            }

            @Override
            public void failure(EcsNetworkError error) {
                // Fails on a null error before any listener is notified.
                Intrinsics.checkNotNullParameter(error, "error");

                final Handler handler = new Handler(Looper.getMainLooper());
                // Rebuilds the failure as a Client error carrying the joined message and the
                // original error's throwable, so listeners get one readable message instead of the
                // raw list.
                final EcsNetworkError clientError = new EcsNetworkError(buildErrorMessage(error), "", new ArrayList<>(),
                        -1, new ArrayList<>(), EcsNetworkErrorType.Client, error.getThrowable());

                // One rebuilt error instance is shared by every listener's notification.
                synchronized (telematicsEventListeners) {

                    for(TelematicsEventListener tel : telematicsEventListeners) {
                        handler.post(() -> notifyLockFailed(tel, clientError));
                    }
                }
            }

            private static void notifyLockFailed(@NotNull TelematicsEventListener listener,
                                                 @NotNull EcsNetworkError carShareError) {
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(carShareError, "$carShareError");
                listener.onLockFailed(carShareError);
            }
        });
    }

    @Override
    public void makeUnlockRequest(@Nullable String vehicleId) {
        if(vehicleId == null) {
            return;
        }

        // Mirrors the lock path with the unlock call and the onUnlock events, including the same
        // Client-error rebuild on failure.
        this.carShareApi.unlockDoorsAndStartTrip(vehicleId, new EcsNetworkCallback<Unit>() {
            @Override
            public void success(Unit response) {
                // Main-looper handler, for the same reason as in the lock path.
                final Handler handler = new Handler(Looper.getMainLooper());
                synchronized (telematicsEventListeners) {
                    for (TelematicsEventListener listener : telematicsEventListeners) {
                        handler.post(() -> notifyUnlockSuccess(listener));
                    }
                }
            }

            private static void notifyUnlockSuccess(@NotNull TelematicsEventListener listener) {
                Intrinsics.checkNotNullParameter(listener, "$listener");
                listener.onUnlockSuccess();
            }

            @Override
            public void failure(EcsNetworkError error) {
                Intrinsics.checkNotNullParameter(error, "error");

                final Handler handler = new Handler(Looper.getMainLooper());
                // Same conversion as for lock failures: joined message, original throwable, Client
                // type.
                final EcsNetworkError clientError = new EcsNetworkError(buildErrorMessage(error), "", new ArrayList<>(),
                        -1, new ArrayList<>(), EcsNetworkErrorType.Client, error.getThrowable());

                synchronized (telematicsEventListeners) {
                    for(TelematicsEventListener tel : telematicsEventListeners) {
                        // Runnables are queued under the lock and run after it is released.
                        handler.post(() -> notifyUnlockFailed(tel, clientError));
                    }
                }
            }

            private static void notifyUnlockFailed(@NotNull TelematicsEventListener listener,
                                                   @NotNull EcsNetworkError carShareError) {
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(carShareError, "$carShareError");
                listener.onUnlockFailed(carShareError);
            }
        });
    }

    @Override
    public void removeListener(@NotNull TelematicsEventListener listener) {
        synchronized (telematicsEventListeners) {
            // Removing a listener does not cancel notifications already posted to it.
            TypeIntrinsics.asMutableSet(telematicsEventListeners).remove(listener);
        }
    }
    //endregion
}
