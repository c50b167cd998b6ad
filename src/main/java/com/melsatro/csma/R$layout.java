package com.melsatro.csma;

/**
 * Holds the integer ids of the app's layout resources, passed wherever a layout id is expected,
 * such as when inflating a view. Like the drawable class, it is abstract with only static members,
 * and its fields are not final, so they cannot serve as switch case labels.
 */
public abstract class R$layout {
    /**
     * Every id here starts with 0x7f0c, meaning package 0x7f and type 0x0c. For 0x7f0c001c the
     * entry index is 0x001c.
     */
    public static int action_view_search = 0x7f0c001c;
    public static int activity_all_available_location = 0x7f0c001d;
    public static int activity_analytics_perm_request = 0x7f0c001e;
    public static int activity_cellular_end_trip_checks_loading_screen = 0x7f0c001f;
    public static int activity_dl_renewal_confirmation = 0x7f0c0020;
    public static int activity_dl_static_status = 0x7f0c0021;
    public static int activity_dlphoto_capture = 0x7f0c0022;
    public static int activity_dlrenewal = 0x7f0c0023;
    public static int activity_fragment_toolbar = 0x7f0c0024;
    public static int activity_fuel_photo_capture = 0x7f0c0025;
    public static int activity_jailed_user = 0x7f0c0026;
    public static int activity_location_search = 0x7f0c0027;
    public static int activity_lock_failed_connection = 0x7f0c0028;
    public static int activity_login = 0x7f0c0029;
    public static int activity_main = 0x7f0c002a;
    public static int activity_maintenance_license_plate_search = 0x7f0c002b;
    public static int activity_maintenance_lock_failed_connection = 0x7f0c002c;
    public static int activity_maintenance_post_trip_reminders = 0x7f0c002d;
    public static int activity_maintenance_trip_delay = 0x7f0c002e;
    public static int activity_maintenance_trip_delay_confirmation = 0x7f0c002f;
    public static int activity_maintenance_unlock_and_drive_connecting_to_vehicle = 0x7f0c0030;
    public static int activity_maintenance_unlock_and_drive_vehicle_unlocked = 0x7f0c0031;
    public static int activity_menu_maintenance_license_plate_search = 0x7f0c0032;
    public static int activity_message_detail = 0x7f0c0033;
    public static int activity_onboarding_prompt_justification = 0x7f0c0034;
    public static int activity_password_change = 0x7f0c0035;
    public static int activity_post_trip_reminders = 0x7f0c0036;
    public static int activity_receipt = 0x7f0c0037;
    public static int activity_reservation_confirmation = 0x7f0c0038;
    public static int activity_reservation_review = 0x7f0c0039;
    public static int activity_return_early_instructions = 0x7f0c003a;
    public static int activity_screen_test_debug = 0x7f0c003b;
    public static int activity_splash = 0x7f0c003c;
    public static int activity_terms_and_conditions = 0x7f0c003d;
    public static int activity_trip_delay = 0x7f0c003e;
    public static int activity_trip_delay_confirmation = 0x7f0c003f;
    public static int activity_unlock_and_drive_connecting_to_vehicle = 0x7f0c0040;
    public static int activity_unlock_and_drive_permission_justification = 0x7f0c0041;
    public static int activity_unlock_and_drive_vehicle_unlocked = 0x7f0c0042;
    public static int activity_vehiclestack_availability_details = 0x7f0c0043;
    /**
     * The seven app_widget_ layouts are distinct entries, 0x0044 to 0x004a (0x4a − 0x44 + 1 = 7).
     * Each state name maps to exactly one of these ids.
     */
    public static int app_widget_container = 0x7f0c0044;
    public static int app_widget_error = 0x7f0c0045;
    public static int app_widget_futureres = 0x7f0c0046;
    public static int app_widget_header = 0x7f0c0047;
    public static int app_widget_nores = 0x7f0c0048;
    public static int app_widget_onres = 0x7f0c0049;
    public static int app_widget_unauth = 0x7f0c004a;
    public static int crouton_toast_error = 0x7f0c004b;
    public static int crouton_toast_normal = 0x7f0c004c;
    public static int crouton_toast_update = 0x7f0c004d;
    /**
     * Entries jump from 0x004d above to 0x005e here, a gap of 0x11 = 17. Take ids only from the
     * named fields; never compute them by offset.
     */
    public static int dialog_clear_history_confirm = 0x7f0c005e;
    public static int dialog_create_res_progress = 0x7f0c005f;
    public static int dialog_date_time_picker = 0x7f0c0060;
    public static int dialog_fingerprint = 0x7f0c0061;
    public static int dialog_fingerprint_unlock = 0x7f0c0062;
    public static int dialog_progess = 0x7f0c0063;
    public static int dialog_promo_terms = 0x7f0c0064;
    public static int dialog_read_once_message = 0x7f0c0065;
    public static int dialog_timepicker = 0x7f0c0066;
    public static int dl_common_branch_address = 0x7f0c0067;
    public static int empty_receipt_list = 0x7f0c006b;
    public static int fragment_about_this_app = 0x7f0c006e;
    public static int fragment_camerax_camera = 0x7f0c006f;
    public static int fragment_cust_support = 0x7f0c0070;
    public static int fragment_customer_feedback = 0x7f0c0071;
    public static int fragment_dl_renewal_confirmation = 0x7f0c0072;
    public static int fragment_dl_staic_status_pending_in_review = 0x7f0c0073;
    public static int fragment_dl_static_approved = 0x7f0c0074;
    public static int fragment_dl_static_pending_in_person_review = 0x7f0c0075;
    public static int fragment_dl_static_status_forced_in_person = 0x7f0c0076;
    public static int fragment_dl_static_status_resubmit = 0x7f0c0077;
    public static int fragment_dlphoto_capture = 0x7f0c0078;
    public static int fragment_dlrenewal = 0x7f0c0079;
    public static int fragment_dlrenewal_verify_in_branch = 0x7f0c007a;
    public static int fragment_dlrenewal_verify_in_branch_confirmation = 0x7f0c007b;
    public static int fragment_estimate_summary = 0x7f0c007c;
    public static int fragment_faq = 0x7f0c007d;
    public static int fragment_forgot_member_id = 0x7f0c007e;
    public static int fragment_forgot_password = 0x7f0c007f;
    public static int fragment_internal_browser = 0x7f0c0080;
    public static int fragment_jailed_loading = 0x7f0c0081;
    public static int fragment_jailed_user = 0x7f0c0082;
    public static int fragment_location_perm_request = 0x7f0c0083;
    public static int fragment_login = 0x7f0c0084;
    public static int fragment_login_process = 0x7f0c0085;
    public static int fragment_maintenance_modal = 0x7f0c0086;
    public static int fragment_map_container = 0x7f0c0087;
    public static int fragment_messages = 0x7f0c0088;
    public static int fragment_my_fuel_receipts = 0x7f0c0089;
    public static int fragment_my_reservations = 0x7f0c008a;
    public static int fragment_navigation = 0x7f0c008b;
    public static int fragment_photo_verify = 0x7f0c008c;
    public static int fragment_privacy_policy = 0x7f0c008d;
    public static int fragment_report_accident = 0x7f0c008e;
    public static int fragment_reservation_lock = 0x7f0c008f;
    public static int fragment_reservation_new = 0x7f0c0090;
    public static int fragment_settings = 0x7f0c0091;
    public static int fragment_settings_info = 0x7f0c0092;
    public static int fragment_settings_list = 0x7f0c0093;
    public static int fragment_tag_cloud = 0x7f0c0094;
    public static int fragment_terms_of_use = 0x7f0c0095;
    public static int fragment_vehicle_filters = 0x7f0c0096;
    public static int fragment_vehicle_list = 0x7f0c0097;
    public static int fragment_vehicle_stack_map_container = 0x7f0c0098;
    public static int li_accident_report_step = 0x7f0c009c;
    public static int li_accident_report_title = 0x7f0c009d;
    public static int li_all_vehicles_filter_tag = 0x7f0c009e;
    public static int li_current_res = 0x7f0c009f;
    public static int li_current_upcoming_res = 0x7f0c00a0;
    public static int li_default_location_search = 0x7f0c00a1;
    public static int li_environment_values = 0x7f0c00a2;
    public static int li_extend_res = 0x7f0c00a3;
    public static int li_extend_res_na = 0x7f0c00a4;
    public static int li_extend_time = 0x7f0c00a5;
    public static int li_faq_child = 0x7f0c00a6;
    public static int li_faq_group = 0x7f0c00a7;
    public static int li_filter_item = 0x7f0c00a8;
    public static int li_filter_item_w_image = 0x7f0c00a9;
    public static int li_fuel_receipt = 0x7f0c00aa;
    public static int li_fuel_receipt_reason = 0x7f0c00ab;
    public static int li_future_res = 0x7f0c00ac;
    public static int li_header_available_locations = 0x7f0c00ad;
    /**
     * The four hour rows combine an interval of 15 or 30 with an interval or zerohour variant.
     * That gives 2 × 2 = 4 layouts, at 0x00ae to 0x00b1, and choosing one means mapping both
     * choices to a named field.
     */
    public static int li_hour_15_interval = 0x7f0c00ae;
    public static int li_hour_15_zerohour = 0x7f0c00af;
    public static int li_hour_30_interval = 0x7f0c00b0;
    public static int li_hour_30_zerohour = 0x7f0c00b1;
    public static int li_interval_bookend = 0x7f0c00b2;
    public static int li_interval_day_header = 0x7f0c00b3;
    public static int li_location_search = 0x7f0c00b4;
    public static int li_login_link_res = 0x7f0c00b5;
    public static int li_maintenance_message_res = 0x7f0c00b6;
    public static int li_maintenance_res = 0x7f0c00b7;
    public static int li_maintenance_res_container = 0x7f0c00b8;
    public static int li_message = 0x7f0c00b9;
    public static int li_od_contact_res = 0x7f0c00ba;
    public static int li_od_message_res = 0x7f0c00bb;
    public static int li_selected_filter_tag = 0x7f0c00bc;
    public static int li_settings_info_item = 0x7f0c00bd;
    public static int li_vehicle_list_empty = 0x7f0c00be;
    public static int li_vehicle_list_item = 0x7f0c00bf;
    public static int li_vehicle_pin_modal_item = 0x7f0c00c0;
    public static int li_verify_in_branch = 0x7f0c00c1;
    public static int li_verify_in_branch_footer = 0x7f0c00c2;
    public static int li_verify_in_branch_header = 0x7f0c00c3;
    public static int ll_info_message = 0x7f0c00ca;
    public static int ll_spinner_selection_black = 0x7f0c00cb;
    public static int ll_spinner_selection_white = 0x7f0c00cc;
    public static int ll_view_footer = 0x7f0c00cd;
    public static int map_options_layout = 0x7f0c00d3;
    public static int menu_maintenance_navigation = 0x7f0c00e2;
    public static int mock_cell_row = 0x7f0c00e3;
    public static int optional_adjustment = 0x7f0c0113;
    public static int page_filter_category = 0x7f0c0114;
    public static int popup_progress = 0x7f0c011d;
    /**
     * A layout and a menu are both named rental_details but are different resources: 0x7f0c012e
     * here and 0x7f0e000b in the menu class. The enclosing class decides which one a reference
     * gets.
     */
    public static int rental_details = 0x7f0c012e;
    public static int template_map_info_window = 0x7f0c0133;
    public static int tmpl_estimate_detail = 0x7f0c0134;
    public static int tmpl_estimate_rate = 0x7f0c0135;
    public static int tmpl_estimate_sub_detail = 0x7f0c0136;
    public static int tmpl_full_width_separator = 0x7f0c0137;
    public static int tmpl_full_width_separator_dark = 0x7f0c0138;
    public static int tmpl_separator = 0x7f0c0139;
    public static int tmpl_separator_no_rt_margin = 0x7f0c013a;
    public static int tmpl_short_left_separator = 0x7f0c013b;
    public static int tmpl_static_status_screen_footer = 0x7f0c013c;
    public static int tmpl_toolbar = 0x7f0c013d;
    public static int vechicle_list_map_annotation_view = 0x7f0c013e;
    public static int vehicle_list_mock_views = 0x7f0c013f;
    public static int view_password = 0x7f0c0140;
    public static int widget_date_time_card = 0x7f0c0141;
    public static int widget_gear_view = 0x7f0c0142;
    public static int widget_option_adjustment = 0x7f0c0143;
    public static int widget_rating_view = 0x7f0c0144;
    public static int widget_spotlight_info = 0x7f0c0145;
    public static int widget_time_picker = 0x7f0c0146;
}
