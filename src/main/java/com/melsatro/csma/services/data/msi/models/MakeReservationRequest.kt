package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

/**
 * Body of a new reservation: the vehicle stack, the trip window in epoch seconds, the optional
 * adjustments chosen, and the memo and job item entered on the review screen.
 */
@Keep
data class MakeReservationRequest(
    val vehicleStackId: String?,
    val startTime: Int,
    val endTime: Int,
    val optionalAdjustmentIds: List<String>?,
    val memo: String?,
    val jobItem: String?
)
