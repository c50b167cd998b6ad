/*
 * Pairs a required display name with one required criteria value.
 */
package com.melsatro.csma.services.data.url_store

import androidx.annotation.Keep

@Keep
data class UrlDisplayNameToCriteria (
    val displayName:String,
    val criteriaValue:String
)
