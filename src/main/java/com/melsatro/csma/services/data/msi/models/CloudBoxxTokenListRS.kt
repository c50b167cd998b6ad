/*
 * Holds a list of token entries and writes it into a Parcel as a count followed by each entry's
 * own fields. The Creator rebuilds the list by reading that count and then that many entries in
 * order.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CloudBoxxTokenListRS(
    val bluetoothTokenList: List<CloudBoxxTokenEntry> = emptyList()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes only 0, and two entries write 2 followed by eight strings.
        parcel.writeInt(bluetoothTokenList.size)
        bluetoothTokenList.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CloudBoxxTokenListRS> {
        override fun createFromParcel(parcel: Parcel): CloudBoxxTokenListRS {
            val count = parcel.readInt()
            val list = ArrayList<CloudBoxxTokenEntry>(count)
            repeat(count) {
                // Uses the entry creator so each read mirrors exactly what that entry's
                // writeToParcel wrote.
                list.add(CloudBoxxTokenEntry.CREATOR.createFromParcel(parcel))
            }
            return CloudBoxxTokenListRS(list)
        }

        override fun newArray(size: Int): Array<CloudBoxxTokenListRS?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CloudBoxxTokenListRS> = Creator()
    }
}
