/*
 * Describes one day of a branch's hours (a date, a weekday name, its open and close time ranges,
 * and two flags) and flattens it into a Parcel. The nested list is written as a count followed by
 * each entry, and each flag is written as an int.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BranchBusinessHours(
    val date: Int = 0,
    val dayOfWeek: String? = null,
    @SerializedName("open_close_times")
    val branchOpenCloseTimes: List<BranchOpenCloseTime> = listOf(),
    @SerializedName("closed")
    val closed: Boolean = false,
    @SerializedName("open24_hours")
    val open24Hours: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        arrayListOf<BranchOpenCloseTime>().apply {
            // This is the count that writeToParcel wrote. It says how many BranchOpenCloseTime
            // entries follow, and for an empty list it is 0, so nothing more is read.
            val size = parcel.readInt()
            repeat(size) {
                add(BranchOpenCloseTime.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt()!=0,
        parcel.readInt()!=0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(date)
        writeString(dayOfWeek)
        writeInt(branchOpenCloseTimes.size)
        branchOpenCloseTimes.forEach {
            it.writeToParcel(dest, flags)
        }
        // Flags are written as 1 or 0, and the constructor's readInt() != 0 turns them back into
        // true or false.
        writeInt(if(closed) 1 else 0)
        writeInt(if(open24Hours) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BranchBusinessHours> {
            override fun createFromParcel(source: Parcel): BranchBusinessHours = BranchBusinessHours(source)
            override fun newArray(size: Int): Array<BranchBusinessHours?> = arrayOfNulls(size)
        }
    }
}
