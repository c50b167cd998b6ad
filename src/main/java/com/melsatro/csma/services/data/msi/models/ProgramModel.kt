/*
 * Describes a program by nullable name, login URL and brand id, with coordinates defaulting to
 * 0.0.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class ProgramModel(
    val name: String? = null,
    val loginUrl: String? = null,
    val brandId: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
)
