package com.melsatro.csma;

/**
 * Holds the integer ids of the app's drawable resources, one static field each. The class is
 * abstract and has only static members, so it is read through its fields and never instantiated.
 * The fields are not final, so they are not constant expressions: they cannot be switch case
 * labels, and each use reads the field at run time instead of an inlined copy.
 */
public abstract class R$drawable {
    /**
     * Each id packs three parts as 0xPPTTEEEE: package byte, type byte, entry index. For
     * 0x7f08009d that is package 0x7f, type 0x08 and entry 0x009d. Every field here shares the
     * 0x7f08 prefix, which keeps drawable ids apart from layout ids (0x7f0c) and menu ids
     * (0x7f0e).
     */
    public static int action_bar_logo = 0x7f08009d;
    public static int animation_car_spinner_green_150dp = 0x7f08009e;
    public static int animation_car_spinner_green_68dp = 0x7f08009f;
    public static int animation_car_spinner_white_150dp = 0x7f0800a0;
    public static int animation_car_spinner_white_68dp = 0x7f0800a1;
    public static int animation_progress_spinner_24dp = 0x7f0800a2;
    public static int app_widget_preview = 0x7f0800a3;
    public static int availability_bad_circle = 0x7f0800a4;
    public static int availability_bad_circle_with_line = 0x7f0800a5;
    public static int availability_good_circle = 0x7f0800a6;
    public static int availability_maybe_circle = 0x7f0800a7;
    public static int availability_multiple_circle = 0x7f0800a8;
    public static int avd_anim_chevron = 0x7f0800a9;
    /**
     * Entry numbers are not contiguous. This one jumps from 0x00a9 on the line above to 0x00ac.
     * Never derive one id from another by adding an offset; always use the named field.
     */
    public static int baseline_email_24 = 0x7f0800ac;
    public static int baseline_phone_24 = 0x7f0800ad;
    public static int bg_bottom_border = 0x7f0800ae;
    public static int bg_camera_btn_circle = 0x7f0800af;
    public static int bg_camera_btn_circle_pressed = 0x7f0800b0;
    public static int bg_camera_capture_btn = 0x7f0800b1;
    public static int bg_contact_item = 0x7f0800b2;
    public static int bg_location_btn_circle = 0x7f0800b3;
    public static int bg_transparent_selectable = 0x7f0800b4;
    public static int bg_vehicle_flows = 0x7f0800b5;
    public static int btn_dark_grey = 0x7f0800ba;
    public static int btn_ehi_standard_button = 0x7f0800bb;
    public static int btn_gray_normal = 0x7f0800bc;
    public static int btn_gray_pressed = 0x7f0800bd;
    public static int btn_green = 0x7f0800be;
    public static int btn_grey = 0x7f0800bf;
    public static int btn_grn_deactivated = 0x7f0800c0;
    public static int btn_grn_normal = 0x7f0800c1;
    public static int btn_grn_pressed = 0x7f0800c2;
    /**
     * Another jump, from 0x00c2 to 0x00c7, so neighbouring names need not have neighbouring ids.
     */
    public static int btn_sold_disabled = 0x7f0800c7;
    public static int btn_solid_enabled = 0x7f0800c8;
    public static int camera_guide_dl_158_left = 0x7f0800c9;
    public static int camera_selfie_guides_316dp = 0x7f0800ca;
    public static int car_check_v3 = 0x7f0800cb;
    public static int car_lock_v3 = 0x7f0800cc;
    public static int checkmark_grey = 0x7f0800cd;
    public static int circle_grey = 0x7f0800ce;
    public static int circle_unfilled = 0x7f0800cf;
    public static int circle_white = 0x7f0800d0;
    public static int circled_back = 0x7f0800d1;
    /**
     * The debug_ drawables are ordinary entries in the same 0x7f08 id space as the rest. Nothing
     * in their ids sets them apart.
     */
    public static int debug_ic_baseline_bluetooth_drive_24 = 0x7f0800e6;
    public static int debug_ic_baseline_content_copy_24 = 0x7f0800e7;
    public static int debug_ic_baseline_electric_bolt_24 = 0x7f0800e8;
    public static int debug_ic_baseline_key_24 = 0x7f0800e9;
    public static int debug_ic_baseline_key_off_24 = 0x7f0800ea;
    public static int debug_ic_baseline_link_24 = 0x7f0800eb;
    public static int decoration_list_end = 0x7f0800ec;
    public static int drawer_shadow = 0x7f0800f3;
    public static int filter_tag_footer_shadow = 0x7f0800f9;
    /**
     * gear1 to gear3 hold consecutive entries 0x00fc to 0x00fe. Even so, refer to each one by name
     * rather than by counting from gear1.
     */
    public static int gear1 = 0x7f0800fc;
    public static int gear2 = 0x7f0800fd;
    public static int gear3 = 0x7f0800fe;
    public static int ic_account_circle_48px = 0x7f080101;
    public static int ic_action_next_item = 0x7f080102;
    public static int ic_action_next_item_green = 0x7f080103;
    public static int ic_action_previous_item = 0x7f080104;
    public static int ic_action_previous_item_green = 0x7f080105;
    public static int ic_action_refresh_green = 0x7f080106;
    public static int ic_add_white_24dp = 0x7f080107;
    public static int ic_addtocalendar_green_24px = 0x7f080108;
    public static int ic_amex_logo = 0x7f080109;
    public static int ic_arrow_back_white_24dp = 0x7f08010b;
    public static int ic_arrow_drop_down_grey600_24dp = 0x7f08010d;
    public static int ic_assessment_white_24px = 0x7f08010e;
    public static int ic_bluetooth_active = 0x7f08010f;
    public static int ic_btn_left_damage_report = 0x7f080110;
    public static int ic_btn_parent_damage_report = 0x7f080111;
    public static int ic_btn_right_damage_report = 0x7f080112;
    public static int ic_bug_report_black_24dp = 0x7f080113;
    public static int ic_bug_report_white_24dp = 0x7f080114;
    public static int ic_camera_alt_white_36dp = 0x7f08011b;
    public static int ic_camera_front_white_36dp = 0x7f08011c;
    public static int ic_camera_rear_white_36dp = 0x7f08011d;
    public static int ic_cancel_red_24dp = 0x7f08011e;
    public static int ic_cancel_white_24dp = 0x7f08011f;
    public static int ic_car_lights_icon_52px = 0x7f080120;
    public static int ic_carshare_header = 0x7f080121;
    public static int ic_chat_bubble_white_24dp = 0x7f080122;
    public static int ic_check_box_orange_24dp = 0x7f080123;
    public static int ic_check_box_outline_blank_gray_24dp = 0x7f080124;
    public static int ic_check_for_damage = 0x7f080125;
    public static int ic_check_white_24dp = 0x7f080126;
    public static int ic_checkcircle_currenttrip = 0x7f080127;
    public static int ic_checkmark_18dp = 0x7f080128;
    public static int ic_chevron_left_green_24dp = 0x7f080129;
    public static int ic_chevron_right_grey600_24dp = 0x7f08012a;
    public static int ic_chevron_right_white_24dp = 0x7f08012b;
    public static int ic_chevron_right_white_36dp = 0x7f08012c;
    public static int ic_clear_white_18dp = 0x7f08012e;
    public static int ic_clock_upcomingtrip = 0x7f080130;
    public static int ic_close_white_24dp = 0x7f080132;
    public static int ic_cloud_upload_white_24dp = 0x7f080133;
    public static int ic_directions_car_dark_24dp = 0x7f080134;
    public static int ic_directions_car_ltgray_48dp = 0x7f080135;
    public static int ic_directions_car_white_24dp = 0x7f080136;
    public static int ic_directions_car_white_48dp = 0x7f080137;
    public static int ic_directions_green_24dp = 0x7f080138;
    public static int ic_directions_white_24dp = 0x7f080139;
    public static int ic_discover_logo = 0x7f08013a;
    public static int ic_dl_photo_graphic = 0x7f08013b;
    public static int ic_drivers_license_148dp = 0x7f08013c;
    public static int ic_edit_gray_24dp = 0x7f08013d;
    public static int ic_edit_white_24dp = 0x7f08013e;
    public static int ic_error_24dp = 0x7f08013f;
    public static int ic_ev_battery_icon = 0x7f080140;
    public static int ic_ev_battery_icon_white = 0x7f080141;
    public static int ic_expand_less_grey600_24dp = 0x7f080142;
    public static int ic_expand_less_white_36dp = 0x7f080143;
    public static int ic_expand_more_grey600_24dp = 0x7f080144;
    public static int ic_failed_connection = 0x7f080145;
    public static int ic_filters_white_24dp = 0x7f080146;
    public static int ic_fingerprint = 0x7f080147;
    public static int ic_fingerprint_error = 0x7f080148;
    public static int ic_fingerprint_success = 0x7f080149;
    public static int ic_flip_over_60dp = 0x7f08014a;
    public static int ic_headset_mic_dark_24dp = 0x7f08014b;
    public static int ic_headset_mic_white_24dp = 0x7f08014c;
    public static int ic_help_outline_black_24dp = 0x7f08014d;
    public static int ic_indicator_input_error_20dp = 0x7f08014e;
    public static int ic_justification_mappin = 0x7f08014f;
    public static int ic_key_black_52px = 0x7f080150;
    public static int ic_large_clock_gray_72dp = 0x7f080152;
    public static int ic_large_filter_gray_72dp = 0x7f080153;
    public static int ic_large_receipt_gray_72dp = 0x7f080154;
    public static int ic_launcher = 0x7f080155;
    public static int ic_launcher_round = 0x7f080156;
    public static int ic_lightning_bolt = 0x7f080157;
    public static int ic_local_gas_station_white_24dp = 0x7f080158;
    public static int ic_lock_green_checkmark = 0x7f080159;
    public static int ic_lock_orange_18dp = 0x7f08015a;
    public static int ic_mastercard_logo = 0x7f08015e;
    public static int ic_menu_white_24dp = 0x7f08015f;
    public static int ic_message_gray_72dp = 0x7f080160;
    public static int ic_my_location_blue_24dp = 0x7f080165;
    public static int ic_notification_bell = 0x7f080166;
    public static int ic_ob_green_flag = 0x7f080167;
    public static int ic_open_in_new = 0x7f080168;
    public static int ic_phone = 0x7f080169;
    public static int ic_place_gray_12dp = 0x7f08016a;
    public static int ic_place_white_12dp = 0x7f08016b;
    public static int ic_price_tag_blue = 0x7f08016c;
    public static int ic_price_tag_white = 0x7f08016d;
    public static int ic_radio_button_off_grey600_24dp = 0x7f08016e;
    public static int ic_radio_button_on_orange_24dp = 0x7f08016f;
    public static int ic_refresh_green_24dp = 0x7f080170;
    public static int ic_res_add_to_calendar = 0x7f080171;
    public static int ic_res_btn_location = 0x7f080172;
    public static int ic_res_cancel = 0x7f080173;
    public static int ic_res_down_arrow = 0x7f080174;
    public static int ic_res_endtripcheck = 0x7f080175;
    public static int ic_res_extend = 0x7f080176;
    public static int ic_res_fingerprintlogo = 0x7f080177;
    public static int ic_res_info = 0x7f080178;
    public static int ic_res_key_fob_start = 0x7f080179;
    public static int ic_res_keyandholder = 0x7f08017a;
    public static int ic_res_lock_and_end_trip = 0x7f08017b;
    public static int ic_res_map_pin_car = 0x7f08017c;
    public static int ic_res_mappin = 0x7f08017d;
    public static int ic_res_modify = 0x7f08017e;
    public static int ic_res_rectangle26 = 0x7f08017f;
    public static int ic_res_return_early = 0x7f080180;
    public static int ic_res_share_details = 0x7f080181;
    public static int ic_res_unlock_and_drive = 0x7f080182;
    public static int ic_res_warning_circle_exclam = 0x7f080183;
    public static int ic_res_warning_triangle = 0x7f080184;
    public static int ic_search_white_24dp = 0x7f080186;
    public static int ic_security_grey600_18dp = 0x7f080187;
    public static int ic_selfie_drivers_license_148dp = 0x7f080188;
    public static int ic_selfie_with_dl_graphic = 0x7f080189;
    public static int ic_settings_white_24px = 0x7f08018a;
    public static int ic_share_green_24px = 0x7f08018b;
    public static int ic_star_24dp = 0x7f08018c;
    public static int ic_star_gray_24dp = 0x7f08018d;
    public static int ic_star_orange_24dp = 0x7f08018e;
    public static int ic_take_five_icon_92px = 0x7f08018f;
    public static int ic_transparent_placeholder_24dp = 0x7f080190;
    /**
     * The three unlock step drawables each have their own id. Step order comes only from the
     * number in the name, not from id arithmetic.
     */
    public static int ic_unlock_step1_todo = 0x7f080191;
    public static int ic_unlock_step2_todo = 0x7f080192;
    public static int ic_unlock_step3_todo = 0x7f080193;
    public static int ic_visa_logo = 0x7f080194;
    public static int ic_visibility = 0x7f080195;
    public static int ic_visibility_24dp = 0x7f080196;
    public static int ic_visibility_off_24dp = 0x7f080197;
    public static int ic_warning_white_24dp = 0x7f080198;
    public static int img_no_bluetooth = 0x7f080199;
    public static int li_selectable = 0x7f08019b;
    public static int logo_light = 0x7f08019c;
    /**
     * The map_ set mirrors the five availability_ names above but has its own ids, 0x7f0801a8 to
     * 0x7f0801ac against 0x7f0800a4 to 0x7f0800a8. Each pair is two separate drawables, and one id
     * cannot stand in for the other.
     */
    public static int map_availability_bad_circle = 0x7f0801a8;
    public static int map_availability_bad_circle_with_line = 0x7f0801a9;
    public static int map_availability_good_circle = 0x7f0801aa;
    public static int map_availability_maybe_circle = 0x7f0801ab;
    public static int map_availability_multiple_circle = 0x7f0801ac;
    public static int mock_status_circle = 0x7f0801b7;
    public static int nav_menu_btn_primary = 0x7f0801dd;
    public static int nav_menu_btn_secondary = 0x7f0801de;
    public static int nav_message_indicator = 0x7f0801df;
    public static int navigation_circle = 0x7f0801e0;
    public static int progress_dialog_background = 0x7f0801f5;
    public static int report_accident_step_circle = 0x7f0801fa;
    public static int res_tv_background_trip_status = 0x7f0801fb;
    public static int selected_filter_bg = 0x7f0801fd;
    public static int selector_branch_listitem = 0x7f0801fe;
    public static int selector_filter_listitem = 0x7f0801ff;
    public static int spinner_background = 0x7f080204;
    public static int spinner_background_transparent = 0x7f080205;
    public static int textview_darkness_underline_grey = 0x7f080209;
    public static int textview_underline_grey = 0x7f08020a;
    public static int textview_underline_light_grey = 0x7f08020b;
    /**
     * The sixteen timeslot backgrounds cover four positions (top, middle, bottom, top_and_bottom)
     * times four states (bad, good, in_use, maybe). That is 4 × 4 = 16, matching the span 0x210 to
     * 0x21f. They are ordered by name, so top_and_bottom comes before top. Code that picks one
     * from a position and a state must map both to a named field.
     */
    public static int timeslot_background_bottom_bad = 0x7f080210;
    public static int timeslot_background_bottom_good = 0x7f080211;
    public static int timeslot_background_bottom_in_use = 0x7f080212;
    public static int timeslot_background_bottom_maybe = 0x7f080213;
    public static int timeslot_background_middle_bad = 0x7f080214;
    public static int timeslot_background_middle_good = 0x7f080215;
    public static int timeslot_background_middle_in_use = 0x7f080216;
    public static int timeslot_background_middle_maybe = 0x7f080217;
    public static int timeslot_background_top_and_bottom_bad = 0x7f080218;
    public static int timeslot_background_top_and_bottom_good = 0x7f080219;
    public static int timeslot_background_top_and_bottom_in_use = 0x7f08021a;
    public static int timeslot_background_top_and_bottom_maybe = 0x7f08021b;
    public static int timeslot_background_top_bad = 0x7f08021c;
    public static int timeslot_background_top_good = 0x7f08021d;
    public static int timeslot_background_top_in_use = 0x7f08021e;
    public static int timeslot_background_top_maybe = 0x7f08021f;
    /**
     * The four indicators use the same four state names as the backgrounds above. A state alone
     * selects an indicator, while a background needs both a state and a position.
     */
    public static int timeslot_indicator_bad = 0x7f080220;
    public static int timeslot_indicator_good = 0x7f080221;
    public static int timeslot_indicator_in_use = 0x7f080222;
    public static int timeslot_indicator_maybe = 0x7f080223;
    public static int toggle_background = 0x7f080224;
    public static int toggle_background_disabled = 0x7f080225;
    public static int toggle_background_pressed = 0x7f080226;
    public static int toggle_background_selected = 0x7f080227;
    public static int toggle_background_unselected = 0x7f080228;
    public static int toggle_collapsible_hours = 0x7f080229;
    public static int tv_green_rounded_top_corners = 0x7f08022c;
    public static int tv_grey_rounded_top_corners = 0x7f08022d;
    public static int tv_license_plate_background = 0x7f08022e;
    public static int unread_message_circle = 0x7f08022f;
}
