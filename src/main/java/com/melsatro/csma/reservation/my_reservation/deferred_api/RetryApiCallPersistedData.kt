/*
 * Bundles four lists of saved request records into one Parcelable with a hand-written layout.
 * writeToParcel emits each list as an int count followed by its items, in the order trip started,
 * trip ended, maintenance trip ended, damage question. The CREATOR reads them back in that same
 * order, so the two methods must change together. Each list defaults to empty, which writes just a
 * zero count.
 */
package com.melsatro.csma.reservation.my_reservation.deferred_api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

/**
 * Keeps the class and its members from being stripped or renamed by code shrinking.
 */
@Keep
data class RetryApiCallPersistedData(
    val tripStartedViaBluetoothSavedRequestData : List<TripStartedViaBluetoothSavedRequestData> = emptyList(),
    val tripEndedViaBluetoothSavedRequestData : List<TripEndedViaBluetoothSavedRequestData> = emptyList(),
    val tripEndedViaBluetoothUnAuthMaintenanceSavedRequestData : List<TripEndedViaBluetoothSavedRequestData> = emptyList(),
    val damageQuestionRequestData : List<DamageQuestionRequestData> = emptyList(),
) : Parcelable
{
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RetryApiCallPersistedData> =
            object : Parcelable.Creator<RetryApiCallPersistedData> {
                override fun createFromParcel(source: Parcel): RetryApiCallPersistedData {
                    // For example, two started records, no ended records, one maintenance record
                    // and no damage records read as 2, item, item, 0, 1, item, 0. A negative count
                    // makes the ArrayList constructor throw.
                    val tripStartedViaBluetoothSavedRequestDataSize = source.readInt()
                    val tripStartedViaBluetoothSavedRequestData = ArrayList<TripStartedViaBluetoothSavedRequestData>(tripStartedViaBluetoothSavedRequestDataSize).let {
                        for(i in 0 until  tripStartedViaBluetoothSavedRequestDataSize) {
                            it.add(TripStartedViaBluetoothSavedRequestData.CREATOR.createFromParcel(source))
                        }
                        it
                    }

                    val tripEndedViaBluetoothSavedRequestDataSize = source.readInt()
                    val tripEndedViaBluetoothSavedRequestData = ArrayList<TripEndedViaBluetoothSavedRequestData>(tripEndedViaBluetoothSavedRequestDataSize).let {
                        for(i in 0 until  tripEndedViaBluetoothSavedRequestDataSize) {
                            it.add(TripEndedViaBluetoothSavedRequestData.CREATOR.createFromParcel(source))
                        }
                        it
                    }

                    val tripEndedViaBluetoothMaintenanceUnAuthSavedRequestDataSize = source.readInt()
                    val tripEndedViaBluetoothUnAuthMaintenanceSavedRequestData = ArrayList<TripEndedViaBluetoothSavedRequestData>(tripEndedViaBluetoothMaintenanceUnAuthSavedRequestDataSize).let {
                        for(i in 0 until  tripEndedViaBluetoothMaintenanceUnAuthSavedRequestDataSize) {
                            it.add(TripEndedViaBluetoothSavedRequestData.CREATOR.createFromParcel(source))
                        }
                        it
                    }

                    val damageQuestionRequestDataSize = source.readInt()
                    val damageQuestionRequestData = ArrayList<DamageQuestionRequestData>(damageQuestionRequestDataSize).let {
                        for(i in 0 until damageQuestionRequestDataSize) {
                            // Found through kotlinx.parcelize rather than a CREATOR field, while
                            // writing calls each item's own writeToParcel, so both sides must
                            // agree on the item layout.
                            it.add(parcelableCreator<DamageQuestionRequestData>().createFromParcel(source))
                        }
                        it
                    }


                    // Arguments are positional, and the two trip-ended lists share a type, so
                    // swapping them would still compile.
                    return RetryApiCallPersistedData(
                        tripStartedViaBluetoothSavedRequestData,
                        tripEndedViaBluetoothSavedRequestData,
                        tripEndedViaBluetoothUnAuthMaintenanceSavedRequestData,
                        damageQuestionRequestData
                    )
                }

                override fun newArray(size: Int): Array<RetryApiCallPersistedData?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each item is written with no null marker, so the lists must not hold nulls.
        dest.writeInt(this.tripStartedViaBluetoothSavedRequestData.size)
        tripStartedViaBluetoothSavedRequestData.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(this.tripEndedViaBluetoothSavedRequestData.size)
        tripEndedViaBluetoothSavedRequestData.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(this.tripEndedViaBluetoothUnAuthMaintenanceSavedRequestData.size)
        tripEndedViaBluetoothUnAuthMaintenanceSavedRequestData.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(this.damageQuestionRequestData.size)
        damageQuestionRequestData.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
