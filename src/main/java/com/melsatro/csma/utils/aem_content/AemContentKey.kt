/*
 * Lists the keys of stored message texts; AemContentManagerImpl looks each one up by its exact
 * constant name in the map held in accountDataStore.overdueReturnMessages. Since the name is the
 * key, the spelling and case of a constant must match the stored entry character for character,
 * and an entry with no matching constant can't be read through aemTranslated or hasPlaceholder.
 * Declaration order and ordinals play no part in the lookup.
 */
package com.melsatro.csma.utils.aem_content

import androidx.annotation.Keep

@Keep
enum class AemContentKey {
    /**
     * A constant whose entry is missing from the stored map is not an error: aemTranslated passes
     * an empty string on to replacePlaceholders, and hasPlaceholder returns false.
     */
    auth_enhancements_android_onboarding_hl,
    auth_enhancements_android_onboarding_body,
    auth_enhancements_android_onboarding_cta1,
    auth_enhancements_android_onboarding_cta2,
    auth_enhancements_android_biometrics_prompt_hl,
    auth_enhancements_android_biometrics_prompt_description,

    /**
     * All groups share one flat map, so each name must be unique across every group; the enum
     * itself rejects a duplicate constant name at compile time.
     */
    nearing_return,
    one_hour_late,
    two_hours_late,

    bluetooth_justification_cta1,
    bluetooth_justification_cta2,
    bluetooth_justification_hl,
    bluetooth_justification_intro,

    bluetooth_off_cta1,
    bluetooth_off_cta2,
    bluetooth_off_hl,
    bluetooth_off_intro,

    connecting_cta1,
    connecting_hl,
    connecting_intro,

    connection_failed1_cta1,
    connection_failed1_cta2,
    connection_failed1_hl,
    connection_failed1_intro,

    connection_failed2_cta1,
    connection_failed2_cta2,
    connection_failed2_hl,
    connection_failed2_intro,

    /**
     * Texts that need runtime values hold them as {name} placeholders; aemTranslated fills them
     * from its replacements map, and hasPlaceholder(key, "name") tells whether the stored text
     * contains "{name}" before a caller builds the value.
     */
    damage_email_subject,
    damage_email_body,

    dialog_return_early_success_body,
    dialog_return_early_success_cta_continue_trip,
    dialog_return_early_success_cta_end_trip,
    dialog_return_early_success_title,

    fuel_receipt_hl,
    fuel_receipt_body,
    fuel_receipt_message,

    locationaccess_justification_cta1,
    locationaccess_justification_hl,
    locationaccess_justification_intro,

    locationbtaccess_justification_cta1,
    locationbtaccess_justification_hl,
    locationbtaccess_justification_intro,

    maintenance_home_search_title,
    maintenance_home_search_hint,
    maintenance_home_search_cta,

    maintenance_home_search_result_cta_lock,
    maintenance_home_search_result_cta_unlock,

    maintenance_error_hl,
    maintenance_error_body,
    maintenance_error_cta_try_again,
    maintenance_error_cta_cancel,

    modify_reservation_cost_warning_cancel,
    modify_reservation_cost_warning_title,
    modify_reservation_cost_warning_body,
    modify_reservation_cost_warning_accept,

    onboarding_justification_bluetoothaccess_cta1,
    onboarding_justification_bluetoothaccess_message,
    onboarding_justification_bluetoothaccess_title,
    onboarding_justification_hl,
    onboarding_justification_intro,
    onboarding_justification_locationaccess_message,
    onboarding_justification_locationaccess_title,
    onboarding_justification_locationandbluetoothaccess_cta1,
    onboarding_justification_locationandbluetoothaccess_message,
    onboarding_justification_locationandbluetoothaccess_title,
    onboarding_justification_notifications_message,
    onboarding_justification_notifications_title,

    password_reset_popup_message_body_non_member,

    posttrip_action_inprogress_hl,
    posttrip_action_inprogress_body,
    posttrip_action_inprogress_cta_cancel,

    /**
     * The numbers in names such as posttrip_bullet1 to posttrip_bullet4, and the cta1 and cta2
     * endings, are part of each key; nothing in the lookup derives them from a count, so adding a
     * row means adding its own constant.
     */
    posttrip_bullet1,
    posttrip_bullet2,
    posttrip_bullet3,
    posttrip_bullet4,
    posttrip_cta1,
    posttrip_cta2,

    posttrip_bullet2_body,
    posttrip_bullet3_body,

    posttrip_damage_contact,

