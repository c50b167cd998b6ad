// Stand-in for the Maps SDK's GoogleMap (Google Play services, not served here). It draws nothing:
// it keeps the camera, the markers and the settings the app gives it, works out projections from
// the size of the map view, and hands a tap on the view to the marker under it.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap implements Marker.Host {
    static final float MIN_ZOOM = 2.0f;
    static final float MAX_ZOOM = 21.0f;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final boolean liteMode;
    private View view;
    private CameraPosition cameraPosition;
    private boolean myLocationEnabled;
    private OnMarkerClickListener onMarkerClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private Marker infoWindowMarker;
    private View infoWindow;
    private float downX;
    private float downY;

    GoogleMap(GoogleMapOptions options) {
        CameraPosition camera = options != null ? options.getCamera() : null;
        this.cameraPosition = camera != null ? camera : new CameraPosition(new LatLng(0.0, 0.0), MIN_ZOOM, 0f, 0f);
        this.liteMode = options != null && options.getLiteMode();
        if (options != null) {
            uiSettings.setMapToolbarEnabled(options.getMapToolbarEnabled());
        }
    }

    /** The map view of the fragment: its size gives the projection, its taps reach the markers. */
    void attachView(View view) {
        this.view = view;
        if (view != null && !liteMode) {
            view.setOnTouchListener(this::onTouch);
        }
    }

    int getWidth() {
        return view != null ? view.getWidth() : 0;
    }

    int getHeight() {
        return view != null ? view.getHeight() : 0;
    }

    private float density() {
        return view != null ? view.getResources().getDisplayMetrics().density : 1f;
    }

    float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    /** The camera that centres the bounds at the largest zoom that fits them in width x height pixels. */
    CameraPosition fit(LatLngBounds bounds, int width, int height) {
        double west = Projection.unitX(bounds.southwest.longitude);
        double east = Projection.unitX(bounds.northeast.longitude);
        double north = Projection.unitY(bounds.northeast.latitude);
        double south = Projection.unitY(bounds.southwest.latitude);
        double spanX = east - west;
        double spanY = south - north;
        double base = Projection.worldSize(0f, density());
        double zoomX = spanX > 0 ? Math.log(Math.max(width, 1) / (base * spanX)) / Math.log(2) : MAX_ZOOM;
        double zoomY = spanY > 0 ? Math.log(Math.max(height, 1) / (base * spanY)) / Math.log(2) : MAX_ZOOM;
        LatLng center = new LatLng(Projection.latitudeOf((north + south) / 2), Projection.longitudeOf((west + east) / 2));
        return new CameraPosition(center, clampZoom((float) Math.min(zoomX, zoomY)), cameraPosition.tilt, cameraPosition.bearing);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Needs a location permission, as the SDK does. */
    public void setMyLocationEnabled(boolean enabled) {
        // With no view attached, no permission is checked, whereas the SDK always requires one to
        // enable the layer.
        if (enabled && view != null
                && view.getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && view.getContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Projection getProjection() {
        return new Projection(cameraPosition, getWidth(), getHeight(), density());
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.move.apply(this);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, 0, null);
    }

    /** There is no animation: the camera lands at once and the callback hears that it finished. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        // durationMs is ignored, whereas the SDK throws IllegalArgumentException for a duration
        // that is not positive, and onFinish runs before this method returns rather than later on
        // the main thread.
        cameraPosition = update.move.apply(this);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
        infoWindowMarker = null;
        infoWindow = null;
    }

    @Override
    public void showInfoWindow(Marker marker) {
        if (!markers.contains(marker)) {
            return;
        }
        infoWindowMarker = marker;
        // The adapter's own window wins; else its contents go in the default frame; else the default.
        infoWindow = null;
        if (infoWindowAdapter != null) {
            infoWindow = infoWindowAdapter.getInfoWindow(marker);
            if (infoWindow == null) {
                infoWindow = infoWindowAdapter.getInfoContents(marker);
            }
        }
    }

    @Override
    public boolean isInfoWindowShown(Marker marker) {
        return infoWindowMarker == marker;
    }

    @Override
    public void removeMarker(Marker marker) {
        markers.remove(marker);
        if (infoWindowMarker == marker) {
            infoWindowMarker = null;
            infoWindow = null;
        }
    }

    private boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    onTap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    /** A tap on a marker goes to the listener; unless it consumes it, the marker's window opens and the camera centres on it. */
    private void onTap(float x, float y) {
        Projection projection = getProjection();
        // A marker counts as hit within 24 dp of its point, whereas the SDK tests the icon's
        // bounds, which by the default anchor sit above the point.
        float radius = 24f * density();
        Marker hit = null;
        double best = Double.MAX_VALUE;
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            Point p = projection.toScreenLocation(marker.getPosition());
            double d = Math.hypot(p.x - x, p.y - y);
            if (d <= radius && d < best) {
                best = d;
                hit = marker;
            }
        }
        if (hit == null) {
            infoWindowMarker = null;
            infoWindow = null;
            return;
        }
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(hit)) {
            return;
        }
        showInfoWindow(hit);
        // The SDK animates this move to the marker, but here the camera jumps.
        moveCamera(CameraUpdateFactory.newLatLng(hit.getPosition()));
    }
}
