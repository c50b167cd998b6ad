package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * The reservation made or changed, with the service's messages for it; same keys as
 * ReservationResponse.
 */
@Keep
data class MakeReservationRequestResponse(
    @SerializedName("reservation") val reservationModel: ReservationModel? = null,
    @SerializedName("messages") val messageList: List<MessageModel>? = null
)
