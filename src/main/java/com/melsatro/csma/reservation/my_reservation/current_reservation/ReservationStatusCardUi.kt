/*
 * Fills in a reservation status card from a ReservationModel and the state that ReservationManager
 * computes for it. bindReservationState is the entry point: it checks its inputs, looks up the
 * four action buttons, then runs one branch per ReservationState. Each branch sets each button's
 * icon, label, enabled look and click handler, and calls bindTripStatus, bindVehicleDetails and
 * bindDirectionsButton for the rest of the card. Clicks are passed to ReservationView or to
 * launchDirections. Last, the EV charge banner is shown or hidden depending on whether the vehicle
 * is electric.
 */
package com.melsatro.csma.reservation.my_reservation.current_reservation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.Glide
import com.melsatro.csma.Constants
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.reservation.ReservationDebug
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.reservation.ReservationManager.ReservationState
import com.melsatro.csma.reservation.ReservationManager.ReservationStateButtonPosition
import com.melsatro.csma.services.data.msi.models.ReservationModel
import com.melsatro.csma.services.data.msi.models.hasElectricVehicle
import com.melsatro.csma.utils.AppUtils
import com.melsatro.csma.utils.aem_content.AemContentKey
import com.melsatro.csma.utils.aem_content.AemContentManager
import com.melsatro.csma.utils.encoding.epochSecondsToCalendar
import com.melsatro.csma.utils.localizers.DateTimeLocalizer

import unnamed.AppLogger
/**
 * Shows, tints or hides the EV charging banner for the given state, using s as the banner text.
 * The states before the rental hide it. ON_RENT uses the blue scheme and NEARING_RETURN the yellow
 * one. Every view lookup is null-tolerant, so a layout without the banner is left untouched.
 */
fun bindEvChargeWarning(
    parentView: View,
    context: Context,
    resState: ReservationState,
    s: String?
) {
    // Any of these may be null when the layout lacks the id. The safe calls below then just skip
    // that piece.
    val warningLayout = parentView.findViewById<LinearLayout>(R.id.ll_ev_charge_warning)
    val warningIcon = parentView.findViewById<ImageView>(R.id.iv_ev_charge_warning_icon)
    val warningDescription =
        parentView.findViewById<TextView>(R.id.tv_ev_charge_warning_description)

    // The branches list every enum constant shown here, so each state either hides the banner or
    // fully restyles it.
    when (resState) {
        ReservationState.BEFORE_PROLOG,
        ReservationState.IN_PROLOG,
        ReservationState.LATE_START,
        ReservationState.LATE,
        ReservationState.VERY_LATE -> {
            warningLayout?.visibility = View.GONE
        }

        // ON_RENT and NEARING_RETURN differ only in the background and icon colours; both replace
        // the text and make the banner visible.
        ReservationState.ON_RENT -> {
            val roundedBg = context.getColor(R.color.ehi_blue_light)
            warningLayout?.run {
                setBackgroundColor(roundedBg)
            }
            // SRC_IN keeps the icon's shape (alpha) but replaces its colours with the tint, so any
            // icon drawable takes the state's colour.
            warningIcon?.setColorFilter(
                ContextCompat.getColor(context, R.color.ehi_blue),
                PorterDuff.Mode.SRC_IN
            )
            warningDescription?.text = s

            warningLayout?.visibility = View.VISIBLE
        }

        // Same steps as ON_RENT with the yellow pair of colours. This lets a maintainer add a
        // state by copying one branch.
        ReservationState.NEARING_RETURN -> {
            val roundedBg = context.getColor(R.color.ehi_warning_yellow_light)
            warningLayout?.run {
                setBackgroundColor(roundedBg)
            }
            warningIcon?.setColorFilter(
                ContextCompat.getColor(context, R.color.ehi_warning_yellow),
                PorterDuff.Mode.SRC_IN
            )
            warningDescription?.text = s

            warningLayout?.visibility = View.VISIBLE

        }

    }
}

/**
 * Styles the status pill (background, leading icon, tint, label) and writes the pickup/return
 * range. It then sets the lot description. If the status view is missing the function returns at
 * once, so the times and the location are not bound either. The same early return happens if the
 * times view is missing.
 */
