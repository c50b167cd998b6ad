/*
 * Reservation debug helpers: orEmpty turns a null string into an empty one, showReservationDebug
 * displays nothing, and buildReservationDebugInfo returns an empty string for any reservation.
 */
package com.melsatro.csma.reservation

import android.app.Activity

import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore
import com.melsatro.csma.services.data.msi.models.ReservationModel

fun orEmpty(isDebug: Boolean, applicationDataStore: ApplicationDataStore, str: String?): String {
    return str.orEmpty()
}

fun showReservationDebug(applicationDataStore: ApplicationDataStore, activity: Activity, string: String?) {
    // Reservation debug output is not shown.
}

fun buildReservationDebugInfo(
    resultsSize: Int,
    applicationDataStore: ApplicationDataStore,
    accountDataStore: AccountDataStore,
    reservation: ReservationModel): String {
    return ""
}
