/*
 * Declares the actions a screen showing a reservation must handle, such as cancel, return early,
 * extend, modify, lock and end trip, and maintenance, most with a flag saying whether a dialog
 * should be shown.
 */
package com.melsatro.csma.reservation.my_reservation.current_reservation

import android.view.View
import com.melsatro.csma.services.data.msi.models.ReservationModel

interface ReservationView{
    fun showMessage(showDialog: Boolean, reservationId: String?)
    fun onCancelReservationClicked(showDialog: Boolean, reservation: ReservationModel?)
    fun onReturnEarlyClicked(showDialog: Boolean, reservationView: View)
    fun lockAndEndTrip(reservationId: String?)
    fun onExtendReservationClicked(showDialog: Boolean)
    fun onMaintenanceAction(licensePlate: String, isMaintenanceType: Boolean)
    fun onModifyReservationClicked(showDialog: Boolean, reservation: ReservationModel?)
    fun setCurrentUpcomingReservationViewLayout(view: View)
}
