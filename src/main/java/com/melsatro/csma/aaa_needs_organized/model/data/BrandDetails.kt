/*
 * Holds a brand's contact numbers, emails, links and policy text as an immutable value, where each
 * text field may be null but the billed-hours count and the call-required flag always carry a
 * value.
 */
package com.melsatro.csma.aaa_needs_organized.model.data

data class BrandDetails(
    val contactPhoneNumber: String?,
    val driverAssistPhoneNumber: String?,
    val driverAssistPhoneNumberExtension: String?,
    val contactEmail: String?,
    val fuelReceiptEmail: String?,
    val forgotMemberIdUrl: String?,
    val forgotPasswordUrl: String?,
    val cancelModifyBilledHours: Int,
    val memberGuideUrl: String?,
    val cancelModifyBilledHoursDescription : String?,
    val returnEarlyBilledHoursDescription : String?,
    val joinEmail: String?,
    val contactUs: String?,
    val dqRequiredCall : Boolean
)
