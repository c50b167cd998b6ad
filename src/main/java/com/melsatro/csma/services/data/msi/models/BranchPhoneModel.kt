/*
 * Holds a phone number, read from the JSON key "number", and an optional extension, and parcels
 * both as strings in that order.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BranchPhoneModel(
    @SerializedName("number")
    val phoneNumber : String? = null,
    val extension: String? = null
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
        parcel.writeString(extension)
    }

    companion object CREATOR : Parcelable.Creator<BranchPhoneModel> {
        override fun createFromParcel(parcel: Parcel): BranchPhoneModel {
            // Reads the number and then the extension, the order writeToParcel wrote them in.
            // BranchLocationModel reads one of these inline after its phone flag.
            return BranchPhoneModel(
                phoneNumber=parcel.readString(),
                extension = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BranchPhoneModel?> {
            return arrayOfNulls(size)
        }
    }
}
