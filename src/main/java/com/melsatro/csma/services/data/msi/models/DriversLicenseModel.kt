/*
 * Models a driver's license that Gson can fill, with the country codes mapped to the
 * iso2_country_code and iso3_country_code keys, and lets it pass through an Android Parcel.
 * writeToParcel lays down the ten fields in a fixed order, and the Creator reads them back by
 * position into the constructor, so both sides must change together.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DriversLicenseModel(
    var number: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    var expirationDate: Long = 0,
    @SerializedName("iso2_country_code")
    var countryIso2Code: String? = null,
    @SerializedName("iso3_country_code")
    var countryIso3Code: String? = null,
    var state: String? = null,
    val emailAddress: String? = null,
    val issuedDate: Int = 0,
    val dateOfBirth: Int = 0,
): Parcelable {
    class Creator : Parcelable.Creator<DriversLicenseModel> {
        override fun createFromParcel(parcel: Parcel): DriversLicenseModel {
            // Arguments are positional, so each read must follow the write order below: strings
            // from number through state, with expirationDate read as a long, then emailAddress as
            // a string, then issuedDate and dateOfBirth as ints.
            return DriversLicenseModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DriversLicenseModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DriversLicenseModel> = Creator()
    }

    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(number)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeLong(expirationDate)
        dest.writeString(countryIso2Code)
        dest.writeString(countryIso3Code)
        dest.writeString(state)
        dest.writeString(emailAddress)
        dest.writeInt(issuedDate)
        dest.writeInt(dateOfBirth)
    }
}
