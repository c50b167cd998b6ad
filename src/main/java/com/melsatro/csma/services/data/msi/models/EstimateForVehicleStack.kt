/*
 * Parcels a stack identifier with its unformatted currency total, writing the string first and the
 * currency after it; createFromParcel reads them in that same order.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class EstimateForVehicleStack(
    val stackId: String,
    val estimateTotal: UnformattedCurrency,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stackId)
        estimateTotal.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EstimateForVehicleStack> {
            override fun createFromParcel(parcel: Parcel): EstimateForVehicleStack {
                return EstimateForVehicleStack(
                    stackId = parcel.readString()!!,
                    estimateTotal = UnformattedCurrency.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<EstimateForVehicleStack?> {
                return arrayOfNulls(size)
            }
        }
    }
}
