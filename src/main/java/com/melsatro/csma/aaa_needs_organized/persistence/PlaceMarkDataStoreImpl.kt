/*
 * Stores a map of placemark lists as one JSON string in a private SharedPreferences file, and
 * reads and writes it off the main thread through AsyncTask. loadPlaceMarks parses the stored JSON
 * in the background with readPlacemarks, then reports to the ReadCallback on the main thread.
 * savePlaceMarks serializes the map with writePlacemarks in the background. Exceptions in either
 * task are recorded to carShareApm. When nothing has been stored yet, the default JSON is parsed
 * instead.
 */
package com.melsatro.csma.aaa_needs_organized.persistence

import android.content.Context
import android.os.AsyncTask
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.aaa_needs_organized.model.PlaceMark
import com.melsatro.csma.analytics.CarShareApm
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PlaceMarkDataStoreImpl(
    private val carShareApplication: CarShareApplication,
    private val gson: Gson,
    private val carShareApm: CarShareApm
) : PlaceMarkDataStore {

    override fun loadPlaceMarks(callback: ReadCallback<Map<String, List<PlaceMark>>>?) {
        // A null callback throws IllegalArgumentException on the caller's thread before any task
        // is started.
        requireNotNull(callback) { "A read callback is required." }
        object : AsyncTask<Void,Void,Map<String, List<PlaceMark>?>?>() {
            internal var errorMessage: String? = null
            override fun doInBackground(vararg params: Void): Map<String, List<PlaceMark>?>? {
                try {
                    return readPlacemarks()
                } catch (e: Exception) {
                    carShareApm.recordException(e)
                    errorMessage = e.message
                }

                return null
            }

            override fun onPostExecute(placeMarks: Map<String, List<PlaceMark>?>?) {
                if (placeMarks != null) {
                    // Null list values become empty lists, so callers always get non-null lists;
                    // for example, {"recent": null} arrives as recent -> [].
                    callback.onSuccess(placeMarks.mapValues { it.value.orEmpty() })
                } else {
                    // The message is null if the exception had none, or if Gson returned null
                    // without throwing (as it does for blank input).
                    callback.onFail(errorMessage)
                }
            }
        }.execute()
    }

    override fun savePlaceMarks(placeMarks: Map<String, List<PlaceMark>?>?, callback: WriteCallback?) {
        requireNotNull(placeMarks) { "A non-null placemark list is required." }
        object : AsyncTask<Void,Void,Void>() {
            internal var errorMessage: String? = null
            override fun doInBackground(vararg param: Void): Void? {
                try {
                    // Failures here are recorded to carShareApm and stored in errorMessage, and
                    // are not passed back to the caller.
                    writePlacemarks(placeMarks)
                } catch (e: Exception) {
                    carShareApm.recordException(e)
                    errorMessage = e.message
                }

                return null
            }

            override fun onPostExecute(aVoid: Void?) {
            }
        }.execute()
    }


    private fun readPlacemarks(): Map<String, List<PlaceMark>?>? {
        val preferences = carShareApplication.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
        val serialized = preferences.getString(PREFERENCE_KEY, DEFAULT_VALUE)
        val type = object : TypeToken<Map<String, List<PlaceMark>>>() {

        }.type
        // The TypeToken gives Gson the full generic type, so values are built as List<PlaceMark>
        // rather than generic maps, which type erasure would otherwise produce.
        return gson.fromJson<Map<String, List<PlaceMark>>>(serialized, type)
    }

    private fun writePlacemarks(placeMarks: Map<String, List<PlaceMark>?>) {
        val serialized = gson.toJson(placeMarks)
        val preferences = carShareApplication.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
        // apply() updates the in-memory preferences at once and writes to disk later, so a later
        // read through the same preferences sees the new JSON.
        preferences.edit().putString(PREFERENCE_KEY, serialized).apply()
    }

    companion object {
        private const val PREFERENCES_FILE_NAME = "searchLocations"
        private const val PREFERENCE_KEY = "searchLocations"
        /**
         * On a first load with nothing stored, this yields three keys, favorite, recent and web,
         * each mapped to an empty list.
         */
        private const val DEFAULT_VALUE = "{" +
                "\"favorite\":[]," +
                "\"recent\":[]," +
                "\"web\":[]" +
                "}"
    }
}
