/*
 * Nullable name and description of an amenity, made Parcelable by the Parcelize plugin.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AmenityModel(
    val description : String? = null,
    val name : String? = null
) : Parcelable
