/*
 * Parcelable pairing of an answer string with an integer question code, both nullable.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class QuestionAnswer(
    val answer: String? = null,
    val questionCode: Int? = null
): Parcelable
