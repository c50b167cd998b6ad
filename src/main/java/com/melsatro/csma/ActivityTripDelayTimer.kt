/*
 * Declares callback-based operations to cancel a timer, start a trip, and start a timer reporting
 * a Boolean.
 */
package com.melsatro.csma

import com.melsatro.csma.ble_cloudboxx.data.ResponseType

interface ActivityTripDelayTimer {
    fun cancelTimer()
    fun startTrip(actionComplete: (result: ResponseType?, immobilizerCheckSuccess: Boolean) -> Unit)
    fun startTimer(processTimerElapsed: (Boolean) -> Unit)
}
