/*
 * Request body for a password reset whose memberId Gson writes under the JSON key user_name.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PasswordResetRequest(
    @SerializedName("user_name") val memberId: String,
)
