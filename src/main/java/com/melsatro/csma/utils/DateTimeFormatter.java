/*
 * Turns Calendars, epoch seconds and four-digit time literals into display strings, choosing
 * day-first or month-first date patterns and 12- or 24-hour time once, in the constructor. Each
 * Calendar-based format method first gives its shared formatter the Calendar's time zone and then
 * formats, so later calls inherit that zone. The "OrToday" variants ask isToday, which gets the
 * current time from the CalendarProvider in the same zone as the Calendar and compares the two
 * through Companion.isSameDay.
 */
package com.melsatro.csma.utils;

import androidx.annotation.NonNull;

import com.melsatro.csma.aaa_needs_organized.model.time.CalendarProvider;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats dates and times with a locale that is fixed per instance.
 */
public final class DateTimeFormatter {
    /**
     * The shared companion holds no state, so one static instance serves every formatter.
     */
    public static final Companion companion = new Companion();
    public final Locale locale;
    public final String todayString;
    public final CalendarProvider calendarProvider;
    public DateFormat shortDateFormat; // just month/day (this way month is locale specific)
    public DateFormat mediumDateFormat; // month, day and year
    public DateFormat tinyDateFormat; // just mm/dd, or dd/mm
    public final DateFormat timeFormatter;
    public final DateFormat fourDigitTimeFormat;

    public static final class Companion {
        public Companion() {}

        public boolean isSameDay(Calendar calendar, Calendar compare) {
            // Year is compared as well, otherwise the same day-of-year in different years would
            // count as the same day.
            return calendar.get(Calendar.DAY_OF_YEAR) == compare.get(Calendar.DAY_OF_YEAR) &&
                    calendar.get(Calendar.YEAR) == compare.get(Calendar.YEAR);
        }
    }

    public DateTimeFormatter(@NonNull Locale locale,
                             boolean user24HTime,
                             @NonNull String todayString,
                             @NonNull CalendarProvider calendarProvider) {
        this.locale = locale;
        this.todayString = todayString;
        this.calendarProvider = calendarProvider;
        // Only an exact match with Locale.UK (English, GB) selects the day-first patterns; any
        // other locale, including other English ones, falls through to month-first.
        if (Locale.UK.equals(locale)) {
            // uk format, with day first
            shortDateFormat = new SimpleDateFormat("d\u00a0MMM", locale);
            mediumDateFormat = new SimpleDateFormat("d\u00a0MMM, yyyy", locale);
            tinyDateFormat = new SimpleDateFormat("dd/MM", locale);
        }
        else {
            // default to US format, with month first
            shortDateFormat = new SimpleDateFormat("MMM\u00a0d", locale);
            mediumDateFormat = new SimpleDateFormat("MMM\u00a0d, yyyy", locale);
            tinyDateFormat = new SimpleDateFormat("MM/dd", locale);
        }
        // then create times
        timeFormatter = new SimpleDateFormat(user24HTime ? "H:mm" : "h:mm\u00a0a", locale);
        // parses a four-digit 24-hour time literal such as 1301
        fourDigitTimeFormat = new SimpleDateFormat("HHmm", locale);
    }

    public String formatFourDigitTime(int fourDigitTimeLiteral) throws ParseException {
        // Zero-padding to four digits turns 905 into "0905", which parses as 09:05 on the first
        // day of the epoch; unparseable text throws ParseException to the caller.
        Date genericDate = fourDigitTimeFormat.parse(String.format(locale, "%04d", fourDigitTimeLiteral));
        // this will be on the epoch day, so we can move to a calendar representation and return it
        Calendar defaultTimeZoneTime = calendarProvider.getCurrentTime(TimeZone.getDefault());
        defaultTimeZoneTime.setTimeInMillis(genericDate.getTime());
        return formatTime(defaultTimeZoneTime);
    }

    public String formatEpochSeconds(long time) {
        assert(mediumDateFormat != null);
        // Seconds are scaled to milliseconds, so 86400 becomes 86,400,000 ms, which is Jan 2, 1970
        // in UTC; no zone is set here, so the zone last given to mediumDateFormat applies.
        return mediumDateFormat.format(new Date(time * 1000L));
    }

    public String formatMediumDate(@NonNull Calendar calendar) {
        assert(mediumDateFormat != null);
        // Setting the Calendar's zone makes the output show the date as seen in that zone, not in
        // the device's default zone.
        mediumDateFormat.setTimeZone(calendar.getTimeZone());
        return mediumDateFormat.format(calendar.getTime());
    }

    public String formatMediumDateOrToday(@NonNull Calendar calendar) {
        return isToday(calendar) ? todayString : formatMediumDate(calendar);
    }

    public String formatShortDate(@NonNull Calendar calendar) {
        assert(shortDateFormat != null);
        shortDateFormat.setTimeZone(calendar.getTimeZone());
        return shortDateFormat.format(calendar.getTime());
    }

    public String formatShortDateOrToday(@NonNull Calendar calendar) {
        return isToday(calendar) ? todayString : formatShortDate(calendar);
    }

    public String formatTime(@NonNull Calendar time) {
        timeFormatter.setTimeZone(time.getTimeZone());
        return timeFormatter.format(time.getTime());
    }

    public String formatTinyDate(@NonNull Calendar calendar) {
        assert(tinyDateFormat != null);
        tinyDateFormat.setTimeZone(calendar.getTimeZone());
        return tinyDateFormat.format(calendar.getTime());
    }

    public boolean isToday(Calendar calendar) {
        // Fetching "now" in the Calendar's own zone means both day-of-year values are read in one
        // zone; a time late in the evening in one zone is not matched against the next day in
        // another.
        return companion.isSameDay(calendar, calendarProvider.getCurrentTime(calendar.getTimeZone()));
    }
}
