/*
 * A nullable key-value pair whose defaults allow construction with no arguments; @Keep stops it
 * from being stripped or renamed.
 */
package com.melsatro.csma.aaa_needs_organized.utils

import androidx.annotation.Keep

@Keep
data class JacksonablePair<K,V>(
    val key: K? = null,
    val value: V? = null
)
