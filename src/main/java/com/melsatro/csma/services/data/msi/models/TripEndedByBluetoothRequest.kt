/*
 * Carries an optional trip end time across a Parcel. writeToParcel and createFromParcel must use
 * the same field order, so a change to one needs the same change in the other.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TripEndedByBluetoothRequest constructor(
    val timeEnded: Int? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TripEndedByBluetoothRequest> {
        override fun createFromParcel(parcel: Parcel): TripEndedByBluetoothRequest {
            // The condition reads the flag before the else branch reads the value. So 120 is
            // written as 1, 120 and comes back as 120, while null is a single 0.
            return TripEndedByBluetoothRequest(if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<TripEndedByBluetoothRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 marks whether a value follows
        if (timeEnded == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(timeEnded)
        }
    }
}
