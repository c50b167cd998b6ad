/*
 * Abstracts reading the current time in a given zone, so code can use a different time source.
 */
package com.melsatro.csma.aaa_needs_organized.model.time;

import java.util.Calendar;
import java.util.TimeZone;

public interface CalendarProvider {
    Calendar getCurrentTime(TimeZone timeZone);
}
