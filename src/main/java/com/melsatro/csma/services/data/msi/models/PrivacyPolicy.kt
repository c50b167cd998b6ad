/*
 * Holds the privacy policy text, which stays null when none is supplied.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class PrivacyPolicy(
    val privacyPolicy: String? = null
)
