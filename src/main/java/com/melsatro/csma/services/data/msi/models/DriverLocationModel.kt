/*
 * Holds one driver location: optional description and coordinates, plus a default flag.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class DriverLocationModel(
    val description: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val isDefault: Boolean = false
)
