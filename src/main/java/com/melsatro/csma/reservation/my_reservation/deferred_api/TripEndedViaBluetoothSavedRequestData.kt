/*
 * Pairs a reservation id with an optional trip-ended request body and parcels them by hand. The
 * layout is the id string, then an int flag, then the body only when the flag is 1.
 * createFromParcel reads these parts in that same order.
 */
package com.melsatro.csma.reservation.my_reservation.deferred_api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.melsatro.csma.services.data.msi.models.TripEndedByBluetoothRequest

@Keep
data class TripEndedViaBluetoothSavedRequestData(
    val reservationId: String? = null,
    val requestBody: TripEndedByBluetoothRequest? = null
): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TripEndedViaBluetoothSavedRequestData> =
            object : Parcelable.Creator<TripEndedViaBluetoothSavedRequestData> {
                override fun createFromParcel(source: Parcel): TripEndedViaBluetoothSavedRequestData {
                    // The id must be read before the flag, which follows it in the stream; any
                    // nonzero flag makes it read a body.
                    return TripEndedViaBluetoothSavedRequestData(
                        reservationId = source.readString(),
                        requestBody = if (source.readInt() == 0) null
                        else TripEndedByBluetoothRequest.CREATOR.createFromParcel(source),
                    )
                }

                override fun newArray(size: Int): Array<TripEndedViaBluetoothSavedRequestData?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.reservationId)
        // The let runs even when the body is null, so the check inside writes 0 and skips the
        // body.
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
