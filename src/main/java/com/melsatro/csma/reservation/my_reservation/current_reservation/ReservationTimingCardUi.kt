/*
 * Fills the two label-value slots of a reservation's timing card according to its state.
 * updateTimingUi asks ReservationManager for the state and hands off to one of four binders, all
 * of which write into the same four views. They show start and end before the rental, the
 * remaining time while on rent, and a highlighted remaining or overdue value near and past the
 * return. Timestamps are epoch seconds, turned into calendars in the reservation's time zone and
 * formatted by DateTimeLocalizer.
 */
package com.melsatro.csma.reservation.my_reservation.current_reservation

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.melsatro.csma.R
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.services.data.msi.models.ReservationModel
import com.melsatro.csma.utils.DateTimeUtils
import com.melsatro.csma.utils.encoding.epochSecondsToCalendar
import com.melsatro.csma.utils.localizers.DateTimeLocalizer
import com.melsatro.csma.utils.localizers.DateTimeLocalizerConstants
import unnamed.AppLogger
import java.util.TimeZone

fun bindLateTiming(
    model: ReservationModel,
    manager: ReservationManager,
    context: Context,
    rootView: View,
    dateTimeLocalizer: DateTimeLocalizer
) {
    // All four views are looked up before anything is written, so if one is missing the card stays
    // unchanged rather than half filled.
    val tvFirstTimeLabel_od = rootView.findViewById<TextView>(R.id.tvFirstTimeLabel_od) ?: return
    val tvFirstTime_od = rootView.findViewById<TextView>(R.id.tvFirstTime_od) ?: return
    val tvSecondTimeLabel_od = rootView.findViewById<TextView>(R.id.tvSecondTimeLabel_od) ?: return
    val tvSecondTime_od = rootView.findViewById<TextView>(R.id.tvSecondTime_od) ?: return
    tvFirstTimeLabel_od.text = context.getText(R.string.t_plain_end)
    // endTimestamp is an Int and is widened to Long for the extension.
    tvFirstTime_od.setTimestampText(model.endTimestamp.toLong(), model.timezone, dateTimeLocalizer)
    // The overdue value is the manager's count of minutes late, formatted as a duration and drawn
    // as a span with the warning-circle icon; the spannable buffer type keeps that styling.
    val lateMins = manager.getMinutesLate(model)
    tvSecondTimeLabel_od.text = context.getText(R.string.t_plain_overdue)
    tvSecondTime_od.setText(
        buildIconTextSpan(
            context,
            formatMinutes(lateMins, dateTimeLocalizer),
            R.drawable.ic_res_warning_circle_exclam,
            R.color.res_late_warning,
            true
        ),
        TextView.BufferType.SPANNABLE
    )
    // Size and colour are set directly on the view, overriding its style until another binder
    // reapplies home_current_res_value.
    tvSecondTime_od.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f)
    tvSecondTime_od.setTextColor(context.getColor(R.color.res_late_warning))
}

fun bindStartEndTiming(
    model: ReservationModel,
    context: Context,
    rootView: View,
    dateTimeLocalizer: DateTimeLocalizer
) {
    val tvFirstTimeLabel_od = rootView.findViewById<TextView>(R.id.tvFirstTimeLabel_od) ?: return
    val tvFirstTime_od = rootView.findViewById<TextView>(R.id.tvFirstTime_od) ?: return
    val tvSecondTimeLabel_od = rootView.findViewById<TextView>(R.id.tvSecondTimeLabel_od) ?: return
    val tvSecondTime_od = rootView.findViewById<TextView>(R.id.tvSecondTime_od) ?: return
    tvFirstTimeLabel_od.text = context.getText(R.string.t_plain_start)
    tvFirstTime_od.setTimestampText(model.startTimestamp.toLong(), model.timezone, dateTimeLocalizer)
    tvSecondTimeLabel_od.text = context.getText(R.string.t_plain_end)
    tvSecondTime_od.setTimestampText(model.endTimestamp.toLong(), model.timezone, dateTimeLocalizer)
    // Reapplying the value style is needed because the same view may have been enlarged and
    // recoloured by the late or nearing-return binder on an earlier update.
    tvSecondTime_od.setTextAppearance(R.style.home_current_res_value)
}

fun bindNearingReturnTiming(
    model: ReservationModel,
    context: Context,
    rootView: View,
    dateTimeLocalizer: DateTimeLocalizer
) {
    val tvFirstTimeLabel_od = rootView.findViewById<TextView>(R.id.tvFirstTimeLabel_od) ?: return
    val tvFirstTime_od = rootView.findViewById<TextView>(R.id.tvFirstTime_od) ?: return
    val tvSecondTimeLabel_od = rootView.findViewById<TextView>(R.id.tvSecondTimeLabel_od) ?: return
    val tvSecondTime_od = rootView.findViewById<TextView>(R.id.tvSecondTime_od) ?: return
    tvFirstTimeLabel_od.text = context.getText(R.string.t_plain_end)
    tvFirstTime_od.setTimestampText(model.endTimestamp.toLong(), model.timezone, dateTimeLocalizer)
    tvSecondTimeLabel_od.text = context.getText(R.string.t_plain_remaining)
    // Same layout as the late binding, but the second value counts down to the end, with the
    // triangle icon in the near-return colour.
    tvSecondTime_od.setText(
        buildIconTextSpan(
            context,
            formatRemainingTime(model.endTimestamp, dateTimeLocalizer),
            R.drawable.ic_res_warning_triangle,
            R.color.res_status_near_return,
            true
        ),
        TextView.BufferType.SPANNABLE
    )
    tvSecondTime_od.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f)
    tvSecondTime_od.setTextColor(context.getColor(R.color.res_status_near_return))
}

