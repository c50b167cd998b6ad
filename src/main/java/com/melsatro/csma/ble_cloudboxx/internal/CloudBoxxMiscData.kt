/*
 * Maps device debug codes to driver response types and to readable labels. toResponseType and
 * debugInfoLabels each cover all ten DebugInfo constants.
 */
package com.melsatro.csma.ble_cloudboxx.internal

import com.melsatro.csma.ble_cloudboxx.data.DebugInfo
import com.melsatro.csma.ble_cloudboxx.data.ResponseType
import kotlin.jvm.internal.Intrinsics

/**
 * The when has no else branch, so a new DebugInfo constant breaks compilation here until it is
 * mapped. TOKEN_NOT_VALIDATED_YET has no response type of its own and is reported as
 * TOKEN_UNDEFINED_ERROR.
 */
internal fun DebugInfo.toResponseType(): ResponseType {
    return when(this) {
        DebugInfo.NO_ERROR -> ResponseType.SUCCESS
        DebugInfo.TOKEN_UNDEFINED_ERROR -> ResponseType.TOKEN_UNDEFINED_ERROR
        DebugInfo.TOKEN_RECEIVE_TIMEOUT -> ResponseType.TOKEN_RECEIVE_TIMEOUT
        DebugInfo.TOKEN_TIME_WINDOW_DOES_NOT_FIT -> ResponseType.TOKEN_TIME_WINDOW_DOES_NOT_FIT
        DebugInfo.TOKEN_WRONG_HMAC -> ResponseType.TOKEN_WRONG_HMAC
        DebugInfo.TOKEN_WRONG_QNR -> ResponseType.TOKEN_WRONG_QNR
        DebugInfo.TOKEN_NOT_VALIDATED_YET -> ResponseType.TOKEN_UNDEFINED_ERROR
        DebugInfo.TOKEN_FORMAT_ERROR -> ResponseType.TOKEN_FORMAT_ERROR
        DebugInfo.TOKEN_UNKNOWN_ACCESS_LEVEL -> ResponseType.TOKEN_UNKNOWN_ACCESS_LEVEL
        DebugInfo.TOKEN_BLACKLISTED -> ResponseType.TOKEN_BLACKLISTED
    }
}

internal val debugInfoLabels = mapOf(
    DebugInfo.NO_ERROR to "no error",
    DebugInfo.TOKEN_RECEIVE_TIMEOUT to "token receive timeout",
    DebugInfo.TOKEN_TIME_WINDOW_DOES_NOT_FIT to "token time window does not fit",
    DebugInfo.TOKEN_WRONG_HMAC to "token wrong HMAC",
    DebugInfo.TOKEN_WRONG_QNR to "token wrong QNR",
    DebugInfo.TOKEN_FORMAT_ERROR to "token format error",
    DebugInfo.TOKEN_UNKNOWN_ACCESS_LEVEL to "token unknown access level",
    DebugInfo.TOKEN_BLACKLISTED to "token blacklisted",
    DebugInfo.TOKEN_UNDEFINED_ERROR to "token undefined error",
    DebugInfo.TOKEN_NOT_VALIDATED_YET to "token not validated yet",
)

/**
 * Returns "null" for a null receiver and otherwise the constant name with a prefix; for example,
 * TOKEN_WRONG_HMAC gives "DebugInfo.TOKEN_WRONG_HMAC".
 */
fun DebugInfo?.describe():String {
    if (this == null) {
        return "null"
    }
    // Fails with an exception if the value has no entry in debugInfoLabels, so a new DebugInfo
    // constant also needs a label there.
    Intrinsics.checkNotNull(debugInfoLabels[this])
    return "DebugInfo.${this.name}"
}

internal val placeholderItems = listOf<Any>()

internal fun emptyText(i:Int):String {
    return "".orEmpty()
}
