package com.melsatro.csma;

/**
 * Holds the integer ids of the app's string resources, one static field per string, and no logic.
 */
public abstract class R$string {
        /**
         * Entry index 0 of type 0x12, computed as 0x7f << 24 | 0x12 << 16 | 0x0000 = 0x7f120000.
         */
        public static int CFBundleDisplayName=0x7f120000;
        /**
         * Entry 1. In this run each field's id is exactly one more than the field before it.
         */
        public static int NSBluetoothAlwaysUsageDescription=0x7f120001;
        public static int NSBluetoothPeripheralUsageDescription=0x7f120002;
        public static int NSCalendarsUsageDescription=0x7f120003;
        public static int NSCameraUsageDescription=0x7f120004;
        /**
         * Entry 5, the sixth id in the run: 0x7f120000 + 5 = 0x7f120005.
         */
        public static int NSFaceIDUsageDescription=0x7f120005;
        public static int NSLocationAlwaysAndWhenInUseUsageDescription=0x7f120006;
        public static int NSLocationAlwaysUsageDescription=0x7f120007;
        public static int NSLocationUsageDescription=0x7f120008;
        public static int NSLocationWhenInUseUsageDescription=0x7f120009;
        /**
         * Entry 0x000a, which is 10, so this run of consecutive ids covers entries 0 through 10,
         * eleven strings in all.
         */
        public static int NSPhotoLibraryUsageDescription=0x7f12000a;

// aapt resource value: 0x7f12003c
    public static int com_google_firebase_crashlytics_mapping_file_id=0x7f12003c;
// aapt resource value: 0x7f120052
    public static int dev_only_lbl_analytics_display=0x7f120052;
// aapt resource value: 0x7f120053
    public static int dev_only_lbl_api_keys=0x7f120053;
// aapt resource value: 0x7f120054
    public static int dev_only_lbl_change_password_screen=0x7f120054;
// aapt resource value: 0x7f120055
    public static int dev_only_lbl_corrupt_auth_token=0x7f120055;
// aapt resource value: 0x7f120056
    public static int dev_only_lbl_current_revenue_for_device=0x7f120056;
// aapt resource value: 0x7f120057
    public static int dev_only_lbl_dev_tools=0x7f120057;
// aapt resource value: 0x7f120058
    public static int dev_only_lbl_enable_cloudboxx_ui_hints=0x7f120058;
// aapt resource value: 0x7f120059
    public static int dev_only_lbl_environment=0x7f120059;
// aapt resource value: 0x7f12005a
    public static int dev_only_lbl_geocode_search_provider=0x7f12005a;
// aapt resource value: 0x7f12005b
    public static int dev_only_lbl_goto_rq_rs_list=0x7f12005b;
// aapt resource value: 0x7f12005c
    public static int dev_only_lbl_last_rating_request=0x7f12005c;
// aapt resource value: 0x7f12005d
    public static int dev_only_lbl_location=0x7f12005d;
// aapt resource value: 0x7f12005e
    public static int dev_only_lbl_log_http_requests_and_responses_to_sd_card=0x7f12005e;
// aapt resource value: 0x7f12005f
    public static int dev_only_lbl_navigate_to_screen=0x7f12005f;
// aapt resource value: 0x7f120060
    public static int dev_only_lbl_open_quantum_metrics_replay_in_browser=0x7f120060;
// aapt resource value: 0x7f120061
    public static int dev_only_lbl_override_charging_status=0x7f120061;
// aapt resource value: 0x7f120062
    public static int dev_only_lbl_reset_last_rating_date=0x7f120062;
// aapt resource value: 0x7f120063
    public static int dev_only_lbl_settings_and_screens=0x7f120063;
// aapt resource value: 0x7f120064
    public static int dev_only_lbl_settings_unchanged=0x7f120064;
// aapt resource value: 0x7f120065
    public static int dev_only_lbl_settings_unsaved=0x7f120065;
// aapt resource value: 0x7f120066
    public static int dev_only_lbl_show_lock_spotlight=0x7f120066;
// aapt resource value: 0x7f120067
    public static int dev_only_lbl_show_map_requery_spotlight=0x7f120067;
// aapt resource value: 0x7f120068
    public static int dev_only_lbl_show_overdue_aem_keys=0x7f120068;
// aapt resource value: 0x7f120069
    public static int dev_only_lbl_show_show_quantum_metrics_shenanigans=0x7f120069;
// aapt resource value: 0x7f12006a
    public static int dev_only_lbl_show_toast_for_revenue=0x7f12006a;
// aapt resource value: 0x7f12006b
    public static int dev_only_lbl_show_unlock_spotlight=0x7f12006b;
// aapt resource value: 0x7f12006c
    public static int dev_only_lbl_version=0x7f12006c;
// aapt resource value: 0x7f12006d
    public static int dismiss=0x7f12006d;
// aapt resource value: 0x7f12006e
    public static int english_only_ok=0x7f12006e;
// aapt resource value: 0x7f120079
    public static int feature_create=0x7f120079;
// aapt resource value: 0x7f120084
    public static int gcm_defaultSenderId=0x7f120084;
// aapt resource value: 0x7f120088
    public static int google_api_key=0x7f120088;
// aapt resource value: 0x7f120089
    public static int google_app_id=0x7f120089;
// aapt resource value: 0x7f12008a
    public static int google_crash_reporting_api_key=0x7f12008a;
// aapt resource value: 0x7f12008b
    public static int google_storage_bucket=0x7f12008b;
// aapt resource value: 0x7f1200a2
    public static int locale_tag=0x7f1200a2;
// aapt resource value: 0x7f1200b3
    public static int maintenance_number=0x7f1200b3;
// aapt resource value: 0x7f1200ca
    public static int member_id=0x7f1200ca;
// aapt resource value: 0x7f120109
    public static int navmenu_support=0x7f120109;
// aapt resource value: 0x7f12010e
    public static int p_pain_system_down_contact_r1_team_for_help_now=0x7f12010e;
// aapt resource value: 0x7f12010f
    public static int p_plain_app_analyics_usage_by_ehi_description=0x7f12010f;
// aapt resource value: 0x7f120110
    public static int p_plain_bring_your_drivers_license_and_more_to_avoid_membership_interruption=0x7f120110;
// aapt resource value: 0x7f120111
    public static int p_plain_connection_error_license_submit_please_retry=0x7f120111;
// aapt resource value: 0x7f120112
    public static int p_plain_got_photo_will_send_email_to_r1_to_confirm_r2_membership_status=0x7f120112;
// aapt resource value: 0x7f120113
    public static int p_plain_license_review_due_in_r1_days_validate_or_dismiss_for_24hr=0x7f120113;
// aapt resource value: 0x7f120114
    public static int p_plain_license_review_due_today_validate_now=0x7f120114;
// aapt resource value: 0x7f120115
    public static int p_plain_license_validation_expired_reservations_cancelled=0x7f120115;
// aapt resource value: 0x7f120116
    public static int p_plain_membership_bad_reservations_cancelled_cant_book=0x7f120116;
// aapt resource value: 0x7f120117
    public static int p_plain_must_verify_identity_can_verify_now_with_photos_or_in_person=0x7f120117;
// aapt resource value: 0x7f120118
    public static int p_plain_photo_recieved_once_reviewed_will_receive_r1_membership_status_update=0x7f120118;
// aapt resource value: 0x7f120119
    public static int p_plain_photo_upload_error_try_again_or_use_website_to_submit_fuel_reciept=0x7f120119;
// aapt resource value: 0x7f12011a
    public static int p_plain_r1_need_new_photos_or_dismiss_24hr_validation_due_r1_days=0x7f12011a;
// aapt resource value: 0x7f12011b
    public static int p_plain_r1_need_new_photos_or_dismiss_24hr_validation_due_today=0x7f12011b;
// aapt resource value: 0x7f12011c
    public static int p_plain_r1_new_photos_will_send_email_to_r2_to_confirm_r3_membership=0x7f12011c;
// aapt resource value: 0x7f12011d
    public static int p_plain_r1_select_location_license_review_due_r2_days=0x7f12011d;
// aapt resource value: 0x7f12011e
    public static int p_plain_r1_select_location_license_review_due_today=0x7f12011e;
// aapt resource value: 0x7f12011f
    public static int p_plain_r1_select_location_license_review_will_send_email=0x7f12011f;
// aapt resource value: 0x7f120120
    public static int p_plain_system_error_cant_collect_info_try_again=0x7f120120;
// aapt resource value: 0x7f120121
    public static int p_plain_system_error_cant_submit_info_try_again=0x7f120121;
// aapt resource value: 0x7f120122
    public static int p_plain_take_5min_to_check_for_damage=0x7f120122;
// aapt resource value: 0x7f120123
    public static int p_plain_to_complete_review_bring_licence_and_documents=0x7f120123;
// aapt resource value: 0x7f120124
    public static int p_plain_to_complete_review_bring_licence_if_not_in_english_and_documents=0x7f120124;
// aapt resource value: 0x7f120125
    public static int p_plain_to_continue_fuel_receipt_photo_allow_camera_access=0x7f120125;
// aapt resource value: 0x7f120126
    public static int p_plain_to_continue_fuel_receipt_photo_allow_photos_access=0x7f120126;
// aapt resource value: 0x7f120127
    public static int p_plain_you_enabled_data_collection_tap_continue=0x7f120127;
// aapt resource value: 0x7f120128
    public static int p_rich_submit_fuel_reciept_in_30_days_needs_gallons=0x7f120128;
// aapt resource value: 0x7f120138
    public static int project_id=0x7f120138;
// aapt resource value: 0x7f12013e
    public static int renewal_generic_connection_phone_number=0x7f12013e;
// aapt resource value: 0x7f12013f
    public static int s_plain_add_optional_protection_products_question=0x7f12013f;
// aapt resource value: 0x7f120140
    public static int s_plain_after_checking_lights_return_keyfob=0x7f120140;
// aapt resource value: 0x7f120141
    public static int s_plain_app_version_outdated_download_latest=0x7f120141;
// aapt resource value: 0x7f120142
    public static int s_plain_are_you_sure_clear_analytics=0x7f120142;
// aapt resource value: 0x7f120143
    public static int s_plain_are_you_sure_you_want_to_cancel_question=0x7f120143;
// aapt resource value: 0x7f120144
    public static int s_plain_are_you_sure_you_want_to_delete_this_receipt_question=0x7f120144;
// aapt resource value: 0x7f120145
    public static int s_plain_are_you_sure_youre_ready_to_end_your_trip_question=0x7f120145;
// aapt resource value: 0x7f120146
    public static int s_plain_ask_location_for_login_and_rental_speedup=0x7f120146;
// aapt resource value: 0x7f120147
    public static int s_plain_bring_your_drivers_license_to_an_authorized_location=0x7f120147;
// aapt resource value: 0x7f120148
    public static int s_plain_bring_your_drivers_license_to_avoid_r1_membership_interruption=0x7f120148;
// aapt resource value: 0x7f120149
    public static int s_plain_by_selecting_yes_analytics_cleared_and_no_longer_tracked=0x7f120149;
// aapt resource value: 0x7f12014a
    public static int s_plain_call_for_assistance_with_vehicle_issues=0x7f12014a;
// aapt resource value: 0x7f12014b
    public static int s_plain_calling_requires_enterprise_r1_member_id=0x7f12014b;
// aapt resource value: 0x7f12014c
    public static int s_plain_cant_reserve_update_drivers_license=0x7f12014c;
// aapt resource value: 0x7f12014d
    public static int s_plain_cant_reserve_update_drivers_license_contact_r1_team=0x7f12014d;
// aapt resource value: 0x7f12014e
    public static int s_plain_cc_expired_login_to_website=0x7f12014e;
// aapt resource value: 0x7f12014f
    public static int s_plain_check_for_damage_paren_if_damage_has_occurred_call_r1_paren=0x7f12014f;
// aapt resource value: 0x7f120150
    public static int s_plain_check_for_damage_paren_if_damage_has_occurred_email_r1_paren=0x7f120150;
// aapt resource value: 0x7f120151
    public static int s_plain_clear_r1_mobile_analytics_amp_app_historical_data=0x7f120151;
// aapt resource value: 0x7f120152
    public static int s_plain_collect_mobile_analytics_amp_app_usage_data=0x7f120152;
// aapt resource value: 0x7f120153
    public static int s_plain_default_language_not_supported_by_app_in_r1_app_will_show_r2=0x7f120153;
// aapt resource value: 0x7f120154
    public static int s_plain_do_you_want_to_cancel_this_reservation_question=0x7f120154;
// aapt resource value: 0x7f120155
    public static int s_plain_do_you_want_to_update_your_current_reservation_question=0x7f120155;
// aapt resource value: 0x7f120156
    public static int s_plain_drivers_license_approved_thanks=0x7f120156;
// aapt resource value: 0x7f120157
    public static int s_plain_drivers_license_expires_soon_please_update=0x7f120157;
// aapt resource value: 0x7f120158
    public static int s_plain_drivers_license_expires_soon_please_update_local_authority=0x7f120158;
// aapt resource value: 0x7f120159
    public static int s_plain_enter_email_to_recieve_member_id=0x7f120159;
// aapt resource value: 0x7f12015a
    public static int s_plain_enter_member_id_for_password_reset_email=0x7f12015a;
// aapt resource value: 0x7f12015b
    public static int s_plain_enter_your_old_password_and_create_a_new_password_below=0x7f12015b;
// aapt resource value: 0x7f12015c
    public static int s_plain_exit_the_vehicle_do_not_manually_lock_the_doors=0x7f12015c;
// aapt resource value: 0x7f12015d
    public static int s_plain_extending_after_return_time_fees_may_apply=0x7f12015d;
// aapt resource value: 0x7f12015e
    public static int s_plain_extensions_are_no_longer_available_for_this_rental=0x7f12015e;
// aapt resource value: 0x7f12015f
    public static int s_plain_face_id_could_not_be_enabled_at_this_time=0x7f12015f;
// aapt resource value: 0x7f120160
    public static int s_plain_for_reservation_issues_call_r1=0x7f120160;
// aapt resource value: 0x7f120161
    public static int s_plain_for_security_reset_password=0x7f120161;
// aapt resource value: 0x7f120162
    public static int s_plain_i_currently_have_a_paper_or_temporary_drivers_license=0x7f120162;
// aapt resource value: 0x7f120163
    public static int s_plain_if_license_change_call_r1_at_r2_to_update=0x7f120163;
// aapt resource value: 0x7f120164
    public static int s_plain_if_you_are_running_late_please_call=0x7f120164;
// aapt resource value: 0x7f120165
    public static int s_plain_if_you_need_any_assistance_call_r1=0x7f120165;
// aapt resource value: 0x7f120166
    public static int s_plain_if_you_need_immediate_assistance_please_call_r1=0x7f120166;
// aapt resource value: 0x7f120167
    public static int s_plain_if_you_notice_any_damage_call_r1=0x7f120167;
// aapt resource value: 0x7f120168
    public static int s_plain_in_order_to_continue_using_enterprise_r1=0x7f120168;
// aapt resource value: 0x7f120169
    public static int s_plain_information_retrieval_issue_please_retry=0x7f120169;
// aapt resource value: 0x7f12016a
    public static int s_plain_last_payment_unsuccessful_login_to_website=0x7f12016a;
// aapt resource value: 0x7f12016b
    public static int s_plain_leaving_screen_will_delete_photos=0x7f12016b;
// aapt resource value: 0x7f12016c
    public static int s_plain_let_us_know_how_to_imporve_app=0x7f12016c;
// aapt resource value: 0x7f12016d
    public static int s_plain_location_coordinates_unknown_try_again=0x7f12016d;
// aapt resource value: 0x7f12016e
    public static int s_plain_log_into_the_app_to_view_your_upcoming_reservations=0x7f12016e;
// aapt resource value: 0x7f12016f
    public static int s_plain_mobile_analytics_amp_app_data_usage_optin_or_out=0x7f12016f;
// aapt resource value: 0x7f120170
    public static int s_plain_name_as_it_appears_on_drivers_license=0x7f120170;
// aapt resource value: 0x7f120171
    public static int s_plain_no_extensions_are_available_because_your_rental_is_overdue=0x7f120171;
// aapt resource value: 0x7f120172
    public static int s_plain_password_requirements_changed_please_reset_password=0x7f120172;
// aapt resource value: 0x7f120173
    public static int s_plain_payment_unsuccessful_login_to_website=0x7f120173;
// aapt resource value: 0x7f120174
    public static int s_plain_photo_number_1_colin_your_face_with_your_driving_licence=0x7f120174;
// aapt resource value: 0x7f120175
    public static int s_plain_photos_will_be_deleted_once_verification_is_complete=0x7f120175;
// aapt resource value: 0x7f120176
    public static int s_plain_place_keys_where_you_found_them=0x7f120176;
// aapt resource value: 0x7f120177
    public static int s_plain_place_member_card_on_reader_to_end_trip=0x7f120177;
// aapt resource value: 0x7f120178
    public static int s_plain_please_enter_a_valid_total_for_your_receipt=0x7f120178;
// aapt resource value: 0x7f120179
    public static int s_plain_please_enter_your_password_to_enable_face_id=0x7f120179;
// aapt resource value: 0x7f12017a
    public static int s_plain_please_enter_your_password_to_enable_face_id_r1_attempt_left=0x7f12017a;
// aapt resource value: 0x7f12017b
    public static int s_plain_please_enter_your_password_to_enable_face_id_r1_attempts_left=0x7f12017b;
// aapt resource value: 0x7f12017c
    public static int s_plain_please_enter_your_password_to_enable_fingerprint=0x7f12017c;
// aapt resource value: 0x7f12017d
    public static int s_plain_please_enter_your_password_to_enable_fingerprint_1_attempt_left=0x7f12017d;
// aapt resource value: 0x7f12017e
    public static int s_plain_please_enter_your_password_to_enable_fingerprint_r1_attempts_left=0x7f12017e;
// aapt resource value: 0x7f12017f
    public static int s_plain_please_enter_your_password_to_enable_touch_id=0x7f12017f;
// aapt resource value: 0x7f120180
    public static int s_plain_please_enter_your_password_to_enable_touch_id_r1_attempt_left=0x7f120180;
// aapt resource value: 0x7f120181
    public static int s_plain_please_enter_your_password_to_enable_touch_id_r1_attempts_left=0x7f120181;
// aapt resource value: 0x7f120182
    public static int s_plain_please_enter_your_r1_password_to_continue=0x7f120182;
// aapt resource value: 0x7f120183
    public static int s_plain_please_log_in_on_your_iphone_to_continue=0x7f120183;
// aapt resource value: 0x7f120184
    public static int s_plain_please_login_to_website_to_update_email=0x7f120184;
// aapt resource value: 0x7f120185
    public static int s_plain_please_note_the_following_details_as_of_r1=0x7f120185;
// aapt resource value: 0x7f120186
    public static int s_plain_please_provide_more_detail_to_improve_experience=0x7f120186;
// aapt resource value: 0x7f120187
    public static int s_plain_please_resubmit_photos_validation_is_due_in_r1_days=0x7f120187;
// aapt resource value: 0x7f120188
    public static int s_plain_please_resubmit_photos_validation_is_due_today=0x7f120188;
// aapt resource value: 0x7f120189
    public static int s_plain_please_select_location_validation_is_due_in_r1_days=0x7f120189;
// aapt resource value: 0x7f12018a
    public static int s_plain_please_select_location_validation_is_due_today=0x7f12018a;
// aapt resource value: 0x7f12018b
    public static int s_plain_please_turn_off_inside_and_outside_lights=0x7f12018b;
// aapt resource value: 0x7f12018c
    public static int s_plain_please_wait_while_we_confirm_your_r1_membership_status=0x7f12018c;
// aapt resource value: 0x7f12018d
    public static int s_plain_please_wait_while_we_modify_your_reservation=0x7f12018d;
// aapt resource value: 0x7f12018e
    public static int s_plain_please_wait_while_we_reserve_your_vehicle=0x7f12018e;
// aapt resource value: 0x7f12018f
    public static int s_plain_prefer_to_verify_now_by_submitting_photos_question=0x7f12018f;
// aapt resource value: 0x7f120190
    public static int s_plain_primary_language_not_supported_by_r1_app_in_r2=0x7f120190;
// aapt resource value: 0x7f120191
    public static int s_plain_r1_location_support_r2_r3_language_choose_one=0x7f120191;
// aapt resource value: 0x7f120192
    public static int s_plain_r1_need_new_photos=0x7f120192;
// aapt resource value: 0x7f120193
    public static int s_plain_refresh_button_redos_search_in_this_area=0x7f120193;
// aapt resource value: 0x7f120194
    public static int s_plain_return_vehicle_to_designated_sppace=0x7f120194;
// aapt resource value: 0x7f120195
    public static int s_plain_servers_down_try_again=0x7f120195;
// aapt resource value: 0x7f120196
    public static int s_plain_setup_default_email_on_phone_settings=0x7f120196;
// aapt resource value: 0x7f120197
    public static int s_plain_signature_on_back_of_license=0x7f120197;
// aapt resource value: 0x7f120198
    public static int s_plain_sorry_no_matches_please_update_your_filters=0x7f120198;
// aapt resource value: 0x7f120199
    public static int s_plain_star_battery_status_might_be_different=0x7f120199;
// aapt resource value: 0x7f12019a
    public static int s_plain_star_note_changes_pending_review_by_r1_representative=0x7f12019a;
// aapt resource value: 0x7f12019b
    public static int s_plain_start_time_passed_select_new_time=0x7f12019b;
// aapt resource value: 0x7f12019c
    public static int s_plain_store_mobile_analytics_amp_app_usage_historical_data=0x7f12019c;
// aapt resource value: 0x7f12019d
    public static int s_plain_system_error_cant_confirm_member_status=0x7f12019d;
// aapt resource value: 0x7f12019e
    public static int s_plain_systems_under_maintenance_try_again_or_contact_r1_team=0x7f12019e;
// aapt resource value: 0x7f12019f
    public static int s_plain_take_5min_to_check_inside_and_outside_for_damage=0x7f12019f;
// aapt resource value: 0x7f1201a0
    public static int s_plain_tapping_lock_will_end_trip_and_prevent_access=0x7f1201a0;
// aapt resource value: 0x7f1201a1
    public static int s_plain_tapping_reserve_now_means_you_agreed_to_r1=0x7f1201a1;
// aapt resource value: 0x7f1201a2
    public static int s_plain_tapping_unlock_will_start_trip=0x7f1201a2;
// aapt resource value: 0x7f1201a3
    public static int s_plain_thank_you_your_reservation_has_been_modified=0x7f1201a3;
// aapt resource value: 0x7f1201a4
    public static int s_plain_thanks_post_rating_to_play_store_question=0x7f1201a4;
// aapt resource value: 0x7f1201a5
    public static int s_plain_the_date_must_be_between_r1_and_r2=0x7f1201a5;
// aapt resource value: 0x7f1201a6
    public static int s_plain_the_enterprise_r1_team_is_here_24_slash_7=0x7f1201a6;
// aapt resource value: 0x7f1201a7
    public static int s_plain_to_continue_adjust_push_notification_settings=0x7f1201a7;
// aapt resource value: 0x7f1201a8
    public static int s_plain_to_continue_allow_calendar_access=0x7f1201a8;
// aapt resource value: 0x7f1201a9
    public static int s_plain_to_continue_online_verify_need_photos=0x7f1201a9;
// aapt resource value: 0x7f1201aa
    public static int s_plain_to_proceed_please_have_your_valid_drivers_license_accessible=0x7f1201aa;
// aapt resource value: 0x7f1201ab
    public static int s_plain_to_process_your_request_press_submit_below=0x7f1201ab;
// aapt resource value: 0x7f1201ac
    public static int s_plain_touch_id_could_not_be_enabled_at_this_time=0x7f1201ac;
// aapt resource value: 0x7f1201ad
    public static int s_plain_turn_off_to_clear_all_stored_information=0x7f1201ad;
// aapt resource value: 0x7f1201ae
    public static int s_plain_turn_off_to_stop_collecting_app_performance_information=0x7f1201ae;
// aapt resource value: 0x7f1201af
    public static int s_plain_turn_on_location_service_to_allow_r1_to_nearest_vehicles=0x7f1201af;
// aapt resource value: 0x7f1201b0
    public static int s_plain_turn_on_to_collect_app_performance_information=0x7f1201b0;
// aapt resource value: 0x7f1201b1
    public static int s_plain_turn_on_to_keep_app_performance_information=0x7f1201b1;
// aapt resource value: 0x7f1201b2
    public static int s_plain_turning_off_clears_historical_data_and_stop_tracking=0x7f1201b2;
// aapt resource value: 0x7f1201b3
    public static int s_plain_use_face_id_to_unlock_your_account=0x7f1201b3;
// aapt resource value: 0x7f1201b4
    public static int s_plain_use_touch_id_to_unlock_your_account=0x7f1201b4;
// aapt resource value: 0x7f1201b5
    public static int s_plain_use_your_fingerprint_to_unlock_your_account=0x7f1201b5;
// aapt resource value: 0x7f1201b6
    public static int s_plain_used_to_find_vehicles_near_your_location=0x7f1201b6;
// aapt resource value: 0x7f1201b7
    public static int s_plain_using_app_agree_to_terms_and_privacy=0x7f1201b7;
// aapt resource value: 0x7f1201b8
    public static int s_plain_verify_in_person_at_any_location_below=0x7f1201b8;
// aapt resource value: 0x7f1201b9
    public static int s_plain_verify_inperson_at_any_of_these_authorized_locations=0x7f1201b9;
// aapt resource value: 0x7f1201ba
    public static int s_plain_we_need_to_validate_your_drivers_license_inperson=0x7f1201ba;
// aapt resource value: 0x7f1201bb
    public static int s_plain_we_still_need_to_validate_your_drivers_license=0x7f1201bb;
// aapt resource value: 0x7f1201bc
    public static int s_plain_which_feature_would_you_like_to_provide_feedback_about_question=0x7f1201bc;
// aapt resource value: 0x7f1201bd
    public static int s_plain_will_send_reminder_to_r1_email_before_due_date=0x7f1201bd;
// aapt resource value: 0x7f1201be
    public static int s_plain_would_you_like_to_exit_without_reserving_this_vehicle_question=0x7f1201be;
// aapt resource value: 0x7f1201bf
    public static int s_plain_you_must_log_in_to_use_this_feature=0x7f1201bf;
// aapt resource value: 0x7f1201c0
    public static int s_plain_your_drivers_license_has_been_reviewed_and_approved=0x7f1201c0;
// aapt resource value: 0x7f1201c1
    public static int s_plain_your_drivers_license_validation_is_due_in_r1_days=0x7f1201c1;
// aapt resource value: 0x7f1201c2
    public static int s_plain_your_drivers_license_validation_is_due_today=0x7f1201c2;
// aapt resource value: 0x7f1201c3
    public static int s_plain_your_session_has_expired_please_log_in=0x7f1201c3;
// aapt resource value: 0x7f1201cf
    public static int t_plain_24_hours=0x7f1201cf;
// aapt resource value: 0x7f1201d0
    public static int t_plain_24_slash_7_customer_support=0x7f1201d0;
// aapt resource value: 0x7f1201d1
    public static int t_plain_24_slash_7_support=0x7f1201d1;
// aapt resource value: 0x7f1201d2
    public static int t_plain_about_this_app=0x7f1201d2;
// aapt resource value: 0x7f1201d3
    public static int t_plain_accept=0x7f1201d3;
// aapt resource value: 0x7f1201d4
    public static int t_plain_add_to_calendar=0x7f1201d4;
// aapt resource value: 0x7f1201d5
    public static int t_plain_added_to_calendar=0x7f1201d5;
// aapt resource value: 0x7f1201d6
    public static int t_plain_all_vehicles=0x7f1201d6;
// aapt resource value: 0x7f1201d7
    public static int t_plain_allow_notifications=0x7f1201d7;
// aapt resource value: 0x7f1201d8
    public static int t_plain_almost_done_exclaim=0x7f1201d8;
// aapt resource value: 0x7f1201d9
    public static int t_plain_am=0x7f1201d9;
// aapt resource value: 0x7f1201da
    public static int t_plain_amenities=0x7f1201da;
// aapt resource value: 0x7f1201db
    public static int t_plain_amount_colin=0x7f1201db;
// aapt resource value: 0x7f1201dc
    public static int t_plain_analytics_amp_app_usage_reminder=0x7f1201dc;
// aapt resource value: 0x7f1201dd
    public static int t_plain_app_feedback=0x7f1201dd;
// aapt resource value: 0x7f1201de
    public static int t_plain_app_version=0x7f1201de;
// aapt resource value: 0x7f1201df
    public static int t_plain_apply=0x7f1201df;
// aapt resource value: 0x7f1201e0
    public static int t_plain_approved=0x7f1201e0;
// aapt resource value: 0x7f1201e1
    public static int t_plain_at_least_1_number=0x7f1201e1;
// aapt resource value: 0x7f1201e2
    public static int t_plain_at_least_1_special_character_with_example_special_chars=0x7f1201e2;
// aapt resource value: 0x7f1201e3
    public static int t_plain_at_least_8_characters=0x7f1201e3;
// aapt resource value: 0x7f1201e4
    public static int t_plain_attach_system_logs=0x7f1201e4;
// aapt resource value: 0x7f1201e5
    public static int t_plain_attach_to_current_reservation=0x7f1201e5;
// aapt resource value: 0x7f1201e6
    public static int t_plain_authorized_locations=0x7f1201e6;
// aapt resource value: 0x7f1201e7
    public static int t_plain_availability=0x7f1201e7;
// aapt resource value: 0x7f1201e8
    public static int t_plain_available=0x7f1201e8;
// aapt resource value: 0x7f1201e9
    public static int t_plain_available_locations=0x7f1201e9;
// aapt resource value: 0x7f1201ea
    public static int t_plain_available_time=0x7f1201ea;
// aapt resource value: 0x7f1201eb
    public static int t_plain_back=0x7f1201eb;
// aapt resource value: 0x7f1201ec
    public static int t_plain_before_tapping_lock_amp_end_trip=0x7f1201ec;
// aapt resource value: 0x7f1201ed
    public static int t_plain_before_you_end_your_trip_colin=0x7f1201ed;
// aapt resource value: 0x7f1201ee
    public static int t_plain_both_upper_and_lower_case_letters=0x7f1201ee;
// aapt resource value: 0x7f1201ef
    public static int t_plain_business=0x7f1201ef;
// aapt resource value: 0x7f1201f0
    public static int t_plain_call=0x7f1201f0;
// aapt resource value: 0x7f1201f1
    public static int t_plain_cancel=0x7f1201f1;
// aapt resource value: 0x7f1201f2
    public static int t_plain_cancel_reservation=0x7f1201f2;
// aapt resource value: 0x7f1201f3
    public static int t_plain_cant_connect=0x7f1201f3;
// aapt resource value: 0x7f1201f4
    public static int t_plain_car_club=0x7f1201f4;
// aapt resource value: 0x7f1201f5
    public static int t_plain_card_not_accepted_by_station=0x7f1201f5;
// aapt resource value: 0x7f1201f6
    public static int t_plain_card_rejected=0x7f1201f6;
// aapt resource value: 0x7f1201f7
    public static int t_plain_carshare=0x7f1201f7;
// aapt resource value: 0x7f1201f8
    public static int t_plain_change=0x7f1201f8;
// aapt resource value: 0x7f1201f9
    public static int t_plain_change_privacy_settings=0x7f1201f9;
// aapt resource value: 0x7f1201fa
    public static int t_plain_check_status=0x7f1201fa;
// aapt resource value: 0x7f1201fb
    public static int t_plain_choose_a_language=0x7f1201fb;
// aapt resource value: 0x7f1201fc
    public static int t_plain_choose_reason=0x7f1201fc;
// aapt resource value: 0x7f1201fd
    public static int t_plain_clear_historical_data=0x7f1201fd;
// aapt resource value: 0x7f1201fe
    public static int t_plain_close=0x7f1201fe;
// aapt resource value: 0x7f1201ff
    public static int t_plain_close_navigation_drawer=0x7f1201ff;
// aapt resource value: 0x7f120200
    public static int t_plain_closed=0x7f120200;
// aapt resource value: 0x7f120201
    public static int t_plain_confirm=0x7f120201;
// aapt resource value: 0x7f120202
    public static int t_plain_confirm_cancellation=0x7f120202;
// aapt resource value: 0x7f120203
    public static int t_plain_confirm_fingerprint_to_continue=0x7f120203;
// aapt resource value: 0x7f120204
    public static int t_plain_confirm_name_change=0x7f120204;
// aapt resource value: 0x7f120205
    public static int t_plain_confirm_password=0x7f120205;
// aapt resource value: 0x7f120206
    public static int t_plain_confirmation=0x7f120206;
// aapt resource value: 0x7f120207
    public static int t_plain_contact_us=0x7f120207;
// aapt resource value: 0x7f120208
    public static int t_plain_continue=0x7f120208;
// aapt resource value: 0x7f120209
    public static int t_plain_copyright_r1_enterprise_r2=0x7f120209;
// aapt resource value: 0x7f12020a
    public static int t_plain_could_not_save_photo=0x7f12020a;
// aapt resource value: 0x7f12020b
    public static int t_plain_couldnt_find_pin=0x7f12020b;
// aapt resource value: 0x7f12020c
    public static int t_plain_country=0x7f12020c;
// aapt resource value: 0x7f12020d
    public static int t_plain_create_reservation=0x7f12020d;
// aapt resource value: 0x7f12020e
    public static int t_plain_created=0x7f12020e;
// aapt resource value: 0x7f12020f
    public static int t_plain_current_end_time=0x7f12020f;
// aapt resource value: 0x7f120210
    public static int t_plain_current_location=0x7f120210;
// aapt resource value: 0x7f120211
    public static int t_plain_current_reservation=0x7f120211;
// aapt resource value: 0x7f120212
    public static int t_plain_current_status_colin=0x7f120212;
// aapt resource value: 0x7f120213
    public static int t_plain_current_trip=0x7f120213;
// aapt resource value: 0x7f120214
    public static int t_plain_customer_support=0x7f120214;
// aapt resource value: 0x7f120215
    public static int t_plain_daily=0x7f120215;
// aapt resource value: 0x7f120216
    public static int t_plain_date=0x7f120216;
// aapt resource value: 0x7f120217
    public static int t_plain_declined=0x7f120217;
// aapt resource value: 0x7f120218
    public static int t_plain_delete=0x7f120218;
// aapt resource value: 0x7f120219
    public static int t_plain_delete_my_account=0x7f120219;
// aapt resource value: 0x7f12021a
    public static int t_plain_delete_photos=0x7f12021a;
// aapt resource value: 0x7f12021b
    public static int t_plain_delete_receipt=0x7f12021b;
// aapt resource value: 0x7f12021c
    public static int t_plain_description_is_required=0x7f12021c;
// aapt resource value: 0x7f12021d
    public static int t_plain_details=0x7f12021d;
// aapt resource value: 0x7f12021e
    public static int t_plain_developer_settings=0x7f12021e;
// aapt resource value: 0x7f12021f
    public static int t_plain_device_type=0x7f12021f;
// aapt resource value: 0x7f120220
    public static int t_plain_directions=0x7f120220;
// aapt resource value: 0x7f120221
    public static int t_plain_directions_to_location=0x7f120221;
// aapt resource value: 0x7f120222
    public static int t_plain_discard=0x7f120222;
// aapt resource value: 0x7f120223
    public static int t_plain_dismiss=0x7f120223;
// aapt resource value: 0x7f120224
    public static int t_plain_do_not_show_this_again=0x7f120224;
// aapt resource value: 0x7f120225
    public static int t_plain_do_you_like_the_r1_app_question=0x7f120225;
// aapt resource value: 0x7f120226
    public static int t_plain_done=0x7f120226;
// aapt resource value: 0x7f120227
    public static int t_plain_drivers_license=0x7f120227;
// aapt resource value: 0x7f120228
    public static int t_plain_drivers_license_number=0x7f120228;
// aapt resource value: 0x7f120229
    public static int t_plain_drivers_license_review=0x7f120229;
// aapt resource value: 0x7f12022a
    public static int t_plain_drivers_license_review_action_required=0x7f12022a;
// aapt resource value: 0x7f12022b
    public static int t_plain_e_dash_mail=0x7f12022b;
// aapt resource value: 0x7f12022c
    public static int t_plain_earliest_available_colin_r1=0x7f12022c;
// aapt resource value: 0x7f12022d
    public static int t_plain_edit_filters=0x7f12022d;
// aapt resource value: 0x7f12022e
    public static int t_plain_electric_vehicle=0x7f12022e;
// aapt resource value: 0x7f12022f
    public static int t_plain_email=0x7f12022f;
// aapt resource value: 0x7f120230
    public static int t_plain_email_is_required=0x7f120230;
// aapt resource value: 0x7f120231
    public static int t_plain_email_required=0x7f120231;
// aapt resource value: 0x7f120232
    public static int t_plain_enable=0x7f120232;
// aapt resource value: 0x7f120233
    public static int t_plain_enable_face_id=0x7f120233;
// aapt resource value: 0x7f120234
    public static int t_plain_enable_fingerprint=0x7f120234;
// aapt resource value: 0x7f120235
    public static int t_plain_enable_touch_id=0x7f120235;
// aapt resource value: 0x7f120236
    public static int t_plain_end=0x7f120236;
// aapt resource value: 0x7f120237
    public static int t_plain_end_colin_r1=0x7f120237;
// aapt resource value: 0x7f120238
    public static int t_plain_end_time=0x7f120238;
// aapt resource value: 0x7f120239
    public static int t_plain_enter_expiration_date=0x7f120239;
// aapt resource value: 0x7f12023a
    public static int t_plain_enter_license_number=0x7f12023a;
// aapt resource value: 0x7f12023b
    public static int t_plain_enterprise_r1=0x7f12023b;
// aapt resource value: 0x7f12023c
    public static int t_plain_enterprise_r1_reservation=0x7f12023c;
// aapt resource value: 0x7f12023d
    public static int t_plain_error=0x7f12023d;
// aapt resource value: 0x7f12023e
    public static int t_plain_error_please_try_again=0x7f12023e;
// aapt resource value: 0x7f12023f
    public static int t_plain_est_cost=0x7f12023f;
// aapt resource value: 0x7f120240
    public static int t_plain_estimate=0x7f120240;
// aapt resource value: 0x7f120241
    public static int t_plain_estimate_summary=0x7f120241;
// aapt resource value: 0x7f120242
    public static int t_plain_expiration_date=0x7f120242;
// aapt resource value: 0x7f120243
    public static int t_plain_expired_credit_card=0x7f120243;
// aapt resource value: 0x7f120244
    public static int t_plain_ext_r1=0x7f120244;
// aapt resource value: 0x7f120245
    public static int t_plain_extend=0x7f120245;
// aapt resource value: 0x7f120246
    public static int t_plain_extend_end_time=0x7f120246;
// aapt resource value: 0x7f120247
    public static int t_plain_extend_rental=0x7f120247;
// aapt resource value: 0x7f120248
    public static int t_plain_extend_reservation=0x7f120248;
// aapt resource value: 0x7f120249
    public static int t_plain_extend_slash_n_trip=0x7f120249;
// aapt resource value: 0x7f12024a
    public static int t_plain_faq=0x7f12024a;
// aapt resource value: 0x7f12024b
    public static int t_plain_feedback=0x7f12024b;
// aapt resource value: 0x7f12024c
    public static int t_plain_filter=0x7f12024c;
// aapt resource value: 0x7f12024d
    public static int t_plain_filter_by=0x7f12024d;
// aapt resource value: 0x7f12024e
    public static int t_plain_filters=0x7f12024e;
// aapt resource value: 0x7f12024f
    public static int t_plain_finalize_your_reservation_by_tapping_reserve=0x7f12024f;
// aapt resource value: 0x7f120250
    public static int t_plain_fingerprint_not_recognized_try_again=0x7f120250;
// aapt resource value: 0x7f120251
    public static int t_plain_fingerprint_recognized=0x7f120251;
// aapt resource value: 0x7f120252
    public static int t_plain_first_name=0x7f120252;
// aapt resource value: 0x7f120253
    public static int t_plain_first_name_is_required=0x7f120253;
// aapt resource value: 0x7f120254
    public static int t_plain_forgot_member_id_or_password_question=0x7f120254;
// aapt resource value: 0x7f120255
    public static int t_plain_frequently_asked_questions=0x7f120255;
// aapt resource value: 0x7f120256
    public static int t_plain_fuel_receipts=0x7f120256;
// aapt resource value: 0x7f120257
    public static int t_plain_fuel_reimbursement=0x7f120257;
// aapt resource value: 0x7f120258
    public static int t_plain_fuel_sale_total=0x7f120258;
// aapt resource value: 0x7f120259
    public static int t_plain_getting_new_estimate=0x7f120259;
// aapt resource value: 0x7f12025a
    public static int t_plain_give_feedback=0x7f12025a;
// aapt resource value: 0x7f12025b
    public static int t_plain_got_it_exclaim=0x7f12025b;
// aapt resource value: 0x7f12025c
    public static int t_plain_hourly=0x7f12025c;
// aapt resource value: 0x7f12025d
    public static int t_plain_hours_for_week_r1_colin=0x7f12025d;
// aapt resource value: 0x7f12025e
    public static int t_plain_hours_unavailable=0x7f12025e;
// aapt resource value: 0x7f12025f
    public static int t_plain_how_can_we_help_question=0x7f12025f;
// aapt resource value: 0x7f120260
    public static int t_plain_how_to_return=0x7f120260;
// aapt resource value: 0x7f120261
    public static int t_plain_how_to_return_the_vehicle_colin=0x7f120261;
// aapt resource value: 0x7f120262
    public static int t_plain_important_information=0x7f120262;
// aapt resource value: 0x7f120263
    public static int t_plain_in_use=0x7f120263;
// aapt resource value: 0x7f120264
    public static int t_plain_info_at_enterprisecarsharecom=0x7f120264;
// aapt resource value: 0x7f120265
    public static int t_plain_inperson_license_verification=0x7f120265;
// aapt resource value: 0x7f120266
    public static int t_plain_input_validation_failed=0x7f120266;
// aapt resource value: 0x7f120267
    public static int t_plain_invalid_fingerprint=0x7f120267;
// aapt resource value: 0x7f120268
    public static int t_plain_invalid_member_id_or_password=0x7f120268;
// aapt resource value: 0x7f120269
    public static int t_plain_invalid_password=0x7f120269;
// aapt resource value: 0x7f12026a
    public static int t_plain_issued_by=0x7f12026a;
// aapt resource value: 0x7f12026b
    public static int t_plain_job_code=0x7f12026b;
// aapt resource value: 0x7f12026c
    public static int t_plain_job_item=0x7f12026c;
// aapt resource value: 0x7f12026d
    public static int t_plain_join_now=0x7f12026d;
// aapt resource value: 0x7f12026e
    public static int t_plain_keep_me_logged_in=0x7f12026e;
// aapt resource value: 0x7f12026f
    public static int t_plain_last_name=0x7f12026f;
// aapt resource value: 0x7f120270
    public static int t_plain_last_name_is_required=0x7f120270;
// aapt resource value: 0x7f120271
    public static int t_plain_license_expiring_soon=0x7f120271;
// aapt resource value: 0x7f120272
    public static int t_plain_license_number=0x7f120272;
// aapt resource value: 0x7f120273
    public static int t_plain_limited=0x7f120273;
// aapt resource value: 0x7f120274
    public static int t_plain_loading=0x7f120274;
// aapt resource value: 0x7f120275
    public static int t_plain_location=0x7f120275;
// aapt resource value: 0x7f120276
    public static int t_plain_location_colin_r1=0x7f120276;
// aapt resource value: 0x7f120277
    public static int t_plain_location_details=0x7f120277;
// aapt resource value: 0x7f120278
    public static int t_plain_location_search=0x7f120278;
// aapt resource value: 0x7f120279
    public static int t_plain_locations=0x7f120279;
// aapt resource value: 0x7f12027a
    public static int t_plain_lock_amp_end_trip=0x7f12027a;
// aapt resource value: 0x7f12027b
    public static int t_plain_lock_amp_end_trip_checklist=0x7f12027b;
// aapt resource value: 0x7f12027c
    public static int t_plain_log_in=0x7f12027c;
// aapt resource value: 0x7f12027d
    public static int t_plain_log_in_failed=0x7f12027d;
// aapt resource value: 0x7f12027e
    public static int t_plain_log_out=0x7f12027e;
// aapt resource value: 0x7f12027f
    public static int t_plain_login=0x7f12027f;
// aapt resource value: 0x7f120280
    public static int t_plain_maintenance=0x7f120280;
// aapt resource value: 0x7f120281
    public static int t_plain_market=0x7f120281;
// aapt resource value: 0x7f120282
    public static int t_plain_member_guide=0x7f120282;
// aapt resource value: 0x7f120283
    public static int t_plain_member_id=0x7f120283;
// aapt resource value: 0x7f120284
    public static int t_plain_member_id_colin=0x7f120284;
// aapt resource value: 0x7f120285
    public static int t_plain_member_id_colin_r1=0x7f120285;
// aapt resource value: 0x7f120286
    public static int t_plain_member_information=0x7f120286;
// aapt resource value: 0x7f120287
    public static int t_plain_member_message=0x7f120287;
// aapt resource value: 0x7f120288
    public static int t_plain_member_number_r1=0x7f120288;
// aapt resource value: 0x7f120289
    public static int t_plain_member_services=0x7f120289;
// aapt resource value: 0x7f12028a
    public static int t_plain_memo=0x7f12028a;
// aapt resource value: 0x7f12028b
    public static int t_plain_memo_colin_r1=0x7f12028b;
// aapt resource value: 0x7f12028c
    public static int t_plain_messages=0x7f12028c;
// aapt resource value: 0x7f12028d
    public static int t_plain_mobile_analytics_tracking_optin=0x7f12028d;
// aapt resource value: 0x7f12028e
    public static int t_plain_mobile_analytics_tracking_optout=0x7f12028e;
// aapt resource value: 0x7f12028f
    public static int t_plain_modify=0x7f12028f;
// aapt resource value: 0x7f120290
    public static int t_plain_modify_reservation=0x7f120290;
// aapt resource value: 0x7f120291
    public static int t_plain_month=0x7f120291;
// aapt resource value: 0x7f120292
    public static int t_plain_more_time=0x7f120292;
// aapt resource value: 0x7f120293
    public static int t_plain_my_fuel_receipts=0x7f120293;
// aapt resource value: 0x7f120294
    public static int t_plain_my_reservations=0x7f120294;
// aapt resource value: 0x7f120295
    public static int t_plain_name_change=0x7f120295;
// aapt resource value: 0x7f120296
    public static int t_plain_need_to_add_one_question=0x7f120296;
// aapt resource value: 0x7f120297
    public static int t_plain_new_end_time=0x7f120297;
// aapt resource value: 0x7f120298
    public static int t_plain_new_estimate=0x7f120298;
// aapt resource value: 0x7f120299
    public static int t_plain_new_fuel_receipt=0x7f120299;
// aapt resource value: 0x7f12029a
    public static int t_plain_new_password=0x7f12029a;
// aapt resource value: 0x7f12029b
    public static int t_plain_new_reservation=0x7f12029b;
// aapt resource value: 0x7f12029c
    public static int t_plain_new_total_estimate=0x7f12029c;
// aapt resource value: 0x7f12029d
    public static int t_plain_next=0x7f12029d;
// aapt resource value: 0x7f12029e
    public static int t_plain_no=0x7f12029e;
// aapt resource value: 0x7f12029f
    public static int t_plain_no_fuel_card_in_vehicle=0x7f12029f;
// aapt resource value: 0x7f1202a0
    public static int t_plain_no_fuel_receipts=0x7f1202a0;
// aapt resource value: 0x7f1202a1
    public static int t_plain_no_messages_at_this_time=0x7f1202a1;
// aapt resource value: 0x7f1202a2
    public static int t_plain_no_return_to_my_trip=0x7f1202a2;
// aapt resource value: 0x7f1202a3
    public static int t_plain_no_thanks=0x7f1202a3;
// aapt resource value: 0x7f1202a4
    public static int t_plain_no_upcoming_reservations=0x7f1202a4;
// aapt resource value: 0x7f1202a5
    public static int t_plain_no_upcoming_reservations_at_this_time=0x7f1202a5;
// aapt resource value: 0x7f1202a6
    public static int t_plain_not_a_member_question=0x7f1202a6;
// aapt resource value: 0x7f1202a7
    public static int t_plain_not_now=0x7f1202a7;
// aapt resource value: 0x7f1202a8
    public static int t_plain_ok=0x7f1202a8;
// aapt resource value: 0x7f1202a9
    public static int t_plain_old_password=0x7f1202a9;
// aapt resource value: 0x7f1202aa
    public static int t_plain_old_password_is_invalid=0x7f1202aa;
// aapt resource value: 0x7f1202ab
    public static int t_plain_open_email=0x7f1202ab;
// aapt resource value: 0x7f1202ac
    public static int t_plain_open_navigation_drawer=0x7f1202ac;
// aapt resource value: 0x7f1202ad
    public static int t_plain_open_source_licenses=0x7f1202ad;
// aapt resource value: 0x7f1202ae
    public static int t_plain_open_until_r1=0x7f1202ae;
// aapt resource value: 0x7f1202af
    public static int t_plain_optin=0x7f1202af;
// aapt resource value: 0x7f1202b0
    public static int t_plain_optout=0x7f1202b0;
// aapt resource value: 0x7f1202b1
    public static int t_plain_os_version=0x7f1202b1;
// aapt resource value: 0x7f1202b2
    public static int t_plain_other=0x7f1202b2;
// aapt resource value: 0x7f1202b3
    public static int t_plain_other_required_documents=0x7f1202b3;
// aapt resource value: 0x7f1202b4
    public static int t_plain_our_apologies=0x7f1202b4;
// aapt resource value: 0x7f1202b5
    public static int t_plain_overdue=0x7f1202b5;
// aapt resource value: 0x7f1202b6
    public static int t_plain_overdue_rental=0x7f1202b6;
// aapt resource value: 0x7f1202b7
    public static int t_plain_paren_business_paren=0x7f1202b7;
// aapt resource value: 0x7f1202b8
    public static int t_plain_paren_optout_slash_optin_paren=0x7f1202b8;
// aapt resource value: 0x7f1202b9
    public static int t_plain_paren_pending_paren=0x7f1202b9;
// aapt resource value: 0x7f1202ba
    public static int t_plain_paren_personal_paren=0x7f1202ba;
// aapt resource value: 0x7f1202bb
    public static int t_plain_password=0x7f1202bb;
// aapt resource value: 0x7f1202bc
    public static int t_plain_password_does_not_match=0x7f1202bc;
// aapt resource value: 0x7f1202bd
    public static int t_plain_password_does_not_meet_requirements=0x7f1202bd;
// aapt resource value: 0x7f1202be
    public static int t_plain_password_saved_exclaim=0x7f1202be;
// aapt resource value: 0x7f1202bf
    public static int t_plain_passwords_must_include_colin=0x7f1202bf;
// aapt resource value: 0x7f1202c0
    public static int t_plain_payment_method_colin=0x7f1202c0;
// aapt resource value: 0x7f1202c1
    public static int t_plain_payment_method_colin_r1_r2=0x7f1202c1;
// aapt resource value: 0x7f1202c2
    public static int t_plain_pending=0x7f1202c2;
// aapt resource value: 0x7f1202c3
    public static int t_plain_pending_inperson_review=0x7f1202c3;
// aapt resource value: 0x7f1202c4
    public static int t_plain_pending_review=0x7f1202c4;
// aapt resource value: 0x7f1202c5
    public static int t_plain_personal=0x7f1202c5;
// aapt resource value: 0x7f1202c6
    public static int t_plain_phone=0x7f1202c6;
// aapt resource value: 0x7f1202c7
    public static int t_plain_photo_number_2_colin_your_driving_licence_only=0x7f1202c7;
// aapt resource value: 0x7f1202c8
    public static int t_plain_photo_number_3_colin=0x7f1202c8;
// aapt resource value: 0x7f1202c9
    public static int t_plain_photo_of_your_drivers_license_paren_back_paren=0x7f1202c9;
// aapt resource value: 0x7f1202ca
    public static int t_plain_photo_of_your_drivers_license_paren_front_paren=0x7f1202ca;
// aapt resource value: 0x7f1202cb
    public static int t_plain_photo_of_yourself=0x7f1202cb;
// aapt resource value: 0x7f1202cc
    public static int t_plain_pin_didnt_work=0x7f1202cc;
// aapt resource value: 0x7f1202cd
    public static int t_plain_please_allow_calendar_access=0x7f1202cd;
// aapt resource value: 0x7f1202ce
    public static int t_plain_please_allow_camera_access=0x7f1202ce;
// aapt resource value: 0x7f1202cf
    public static int t_plain_please_allow_file_storage_access=0x7f1202cf;
// aapt resource value: 0x7f1202d0
    public static int t_plain_please_allow_location_access=0x7f1202d0;
// aapt resource value: 0x7f1202d1
    public static int t_plain_please_allow_push_notifications=0x7f1202d1;
// aapt resource value: 0x7f1202d2
    public static int t_plain_please_authenticate_to_continue=0x7f1202d2;
// aapt resource value: 0x7f1202d3
    public static int t_plain_please_confirm_your_new_name_colin_slash_n_r1=0x7f1202d3;
// aapt resource value: 0x7f1202d4
    public static int t_plain_please_follow_these_r1_steps_colin=0x7f1202d4;
// aapt resource value: 0x7f1202d5
    public static int t_plain_please_rate_app=0x7f1202d5;
// aapt resource value: 0x7f1202d6
    public static int t_plain_please_resubmit_photos=0x7f1202d6;
// aapt resource value: 0x7f1202d7
    public static int t_plain_please_resubmit_your_photos=0x7f1202d7;
// aapt resource value: 0x7f1202d8
    public static int t_plain_please_validate_your_drivers_license=0x7f1202d8;
// aapt resource value: 0x7f1202d9
    public static int t_plain_pm=0x7f1202d9;
// aapt resource value: 0x7f1202da
    public static int t_plain_po_number_notes_etc=0x7f1202da;
// aapt resource value: 0x7f1202db
    public static int t_plain_prefer_to_verify_inperson_question=0x7f1202db;
// aapt resource value: 0x7f1202dc
    public static int t_plain_privacy=0x7f1202dc;
// aapt resource value: 0x7f1202dd
    public static int t_plain_privacy_policy=0x7f1202dd;
// aapt resource value: 0x7f1202de
    public static int t_plain_program=0x7f1202de;
// aapt resource value: 0x7f1202df
    public static int t_plain_program_colin=0x7f1202df;
// aapt resource value: 0x7f1202e0
    public static int t_plain_questions_question_call_r1_or_email_r2=0x7f1202e0;
// aapt resource value: 0x7f1202e1
    public static int t_plain_r1=0x7f1202e1;
// aapt resource value: 0x7f1202e2
    public static int t_plain_r1_at_r2=0x7f1202e2;
// aapt resource value: 0x7f1202e3
    public static int t_plain_r1_dash_r2=0x7f1202e3;
// aapt resource value: 0x7f1202e4
    public static int t_plain_r1_kilometer_away=0x7f1202e4;
// aapt resource value: 0x7f1202e5
    public static int t_plain_r1_kilometers_away=0x7f1202e5;
// aapt resource value: 0x7f1202e6
    public static int t_plain_r1_member_colin=0x7f1202e6;
// aapt resource value: 0x7f1202e7
    public static int t_plain_r1_member_number=0x7f1202e7;
// aapt resource value: 0x7f1202e8
    public static int t_plain_r1_mile_away=0x7f1202e8;
// aapt resource value: 0x7f1202e9
    public static int t_plain_r1_miles_away=0x7f1202e9;
// aapt resource value: 0x7f1202ea
    public static int t_plain_r1_r2=0x7f1202ea;
// aapt resource value: 0x7f1202eb
    public static int t_plain_r1_reservation_number=0x7f1202eb;
// aapt resource value: 0x7f1202ec
    public static int t_plain_reason=0x7f1202ec;
// aapt resource value: 0x7f1202ed
    public static int t_plain_receipt_deleted=0x7f1202ed;
// aapt resource value: 0x7f1202ee
    public static int t_plain_recent_locations=0x7f1202ee;
// aapt resource value: 0x7f1202ef
    public static int t_plain_recover_member_id=0x7f1202ef;
// aapt resource value: 0x7f1202f0
    public static int t_plain_refresh=0x7f1202f0;
// aapt resource value: 0x7f1202f1
    public static int t_plain_remaining=0x7f1202f1;
// aapt resource value: 0x7f1202f2
    public static int t_plain_remaining_colin=0x7f1202f2;
// aapt resource value: 0x7f1202f3
    public static int t_plain_remove_trash_and_belongings=0x7f1202f3;
// aapt resource value: 0x7f1202f4
    public static int t_plain_rental_details=0x7f1202f4;
// aapt resource value: 0x7f1202f5
    public static int t_plain_rental_summary=0x7f1202f5;
// aapt resource value: 0x7f1202f6
    public static int t_plain_report_an_accident=0x7f1202f6;
// aapt resource value: 0x7f1202f7
    public static int t_plain_reservation_colin=0x7f1202f7;
// aapt resource value: 0x7f1202f8
    public static int t_plain_reservation_date=0x7f1202f8;
// aapt resource value: 0x7f1202f9
    public static int t_plain_reservation_details=0x7f1202f9;
// aapt resource value: 0x7f1202fa
    public static int t_plain_reservation_id_colin_r1=0x7f1202fa;
// aapt resource value: 0x7f1202fb
    public static int t_plain_reservation_number=0x7f1202fb;
// aapt resource value: 0x7f1202fc
    public static int t_plain_reservation_number_colin=0x7f1202fc;
// aapt resource value: 0x7f1202fd
    public static int t_plain_reservation_updated=0x7f1202fd;
// aapt resource value: 0x7f1202fe
    public static int t_plain_reservations=0x7f1202fe;
// aapt resource value: 0x7f1202ff
    public static int t_plain_reserve=0x7f1202ff;
// aapt resource value: 0x7f120300
    public static int t_plain_reserve_now_for=0x7f120300;
// aapt resource value: 0x7f120301
    public static int t_plain_reserving_vehicle=0x7f120301;
// aapt resource value: 0x7f120302
    public static int t_plain_reset_password=0x7f120302;
// aapt resource value: 0x7f120303
    public static int t_plain_resubmit=0x7f120303;
// aapt resource value: 0x7f120304
    public static int t_plain_resubmit_your_photos=0x7f120304;
// aapt resource value: 0x7f120305
    public static int t_plain_retake=0x7f120305;
// aapt resource value: 0x7f120306
    public static int t_plain_retry=0x7f120306;
// aapt resource value: 0x7f120307
    public static int t_plain_return_directions=0x7f120307;
// aapt resource value: 0x7f120308
    public static int t_plain_return_early=0x7f120308;
// aapt resource value: 0x7f120309
    public static int t_plain_return_key_fob_to_key_holder=0x7f120309;
// aapt resource value: 0x7f12030a
    public static int t_plain_return_keys_to_key_holder=0x7f12030a;
// aapt resource value: 0x7f12030b
    public static int t_plain_return_slash_n_early=0x7f12030b;
// aapt resource value: 0x7f12030c
    public static int t_plain_review_amp_reserve=0x7f12030c;
// aapt resource value: 0x7f12030d
    public static int t_plain_save=0x7f12030d;
// aapt resource value: 0x7f12030e
    public static int t_plain_save_password=0x7f12030e;
// aapt resource value: 0x7f12030f
    public static int t_plain_search=0x7f12030f;
// aapt resource value: 0x7f120310
    public static int t_plain_search_location=0x7f120310;
// aapt resource value: 0x7f120311
    public static int t_plain_search_locations=0x7f120311;
// aapt resource value: 0x7f120312
    public static int t_plain_secure=0x7f120312;
// aapt resource value: 0x7f120313
    public static int t_plain_see_how_it_works_arrow=0x7f120313;
// aapt resource value: 0x7f120314
    public static int t_plain_select_a_vehicle=0x7f120314;
// aapt resource value: 0x7f120315
    public static int t_plain_select_additional_rental_time_colin=0x7f120315;
// aapt resource value: 0x7f120316
    public static int t_plain_select_an_authorized_location=0x7f120316;
// aapt resource value: 0x7f120317
    public static int t_plain_select_app_feature=0x7f120317;
// aapt resource value: 0x7f120318
    public static int t_plain_select_authorized_location=0x7f120318;
// aapt resource value: 0x7f120319
    public static int t_plain_select_country_issued_by=0x7f120319;
// aapt resource value: 0x7f12031a
    public static int t_plain_select_ext_r1_for_vehicle_assistance=0x7f12031a;
// aapt resource value: 0x7f12031b
    public static int t_plain_select_issuing_authority=0x7f12031b;
// aapt resource value: 0x7f12031c
    public static int t_plain_select_issuing_country=0x7f12031c;
// aapt resource value: 0x7f12031d
    public static int t_plain_select_your_program=0x7f12031d;
// aapt resource value: 0x7f12031e
    public static int t_plain_select_your_state_slash_province=0x7f12031e;
// aapt resource value: 0x7f12031f
    public static int t_plain_select_your_time=0x7f12031f;
// aapt resource value: 0x7f120320
    public static int t_plain_send_app_feedback=0x7f120320;
// aapt resource value: 0x7f120321
    public static int t_plain_send_feedback=0x7f120321;
// aapt resource value: 0x7f120322
    public static int t_plain_sending_now_check_your_email_exclaim=0x7f120322;
// aapt resource value: 0x7f120323
    public static int t_plain_session_expired=0x7f120323;
// aapt resource value: 0x7f120324
    public static int t_plain_settings=0x7f120324;
// aapt resource value: 0x7f120325
    public static int t_plain_settings_information=0x7f120325;
// aapt resource value: 0x7f120326
    public static int t_plain_share_details=0x7f120326;
// aapt resource value: 0x7f120327
    public static int t_plain_shorten_end_time=0x7f120327;
// aapt resource value: 0x7f120328
    public static int t_plain_show_all_vehicles=0x7f120328;
// aapt resource value: 0x7f120329
    public static int t_plain_sign=0x7f120329;
// aapt resource value: 0x7f12032a
    public static int t_plain_skip=0x7f12032a;
// aapt resource value: 0x7f12032b
    public static int t_plain_something_went_wrong_please_try_again=0x7f12032b;
// aapt resource value: 0x7f12032c
    public static int t_plain_sorry_google_play_services_are_required=0x7f12032c;
// aapt resource value: 0x7f12032d
    public static int t_plain_sorry_that_time_is_not_available=0x7f12032d;
// aapt resource value: 0x7f12032e
    public static int t_plain_sorry_this_time_is_unavailable=0x7f12032e;
// aapt resource value: 0x7f12032f
    public static int t_plain_start=0x7f12032f;
// aapt resource value: 0x7f120330
    public static int t_plain_start_colin_r1=0x7f120330;
// aapt resource value: 0x7f120331
    public static int t_plain_start_time=0x7f120331;
// aapt resource value: 0x7f120332
    public static int t_plain_state_slash_province=0x7f120332;
// aapt resource value: 0x7f120333
    public static int t_plain_state_slash_province_issued_by=0x7f120333;
// aapt resource value: 0x7f120334
    public static int t_plain_submit=0x7f120334;
// aapt resource value: 0x7f120335
    public static int t_plain_submitted_colin=0x7f120335;
// aapt resource value: 0x7f120336
    public static int t_plain_support=0x7f120336;
// aapt resource value: 0x7f120337
    public static int t_plain_support_how_can_we_help_description_for_nonmember=0x7f120337;
// aapt resource value: 0x7f120338
    public static int t_plain_support_how_can_we_help_description_for_retail=0x7f120338;
// aapt resource value: 0x7f120339
    public static int t_plain_support_how_can_we_help_description_for_unauth=0x7f120339;
// aapt resource value: 0x7f12033a
    public static int t_plain_sure_exclaim=0x7f12033a;
// aapt resource value: 0x7f12033b
    public static int t_plain_system_information=0x7f12033b;
// aapt resource value: 0x7f12033c
    public static int t_plain_take_5_before_you_drive_exclaim=0x7f12033c;
// aapt resource value: 0x7f12033d
    public static int t_plain_take_new_photos=0x7f12033d;
// aapt resource value: 0x7f12033e
    public static int t_plain_take_photo=0x7f12033e;
// aapt resource value: 0x7f12033f
    public static int t_plain_tap_a_star_to_rate=0x7f12033f;
// aapt resource value: 0x7f120340
    public static int t_plain_tap_the_camera_icon_below=0x7f120340;
// aapt resource value: 0x7f120341
    public static int t_plain_terms_and_conditions=0x7f120341;
// aapt resource value: 0x7f120342
    public static int t_plain_terms_of_use=0x7f120342;
// aapt resource value: 0x7f120343
    public static int t_plain_thank_you_exclaim=0x7f120343;
// aapt resource value: 0x7f120344
    public static int t_plain_thank_you_for_your_feedback=0x7f120344;
// aapt resource value: 0x7f120345
    public static int t_plain_thank_you_your_reservation_is_confirmed=0x7f120345;
// aapt resource value: 0x7f120346
    public static int t_plain_thanks_for_sharing_with_enterprise_r1_exclaim=0x7f120346;
// aapt resource value: 0x7f120347
    public static int t_plain_the_clubhouse=0x7f120347;
// aapt resource value: 0x7f120348
    public static int t_plain_the_vehicle_will_lock_momentarily=0x7f120348;
// aapt resource value: 0x7f120349
    public static int t_plain_the_vehicle_will_unlock_momentarily=0x7f120349;
// aapt resource value: 0x7f12034a
    public static int t_plain_third_party_licenses=0x7f12034a;
// aapt resource value: 0x7f12034b
    public static int t_plain_this_device_is_not_supported=0x7f12034b;
// aapt resource value: 0x7f12034c
    public static int t_plain_three_dashes=0x7f12034c;
// aapt resource value: 0x7f12034d
    public static int t_plain_today=0x7f12034d;
// aapt resource value: 0x7f12034e
    public static int t_plain_total_time_colin_r1_hour_paren_s_paren=0x7f12034e;
// aapt resource value: 0x7f12034f
    public static int t_plain_touch_sensor=0x7f12034f;
// aapt resource value: 0x7f120350
    public static int t_plain_turn_the_lights_off=0x7f120350;
// aapt resource value: 0x7f120351
    public static int t_plain_turn_vehicle_off=0x7f120351;
// aapt resource value: 0x7f120352
    public static int t_plain_unable_to_refresh=0x7f120352;
// aapt resource value: 0x7f120353
    public static int t_plain_unable_to_verify=0x7f120353;
// aapt resource value: 0x7f120354
    public static int t_plain_unavailable=0x7f120354;
// aapt resource value: 0x7f120355
    public static int t_plain_unavailable_date=0x7f120355;
// aapt resource value: 0x7f120356
    public static int t_plain_unavailable_time=0x7f120356;
// aapt resource value: 0x7f120357
    public static int t_plain_undefined=0x7f120357;
// aapt resource value: 0x7f120358
    public static int t_plain_undo=0x7f120358;
// aapt resource value: 0x7f120359
    public static int t_plain_unexpected_error=0x7f120359;
// aapt resource value: 0x7f12035a
    public static int t_plain_unlock_amp_drive=0x7f12035a;
// aapt resource value: 0x7f12035b
    public static int t_plain_unlock_vehicle=0x7f12035b;
// aapt resource value: 0x7f12035c
    public static int t_plain_unlock_with_face_id=0x7f12035c;
// aapt resource value: 0x7f12035d
    public static int t_plain_unlock_with_fingerprint=0x7f12035d;
// aapt resource value: 0x7f12035e
    public static int t_plain_unlock_with_touch_id=0x7f12035e;
// aapt resource value: 0x7f12035f
    public static int t_plain_upcoming_reservation=0x7f12035f;
// aapt resource value: 0x7f120360
    public static int t_plain_upcoming_trip=0x7f120360;
// aapt resource value: 0x7f120361
    public static int t_plain_update=0x7f120361;
// aapt resource value: 0x7f120362
    public static int t_plain_update_credit_card=0x7f120362;
// aapt resource value: 0x7f120363
    public static int t_plain_update_drivers_license=0x7f120363;
// aapt resource value: 0x7f120364
    public static int t_plain_update_email_address=0x7f120364;
// aapt resource value: 0x7f120365
    public static int t_plain_update_end_time=0x7f120365;
// aapt resource value: 0x7f120366
    public static int t_plain_update_payment_information=0x7f120366;
// aapt resource value: 0x7f120367
    public static int t_plain_update_rental=0x7f120367;
// aapt resource value: 0x7f120368
    public static int t_plain_update_reservation=0x7f120368;
// aapt resource value: 0x7f120369
    public static int t_plain_update_your_app=0x7f120369;
// aapt resource value: 0x7f12036a
    public static int t_plain_updating_your_reservation=0x7f12036a;
// aapt resource value: 0x7f12036b
    public static int t_plain_usage_information=0x7f12036b;
// aapt resource value: 0x7f12036c
    public static int t_plain_use_camera=0x7f12036c;
// aapt resource value: 0x7f12036d
    public static int t_plain_use_current_location=0x7f12036d;
// aapt resource value: 0x7f12036e
    public static int t_plain_use_existing_photo=0x7f12036e;
// aapt resource value: 0x7f12036f
    public static int t_plain_use_for_business=0x7f12036f;
// aapt resource value: 0x7f120370
    public static int t_plain_use_password=0x7f120370;
// aapt resource value: 0x7f120371
    public static int t_plain_validate=0x7f120371;
// aapt resource value: 0x7f120372
    public static int t_plain_validate_drivers_license=0x7f120372;
// aapt resource value: 0x7f120373
    public static int t_plain_validate_now=0x7f120373;
// aapt resource value: 0x7f120374
    public static int t_plain_validation_expired_please_validate_now=0x7f120374;
// aapt resource value: 0x7f120375
    public static int t_plain_validation_is_due_in_r1_day_paren_s_paren=0x7f120375;
// aapt resource value: 0x7f120376
    public static int t_plain_validation_is_due_today=0x7f120376;
// aapt resource value: 0x7f120377
    public static int t_plain_vehicle=0x7f120377;
// aapt resource value: 0x7f120378
    public static int t_plain_vehicle_assistance=0x7f120378;
// aapt resource value: 0x7f120379
    public static int t_plain_vehicle_colin_r1=0x7f120379;
// aapt resource value: 0x7f12037a
    public static int t_plain_vehicle_search_list=0x7f12037a;
// aapt resource value: 0x7f12037b
    public static int t_plain_vehicle_search_map=0x7f12037b;
// aapt resource value: 0x7f12037c
    public static int t_plain_vehicles=0x7f12037c;
// aapt resource value: 0x7f12037d
    public static int t_plain_verify=0x7f12037d;
// aapt resource value: 0x7f12037e
    public static int t_plain_verify_fingerprint_to_enable=0x7f12037e;
// aapt resource value: 0x7f12037f
    public static int t_plain_verify_now=0x7f12037f;
// aapt resource value: 0x7f120380
    public static int t_plain_verify_to_enable=0x7f120380;
// aapt resource value: 0x7f120381
    public static int t_plain_verify_your_id=0x7f120381;
// aapt resource value: 0x7f120382
    public static int t_plain_view_all_authorized_locations=0x7f120382;
// aapt resource value: 0x7f120383
    public static int t_plain_view_branch_info=0x7f120383;
// aapt resource value: 0x7f120384
    public static int t_plain_view_hours_for_week_of_r1=0x7f120384;
// aapt resource value: 0x7f120385
    public static int t_plain_view_rental_details=0x7f120385;
// aapt resource value: 0x7f120386
    public static int t_plain_we_look_forward_to_seeing_you_exclaim=0x7f120386;
// aapt resource value: 0x7f120387
    public static int t_plain_web_locations=0x7f120387;
// aapt resource value: 0x7f120388
    public static int t_plain_what_to_bring=0x7f120388;
// aapt resource value: 0x7f120389
    public static int t_plain_year=0x7f120389;
// aapt resource value: 0x7f12038a
    public static int t_plain_yes=0x7f12038a;
// aapt resource value: 0x7f12038b
    public static int t_plain_yes_lock_amp_end_trip=0x7f12038b;
// aapt resource value: 0x7f12038c
    public static int t_plain_your_fuel_receipt_has_been_submitted=0x7f12038c;
// aapt resource value: 0x7f12038d
    public static int t_plain_your_reservation_has_been_cancelled=0x7f12038d;
// aapt resource value: 0x7f12038e
    public static int t_plain_your_reservation_has_been_updated=0x7f12038e;
// aapt resource value: 0x7f12038f
    public static int test_add_key=0x7f12038f;
}
