/*
 * Models an estimate entry with a description, an optional unformatted estimate and a list of
 * sub-details, and moves it through an Android Parcel. Nested objects are written by their own
 * writeToParcel and read back by their own CREATOR, in the same order.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class EstimateDetail(
    val description: String? = null,
    val estimateUnformatted: EstimateUnformatted? = null,
    val subDetail: List<EstimateSubDetail> = emptyList(),
) : Parcelable {
    class Creator : Parcelable.Creator<EstimateDetail> {
        override fun createFromParcel(parcel: Parcel): EstimateDetail {
            return EstimateDetail(
                description = parcel.readString(),
                estimateUnformatted = if (parcel.readInt() == 0) {
                    null
                } else {
                    EstimateUnformatted.CREATOR.createFromParcel(parcel)
                },
                subDetail = List(parcel.readInt()) {
                    EstimateSubDetail.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<EstimateDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EstimateDetail> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        // writeToParcel returns Unit, which is non-null, so the elvis branch runs only when the
        // estimate is null.
        estimateUnformatted?.run {
            dest.writeInt(1)
            writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
        subDetail.let {
            dest.writeInt(it.size)
            it.forEach { estimateSubDetail ->
                estimateSubDetail.writeToParcel(dest, flags)
            }
        }
    }
}
