/*
 * Keeps app-wide flags, counters and timestamps in the application's default SharedPreferences,
 * one key per setting. Each getter reads its key with a fixed default, and each setter writes
 * through an editor with apply(), so the value is visible in memory at once and reaches disk
 * asynchronously. Getters and setters share only the prefs field. The debug pref object is built
 * in the constructor and holds just a key, a default and a debug-only flag.
 */
package com.melsatro.csma.aaa_needs_organized.persistence;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.melsatro.csma.CarShareApplication;

import java.util.Calendar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ApplicationSharedPrefDataStore implements ApplicationDataStore {
    // Reflection metadata for the delegated debug property
    public static final KProperty[] $$delegatedProperties;

    public static final ApplicationSharedPrefDataStore.Companion Companion;
    public final SharedPreferences prefs;
    /**
     * Holds the key, default and debug-only flag for the debug metrics setting; the constructor
     * gives it default false and debugOnly false.
     */
    public final ApplicationSharedPrefDataStore.BooleanDebugOnlyPref debugShowQuantumMetricsPref;

    @Override
    public void setClearHistoryPending() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("PREF_APP_CLEAR_HISTORY_PENDING", true).apply();
    }

    @Override
    public void setDamageQuestionDontRemindMe(boolean val) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("PREF_DAMAGE_QUESTION_DONT_REMIND_ME", val).apply();
    }

    @Override
    public long getLastAppRatingRequestDate() {
        return prefs.getLong("PREF_LAST_APP_RATING_REQUEST_DATE", 0L);
    }

    @Override
    public void setTooltipRequery(boolean val) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("PREF_SHOW_TOOLTIP_REQUERY", val).apply();
    }

    @Override
    public void resetClearHistoryPending() {
        SharedPreferences.Editor editor = prefs.edit();
        // Writes false rather than removing the key; either way isClearHistoryPending then reads
        // false.
        editor.putBoolean("PREF_APP_CLEAR_HISTORY_PENDING", false).apply();
    }

    @Override
    public void setNavigationDrawerLearned(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("navigation_drawer_learned", value).apply();
    }

    @Override
    public void setInitialResFlowState(int val) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("PREF_INITIAL_RES_FLOW_STATE", val).apply();
    }

    @Override
    public boolean isClearHistoryPending() {
        return prefs.getBoolean("PREF_APP_CLEAR_HISTORY_PENDING", false);
    }

    @Override
    public boolean isTooltipRequery() {
        // Reads true when the key was never written.
        return prefs.getBoolean("PREF_SHOW_TOOLTIP_REQUERY", true);
    }

    @Override
    public void incrementReservationCount() {
        SharedPreferences.Editor editor = prefs.edit();
        // Reads, then writes, in two steps: a stored 4 becomes 5, and with nothing stored the
        // default 0 becomes 1. At Integer.MAX_VALUE the addition wraps to Integer.MIN_VALUE.
        editor.putInt("PREF_RESERVATION_COUNT", this.getReservationCount() + 1).apply();
    }

    @Override
    public void setLastAppRatingRequestDate(long val) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("PREF_LAST_APP_RATING_REQUEST_DATE", val).apply();
    }

    @Override
    public int getReservationCount() {
        return prefs.getInt("PREF_RESERVATION_COUNT", 0);
    }

    @Override
    public void setAppRatingEnabled(boolean val) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("PREF_APP_RATING_ENABLED", val).apply();
    }

    @Override
    public void setLastQualtricsPromptTime(Calendar calendar) {
        SharedPreferences.Editor editor = prefs.edit();
        // Only the millisecond instant is kept, not the calendar's time zone or locale; a null
        // calendar throws NullPointerException.
        editor.putLong("PREF_LAST_QUALTRICS_PROMPT_TIMESTAMP", calendar.getTimeInMillis()).apply();
    }

    @Override
    public Calendar getLastQualtricsPromptTime() {
        // Nothing stored reads as epoch 0, so the last prompt counts as long past.
        Calendar calendar = Calendar.getInstance();
        // Returns a fresh Calendar in the current default zone and locale on each call, so
        // changing it does not touch the stored value.
        calendar.setTimeInMillis(prefs.getLong("PREF_LAST_QUALTRICS_PROMPT_TIMESTAMP", 0L));
        return calendar;
    }

    @Override
    public boolean isDamageQuestionDontRemindMe() {
        return prefs.getBoolean("PREF_DAMAGE_QUESTION_DONT_REMIND_ME", false);
    }

    @Override
    public boolean isNavigationDrawerLearned() {
        // Reads true when the key was never written.
        return prefs.getBoolean("navigation_drawer_learned", true);
    }

    @Override
    public int getInitialResFlowState() {
        // With no stored value the initial reservation flow state is 1, not 0.
        return prefs.getInt("PREF_INITIAL_RES_FLOW_STATE", 1);
    }

    @Override
    public boolean isAppRatingEnabled() {
        // Reads true until false is stored.
        return prefs.getBoolean("PREF_APP_RATING_ENABLED", true);
    }

    public ApplicationSharedPrefDataStore(CarShareApplication carShareApplication) {
        // This is the same default preferences file that PreferenceSharedPrefDataStore uses, so
        // key strings in the two classes must stay distinct.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(carShareApplication);
        this.prefs = preferences;
        this.debugShowQuantumMetricsPref = this.new BooleanDebugOnlyPref("PREF_DEBUG_SHOW_QUANTUM_METRICS_SHENANIGANS", false, false);
    }

    static {
        $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(ApplicationSharedPrefDataStore.class, "debugShowQuantumMetricsShenanigans", "getDebugShowQuantumMetricsShenanigans()Z", 0))};
        Companion = new ApplicationSharedPrefDataStore.Companion(null);
    }

    /**
     * Inner, non-static class, so each instance keeps a reference to the store that created it.
     */
    public final class BooleanDebugOnlyPref {
        public final boolean debugOnly;
        public final String key;
        public final boolean defaultValue;

        public BooleanDebugOnlyPref(String name, boolean defaultValue, boolean debugOnly) {
            this.key = name;
            this.defaultValue = defaultValue;
            this.debugOnly = debugOnly;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
