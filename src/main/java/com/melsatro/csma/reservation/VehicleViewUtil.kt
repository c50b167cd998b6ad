/*
 * Turns a VehicleDetails battery level and range into one display string and shows or hides a
 * TextView to match. bindBatteryRange picks the unit, calls one of two formatters that differ only
 * in trailing punctuation, and then sets the text, the visibility and a battery icon. The other
 * two helpers apply the same empty test for callers that only toggle visibility.
 */
package com.melsatro.csma.reservation

import android.view.View
import android.widget.TextView
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.services.data.msi.models.VehicleDetails
import com.melsatro.csma.utils.AppUtils

/**
 * Formats battery level and range info, ending the range with a period
 * and the whole text with an asterisk. An empty battery level shows as " %".
 */
fun formatBatteryRangeWithSuffix(
    details: VehicleDetails?,
    rangeUnit: String,
): String {
    val batteryLevel = details?.batteryLevel.orEmpty()
    val range = details?.range.orEmpty()

    // An empty result is what bindBatteryRange uses to hide the view.
    if (batteryLevel.isEmpty() && range.isEmpty()) return ""

    val batteryPart = if (batteryLevel.isEmpty()) " %" else "$batteryLevel%"
    val rangePart = if (range.isEmpty()) null else "$range $rangeUnit."

    // Example: battery "80", range "200", unit "mi" gives "80% | 200 mi.*"; with no battery it
    // gives " % | 200 mi.*".
    return listOfNotNull(batteryPart, rangePart)
        .joinToString(" | ") + "*"
}

fun formatBatteryRange(
    details: VehicleDetails?,
    rangeUnit: String,
): String {
    val batteryLevel = details?.batteryLevel.orEmpty()
    val range = details?.range.orEmpty()

    if (batteryLevel.isEmpty() && range.isEmpty()) return ""

    val batteryPart = if (batteryLevel.isEmpty()) " %" else "$batteryLevel%"
    val rangePart = if (range.isEmpty()) null else "$range $rangeUnit"

    return listOfNotNull(batteryPart, rangePart)
        .joinToString(" | ")
}

fun hasBatteryOrRange(details: VehicleDetails?): Boolean {
    val batteryLevel = details?.batteryLevel.orEmpty()
    val range = details?.range.orEmpty()
    return range.isNotEmpty() || batteryLevel.isNotEmpty()
}

fun setBatteryRangeVisibility(
    tvBatteryRange: TextView?,
    details: VehicleDetails?,
) {
    if (hasBatteryOrRange(details)) {
        tvBatteryRange?.visibility = View.VISIBLE
    } else {
        // GONE rather than INVISIBLE, so the view takes no layout space.
        tvBatteryRange?.visibility = View.GONE
    }
}

/**
 * Binds battery/range info to the given TextView.
 * @param omitSuffix true = uses [formatBatteryRange], false = uses [formatBatteryRangeWithSuffix]
 */
fun bindBatteryRange(
    view: TextView?,
    details: VehicleDetails?,
    programManager: ProgramManager?,
    omitSuffix: Boolean = false,
) {
    if (view == null) return

    // A null programManager falls back to miles; km is used only when a manager is given and its
    // country is not supported.
    val rangeUnit = if (programManager != null && !AppUtils.isInSupportedCountry(programManager)) "km" else "mi"

    val formattedText = if (omitSuffix) {
        formatBatteryRange(details, rangeUnit)
    } else {
        formatBatteryRangeWithSuffix(details, rangeUnit)
    }

    view.text = formattedText
    if (formattedText.isNotEmpty()) {
        view.visibility = View.VISIBLE
        // The icon is set only on the visible path; hiding leaves any earlier drawable in place.
        view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ev_battery_icon, 0, 0, 0)
    } else {
        view.visibility = View.GONE
    }
}
