/*
 * Serializes a list of estimate detail entries and an optional total entry through an Android
 * Parcel. writeToParcel emits a count, then each entry, then a 0/1 presence flag and the total
 * when it is present. CREATOR reads them back in that same order.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class EstimateDetailWrapper(
    val detail: List<EstimateDetail> = listOf(),
    val estimateTotal: EstimateDetail? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For two entries and no total, the stream is 2, entry, entry, 0.
        parcel.writeInt(detail.size)
        detail.forEach {
            it.writeToParcel(parcel, flags)
        }

        if (estimateTotal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            estimateTotal.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EstimateDetailWrapper> {
            override fun createFromParcel(parcel: Parcel): EstimateDetailWrapper {
                // Kotlin evaluates arguments in the order they are written, so the list must be
                // read before the total flag to match the write order.
                return EstimateDetailWrapper(
                    detail = mutableListOf<EstimateDetail>().also { list ->
                        (0 until parcel.readInt()).forEach { _ ->
                            list.add(EstimateDetail.CREATOR.createFromParcel(parcel))
                        }
                    },
                    estimateTotal = if (parcel.readInt() == 0) {
                        null
                    } else {
                        EstimateDetail.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<EstimateDetailWrapper?> {
                return arrayOfNulls(size)
            }
        }
    }
}
