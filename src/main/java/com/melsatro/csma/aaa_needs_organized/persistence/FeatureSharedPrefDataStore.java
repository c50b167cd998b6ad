/*
 * Caches one Features object as Gson JSON under the key FEATURES in a private preferences file of
 * the same name. setFeatures serializes the object or removes the entry, and getFeatures parses it
 * back, so both sides depend on the shared Gson instance and on the shape of the Features class.
 */
package com.melsatro.csma.aaa_needs_organized.persistence;

import android.content.SharedPreferences;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.services.data.msi.models.Features;
import com.google.gson.Gson;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FeatureSharedPrefDataStore implements FeatureDataStore {
    public static final FeatureSharedPrefDataStore.Companion Companion = new FeatureSharedPrefDataStore.Companion(null);
    public final Gson gson;
    public final SharedPreferences prefs;

    @Override
    public Features getFeatures() {
        String featuresJson = prefs.getString("FEATURES", null);
        // A missing key returns null rather than an empty Features; malformed JSON makes Gson
        // throw.
        return featuresJson != null ? gson.fromJson(featuresJson, Features.class) : null;
    }

    @Override
    public void setFeatures(Features features) {
        if (features == null) {
            SharedPreferences.Editor editor = prefs.edit();
            // Passing null removes the key, so a later getFeatures returns null.
            editor.remove("FEATURES").apply();
        } else {
            String featuresJson = this.gson.toJson(features);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("FEATURES", featuresJson).apply();
        }

    }

    public FeatureSharedPrefDataStore(CarShareApplication context, Gson gson) {
        this.gson = gson;
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("FEATURES", 0);
        this.prefs = sharedPreferences;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
