/*
 * Holds one branch location read from JSON, with Gson mapping the keys "address", "hours" and
 * "phone" onto the nested models, and passes it between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel share one field order: the id, then the three nested
 * models each behind an int flag, then distance, latitude and longitude.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BranchLocationModel(
    val peoplesoftId: String? = null,
    @SerializedName("address")
    val branchAddress: BranchAddressModel? = null,
    @SerializedName("hours")
    val branchHours: BranchHoursModel? = null,
    @SerializedName("phone")
    val branchPhoneNumber: BranchPhoneModel? = null,
    val distance: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(peoplesoftId)
        // Each nested model is preceded by a presence flag: 0 for null, 1 otherwise
        if (branchAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested model writes its own fields inline, so the reader must consume exactly
            // those fields before it reads the next flag.
            branchAddress.writeToParcel(parcel, flags)
        }
        if (branchHours == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            branchHours.writeToParcel(parcel, flags)
        }
        if (branchPhoneNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            branchPhoneNumber.writeToParcel(parcel, flags)
        }
        parcel.writeString(distance)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
    }

    companion object CREATOR : Parcelable.Creator<BranchLocationModel> {
        override fun createFromParcel(parcel: Parcel): BranchLocationModel {
            // Reads mirror the write order. For example, with only a phone set, the parcel holds
            // the id, 0, 0, 1, the number and the extension, then the three strings.
            return BranchLocationModel(
            peoplesoftId  = parcel.readString(),
            branchAddress  = if (parcel.readInt() == 0 ) null else BranchAddressModel.CREATOR.createFromParcel(parcel),
            branchHours  = if (parcel.readInt() == 0 ) null else BranchHoursModel.CREATOR.createFromParcel(parcel),
            branchPhoneNumber  = if (parcel.readInt() == 0) null else BranchPhoneModel.createFromParcel(parcel),
            distance  = parcel.readString(),
            latitude  = parcel.readString(),
            longitude  = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BranchLocationModel?> {
            return arrayOfNulls(size)
        }

    }
}
