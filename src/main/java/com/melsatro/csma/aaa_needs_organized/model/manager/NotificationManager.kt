/*
 * Abstracts whether the operating system lets the app post notifications.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager

interface NotificationManager {
    fun areNotificationsAllowedBySystem(): Boolean
}
