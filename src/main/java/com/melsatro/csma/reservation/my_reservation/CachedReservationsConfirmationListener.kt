/*
 * Holds a reservation list until the fragment's biometric monitor reports confirmation, then shows
 * that list in the fragment.
 */
package com.melsatro.csma.reservation.my_reservation

import com.melsatro.csma.login.fingerprint.CsmaBiometricMonitor
import com.melsatro.csma.services.data.msi.models.ReservationModel

internal class CachedReservationsConfirmationListener(
    val fragment: MyReservationsFragment,
    private val list: List<ReservationModel>
) : CsmaBiometricMonitor.ConfirmationListener {

    override fun onConfirmed() {
        fragment.updateReservationsList(list)
        // Unregisters itself, so this list is applied only once.
        fragment.csmaBiometricMonitor.setConfirmationListener(null)
    }
}
