/*
 * Describes one vehicle and implements Parcelable by hand so it can travel inside an Android
 * Parcel. writeToParcel and the Parcel constructor must agree on one layout: five strings, a
 * presence flag plus enum name, then a presence flag plus nested VehicleFeatures.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class VehicleDetails(
    val year: String? = null,
    val color: String? = null,
    val plate: String? = null,
    val batteryLevel: String? = null,
    val range: String? = null,
    val technologyType: VehicleTechnologyType? = null,
    val features: VehicleFeatures? = null
) : Parcelable {
    /**
     * Reads in exactly the writer's order; a flag of 0 gives null, any other value reads the item,
     * and valueOf throws if the stored name matches no constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else VehicleTechnologyType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else VehicleFeatures.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(year)
        parcel.writeString(color)
        parcel.writeString(plate)
        parcel.writeString(batteryLevel)
        parcel.writeString(range)
        // Nullable values are preceded by a 0/1 presence flag
        if (technologyType == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The enum is stored by name, not ordinal, so reordering constants keeps the layout
            // readable.
            parcel.writeString(technologyType.name)
        }

        if (features == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            features.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleDetails> {
        override fun createFromParcel(parcel: Parcel): VehicleDetails {
            return VehicleDetails(parcel)
        }

        override fun newArray(size: Int): Array<VehicleDetails?> {
            return arrayOfNulls(size)
        }
    }
}