fun bindRemainingTiming(
    model: ReservationModel,
    context: Context,
    rootView: View,
    dateTimeLocalizer: DateTimeLocalizer
) {
    val tvFirstTimeLabel_od = rootView.findViewById<TextView>(R.id.tvFirstTimeLabel_od) ?: return
    val tvFirstTime_od = rootView.findViewById<TextView>(R.id.tvFirstTime_od) ?: return
    val tvSecondTimeLabel_od = rootView.findViewById<TextView>(R.id.tvSecondTimeLabel_od) ?: return
    val tvSecondTime_od = rootView.findViewById<TextView>(R.id.tvSecondTime_od) ?: return
    tvFirstTimeLabel_od.text = context.getText(R.string.t_plain_end)
    tvFirstTime_od.setTimestampText(model.endTimestamp.toLong(), model.timezone, dateTimeLocalizer)
    tvSecondTimeLabel_od.text = context.getText(R.string.t_plain_remaining)
    // Plain text here, with no icon span, since this state carries no warning.
    tvSecondTime_od.text = formatRemainingTime(model.endTimestamp, dateTimeLocalizer)
    tvSecondTime_od.setTextAppearance(R.style.home_current_res_value)
}

fun updateTimingUi(
    model: ReservationModel?,
    manager: ReservationManager?,
    rootView: View?,
    context: Context?,
    dateTimeLocalizer: DateTimeLocalizer
) {
    context ?: return
    rootView ?: return
    model ?: return
    manager ?: return
    // The reservation is passed to onReservationSelected before its state is read, so the state
    // comes from the manager after selection.
    manager.onReservationSelected(model)
    val state = manager.getReservationState(model)
    // For example, a reservation in IN_PROLOG shows Start and End times, one in LATE_START shows
    // End and Remaining, and LATE or VERY_LATE both show End and Overdue.
    when (state) {
        ReservationManager.ReservationState.BEFORE_PROLOG -> {
            AppLogger.d("updateTimingUi ReservationState.BEFORE_PROLOG")
            bindStartEndTiming(model, context, rootView, dateTimeLocalizer)
        }
        ReservationManager.ReservationState.IN_PROLOG -> {
            AppLogger.d("updateTimingUi ReservationState.IN_PROLOG")
            bindStartEndTiming(model, context, rootView, dateTimeLocalizer)
        }
        ReservationManager.ReservationState.ON_RENT, ReservationManager.ReservationState.LATE_START -> {
            AppLogger.d("updateTimingUi ReservationState.ON_RENT or LATE_START")
            bindRemainingTiming(model, context, rootView, dateTimeLocalizer)
        }
        ReservationManager.ReservationState.NEARING_RETURN -> {
            AppLogger.d("updateTimingUi ReservationState.NEARING_RETURN")
            bindNearingReturnTiming(model, context, rootView, dateTimeLocalizer)
        }
        ReservationManager.ReservationState.LATE -> {
            AppLogger.d("updateTimingUi ReservationState.LATE")
            bindLateTiming(model, manager, context, rootView, dateTimeLocalizer)
        }
        ReservationManager.ReservationState.VERY_LATE -> {
            AppLogger.d("updateTimingUi ReservationState.VERY_LATE")
            bindLateTiming(model, manager, context, rootView, dateTimeLocalizer)
        }
    }
}

fun formatMinutes(minutes: Int, dateTimeLocalizer: DateTimeLocalizer) =
    dateTimeLocalizer.formatDuration(minutes)

/**
 * The time left until the end timestamp (epoch seconds), as the localizer's duration.
 */
fun formatRemainingTime(secondsEpoch: Int, dateTimeLocalizer: DateTimeLocalizer) =
    dateTimeLocalizer.formatDuration(DateTimeUtils.secondsUntil(secondsEpoch))

/**
 * The timestamp is read as epoch seconds, converted to a calendar in the given zone, and formatted
 * with the no-year date-time pattern through formatCalendarOrToday.
 */
fun TextView.setTimestampText(timestamp: Long, zone: TimeZone?, dateTimeLocalizer: DateTimeLocalizer) {
    val time = epochSecondsToCalendar(timestamp, zone)
    this.text = dateTimeLocalizer.formatCalendarOrToday(DateTimeLocalizerConstants.dateTimeNoYearPattern, time)
}
