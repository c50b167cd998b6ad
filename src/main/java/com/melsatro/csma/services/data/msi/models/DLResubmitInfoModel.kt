/*
 * Holds the code and description of a renewal resubmit request, mapped from the JSON code and
 * description keys, and parcels them as two strings.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DLResubmitInfoModel(
    @SerializedName("code")
    val resubmitInfoCode: String? = null,
    @SerializedName("description")
    val resubmitInfoDescription: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Code must be written before description because the Parcel constructor reads the first
     * string into the code and the second into the description.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resubmitInfoCode)
        parcel.writeString(resubmitInfoDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DLResubmitInfoModel> {
        override fun createFromParcel(parcel: Parcel): DLResubmitInfoModel {
            return DLResubmitInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<DLResubmitInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
