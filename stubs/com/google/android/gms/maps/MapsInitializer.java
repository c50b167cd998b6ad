// Stand-in for the Maps SDK's MapsInitializer (Google Play services, not served here): the maps
// stand-in needs no set-up; it takes the renderer the app prefers (LATEST when it names none) and
// tells the callback on the main thread.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {
    public enum Renderer {
        LEGACY,
        LATEST
    }

    private static Renderer renderer;

    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context, Renderer preferredRenderer, OnMapsSdkInitializedCallback callback) {
        if (context == null) {
            throw new NullPointerException("Context is null");
        }
        if (renderer == null) {
            renderer = preferredRenderer != null ? preferredRenderer : Renderer.LATEST;
        }
        final Renderer chosen = renderer;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapsSdkInitialized(chosen));
        }
        // Always SUCCESS here. The Maps SDK returns a ConnectionResult error code when it cannot
        // initialize.
        return ConnectionResult.SUCCESS;
    }
}
