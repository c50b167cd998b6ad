/*
 * Exposes a reservation's start and end timestamps as Calendars in the reservation's own time
 * zone. Each read builds a new Calendar.
 */
package com.melsatro.csma.utils.kotlin

import com.melsatro.csma.services.data.msi.models.ReservationModel
import com.melsatro.csma.utils.encoding.epochSecondsToCalendar
import java.util.Calendar

val ReservationModel.endCalendar: Calendar get() = epochSecondsToCalendar(endTimestamp.toLong(), timezone)

val ReservationModel.startCalendar: Calendar get() = epochSecondsToCalendar(startTimestamp.toLong(), timezone)
