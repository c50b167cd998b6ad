// Stand-in for the Maps SDK's CameraUpdateFactory (Google Play services, not served here).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /** Moves the centre to the point and keeps the zoom. */
    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(map -> {
            CameraPosition now = map.getCameraPosition();
            return new CameraPosition(latLng, now.zoom, now.tilt, now.bearing);
        });
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(map -> {
            CameraPosition now = map.getCameraPosition();
            return new CameraPosition(latLng, map.clampZoom(zoom), now.tilt, now.bearing);
        });
    }

    /**
     * Centres the bounds and takes the largest zoom at which they fit in the map less the padding
     * on each side. The map must have been laid out: with no size it throws, as the SDK does.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(map -> {
            int width = map.getWidth();
            int height = map.getHeight();
            if (width <= 0 || height <= 0) {
                throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. "
                        + "Most likely, layout has not yet occured for the map view.");
            }
            // The SDK sets tilt and bearing to 0 for this update, but fit keeps the map's current
            // ones.
            return map.fit(bounds, width - 2 * padding, height - 2 * padding);
        });
    }
}
