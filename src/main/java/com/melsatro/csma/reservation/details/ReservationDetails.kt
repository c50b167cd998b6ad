/*
 * Callbacks that the reservation details buttons call with the shown reservation; the modify and
 * cancel callbacks also receive whether that action is allowed.
 */
package com.melsatro.csma.reservation.details

import com.melsatro.csma.services.data.msi.models.ReservationModel

interface ReservationDetails {

    fun onCancelReservation(reservation: ReservationModel, canCancelReservation: Boolean)

    fun onModifyReservation(reservation: ReservationModel, canModifyReservation: Boolean)

    fun onAddToCalendar(reservation: ReservationModel)

    fun onShareReservation(reservation: ReservationModel)
}
