// Stand-in for the Places SDK's Places (com.google.android.libraries.places, not served here): it
// keeps the key and the application, and makes clients that answer from assets/places.json.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.api.net.StandInPlacesClient;

public final class Places {
    private static Context applicationContext;
    /**
     * The key is only checked for presence and never sent, whereas the Places SDK uses it to
     * authorise requests.
     */
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        if (context == null) {
            throw new NullPointerException("Context must not be null.");
        }
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("API Key must not be null or empty.");
        }
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (!isInitialized()) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new StandInPlacesClient(applicationContext);
    }
}
