/*
 * Gson model for a time slot availability reply; it reads the "timeslots" array into timeSlotList.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VehicleTimeSlotAvailabilityResponse(
        @SerializedName("timeslots") val timeSlotList: List<TimeSlotModel> = listOf(), )
