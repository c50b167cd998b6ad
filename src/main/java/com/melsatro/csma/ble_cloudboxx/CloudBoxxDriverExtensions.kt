/*
 * Factory that hides CloudBoxxDriverImpl behind the CloudBoxxDriver interface; @JvmOverloads gives
 * Java callers an overload without logFunc, which then defaults to AppLogger.d.
 */
package com.melsatro.csma.ble_cloudboxx

import android.content.Context
import android.os.Handler
import com.melsatro.csma.ble_cloudboxx.internal.CloudBoxxDriverImpl
import unnamed.AppLogger

@JvmOverloads
fun createCloudBoxxDriver(
    serialNumber: String?,
    authKey: String?,
    bleDeviceAddress: String,
    context: Context,
    mainHandler: Handler,
    logFunc: (String) -> Unit = { AppLogger.d(it) }
): CloudBoxxDriver {
    return CloudBoxxDriverImpl(
        serialNumber,
        authKey,
        bleDeviceAddress,
        context,
        mainHandler,
        logFunc = logFunc)
}
