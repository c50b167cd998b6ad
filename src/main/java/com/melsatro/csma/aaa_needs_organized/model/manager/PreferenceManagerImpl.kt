/*
 * Backs each preference directly by the preference data store with no local copy, except that
 * notifications read as off whenever the system blocks them. A sign-out event from the
 * authentication bus turns the fingerprint preference off. Every read goes to the store, so a
 * change made elsewhere in the store is seen at once.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager

import android.annotation.SuppressLint
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserAuthenticationEventBus
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserAuthenticationSignOut
import com.melsatro.csma.aaa_needs_organized.persistence.PreferenceDataStore

class PreferenceManagerImpl @SuppressLint("CheckResult") constructor(
    private val preferenceDataStore: PreferenceDataStore,
    private val notificationManager: NotificationManager,
    userAuthenticationEventBus: UserAuthenticationEventBus
) : PreferenceManager {

    init {
        userAuthenticationEventBus.observeAuthenticationEvents()
            .subscribe { authenticationEvent ->
                if (authenticationEvent is UserAuthenticationSignOut) {
                    // Goes through the property setter, so the store's fingerprint flag is written
                    // false; analytics, notification and forget-me choices are kept.
                    fingerprintPreference = false
                }
            }
    }

    override var analyticsOptOutPreference: Boolean
        get() = preferenceDataStore.isOptedOut
        set(state) {
            preferenceDataStore.setOptOut(state)
        }
    override var fingerprintPreference: Boolean
        get() = preferenceDataStore.isFingerprintEnabled
        set(state) {
            preferenceDataStore.isFingerprintEnabled = state
        }
    override var notificationPreference: Boolean
        get() {
            if (!notificationManager.areNotificationsAllowedBySystem()) {
                // if notifications are blocked by the system, we cannot allow them
                // at the app level
                return false
            }
            // The stored choice is returned only when the system allows notifications: stored true
            // with the system blocking reads false, and reads true again once the system allows
            // it.
            return preferenceDataStore.isNotificationsEnabled
        }
        set(value) {
            // Writes the stored choice even while the system blocks notifications, so the getter
            // can return false right after this is set to true.
            preferenceDataStore.isNotificationsEnabled = value
        }

    override var forgetMePreference: Boolean
        get() = preferenceDataStore.isAnalyticsForgetMe
        set(state) {
            preferenceDataStore.isAnalyticsForgetMe = state
        }
}
