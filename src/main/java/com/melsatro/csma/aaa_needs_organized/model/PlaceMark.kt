/*
 * Models a titled place with an optional Location and writes it into a Parcel by hand. The
 * location is preceded by an int flag, 0 when absent and 1 when present. createFromParcel reads
 * the same sequence back, so the writer and the reader must change together.
 */
package com.melsatro.csma.aaa_needs_organized.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.melsatro.csma.aaa_needs_organized.model.data.Location

@Keep
data class PlaceMark(
    val title: String? = null,
    val subtitle: String = "",
    val location: Location? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(subtitle)
        if (location==null){
            writeInt(0)
        } else {
            writeInt(1)
            // Location writes its own fields into the same Parcel, and createFromParcel reads them
            // back with Location.createFromParcel.
            location.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int  = 0

    companion object CREATOR : Parcelable.Creator<PlaceMark> {
        override fun createFromParcel(parcel: Parcel): PlaceMark = with(parcel) {
            // A null subtitle read back becomes an empty string, which keeps the non-null subtitle
            // field valid.
            return PlaceMark(
                readString(),
                readString() ?: "",
                location = if (readInt() == 0) {
                    null
                } else {
                    Location.createFromParcel(this)
                }
            )
        }

        override fun newArray(size: Int): Array<PlaceMark?> {
            return arrayOfNulls(size)
        }
    }
}
