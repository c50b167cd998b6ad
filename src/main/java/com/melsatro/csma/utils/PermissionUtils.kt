/*
 * Tracks runtime permission and prompt state for camera, location, local storage and an analytics
 * prompt. Live answers come from Android through checkSelfPermission,
 * shouldShowRequestPermissionRationale and LocationManager. Flags such as "denied" or "shown" are
 * kept as booleans in one private SharedPreferences file, and each defaults to false. The
 * was…Deferred checks combine both kinds: callers must first record the rationale or settings
 * denial with the setters, or those checks stay false. Every write uses apply(), so it is saved
 * asynchronously while later reads in the same process already see it.
 */
package com.melsatro.csma.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import java.util.Locale

object PermissionUtils {
    private const val KEY_PERM_ANALYTICS_SHOWN = "KEY_PERM_ANALYTICS_SHOWN"
    private const val KEY_PERM_CAMERA_SAVE_DENIED = "KEY_PERM_CAMERA_SAVE_DENIED"
    private const val KEY_PERM_LOCAL_SAVE_DENIED = "KEY_PERM_LOCAL_SAVE_DENIED"
    private const val KEY_PERM_LOCAL_SHOWN = "KEY_PERM_LOCAL_SHOWN"
    private const val KEY_PERM_LOCATION_DENIED = "KEY_PERM_LOCATION_DENIED"
    private const val KEY_PERM_LOCATION_SETTINGS_DENIED = "KEY_PERM_LOCATION_SETTINGS_DENIED"
    private const val KEY_PERM_LOCATION_RATIONALE_SHOWN = "KEY_PERM_LOCATION_RATIONALE_SHOWN"

    /**
     * Evaluates to "PermissionUtils_permissions"; renaming the object changes the file name and so
     * loses every stored flag.
     */
    val prefsName = PermissionUtils::class.java.simpleName + "_permissions"

    fun markAnalyticsShown(context: Context) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_PERM_ANALYTICS_SHOWN, true)
                .apply()
    }

    //region Camera
    /**
     * Returns what permissions are required to capture an image from the camera.
     */
    fun getCameraPermissions(@Suppress("UNUSED_PARAMETER") activity: Activity?): Array<String> {
        // Only CAMERA is required; the activity argument is not consulted.
        var result = mutableListOf<String>()

        // Camera
        result.add(Manifest.permission.CAMERA)

        return result.toTypedArray()
    }

    fun isCameraSaveDenied(context: Context): Boolean {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .getBoolean(KEY_PERM_CAMERA_SAVE_DENIED, false)
    }

    fun hasCameraPermission(context: Context?): Boolean {
        // The !! throws NullPointerException when context is null, instead of returning false.
        return ContextCompat.checkSelfPermission(context!!, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    @Suppress("RedundantIf")
    fun shouldShowCameraRationale(activity: Activity): Boolean {
        // Returns true as soon as any required permission would show a rationale. With CAMERA as
        // the only entry, this mirrors Android's answer for CAMERA.
        for (permission in getCameraPermissions(activity)) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                return true
            }
        }

        return false
    }

    fun setCameraSaveDenied(context: Context, denied: Boolean) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_PERM_CAMERA_SAVE_DENIED, denied)
                .apply()
    }
    //endregion

    //region Location
    /**
     * Returns what permissions are required to access the location.
     */
    fun getLocationPermissions(): Array<String> {
        var result = mutableListOf<String>()

        // Fine location only; coarse location is neither requested nor checked here.
        result.add(Manifest.permission.ACCESS_FINE_LOCATION)

        return result.toTypedArray()
    }

    fun hasLocationPermission(context: Context?): Boolean {
        return ContextCompat.checkSelfPermission(context!!, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    @Suppress("RedundantIf")
    fun shouldShowLocationRationale(activity: Activity): Boolean {
        for (permission in getLocationPermissions()) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                return true
            }
        }

        return false
    }

    fun isLocationPermissionDenied(context: Context): Boolean {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .getBoolean(KEY_PERM_LOCATION_DENIED, false)
    }

    fun setLocationPermissionDenied(context: Context, denied: Boolean) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_PERM_LOCATION_DENIED, denied)
                .apply()
    }

    /**
     * True once the member has been asked (the rationale was shown) and Android no longer offers
     * its permission dialog for location ("don't ask again"), so only the app settings can grant
     * it.
     */
    fun wasLocationPermissionDeferred(activity: Activity): Boolean {
        // Example: rationale marked shown, permission not granted, and Android no longer wanting a
        // rationale gives true. If the permission is later granted, or Android would still show
        // the rationale, it gives false.
        val rationaleShown = activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .getBoolean(KEY_PERM_LOCATION_RATIONALE_SHOWN, false)
        // The && chain stops at the first false, so without the stored rationale flag neither the
        // permission nor the rationale is queried.
        return rationaleShown && !hasLocationPermission(activity) && !shouldShowLocationRationale(activity)
    }

    /**
     * True once the member has been asked for location services and put it off: the settings
     * denial flag is kept while location stays off.
     */
    fun wasLocationSettingsDeferred(activity: Activity): Boolean {
        // Turning location services on makes this false, even though the stored denial flag stays
        // true until it is cleared with setLocationSettingsDenied.
        return isLocationSettingsDenied(activity) && !hasLocationSettings(activity)
    }

    /**
     * Mark that the location rationale has been shown.
     */
    fun setLocationRationaleShown(context: Context) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_PERM_LOCATION_RATIONALE_SHOWN, true)
                .apply()
    }

    /**
     * Whether the device's location services are on.
     */
    fun hasLocationSettings(context: Context): Boolean {
        // A missing service, or one that is not a LocationManager, counts as location being off.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                ?: return false
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    fun isLocationSettingsDenied(context: Context): Boolean {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .getBoolean(KEY_PERM_LOCATION_SETTINGS_DENIED, false)
    }

    fun setLocationSettingsDenied(context: Context, denied: Boolean) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_PERM_LOCATION_SETTINGS_DENIED, denied)
                .apply()
    }
    //endregion

    //region Local Storage
    fun isLocalSaveDenied(context: Context): Boolean {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .getBoolean(KEY_PERM_LOCAL_SAVE_DENIED, false)
    }


    /**
     * Mark that we've shown a local storage permission prompt.
     */
    fun markLocalShown(context: Context) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_PERM_LOCAL_SHOWN, true)
                .apply()
    }

    fun setLocalSaveDenied(context: Context, denied: Boolean) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_PERM_LOCAL_SAVE_DENIED, denied)
                .apply()
    }
    //endregion

    //region Analytics
    /**
     * Determines if we need to show a prompt for analytics.
     */
    fun shouldShowAnalyticsPrompt(context: Context): Boolean {
        // Locale.getDefault() is compared by identity (===) with the Locale.CANADA and Locale.US
        // constants, so only those exact instances count.
        val ctry = if (Locale.getDefault() === Locale.CANADA || Locale.getDefault() === Locale.US) {
            true
        } else {
            false
        }

        val analyticsShown = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .getBoolean(KEY_PERM_ANALYTICS_SHOWN, false)

        // Prompts only outside those two locales, and only until markAnalyticsShown has stored the
        // shown flag. For example, a default of Locale.US gives false, while Locale.FRANCE with no
        // flag gives true.
        return (ctry == false && analyticsShown == false)
    }
    //endregion
}
