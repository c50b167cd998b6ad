/*
 * Holds a reservation id and the question-answer request body of one damage-question call as a
 * Parcelable, so the call can be stored for a later retry. Both fields are optional.
 */
package com.melsatro.csma.reservation.my_reservation.deferred_api

import android.os.Parcelable
import androidx.annotation.Keep
import com.melsatro.csma.services.data.msi.models.QuestionAnswerRequest
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DamageQuestionRequestData(
    val reservationId: String? = null,
    val requestBody: QuestionAnswerRequest? = null,
): Parcelable
