/*
 * Routes each network error through an ordered chain of condition handlers, and only when none of
 * them claims it does it log the error and pass it to the caller's failure callback. Handlers are
 * tried in the order they were added, and the first to return true ends the chain, so the callback
 * is skipped. Listeners live in a set that is handed to every handler, and the handler decides
 * which listener events to fire. That set is guarded by its own monitor, which is held for the
 * whole handler pass, so add and remove calls from other threads wait until dispatch ends.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager;

import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback;
import com.melsatro.csma.aaa_needs_organized.network.NetworkErrorHandler;
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppLogger;
import kotlin.jvm.internal.TypeIntrinsics;

public final class NetworkErrorManager implements NetworkErrorHandler {

    /**
     * Return true to consume the error: later handlers are not asked and errorCallback.failure is
     * not called. The listeners argument is the live set, passed while its lock is held.
     */
    public interface ErrorConditionHandler {
        boolean handle(EcsNetworkError ecsError, Runnable errorRetry, EcsNetworkCallback<?> errorCallback, Collection<? extends EventListener> listeners);
    }

    /**
     * Events that condition handlers may fire; handle in this class never calls these methods
     * itself.
     */
    public interface EventListener {
        void onUnrecoverableAuthenticationFailure();
        void onLoginRefreshRequired();
        void onUserJailed(@NotNull EcsNetworkError error);
        void onUserJailedInRenewal();
        void onUserMigrated(@NotNull EcsNetworkError error);
        void onRemoteServiceMaintenance(String errorMessage);
        void onApplicationUpgradeRequired(String errorMessage);
        void onCredentialsChanged();
        void onUserPasswordJailed();
    }

    /**
     * No-op defaults so a subclass overrides only the events it cares about.
     */
    public abstract static class SimpleEventListener implements EventListener {
        @Override
        public void onUnrecoverableAuthenticationFailure() {
            //DO NOTHING
        }

        @Override
        public void onLoginRefreshRequired() {
            //DO NOTHING
        }

        @Override
        public void onUserJailed(@NotNull EcsNetworkError error) {
            //DO NOTHING
        }

        @Override
        public void onUserJailedInRenewal() {
            //DO NOTHING
        }

        @Override
        public void onUserMigrated(@NotNull EcsNetworkError error) {
            //DO NOTHING
        }

        @Override
        public void onRemoteServiceMaintenance(String errorMessage) {
            //DO NOTHING
        }

        @Override
        public void onApplicationUpgradeRequired(String errorMessage) {
            //DO NOTHING
        }

        @Override
        public void onCredentialsChanged() {
            //DO NOTHING
        }

        @Override
        public void onUserPasswordJailed() {
            //DO NOTHING
        }
    }

    //region [Members]
    private final List<ErrorConditionHandler> errorConditionHandlers = new ArrayList<>();
    /**
     * Being a HashSet, a listener added twice is stored once. Every access here synchronizes on
     * this set.
     */
    private final Set<EventListener> listeners = new HashSet<>();

    //endregion

    //region [Public Interface Methods]
    public void addErrorConditionHandler(ErrorConditionHandler errorConditionHandler) {
        // Registration order is the order handle tries them, so a more specific condition must be
        // added before a broader one that would also return true.
        errorConditionHandlers.add(errorConditionHandler);
    }

    public void addListener(EventListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public List<ErrorConditionHandler> getErrorConditionHandlers() {
        // Returns the field itself, so anything added or removed through it changes which handlers
        // handle runs.
        return errorConditionHandlers;
    }

    @Override
    public void handle(final EcsNetworkError ecsError, Runnable errorRetry, EcsNetworkCallback<?> errorCallback) {
        // Holding the lock across the whole chain keeps the listener set fixed while any handler
        // reads it.
        synchronized (listeners) {
            for (ErrorConditionHandler handler : errorConditionHandlers) {
                // The first true wins. With handlers A returning false, B returning true and C
                // after them, C is never called and no failure callback happens.
                if (handler.handle(ecsError, errorRetry, errorCallback, listeners)) {
                    return;
                }
            }
        }

        // Reached only when no handler is registered or every one returned false.
        AppLogger.d("SERVICE ERROR: "+ecsError.e());

        // With a null callback the error is only logged.
        if (errorCallback != null) {
            errorCallback.failure(ecsError);
        }
    }

    public void removeListener(EventListener listener) {
        synchronized (listeners) {
            // Removing a listener that is not registered leaves the set unchanged.
            TypeIntrinsics.asMutableSet(listeners).remove(listener);
        }
    }

    //endregion
}
