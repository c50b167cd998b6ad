/*
 * Maps lowercase restriction codes to the string resources that JailedStatusHelper turns into a
 * blocked member's message and title.
 */
package com.melsatro.csma.aaa_needs_organized.utils

import com.melsatro.csma.R

object JailedStatusConstants {
    /**
     * Every key here counts as a jailed code for isJailedError, including those mapped to 0. For
     * 0, resolveMessage falls back to the server's message. For driver_license_expired it looks up
     * driver_license_expired_alternate instead.
     */
    val statusMessages = mapOf(
        "change_email" to R.string.s_plain_please_login_to_website_to_update_email,
        "expired_credit_card" to R.string.s_plain_cc_expired_login_to_website,
        "bounced_rtb_payment" to R.string.s_plain_last_payment_unsuccessful_login_to_website,
        "driver_license_expired" to R.string.s_plain_cant_reserve_update_drivers_license,
        "driver_license_expired_alternate" to R.string.s_plain_cant_reserve_update_drivers_license_contact_r1_team,
        "bounced_payd_payment" to 0,
        "bounced_invoice_payment" to R.string.s_plain_payment_unsuccessful_login_to_website,
        "bad_ivr_pin" to 0,
        "driver_migrated" to R.string.s_plain_your_session_has_expired_please_log_in,
        "very_late_driver" to 0,
        "driver_orientation_jail" to 0,
        "change_password" to R.string.s_plain_for_security_reset_password
    )

    /**
     * Codes absent here get an empty title from resolveTitle.
     */
    val statusTitles = mapOf(
        "change_email" to R.string.t_plain_update_email_address,
        "expired_credit_card" to R.string.t_plain_expired_credit_card,
        "bounced_rtb_payment" to R.string.t_plain_update_payment_information,
        "driver_license_expired" to R.string.t_plain_update_drivers_license,
        "bounced_invoice_payment" to R.string.t_plain_update_payment_information,
        "driver_migrated" to R.string.t_plain_session_expired
    )
}
