package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

/**
 * The member's e-mail address, sent under the JSON key "email_address".
 */
@Keep
data class MemberIdRecoveryRequest(
    val emailAddress: String
)
