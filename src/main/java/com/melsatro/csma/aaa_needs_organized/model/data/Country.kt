/*
 * Country is a name and id pair that can be sent through a Parcel, written and read back in the
 * same order (name, then id).
 */
package com.melsatro.csma.aaa_needs_organized.model.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Country(
    val name : String?,
    val id : String?
) : Parcelable{

    override fun toString(): String {
        // The non-null assertion throws NullPointerException when name is null.
        return name!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this static CREATOR to rebuild a Country from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            return Country(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }
}
