/*
 * Describes a vehicle stack's location, images, texts and optional vehicle details, and parcels
 * itself field by field. The read order in createFromParcel mirrors the write order in
 * writeToParcel exactly. Adding, removing or reordering a property means changing both methods in
 * the same way, or later values are read from the wrong bytes.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class VehicleStackModel(
        val lotDescription: String? = null,
        val longitude: Double = 0.0,
        val latitude: Double = 0.0,
        val id: String? = null,
        val imageUrl: String? = null,
        val instructions: String? = null,
        val thumbUrl: String? = null,
        val description: String? = null,
        val wayfinding: String? = null,
        val makeModel: String? = null,
        val resourceDescription: String? = null,
        val usageInformation: String? = null,
        val vehicleDetails: VehicleDetails? = null
) : Parcelable {
    /**
     * The companion is named CREATOR so that Android finds the Parcelable factory, and so other
     * models can call VehicleStackModel.createFromParcel directly.
     */
    companion object CREATOR : Parcelable.Creator<VehicleStackModel> {
        override fun createFromParcel(parcel: Parcel): VehicleStackModel {
            // Arguments are positional, so the two doubles go to longitude and then latitude only
            // because the writer emits them in that order too.
            return VehicleStackModel(
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else VehicleDetails.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<VehicleStackModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lotDescription)
        parcel.writeDouble(longitude)
        parcel.writeDouble(latitude)
        parcel.writeString(id)
        parcel.writeString(imageUrl)
        parcel.writeString(instructions)
        parcel.writeString(thumbUrl)
        parcel.writeString(description)
        parcel.writeString(wayfinding)
        parcel.writeString(makeModel)
        parcel.writeString(resourceDescription)
        parcel.writeString(usageInformation)
        // vehicleDetails is written last, after a 1/0 marker. When the marker is 0, the reader
        // returns null without calling VehicleDetails.createFromParcel.
        vehicleDetails?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }
}
