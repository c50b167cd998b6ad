// Stand-in for the Maps SDK's SupportMapFragment (Google Play services, not served here): a
// fragment whose view is an empty frame (nothing is drawn) and whose GoogleMap stand-in is handed,
// on the main thread, to each getMapAsync callback once the view exists. The map, with its markers
// and camera, outlives a recreated view.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private static final String ARG_OPTIONS = "MapOptions";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private GoogleMap map;

    public SupportMapFragment() {
    }

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    public static SupportMapFragment newInstance(GoogleMapOptions options) {
        SupportMapFragment fragment = new SupportMapFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_OPTIONS, options);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (map == null) {
            Bundle args = getArguments();
            GoogleMapOptions options = null;
            if (args != null) {
                args.setClassLoader(GoogleMapOptions.class.getClassLoader());
                options = args.getParcelable(ARG_OPTIONS);
            }
            map = new GoogleMap(options);
        }
        FrameLayout view = new FrameLayout(inflater.getContext());
        map.attachView(view);
        deliverPending();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (map != null) {
            map.attachView(null);
        }
        super.onDestroyView();
    }

    /** Must be called on the main thread; the callback runs there once the map is ready. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("getMapAsync() must be called on the main thread");
        }
        pending.add(callback);
        if (map != null && getView() != null) {
            deliverPending();
        }
    }

    private void deliverPending() {
        final List<OnMapReadyCallback> ready = new ArrayList<>(pending);
        pending.clear();
        for (final OnMapReadyCallback callback : ready) {
            mainHandler.post(() -> callback.onMapReady(map));
        }
    }
}