fun bindTripStatus(
    parentView: View,
    context: Context,
    colorId: Int,
    resIconId: Int,
    tvStatusId: Int,
    dateTimeLocalizer: DateTimeLocalizer,
    res: ReservationModel
) {
    // Set the Upcoming, In Progress, etc
    parentView.findViewById<TextView>(R.id.tvStatus)?.apply {
        // The display metrics are needed only to turn the dp padding below into pixels.
        val dm = context.resources?.displayMetrics
        background =
            context.resources.getDrawable(R.drawable.res_tv_background_trip_status, null)
        setCompoundDrawablesWithIntrinsicBounds(
            context.resources.getDrawable(
                resIconId,
                null
            ), null, null, null
        )
        // 10dp becomes whole pixels by density, e.g. density 2.0 gives 20 px. toInt truncates, so
        // 2.75 gives 27 px from 27.5.
        compoundDrawablePadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            dm
        ).toInt()
        // The shared pill background is tinted per call through colorId, so one drawable serves
        // every state colour.
        backgroundTintList =
            ColorStateList.valueOf(context.resources.getColor(colorId, null))
        text = context.getString(tvStatusId)
    } ?: return // ensure that the UI is bound
    // Pickup/Return times
    parentView.findViewById<TextView>(R.id.tvTripTimes)?.apply {
        // Both timestamps are epoch seconds converted in the reservation's own timezone. The range
        // therefore shows the lot's local times, not the device's.
        val locStart = epochSecondsToCalendar(res.startTimestamp.toLong(), res.timezone)
        val locEnd = epochSecondsToCalendar(res.endTimestamp.toLong(), res.timezone)
        val text = dateTimeLocalizer.formatRange(locStart, locEnd)
        setText(text)
    } ?: return
    // This runs only when both views above were found, because of the two elvis returns.
    bindLotDescription(parentView, res)
}

/**
 * Writes the lot description into tvLocation. If the view is missing, or the vehicle stack or its
 * description is null, the text view keeps whatever it showed before.
 */
fun bindLotDescription(parentView: View, res: ReservationModel) {
    val tvLocation = parentView.findViewById<TextView>(R.id.tvLocation) ?: return
    // Get lot description
    res.vehicleStack?.lotDescription?.let {
        tvLocation.text = it
    }
}

/**
 * Loads the vehicle image and writes the year/make-model line and the plate. It shows the colour
 * line only when shouldBindReservedVehicleDetails is true. If context or parentView is null
 * nothing is bound. If the image view is missing the whole function returns, so the text fields
 * are skipped too.
 */
fun bindVehicleDetails(
    res: ReservationModel,
    context: Context?,
    parentView: View?,
    shouldBindReservedVehicleDetails: Boolean
) {
    // The return inside these inline lets leaves bindVehicleDetails itself, not just the lambda.
    context?.let { ctx ->
        parentView?.let { view ->
            val ivVehicle =
                view.findViewById<ImageView>(R.id.ivVehicle) ?: return
            // Get the vehicle image
            Glide.with(ctx)
                .load(res.vehicleStack?.imageUrl)
                .placeholder(R.drawable.ic_directions_car_ltgray_48dp)
                .error(R.drawable.ic_directions_car_ltgray_48dp)
                .into(ivVehicle)

            // Glide shows the grey car drawable while loading and also when the URL is null or the
            // load fails, so the image view always shows something.
            var make = res.vehicleStack?.makeModel ?: ""

            // The year is put before the make-model with one space between them. Year "2021" and
            // "Compact" give "2021 Compact". A null year gives " Compact", and when both are null
            // the text is a single space.
            make = (res.vehicleStack?.vehicleDetails?.year ?: "") + " $make"

            view.findViewById<TextView>(R.id.tvVehicleMakeModel)?.apply {
                text = make
            }
            view.findViewById<TextView>(R.id.tvVehicleLicense)?.apply {
                text = res.vehicleStack?.vehicleDetails?.plate
            }

            // The colour line is hidden, not cleared, when not wanted. Its old text stays but is
            // not shown.
            val tvColor = view.findViewById<TextView>(R.id.tvVehicleColor)
            if (shouldBindReservedVehicleDetails) {
                tvColor?.apply {
                    text = res.vehicleStack?.vehicleDetails?.color
                    visibility = View.VISIBLE
                }
            } else {
                tvColor?.apply {
                    visibility = View.GONE
                }
            }
        }
    }
}

