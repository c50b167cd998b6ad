/*
 * Wraps a list of CreditCardDetail so the whole list can travel in a Parcel as a count followed by
 * each entry.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CreditCardDetails(val details: List<CreditCardDetail> = listOf()) : Parcelable {
    /**
     * Builds a list whose length is the count that was written first, reading each entry in turn
     * from the parcel.
     */
    private constructor(parcel: Parcel) : this(List(parcel.readInt())
        { CreditCardDetail.createFromParcel(parcel) })

    override fun writeToParcel(dest: Parcel, p1: Int) {
        dest.writeInt(details.size)
        details.forEach { it.writeToParcel(dest, p1) }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CreditCardDetails> {
        override fun createFromParcel(parcel: Parcel) = CreditCardDetails(parcel)
        override fun newArray(size: Int): Array<CreditCardDetails?> = arrayOfNulls(size)
    }
}
