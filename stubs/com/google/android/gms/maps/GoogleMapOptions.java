// Stand-in for the Maps SDK's GoogleMapOptions (Google Play services, not served here): the
// settings a SupportMapFragment starts its map with.
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.CameraPosition;

public final class GoogleMapOptions implements Parcelable {
    private boolean liteMode;
    private boolean mapToolbarEnabled = true;
    private CameraPosition camera;

    public GoogleMapOptions() {
    }

    public GoogleMapOptions liteMode(boolean enabled) {
        liteMode = enabled;
        return this;
    }

    public GoogleMapOptions mapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
        return this;
    }

    public GoogleMapOptions camera(CameraPosition camera) {
        this.camera = camera;
        return this;
    }

    /**
     * Returns a plain boolean that is false when unset, whereas the Maps SDK's getter returns a
     * Boolean that is null until the option is set.
     */
    public boolean getLiteMode() {
        return liteMode;
    }

    public boolean getMapToolbarEnabled() {
        return mapToolbarEnabled;
    }

    public CameraPosition getCamera() {
        return camera;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(liteMode ? 1 : 0);
        dest.writeInt(mapToolbarEnabled ? 1 : 0);
        dest.writeParcelable(camera, flags);
    }

    public static final Creator<GoogleMapOptions> CREATOR = new Creator<GoogleMapOptions>() {
        @Override
        public GoogleMapOptions createFromParcel(Parcel in) {
            GoogleMapOptions options = new GoogleMapOptions();
            options.liteMode = in.readInt() != 0;
            options.mapToolbarEnabled = in.readInt() != 0;
            options.camera = in.readParcelable(CameraPosition.class.getClassLoader());
            return options;
        }

        @Override
        public GoogleMapOptions[] newArray(int size) {
            return new GoogleMapOptions[size];
        }
    };
}
