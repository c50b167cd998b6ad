// Stand-in for the Maps SDK's OnMapsSdkInitializedCallback (Google Play services, not served here).
package com.google.android.gms.maps;

public interface OnMapsSdkInitializedCallback {
    void onMapsSdkInitialized(MapsInitializer.Renderer renderer);
}
