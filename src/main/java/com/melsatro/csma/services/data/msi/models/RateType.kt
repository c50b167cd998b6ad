/*
 * Parcelable enum choosing between an hourly and a daily rate.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
enum class RateType: Parcelable {
    /**
     * Gson reads and writes each constant as exactly the string named in its SerializedName.
     */
    @SerializedName("HOURLY")
    HOURLY,

    @SerializedName("DAILY")
    DAILY
}
