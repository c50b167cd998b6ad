/*
 * Holds one fuel receipt's image, amount, timestamp and member, program and reservation details,
 * and lets it travel between Android components as a Parcelable. writeToParcel writes the nine
 * fields in a fixed order, and CREATOR.createFromParcel passes the parcel to the private
 * constructor, which reads them back in that same order. A field added or moved must change in
 * both places at the same position, or every later value is read into the wrong field.
 */
package com.melsatro.csma.services.receipts.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Date

@Keep
data class FuelReceiptModel(
    var imageUri: Uri? = null,
    var amount: Double = 0.0,
    var creationDateTime: Date? = null,
    val memberId: String? = null,
    val programRegion: String? = null,
    val program: String? = null,
    val currencySymbol: String = "$",
    var reservationId: String? = null,
    var reason: String? = null,
) : Parcelable {

    /**
     * currencySymbol is never null and is always written by writeToParcel, so the non-null
     * assertion holds for parcels this class produced.
     */
    private constructor(parcel: Parcel) : this(
        imageUri = parcel.readParcelable(FuelReceiptModel::class.java.classLoader),
        amount = parcel.readDouble(),
        creationDateTime = parcel.readSerializable() as Date?,
        memberId = parcel.readString(),
        programRegion = parcel.readString(),
        program = parcel.readString(),
        currencySymbol = parcel.readString()!!,
        reservationId = parcel.readString(),
        reason = parcel.readString(),
    )

    /**
     * Replaces any earlier timestamp with the current time.
     */
    fun updateCreationDateTime() {
        creationDateTime = Date()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeParcelable(imageUri, flags)
            writeDouble(amount)
            // The Date goes through Java serialization, so a null timestamp comes back as null.
            writeSerializable(creationDateTime)
            writeString(memberId)
            writeString(programRegion)
            writeString(program)
            writeString(currencySymbol)
            writeString(reservationId)
            writeString(reason)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FuelReceiptModel> {
        override fun createFromParcel(parcel: Parcel) = FuelReceiptModel(parcel)
        override fun newArray(size: Int) = arrayOfNulls<FuelReceiptModel?>(size)
    }
}
