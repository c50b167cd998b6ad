/*
 * Carries an optional trip start time across a Parcel as a presence flag plus value.
 * createFromParcel reads the same layout that writeToParcel writes, so they must change together.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TripStartedByBluetoothRequest constructor(
    val timeStarted: Int? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TripStartedByBluetoothRequest> {
        override fun createFromParcel(parcel: Parcel): TripStartedByBluetoothRequest {
            // The flag is read before the value. For example, 300 travels as 1, 300, while null
            // travels as 0 alone and no second int is read.
            return TripStartedByBluetoothRequest(if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<TripStartedByBluetoothRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 marks whether a value follows
        if (timeStarted == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(timeStarted)
        }
    }
}
