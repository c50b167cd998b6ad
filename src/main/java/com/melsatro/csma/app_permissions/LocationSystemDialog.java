/*
 * Requests the location permissions as soon as the fragment is created and reports the outcome to
 * a callback. show adds the fragment to the activity's fragment manager under a fixed tag,
 * onCreate issues the request with code 23, and onRequestPermissionsResult passes the answer for
 * that code to the callback given through setCallback. The callback has to be set before the
 * result arrives.
 */
package com.melsatro.csma.app_permissions;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.melsatro.csma.utils.PermissionUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocationSystemDialog extends DialogFragment implements PermissionDialogFragment {
    public static final Companion Companion = new Companion(null);
    public PermissionDialogFragmentCallback callback;

    /**
     * Throws if activity is null; the fixed tag lets the fragment manager find this dialog again.
     */
    @Override public void show(AppCompatActivity activity) {
        Intrinsics.checkNotNull(activity);
        show(activity.getSupportFragmentManager(), "TAG_SYSTEM_LOCATION_DIALOG");
    }

    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String[] permissions = PermissionUtils.INSTANCE.getLocationPermissions();
        // onCreate also runs when the fragment is recreated, so the request is issued again then;
        // code 23 must match the check in onRequestPermissionsResult.
        requestPermissions(permissions, 23);
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored, so no callback fires for them.
        if (requestCode != 23) {
            return;
        }
        FragmentActivity activity = getActivity();
        // Decides from the current permission state, not from grantResults, so a grant already
        // held before the prompt also counts as granted. PermissionManager's callbacks take
        // negative as granted and positive as denied.
        if (PermissionUtils.INSTANCE.hasLocationPermission(activity)) {
            PermissionDialogFragmentCallback callback = this.callback;
            // Throws if setCallback was never called before the result arrived.
            Intrinsics.checkNotNull(callback);
            callback.onNegativeClicked(this);
            return;
        }
        PermissionDialogFragmentCallback callback = this.callback;
        Intrinsics.checkNotNull(callback);
        callback.onPositiveClicked(this);
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
    }

    public void setCallback(PermissionDialogFragmentCallback callback) {
        this.callback = callback;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
