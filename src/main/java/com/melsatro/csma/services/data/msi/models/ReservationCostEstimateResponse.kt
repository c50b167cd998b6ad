/*
 * Parcels a cost estimate response. The adjustment list goes first as a count plus its items, then
 * come three optional parts, each behind an int flag that is 0 for null and 1 for present.
 * writeToParcel and the Parcel constructor must use the same field order, because the Parcel holds
 * no field names.
 */
package com.melsatro.csma.services.data.msi.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ReservationCostEstimateResponse(
    val optionalAdjustments: List<OptionalAdjustmentModel> = emptyList(),
    val estimateDetails: EstimateDetailWrapper? = null,
    val estimateUnformatted: EstimateUnformatted? = null,
    val creditCardDetails: CreditCardDetails? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<OptionalAdjustmentModel>().apply {
            repeat(parcel.readInt()) {
                // Gets the adjustment type's CREATOR through parcelableCreator and reads each item
                // right after the count, matching the write loop.
                add(parcelableCreator<OptionalAdjustmentModel>().createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else EstimateDetailWrapper.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else EstimateUnformatted.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CreditCardDetails.CREATOR.createFromParcel(parcel),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(optionalAdjustments.size)
        optionalAdjustments.forEach {
            it.writeToParcel(parcel, flags)
        }

        // The 0/1 marker must come before the body, because writing a body without it would shift
        // every later read.
        if (estimateDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            estimateDetails.writeToParcel(parcel,flags)
        }

        if (estimateUnformatted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            estimateUnformatted.writeToParcel(parcel, flags)
        }

        if (creditCardDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            creditCardDetails.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReservationCostEstimateResponse> {
        override fun createFromParcel(parcel: Parcel): ReservationCostEstimateResponse {
            return ReservationCostEstimateResponse(parcel)
        }

        override fun newArray(size: Int): Array<ReservationCostEstimateResponse?> {
            return arrayOfNulls(size)
        }
    }

}
