/*
 * Builds a plain-text summary of a reservation and hands it to the system share chooser.
 * shareReservation turns the epoch-second timestamps into calendars in the reservation's timezone
 * and formats them with dateTimeLocalizer. It computes the length with hoursBetween, fills
 * localized string resources line by line, and starts an ACTION_SEND chooser from the given
 * context.
 */
package com.melsatro.csma.aaa_needs_organized.systemintents

import android.content.Context
import android.content.Intent
import com.melsatro.csma.R
import com.melsatro.csma.services.data.msi.models.ReservationModel
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil
import com.melsatro.csma.utils.countrystoreutil.CountryContentType
import com.melsatro.csma.utils.encoding.epochSecondsToCalendar
import com.melsatro.csma.utils.localizers.DateTimeLocalizer
import com.melsatro.csma.utils.localizers.DateTimeLocalizerConstants
import java.util.Calendar

class ShareActions(private val context:Context, private val dateTimeLocalizer: DateTimeLocalizer,
    private val countryContentStoreUtil: CountryContentStoreUtil){

    /**
     * Returns fractional hours from the millisecond difference; for example, 90 minutes is
     * 5,400,000 ms, which is 5,400 s and gives 1.5. The result is negative if end is before start.
     */
    private fun hoursBetween(start:Calendar, end:Calendar):Double{
        val durationInMilliseconds = end.timeInMillis.toDouble() - start.timeInMillis
        val durationInSeconds = durationInMilliseconds / 1000.0
        return durationInSeconds / 3600.0
    }

    fun shareReservation(reservation: ReservationModel) {

        val shareDetails = StringBuilder()

        val header =  context.getString(R.string.t_plain_enterprise_r1_reservation, countryContentStoreUtil.getContentText(CountryContentType.AppName))
        shareDetails.append(header + "\n")

        // The start and end timestamps are epoch seconds; they are converted to Long and placed in
        // the reservation's timezone.
        val startCal = epochSecondsToCalendar(reservation.startTimestamp.toLong(), reservation.timezone)
        val startSection = context.getString(R.string.t_plain_start_colin_r1, dateTimeLocalizer.formatCalendarOrToday(DateTimeLocalizerConstants.dateTimeNoYearPattern, startCal))
        shareDetails.append(startSection + "\n")

        val endCal = epochSecondsToCalendar(reservation.endTimestamp.toLong(), reservation.timezone)
        val endSection = context.getString(R.string.t_plain_end_colin_r1, dateTimeLocalizer.formatCalendarOrToday(DateTimeLocalizerConstants.dateTimeNoYearPattern, endCal))
        shareDetails.append(endSection + "\n")

        val totalHours = hoursBetween(startCal, endCal)
        // Double.toString is used without rounding, so 2 hours shows as "2.0" and 80 minutes as
        // "1.3333333333333333".
        val totalTimeSection = context.getString(R.string.t_plain_total_time_colin_r1_hour_paren_s_paren, totalHours.toString())
        shareDetails.append(totalTimeSection + "\n\n")

        // With no vehicleStack, null is passed as the format argument; the same holds for the
        // location line below.
        val vehicleSection = context.getString(R.string.t_plain_vehicle_colin_r1, reservation.vehicleStack?.makeModel)
        shareDetails.append(vehicleSection + "\n\n")

        val lotSection = context.getString(R.string.t_plain_location_colin_r1, reservation.vehicleStack?.lotDescription)
        shareDetails.append(lotSection)

        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareDetails.toString())
        // createChooser wraps the send intent, so the user picks a target each time, under the
        // share-details title.
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.t_plain_share_details)))
    }
}
