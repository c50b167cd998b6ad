/*
 * Carries a driver's license renewal result that Gson fills from JSON and that Android can pass
 * between components as a Parcelable. Annotated fields take their JSON key from @SerializedName,
 * and the others use the property name. writeToParcel and the Parcel constructor must walk the
 * fields in the same order. That order is four optional nested models behind presence markers,
 * three strings, three booleans written as ints, one more string, and then a size-prefixed
 * restriction list.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DLRenewalResponse(
    @SerializedName("drivers_license_renewal_status")
    val dlRenewalStatus: DLRenewalStatusModel? = null,
    @SerializedName("drivers_license")
    val driversLicenseModel: DriversLicenseModel? = null,
    @SerializedName("resubmit_information")
    val resubmitInfoModel: DLResubmitInfoModel? = null,
    val forcedInPersonInformation: ForcedInPersonInfoModel? = null,
    val clientProfileId: String? = null,
    val clientDriverId: String? = null,
    @SerializedName("driver_qualification_id")
    val driverQualificationID: String? = null,
    val inPersonReviewFlag: Boolean = false,
    val forcedInPerson: Boolean = false,
    @SerializedName("resubmit_flag")
    val resubmitFlag: Boolean = false,
    val peopleSoftId: String? = null,
    val restrictions: List<RestrictionModel> = emptyList()
) : Parcelable {
    // Nullable nested models are preceded by an int marker: 0 = null, 1 = present
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else DLRenewalStatusModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DriversLicenseModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DLResubmitInfoModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ForcedInPersonInfoModel.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        List(parcel.readInt()) { RestrictionModel.CREATOR.createFromParcel(parcel) }) {
    }

    /**
     * Any field added or moved here must be added at the same position in the Parcel constructor,
     * or every later read takes bytes meant for another field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 marker is written alone with nothing after it. When the constructor reads that 0 it
        // skips createFromParcel, so the next read lands on the following marker.
        if (dlRenewalStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dlRenewalStatus.writeToParcel(parcel, flags)
        }
        if (driversLicenseModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            driversLicenseModel.writeToParcel(parcel, flags)
        }
        if (resubmitInfoModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            resubmitInfoModel.writeToParcel(parcel, flags)
        }
        if (forcedInPersonInformation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            forcedInPersonInformation.writeToParcel(parcel, flags)
        }
        parcel.writeString(clientProfileId)
        parcel.writeString(clientDriverId)
        parcel.writeString(driverQualificationID)
        // The constructor reads these back with != 0, so true round-trips as 1 and false as 0.
        parcel.writeInt(if (inPersonReviewFlag) 1 else 0)
        parcel.writeInt(if (forcedInPerson) 1 else 0)
        parcel.writeInt(if (resubmitFlag) 1 else 0)
        parcel.writeString(peopleSoftId)
        // This size prefix drives List(size) in the constructor. With two restrictions it writes 2
        // and then each restriction's fields, and an empty list writes only 0.
        parcel.writeInt(restrictions.size)
        for (restriction in restrictions) {
            restriction.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<DLRenewalResponse> {
        override fun createFromParcel(parcel: Parcel): DLRenewalResponse {
            return DLRenewalResponse(parcel)
        }

        override fun newArray(size: Int): Array<DLRenewalResponse?> {
            return arrayOfNulls(size)
        }
    }
}
