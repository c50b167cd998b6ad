/*
 * Epoch-second helpers and calendar comparisons. isSameDay compares day of year and year as each
 * calendar sees them in its own time zone, and isToday compares against now in the given
 * calendar's zone.
 */
package com.melsatro.csma.utils

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object DateTimeUtils {

    fun currentEpochSeconds(): Int = (System.currentTimeMillis() / 1000).toInt()

    /**
     * Negative once the given moment has passed.
     */
    fun secondsUntil(epochSeconds: Int): Int = epochSeconds - currentEpochSeconds()

    fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
        return cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR] &&
            cal1[Calendar.YEAR] == cal2[Calendar.YEAR]
    }
    fun isToday(cal: Calendar): Boolean = isSameDay(cal, createCalendar(cal.timeZone))

    fun createCalendar(zone: TimeZone? = null, locale: Locale? = null): Calendar {
        return when {
            zone != null && locale != null -> Calendar.getInstance(zone, locale)
            zone != null -> Calendar.getInstance(zone)
            locale != null -> Calendar.getInstance(locale)
            else -> Calendar.getInstance()
        }
    }
}
