/*
 * Turns jailed-account network errors into session state, bus events and listener calls. An error
 * that hasJailedError counts as handled even when no user is logged in, and in that case nothing
 * is stored or published. Otherwise a JailedStatusHelper built from the error is stored on the
 * AppSession. Its status then picks exactly one branch: migrated driver, password jail, jailed
 * during licence renewal, or any other case, which forces a logout.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager

import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.aaa_needs_organized.model.AppSession
import com.melsatro.csma.aaa_needs_organized.model.mediator.NetworkErrorBus
import com.melsatro.csma.aaa_needs_organized.model.mediator.NetworkErrorEvent
import com.melsatro.csma.aaa_needs_organized.utils.JailedStatusHelper
import com.melsatro.csma.aaa_needs_organized.utils.hasJailedError
import com.melsatro.csma.aaa_needs_organized.utils.isJailed
import com.melsatro.csma.aaa_needs_organized.utils.isDriverMigrated
import com.melsatro.csma.aaa_needs_organized.utils.isPasswordJail
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalDataStore
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil

class JailedHandler(
    private val app: CarShareApplication,
    private val accountManager: AccountManager,
    private val networkErrorBus: NetworkErrorBus,
    private val renewalDataStore: RenewalDataStore,
    private val appSession: AppSession,
    private val programManager: ProgramManager,
    private val countryContentStoreUtil: CountryContentStoreUtil
) : NetworkErrorHandlerImpl.ErrorConditionHandler {
    override fun handle(
        error: EcsNetworkError,
        runnable: Runnable?,
        callback: EcsNetworkCallback<*>?,
        listeners: Collection<NetworkErrorHandlerImpl.EventListener>
    ): Boolean {
        val isJailed = error.hasJailedError()
        if (!isJailed) {
            return false
        }
        if (accountManager.isLoggedIn) {
            val helperResult = JailedStatusHelper.fromNetworkError(
                error,
                app,
                countryContentStoreUtil
            )
            // The helper is stored before any event is published, so code that reads the session
            // while reacting to the events below sees this status.
            appSession.jailedStatusHelper = helperResult
            // Branch order matters: a migrated driver is handled first whatever its password or
            // renewal state, and both logout and program-clear events are published before
            // listeners hear of the migration.
            if (helperResult.isDriverMigrated()) {
                networkErrorBus.publishError(NetworkErrorEvent.ForceLogoutEvent)
                networkErrorBus.publishError(NetworkErrorEvent.ClearProgramEvent)
                listeners.forEach { it.onUserMigrated(error) }
            } else if (helperResult.isPasswordJail()) {
                listeners.forEach { it.onUserPasswordJailed() }
            } else if (helperResult.isJailed() && renewalDataStore.isInRenewal) {
                networkErrorBus.publishError(NetworkErrorEvent.UserJailedEvent)
                listeners.forEach { it.onUserJailedInRenewal() }
            } else {
                networkErrorBus.publishError(NetworkErrorEvent.ForceLogoutEvent)
                listeners.forEach { it.onUserJailed(error) }
            }
        }
        // Returned both after a branch runs and when nobody is logged in, so the dispatcher stops
        // trying other handlers and does not call the failure callback.
        return true
    }
}
