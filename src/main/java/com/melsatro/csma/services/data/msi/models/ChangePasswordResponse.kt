/*
 * Wraps a single optional value, ec, which stays null when absent.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class ChangePasswordResponse(
    val ec: String? = null
)
