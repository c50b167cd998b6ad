/*
 * Fills the two label and value pairs of a maintenance reservation timing card based on the state
 * that ReservationManager reports. updateTimingUi is the entry point. It stops silently on any
 * null input, marks the reservation as selected, then reads its maintenance state. Before and
 * during the prolog the card shows start and end times; during the trip it shows the end time and
 * the time remaining. Both binders write into the same four TextViews, so a change of state
 * relabels the slots instead of switching layouts.
 */
package com.melsatro.csma.reservation.maintenance

import android.content.Context
import android.view.View
import android.widget.TextView
import com.melsatro.csma.R
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.services.data.msi.models.ReservationModel
import com.melsatro.csma.utils.DateTimeUtils
import com.melsatro.csma.utils.exhaustive
import com.melsatro.csma.utils.encoding.epochSecondsToCalendar
import com.melsatro.csma.utils.localizers.DateTimeLocalizer
import com.melsatro.csma.utils.localizers.DateTimeLocalizerConstants
import java.util.TimeZone
import unnamed.AppLogger
/**
 * Slot one shows the start time and slot two the end time, each in the reservation's own time
 * zone. If any of the four views is missing, the function returns before setting any text, so the
 * card is left untouched.
 */
private fun bindStartEndTimes(
    model: ReservationModel,
    context: Context,
    view: View,
    localizer: DateTimeLocalizer
) {
    val tvLabel1 = view.findViewById<TextView>(R.id.tvFirstTimeLabel_od) ?: return
    val tv1 = view.findViewById<TextView>(R.id.tvFirstTime_od) ?: return
    val tvLabel2 = view.findViewById<TextView>(R.id.tvSecondTimeLabel_od) ?: return
    val tv2 = view.findViewById<TextView>(R.id.tvSecondTime_od) ?: return
    tvLabel1.text = context.getText(R.string.t_plain_start)
    setTimestampText(tv1, model.startTimestamp.toLong(), model.timezone, localizer)

    tvLabel2.text = context.getText(R.string.t_plain_end)
    setTimestampText(tv2, model.endTimestamp.toLong(), model.timezone, localizer)
    // Only the second value gets this appearance; the first keeps the style the layout gives it.
    tv2.setTextAppearance(R.style.home_current_res_value)
}

/**
 * Uses the same four views as bindStartEndTimes, but slot one now holds the end time and slot two
 * a duration, so a card reused across states is fully relabelled.
 */
private fun bindEndAndRemainingTimes(
    model: ReservationModel,
    context: Context,
    view: View,
    localizer: DateTimeLocalizer
) {
    val tvLabel1 = view.findViewById<TextView>(R.id.tvFirstTimeLabel_od) ?: return
    val tv1 = view.findViewById<TextView>(R.id.tvFirstTime_od) ?: return
    val tvLabel2 = view.findViewById<TextView>(R.id.tvSecondTimeLabel_od) ?: return
    val tv2 = view.findViewById<TextView>(R.id.tvSecondTime_od) ?: return

    tvLabel1.text = context.getText(R.string.t_plain_end)
    setTimestampText(tv1, model.endTimestamp.toLong(), model.timezone, localizer)

    tvLabel2.text = context.getText(R.string.t_plain_remaining)
    tv2.text = formatRemainingTime(model.endTimestamp, localizer)
    tv2.setTextAppearance(R.style.home_current_res_value)
}

/**
 * The model's timestamps are Int epoch seconds. The result of secondsUntil goes unchanged to the
 * duration formatter. The text is computed once per call, so it only changes when updateTimingUi
 * runs again.
 */
private fun formatRemainingTime(endTimestamp: Int, localizer: DateTimeLocalizer): String {
    val duration = DateTimeUtils.secondsUntil(endTimestamp)
    return localizer.formatDuration(duration)
}

private fun setTimestampText(
    view: TextView,
    epochSeconds: Long,
    timezone: TimeZone?,
    localizer: DateTimeLocalizer
) {
    // The time zone may be null; it is passed through as it is, and the model's Long conversion is
    // done by the callers.
    val calendar = epochSecondsToCalendar(epochSeconds, timezone)
    view.text = localizer.formatCalendarOrToday(
        dateTimePattern = DateTimeLocalizerConstants.dateTimeNoYearPattern,
        cal = calendar
    )
}

fun updateTimingUi(
    viewModel: ReservationModel?,
    reservationManager: ReservationManager?,
    ui: View?,
    context: Context?,
    dateTimeLocalizer: DateTimeLocalizer
) {
    // The checkNotNull lambda is inline, so its return leaves updateTimingUi without throwing. A
    // null argument makes the whole call do nothing, and after the four checks all four values are
    // smart-cast to non-null.
    checkNotNull(context) { return }
    checkNotNull(ui) { return }
    checkNotNull(viewModel) { return }
    checkNotNull(reservationManager) { return }

    // Runs on every call that passes the null checks, before the state is read.
    reservationManager.onReservationSelected(viewModel)
    val reservationState = reservationManager.getMaintenanceState(viewModel)

    // Applying .exhaustive makes this when an expression, so the compiler needs a branch for every
    // MaintenanceReservationState value. A newly added state will not compile until it is handled
    // here.
    when (reservationState) {
        ReservationManager.MaintenanceReservationState.BEFORE_PROLOG -> {
            AppLogger.d("updateTimingUi ReservationState.BEFORE_PROLOG")
            bindStartEndTimes(viewModel, context, ui, dateTimeLocalizer)
        }
        ReservationManager.MaintenanceReservationState.IN_PROLOG -> {
            AppLogger.d("updateTimingUi ReservationState.IN_PROLOG")
            bindStartEndTimes(viewModel, context, ui, dateTimeLocalizer)
        }
        ReservationManager.MaintenanceReservationState.TRIP_IN_PROGRESS -> {
            AppLogger.d("updateTimingUi ReservationState.ON_RENT or LATE_START")
            bindEndAndRemainingTimes(viewModel, context, ui, dateTimeLocalizer)
        }
    }.exhaustive
}
