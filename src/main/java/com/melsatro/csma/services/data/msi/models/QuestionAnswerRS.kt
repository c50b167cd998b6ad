/*
 * Wraps a response id declared private, so callers outside get no getter.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class QuestionAnswerRS(
    private val questionAnswerResponseId: String
)
