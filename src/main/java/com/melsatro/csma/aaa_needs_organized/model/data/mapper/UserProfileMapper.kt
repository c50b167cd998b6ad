/*
 * Converts the service's UserProfileModel into the app's UserProfile in one call. The member type
 * name does not come from the model; the caller supplies it separately.
 */
package com.melsatro.csma.aaa_needs_organized.model.data.mapper

import com.melsatro.csma.aaa_needs_organized.model.data.UserProfile
import com.melsatro.csma.aaa_needs_organized.model.data.decodeAccountTypeFromString
import com.melsatro.csma.services.data.msi.models.UserProfileModel

/**
 * Maps the login response's profile to the app's UserProfile: the user name is the member id, the
 * other member id is the linked account's, and the account types are decoded from their strings
 * (an unknown or missing type becomes NONE).
 */
object UserProfileMapper {

    /**
     * memberTypeName comes from the caller and may be null; it is passed through untouched.
     */
    fun map(model: UserProfileModel, memberTypeName: String?): UserProfile {
        // The four reservation minute values are widened with toLong(), so a late window of 15
        // becomes 15L. The remaining fields go in as they are, so a null in the model reaches
        // UserProfile as null.
        return UserProfile(
            driverName = model.driverName,
            memberId = model.userName,
            linkedAccountMemberId = model.linkedUserName,
            tripTimeIncrement = model.tripTimeIncrement,
            noteFieldMaxLength = model.noteFieldMaxLength,
            timeZone = model.timeZone,
            noteFieldIsJobCode = model.noteFieldIsJobCode,
            defaultAccountType = decodeAccountTypeFromString(model.defaultAccountType),
            linkedAccountType = decodeAccountTypeFromString(model.linkedAccountType),
            contractName = model.contractName,
            reservationAdditionalEndTimeMinutes = model.reservationAdditionalEndTimeMinutes.toLong(),
            reservationLateMinutes = model.reservationLateMinutes.toLong(),
            reservationNearReturnMinutes = model.reservationNearReturnMinutes.toLong(),
            reservationReadyNotStartedMinutes = model.reservationReadyNotStartedMinutes.toLong(),
            memberTypeName = memberTypeName
        )
    }
}
