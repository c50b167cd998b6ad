/*
 * Carries an optional reservation and a list of messages, empty by default.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class ReservationResponse(
    val reservation: ReservationModel? = null,
    val messages:List<MessageModel> = emptyList()
)
