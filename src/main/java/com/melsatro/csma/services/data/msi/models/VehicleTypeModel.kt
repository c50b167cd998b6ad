/*
 * Immutable holder for a vehicle type, made of eight optional string fields that all default to
 * null; @Keep keeps it through code shrinking.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class VehicleTypeModel(
    val shortDescription: String? = null,
    val id: String? = null,
    val instructions: String? = null,
    val imageUrl: String? = null,
    val makeModel: String? = null,
    val usage: String? = null,
    val thumbUrl: String? = null,
    val name: String? = null,
)