    posttrip_charging_status_charging,
    posttrip_charging_status_not_charging,
    posttrip_charging_status_description,
    posttrip_charging_status_learn_more_button,

    posttrip_charging_status_please_charge,
    posttrip_charging_status_please_charge_description,
    posttrip_charging_status_please_charge_cta_yes,
    posttrip_charging_status_please_charge_cta_need_help,

    ev_charging_instructions_hl,
    ev_charging_instructions_body,
    ev_charging_instructions_cta_call,
    ev_charging_instructions_cta_dismiss,
    pretrip_delay_load_body,
    pretrip_delay_load_hl,

    posttrip_hl,

    posttrip_delay_load_body,
    posttrip_delay_load_hl,

    pretrip_confirmation_hl,
    pretrip_confirmation_cta,

    posttrip_confirmation_hl,
    posttrip_confirmation_body,
    posttrip_confirmation_cta,

    posttrip_intro,

    pretrip_bullet1,
    pretrip_bullet2,
    pretrip_bullet3,
    /**
     * Variants chosen by audience are separate constants. withNonMemberSuffix only builds a String
     * with "_for_non_member" appended and returns no AemContentKey, so its result can't be passed
     * to aemTranslated or hasPlaceholder.
     */
    pretrip_confirmation_bullet1_for_maintenance,
    pretrip_confirmation_bullet2_for_maintenance,
    pretrip_confirmation_bullet3_for_maintenance,
    pretrip_confirmation_bullet4_for_maintenance,

    pretrip_confirmation_bullet1_for_nonmember,
    pretrip_confirmation_bullet2_for_nonmember,
    pretrip_confirmation_bullet3_for_nonmember,
    pretrip_confirmation_bullet4_for_nonmember,

    pretrip_confirmation_bullet1_for_retail,
    pretrip_confirmation_bullet2_for_retail,
    pretrip_confirmation_bullet3_for_retail,
    pretrip_confirmation_bullet4_for_retail,

    pretrip_cta1,
    pretrip_cta2,
    pretrip_damage_contact,
    pretrip_hl,
    pretrip_intro,
    trip_card_ev_charge_banner_text,

    /**
     * Renaming any constant here, for example retail_connecting_to_unlock_sudheading, changes the
     * string that is looked up, so the stored entry has to change with it.
     */
    retail_connecting_to_unlock_headline,
    retail_connecting_to_unlock_sudheading,

    retail_connecting_to_lock_headline,
    retail_connecting_to_lock_sudheading,

    retail_connecting_to_lock_up_next_text,
    retail_connecting_to_unlock_up_next_text,

    retail_damage_no_screen_back_button,
    retail_damage_no_screen_hl,
    retail_damage_no_screen_body,
    retail_damage_no_screen_start_trip_button,
    retail_damage_no_screen_lock_and_return_button,

    retail_damage_exit_dialog_title,
    retail_damage_exit_dialog_body,
    retail_damage_exit_dialog_exit_flow_button,
    retail_damage_exit_dialog_dismiss_button,

    retail_damage_yes_screen_back_button,
    retail_damage_yes_screen_hl,
    retail_damage_yes_screen_body,
    retail_damage_yes_screen_start_trip_button,
    retail_damage_yes_screen_lock_and_return_button,

    retail_damage_question_screen_hl,
    retail_damage_question_screen_subheading,

    retail_damage_question_screen_unlocked_check_item_title,

    retail_damage_question_screen_damage_check_item_title,
    retail_damage_question_screen_damage_check_item_body,
    retail_damage_question_screen_damage_question,
    retail_damage_question_screen_damage_question_yes_button,
    retail_damage_question_screen_damage_question_no_button,

    retail_damage_question_screen_step,
    retail_damage_question_screen_step_connect_and_unlock_title,
    retail_damage_question_screen_step_start_trip_title,

    retail_damage_question_report_damage_dialog_title,
    retail_damage_question_report_damage_dialog_body,
    retail_damage_question_report_damage_dialog_accept_button,
    retail_damage_question_report_damage_dialog_dont_remind_me_button,
    /**
     * A new key is added as a constant here whose name equals its stored entry; aemTranslated
     * needs nothing else to find it.
     */
    unknown_maintenance_menu_link,
    unknown_maintenance_home_message,
    vehicle_list_special_offer_description,
    vehicle_list_special_offer_terms_link_text,
    vehicle_list_special_offer_modal_title,
    vehicle_list_special_offer_modal_main_content,
    member_guide_for_nonmember,
}
