/*
 * Dispatches network errors through an ordered chain of condition handlers and stops at the first
 * one that returns true. If none does, the error is logged and passed to the caller's failure
 * callback. Handlers run in the order they were added and receive the shared listener set, which
 * they notify of outcomes such as a required upgrade or a jailed account. The listener set is used
 * as the lock for adds, removes and the whole dispatch, so listeners cannot change while the chain
 * runs.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager

import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.NetworkErrorHandler
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import unnamed.AppLogger
class NetworkErrorHandlerImpl : NetworkErrorHandler {

    /**
     * Insertion order is the order in which handlers are tried, so a broad handler added early can
     * hide a narrower one added later.
     */
    private val mutableErrorConditionHandlers: MutableList<ErrorConditionHandler> =
        ArrayList()
    /**
     * Being a set, a listener added twice is notified once, and notifications follow no guaranteed
     * order.
     */
    private val listeners: MutableSet<EventListener> = HashSet()

    /**
     * Returns the live backing list rather than a copy, so callers can remove or reorder handlers
     * through it.
     */
    val errorConditionHandlers: MutableList<ErrorConditionHandler>
        get() = mutableErrorConditionHandlers

    fun addErrorConditionHandler(errorConditionHandler: ErrorConditionHandler) {
        mutableErrorConditionHandlers.add(errorConditionHandler)
    }

    fun addListener(listener: EventListener) {
        synchronized(listeners) { listeners.add(listener) }
    }

    fun removeListener(listener: EventListener?) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    override fun handle(
        error: EcsNetworkError,
        runnable: Runnable?,
        callback: EcsNetworkCallback<*>?
    ) {
        // The lock is held while every handler runs, so listener callbacks run inside it and
        // listeners added or removed meanwhile wait until dispatch ends.
        synchronized(listeners) {
            for (handler in mutableErrorConditionHandlers) {
                val handled = handler.handle(error, runnable, callback, listeners)
                if (handled) {
                    return
                }
            }
        }

        // Reached only when no handler claimed the error; with a null callback the error is just
        // logged.
        AppLogger.e("SERVICE ERROR: " + error.message)
        if (callback != null) {
            callback.failure(error)
        }
    }

    /**
     * Receives the events raised while handling network errors
     */
    interface EventListener {
        fun onUnrecoverableAuthenticationFailure()
        fun onCredentialsChanged()
        fun onRemoteServiceMaintenance(message: String?)
        fun onLoginRefreshRequired()
        fun onApplicationUpgradeRequired(upgradeUrl: String?)
        fun onUserJailed(error: EcsNetworkError)
        fun onUserPasswordJailed()
        fun onUserJailedInRenewal()
        fun onUserMigrated(error: EcsNetworkError)
    }

    /**
     * Gives empty defaults for all nine callbacks, so a subclass overrides only the events it
     * needs.
     */
    abstract class SimpleEventListener : EventListener {

        override fun onUnrecoverableAuthenticationFailure() {

        }

        override fun onCredentialsChanged() {

        }

        override fun onRemoteServiceMaintenance(message: String?) {

        }

        override fun onLoginRefreshRequired() {

        }

        override fun onApplicationUpgradeRequired(upgradeUrl: String?) {

        }

        override fun onUserJailed(error: EcsNetworkError) {
        }

        override fun onUserJailedInRenewal() {
        }

        override fun onUserMigrated(error: EcsNetworkError) {
        }

        override fun onUserPasswordJailed() {

        }
    }

    /**
     * Return true to claim the error and end the chain; false passes it to the next handler and,
     * after the last, to the default log-and-fail path.
     */
    interface ErrorConditionHandler {
        fun handle(
            error: EcsNetworkError,
            runnable: Runnable?,
            callback: EcsNetworkCallback<*>?,
            listeners: Collection<EventListener>
        ): Boolean
    }
}
