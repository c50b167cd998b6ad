/*
 * Pairs an optional current reservation with a list of future ones that can be reassigned.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class CurrentAndFutureReservationsModel(
    val currentReservation: ReservationModel? = null,
    var futureReservations: List<ReservationModel> = ArrayList())
