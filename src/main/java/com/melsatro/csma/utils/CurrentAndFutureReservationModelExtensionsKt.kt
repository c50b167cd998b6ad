/*
 * Finds a reservation by id, checking the current reservation first and then the future list, and
 * returns null if neither matches.
 */
package com.melsatro.csma.utils

import com.melsatro.csma.services.data.msi.models.CurrentAndFutureReservationsModel
import com.melsatro.csma.services.data.msi.models.ReservationModel

fun CurrentAndFutureReservationsModel.findReservationById(reservationId: String): ReservationModel? {
    return currentReservation?.takeIf { it.id == reservationId } ?:
        futureReservations.firstOrNull { it.id == reservationId }
}
