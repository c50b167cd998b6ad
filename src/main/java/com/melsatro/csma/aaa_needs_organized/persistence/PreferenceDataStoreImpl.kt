/*
 * Backs each PreferenceDataStore flag with a boolean in the app's default SharedPreferences. Every
 * get reads from preferences, so no value is cached in this object. Every set uses apply(), so the
 * change is visible in memory at once and is written to disk later.
 */
package com.melsatro.csma.aaa_needs_organized.persistence

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.melsatro.csma.CarShareApplication

class PreferenceDataStoreImpl(carShareApplication: CarShareApplication) : PreferenceDataStore {

    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(carShareApplication)

    override var isFingerprintEnabled: Boolean
        get() = preferences.getBoolean(FINGERPRINT_ENABLED_PREFERENCE_KEY, false)
        set(enabled) {
            preferences.edit().putBoolean(FINGERPRINT_ENABLED_PREFERENCE_KEY, enabled).apply()
        }

    /**
     * Notifications default to true when never set, while the other three flags default to false.
     */
    override var isNotificationsEnabled: Boolean
        get() = preferences.getBoolean(NOTIFICATIONS_ENABLED_PREFERENCE_KEY, true)
        set(enabled) {
            preferences.edit().putBoolean(NOTIFICATIONS_ENABLED_PREFERENCE_KEY, enabled).apply()
        }

    override var isAnalyticsForgetMe: Boolean
        get() = preferences.getBoolean(ANALYTICS_FORGET_ME_PREFERENCE_KEY, false)
        set(enabled) {
            preferences.edit().putBoolean(ANALYTICS_FORGET_ME_PREFERENCE_KEY, enabled).apply()
        }

    /**
     * Read-only here; the same key is written only by setOptOut below.
     */
    override val isOptedOut: Boolean
        get() =
        preferences.getBoolean(OPT_OUT_KEY, false)

    override fun setOptOut(optOut: Boolean) {
        preferences.edit().putBoolean(OPT_OUT_KEY, optOut).apply()
    }

    companion object {
        private const val FINGERPRINT_ENABLED_PREFERENCE_KEY = "FINGER_PRINT_PREF"
        private const val NOTIFICATIONS_ENABLED_PREFERENCE_KEY = "NOTIFICATION_PREF"
        private const val ANALYTICS_FORGET_ME_PREFERENCE_KEY = "ANALYTICS_FORGET_ME"
        /**
         * These keys share the default preferences file with SchemaDataStoreImpl's "schemaVersion"
         * key, so every key must stay distinct.
         */
        private const val OPT_OUT_KEY = "optOut"
    }

}
