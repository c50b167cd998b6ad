/*
 * Carries a card's type and number through an Android Parcel. writeToParcel and the private
 * constructor must handle the fields in the same order, or the fields will be read back wrongly.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CreditCardDetail(
    val cardType: CreditCardType?,
    val cardNumber: String) : Parcelable {
    /**
     * Reads a 0/1 flag first. A 0 means there is no type. Otherwise the enum name follows, and a
     * name that matches no constant makes valueOf throw.
     */
    private constructor(parcel: Parcel) : this(
        cardType = parcel.readInt().let { hasValue ->
            if(hasValue == 0) null
            else CreditCardType.valueOf(parcel.readString()!!)
        },
        cardNumber = parcel.readString()!!)

    override fun writeToParcel(dest: Parcel, p1: Int) {
        if(cardType == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeString(cardType.name)
        }
        dest.writeString(cardNumber)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CreditCardDetail> {
        override fun createFromParcel(parcel: Parcel) = CreditCardDetail(parcel)
        override fun newArray(size: Int): Array<CreditCardDetail?> = arrayOfNulls(size)
    }
}
