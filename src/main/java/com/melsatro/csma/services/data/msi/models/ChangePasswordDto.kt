/*
 * Holds the four required password-change inputs as private fields that outside code cannot read
 * back.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class ChangePasswordDto(
    private val oldPassword: String,
    private val newPassword: String,
    private val userName: String,
    private val rememberMe: Boolean,
)
