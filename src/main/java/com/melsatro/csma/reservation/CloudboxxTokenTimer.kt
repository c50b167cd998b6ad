/*
 * Schedules the next token refresh; the alarm receiver calls it after each attempt.
 */
package com.melsatro.csma.reservation

interface CloudboxxTokenTimer {
    fun scheduleRefresh()
}
