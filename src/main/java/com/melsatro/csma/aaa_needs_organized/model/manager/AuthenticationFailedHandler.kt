/*
 * An ErrorConditionHandler for NetworkErrorHandlerImpl: handle returns true when it takes the
 * error and false to pass it on. A volatile flag set by suspendCredentialChecks and cleared by
 * resumeCredentialChecks makes every error pass while it is set. A claimed 401 is logged to
 * CarShareApm before the listeners are told.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager

import com.melsatro.csma.aaa_needs_organized.model.mediator.NetworkErrorBus
import com.melsatro.csma.aaa_needs_organized.model.mediator.NetworkErrorEvent
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import java.net.HttpURLConnection

/**
 * Claims 401 responses: with stored credentials the member is logged in again, otherwise the
 * session ends. While credential checks are suspended, a 401 goes to the caller's own failure
 * callback instead.
 */
class AuthenticationFailedHandler(
    private val accountManager: AccountManager,
    private val networkErrorBus: NetworkErrorBus,
    private val carShareApm: CarShareApm
) : NetworkErrorHandlerImpl.ErrorConditionHandler {

    /**
     * The flag is volatile because it may be set on one thread and read in handle on another.
     */
    @Volatile
    private var credentialChecksSuspended = false

    fun suspendCredentialChecks() {
        credentialChecksSuspended = true
    }

    fun resumeCredentialChecks() {
        credentialChecksSuspended = false
    }

    override fun handle(
        error: EcsNetworkError,
        runnable: Runnable?,
        callback: EcsNetworkCallback<*>?,
        listeners: Collection<NetworkErrorHandlerImpl.EventListener>
    ): Boolean {
        // Any other status, such as 403 or -1 when no response arrived, is left for other
        // handlers.
        if (credentialChecksSuspended || error.statusCode != HttpURLConnection.HTTP_UNAUTHORIZED) {
            return false
        }
        carShareApm.logError("authentication", "Authentication failed: ${error.message}", "handle")
        if (accountManager.canAutoLogin()) {
            listeners.forEach { it.onLoginRefreshRequired() }
        } else {
            networkErrorBus.publishError(NetworkErrorEvent.ForceLogoutEvent)
            listeners.forEach { it.onUnrecoverableAuthenticationFailure() }
        }
        return true
    }
}
