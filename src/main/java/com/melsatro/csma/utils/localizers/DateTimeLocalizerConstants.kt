package com.melsatro.csma.utils.localizers

/**
 * These are skeletons for getBestDateTimePattern, not literal SimpleDateFormat patterns. Their
 * hour letter is swapped for h or H to follow the device's 12/24-hour setting.
 */
object DateTimeLocalizerConstants {
    // to call against method fun formatCalendar(dateTimePattern, cal)

    public const val yearPattern = "yyyy"

    public const val dateTimePattern = "yyyyMMMdHHmma"

    public const val dayPattern = "yyyyMMMd"

    public const val monthDayPattern = "MMMd"

    public const val monthDayNumericPattern = "MMd"

    public const val dateTimeNoYearPattern = "MMMdHHmma"

    /**
     * A skeleton with no date fields, so formatCalendarOrToday never replaces it with "Today".
     */
    public const val timePattern = "HHmma"

    /**
     * The day above a day's time slots: weekday, month and day.
     */
    public const val dayHeaderFormat = "EEEEMMMd"

    /**
     * The hour that labels a time-slot row, without minutes.
     */
    public const val hourFormat = "HHa"
}
