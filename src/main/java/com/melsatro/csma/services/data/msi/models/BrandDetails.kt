/*
 * Holds one brand's contact phone numbers, emails, policy and help links, and billed-hour texts as
 * an immutable value. Every field has a default, so any field left unset is null, except the hour
 * count, which becomes 0.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class BrandDetails(
    val privacyPolicy: String? = null,
    val id: String? = null,
    val contactPhoneNumber: String? = null,
    val termsOfUse: String? = null,
    val driverAssistancePhoneNumber: String? = null,
    val driverAssistancePhoneNumberExtension: String? = null,
    val contactEmail: String? = null,
    val fuelReceiptEmail: String? = null,
    val forgotMemberIdUrl: String? = null,
    val forgotPasswordUrl: String? = null,
    val cancelModifyBilledHours: Int = 0,
    val memberGuideUrl: String? = null,
    val cancelModifyBilledHoursDescription: String? = null,
    val returnEarlyBilledHoursDescription : String? = null,
    val joinEmail : String? = null,
    val contactUs: String? = null,
    val damagePhoneNumber: String? = null,
    val damageEmail: String? = null,
)
