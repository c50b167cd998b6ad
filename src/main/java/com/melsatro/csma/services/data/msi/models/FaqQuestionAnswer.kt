/*
 * Holds one FAQ entry; both question and answer may be null.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class FaqQuestionAnswer(
    val question: String? = null,
    val answer: String? = null,
)
