/*
 * Stores the Features object as Gson JSON under one key in its own FEATURES preferences file, and
 * removes that key when given null.
 */
package com.melsatro.csma.aaa_needs_organized.persistence

import android.content.Context
import android.content.SharedPreferences
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.services.data.msi.models.Features
import com.google.gson.Gson

class FeatureDataStoreImpl(
    context: CarShareApplication,
    private val gson: Gson,
) : FeatureDataStore {

    private val preferences: SharedPreferences = context.getSharedPreferences("FEATURES", Context.MODE_PRIVATE)

    override fun setFeatures(features: Features?) {
        if(features == null) {
            preferences.edit().remove(KEY).apply()
            return
        }

        gson.toJson(features)
            .also { preferences.edit().putString(KEY, it).apply() }
    }

    override fun getFeatures(): Features? {
        // Nothing is cached: each call parses the stored JSON again and returns a new object, or
        // null when the key is absent.
        return preferences.getString(KEY, null)?.let {
            gson.fromJson(it, Features::class.java)
        }
    }

    companion object {
        private const val KEY = "FEATURES"
    }
}
