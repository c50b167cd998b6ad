/*
 * Gson body for a license renewal submission, holding license details and pictures. Every field
 * has a default, and fields without @SerializedName are sent under their Kotlin names, so renaming
 * them changes the JSON.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DLRenewalRequest(
    val dueByDate: Int = 0,
    val inPersonReviewFlag: Boolean = false,
    @SerializedName("drivers_license")
    val driversLicenseModel: DriversLicenseModel? = null,
    @SerializedName("pictures")
    val dlRenewalRequestImageModelList: List<DLRenewalRequestImageModel>? = null,
    val peopleSoftId: String? = null,
    @SerializedName("paper_driver_license")
    val paperDriversLicense: Boolean = false,
    val photoEnabledCountry: Boolean = false,
    val submissionType: String = "RENEWAL"
)
