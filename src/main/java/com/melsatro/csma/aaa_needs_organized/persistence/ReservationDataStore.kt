/*
 * Contract for caching one reservations model, which is always read back as a non-null value.
 */
package com.melsatro.csma.aaa_needs_organized.persistence

import com.melsatro.csma.services.data.msi.models.CurrentAndFutureReservationsModel

interface ReservationDataStore {
    fun saveReservations(reservations: CurrentAndFutureReservationsModel?)
    val reservations: CurrentAndFutureReservationsModel
}
