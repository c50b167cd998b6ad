/*
 * hands one fetch or submit result to onSuccess or onFailure; cancel only sets a flag that
 * isCancelled exposes, and nothing in this class blocks later callbacks
 */
package com.melsatro.csma.profile.driverslicenserenewal.renewal

import com.melsatro.csma.services.data.msi.models.DLRenewalResponse
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError

abstract class RenewalFetchAndSubmitListener {
    private var cancelled = false

    abstract fun onSuccess(renewalResponse: DLRenewalResponse?)
    abstract fun onFailure(error: EcsNetworkError)

    fun cancel() {
        cancelled = true
    }

    val isCancelled:Boolean get() = cancelled
}
