/*
 * Parcels a reservation with its vehicle, estimate, adjustments, time zone and status strings in
 * one fixed field order shared by writeToParcel and the Parcel constructor. Nullable strings use
 * writeString directly, nullable objects put a 0/1 flag before their body, and the time zone goes
 * through Java serialization. Changing the order or a field's type on one side without the other
 * corrupts every field that follows.
 */
package com.melsatro.csma.services.data.msi.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.TimeZone

@Keep
data class ReservationModel(
    val id: String? = null,
    val endTimestamp: Int = 0,
    val vehicleStack: VehicleStackModel? = null,
    val estimateUnformatted: EstimateUnformatted? = null,
    val startTimestamp: Int = 0,
    val memo: String? = null,
    val optionalAdjustments: List<OptionalAdjustmentModel> = emptyList(),
    val jobItem: String? = null,
    var timezone: TimeZone? = null,
    var technologyStatus: String? = null,
    var tripProgressStatus: String? = null,
    val status: String? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else VehicleStackModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else EstimateUnformatted.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readString(),
        mutableListOf<OptionalAdjustmentModel>().apply {
            repeat(parcel.readInt()) {
                add(parcelableCreator<OptionalAdjustmentModel>().createFromParcel(parcel))
            }
        },
        parcel.readString(),
        parcel.readSerializable() as TimeZone?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(endTimestamp)

        // Flag 1 is written only when the stack is present, and the reader uses it to decide
        // whether to build a VehicleStackModel.
        if (vehicleStack == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vehicleStack.writeToParcel(parcel, flags)
        }

        if (estimateUnformatted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            estimateUnformatted.writeToParcel(parcel, flags)
        }

        parcel.writeInt(startTimestamp)
        parcel.writeString(memo)
        parcel.writeInt(optionalAdjustments.size)
        optionalAdjustments.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(jobItem)
        // TimeZone has no Parcelable form, so it is written through Java serialization, and null
        // is allowed.
        parcel.writeSerializable(timezone)
        parcel.writeString(technologyStatus)
        parcel.writeString(tripProgressStatus)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReservationModel> {
        override fun createFromParcel(parcel: Parcel): ReservationModel {
            return ReservationModel(parcel)
        }

        override fun newArray(size: Int): Array<ReservationModel?> {
            return arrayOfNulls(size)
        }
    }
}
