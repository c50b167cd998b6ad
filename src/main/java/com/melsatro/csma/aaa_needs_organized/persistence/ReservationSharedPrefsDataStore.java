/*
 * Caches the current and future reservations model as Gson JSON under the key cachedReservations,
 * in a private preferences file of the same name. getReservations reads and parses that entry, and
 * saveReservations writes or clears it.
 */
package com.melsatro.csma.aaa_needs_organized.persistence;

import android.content.SharedPreferences;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.services.data.msi.models.CurrentAndFutureReservationsModel;
import com.google.gson.Gson;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReservationSharedPrefsDataStore implements ReservationDataStore {
   public final CarShareApplication application;
   public final Gson gson;
   public static final ReservationSharedPrefsDataStore.Companion Companion = new ReservationSharedPrefsDataStore.Companion(null);

   @Override
   public CurrentAndFutureReservationsModel getReservations() {
      CurrentAndFutureReservationsModel cachedReservations = null;
      String reservationsJson = this.application.getSharedPreferences("cachedReservations", 0).getString("cachedReservations", null);
      if(reservationsJson == null) {
         // Nothing cached gives an empty model instead of null.
         cachedReservations = new CurrentAndFutureReservationsModel();
      } else {
         // Malformed JSON makes Gson throw, and the exception is not caught here.
         cachedReservations = this.gson.fromJson(reservationsJson, CurrentAndFutureReservationsModel.class);
      }

      return cachedReservations;
   }

   @Override
   public void saveReservations(CurrentAndFutureReservationsModel value) {
      // Both methods use the same file and key string, so changing one of them requires changing
      // the other.
      SharedPreferences prefs = this.application.getSharedPreferences("cachedReservations", 0);
      SharedPreferences.Editor e = prefs.edit();
      if(value != null) {
         String json = this.gson.toJson(value);
         e.putString("cachedReservations", json).apply();
      } else {
         // A null value clears the whole file rather than removing only the key; after that,
         // getReservations returns an empty model.
         e.clear().apply();
      }

   }

   public ReservationSharedPrefsDataStore(CarShareApplication carShareApplication, Gson gson) {
      this.application = carShareApplication;
      this.gson = gson;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
