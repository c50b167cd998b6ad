/*
 * Holds an access level's name, context and permissions, all null by default.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class AccessLevel(
    val name: String? = null,
    val context: String? = null,
    val accessLevelPermissions: AccessLevelPermissions? = null
)
