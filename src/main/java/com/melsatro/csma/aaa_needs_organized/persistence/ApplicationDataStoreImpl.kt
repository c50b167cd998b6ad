/*
 * Implements the app-wide settings store on the default shared preferences. Each setter writes one
 * key with apply(), and each getter reads that key back with a fixed default. There is no
 * in-memory cache, so every get sees the latest write, including writes from other code using the
 * same file. Defaults differ by key: the flow state starts at 1, rating prompts and the requery
 * tooltip start enabled, and the rest start false or 0.
 */
package com.melsatro.csma.aaa_needs_organized.persistence

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.melsatro.csma.CarShareApplication
import java.util.Calendar

class ApplicationDataStoreImpl(carShareApplication: CarShareApplication): ApplicationDataStore {

    /**
     * AccountDataStoreImpl opens the same default file, so the key names below must stay distinct
     * from its keys.
     */
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(carShareApplication)

    private val debugPref = BooleanDebugOnlyPref("PREF_DEBUG_SHOW_QUANTUM_METRICS_SHENANIGANS", false, false)

    override fun setInitialResFlowState(state: Int) {
        preferences.edit().putInt(KEY_INITIAL_RES_FLOW_STATE, state).apply()
    }

    override fun getInitialResFlowState(): Int {
        return preferences.getInt(KEY_INITIAL_RES_FLOW_STATE, 1)

    }

    override fun setLastAppRatingRequestDate(timestamp: Long) {
        preferences.edit().putLong(KEY_LAST_APP_RATING_REQUEST_DATE, timestamp).apply()
    }

    override fun getLastAppRatingRequestDate(): Long {
        // 0L doubles as the value for a rating that has never been requested.
        return preferences.getLong(KEY_LAST_APP_RATING_REQUEST_DATE, 0L)
    }

    override fun setAppRatingEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_APP_RATING_ENABLED, enabled).apply()
    }

    override fun isAppRatingEnabled(): Boolean {
        // The prompt stays on until the member turns it off.
        return preferences.getBoolean(KEY_APP_RATING_ENABLED, true)
    }

    override fun setTooltipRequery(showTooltipRequery: Boolean) {
        preferences.edit().putBoolean(KEY_SHOW_TOOLTIP_REQUERY, showTooltipRequery).apply()
    }

    override fun isTooltipRequery(): Boolean {
        return preferences.getBoolean(KEY_SHOW_TOOLTIP_REQUERY, true)
    }

    override fun setDamageQuestionDontRemindMe(value: Boolean) {
        preferences.edit().putBoolean(KEY_DAMAGE_QUESTION_DONT_REMIND_ME, value).apply()
    }

    override fun isDamageQuestionDontRemindMe(): Boolean {
        return preferences.getBoolean(KEY_DAMAGE_QUESTION_DONT_REMIND_ME, false)
    }

    override fun setLastQualtricsPromptTime(calendar: Calendar) {
        // Only the millisecond instant is stored; the calendar's time zone is dropped, and the
        // getter rebuilds a Calendar in the device's default zone.
        preferences.edit().putLong(KEY_LAST_QUALTRICS_PROMPT_TIMESTAMP, calendar.timeInMillis).apply()
    }

    override fun getLastQualtricsPromptTime(): Calendar {
        val calendar = Calendar.getInstance()
        // With nothing stored this yields a Calendar at epoch millisecond 0, so any elapsed-time
        // check sees a very large gap.
        calendar.timeInMillis = preferences.getLong(KEY_LAST_QUALTRICS_PROMPT_TIMESTAMP, 0)
        return calendar
    }

    override fun setNavigationDrawerLearned(isShown: Boolean) {
        preferences.edit().putBoolean(KEY_NAVIGATION_DRAWER_LEARNED, isShown).apply()
    }

    override fun isNavigationDrawerLearned(): Boolean {
        // Defaults to false on a fresh install.
        return preferences.getBoolean(KEY_NAVIGATION_DRAWER_LEARNED, false)
    }

    override fun setClearHistoryPending() {
        // The flag is persisted, so it stays true across restarts until resetClearHistoryPending
        // is called.
        preferences.edit().putBoolean(KEY_CLEAR_HISTORY_PENDING, true).apply()
    }

    override fun resetClearHistoryPending() {
        preferences.edit().putBoolean(KEY_CLEAR_HISTORY_PENDING, false).apply()
    }

    override fun isClearHistoryPending(): Boolean {
        return preferences.getBoolean(KEY_CLEAR_HISTORY_PENDING, false)
    }

    override fun incrementReservationCount() {
        // Reads, then writes: a stored count of 3 becomes 4, and with no entry the count starts
        // from 0 and stores 1.
        preferences.edit().putInt(KEY_RESERVATION_COUNT, getReservationCount() + 1).apply()
    }

    override fun getReservationCount(): Int {
        return preferences.getInt(KEY_RESERVATION_COUNT, 0)
    }

    companion object {

        private const val KEY_NAVIGATION_DRAWER_LEARNED = "navigation_drawer_learned"
        private const val KEY_SHOW_TOOLTIP_REQUERY = "PREF_SHOW_TOOLTIP_REQUERY"
        private const val KEY_DAMAGE_QUESTION_DONT_REMIND_ME = "PREF_DAMAGE_QUESTION_DONT_REMIND_ME"

        private const val KEY_CLEAR_HISTORY_PENDING = "PREF_APP_CLEAR_HISTORY_PENDING"
        private const val KEY_RESERVATION_COUNT = "PREF_RESERVATION_COUNT"
        private const val KEY_LAST_APP_RATING_REQUEST_DATE = "PREF_LAST_APP_RATING_REQUEST_DATE"
        private const val KEY_APP_RATING_ENABLED = "PREF_APP_RATING_ENABLED"

        private const val KEY_INITIAL_RES_FLOW_STATE = "PREF_INITIAL_RES_FLOW_STATE"

        private const val KEY_LAST_QUALTRICS_PROMPT_TIMESTAMP = "PREF_LAST_QUALTRICS_PROMPT_TIMESTAMP"
    }

    // Debug settings
    inner class BooleanDebugOnlyPref(val key: String, val defaultValue: Boolean, val debugOnly: Boolean)

}
