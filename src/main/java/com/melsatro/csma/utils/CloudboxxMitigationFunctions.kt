/*
 * Polls a CloudBoxx device until its immobilizer reaches a requested state or one second passes.
 * checkImmobilizerState reads status and hands it to handleImmobilizerStatus, which reports
 * success, reports failure after the deadline, or starts another read. Each retry passes the first
 * start time on unchanged.
 */
package com.melsatro.csma.utils

import com.melsatro.csma.ble_cloudboxx.CloudBoxxDriver
import com.melsatro.csma.ble_cloudboxx.data.ResponseType
import com.melsatro.csma.ble_cloudboxx.data.Status1
import com.melsatro.csma.ble_cloudboxx.data.StatusLockedUnlocked
import java.util.Calendar
import unnamed.AppLogger
fun handleImmobilizerStatus(
    desiredState: StatusLockedUnlocked,
    callback: (Boolean) -> Unit,
    timeStarted: Calendar,
    driver1: CloudBoxxDriver,
    response: ResponseType,
    status: Status1?
) {
    // A null status never matches, so a failed read counts as a retry, not a pass.
    if (status?.immobilizer == desiredState) {
        AppLogger.d("checkImmobilizer: Check passed")
        callback.invoke(true)
    } else {
        // The deadline is measured from the first check, so with a start at 0 ms a read returning
        // at 1001 ms fails however many reads came before; retries start at once, with no delay.
        if (Calendar.getInstance().timeInMillis > timeStarted.timeInMillis + 1000) {
            AppLogger.d("checkImmobilizer: Timeout -> Fail")

            callback.invoke(false) // too long!
        } else {
            AppLogger.d("checkImmobilizer: Retry (not desired state)")
            driver1.checkImmobilizerState(
                desiredState,
                timeStarted,
                callback
            )
        }
    }
}

fun CloudBoxxDriver.checkImmobilizerState(
    desiredState: StatusLockedUnlocked,
    timeStarted: Calendar = Calendar.getInstance(),
    callback: (passed: Boolean) -> Unit
) {
    readStatus1(0) { response, status ->
        handleImmobilizerStatus(desiredState, callback, timeStarted, this, response, status)
    }
}
