/*
 * Carries a list of unformatted rates across Android Parcels by writing the count and then each
 * rate in order. The Parcel constructor reads that count and rebuilds the same number of rates, so
 * both sides must keep this layout.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RatesUnformatted(val ratesUnformatted: List<UnformattedRate> = emptyList()) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<UnformattedRate>().apply {
            // An empty list writes a count of 0, so no rate is read back.
            repeat(parcel.readInt()) {
                add(UnformattedRate.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ratesUnformatted.size)
        ratesUnformatted.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RatesUnformatted> {
        override fun createFromParcel(parcel: Parcel): RatesUnformatted {
            return RatesUnformatted(parcel)
        }

        override fun newArray(size: Int): Array<RatesUnformatted?> {
            return arrayOfNulls(size)
        }
    }
}
