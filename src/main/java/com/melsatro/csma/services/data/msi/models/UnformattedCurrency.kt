/*
 * Carries a currency code and an optional BigDecimal amount across a Parcel. The amount goes
 * through Java serialization, not a numeric write.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class UnformattedCurrency constructor(
    val currencyCode: String? = null, val value: java.math.BigDecimal? = null
) : android.os.Parcelable {
    companion object CREATOR : android.os.Parcelable.Creator<UnformattedCurrency> {
        override fun createFromParcel(parcel: android.os.Parcel): UnformattedCurrency {
            // Reads the string, then the serializable, matching the write order below. The cast
            // targets a nullable BigDecimal, so a null amount comes back as null.
            return UnformattedCurrency(parcel.readString(), parcel.readSerializable() as java.math.BigDecimal?)
        }

        override fun newArray(size: Int): Array<UnformattedCurrency?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(currencyCode)
        dest.writeSerializable(value)
    }
}
