/*
 * Parcelable holder for an adjustment's id plus short and long descriptions, each nullable and
 * defaulting to null.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class OptionalAdjustmentModel(
    val id: String? = null,
    val description: String? = null,
    val longDescription: String? = null
) : Parcelable
