// Stand-in for the Maps SDK's BitmapDescriptor (Google Play services, not served here): holds the
// image a marker is drawn with.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * getBitmap has no counterpart in the Maps SDK, whose descriptor is opaque.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