/**
 * Labels the directions link for the trip phase and attaches its click. The click logs analytics
 * and then opens a map to the vehicle location, using the same label as the map title.
 */
fun bindDirectionsButton(
    res: ReservationModel,
    context: Context,
    parentView: View,
    ehAnalytics: EHAnalytics?,
    reservationManager: ReservationManager
) {
    // Allow users to get directions
    val isDirectionsOnReturn = res.tripProgressStatus == "in_progress"
    // "in_progress" is the only value of tripProgressStatus that switches to the return wording.
    // Any other value, including null, uses the directions-to-location text.
    val tvDirections: TextView? = parentView.findViewById(R.id.tvLocationDirections)
    val directionsTextId = if (isDirectionsOnReturn)
        R.string.t_plain_return_directions
    else
        R.string.t_plain_directions_to_location
    tvDirections?.text = context.getText(directionsTextId)
    // The state is looked up again at click time, so the logged value reflects the moment of the
    // tap rather than the moment of binding.
    tvDirections?.setOnClickListener {
        if (isDirectionsOnReturn)
            // The return case calls logReservationState and the other case calls
            // logReservationStatus, both with the same state.
            ehAnalytics?.logReservationState(reservationManager.getReservationState(res))
        else
            ehAnalytics?.logReservationStatus(reservationManager.getReservationState(res))
        // The string resource chosen above is reused as the map label, so the button text and the
        // map title match.
        launchDirections(res, context, context.getString(directionsTextId))
    }
}

/**
 * Binds a whole reservation card. It returns without changing anything if res, reservationManager,
 * context or parentView is null. It also returns, after logging an error, if a future reservation
 * is in any state other than BEFORE_PROLOG. Permissions from accountManager decide which actions
 * look enabled. referenceValuesProvider adds to every button label.
 */
