package unnamed

import java.util.Calendar

object CalendarUtils {

    /**
     * Compares two calendars down to [field] only: both are cut to that field (the smaller fields
     * set to their least value) and then compared by time. Negative, zero or positive as [first]
     * falls before, in the same [field] as, or after [second].
     */
    @JvmStatic
    fun compareField(first: Calendar, second: Calendar, field: Int): Int {
        return truncate(first, field).compareTo(truncate(second, field))
    }

    private fun truncate(calendar: Calendar, field: Int): Calendar {
        val truncated = calendar.clone() as Calendar
        val smallerFields = when (field) {
            Calendar.YEAR -> listOf(Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND)
            Calendar.MONTH -> listOf(Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND)
            Calendar.DAY_OF_MONTH, Calendar.DAY_OF_YEAR -> listOf(Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND)
            Calendar.HOUR_OF_DAY, Calendar.HOUR -> listOf(Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND)
            Calendar.MINUTE -> listOf(Calendar.SECOND, Calendar.MILLISECOND)
            Calendar.SECOND -> listOf(Calendar.MILLISECOND)
            else -> emptyList()
        }
        for (smaller in smallerFields) {
            truncated.set(smaller, truncated.getActualMinimum(smaller))
        }
        return truncated
    }
}
