package com.melsatro.csma.reservation.my_reservation.current_reservation

import android.view.View
import com.melsatro.csma.services.data.msi.models.ReservationModel

/**
 * Screen contract for the current or upcoming reservation card; each visible flag shows or hides
 * the matching part of the view.
 */
interface ReservationView{
    fun showMessage(visible: Boolean, message: String)
    fun showReservationDetails(visible: Boolean, reservationModel: ReservationModel)
    fun setViewVisible(visible: Boolean, view: View)
    fun showTitle(title: String?)
    fun setLoadingVisible(visible: Boolean)
    fun showStatusText(message: String, isError: Boolean)
    fun showReservationStatus(visible: Boolean, reservationModel: ReservationModel)
    fun setCurrentUpcomingReservationViewLayout(view: View)
}
