package com.melsatro.csma.aaa_needs_organized.utils

import com.melsatro.csma.aaa_needs_organized.model.ErrorModel
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkErrorType
import java.util.Locale

fun JailedStatusHelperResult.isDlJail() = "driver_license_expired".equals(jailedStatus?.errorCode, true)
fun JailedStatusHelperResult.isDriverMigrated() = "driver_migrated".equals(jailedStatus?.errorCode, true)
/**
 * Membership in statusMessages, including codes mapped to 0, marks an error as jailed. A null code
 * is never jailed.
 */
fun ErrorModel.isJailedError() = JailedStatusConstants.statusMessages.containsKey(errorCode?.lowercase(Locale.US))
fun EcsNetworkError.hasJailedError() = errors.any { it.isJailedError() }
fun JailedStatusHelperResult.isPasswordJail() = "change_password".equals(jailedStatus?.errorCode, true)
fun JailedStatusHelperResult.isJailed() = jailedStatus != null
/**
 * Rebuilds a single-error 400 network error from the status. A null status gives an error whose
 * code and message are null.
 */
fun JailedStatusHelperResult.toNetworkError() = EcsNetworkError(
    non200Code = 400,
    errorList = listOf(ErrorModel(jailedStatus?.errorCode, jailedStatus?.errorMessage)),
    type = EcsNetworkErrorType.Network
)

/**
 * Any status other than an expired driver's licence blocks the member until it is dealt with
 * outside the renewal flow.
 */
fun JailedStatusHelperResult.isBlocking() = isJailed() && !isDlJail()

/**
 * An expired driver's licence is the one status that the licence renewal flow can lift.
 */
fun JailedStatusHelperResult.isRenewalAllowed() = isDlJail()

val JailedStatusHelperResult.jailedError: EcsNetworkError
    get() = toNetworkError()
