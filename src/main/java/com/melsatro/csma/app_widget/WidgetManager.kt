/*
 * Builds the update broadcasts that drive CsmaAppWidgetProvider, and sends one when the user signs
 * out. Both builders look up the provider's current widget ids and set the standard update action.
 * They differ only in the boolean extra, which decides whether the provider fetches or reads its
 * cache.
 */
package com.melsatro.csma.app_widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserAuthenticationEvent
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserAuthenticationEventBus
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserAuthenticationSignOut
import com.melsatro.csma.app_widget.CsmaAppWidgetProvider.Companion.FROM_SERVICE_KEY

class WidgetManager(
    private val carShareApplication: CarShareApplication,
    userAuthenticationEventBus: UserAuthenticationEventBus
) {

    /**
     * Obtained once and reused for every id lookup.
     */
    private val appWidgetManager = AppWidgetManager.getInstance(carShareApplication)

    init {
        // The subscription starts in the constructor, so sign-out refreshes happen only once an
        // instance exists.
        userAuthenticationEventBus.observeAuthenticationEvents().subscribe { onAuthenticationEvent(it) }
    }

    private fun onAuthenticationEvent(event: UserAuthenticationEvent) {
        if (event is UserAuthenticationSignOut) {
            sendUpdateBroadcast()
        }
    }

    fun createServiceUpdateIntent(): Intent {
        // The ids are read on every call, so each intent lists the widgets placed at that moment.
        val widgetIds = appWidgetManager
            .getAppWidgetIds(
                ComponentName(
                    carShareApplication,
                    CsmaAppWidgetProvider::class.java
                )
            )
        return Intent(carShareApplication, CsmaAppWidgetProvider::class.java).apply {
            putExtra(FROM_SERVICE_KEY, true)
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
        }
    }

    fun createUserUpdateIntent(): Intent {
        val widgetIds = appWidgetManager
            .getAppWidgetIds(
                ComponentName(
                    carShareApplication,
                    CsmaAppWidgetProvider::class.java
                )
            )
        return Intent(carShareApplication, CsmaAppWidgetProvider::class.java).apply {
            putExtra(FROM_SERVICE_KEY, false)
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
        }
    }

    /**
     * Submits an intent to CsmaAppWidgetProvider so that it can update the UI
     */
    fun sendUpdateBroadcast() {
        // Uses the user variant, so the resulting update reads the cache instead of fetching.
        val updateIntent = createUserUpdateIntent()
        carShareApplication.sendBroadcast(updateIntent)
    }

    companion object
}
