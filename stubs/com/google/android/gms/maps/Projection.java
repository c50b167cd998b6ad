// Stand-in for the Maps SDK's Projection (Google Play services, not served here): Web Mercator
// between points on the earth and pixels of the map view, for the camera at the time it was taken.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final float density;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    /** The width in pixels of the whole world at the given zoom (256 dp tiles). */
    static double worldSize(float zoom, float density) {
        return 256.0 * density * Math.pow(2.0, zoom);
    }

    /** Mercator x in [0, 1). */
    static double unitX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Mercator y in [0, 1], 0 at the north edge. */
    static double unitY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        sin = Math.max(-0.9999, Math.min(0.9999, sin));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitudeOf(double unitX) {
        return unitX * 360.0 - 180.0;
    }

    static double latitudeOf(double unitY) {
        double n = Math.PI - 2.0 * Math.PI * unitY;
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    /**
     * Ignores the camera's tilt and bearing and treats the map as flat and north-up, whereas the
     * Maps SDK's projection follows the rendered map, which may be rotated or tilted.
     */
    public Point toScreenLocation(LatLng location) {
        double world = worldSize(camera.zoom, density);
        double x = (unitX(location.longitude) - unitX(camera.target.longitude)) * world + width / 2.0;
        double y = (unitY(location.latitude) - unitY(camera.target.latitude)) * world + height / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double world = worldSize(camera.zoom, density);
        double x = unitX(camera.target.longitude) + (point.x - width / 2.0) / world;
        double y = unitY(camera.target.latitude) + (point.y - height / 2.0) / world;
        return new LatLng(latitudeOf(y), longitudeOf(x));
    }
}
