/*
 * Saves a reservations model through the data store and reads it back, with a plain write and a
 * write that notifies a callback. Reads always go straight to the data store, and each callback
 * runs on the caller's thread. The two guarded fields are assigned only in clear(), under the
 * instance lock.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager

import androidx.annotation.GuardedBy
import com.melsatro.csma.aaa_needs_organized.persistence.ReservationDataStore
import com.melsatro.csma.services.data.msi.models.CurrentAndFutureReservationsModel

/**
 * Writes and reads the raw reservations model through the [ReservationDataStore].
 */
class ReservationCache(
    private val dataStore: ReservationDataStore
) {
    @GuardedBy("this")
    private var cachedReservations: CurrentAndFutureReservationsModel? = null
    @GuardedBy("this")
    private var storageRead = false

    fun write(reservations: CurrentAndFutureReservationsModel) = dataStore.saveReservations(reservations)

    /**
     * The callback runs only after saveReservations returns, so a throwing save never reaches
     * onReservationsWritten.
     */
    fun write(reservations: CurrentAndFutureReservationsModel, callback: WriteCallback) {
        dataStore.saveReservations(reservations)
        callback.onReservationsWritten()
    }

    interface WriteCallback {
        fun onReservationsWritten()
    }

    fun clear() {
        synchronized(this) {
            storageRead = true
            dataStore.saveReservations(null)
            cachedReservations = CurrentAndFutureReservationsModel() // empty it out
        }
    }

    fun read(callback: ReadCallback) {
        // Delivers the data store's current reservations synchronously, before read returns.
        callback.onReservationsRead(dataStore.reservations)
    }

    interface ReadCallback {
        fun onReservationsRead(reservations: CurrentAndFutureReservationsModel)
    }
}
