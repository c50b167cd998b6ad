// Stand-in for Play services' SettingsClient (play-services-location, not served here): checks the
// device's own location providers (Android's LocationManager) against what the requests need. High
// accuracy needs GPS; balanced and low power need GPS or the network provider; passive needs none.
// When they are off, the task fails with a ResolvableApiException whose resolution opens the
// system location settings.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SettingsClient {
    /** LocationSettingsStatusCodes.RESOLUTION_REQUIRED (CommonStatusCodes). */
    static final int RESOLUTION_REQUIRED = 6;
    /** LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE. */
    static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return Tasks.forException(new com.google.android.gms.common.api.ApiException(
                    new Status(SETTINGS_CHANGE_UNAVAILABLE, "This device has no location service")));
        }
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean satisfied = true;
        for (LocationRequest locationRequest : request.getLocationRequests()) {
            switch (locationRequest.getPriority()) {
                case Priority.PRIORITY_HIGH_ACCURACY:
                    satisfied &= gps;
                    break;
                case Priority.PRIORITY_BALANCED_POWER_ACCURACY:
                case Priority.PRIORITY_LOW_POWER:
                    satisfied &= gps || network;
                    break;
                default:
                    break;
            }
        }
        if (satisfied) {
            return Tasks.forResult(new LocationSettingsResponse(gps, network));
        }
        // Play services resolves with a dialog that reports RESULT_OK when the user agrees, but
        // the settings screen opened here usually gives RESULT_CANCELED, so callers should run the
        // check again.
        PendingIntent resolution = PendingIntent.getActivity(context, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forException(new ResolvableApiException(
                new Status(RESOLUTION_REQUIRED, "Location settings are not satisfied", resolution)));
    }
}
