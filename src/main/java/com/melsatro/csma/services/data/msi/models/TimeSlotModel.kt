/*
 * Holds a time slot's integer time and availability flag and makes it Parcelable, writing both as
 * ints in a fixed order.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TimeSlotModel(
    val time:Int = 0,
    val available:Boolean = false
):Parcelable{
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply{
            writeInt(time)
            // The boolean is written as an int, so true becomes 1 and false becomes 0.
            dest.writeInt((if (available) 1 else 0))

        }
    }

    class Creator: Parcelable.Creator<TimeSlotModel>{
        override fun createFromParcel(parcel: Parcel): TimeSlotModel {
            return TimeSlotModel(
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(i: Int): Array<TimeSlotModel?> = arrayOfNulls(i)
    }
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<TimeSlotModel> = Creator()
    }
}