fun bindReservationState(
    res: ReservationModel?,
    reservationManager: ReservationManager?,
    accountManager: AccountManager,
    parentView: View?,
    context: Context?,
    dateTimeLocalizer: DateTimeLocalizer,
    isFutureReservation: Boolean,
    ehAnalytics: EHAnalytics?,
    reservationView: ReservationView,
    referenceValuesProvider: ReservationDebug,
    aemContentManager: AemContentManager
) {

    // The state can only be computed once res and the manager are known to be non-null. That is
    // why it sits between the null checks.
    res ?: return
    reservationManager ?: return
    val resState = reservationManager.getReservationState(res)
    context ?: return
    parentView ?: return
    // A future card must still be before its prolog. In any other state nothing is bound and the
    // card keeps its old contents.
    if (isFutureReservation && resState != ReservationState.BEFORE_PROLOG) {
        AppLogger.e("Invalid UI state - isFutureReservation && resState != ReservationState.BEFORE_PROLOG")
        return
    }

    // Each lookup can be null if the layout lacks that button. Every later use goes through a safe
    // call.
    val btnFirst =
        findStateButton(ReservationStateButtonPosition.FIRST_BUTTON, parentView)
    val btnSecond =
        findStateButton(ReservationStateButtonPosition.SECOND_BUTTON, parentView)
    val btnThird =
        findStateButton(ReservationStateButtonPosition.THIRD_BUTTON, parentView)
    val btnTempUnlockAndDrive =
        findStateButton(
            ReservationStateButtonPosition.TEMP_UNLOCK_AND_DRIVE,
            parentView
        )
    // These flags only change how a button looks and are passed on with the click. The buttons
    // stay clickable, and ReservationView receives the flag to decide what to do.
    val canEnable = accountManager.accessLevelPermissions.modifyFutureRes
    val canCancel = accountManager.accessLevelPermissions.cancelFutureRes
    val canExtend = accountManager.accessLevelPermissions.extendRes
    val canEndEarly = accountManager.accessLevelPermissions.earlyEndRes
    // When auto-shorten applies, the extra unlock button stays hidden during ON_RENT and
    // NEARING_RETURN.
    val useAutoShorten = AppUtils.shouldAutoShorten(res, accountManager)
    // The reserved vehicle's colour is shown only when the account's countryIso is in
    // Constants.getChinaCountryCodes().
    val canBindReservedVehicleDetails = Constants.getChinaCountryCodes().contains(accountManager.countryIso)

    AppLogger.d("Start Processing ReservationState")

    when (resState) {
        // Before the prolog, unlock is bound with enabled = false, so it shows the disabled style
        // and info icon. Its click still calls showMessage(false, id).
        ReservationState.BEFORE_PROLOG -> {
            AppLogger.d("ReservationState.BEFORE_PROLOG")
            // Each hidden button also gets an empty listener. This replaces any handler left from
            // an earlier bind of this view, so a hidden button never runs a stale action.
            btnTempUnlockAndDrive?.visibility = View.GONE
            btnTempUnlockAndDrive?.setOnClickListener { }
            // First button is Unlock And Drive
            btnFirst?.visibility = View.VISIBLE
            bindStateButton(
                context,
                btnFirst,
                R.drawable.ic_res_unlock_and_drive,
                R.string.t_plain_unlock_vehicle,
                false,
                referenceValuesProvider
            )
            btnFirst?.setOnClickListener {
                reservationView.showMessage(false, res.id)
            }
            // Second button is Modify Reservation
            btnSecond?.visibility = View.VISIBLE
            bindStateButton(
                context,
                btnSecond,
                R.drawable.ic_res_modify,
                R.string.t_plain_modify,
                canEnable,
                referenceValuesProvider
            )

            btnSecond?.setOnClickListener { reservationView.onModifyReservationClicked(canEnable, res) }
            // Third button is Cancel Reservation
            btnThird?.visibility = View.VISIBLE
            bindStateButton(
                context,
                btnThird,
                R.drawable.ic_res_cancel,
                R.string.t_plain_cancel,
                canCancel,
                referenceValuesProvider
            )
            btnThird?.setOnClickListener {
                reservationView.onCancelReservationClicked(canCancel, res)
            }

            //Upcoming Trip tab and pickup/return times
            bindTripStatus(
                parentView,
                context,
                R.color.dr_evil,
                R.drawable.ic_clock_upcomingtrip,
                R.string.t_plain_upcoming_trip,
                dateTimeLocalizer,
                res
            )
            // Location/other details
            bindVehicleDetails(res, context, parentView, canBindReservedVehicleDetails)
            // Directions btn
            bindDirectionsButton(res, context, parentView, ehAnalytics, reservationManager)

        }
        // From the prolog on, unlock is bound as enabled and calls showMessage(true, id). Modify
        // and cancel still follow their permissions.
        ReservationState.IN_PROLOG -> {
            AppLogger.d("ReservationState.IN_PROLOG")
            btnTempUnlockAndDrive?.visibility = View.GONE
            btnTempUnlockAndDrive?.setOnClickListener { }
            // Set up the UI
            btnFirst?.visibility = View.VISIBLE
            bindStateButton(
                context,
                btnFirst,
                R.drawable.ic_res_unlock_and_drive,
                R.string.t_plain_unlock_vehicle,
                true,
                referenceValuesProvider
            )
            btnFirst?.setOnClickListener { reservationView.showMessage(true, res.id) }
            // Second button is Modify
            btnSecond?.visibility = View.VISIBLE
            bindStateButton(
                context,
                btnSecond,
                R.drawable.ic_res_modify,
                R.string.t_plain_modify,
                canEnable,
                referenceValuesProvider
            )
            btnSecond?.setOnClickListener { reservationView.onModifyReservationClicked(canEnable, res) }
            btnThird?.visibility = View.VISIBLE
            bindStateButton(
                context,
                btnThird,
                R.drawable.ic_res_cancel,
                R.string.t_plain_cancel,
                canCancel,
                referenceValuesProvider
            )
            btnThird?.setOnClickListener {
                reservationView.onCancelReservationClicked(
                    canCancel,
                    res
                )
            }

            // Current Trip tab and pickup/return times
            bindTripStatus(
                parentView,
                context,
                R.color.res_status_upcoming,
                R.drawable.ic_checkcircle_currenttrip,
                R.string.t_plain_current_trip,
                dateTimeLocalizer,
                res
            )
            // Location/other details
            bindVehicleDetails(res, context, parentView, canBindReservedVehicleDetails)
            // Directions btn
            bindDirectionsButton(res, context, parentView, ehAnalytics, reservationManager)
        }
        // After a late start the unlock button stays, but the second and third buttons switch to
        // extend and shorten end time instead of modify and cancel.
        ReservationState.LATE_START -> {
            AppLogger.d("ReservationState.LATE_START")
            btnTempUnlockAndDrive?.visibility = View.GONE
            btnTempUnlockAndDrive?.setOnClickListener { }
            btnFirst?.visibility = View.VISIBLE
            bindStateButton(
                context,
                btnFirst,
                R.drawable.ic_res_unlock_and_drive,
                R.string.t_plain_unlock_vehicle,
                true,
                referenceValuesProvider
            )
            btnFirst?.setOnClickListener { reservationView.showMessage(true, res.id) }
            btnSecond?.visibility = View.VISIBLE
            bindStateButton(
                context,
                btnSecond,
                R.drawable.ic_res_extend,
                R.string.t_plain_extend_end_time,
                canExtend,
                referenceValuesProvider
            )
            btnSecond?.setOnClickListener { reservationView.onExtendReservationClicked(canExtend) }
            btnThird?.visibility = View.VISIBLE
            bindStateButton(
                context,
                btnThird,
                R.drawable.ic_res_return_early,
                R.string.t_plain_shorten_end_time,
                canEndEarly,
                referenceValuesProvider
            )
            btnThird?.setOnClickListener {
                reservationView.onReturnEarlyClicked(canEndEarly, parentView)
            }
            // Current Trip tab and pickup/return times
            bindTripStatus(
                parentView,
                context,
                R.color.res_status_upcoming,
                R.drawable.ic_checkcircle_currenttrip,
                R.string.t_plain_current_trip,
                dateTimeLocalizer,
                res
            )
            // Location/other details
            bindVehicleDetails(res, context, parentView, canBindReservedVehicleDetails)
            // Directions btn
            bindDirectionsButton(res, context, parentView, ehAnalytics, reservationManager)
        }
        // During the rental, unlock moves to the separate temp button and the three main slots
        // become extend, shorten and lock-and-end. Lock-and-end is always bound as enabled.
        ReservationState.ON_RENT -> {
            AppLogger.d("ReservationState.ON_RENT")
            // The temp unlock button appears only when auto-shorten does not apply. Otherwise it
            // is hidden and its listener cleared.
            if (useAutoShorten) {
                btnTempUnlockAndDrive?.visibility = View.GONE
                btnTempUnlockAndDrive?.setOnClickListener { }
            } else {
                btnTempUnlockAndDrive?.visibility = View.VISIBLE
                bindStateButton(
                    context,
                    btnTempUnlockAndDrive,
                    R.drawable.ic_res_unlock_and_drive,
                    R.string.t_plain_unlock_vehicle,
                    true,
                    referenceValuesProvider
                )
                btnTempUnlockAndDrive?.setOnClickListener {
                    reservationView.showMessage(
                        true,
                        res.id
                    )
                }
            }
            btnFirst?.visibility = View.VISIBLE
            bindStateButton(
                context,
                btnFirst,
                R.drawable.ic_res_extend,
                R.string.t_plain_extend_end_time,
                canExtend,
                referenceValuesProvider
            )
            btnFirst?.setOnClickListener { reservationView.onExtendReservationClicked(canExtend) }
            btnSecond?.visibility = View.VISIBLE
            bindStateButton(
                context,
                btnSecond,
                R.drawable.ic_res_return_early,
                R.string.t_plain_shorten_end_time,
                canEndEarly,
                referenceValuesProvider
            )
            btnSecond?.setOnClickListener {
                reservationView.onReturnEarlyClicked(canEndEarly, parentView)
            }
            btnThird?.visibility = View.VISIBLE
            bindStateButton(
                context,
                btnThird,
                R.drawable.ic_res_lock_and_end_trip,
                R.string.t_plain_lock_amp_end_trip,
                true,
                referenceValuesProvider
            )
            btnThird?.setOnClickListener {
                reservationView.lockAndEndTrip(
                    res.id
                )
            }
            // Current Trip tab and pickup/return times
            bindTripStatus(
                parentView,
                context,
                R.color.res_status_upcoming,
                R.drawable.ic_checkcircle_currenttrip,
                R.string.t_plain_current_trip,
                dateTimeLocalizer, res
            )
            // Location/other details
            bindVehicleDetails(res, context, parentView, canBindReservedVehicleDetails)
            // Directions btn
            bindDirectionsButton(res, context, parentView, ehAnalytics, reservationManager)
        }
        // Same button set as ON_RENT. Only the status pill colour differs, and the EV banner
        // switches to its yellow style later.
        ReservationState.NEARING_RETURN -> {
            AppLogger.d("ReservationState.NEARING_RETURN")
            if (useAutoShorten) {
                btnTempUnlockAndDrive?.visibility = View.GONE
                btnTempUnlockAndDrive?.setOnClickListener { }
            } else {
                btnTempUnlockAndDrive?.visibility = View.VISIBLE
                bindStateButton(
                    context,
                    btnTempUnlockAndDrive,
                    R.drawable.ic_res_unlock_and_drive,
                    R.string.t_plain_unlock_vehicle,
                    true,
                    referenceValuesProvider
                )
                btnTempUnlockAndDrive?.setOnClickListener {
                    reservationView.showMessage(
                        true,
                        res.id
                    )
                }
            }
            btnFirst?.visibility = View.VISIBLE
            bindStateButton(
                context,
                btnFirst,
                R.drawable.ic_res_extend,
                R.string.t_plain_extend_end_time,
                canExtend,
                referenceValuesProvider
            )
            btnFirst?.setOnClickListener { reservationView.onExtendReservationClicked(canExtend) }
            btnSecond?.visibility = View.VISIBLE
            bindStateButton(
                context,
                btnSecond,
                R.drawable.ic_res_return_early,
                R.string.t_plain_shorten_end_time,
                canEndEarly,
                referenceValuesProvider
            )
            btnSecond?.setOnClickListener {
                reservationView.onReturnEarlyClicked(canEndEarly, parentView)
            }
            btnThird?.visibility = View.VISIBLE
            bindStateButton(
                context,
                btnThird,
                R.drawable.ic_res_lock_and_end_trip,
                R.string.t_plain_lock_amp_end_trip,
                true,
                referenceValuesProvider
            )
            btnThird?.setOnClickListener {
                reservationView.lockAndEndTrip(
                    res.id
                )
            }
            // Current Trip tab and pickup/return times
            bindTripStatus(
                parentView,
                context,
                R.color.res_status_near_return,
                R.drawable.ic_checkcircle_currenttrip,
                R.string.t_plain_current_trip,
                dateTimeLocalizer,
                res
            )
            // Location/other details
            bindVehicleDetails(res, context, parentView, canBindReservedVehicleDetails)
            // Directions btn
            bindDirectionsButton(res, context, parentView, ehAnalytics, reservationManager)
        }
        // Once late, shorten is no longer offered. Only extend and lock-and-end remain, and the
        // pill uses the late colour.
        ReservationState.LATE -> {
            AppLogger.d("ReservationState.LESS_THAN_ONE_HOUR_LATE")
            btnTempUnlockAndDrive?.visibility = View.GONE
            btnTempUnlockAndDrive?.setOnClickListener { }
            btnFirst?.visibility = View.VISIBLE
            bindStateButton(
                context,
                btnFirst,
                R.drawable.ic_res_extend,
                R.string.t_plain_extend_end_time,
                canExtend,
                referenceValuesProvider
            )
            btnFirst?.setOnClickListener {
                reservationView.onExtendReservationClicked(canExtend)
            }
            // The empty listener replaces the shorten handler bound in an earlier state.
            btnSecond?.visibility = View.GONE
            btnSecond?.setOnClickListener { }
            btnThird?.visibility = View.VISIBLE
            bindStateButton(
                context,
                btnThird,
                R.drawable.ic_res_lock_and_end_trip,
                R.string.t_plain_lock_amp_end_trip,
                true,
                referenceValuesProvider
            )
            btnThird?.setOnClickListener { reservationView.lockAndEndTrip(res.id) }
            // Current Trip tab and pickup/return times
            bindTripStatus(
                parentView,
                context,
                R.color.res_status_late,
                R.drawable.ic_checkcircle_currenttrip,
                R.string.t_plain_current_trip,
                dateTimeLocalizer,
                res
            )
            // Location/other details
            bindVehicleDetails(res, context, parentView, canBindReservedVehicleDetails)
            // Directions btn
            bindDirectionsButton(res, context, parentView, ehAnalytics, reservationManager)
        }
        // Very late leaves lock-and-end as the only action. Both other slots and the temp button
        // are hidden and their handlers cleared.
        ReservationState.VERY_LATE -> {
            AppLogger.d("ReservationState.LESS_THAN_TWO_HOURS_LATE")
            btnTempUnlockAndDrive?.visibility = View.GONE
            btnTempUnlockAndDrive?.setOnClickListener { }
            btnFirst?.visibility = View.GONE
            btnFirst?.setOnClickListener { }
            btnSecond?.visibility = View.GONE
            btnSecond?.setOnClickListener { }
            btnThird?.visibility = View.VISIBLE
            bindStateButton(
                context,
                btnThird,
                R.drawable.ic_res_lock_and_end_trip,
                R.string.t_plain_lock_amp_end_trip,
                true,
                referenceValuesProvider
            )
            btnThird?.setOnClickListener { reservationView.lockAndEndTrip(res.id) }
            bindTripStatus(
                parentView,
                context,
                R.color.res_status_late,
                R.drawable.ic_checkcircle_currenttrip,
                R.string.t_plain_current_trip,
                dateTimeLocalizer,
                res
            )
            // Location/other details
            bindVehicleDetails(res, context, parentView, canBindReservedVehicleDetails)
            // Directions btn
            bindDirectionsButton(res, context, parentView, ehAnalytics, reservationManager)
        }
    }

    // This runs after the state branch, so the banner reflects the same resState. For a non-EV
    // reservation the banner is hidden, and any earlier EV binding on this view is cleared.
    if (res.hasElectricVehicle())
        bindEvChargeWarning(
            parentView, context, resState,
            aemContentManager.aemTranslated(AemContentKey.trip_card_ev_charge_banner_text)
        )
    else
        parentView.findViewById<LinearLayout>(R.id.ll_ev_charge_warning)?.visibility = View.GONE
}

