/*
 * When AppUtils.containsInaccessibleError matches the error, replaces the message of each entry
 * coded CONTENT_INACCESSIBLE or AUTOVERA_INACCESSIBLE, matched case-insensitively, with the app's
 * generic try-again text. It returns false in both branches, so its only effect is editing the
 * error in place.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager

import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.utils.AppUtils

class RemoteServiceInaccessibleHandler(

    private val carShareApplication: CarShareApplication

) : NetworkErrorHandlerImpl.ErrorConditionHandler {

    override fun handle(
        error: EcsNetworkError,
        retryCallback: Runnable?,
        callback: EcsNetworkCallback<*>?,
        listeners: Collection<NetworkErrorHandlerImpl.EventListener>
    ): Boolean {
        if (!AppUtils.containsInaccessibleError(error)) {
            return false
        }


        for (errorMessage in error.errors) {
            if ("CONTENT_INACCESSIBLE".equals(errorMessage.errorCode, true) ||
                "AUTOVERA_INACCESSIBLE".equals(errorMessage.errorCode, true)) {

                // This mutates the error object passed in, so whoever handles it afterwards sees
                // the replaced text.
                errorMessage.errorMessage = carShareApplication.getString(R.string.t_plain_something_went_wrong_please_try_again)
            }
        }

        return false
    }

}
