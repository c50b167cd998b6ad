/*
 * Turns a reservation's times and details into an Android calendar insert intent and launches the
 * system calendar editor with it. An instance is made through create with start and end times,
 * then withTitle, withLocation and withDescription set fields on that same instance and return it
 * for chaining, and addToCalendar finally sends the intent. The values must be set before
 * addToCalendar, because the intent is built from the fields as they are at that moment.
 * withDescription works out its own start and end from the reservation's epoch-second timestamps
 * and does not use the constructor times.
 */
package com.melsatro.csma.aaa_needs_organized.utils.calendar

import android.content.Intent
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.services.data.msi.models.ReservationModel
import com.melsatro.csma.utils.encoding.epochSecondsToCalendar
import com.melsatro.csma.utils.localizers.DateTimeLocalizer
import com.melsatro.csma.utils.localizers.DateTimeLocalizerConstants
import java.util.Calendar
import java.util.TimeZone
import unnamed.AppLogger

@Suppress("MissingPermission")
class CalendarEventScheduler
private constructor(
        private val application: CarShareApplication, private val startTime: Calendar,
        private val endTime: Calendar, private var title: String = "",
        private var description: String = "", private var location: String = "",
        private val dateTimeLocalizer: DateTimeLocalizer) {
    // Returns the span as fractional hours from the millisecond difference, unrounded; for example
    // 90 minutes is 5,400,000 ms, which gives 1.5. An end before the start gives a negative
    // result.
    private fun durationHours(start: Calendar, end: Calendar): Double {
        val e: Double = (end.timeInMillis - start.timeInMillis).toDouble() / 1000 / 3600
        return e
    }

    // Checks the fields in order, logs a message naming the first one found null and returns
    // false; otherwise returns true.
    private val isValid: Boolean
        get() {
            return if (application == null) {
                AppLogger.e(IllegalStateException(), "Invalid context on CalendarEventBuilder.")
                false
            } else if (startTime == null) {
                AppLogger.e(IllegalStateException(), "Invalid startTime on CalendarEventBuilder.")
                false
            } else if (endTime == null) {
                AppLogger.e(IllegalStateException(), "Invalid endTime on CalendarEventBuilder.")
                false
            } else {
                true
            }
        }

    fun addToCalendar() {
        if (isValid) {
            // Begin and end are passed in epoch milliseconds, and AVAILABILITY_BUSY asks the
            // calendar to mark the slot as busy rather than free.
            val intent = Intent(Intent.ACTION_INSERT).setData(Events.CONTENT_URI).putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime.timeInMillis).putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.timeInMillis).putExtra(Events.TITLE, title).putExtra(Events.DESCRIPTION, description).putExtra(Events.EVENT_LOCATION, location).putExtra(Events.AVAILABILITY, Events.AVAILABILITY_BUSY)
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            application.startActivity(intent)
        } else {
            AppLogger.e(IllegalStateException(), "The CalendarEventBuilder does not have sufficient data.")
        }
    }

    // Builds the event text as blank-line-separated sections: a dated header, vehicle, start, end
    // and total hours. Memo, reservation id and contact phone are added only when present.
    fun withDescription(reservation: ReservationModel, programManager: ProgramManager, tz: TimeZone?): CalendarEventScheduler {
        val builder = StringBuilder()
        // The header is dated with the current device time, not the reservation time.
        builder.append(application.getString(R.string.s_plain_please_note_the_following_details_as_of_r1, dateTimeLocalizer.formatCalendar(DateTimeLocalizerConstants.monthDayNumericPattern, Calendar.getInstance())))
        builder.append("\n\n")
        builder.append(application.getString(R.string.t_plain_vehicle_colin_r1, reservation.vehicleStack?.makeModel), ", ",
                reservation.vehicleStack?.lotDescription)
        builder.append("\n\n")
        // Reservation timestamps are epoch seconds, converted into calendars in the given time
        // zone, which may be null.
        val start = epochSecondsToCalendar(reservation.startTimestamp.toLong(), tz)
        val end = epochSecondsToCalendar(reservation.endTimestamp.toLong(), tz)
        builder.append(application.getString(R.string.t_plain_start_colin_r1, dateTimeLocalizer.formatCalendarOrToday(DateTimeLocalizerConstants.dateTimeNoYearPattern, start)))
        builder.append("\n\n")
        builder.append(application.getString(R.string.t_plain_end_colin_r1, dateTimeLocalizer.formatCalendarOrToday(DateTimeLocalizerConstants.dateTimeNoYearPattern, end)))
        builder.append("\n\n")
        // Duration comes from the converted reservation times, so for example a 10:00 to 13:30
        // booking prints "3.5".
        val duration = durationHours(start, end)
        builder.append(application.getString(R.string.t_plain_total_time_colin_r1_hour_paren_s_paren, duration.toString()))
        builder.append("\n\n")
        if (!reservation.memo.isNullOrEmpty()) {
            builder.append(application.getString(R.string.t_plain_memo_colin_r1, reservation.memo))
            builder.append("\n")
        }
        if (!reservation.id.isNullOrBlank()) {
            builder.append(application.getString(R.string.t_plain_reservation_id_colin_r1, reservation.id))
            builder.append("\n\n")
        }
        val phoneNumber = programManager.brandDetails?.contactPhoneNumber
        if (!phoneNumber.isNullOrBlank()) {
            builder.append(application.getString(R.string.s_plain_for_reservation_issues_call_r1, phoneNumber))
        }
        // Replaces any earlier description rather than adding to it, so calling this twice keeps
        // only the second result.
        description = builder.toString()
        return this
    }

    fun withLocation(location: String): CalendarEventScheduler {
        this.location = location
        return this
    }

    fun withTitle(title: String): CalendarEventScheduler {
        this.title = title
        return this
    }

    companion object {
        fun create(context: CarShareApplication,
                   resStart: Calendar, resEnd: Calendar,
                   dateTimeLocalizer: DateTimeLocalizer): CalendarEventScheduler {
            // Title, description and location start as empty strings from the constructor defaults
            // until the with-methods set them.
            return CalendarEventScheduler(context, resStart, resEnd, dateTimeLocalizer = dateTimeLocalizer)
        }
    }
}
