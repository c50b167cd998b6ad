/*
 * Formats times, dates, ranges, offsets and durations using the device locale and its 12- or
 * 24-hour setting. formatCalendar and formatCalendarOrToday follow the same path. First the
 * pattern's hour letters are switched to match the device setting. Android then picks the locale's
 * best pattern for that skeleton, and SimpleDateFormat prints the calendar in the calendar's own
 * time zone. formatRange and formatDateOrToday build on formatCalendarOrToday, while formatOffset
 * and formatDuration only do integer arithmetic on seconds.
 */
package com.melsatro.csma.utils.localizers

import android.text.format.DateFormat
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.utils.DateTimeUtils
import com.melsatro.csma.utils.encoding.epochSecondsToCalendar
import com.melsatro.csma.utils.localizers.DateTimeLocalizerConstants.dateTimeNoYearPattern
import com.melsatro.csma.utils.localizers.DateTimeLocalizerConstants.timePattern
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.floor

/**
 * Handle formatting for each locale of a date-time oriented UI.
 */
class DateTimeLocalizerImpl(private val carShareApplication: CarShareApplication) :
    DateTimeLocalizer {

    /**
     * Hours floor toward negative infinity, but minutes keep the input's sign; -1800 gives -1
     * hours and -30 minutes.
     */
    private fun Int.toWholeHours(): Int = floor(this / 3600.0).toInt()
    private fun Int.toRemainingMinutes(): Int = this % 3600 / 60

    private data class TimeComponents(var days: Int = 0,
                                      var hours: Int = 0,
                                      var minutes: Int = 0,
                                      var seconds: Int = 0)

    private fun Int.toTimeComponents(): TimeComponents {
        val result = TimeComponents()
        val totalSeconds = this


        /**
         * Integer division splits the total, e.g. 90061 gives 1 day, 1 hour, 1 minute and 1
         * second.
         */
        result.days = totalSeconds / 86400

        val totalAfterDays = totalSeconds % 86400
        result.hours = totalAfterDays / 3600

        val totalAfterHours = totalAfterDays % 3600
        result.minutes = totalAfterHours / 60

        val totalAfterMinutes = totalAfterHours % 60
        result.seconds = totalAfterMinutes

        return result
    }

    /**
     * Formats an offset in seconds, e.g. "+2m", "+2h" or "+2h, 15m".
     */
    override fun formatOffset(totalSeconds: Int): String {
        // 8100 gives "+2h, 15m", 7200 gives "+2h", and 120 gives "+2m".
        val wholeHours = totalSeconds.toWholeHours()
        val remMin = totalSeconds.toRemainingMinutes()
        return when {
            wholeHours < 1 -> "+${remMin}m"
            remMin == 0 -> "+${wholeHours}h"
            else -> "+${wholeHours}h, ${remMin}m"
        }
    }

    override fun formatRange(startCal: Calendar, endCal: Calendar): String {
        val isSameDay = DateTimeUtils.isSameDay(startCal, endCal)
        // Same-day ranges show only the end's time, e.g. "Jun 1, 9:00 AM - 10:30 AM". Both
        // patterns contain time letters, so neither side becomes "Today".
        return if (isSameDay) {
            val formattedStart = formatCalendarOrToday(dateTimeNoYearPattern, startCal)
            val formattedEnd = formatCalendarOrToday(timePattern, endCal)
            "$formattedStart - $formattedEnd"
        } else {
            val formattedStart = formatCalendarOrToday(dateTimeNoYearPattern, startCal)
            val formattedEnd = formatCalendarOrToday(dateTimeNoYearPattern, endCal)
            "$formattedStart - $formattedEnd"
        }
    }

    override fun formatDateOrToday(epochSeconds: Long, timezone: TimeZone): String {
        // "Today, 9:00 AM" <-- today
        // "Jun 1, 9:00 AM" <-- any other day
        val cal = epochSecondsToCalendar(epochSeconds, timezone)
        // Today prints the Today label and the time; any other day gets month, day and time
        // without the year.
        return if (DateTimeUtils.isToday(cal)) {
            "${carShareApplication.getString(R.string.t_plain_today)}, ${formatCalendarOrToday(timePattern,cal)}"
        } else {
            formatCalendarOrToday(dateTimeNoYearPattern, epochSecondsToCalendar(epochSeconds, timezone))
        }
    }


    override fun formatCalendar(dateTimePattern: String, cal: Calendar): String {

        val locale = carShareApplication.resources.configuration.locale

        // Only the hour letters change, so "HHmma" becomes "hhmma" on a 12-hour device;
        // getBestDateTimePattern then orders the fields and separators for the locale.
        val requestsHour12 = !DateFormat.is24HourFormat(carShareApplication)
        val hourSymbol = if (requestsHour12) "h" else "H"

        val dateTimePatternWithDesiredTwelveHourFormat =
            dateTimePattern.replace("[hH]".toRegex(), hourSymbol)
        val bestOutputDateFormat =
            DateFormat.getBestDateTimePattern(locale, dateTimePatternWithDesiredTwelveHourFormat)
        val format = SimpleDateFormat(bestOutputDateFormat)
        val timeZone = cal.timeZone
        // Using the calendar's zone prints the wall-clock time it holds rather than the device's.
        format.timeZone = timeZone
        val formattedDate = format.format(cal.time)
        return formattedDate
    }


    override fun formatDuration(totalSeconds: Int): String {

        // "01:45" --> 1h, 45m
        val timeComponents = totalSeconds.toTimeComponents()

        /**
         * round up an incomplete minute to a full minute
         */
        if( timeComponents.seconds >  0) {
            // A partial minute rounds up and may cascade: 86399 seconds is 23h 59m 59s, which
            // becomes 60 minutes, then 24 hours, then "1d, 0h, 0m".
            timeComponents.minutes = timeComponents.minutes + 1
            timeComponents.seconds = 0
        }

        if (timeComponents.minutes > 59) {
            timeComponents.hours = timeComponents.hours + 1
            timeComponents.minutes = 0
        }

        if (timeComponents.hours > 23) {
            timeComponents.days = timeComponents.days + 1
            timeComponents.hours = 0
        }

        val sb = StringBuilder()
        if (timeComponents.days > 0) {
            sb.append(timeComponents.days)
                .append("d, ")
        }

        // Hours print when non-zero or when days are shown, giving "1d, 0h, 5m"; under an hour
        // only minutes print, e.g. "34m".
        if (timeComponents.hours > 0 ||
            timeComponents.days > 0 // 0h 34m is okay, but 34m is better
        ) {
            sb.append(timeComponents.hours)
                .append("h, ")
        }

        // Negative input can leave minutes below zero; they print as 0m.
        if( timeComponents.minutes < 0) {
            timeComponents.minutes = 0;
        }

        sb.append(timeComponents.minutes)
            .append("m")

        return sb.toString()
    }

    /**
     * formatCalendarOrToday
     *  h Hour in am/pm (1-12)
     *  H Hour in day (0-23)
     *  m Minute in hour
     *  a Am/pm marker
     */
    override fun formatCalendarOrToday(dateTimePattern: String, cal: Calendar): String {
        // Any time-related letter counts as a time request. "Today" therefore replaces the output
        // only for pure date patterns such as dayPattern. The check runs on the caller's pattern,
        // not the rewritten one.
        val isTimeRegex = "[hHmabKkjJCsSAzZOvVXx]".toRegex()

        val locale = carShareApplication.resources.configuration.locale

        val requestsHour12 = !DateFormat.is24HourFormat(carShareApplication)
        val hourSymbol = if (requestsHour12) "h" else "H"

        val dateTimePatternWithDesiredTwelveHourFormat =
            dateTimePattern.replace("[hH]".toRegex(), hourSymbol)
        val bestDateTimePattern =
            DateFormat.getBestDateTimePattern(locale, dateTimePatternWithDesiredTwelveHourFormat)
        val format = SimpleDateFormat(bestDateTimePattern)
        return if (DateTimeUtils.isToday(cal) && !dateTimePattern.contains(isTimeRegex)) {
            carShareApplication.getString(R.string.t_plain_today)
        } else {
            format.timeZone = cal.timeZone
            format.format(cal.time)
        }
    }
}
