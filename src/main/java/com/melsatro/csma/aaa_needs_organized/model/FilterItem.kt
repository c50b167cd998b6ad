/*
 * Describes one selectable filter option and implements Parcelable by hand so it can be written to
 * and read from a Parcel. writeToParcel and the private Parcel constructor must keep the same
 * field order, because the CREATOR companion rebuilds instances through that constructor.
 */
package com.melsatro.csma.aaa_needs_organized.model

import android.os.Parcel
import android.os.Parcelable

data class FilterItem(
    val title: String? = null,
    val dataValue: String? = null,
    var isSelected: Boolean = false,
    val drawableId: Int = -1,
    val imageUrl: String? = null,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(dataValue)
        // The boolean is written as an int, 1 or 0, and the constructor reads any nonzero value
        // back as true.
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(drawableId)
        dest.writeString(imageUrl)
    }

    override fun describeContents(): Int  = 0


    companion object CREATOR : Parcelable.Creator<FilterItem> {
        override fun createFromParcel(parcel: Parcel): FilterItem {
            return FilterItem(parcel)
        }

        override fun newArray(size: Int): Array<FilterItem?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()!= 0,
        parcel.readInt(),
        parcel.readString()
    )
}
