/*
 * Holds an optional display name and URL plus criteria value lists keyed by string, empty by
 * default.
 */
package com.melsatro.csma.services.data.url_store

import androidx.annotation.Keep

@Keep
data class UrlData(
    val displayName: String? = null,
    val url: String? = null,
    val criteriaMap: Map<String, List<String>> = emptyMap(),
)
