/*
 * Parcels an optional unformatted currency amount behind a leading presence flag. A null amount
 * writes only 0, while a present one writes 1 followed by the currency's own fields.
 * createFromParcel reads the flag before deciding whether to read the currency.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class EstimateUnformatted @JvmOverloads constructor(
    val currencyAmount: UnformattedCurrency? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (currencyAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currencyAmount.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EstimateUnformatted> {
            override fun createFromParcel(parcel: Parcel): EstimateUnformatted {
                return EstimateUnformatted(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        UnformattedCurrency.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<EstimateUnformatted?> {
                return arrayOfNulls(size)
            }
        }
    }
}
