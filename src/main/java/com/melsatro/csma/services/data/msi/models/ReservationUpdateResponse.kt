/*
 * Wraps one optional reservation, read from and written to the JSON key "reservation".
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReservationUpdateResponse(@SerializedName("reservation")
                                     val reservation: ReservationModel? = null)
