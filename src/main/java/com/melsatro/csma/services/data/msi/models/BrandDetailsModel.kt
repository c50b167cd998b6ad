/*
 * Holds a brand's contact numbers, emails, policy and help URLs and billing-hour settings as a
 * mutable data class read by Gson.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming fields Gson matches to JSON keys by name; three take explicit
 * SerializedName keys. Every parameter has a default, so a no-argument constructor exists and
 * absent keys stay null, 0 or false.
 */
@Keep
data class BrandDetailsModel(
    var privacyPolicy: String? = null,
    @SerializedName("id")
    var brandId: String? = null,
    var contactPhoneNumber: String? = null,
    var termsOfUse: String? = null,
    @SerializedName("driver_assistance_phone_number")
    var driverAssistPhoneNumber: String? = null,
    @SerializedName("driver_assistance_phone_number_extension")
    var driverAssistPhoneNumberExtension: String? = null,
    var contactEmail: String? = null,
    var fuelReceiptEmail: String? = null,
    var forgotMemberIdUrl: String? = null,
    var forgotPasswordUrl: String? = null,
    var cancelModifyBilledHours: Int = 0,
    var memberGuideUrl: String? = null,
    var cancelModifyBilledHoursDescription: String? = null,
    var returnEarlyBilledHoursDescription: String? = null,
    var joinEmail: String? = null,
    var contactUs: String? = null,
    var dqRequiredCall: Boolean = false
)
