/*
 * Holds login credentials and a remember-me flag; only rememberMe must be supplied.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class LoginDto(
    val username: String? = null,
    val password: String? = null,
    val rememberMe: Boolean,
    val ec: String? = null
)
