/*
 * Runs the location, location-settings and camera permission flows for one activity, turning
 * stored denial flags and the current grant state into calls on a PermissionCallback. Each check
 * method picks one outcome in a fixed order. When none applies, it shows a PermissionSystemDialog
 * wired to a click handler built here, whose clicks update the matching denial flag and report
 * back. A null activity skips every flow, and a null callback only suppresses the reports.
 */
package com.melsatro.csma.app_permissions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.melsatro.csma.R
import com.melsatro.csma.utils.PermissionUtils
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil
import com.melsatro.csma.utils.countrystoreutil.CountryContentType
import unnamed.AppLogger
class PermissionManager {

    private val activity: AppCompatActivity?
    private val callback: PermissionCallback?

    companion object {
    }

    /**
     * Invalid arguments are only logged, not rejected; the null checks in each method keep the
     * object usable.
     */
    constructor(activity: AppCompatActivity?, callback: PermissionCallback?) {
        this.activity = activity
        this.callback = callback
        if (this.callback == null || this.activity == null) {
            AppLogger.d(
                "%s%s%s%s",
                "invalid parameters: activity = ",
                if (activity != null) "valid" else "null",
                "  callback = ",
                if (callback != null) "valid" else "null"

            )
        }
    }

    /**
     * Builds the click handler for the location prompt; persistDenial decides whether a positive
     * click may record a denial.
     */
    fun createLocationDialogCallback(persistDenial: Boolean): PermissionDialogFragment.PermissionDialogFragmentCallback {
        return object : PermissionDialogFragment.PermissionDialogFragmentCallback {
            override fun onPositiveClicked(dialog: DialogFragment) {
                activity?.let {
                    val wasDenied = PermissionUtils.isLocationPermissionDenied(activity!!)
                    // The denial flag is written only when persistence was requested and the flag
                    // is not already set, so repeated positive clicks write it at most once.
                    if (persistDenial && !wasDenied) {
                        PermissionUtils.setLocationPermissionDenied(activity!!, true)
                    }
                    // A positive click reports a deferral without settings, then dismisses while
                    // allowing state loss, so it works even after the activity has saved its
                    // state.
                    callback?.onPermissionDeferred(false)
                    dialog.dismissAllowingStateLoss()
                }
            }

            override fun onNegativeClicked(dialog: DialogFragment) {
                activity?.let {
                    // A negative click clears any stored denial and reports a grant.
                    PermissionUtils.setLocationPermissionDenied(activity!!, false)
                    callback?.onPermissionGranted()
                    dialog.dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Same shape as the location handler, but it reads and writes the location-settings denial
     * flag.
     */
    fun createSettingsDialogCallback(persistDenial: Boolean): PermissionDialogFragment.PermissionDialogFragmentCallback {
        return object : PermissionDialogFragment.PermissionDialogFragmentCallback {
            override fun onPositiveClicked(dialog: DialogFragment) {
                activity?.let {
                    val wasDenied = PermissionUtils.isLocationSettingsDenied(activity!!)
                    if (persistDenial && !wasDenied) {
                        PermissionUtils.setLocationSettingsDenied(activity!!, true)
                    }
                    callback?.onPermissionDeferred(false)
                    dialog.dismissAllowingStateLoss()
                }
            }

            override fun onNegativeClicked(dialog: DialogFragment) {
                activity?.let {
                    PermissionUtils.setLocationSettingsDenied(activity!!, false)
                    callback?.onPermissionGranted()
                    dialog.dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * The stored location denial flag, read at call time, becomes persistDenial for the prompt's
     * handler.
     */
    fun requestLocationPermission() {
        activity?.let {
            PermissionSystemDialog.newInstanceForActivity(
                activity,
                createLocationDialogCallback(PermissionUtils.isLocationPermissionDenied(activity!!))
            ).show(activity!!)
        }
    }

    fun requestPermissionWithRationale() {
        activity?.let {
            // Only the first location permission decides whether a rationale should show; an empty
            // permission array would throw here.
            val permission = PermissionUtils.getLocationPermissions()[0]
            val showRationale = activity!!.shouldShowRequestPermissionRationale(permission)
            // The rationale answer becomes persistDenial, so a positive click records a settings
            // denial only when Android would show a rationale.
            PermissionSystemDialog.newInstanceDefault(createSettingsDialogCallback(showRationale))
                .show(activity!!)
        }
    }

    fun showSettingsDialog(title: String?, message: String?) {
        // The dialog is created even without an activity, but it is shown only when one is
        // present.
        val newFragment: DialogFragment = AppSettingsDialog.newInstance(title, message)
        activity?.let {
            newFragment.show(activity!!.supportFragmentManager, "APP_SETTING_DIALOG")
        }
    }

    fun showLocationSettingsDialog(countryContentStoreUtil: CountryContentStoreUtil) {
        activity?.let {
            // Title and message come from string resources, with the country-specific app name
            // substituted into the message.
            val newFragment: DialogFragment = AppSettingsDialog.newInstance(
                activity!!.getString(R.string.t_plain_please_allow_location_access),
                activity!!.getString(R.string.s_plain_turn_on_location_service_to_allow_r1_to_nearest_vehicles, countryContentStoreUtil.getContentText(CountryContentType.AppName))
            )
            newFragment.show(activity!!.supportFragmentManager, "APP_SETTING_DIALOG")
        }
    }

    fun checkLocationPermission() {
        activity?.let {
            // Checks run in a fixed order: granted first, then a prior deferral, then a stored
            // denial; the system prompt appears only when none match.
            if (PermissionUtils.hasLocationPermission(activity!!)) {
                // A present permission clears any stale denial flag before the grant is reported.
                PermissionUtils.setLocationPermissionDenied(activity!!, false)
                callback?.onPermissionGranted()
            } else if (PermissionUtils.wasLocationPermissionDeferred(activity!!)) {
                callback?.onPermissionDeferred(true)
            } else if (PermissionUtils.isLocationPermissionDenied(activity!!)) {
                callback?.onPermissionPermanentlyDenied()
            } else {
                // This prompt never records a denial, because its handler is built with
                // persistDenial false.
                PermissionSystemDialog.newInstanceForActivity(
                    activity,
                    createLocationDialogCallback(false)
                ).show(activity!!)
            }
        }
    }

    fun checkLocationPermissionSettings() {
        activity?.let {
            // Same order as checkLocationPermission, applied to the location-settings state and
            // its own deferral and denial flags.
            if (PermissionUtils.hasLocationSettings(activity!!)) {
                PermissionUtils.setLocationSettingsDenied(activity!!, false)
                callback?.onPermissionGranted()
            } else if (PermissionUtils.wasLocationSettingsDeferred(activity!!)) {
                callback?.onPermissionDeferred(true)
            } else if (PermissionUtils.isLocationSettingsDenied(activity!!)) {
                callback?.onPermissionPermanentlyDenied()
            } else {
                PermissionSystemDialog.newInstanceDefault(createSettingsDialogCallback(false))
                    .show(activity!!)
            }
        }
    }

    /**
     * Same flow as the location callback, but it reads and writes the camera denial flag.
     */
    fun createCameraDialogCallback(persistDenial: Boolean): PermissionDialogFragment.PermissionDialogFragmentCallback {
        return object : PermissionDialogFragment.PermissionDialogFragmentCallback {
            override fun onPositiveClicked(dialog: DialogFragment) {
                activity?.let {
                    val wasDenied = PermissionUtils.isCameraSaveDenied(activity!!)
                    if (persistDenial && !wasDenied) {
                        PermissionUtils.setCameraSaveDenied(activity!!, true)
                    }
                    callback?.onPermissionDeferred(false)
                    dialog.dismissAllowingStateLoss()
                }
            }

            override fun onNegativeClicked(dialog: DialogFragment) {
                activity?.let {
                    PermissionUtils.setCameraSaveDenied(activity!!, false)
                    callback?.onPermissionGranted()
                    dialog.dismissAllowingStateLoss()
                }
            }
        }
    }

    fun requestCameraPermission() {
        activity?.let {
            // Camera permissions are looked up with the activity, and the stored camera denial
            // flag becomes persistDenial.
            PermissionSystemDialog.newInstance(
                PermissionUtils.getCameraPermissions(activity),
                createCameraDialogCallback(PermissionUtils.isCameraSaveDenied(activity!!))
            ).show(activity!!)
        }
    }

    /**
     * Mirrors checkLocationPermission for the camera, using the camera denial flag.
     */
    fun checkCameraPermission() {
        activity?.let {
            if (PermissionUtils.hasCameraPermission(activity!!)) {
                PermissionUtils.setCameraSaveDenied(activity!!, false)
                callback?.onPermissionGranted()
            } else if (PermissionUtils.isCameraSaveDenied(activity!!)) {
                callback?.onPermissionPermanentlyDenied()
            } else {
                PermissionSystemDialog.newInstance(
                    PermissionUtils.getCameraPermissions(activity),
                    createCameraDialogCallback(false)
                ).show(activity!!)
            }
        }
    }
}
