/*
 * Parcelable country with nullable name and id plus its locales; Parcelize writes all three
 * fields.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcelable

import androidx.annotation.Keep

import java.util.Locale

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CountryModel(
    val name : String? = null,
    val id : String? = null,
    val locales :List<Locale> = emptyList()
) : Parcelable
