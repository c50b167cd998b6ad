/*
 * Holds three nullable strings for a restriction and makes it Parcelable, writing and reading them
 * in one fixed order.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RestrictionModel(
    val id:String? = null,
    val description:String? = null,
    val code:String? = null
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply{
            writeString(id)
            writeString(description)
            writeString(code)
        }
    }

    class Creator:Parcelable.Creator<RestrictionModel>{
        /**
         * Reads id, description and code in the order writeToParcel wrote them, so reordering
         * either side would swap fields.
         */
        override fun createFromParcel(parcel: Parcel): RestrictionModel {
            return RestrictionModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(i: Int): Array<RestrictionModel?> = arrayOfNulls(i)

    }
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<RestrictionModel> = Creator()
    }
}