/**
 * Builds coloured text with an icon. The icon replaces one padding space, before the text when
 * atStart is true and after it otherwise. Only the text part is coloured. Any exception while
 * adding spans is swallowed, and the builder is returned as far as it got.
 */
fun buildIconTextSpan(
    context: Context,
    txtString: String,
    iconRes: Int,
    colorRes: Int,
    atStart: Boolean
): SpannableStringBuilder {
    // Assigned exactly once in each branch; the initial empty builder is what is returned if the
    // else branch fails before its builder is made.
    val paddedText: String
    var spanText = SpannableStringBuilder("")
    // end is one past the text's length, which covers the text plus one padding space in either
    // layout.
    val end = txtString.length + 1

    // With "Modify" (6 chars) the text becomes " Modify " (8). The icon covers index 0 and the
    // colour covers 0 to 7, the leading space plus the word. The trailing space is left plain.
    if (atStart) {
        paddedText = " $txtString "
        spanText = SpannableStringBuilder(paddedText)
        // The builder already exists here. If the spans fail, the plain padded text is returned,
        // or the text with the icon but no colour if only the second span fails.
        try {
            spanText.setSpan(ImageSpan(context, iconRes, 1), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            spanText.setSpan(ForegroundColorSpan(context.resources.getColor(colorRes, null)), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
        }

    } else {
        // With "Modify" the text becomes "Modify " (7). The icon covers 6 to 7, the trailing
        // space, and the colour covers 0 to 6, the word only.
        paddedText = "$txtString "
        try {
            spanText = SpannableStringBuilder(paddedText)
            // The third ImageSpan argument sets the icon's vertical alignment against the text
            // line.
            spanText.setSpan(ImageSpan(context, iconRes, 1), txtString.length, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            spanText.setSpan(ForegroundColorSpan(context.resources.getColor(colorRes, null)), 0, txtString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
        }

    }
    // Callers get a valid builder even when every span failed.
    return spanText
}

/**
 * Sets one action button's label, text colour and top icon for its enabled state. If buttonView is
 * null it does nothing. The label is the string resource followed by whatever
 * referenceValuesProvider resolves for the same id.
 */
fun bindStateButton(
    context: Context,
    buttonView: TextView?,
    drawableId: Int,
    textId: Int,
    enabled: Boolean,
    referenceValuesProvider: ReservationDebug
) {
    buttonView ?: return
    // The wrapper applies the enabled or disabled style. It is used only to resolve the top
    // drawable, so themed attributes in that icon follow the state.
    val theme = if (enabled) {
        ContextThemeWrapper(context, R.style.enabled_trip)
    } else {
        ContextThemeWrapper(context, R.style.disabled_trip)
    }
    // A disabled button keeps its label, gets a different text colour, and has an info icon placed
    // after the text through buildIconTextSpan.
    if (!enabled) {
        val spannableText = context.getString(textId) + referenceValuesProvider.resolveString(textId)
        buttonView.setTextColor(context.getColor(R.color.dr_evil))
        buttonView.setText(buildIconTextSpan(context, spannableText, R.drawable.ic_res_info,
            R.color.dr_evil, false), TextView.BufferType.SPANNABLE)
    } else {
        buttonView.setTextColor(context.getColor(R.color.emerald))
        buttonView.text = context.getString(textId) + referenceValuesProvider.resolveString(textId)
    }
    // The icon sits above the text. Left, right and bottom are cleared to null each time, so
    // drawables from earlier binds are removed.
    buttonView.setCompoundDrawablesWithIntrinsicBounds(
        null,
        ResourcesCompat.getDrawable(context.resources, drawableId, theme.theme),
        null,
        null
    )
}

/**
 * Maps a button slot to its view in the card layout. It returns null when the layout has no view
 * with that id.
 */
fun findStateButton(
    buttonPosition: ReservationManager.ReservationStateButtonPosition,
    parentView: View
): TextView? {
    return when (buttonPosition) {
        ReservationStateButtonPosition.FIRST_BUTTON -> parentView.findViewById(R.id.tv_res_button_first)
        ReservationStateButtonPosition.SECOND_BUTTON -> parentView.findViewById(R.id.tv_res_button_second)
        ReservationStateButtonPosition.THIRD_BUTTON -> parentView.findViewById(R.id.tv_res_button_third)
        ReservationStateButtonPosition.TEMP_UNLOCK_AND_DRIVE -> parentView.findViewById(R.id.tv_temp_res_unlock_and_drive)
    }
}

/**
 * Opens a map app at the vehicle's coordinates with title as the label.
 */
fun launchDirections(res: ReservationModel, context: Context, title: String) {
    // A missing vehicle stack or coordinate falls back to 0.0, so the map call always receives
    // numbers.
    val lat = res.vehicleStack?.latitude ?: 0.0
    val lng = res.vehicleStack?.longitude ?: 0.0
    // If createLabeledMapIntent returns null, no activity is started and the click does nothing
    // visible.
    AppUtils.createLabeledMapIntent(context, lat, lng, title)
        ?.also { context.startActivity(it) }
}
