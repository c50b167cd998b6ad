/*
 * Stores a map of placemark lists as one Gson JSON string in the searchLocations preferences file.
 * loadPlaceMarks and savePlaceMarks run readPlacemarks and writePlacemarks on an AsyncTask
 * background thread. Loading hands its result to the callback in onPostExecute on the main thread.
 * Exceptions in either task are recorded through the CarShareApm object and their message is kept
 * in the task.
 */
package com.melsatro.csma.aaa_needs_organized.persistence;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.model.PlaceMark;
import com.melsatro.csma.analytics.CarShareApm;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlacemarkSharedPrefsDataStore implements PlaceMarkDataStore {
   public final CarShareApplication application;
   public final Gson gson;
   public final CarShareApm apm;
   public static final PlacemarkSharedPrefsDataStore.Companion Companion = new PlacemarkSharedPrefsDataStore.Companion(null);

   public PlacemarkSharedPrefsDataStore(CarShareApplication carShareApplication, Gson gson, CarShareApm apm) {
      this.application = carShareApplication;
      this.gson = gson;
      this.apm = apm;
   }

   @Override
   public void loadPlaceMarks(ReadCallback callback) {
      if(callback == null) {
         // A null callback is rejected on the calling thread, before any background work starts.
         throw new IllegalArgumentException("A read callback is required.".toString());
      } else {
         (new AsyncTask<Void, Void, Map<String, ? extends List<? extends PlaceMark>>>() {
            public String errorMessage;

            @Override
            public Map<String, ? extends List<? extends PlaceMark>> doInBackground(Void... params) {
               Map<String, ? extends List<? extends PlaceMark>> placemarks;
               try {
                  placemarks = readPlacemarks();
               } catch (Exception e) {
                  apm.recordException(e);
                  this.errorMessage = e.getMessage();
                  // A null result sends onPostExecute to onFail with the saved message. If Gson
                  // itself parsed the stored value to null, onFail would get a null message.
                  placemarks = null;
               }

               return placemarks;
            }

            @Override
            public void onPostExecute(Map<String, ? extends List<? extends PlaceMark>> result) {
               if(result != null) {
                  callback.onSuccess(result);
               } else {
                  callback.onFail(this.errorMessage);
               }

            }
         }).execute(new Void[0]);
      }
   }

   @Override
   public void savePlaceMarks(Map placemarks, WriteCallback callback) {
      if(placemarks == null) {
         // A null map is rejected on the calling thread, before any task is queued.
         throw new IllegalArgumentException("A non-null placemark list is required.".toString());
      } else {
         (new AsyncTask<Void, Void, Void>() {
            public String errorMessage;

            @Override
            public Void doInBackground(Void... param) {
               try {
                  // Failures are caught and recorded through apm here, so they do not escape the
                  // background thread.
                  writePlacemarks(placemarks);
               } catch (Exception e) {
                  apm.recordException(e);
                  this.errorMessage = e.getMessage();
               }

               return null;
            }

            @Override
            public void onPostExecute(Void param) {
            }
         }).execute(new Void[0]);
      }
   }

   public final Map readPlacemarks() {
      // Without a saved value, the default JSON gives a map with favorite, recent and web keys,
      // each holding an empty list.
      String favoriteJson = this.application.getSharedPreferences("searchLocations", 0).getString("searchLocations", "{\"favorite\":[],\"recent\":[],\"web\":[]}");
      // The TypeToken keeps the generic map type so that Gson knows the element type of each list
      // when parsing.
      Type type = new TypeToken<Map<String, ? extends List<? extends PlaceMark>>>() {}.getType();
      Object placemarks = this.gson.fromJson(favoriteJson, type);
      return (Map) placemarks;
   }

   public final void writePlacemarks(Map placemarkList) {
      String placemarkListJson = this.gson.toJson(placemarkList);
      SharedPreferences prefs = this.application.getSharedPreferences("searchLocations", 0);
      // Replaces the whole stored JSON string; apply() commits in memory at once and writes to
      // disk asynchronously.
      prefs.edit().putString("searchLocations", placemarkListJson).apply();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
