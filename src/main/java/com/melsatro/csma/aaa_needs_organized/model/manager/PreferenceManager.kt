/*
 * Exposes four on/off user settings as readable and writable properties.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager

interface PreferenceManager {
    var analyticsOptOutPreference: Boolean
    var fingerprintPreference: Boolean
    var notificationPreference: Boolean
    var forgetMePreference: Boolean
}
