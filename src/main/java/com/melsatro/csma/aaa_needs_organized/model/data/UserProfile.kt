/*
 * Holds a user's profile and reservation timing settings. Every field has a default, so an empty
 * profile has null names, zero limits and PERSONAL account types.
 */
package com.melsatro.csma.aaa_needs_organized.model.data

import androidx.annotation.Keep
import java.util.TimeZone

@Keep
data class UserProfile(
    val driverName: String? = null,
    val memberId: String? = null,
    val linkedAccountMemberId: String? = null,
    val tripTimeIncrement: Int = 0,
    val noteFieldMaxLength: Int = 0,
    val timeZone: TimeZone? = null,
    val noteFieldIsJobCode: Boolean = false,
    val defaultAccountType: AccountType = AccountType.PERSONAL,
    val linkedAccountType: AccountType = AccountType.PERSONAL,
    val contractName: String? = null,
    val reservationAdditionalEndTimeMinutes: Long = 0,
    val reservationLateMinutes: Long = 0,
    val reservationNearReturnMinutes: Long = 0,
    val reservationReadyNotStartedMinutes: Long = 0,
    val memberTypeName: String? = null
)
