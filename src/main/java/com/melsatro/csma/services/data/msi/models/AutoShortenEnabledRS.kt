/*
 * Holds a string-to-boolean flag map, empty by default; @Parcelize generates its Parcelable code.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AutoShortenEnabledRS(
    val autoShortenEnabled: Map<String, Boolean> = emptyMap()
) : Parcelable
