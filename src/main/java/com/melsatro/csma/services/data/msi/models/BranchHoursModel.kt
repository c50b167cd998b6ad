/*
 * Pairs a Long request time with an optional list of daily business hours so both can be
 * parcelled. Each day is handed to BranchBusinessHours, which writes and reads its own nested
 * fields in a matching order.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BranchHoursModel(
    val requestedDateTime: Long = 0,
    @SerializedName("business_hours")
    val branchBusinessHoursList: List<BranchBusinessHours>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        if (parcel.readInt() == 0) {
            null
        } else {
            arrayListOf<BranchBusinessHours>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    add(BranchBusinessHours.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(requestedDateTime)
        // Writes the marker that the constructor checks first. An empty list writes 1 and then a
        // count of 0, so it comes back empty rather than null.
        if (branchBusinessHoursList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(branchBusinessHoursList.size)
            branchBusinessHoursList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BranchHoursModel> {
            override fun createFromParcel(source: Parcel): BranchHoursModel = BranchHoursModel(source)
            override fun newArray(size: Int): Array<BranchHoursModel?> = arrayOfNulls(size)
        }
    }
}
