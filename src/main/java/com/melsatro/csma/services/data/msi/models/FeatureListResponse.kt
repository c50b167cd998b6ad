/*
 * Wraps the feature flags object, which stays null when not supplied.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class FeatureListResponse @JvmOverloads constructor(
    val features: Features? = null,
)
