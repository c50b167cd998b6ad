/*
 * Contract for the user's boolean settings; opt-out is read as a property and written only through
 * setOptOut.
 */
package com.melsatro.csma.aaa_needs_organized.persistence

interface PreferenceDataStore {

    fun setOptOut(optOut:Boolean)
    var isFingerprintEnabled: Boolean
    var isNotificationsEnabled: Boolean
    var isAnalyticsForgetMe: Boolean
    val isOptedOut: Boolean
}
