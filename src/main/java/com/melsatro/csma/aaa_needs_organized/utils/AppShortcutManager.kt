package com.melsatro.csma.aaa_needs_organized.utils

import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.SplashActivity
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.services.data.msi.models.ReservationModel

class AppShortcutManager(private val context: CarShareApplication, private val reservationManager: ReservationManager) {
    init {
        // The listener is registered in init, so events reach this manager as soon as it is
        // constructed.
        reservationManager.registerListener(object : ReservationManager.SimpleReservationEventListener() {
            override fun onReservationsLoaded(reservations: List<ReservationModel>) {
                super.onReservationsLoaded(reservations)
                handleReservationsListed(reservations)
            }

            override fun onReservationRemoved(model: ReservationModel) {
                super.onReservationRemoved(model)
                model ?: return
                handleReservationChanged(model)
            }
        })
    }

    private fun handleReservationChanged(model: ReservationModel) {
        removeReservationShortcut(model)
    }

    private fun handleReservationsListed(list: List<ReservationModel>) {
        updateShortcuts(list)
    }

    private fun removeReservationShortcut(model: ReservationModel) {
        val shortcutManager = context.getSystemService(ShortcutManager::class.java) ?: return

        // Shortcut ids equal reservation ids, so this removes only the removed reservation's
        // shortcut; without a ShortcutManager nothing happens.
        shortcutManager.removeDynamicShortcuts(listOf(model.id))
    }

    private fun publishShortcut(manager: ShortcutManager, id: String?, labelRes: Int) {

        val builder = Uri.Builder()
            .scheme("csma")
            .authority("reservation")
            .appendQueryParameter("ID", id)

        val shortcut = ShortcutInfo.Builder(context, id)
            .setShortLabel(context.getString(labelRes))
            .setLongLabel(context.getString(labelRes))
            .setIcon(Icon.createWithResource(context, R.drawable.ic_directions_car_dark_24dp))
            .setIntent(
                Intent(Intent.ACTION_VIEW, builder.build(), context, SplashActivity::class.java))
            .build()

        // setDynamicShortcuts replaces every existing dynamic shortcut, so at most one is
        // published at a time.
        manager.setDynamicShortcuts(listOf(shortcut))
    }

    private fun updateShortcuts(reservations: List<ReservationModel>) {
        val manager = context.getSystemService(ShortcutManager::class.java)
        if (reservations.isEmpty()) {
            // An empty list clears all dynamic shortcuts.
            manager.removeAllDynamicShortcuts()
        } else {
            // Only the first reservation is considered: if it is active it gets the current label,
            // and otherwise the same reservation is published with the upcoming label.
            val isActive = reservations[0].let {
                return@let if (reservationManager.isCurrentlyActive(it)) it else null
            }
            if (isActive != null) {
                publishShortcut(manager, isActive.id, R.string.t_plain_current_reservation)
            } else {
                publishShortcut(
                    manager, reservations[0].id, R.string.t_plain_upcoming_reservation
                )
            }
        }
    }

}
