// Stand-in for Play services' GoogleApiAvailability (play-services-base, not served here). The
// services the app asks for are the stand-ins in this folder, so they are there whenever the
// device runs an API level they support; the error dialog explains the code it is given.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public class GoogleApiAvailability {
    /** The lowest API level the stand-in services run on. */
    static final int MIN_SDK = Build.VERSION_CODES.LOLLIPOP;

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        if (context == null) {
            throw new NullPointerException("context must not be null");
        }
        return Build.VERSION.SDK_INT >= MIN_SDK ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_INVALID;
    }

    public boolean isUserResolvableError(int errorCode) {
        // Play services also counts SERVICE_INVALID as user-resolvable, but here it is not, so
        // below MIN_SDK getErrorDialog gives null.
        switch (errorCode) {
            case ConnectionResult.SERVICE_MISSING:
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
            case ConnectionResult.SERVICE_DISABLED:
                return true;
            default:
                return false;
        }
    }

    /** Null for a code the user cannot resolve; else a dialog that sends the user to the services' store page. */
    public Dialog getErrorDialog(final Activity activity, int errorCode, final int requestCode) {
        return getErrorDialog(activity, errorCode, requestCode, null);
    }

    /** As above; a back press or a touch outside the dialog calls cancelListener. */
    public Dialog getErrorDialog(final Activity activity, int errorCode, final int requestCode,
            DialogInterface.OnCancelListener cancelListener) {
        if (!isUserResolvableError(errorCode)) {
            return null;
        }
        String message;
        switch (errorCode) {
            case ConnectionResult.SERVICE_MISSING:
                message = "This app needs Google Play services, which your device doesn't have.";
                break;
            case ConnectionResult.SERVICE_DISABLED:
                message = "This app won't work unless you enable Google Play services.";
                break;
            default:
                message = "This app won't run unless you update Google Play services.";
                break;
        }
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.startActivityForResult(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms")), requestCode))
                .setOnCancelListener(cancelListener != null ? cancelListener : dialog -> activity.finishActivity(requestCode))
                .create();
    }
}
