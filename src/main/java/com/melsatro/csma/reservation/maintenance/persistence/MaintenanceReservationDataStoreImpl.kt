/*
 * Persists one maintenance reservation response as Gson JSON text under a single key, in a private
 * shared-preferences file of the same name. A read rebuilds the object from that string and gives
 * null when nothing is stored. A save either overwrites the string or, for null, wipes the file.
 * The class keeps no state of its own, so every call goes back to the preferences.
 */
package com.melsatro.csma.reservation.maintenance.persistence

import android.content.Context
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.services.data.msi.models.MaintenanceReservationResponse
import com.google.gson.Gson

internal class MaintenanceReservationDataStoreImpl(
    private val carShareApplication: CarShareApplication,
    private val gson: Gson
) : MaintenanceReservationDataStore {


    override fun getCachedReservation(): MaintenanceReservationResponse? {
        return carShareApplication.getSharedPreferences(
            "cachedMaintenanceReservationResponse", Context.MODE_PRIVATE
        ).getString("cachedMaintenanceReservationResponse", null)?.let {
            // Runs only when a string is stored, and converts the JSON back into the response type
            // with the same Gson instance used for saving.
            gson.fromJson(it, MaintenanceReservationResponse::class.java)
        }
    }

    override fun saveCachedReservation(response: MaintenanceReservationResponse?) {
        val sharedPreferences = carShareApplication.getSharedPreferences(
            "cachedMaintenanceReservationResponse",
            Context.MODE_PRIVATE
        ).edit()
        if (response != null)
            sharedPreferences.putString(
                "cachedMaintenanceReservationResponse",
                gson.toJson(response)
            ).apply()
        else
            sharedPreferences.clear().apply()
    }

    private companion object
}
