/*
 * Caches one maintenance reservation response as a JSON string in a private SharedPreferences
 * file, using Gson to convert in both directions. saveCachedReservation writes or clears the entry
 * and getCachedReservation reads it back, so a read after a null save returns null.
 */
package com.melsatro.csma.reservation.maintenance.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.services.data.msi.models.MaintenanceReservationResponse;
import com.google.gson.Gson;

/**
 * SharedPreferences based implementation of {@link MaintenanceReservationDataStore}
 */
public final class MaintenanceReservationSharedPrefsDataStore implements MaintenanceReservationDataStore {
    public static final Companion Companion = new Companion();
    /**
     * Serves as both the preferences file name and the key inside it, so the file holds at most
     * this one entry.
     */
    private static final String CACHED_MAINTENANCE_RESERVATION_RESPONSE = "cachedMaintenanceReservationResponse";

    public final CarShareApplication application;
    public final Gson gson;

    public MaintenanceReservationSharedPrefsDataStore(CarShareApplication application, Gson gson) {
        this.application = application;
        this.gson = gson;
    }

    @Override
    public MaintenanceReservationResponse getCachedReservation() {
        String json = application
                .getSharedPreferences(CACHED_MAINTENANCE_RESERVATION_RESPONSE, Context.MODE_PRIVATE)
                .getString(CACHED_MAINTENANCE_RESERVATION_RESPONSE, null);
        // A missing entry yields null, whether nothing was ever saved or the cache was cleared.
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, MaintenanceReservationResponse.class);
    }

    @Override
    public void saveCachedReservation(MaintenanceReservationResponse maintenanceReservationResponse) {
        SharedPreferences.Editor editor = application
                .getSharedPreferences(CACHED_MAINTENANCE_RESERVATION_RESPONSE, Context.MODE_PRIVATE).edit();
        if (maintenanceReservationResponse != null) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a following getCachedReservation already sees the new JSON.
            editor.putString(CACHED_MAINTENANCE_RESERVATION_RESPONSE, gson.toJson(maintenanceReservationResponse))
                    .apply();
        } else {
            // A null response clears the cache
            editor.clear().apply();
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
