/*
 * Holds a renewal status string and two dates stored as Int, which Gson maps from due_date and
 * renewal_requested_date. It parcels them as one string followed by two ints.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DLRenewalStatusModel(
    val renewalStatus: String? = null,
    @SerializedName("due_date")
    val renewalDueDateTimeStamp: Int = 0,
    @SerializedName("renewal_requested_date")
    val renewalRequestedDateTimeStamp: Int = 0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    /**
     * Writes the same three values in the order the Parcel constructor reads them. A null status
     * is written as a null string and reads back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(renewalStatus)
        parcel.writeInt(renewalDueDateTimeStamp)
        parcel.writeInt(renewalRequestedDateTimeStamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DLRenewalStatusModel> {
        override fun createFromParcel(parcel: Parcel): DLRenewalStatusModel {
            return DLRenewalStatusModel(parcel)
        }

        override fun newArray(size: Int): Array<DLRenewalStatusModel?> {
            return arrayOfNulls(size)
        }
    }
}
