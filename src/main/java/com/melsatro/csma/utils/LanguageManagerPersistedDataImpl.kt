/*
 * Backs both values with one SharedPreferences file, holding the server list as Gson JSON and the
 * override as a BCP 47 language tag.
 */
package com.melsatro.csma.utils

import android.content.SharedPreferences
import androidx.annotation.Keep
import com.melsatro.csma.CarShareApplication
import com.google.gson.Gson
import java.util.Locale

class LanguageManagerPersistedDataImpl(val carShareApplication: CarShareApplication) : LanguageManagerPersistedData {

    val prefs: SharedPreferences = carShareApplication.getSharedPreferences("Locale Stuff", 0)

    override var serverLocales: List<Locale>
        get() {
            // With no stored value, "{}" parses to a store holding its default empty list.
            val serialized = prefs.getString(KEY_PERSISTED_SERVER_LOCALES, "{}")
            val obj = Gson().fromJson(serialized, ServerLocaleListStore::class.java)
            return obj.serverLocales
        }
        set(value) {
            // An empty list removes the key instead of being stored, and the getter then reads the
            // "{}" default, so empty round-trips as empty. commit() writes synchronously, unlike
            // the override's apply().
            if (value.isEmpty()) {
                prefs.edit().remove(KEY_PERSISTED_SERVER_LOCALES).commit()
            } else {
                val serialized = Gson().toJson(ServerLocaleListStore(serverLocales = value))
                prefs.edit().putString(KEY_PERSISTED_SERVER_LOCALES, serialized).commit()
            }
        }

    override var localeOverride: Locale?
        get() {
            // An empty stored tag counts as no override.
            return prefs.getString(KEY_PERSISTED_LOCALE_OVERRIDE, null)?.takeIf { it.isNotEmpty() }?.let {
                Locale.forLanguageTag(it)
            }
        }
        set(value) {
            value?.let {
                prefs.edit().putString(KEY_PERSISTED_LOCALE_OVERRIDE, it.toLanguageTag()).apply()
            } ?: prefs.edit().remove(KEY_PERSISTED_LOCALE_OVERRIDE).apply()
        }

    @Keep
    data class ServerLocaleListStore(val serverLocales: List<Locale> = listOf())


    companion object {
        private const val KEY_PERSISTED_SERVER_LOCALES = "PERSISTED_SERVER_LOCALES"
        private const val KEY_PERSISTED_LOCALE_OVERRIDE = "LOCALE_OVERRIDE"
    }
}
