/*
 * Stores a reservation id with an optional trip-started request body, written to a parcel by hand.
 * The id string comes first, followed by an int flag, and then the body only when the flag is 1.
 * The CREATOR reverses exactly this sequence.
 */
package com.melsatro.csma.reservation.my_reservation.deferred_api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.melsatro.csma.services.data.msi.models.TripStartedByBluetoothRequest

@Keep
data class TripStartedViaBluetoothSavedRequestData(
    val reservationId: String? = null,
    val requestBody: TripStartedByBluetoothRequest? = null,
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TripStartedViaBluetoothSavedRequestData> =
            object : Parcelable.Creator<TripStartedViaBluetoothSavedRequestData> {
                override fun createFromParcel(source: Parcel): TripStartedViaBluetoothSavedRequestData {
                    // Reads in the order written; a 0 flag yields a null body, and any other value
                    // reads one.
                    return TripStartedViaBluetoothSavedRequestData(
                        reservationId = source.readString(),
                        requestBody = if (source.readInt() == 0) null
                        else TripStartedByBluetoothRequest.CREATOR.createFromParcel(source),
                    )
                }

                override fun newArray(size: Int): Array<TripStartedViaBluetoothSavedRequestData?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.reservationId)
        // Plain let, not ?.let, so a null body still reaches the check and writes the 0 flag.
        this.requestBody.let {
            if(it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
    }
}
