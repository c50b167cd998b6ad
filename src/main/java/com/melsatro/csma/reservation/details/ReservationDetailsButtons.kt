/*
 * Wires the share, add-to-calendar, modify and cancel buttons of a reservation details view to a
 * ReservationDetails listener. bindButtons does nothing if the model, root view or context is
 * null. It hides all four buttons while the trip is in progress or in the LATE_START state.
 * Otherwise it styles each button through bindStateButton, attaches a click listener that forwards
 * to the listener, and ends with bindDirectionsButton. Modify and cancel are enabled only for
 * future reservations whose account permissions allow them. The same flag goes to the callback, so
 * it can react to a tap on a disabled action.
 */
package com.melsatro.csma.reservation.details

import android.content.Context
import android.view.View
import android.widget.TextView

import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.reservation.ReservationDebug
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.reservation.my_reservation.current_reservation.bindDirectionsButton
import com.melsatro.csma.reservation.my_reservation.current_reservation.bindStateButton
import com.melsatro.csma.services.data.msi.models.ReservationModel

fun bindButtons(
    reservationModel: ReservationModel?,
    reservationManager: ReservationManager,
    accountManager: AccountManager,
    rootView: View?,
    reservationDetails: ReservationDetails,
    context: Context?,
    analytics: EHAnalytics,
    reservationDebug: ReservationDebug
) {
    if (reservationModel == null) return
    if (rootView == null) return
    if (context == null) return
    // Each lookup is typed nullable, so a layout that lacks one of these buttons is tolerated:
    // every later use goes through ?. and skips the missing view.
    val btnShare = rootView.findViewById<TextView?>(R.id.btnShareReservation)
    val btnAddToCalendar = rootView.findViewById<TextView?>(R.id.btnAddToCalendar)
    val btnModify = rootView.findViewById<TextView?>(R.id.btnModify)
    val btnCancel = rootView.findViewById<TextView?>(R.id.btnCancel)
    val isFutureReservation = reservationManager.isBeforeRentalStart(reservationModel)
    val isInProgress = reservationManager.isTripInProgress(reservationModel)
    val reservationState = reservationManager.getReservationState(reservationModel)

    // This early return also skips bindDirectionsButton, so the directions button is left
    // untouched for in-progress and late-start trips.
    if (isInProgress || reservationState == ReservationManager.ReservationState.LATE_START) {
        btnShare?.visibility = View.GONE
        btnAddToCalendar?.visibility = View.GONE
        btnModify?.visibility = View.GONE
        btnCancel?.visibility = View.GONE
        return
    }

    // Both conditions must hold. For example, a reservation that has already started gives false
    // even when the account has the modify permission.
    val canModifyReservation = isFutureReservation && accountManager.accessLevelPermissions.modifyFutureRes
    val canCancelReservation = isFutureReservation && accountManager.accessLevelPermissions.cancelFutureRes

    //All buttons clickable for all access levels
    bindStateButton(
        context,
        btnShare,
        R.drawable.ic_res_share_details,
        R.string.t_plain_share_details,
        true,
        reservationDebug
    )
    // Share and add-to-calendar are bound with enabled set to true. Their callbacks receive no
    // permission flag.
    btnShare?.setOnClickListener {
        onShareClick(
            reservationDetails,
            reservationModel
        )
    }

    bindStateButton(
        context,
        btnAddToCalendar,
        R.drawable.ic_res_add_to_calendar,
        R.string.t_plain_add_to_calendar,
        true,
        reservationDebug
    )
    btnAddToCalendar?.setOnClickListener {
        onAddToCalendarClick(
            reservationDetails,
            reservationModel
        )
    }

    bindStateButton(
        context,
        btnModify,
        R.drawable.ic_res_modify,
        R.string.t_plain_modify,
        canModifyReservation,
        reservationDebug
    )
    // The listener is attached whatever canModifyReservation is. The flag is captured at bind time
    // and passed along, so the callback sees the value computed here even if permissions change
    // later.
    btnModify?.setOnClickListener {
        onModifyClick(
            reservationDetails,
            reservationModel,
            canModifyReservation
        )
    }

    bindStateButton(
        context,
        btnCancel,
        R.drawable.ic_res_cancel,
        R.string.t_plain_cancel,
        canCancelReservation,
        reservationDebug
    )
    btnCancel?.setOnClickListener {
        onCancelClick(
            reservationDetails,
            reservationModel,
            canCancelReservation
        )
    }

    bindDirectionsButton(reservationModel, context, rootView, analytics, reservationManager)
}

/**
 * These wrappers only forward to the matching ReservationDetails method, keeping the lambdas above
 * to one call each.
 */
private fun onShareClick(reservationDetails: ReservationDetails, reservation: ReservationModel) =
    reservationDetails.onShareReservation(reservation)

private fun onAddToCalendarClick(reservationDetails: ReservationDetails, reservation: ReservationModel) =
    reservationDetails.onAddToCalendar(reservation)

private fun onModifyClick(reservationDetails: ReservationDetails, reservation: ReservationModel, canModifyReservation: Boolean) =
    reservationDetails.onModifyReservation(reservation, canModifyReservation)

private fun onCancelClick(reservationDetails: ReservationDetails, reservation: ReservationModel, canCancelReservation: Boolean) =
    reservationDetails.onCancelReservation(reservation, canCancelReservation)
