/*
 * Describes a permission prompt that shows itself on an activity and reports positive and negative
 * clicks, each with the dialog, to a callback.
 */
package com.melsatro.csma.app_permissions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

interface PermissionDialogFragment {

    fun show(activity: AppCompatActivity)

    interface PermissionDialogFragmentCallback {
        fun onPositiveClicked(dialog: DialogFragment)
        fun onNegativeClicked(dialog: DialogFragment)
    }
}
