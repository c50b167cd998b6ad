/*
 * Carries a reason code and a description, and copies both strings into an Android Parcel and back
 * by hand.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ForcedInPersonInfoModel(
    val reasonCode: String? = null,
    val description: String? = null
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reasonCode)
        dest.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<ForcedInPersonInfoModel> {
        /**
         * Reads the two strings in the order writeToParcel wrote them; swapping either side would
         * put the reason code into description.
         */
        override fun createFromParcel(parcel: Parcel): ForcedInPersonInfoModel {
            return ForcedInPersonInfoModel(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ForcedInPersonInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
