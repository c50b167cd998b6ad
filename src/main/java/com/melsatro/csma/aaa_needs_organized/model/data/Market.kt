/*
 * Market is a numeric id, a display description and an optional time zone that can be passed
 * through a Parcel, written and read back in the same order.
 */
package com.melsatro.csma.aaa_needs_organized.model.data

import android.os.Parcel
import android.os.Parcelable

import java.util.TimeZone

data class Market(
    val id : Int,
    val description: String,
    val timeZone: TimeZone?
) : Parcelable {

    override fun toString(): String {
        return description
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(description)
        // Parcel has no dedicated writer for TimeZone, so it goes through Java serialization, and
        // a null zone reads back as null.
        parcel.writeSerializable(timeZone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Market> {
        override fun createFromParcel(parcel: Parcel): Market {
            return Market(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readSerializable() as TimeZone?
            )
        }

        override fun newArray(size: Int): Array<Market?> {
            return arrayOfNulls(size)
        }
    }
}
