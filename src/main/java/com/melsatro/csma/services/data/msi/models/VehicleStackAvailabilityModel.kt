/*
 * Holds one vehicle stack's availability text, distance, time slots and stack details, and writes
 * itself to and reads itself from an Android Parcel by hand. writeToParcel and createFromParcel
 * must handle the fields in the same order, because the Parcel stores no field names. Each
 * nullable nested object is preceded by an int marker: 1 when present, 0 when null.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class VehicleStackAvailabilityModel(
        var availability: String? = null,
        var distance: Double = -1.0,
        val timeslots: List<TimeSlotModel?> = listOf(),

        val vehicleStack: VehicleStackModel? = null
        ) : Parcelable {
    companion object CREATOR : Parcelable.Creator<VehicleStackAvailabilityModel> {
        override fun createFromParcel(parcel: Parcel): VehicleStackAvailabilityModel {
            return VehicleStackAvailabilityModel(
                    parcel.readString(),
                    parcel.readDouble(),
                    mutableListOf<TimeSlotModel?>().apply {
                        repeat(parcel.readInt()) {
                            // Each slot reads its own marker, mirroring the writer. For timeslots
                            // [a, null], the Parcel holds 2, then 1 followed by a's fields, then
                            // 0, which rebuilds [a, null].
                            add(if(parcel.readInt() == 0) null else TimeSlotModel.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if(parcel.readInt() == 0) null else VehicleStackModel.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<VehicleStackAvailabilityModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(availability)
        parcel.writeDouble(distance)
        parcel.writeInt(timeslots.size)
        timeslots.forEach {
            if(it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // A null stack writes only the 0 marker, so the reader skips VehicleStackModel parsing and
        // passes null.
        vehicleStack?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }
}
