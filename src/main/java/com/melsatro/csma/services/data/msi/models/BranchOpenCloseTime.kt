/*
 * Pairs an open time and a close time as ints, each defaulting to 0, and parcels them as two ints.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class BranchOpenCloseTime(
    val openTime: Int = 0,
    val closeTime: Int = 0
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(openTime)
        parcel.writeInt(closeTime)
    }

    companion object CREATOR : Parcelable.Creator<BranchOpenCloseTime>{
        override fun createFromParcel(parcel: Parcel): BranchOpenCloseTime {
            // Kotlin evaluates arguments left to right, so the first int read becomes openTime,
            // which matches the write order.
            return BranchOpenCloseTime(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<BranchOpenCloseTime?> {
            return arrayOfNulls(size)
        }
    }
}
