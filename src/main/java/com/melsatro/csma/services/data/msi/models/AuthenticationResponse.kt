/*
 * Models an authentication reply with token, profile, markets, restrictions and access level,
 * defaulting absent values to null, zero or empty.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AuthenticationResponse(
    @SerializedName("authorization_token")
    val authenticationToken: String? = null,
    val profile: UserProfileModel? = null,
    val renewalFlag: Boolean = false,
    val ec: String? = null,
    val defaultMarketId: Int = 0,
    val markets: List<Market> = emptyList(),
    val restrictions: List<RestrictionModel> = emptyList(),
    val driverQualificationId: String? = null,
    val accessLevel: AccessLevel? = null,
    val memberTypeName: String? = null
)
