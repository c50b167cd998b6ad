/*
 * Bundles a reservation, a Bluetooth token and a list of messages, and writes them to an Android
 * Parcel and reads them back in the same order. Each nullable part is preceded by a 0 or 1 flag,
 * and the list is preceded by its size.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MaintenanceReservationResponse(
    val reservation: ReservationModel? = null,
    val bluetoothToken: CloudBoxxTokenEntry? = null,
    val messages: List<MessageModel> = listOf()
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag marks a missing reservation so the reader skips its fields, while 1 means its
        // fields follow.
        if (this.reservation == null) dest.writeInt(0) else {
            dest.writeInt(1)
            this.reservation.writeToParcel(dest, flags)
        }

        if (this.bluetoothToken == null) dest.writeInt(0) else {
            dest.writeInt(1)
            this.bluetoothToken.writeToParcel(dest, flags)
        }

        // The count tells the reader how many messages to rebuild, so an empty list writes only 0.
        dest.writeInt(messages.size)
        messages.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MaintenanceReservationResponse> {
        override fun createFromParcel(parcel: Parcel): MaintenanceReservationResponse {
            val reservation: ReservationModel? = if (parcel.readInt() == 0) null else {
                ReservationModel.CREATOR.createFromParcel(parcel)
            }

            val bluetoothToken : CloudBoxxTokenEntry? = if  (parcel.readInt() == 0) {
                null
            } else {
                CloudBoxxTokenEntry.CREATOR.createFromParcel(parcel)
            }

            val messageSize = parcel.readInt()
            val messages = ArrayList<MessageModel>()

            // For example, a size of 2 reads two messages in turn and leaves the parcel positioned
            // after the last one.
            repeat(messageSize) {
                messages.add(MessageModel.CREATOR.createFromParcel(parcel))
            }
            return MaintenanceReservationResponse(
                reservation, bluetoothToken, messages
            )
        }

        override fun newArray(size: Int): Array<MaintenanceReservationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
