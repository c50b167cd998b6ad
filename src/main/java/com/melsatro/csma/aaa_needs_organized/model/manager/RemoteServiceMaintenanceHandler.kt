/*
 * When AppUtils.hasDuplicateError matches the error, tells each listener about remote-service
 * maintenance, passing the first error entry's message or an empty string.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager

import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.utils.AppUtils

class RemoteServiceMaintenanceHandler : NetworkErrorHandlerImpl.ErrorConditionHandler {

    override fun handle(
        error: EcsNetworkError,
        backup: Runnable?,
        callback: EcsNetworkCallback<*>?,
        listeners: Collection<NetworkErrorHandlerImpl.EventListener>
    ): Boolean {
        if (!AppUtils.hasDuplicateError(error)) {
            return false
        }

        for ( listener in listeners ) {
            val message = error.errors.firstOrNull()?.errorMessage ?: ""
            listener.onRemoteServiceMaintenance(message)
        }
        // Returns false in both branches.
        return false
    }

}
