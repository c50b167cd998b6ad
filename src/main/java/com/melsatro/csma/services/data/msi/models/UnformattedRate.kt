/*
 * Carries a rate across a Parcel as a currency code, an optional RateType and a BigDecimal. The
 * read order in createFromParcel must mirror writeToParcel step by step, or later fields read the
 * wrong bytes.
 */
package com.melsatro.csma.services.data.msi.models

import kotlinx.parcelize.parcelableCreator
import androidx.annotation.Keep

@Keep
data class UnformattedRate constructor(
    val currencyCode: String? = null,
    val type: RateType? = null,
    val value: java.math.BigDecimal? = null
) : android.os.Parcelable {
    companion object CREATOR : android.os.Parcelable.Creator<UnformattedRate> {
        override fun createFromParcel(parcel: android.os.Parcel): UnformattedRate {
            // The fields come back in the order string, flag, RateType body (only if the flag is
            // 1), then serialized value.
            return UnformattedRate(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<RateType>().createFromParcel(parcel),
                parcel.readSerializable() as java.math.BigDecimal?
            )
        }

        override fun newArray(size: Int): Array<UnformattedRate?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(currencyCode)
        // A leading 0/1 marks whether a type follows
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // RateType writes its own fields inline, and parcelableCreator reads them back with
            // RateType's creator. That keeps its layout in step with the value that follows.
            type.writeToParcel(dest, flags)
        }
        dest.writeSerializable(value)
    }
}
