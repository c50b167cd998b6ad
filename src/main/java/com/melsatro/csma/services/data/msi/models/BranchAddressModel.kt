/*
 * Holds a branch's postal address as six nullable strings that can travel through an Android
 * Parcel. writeToParcel writes the strings in a fixed order, and CREATOR reads them back through
 * the Parcel constructor.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class BranchAddressModel(

    val line1: String? = null,

    val line2: String? = null,

    val city: String? = null,

    val countrySubdivision: String? = null,

    val postalCode: String? = null,

    val countryIso3Code: String? = null

): Parcelable {
    /**
     * Reads the six strings by position, so this order must match writeToParcel exactly. If two
     * reads were swapped, the values would silently land in the wrong fields.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(line1)
        writeString(line2)
        writeString(city)
        writeString(countrySubdivision)
        writeString(postalCode)
        writeString(countryIso3Code)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BranchAddressModel> = object : Parcelable.Creator<BranchAddressModel> {
            override fun createFromParcel(source: Parcel): BranchAddressModel = BranchAddressModel(source)
            override fun newArray(size: Int): Array<BranchAddressModel?> = arrayOfNulls(size)
        }
    }
}
