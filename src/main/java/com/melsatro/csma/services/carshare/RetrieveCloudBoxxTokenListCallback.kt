package com.melsatro.csma.services.carshare

import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.services.data.msi.models.CloudBoxxTokenListRS

/**
 * The token list call has no retry and bypasses the network error handler: the caller's own
 * callback receives the token list or the error as it is.
 */
class RetrieveCloudBoxxTokenListCallback(
    callback: EcsNetworkCallback<in CloudBoxxTokenListRS>,
    api: CarShareApiImpl
) : RetrofitCallbackWithErrorHandling<CloudBoxxTokenListRS>(callback, api)
