/*
 * Wraps a vehicle's amenity list and parcels it as a count followed by each AmenityModel in order.
 * VehicleDetails embeds this layout after its presence flag.
 */
package com.melsatro.csma.services.data.msi.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class VehicleFeatures(
    val amenities: List<AmenityModel> = listOf()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.let {
            val itemCount = it.readInt()
            buildList {
                repeat(itemCount) {
                    // Each item is rebuilt through AmenityModel's Parcelable creator; a count of
                    // zero gives an empty list.
                    add(parcelableCreator<AmenityModel>().createFromParcel(parcel))
                }
            }
        }
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so the reader knows how many items follow.
        parcel.writeInt(amenities.size)
        amenities.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleFeatures> {
        override fun createFromParcel(parcel: Parcel): VehicleFeatures {
            return VehicleFeatures(parcel)
        }

        override fun newArray(size: Int): Array<VehicleFeatures?> {
            return arrayOfNulls(size)
        }
    }
}
