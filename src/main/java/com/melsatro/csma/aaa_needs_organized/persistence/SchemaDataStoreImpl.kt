/*
 * Stores the schema version as an int in the app's default SharedPreferences, shared with
 * PreferenceDataStoreImpl's keys.
 */
package com.melsatro.csma.aaa_needs_organized.persistence

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.melsatro.csma.CarShareApplication

class SchemaDataStoreImpl(carShareApplication: CarShareApplication) : SchemaDataStore {

    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(carShareApplication)

    override fun getSchemaVersion(): Int {
        // Returns -1 when no version has been saved, which tells "never set" apart from stored
        // values as long as -1 itself is never saved.
        return preferences.getInt(SCHEMA_VERSION_KEY, -1)
    }

    override fun setSchemaVersion(version: Int) {
        // apply() makes the new version visible in memory at once and writes it to disk later.
        preferences.edit().putInt(SCHEMA_VERSION_KEY, version).apply()
    }

    companion object {
        private const val SCHEMA_VERSION_KEY = "schemaVersion"
    }
}
