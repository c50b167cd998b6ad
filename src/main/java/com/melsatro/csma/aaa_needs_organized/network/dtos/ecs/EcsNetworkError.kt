/*
 * The exception type for failed service calls, subclassed by EcsRetrofitNetworkError. Its fields
 * can be reassigned after construction, and both derived properties read only the first entry of
 * errors.
 */
package com.melsatro.csma.aaa_needs_organized.network.dtos.ecs

import com.melsatro.csma.aaa_needs_organized.model.CarShareError
import com.melsatro.csma.aaa_needs_organized.model.ErrorModel

/**
 * Error carrying request URL, response headers, HTTP status and parsed error list; url, headers
 * and errors are always non-null, statusCode is -1 when no response was received. The type tells
 * a service error (Network) from one the app raised itself (Client); throwable is the cause of a
 * failed call, if any.
 */
open class EcsNetworkError @JvmOverloads constructor(
    message: String? = "",
    var url: String = "",
    var headers: List<EcsHeader> = ArrayList(),
    non200Code: Int = -1,
    errorList: List<ErrorModel> = ArrayList(),
    var type: EcsNetworkErrorType = EcsNetworkErrorType.Network,
    var throwable: Throwable? = null
) : CarShareError(message) {
    /**
     * This stays -1 when the defaults are used, as EcsRetrofitNetworkError.fromFailure does.
     */
    var statusCode: Int = non200Code
    /**
     * errorCode and errorMessage are recomputed from this list on each access, so replacing the
     * list changes them. With two entries, only the first is used.
     */
    var errors: List<ErrorModel> = errorList

    /** The first error's code, or null when the service sent none. */
    val errorCode: String?
        get() = errors.firstOrNull()?.errorCode

    /** The first error's message from the service, or else the exception's own message. */
    val errorMessage: String?
        get() = errors.firstOrNull()?.errorMessage ?: message
}
