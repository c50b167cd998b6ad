/*
 * Holds a user's profile settings as parsed by Gson: driver and linked user names, trip and
 * note-field limits, time zone, account types, contract name and reservation timing thresholds in
 * minutes.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.TimeZone

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; fields
 * without a SerializedName are matched by their own names.
 */
@Keep
data class UserProfileModel(
    val driverName              : String? = null,

    @SerializedName("username")
    val userName                : String? = null,

    @SerializedName("other_member_id")
    val linkedUserName          : String? = null,

    val tripTimeIncrement       : Int         = 0,
    val noteFieldMaxLength      : Int         = 0,
    val timeZone                : TimeZone?   = null,
    val noteFieldIsJobCode      : Boolean     = false,

    val defaultAccountType      : String? = null,
    val linkedAccountType       : String? = null,

    val contractName            : String? = null,

    @SerializedName("reservation_additional_end_time_minutes")
    val reservationAdditionalEndTimeMinutes : Int = 0,

    @SerializedName("reservation_late_minutes")
    val reservationLateMinutes              : Int = 0,

    @SerializedName("reservation_near_return_minutes")
    val reservationNearReturnMinutes       : Int = 0,

    @SerializedName("reservation_ready_not_started_minutes")
    val reservationReadyNotStartedMinutes   : Int = 0,
)
