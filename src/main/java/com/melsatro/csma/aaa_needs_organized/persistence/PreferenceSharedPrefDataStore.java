/*
 * Keeps user settings flags as booleans in the application's default SharedPreferences. Each
 * setter writes one key with apply(), and each getter reads the same key with a fixed default, so
 * a setter and its getter must use the same key string.
 */
package com.melsatro.csma.aaa_needs_organized.persistence;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.melsatro.csma.CarShareApplication;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PreferenceSharedPrefDataStore implements PreferenceDataStore {
   public final SharedPreferences prefs;
   public static final PreferenceSharedPrefDataStore.Companion Companion = new PreferenceSharedPrefDataStore.Companion(null);

   @Override
   public void setFingerprintEnabled(boolean val) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putBoolean("FINGER_PRINT_PREF", val).apply();
   }

   @Override
   public void setNotificationsEnabled(boolean val) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putBoolean("NOTIFICATION_PREF", val).apply();
   }

   @Override
   public boolean isAnalyticsForgetMe() {
      return prefs.getBoolean("ANALYTICS_FORGET_ME", false);
   }

   @Override
   public boolean isFingerprintEnabled() {
      // Reads false on a fresh install, so fingerprint use needs an explicit
      // setFingerprintEnabled(true).
      return prefs.getBoolean("FINGER_PRINT_PREF", false);
   }

   @Override
   public boolean isOptedOut() {
      return prefs.getBoolean("optOut", false);
   }

   @Override
   public void setAnalyticsForgetMe(boolean val) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putBoolean("ANALYTICS_FORGET_ME", val).apply();
   }

   @Override
   public boolean isNotificationsEnabled() {
      // Only the notifications flag defaults to true; every other flag here reads false until it
      // is set.
      return prefs.getBoolean("NOTIFICATION_PREF", true);
   }

   @Override
   public void setOptOut(boolean val) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putBoolean("optOut", val).apply();
   }

   public PreferenceSharedPrefDataStore(CarShareApplication carShareApplication) {
      // This is the same default preferences file that ApplicationSharedPrefDataStore uses, so
      // keys must not collide with that class's keys.
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(carShareApplication);
      this.prefs = preferences;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
