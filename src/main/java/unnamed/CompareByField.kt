/*
 * Field values are read in each calendar's own zone, so two instants compare by their local dates.
 */
package unnamed

import java.util.Calendar

/**
 * Compares two calendars on their fields from the era down to [field], ignoring every finer
 * field; for example with DAY_OF_MONTH two times on the same day compare equal. Returns -1, 0 or
 * 1 as this calendar is before, on or after [other].
 */
fun Calendar.compareByField(other: Calendar, field: Int): Int {
    val fields = intArrayOf(
        Calendar.ERA, Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
        Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND
    )
    for (f in fields) {
        val difference = get(f).compareTo(other.get(f))
        if (difference != 0) return if (difference < 0) -1 else 1
        // A field outside the list, such as DAY_OF_WEEK, never stops the loop, so every field down
        // to MILLISECOND is compared.
        if (f == field) break
    }
    return 0
}
