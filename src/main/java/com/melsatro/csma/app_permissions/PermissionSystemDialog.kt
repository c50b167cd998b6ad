/*
 * Shows the platform permission prompt from inside a DialogFragment and reports the user's answer
 * to a callback. A companion factory stores the permission names in the fragment arguments.
 * onCreate reads them back and makes the request with a fixed request code.
 * onRequestPermissionsResult matches that code before calling the callback's positive or negative
 * method with this dialog. The callback comes only through the constructor, so only instances
 * built by the factory in the current process have one.
 */
package com.melsatro.csma.app_permissions

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.melsatro.csma.app_permissions.PermissionDialogFragment.PermissionDialogFragmentCallback
import com.melsatro.csma.utils.PermissionUtils
import unnamed.AppLogger
/**
 * A DialogFragment that displays an instance of the android permission dialog
 */
class PermissionSystemDialog(private val mCallback: PermissionDialogFragment.PermissionDialogFragmentCallback? = null) :
    DialogFragment(), PermissionDialogFragment {

    override fun show(activity: AppCompatActivity) {
        // The activity's support fragment manager and a fixed tag are supplied here, so callers
        // pass only the activity.
        super.show(activity.supportFragmentManager, PERMISSION_DIALOG_TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog restored after a configuration change or process death has lost its callback,
        // so nobody would hear its answer: it asks nothing and goes.
        if (mCallback == null) return dismissAllowingStateLoss()

        val args = arguments
        // Null arguments and a missing array both end in the logged error below, and no request is
        // made.
        val permissions = args?.getStringArray(ARG_PERMISSION_TYPE)

        permissions?.let { requestPermissions(it, UPDATE_PERMISSION_REQUEST_CODE) }
            ?: AppLogger.e(
                IllegalStateException("Permission not specified. Did you use static getters?"),
                "Permission not specified. Did you use static getters?"
            )
    }

    /**
     * Sends notification to the Dialog Fragment's callback about the dialogs outcome
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for any other request code go to super only and produce no callback.
        if (requestCode == UPDATE_PERMISSION_REQUEST_CODE) {
            var isGranted = false
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    isGranted = true
                    break
                }
            }
            if (isGranted) {
                mCallback?.onPositiveClicked(this)
            } else {
                mCallback?.onNegativeClicked(this)
            }
        }
    }

    companion object {
        /**
         * Public, so code outside this class can compare against it.
         */
        const val UPDATE_PERMISSION_REQUEST_CODE = 23
        private const val PERMISSION_DIALOG_TAG = "PERMISSION_DIALOG"
        private const val ARG_PERMISSION_TYPE = "ARG_PERMISSION_TYPE"

        /**
         * Binds the callback through the constructor and the permissions through the arguments.
         * Both are needed: onCreate dismisses when there is no callback, and logs an error when
         * there is no array.
         */
        fun newInstance(permission: Array<String>, callback: PermissionDialogFragmentCallback): PermissionSystemDialog {
            return PermissionSystemDialog(callback).apply {
                arguments = Bundle().apply {
                    putStringArray(ARG_PERMISSION_TYPE, permission)
                }
            }
        }

        fun newInstanceForActivity(
            activity: Activity?,
            callback: PermissionDialogFragmentCallback
        ): PermissionSystemDialog {
            return newInstance(PermissionUtils.getLocationPermissions(), callback)
        }

        /**
         * Requests whatever PermissionUtils.getLocationPermissions() returns.
         */
        fun newInstanceDefault(callback: PermissionDialogFragmentCallback): PermissionSystemDialog {
            return newInstance(PermissionUtils.getLocationPermissions(), callback)
        }
    }
}
