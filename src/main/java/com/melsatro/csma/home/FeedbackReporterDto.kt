package com.melsatro.csma.home

import androidx.annotation.Keep

/**
 * Who sends app feedback: a logged-in member by account id, anyone else by name and e-mail.
 */
@Keep
data class FeedbackReporterDto(
    val accountId: String? = null,
    val programCode: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null
)
