/*
 * Parcels a sub-detail of an estimate made of two optional strings and two optional nested
 * objects. writeToParcel writes description, then a flag and estimateUnformatted, then rate, then
 * a flag and rates. createFromParcel reads positionally in that order, so reordering either side
 * shifts every later field.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class EstimateSubDetail(
    val description: String? = null,
    val estimateUnformatted: EstimateUnformatted? = null,
    val rate: String? = null,
    val rates: RatesUnformatted? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        // A nested object is preceded by 1 when present and 0 when null, so the reader knows
        // whether to call the nested CREATOR.
        if (estimateUnformatted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            estimateUnformatted.writeToParcel(parcel, flags)
        }
        parcel.writeString(rate)
        if (rates == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rates.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EstimateSubDetail> {
            override fun createFromParcel(parcel: Parcel): EstimateSubDetail {
                // Arguments are positional and follow the constructor order: description,
                // estimateUnformatted, rate, rates.
                return EstimateSubDetail(
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        EstimateUnformatted.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        RatesUnformatted.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<EstimateSubDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
