/*
 * Carries four nullable token strings and lets Android copy them between components through a
 * Parcel. writeToParcel writes the fields in a fixed order, and the Creator reads them back in
 * that same order.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CloudBoxxTokenEntry(
    val bluetoothTokenId: String? = null,
    val reservationId: String? = null,
    val qnr: String? = null,
    val sessionKey: String? = null
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bluetoothTokenId)
        parcel.writeString(reservationId)
        parcel.writeString(qnr)
        parcel.writeString(sessionKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CloudBoxxTokenEntry> {
        /**
         * Reads the four strings by position, so their order here must match writeToParcel; a null
         * written there comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): CloudBoxxTokenEntry {
            return CloudBoxxTokenEntry(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CloudBoxxTokenEntry?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is where Android looks for the
         * creator when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CloudBoxxTokenEntry> = Creator()
    }
}
