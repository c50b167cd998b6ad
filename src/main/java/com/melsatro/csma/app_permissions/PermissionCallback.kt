/*
 * Receives the outcome of a permission check: granted, deferred with a showSettings flag, or
 * permanently denied.
 */
package com.melsatro.csma.app_permissions

interface PermissionCallback {
    fun onPermissionGranted()
    fun onPermissionDeferred(showSettings: Boolean)
    fun onPermissionPermanentlyDenied()
}
