/*
 * Declares a store for one cached maintenance reservation response, read back whole or replaced,
 * with null meaning clear.
 */
package com.melsatro.csma.reservation.maintenance.persistence

import com.melsatro.csma.services.data.msi.models.MaintenanceReservationResponse

interface MaintenanceReservationDataStore {
    fun getCachedReservation(): MaintenanceReservationResponse?

    fun saveCachedReservation(response: MaintenanceReservationResponse?)
}
