package com.melsatro.csma.utils.localizers

import java.util.Calendar
import java.util.TimeZone

interface DateTimeLocalizer {

    /**
     * formatCalendarOrToday
     *  h Hour in am/pm (1-12)
     *  H Hour in day (0-23)
     *  m Minute in hour
     *  a Am/pm marker
     */
    public fun formatCalendarOrToday(
        dateTimePattern: String,
        cal: Calendar
    ): String

    /**
     * The pattern is a skeleton such as those in DateTimeLocalizerConstants; the output order and
     * separators follow the current locale.
     */
    public fun formatCalendar(dateTimePattern: String, cal: Calendar): String

    /**
     * If date is today, format as "Today, 9:00 AM", otherwise as "Dec 15, 9:00 AM"
     */
    public fun formatDateOrToday(epochSeconds: Long, timezone: TimeZone): String

    /**
     * If both dates are on the same day use format
     *
     * "June 1, 9:00am - 10:30pm"
     *
     * otherwise use format
     *
     * "June 1, 9:00am - June 2, 10:30pm"
     *
     */
    public fun formatRange(startCal: Calendar, endCal: Calendar): String

    /**
     * Output is a "+" offset text, e.g. 8100 gives "+2h, 15m".
     */
    public fun formatOffset(totalSeconds: Int): String

    /**
     * Output rounds up to whole minutes, e.g. 6301 gives "1h, 46m".
     */
    public fun formatDuration(totalSeconds: Int): String
}
