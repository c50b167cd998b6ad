/*
 * Answers the system notification check by asking a NotificationManagerCompat, created once from
 * the application, whether notifications are enabled for this app.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager

import androidx.core.app.NotificationManagerCompat
import com.melsatro.csma.CarShareApplication

class NotificationManagerImpl(
    carShareApplication: CarShareApplication
) : NotificationManager {
    private val notificationManager = NotificationManagerCompat.from(carShareApplication)
    override fun areNotificationsAllowedBySystem(): Boolean =
        notificationManager.areNotificationsEnabled()
}
