/*
 * Handles HTTP 403 errors: if the error carries an "upgradeURL" header (matched in any case),
 * every listener is told an application upgrade is required and receives that header's value. Any
 * 403 counts as handled, with or without the header, so later handlers and the caller's failure
 * callback are skipped. Other status codes are left for the next handler.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager

import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsHeader
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import java.net.HttpURLConnection

class InvalidApiKeyHandler : NetworkErrorHandlerImpl.ErrorConditionHandler {
    override fun handle(
        error: EcsNetworkError,
        runnable: Runnable?,
        callback: EcsNetworkCallback<*>?,
        listeners: Collection<NetworkErrorHandlerImpl.EventListener>
    ): Boolean {
        if (error.statusCode == HttpURLConnection.HTTP_FORBIDDEN) {
            for (header: EcsHeader in error.headers) {
                val name = header.name
                val value = header.value
                if ("upgradeURL".equals(name, ignoreCase = true)) {
                    for (listener in listeners) {
                        listener.onApplicationUpgradeRequired(value)
                    }
                    // Only the first matching header is reported, even if several are present.
                    break
                }
            }

            return true
        }

        return false
    }
}
