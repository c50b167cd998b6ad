/*
 * A property delegate that stores one value as JSON under a SharedPreferences key. It parses the
 * stored JSON only on the first get and serves later gets from a cache. A set updates the cache
 * and either persists the value or, for null, removes the key. Both paths lock on the delegate, so
 * the loaded flag and the cache stay consistent across threads.
 */
package com.melsatro.csma.aaa_needs_organized.utils

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.reflect.KProperty

class LazySharedPreferenceJson<T>(
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson,
    private val sharedPreferenceName: String,
    private val defaultValue: T?,
    private val typeToken: TypeToken<T>,
) {

    private var loaded = false
    private var cachedValue: T? = defaultValue

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        val value: T?
        synchronized(this) {
            if (loaded) {
                value = cachedValue
            } else {
                val json = sharedPreferences.getString(sharedPreferenceName, null)
                if (json != null) {
                    // A stored JSON null falls back to the default. A parse exception propagates
                    // with loaded still false, so the next get reads the preference again.
                    cachedValue = gson.fromJson<T>(json, typeToken.type) ?: defaultValue
                    value = cachedValue
                    loaded = true
                } else {
                    value = defaultValue
                    loaded = true
                }
            }
        }
        return value
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        synchronized(this) {
            // From here on, gets return this value (even null, not the default) without rereading;
            // apply() writes to disk asynchronously.
            loaded = true
            cachedValue = value
            if (value != null) {
                val json = gson.toJson(value)
                sharedPreferences.edit().putString(sharedPreferenceName, json).apply()
            } else {
                sharedPreferences.edit().remove(sharedPreferenceName).apply()
            }
        }
    }
}
