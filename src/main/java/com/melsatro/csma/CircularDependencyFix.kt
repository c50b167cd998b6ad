/*
 * Connects the network error pieces after they have all been built. register() passes each of the
 * five error-condition handlers to the NetworkErrorHandlerImpl. It then attaches the navigator as
 * a listener and hands the program and account managers to analytics. Nothing is connected until
 * register() is called.
 */
package com.melsatro.csma

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.AuthenticationFailedHandler
import com.melsatro.csma.aaa_needs_organized.model.manager.InvalidApiKeyHandler
import com.melsatro.csma.aaa_needs_organized.model.manager.JailedHandler
import com.melsatro.csma.aaa_needs_organized.model.manager.NetworkErrorHandlerImpl
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.model.manager.RemoteServiceInaccessibleHandler
import com.melsatro.csma.aaa_needs_organized.model.manager.RemoteServiceMaintenanceHandler
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.navigation.NetworkErrorNavigator

class CircularDependencyFix(
    private val networkErrorHandler: NetworkErrorHandlerImpl,
    private val invalidApiKeyHandler: InvalidApiKeyHandler,
    private val jailedHandler: JailedHandler,
    private val authenticationFailedHandler: AuthenticationFailedHandler,
    private val remoteServiceInaccessibleHandler: RemoteServiceInaccessibleHandler,
    private val remoteServiceMaintenanceHandler: RemoteServiceMaintenanceHandler,
    private val ehAnalytics: EHAnalytics,
    private val programManager: ProgramManager,
    private val accountManager: AccountManager,
    private val networkErrorNavigator: NetworkErrorNavigator
) {

    /**
     * Must be called once, after construction. Calling it again would pass every handler and the
     * listener to the same NetworkErrorHandlerImpl a second time.
     */
    fun register() {
        // The handlers are passed in this list order, so any order-dependent behaviour inside
        // addErrorConditionHandler follows this sequence.
        listOf(
            invalidApiKeyHandler,
            jailedHandler,
            authenticationFailedHandler,
            remoteServiceInaccessibleHandler,
            remoteServiceMaintenanceHandler
        ).forEach(networkErrorHandler::addErrorConditionHandler)
        // The navigator is registered after the condition handlers, so all of them are in place
        // before it starts listening.
        networkErrorHandler.addListener(networkErrorNavigator)

        // Analytics receives the same ProgramManager and AccountManager instances this class was
        // built with.
        ehAnalytics.setProgramAccount(programManager, accountManager)
    }
}
