/*
 * Single-method contract for re-evaluating and rescheduling the retry alarm.
 */
package com.melsatro.csma.reservation.my_reservation.deferred_api

interface SoftStatusTimer {
    fun updateTimer()
}
