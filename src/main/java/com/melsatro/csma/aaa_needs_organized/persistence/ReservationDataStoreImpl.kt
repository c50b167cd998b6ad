/*
 * Caches one CurrentAndFutureReservationsModel as Gson JSON in its own private SharedPreferences
 * file. The JSON is read again and parsed on each access of reservations. saveReservations either
 * replaces the JSON or clears the file.
 */
package com.melsatro.csma.aaa_needs_organized.persistence

import android.content.Context
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.services.data.msi.models.CurrentAndFutureReservationsModel
import com.google.gson.Gson

class ReservationDataStoreImpl(private val carShareApplication: CarShareApplication, private val gson: Gson) :
    ReservationDataStore {

    override val reservations: CurrentAndFutureReservationsModel
        get() {
            val preferences = carShareApplication.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
            val serialized = preferences.getString(PREFERENCE_KEY, null)
            return when (serialized) {
                // With nothing stored, a new empty model is returned, so the cache never yields
                // null.
                null -> CurrentAndFutureReservationsModel()
                else -> gson.fromJson(serialized, CurrentAndFutureReservationsModel::class.java)
            }
        }

    override fun saveReservations(reservations: CurrentAndFutureReservationsModel?) {
        val preferences = carShareApplication.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
        when (reservations) {
            // A null input clears the whole file, which holds only this key, so the next read
            // returns an empty model.
            null -> preferences.edit().clear().apply()
            else -> preferences.edit().putString(PREFERENCE_KEY, gson.toJson(reservations)).apply()
        }
    }

    companion object {
        private const val PREFERENCES_FILE_NAME = "cachedReservations"
        private const val PREFERENCE_KEY = "cachedReservations"
    }

}
