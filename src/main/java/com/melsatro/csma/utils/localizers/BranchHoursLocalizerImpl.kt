/*
 * Turns a branch's per-day business hours into a multi-line, locale-formatted summary with bold
 * day labels. formatBranchHours passes the day list to summarizeHours. summarizeHours uses
 * groupBusinessHours and canMergeHours to merge neighbouring days with matching hours, then
 * buildHoursText renders each group. Days are named through dayAbbreviationToIndex and
 * getShortWeekdayName, and times go through formatTimeOfDay and the injected DateTimeLocalizer.
 * The day labels collected while the text is built come back with it and are made bold afterwards.
 */
package com.melsatro.csma.utils.localizers

import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.services.data.msi.models.BranchBusinessHours
import com.melsatro.csma.services.data.msi.models.BranchLocationModel
import com.melsatro.csma.services.data.msi.models.BranchOpenCloseTime
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.encoding.setHourMinute
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale
import unnamed.HoursSummary

class BranchHoursLocalizerImpl(
    private val carShareApplication: CarShareApplication,
    private val dateTimeLocalizer: DateTimeLocalizer,
    private val formatUtils: FormatUtils
) : BranchHoursLocalizer {

    companion object {
        private const val DASH = "-"
    }

    /**
     * A mutable working group that later matching days extend. The flags and times keep the first
     * day's values, and only endDay changes on a merge. A null time list becomes an empty list.
     */
    class GroupOfBusinessHours(branchBusinessHours: BranchBusinessHours) {
        var openCloseTimes: List<BranchOpenCloseTime> = branchBusinessHours.branchOpenCloseTimes
            ?: emptyList()
        var startDay = branchBusinessHours.dayOfWeek
        var isClosed = branchBusinessHours.closed
        var isOpen24Hours = branchBusinessHours.open24Hours
        var endDay: String? = null
    }

    /**
     * A missing day list falls back to the hours-unavailable string, and so does a list that
     * yields empty text. Otherwise each collected day label, such as "Mon-Fri:", goes to applySpan
     * with a bold StyleSpan.
     */
    override fun formatBranchHours(branchLocationModel: BranchLocationModel): CharSequence {
        val businessHoursList = branchLocationModel.branchHours?.branchBusinessHoursList
        return if (businessHoursList != null) {
            val (hoursText, boldRanges) = summarizeHours(
                businessHoursList,
                labelClosed = carShareApplication.getString(R.string.t_plain_closed),
                label24Hours = carShareApplication.getString(R.string.t_plain_24_hours),
            )
            if (TextUtils.isEmpty(hoursText)) {
                carShareApplication.resources.getString(R.string.t_plain_hours_unavailable)
            } else {
                val spannableString = SpannableString(hoursText)
                boldRanges.forEach {
                    formatUtils.applySpan(
                        spannableString,
                        it, StyleSpan(Typeface.BOLD), false
                    )
                }
                spannableString
            }
        } else {
            carShareApplication.getString(R.string.t_plain_hours_unavailable)
        }
    }

    /**
     * Needs a non-empty list because the first element is read unconditionally. Only neighbouring
     * entries merge, so input order matters. For example, Mon 8-7, Tue 8-7, Wed closed, Thu
     * closed, Fri 8-7 gives the groups Mon-Tue, Wed-Thu and Fri.
     */
    private fun groupBusinessHours(businessHours: List<BranchBusinessHours>): List<GroupOfBusinessHours> {
        val result = ArrayList<GroupOfBusinessHours>()

        var currentGroup = GroupOfBusinessHours(businessHours[0])
        result.add(currentGroup)
        for (i in 1 until businessHours.size) {
            val x = businessHours[i]

            // Check whether these hours can be merged into the current group
            if (canMergeHours(currentGroup, x)) {
                // Merging only moves the group's end day; canMergeHours has already found the new
                // day's hours equivalent.
                currentGroup.endDay = x.dayOfWeek
                continue
            }

            // Start a new group
            currentGroup = GroupOfBusinessHours(x)
            result.add(currentGroup)
        }

        return result
    }

    private fun buildHoursText(
        groupedBusinessHours: List<GroupOfBusinessHours>,
        labelClosed: String,
        label24Hours: String,
    ): HoursSummary {
        val bolds = ArrayList<String>()
        val sb = StringBuilder()

        for (group in groupedBusinessHours) {
            val startDay = group.startDay?.let { dayAbbreviationToIndex(it) }
            val startDayName = startDay?.let { getShortWeekdayName(it) }
            val endDay = group.endDay?.let { dayAbbreviationToIndex(it) }
            val endDayName = endDay?.let { getShortWeekdayName(it) }

            // endDay is set only when a day was merged, so a single-day group prints just its
            // start day, e.g. "Sat: ".
            val leader = (if (endDayName != null && endDayName.isNotEmpty()) {
                "$startDayName$DASH$endDayName"
            } else {
                // single day, eg Sun
                "$startDayName"
            }) + ": "

            sb.append(leader)
            // The recorded label drops the trailing space, so "Mon-Fri: " is bolded as "Mon-Fri:".
            val leaderTrimmed = leader.trim()
            bolds.add(leaderTrimmed)

            // Closed takes precedence when both flags are set. An open group with no times leaves
            // only its label on the line.
            if (group.isClosed) {
                sb.append(labelClosed)
            } else if (group.isOpen24Hours) {
                sb.append(label24Hours)
            } else {
                var needsComma = false
                // Several ranges share one entry, each after the first on a new line indented four
                // spaces, e.g. "8:00 AM - 12:00 PM,\n    1:00 PM - 5:00 PM".
                for (range in group.openCloseTimes) {
                    if (needsComma) {
                        // separate this range from the previous one
                        sb.append(",\n    ")
                    } else {
                        needsComma = true
                    }

                    val openTime = formatTimeOfDay(range.openTime)
                    sb.append(openTime)
                    sb.append(" - ")
                    val closeTime = formatTimeOfDay(range.closeTime)
                    sb.append(closeTime)
                }
            }
            sb.append("\n")
        }

        return HoursSummary.create(sb.toString().trim(), bolds)
    }

    /**
     * The calendar is reset to the epoch before setHourMinute applies the time, so fields it
     * leaves alone are fixed rather than taken from the current moment. formatCalendar then prints
     * it in 12- or 24-hour form.
     */
    private fun formatTimeOfDay(timeOfDay: Int): String {
        val cal = Calendar.getInstance()
        cal.timeInMillis = 0L
        cal.setHourMinute(timeOfDay)
        return dateTimeLocalizer.formatCalendar(
            dateTimePattern = DateTimeLocalizerConstants.timePattern,
            cal
        )
    }

    /**
     * Creates a text summary of a branch's business hours, with each line containing
     * a day or day range and the open-close times for that range,
     * e.g.,
     * Mon: 8:00 AM - 7:00 PM
     * Sat-Sun: Closed
     */
    fun summarizeHours(
        businessHours: List<BranchBusinessHours>,
        labelClosed: String,
        label24Hours: String,
    ): HoursSummary {
        // Empty input yields empty text, which formatBranchHours shows as hours unavailable. This
        // check also keeps groupBusinessHours from reading a missing first element.
        if (businessHours.isEmpty()) {
            return HoursSummary.create("", listOf())
        }
        val groups = groupBusinessHours(businessHours)
        return buildHoursText(groups, labelClosed, label24Hours)
    }

    /**
     * @param dayOfWeek a Calendar day-of-week value
     */
    private fun getShortWeekdayName(dayOfWeek: Int): String =
        DateFormatSymbols.getInstance(Locale.getDefault())
            .shortWeekdays[dayOfWeek]

    /**
     * Maps a 3-letter day of week (SUN - SAT) to its Calendar value;
     * anything else maps to Sunday.
     */
    private fun dayAbbreviationToIndex(day: String): Int {
        var dayIndex = Calendar.SUNDAY
        // Lowercasing with Locale.US keeps matching independent of the device locale. For example,
        // "FRI" lowercased under a Turkish default gets a dotless i and would fall through to
        // Sunday.
        when (day.lowercase(Locale.US)) {
            "sun" -> dayIndex = Calendar.SUNDAY
            "mon" -> dayIndex = Calendar.MONDAY
            "tue" -> dayIndex = Calendar.TUESDAY
            "wed" -> dayIndex = Calendar.WEDNESDAY
            "thu" -> dayIndex = Calendar.THURSDAY
            "fri" -> dayIndex = Calendar.FRIDAY
            "sat" -> dayIndex = Calendar.SATURDAY
        }
        return dayIndex
    }

    /**
     * Return true if you can append the input "y" to the working group "x", that is,
     * if both are closed, both are open 24 hours, or both have the same open-close times
     */
    private fun canMergeHours(x: GroupOfBusinessHours, y: BranchBusinessHours): Boolean {
        // both days closed
        if (x.isClosed && y.closed) return true

        // both open 24 hours
        if (x.isOpen24Hours && y.open24Hours) return true

        // both open with the same open-close times?
        if (!x.isClosed && !y.closed && x.openCloseTimes == y.branchOpenCloseTimes) return true

        // Mixed cases never merge, such as a closed day beside a 24-hour day. A day with a null
        // time list does not match a group built from a null list, because the group holds an
        // empty list instead.
        return false
    }
}
