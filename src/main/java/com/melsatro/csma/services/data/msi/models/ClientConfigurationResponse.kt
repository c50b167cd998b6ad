/*
 * Wraps an optional AutoShortenEnabledRS under clientConfiguration, null when absent.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class ClientConfigurationResponse(
    val clientConfiguration: AutoShortenEnabledRS? = null
)
