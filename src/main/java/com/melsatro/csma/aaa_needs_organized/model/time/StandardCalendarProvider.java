/*
 * Supplies the real current time as a Calendar set to the requested zone, using the default
 * locale.
 */
package com.melsatro.csma.aaa_needs_organized.model.time;

import java.util.Calendar;
import java.util.TimeZone;

public final class StandardCalendarProvider implements CalendarProvider {

    @Override
    public Calendar getCurrentTime(TimeZone timeZone) {
        // Returns a new Calendar on every call, so callers may change it freely.
        return Calendar.getInstance(timeZone);
    }
}
