/*
 * Holds a reservation, which may be absent, plus any accompanying messages.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class CurrentReservationResponse(
    val reservation: ReservationModel? = null,
    val messages: List<MessageModel> = listOf()
)
