/*
 * Maps each name to its list of UrlData entries, empty by default.
 */
package com.melsatro.csma.services.data.url_store

import androidx.annotation.Keep

@Keep
data class UrlFileData @JvmOverloads constructor(
    val urlNameToData: Map<String, List<UrlData>> = emptyMap(),
)
