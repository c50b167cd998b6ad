/*
 * Request body whose integer extendTime Gson serializes under the key end_time.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ExtendReservationBody(
    @SerializedName("end_time")
    val extendTime: Int,
)
