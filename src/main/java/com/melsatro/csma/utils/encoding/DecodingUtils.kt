/*
 * Helpers that build a Calendar from an epoch count and set the time of day from a packed
 * hour-minute integer.
 */
package com.melsatro.csma.utils.encoding

import com.melsatro.csma.utils.DateTimeUtils
import java.util.Calendar
import java.util.TimeZone

fun epochSecondsToCalendar(epochMilliseconds: Long, timeZone: TimeZone?): Calendar =
    DateTimeUtils.createCalendar(timeZone).apply {
        // The argument is scaled by 1000, so 90 becomes 90000 milliseconds.
        timeInMillis = 1000L * epochMilliseconds
    }

/**
 * Expects HHMM form: 1430 sets hour 14 and minute 30, leaving seconds unchanged.
 */
fun Calendar.setHourMinute(hourMinutes: Int) {
    set(Calendar.HOUR_OF_DAY, hourMinutes / 100)
    set(Calendar.MINUTE, hourMinutes % 100)
}
