/*
 * Parcelable request carrying a nullable QuestionAnswer and a nullable integer timeAnswered, both
 * null by default.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class QuestionAnswerRequest(
    val questionAnswer: QuestionAnswer? = null,
    val timeAnswered: Int? = null
): Parcelable
