package com.melsatro.csma;

public final class R {

    public static abstract class anim {
        public static int from_middle = 0x7f14001d;
        public static int modal_in = 0x7f14002a;
        public static int modal_out = 0x7f14002b;
        public static int slide_in_left = 0x7f14002f;
        public static int slide_in_right = 0x7f140030;
        public static int slide_out_left = 0x7f140031;
        public static int slide_out_right = 0x7f140032;
        public static int stay_anim = 0x7f140033;
        public static int to_middle = 0x7f140034;
    }

    public static abstract class array {
        public static int features_array_keys = 0x7f030004;
        public static int features_array_values = 0x7f030005;
    }

    public static abstract class color {
        public static int app_widget_body_background = 0x7f06001d;
        public static int app_widget_header_background = 0x7f06001e;
        public static int arUserSubTextColor = 0x7f06001f;
        public static int arUserTextColor = 0x7f060020;
        public static int availability_bad_red = 0x7f060021;
        public static int availability_bad_red_trans = 0x7f060022;
        public static int availability_good_green = 0x7f060023;
        public static int availability_good_green_trans = 0x7f060024;
        public static int availability_in_use_trans = 0x7f060025;
        public static int availability_maybe_yellow = 0x7f060026;
        public static int availability_maybe_yellow_trans = 0x7f060027;
        public static int bg_grey = 0x7f06002c;
        public static int brainstorm = 0x7f06002e;
        public static int brighter_green = 0x7f060035;
        public static int button_green_text = 0x7f060036;
        public static int card_action_foreground_color = 0x7f06003b;
        public static int checkbox_color = 0x7f060040;
        public static int clear = 0x7f060041;
        public static int cloud = 0x7f060042;
        public static int creamsicle = 0x7f060051;
        public static int csma_palette_bright_orange = 0x7f060052;
        public static int csma_palette_dark_green = 0x7f060053;
        public static int csma_palette_dark_grey = 0x7f060054;
        public static int csma_palette_greyscale_1 = 0x7f060055;
        public static int csma_palette_greyscale_2 = 0x7f060056;
        public static int csma_palette_greyscale_3 = 0x7f060057;
        public static int csma_palette_greyscale_4 = 0x7f060058;
        public static int csma_palette_greyscale_5 = 0x7f060059;
        public static int csma_palette_light_green = 0x7f06005a;
        public static int csma_palette_light_orange = 0x7f06005b;
        public static int csma_palette_white = 0x7f06005c;
        public static int darkclear = 0x7f06005d;
        public static int darknes_custom_disable_state = 0x7f06005e;
        public static int darkness = 0x7f06005f;
        public static int disabled_text_white = 0x7f06008a;
        public static int dr_evil = 0x7f06008b;
        public static int ehi_blue = 0x7f06008c;
        public static int ehi_blue_light = 0x7f06008d;
        public static int ehi_button_disabled = 0x7f06008e;
        public static int ehi_green_light = 0x7f06008f;
        public static int ehi_orange = 0x7f060090;
        public static int ehi_text_disabled = 0x7f060091;
        public static int ehi_warning_yellow = 0x7f060092;
        public static int ehi_warning_yellow_light = 0x7f060093;
        public static int emerald = 0x7f060094;
        public static int enterprise_green = 0x7f060095;
        public static int exit_damage_question_color = 0x7f060098;
        public static int failed_connection_color = 0x7f060099;
        public static int ferris_bueller_ferrari = 0x7f06009a;
        public static int fingerprint_hint_color = 0x7f06009b;
        public static int fingerprint_success_color = 0x7f06009c;
        public static int fingerprint_warning_color = 0x7f06009d;
        public static int justification_background_icon_color = 0x7f0600a3;
        public static int li_background = 0x7f0600a4;
        public static int li_background_selected = 0x7f0600a5;
        public static int location_indicator_blue = 0x7f0600a6;
        public static int map_availability_circle_outline = 0x7f06025a;
        public static int nav_bg_lt_grey = 0x7f060336;
        public static int nav_item_bg_lt_grey = 0x7f060337;
        public static int nav_item_bg_selected = 0x7f060338;
        public static int nav_item_selected_bg_white = 0x7f060339;
        public static int nav_item_text_grey = 0x7f06033a;
        public static int pencil_grey = 0x7f06033e;
        public static int pewter = 0x7f06033f;
        public static int progress_background = 0x7f06035a;
        public static int res_future_location_text_color = 0x7f0604be;
        public static int res_late_warning = 0x7f0604bf;
        public static int res_status_block = 0x7f0604c0;
        public static int res_status_late = 0x7f0604c1;
        public static int res_status_near_return = 0x7f0604c2;
        public static int res_status_upcoming = 0x7f0604c3;
        public static int res_time_text_label = 0x7f0604c4;
        public static int snap_pea = 0x7f0604cb;
        public static int snappea_disabled_grey = 0x7f0604cc;
        public static int steel = 0x7f0604cd;
        public static int tangerine = 0x7f0604d4;
        public static int text_disabled_grey = 0x7f0604d9;
        public static int text_enabled_disabled_state = 0x7f0604da;
        public static int text_green = 0x7f0604db;
        public static int text_white = 0x7f0604dc;
        public static int tie_fighter_grey = 0x7f0604dd;
        public static int white = 0x7f0604e1;
        public static int white_disabled_state = 0x7f0604e2;
        public static int widget_spotlight_background = 0x7f0604e3;
    }

    public static abstract class dimen {
        public static int account_icon_height = 0x7f070051;
        public static int account_icon_width = 0x7f070052;
        public static int action_button_elevation = 0x7f070053;
        public static int activity_horizontal_margin = 0x7f070054;
        public static int activity_vertical_margin = 0x7f070055;
        public static int availability_circle_diameter = 0x7f070057;
        public static int availability_halfhour_height = 0x7f070058;
        public static int availability_interval_label_padding = 0x7f070059;
        public static int availability_quarter_height = 0x7f07005a;
        public static int availability_quarter_height_alt = 0x7f07005b;
        public static int bullet_checkbox_size = 0x7f07005c;
        public static int confirmation_page_logo_top_margin = 0x7f070068;
        public static int confirmation_paragraph_margin = 0x7f070069;
        public static int custom_checkbox_drawable_padding = 0x7f07006a;
        public static int customer_support_link_min_height = 0x7f07006b;
        public static int empty_list_top_margin = 0x7f07009f;
        public static int extend_card_footer_height = 0x7f0700a0;
        public static int extend_card_header_graphic_height = 0x7f0700a1;
        public static int extend_card_header_height = 0x7f0700a2;
        public static int extend_card_header_horizontal = 0x7f0700a3;
        public static int extend_card_header_padding = 0x7f0700a4;
        public static int extend_card_height = 0x7f0700a5;
        public static int extend_card_remaining_font_size = 0x7f0700a6;
        public static int faq_group_padding = 0x7f0700a7;
        public static int filter_vehicle_image_right_margin = 0x7f0700ab;
        public static int filter_vehicle_image_size = 0x7f0700ac;
        public static int floating_circle_button_diameter = 0x7f0700ae;
        public static int forgot_info_top_padding = 0x7f0700af;
        public static int header_height = 0x7f0700b0;
        public static int horizontal_spacing = 0x7f0700b8;
        public static int infowindow_height = 0x7f0700b9;
        public static int input_height = 0x7f0700ba;
        public static int justificationIconHeight = 0x7f0700be;
        public static int justificationIconWidth = 0x7f0700bf;
        public static int keyboard_view_adjustment_bottom_padding = 0x7f0700c0;
        public static int keyboard_view_adjustment_margin = 0x7f0700c1;
        public static int keyboard_view_adjustment_top_padding = 0x7f0700c2;
        public static int li_primary_text_size = 0x7f0700c3;
        public static int li_secondary_text_size = 0x7f0700c4;
        public static int lock_vehicle_checklist_margin = 0x7f0700c5;
        public static int login_fingerprint_over_right_margin = 0x7f0700c6;
        public static int login_fingerprint_right_margin = 0x7f0700c7;
        public static int map_action_button_diameter = 0x7f07024c;
        public static int map_action_button_margin = 0x7f07024d;
        public static int map_annotation_vertical_offset_from_marker = 0x7f07024e;
        public static int map_availability_pin_inner_circle_offset = 0x7f07024f;
        public static int map_availability_pin_middle_circle_offset = 0x7f070250;
        public static int map_availability_pin_middle_circle_size = 0x7f070251;
        public static int map_availability_pin_outer_circle_size = 0x7f070252;
        public static int map_availability_text_size = 0x7f070253;
        public static int map_button_vertical_offset = 0x7f070254;
        public static int map_car_size = 0x7f070255;
        public static int map_container_height = 0x7f070256;
        public static int map_dot_marker_size = 0x7f070257;
        public static int map_marker_center_vertical_offset = 0x7f070258;
        public static int nav_circle_top_margin = 0x7f070344;
        public static int onboarding_cancel_margin_size = 0x7f070354;
        public static int onboarding_cancel_size = 0x7f070355;
        public static int onboarding_heading_sub_text_size = 0x7f070356;
        public static int onboarding_heading_text_size = 0x7f070357;
        public static int onboarding_left_margin = 0x7f070358;
        public static int onboarding_separator_line_left_margin = 0x7f070359;
        public static int onboarding_separator_line_right_margin = 0x7f07035a;
        public static int onboarding_separator_line_top_margin = 0x7f07035b;
        public static int onboarding_textview_top_margin = 0x7f07035c;
        public static int optional_adjustment_left_margin = 0x7f07035d;
        public static int optional_adjustment_vertical_margin = 0x7f07035e;
        public static int overdue_text_padding = 0x7f07035f;
        public static int promo_banner_inner_vertical_padding = 0x7f070375;
        public static int receipt_amount_txt_size = 0x7f070376;
        public static int reminders_checkmark_left_margin = 0x7f070377;
        public static int renewal_field_gap = 0x7f070378;
        public static int renewal_page_bottom_margin = 0x7f070379;
        public static int renewal_page_header_height = 0x7f07037a;
        public static int renewal_page_header_item_gap = 0x7f07037b;
        public static int renewal_page_photo_view_height = 0x7f07037c;
        public static int renewal_page_sub_header_top_padding = 0x7f07037d;
        public static int report_accident_list_padding = 0x7f07037e;
        public static int report_accident_step_circle_diameter = 0x7f07037f;
        public static int report_accident_step_circle_margin = 0x7f070380;
        public static int report_accident_step_circle_text_size = 0x7f070381;
        public static int report_accident_step_circle_top_margin = 0x7f070382;
        public static int report_accident_step_margin = 0x7f070383;
        public static int report_accident_step_text_size = 0x7f070384;
        public static int res_confirm_label_bottom_margin = 0x7f070385;
        public static int res_details_separator_height = 0x7f070386;
        public static int res_fingerprint_bottom_margin = 0x7f070387;
        public static int res_fingerprint_right_margin = 0x7f070388;
        public static int res_message_text_top_margin = 0x7f070389;
        public static int separator_height = 0x7f07038a;
        public static int snackbar_height_max = 0x7f07038b;
        public static int snackbar_height_min = 0x7f07038c;
        public static int snackbar_horizontal_padding = 0x7f07038d;
        public static int snackbar_text_size = 0x7f07038e;
        public static int snackbar_vertical_margin = 0x7f07038f;
        public static int tab_max_width = 0x7f070394;
        public static int text_input_layout_keyline = 0x7f070395;
        public static int text_medium_dark_text_size = 0x7f070396;
        public static int text_small_dark_text_size = 0x7f070397;
        public static int timeslot_background_corner_radius = 0x7f070398;
        public static int timeslot_background_fill_height = 0x7f070399;
        public static int timeslot_background_fill_padding = 0x7f07039a;
        public static int timeslot_background_fill_width = 0x7f07039b;
        public static int timeslot_background_height = 0x7f07039c;
        public static int timeslot_background_width = 0x7f07039d;
        public static int timeslot_indicator_diameter = 0x7f07039e;
        public static int timeslot_indicator_fill_diameter = 0x7f07039f;
        public static int timeslot_indicator_left_offset = 0x7f0703a0;
        public static int timeslot_indicator_outer_ring_size = 0x7f0703a1;
        public static int vehicle_list_drawer_collapsed_height = 0x7f0703aa;
        public static int vehicle_list_empty_margin = 0x7f0703ab;
        public static int vehicle_list_map_item_min_height = 0x7f0703ac;
        public static int vehicle_list_map_item_width = 0x7f0703ad;
        public static int vertical_card_spacing = 0x7f0703ae;
        public static int vertical_keyline = 0x7f0703af;
        public static int vertical_keyline_popup = 0x7f0703b0;
        public static int widget_spotlight_margin = 0x7f0703b1;
    }

/**
 * Holds the integer ids of the app's drawable resources, one static field each. The class is
 * abstract and has only static members, so it is read through its fields and never instantiated.
 * The fields are not final, so they are not constant expressions: they cannot be switch case
 * labels, and each use reads the field at run time instead of an inlined copy.
 */
    public static abstract class drawable {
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

    public static abstract class id {
        public static int action = 2131296305;
        public static int action_apply = 2131296310;
        public static int action_cancel = 2131296318;
        public static int action_close = 2131296319;
        public static int action_edit = 2131296323;
        public static int action_filter = 2131296324;
        public static int action_logout = 2131296326;
        public static int action_reserve = 2131296332;
        public static int action_search = 2131296333;
        public static int al_btn_continue = 2131296340;
        public static int al_spin_countries = 2131296341;
        public static int al_tv_lbl_notMember = 2131296342;
        public static int amPmPicker = 2131296348;
        public static int analyticsOptOutDescription = 2131296349;
        public static int analyticsOptOutOption = 2131296350;
        public static int animation = 2131296354;
        public static int animation_background = 2131296355;
        public static int appVersion = 2131296358;
        public static int arrow_indicator = 2131296360;
        public static int attachContainer = 2131296363;
        public static int bcvCharCount = 2131296371;
        public static int bcvMixCase = 2131296372;
        public static int bcvNumber = 2131296373;
        public static int bcvSpecialChar = 2131296374;
        public static int bg_footerLayout = 2131296379;
        public static int blackHole = 2131296380;
        public static int body = 2131296382;
        public static int branch_address_container = 2131296388;
        public static int btnAccept = 2131296389;
        public static int btnAction = 2131296390;
        public static int btnAddReceipt = 2131296391;
        public static int btnAddToCalendar = 2131296392;
        public static int btnBack = 2131296393;
        public static int btnCancel = 2131296394;
        public static int btnCaptureImage = 2131296395;
        public static int btnContinue = 2131296396;
        public static int btnCreateRes = 2131296397;
        public static int btnDelete = 2131296398;
        public static int btnForward = 2131296399;
        public static int btnLeft = 2131296400;
        public static int btnLockAndEndTrip = 2131296401;
        public static int btnLogin = 2131296402;
        public static int btnModify = 2131296403;
        public static int btnNavigateToConnectToVehicleBluetooth = 2131296404;
        public static int btnPreferToVerify = 2131296405;
        public static int btnRefresh = 2131296406;
        public static int btnReturnToMyTrip = 2131296407;
        public static int btnRight = 2131296408;
        public static int btnSearch = 2131296409;
        public static int btnSend = 2131296410;
        public static int btnShareReservation = 2131296411;
        public static int btnSkipThisStep = 2131296412;
        public static int btnSubmit = 2131296413;
        public static int btnViewAllLocation = 2131296414;
        public static int btn_check_status = 2131296415;
        public static int btn_nav_about_app = 2131296416;
        public static int btn_nav_custSupport = 2131296417;
        public static int btn_nav_devTools = 2131296418;
        public static int btn_nav_feedback = 2131296419;
        public static int btn_nav_fuelReceipts = 2131296420;
        public static int btn_nav_login = 2131296421;
        public static int btn_nav_logout = 2131296422;
        public static int btn_nav_memberHandbook = 2131296423;
        public static int btn_nav_messages = 2131296424;
        public static int btn_nav_reportAccident = 2131296425;
        public static int btn_nav_reservations = 2131296426;
        public static int btn_nav_settings = 2131296427;
        public static int btn_retry = 2131296428;
        public static int btn_select_location = 2131296429;
        public static int btn_submit_partial_renewal = 2131296430;
        public static int btn_take_new_photo = 2131296431;
        public static int btn_update_driver_license = 2131296432;
        public static int btn_validate_now = 2131296433;
        public static int buttonList = 2131296434;
        public static int buttonPanel = 2131296435;
        public static int cameraPreview = 2131296438;
        public static int cameraxPreview = 2131296439;
        public static int cameraxSnapshot = 2131296440;
        public static int cancel_button = 2131296442;
        public static int cardNumber = 2131296443;
        public static int card_back = 2131296444;
        public static int card_view = 2131296445;
        public static int cbAttachToCurrentRes = 2131296447;
        public static int cb_nav_linked_account = 2131296448;
        public static int cb_paper_license = 2131296449;
        public static int chargeCTAsLl = 2131296458;
        public static int chargingCL = 2131296459;
        public static int chargingDescriptionTv = 2131296460;
        public static int chargingIv = 2131296461;
        public static int chargingNeedHelpBtn = 2131296462;
        public static int chargingTitleTv = 2131296463;
        public static int chargingYesBtn = 2131296464;
        public static int checkForDamageCL = 2131296465;
        public static int checkForDamageIv = 2131296466;
        public static int checkForDamageTv = 2131296467;
        public static int checkbox = 2131296468;
        public static int checklist_layout = 2131296470;
        public static int clear = 2131296473;
        public static int close_button = 2131296478;
        public static int cloud_list = 2131296480;
        public static int cloud_view = 2131296481;
        public static int collapseIcon = 2131296483;
        public static int confirmPassword = 2131296488;
        public static int contact_icon = 2131296491;
        public static int contact_title = 2131296492;
        public static int container = 2131296493;
        public static int content = 2131296494;
        public static int contentBody = 2131296495;
        public static int continueBtn = 2131296498;
        public static int currentUpcomingCard = 2131296505;
        public static int current_day = 2131296506;
        public static int current_view = 2131296507;
        public static int damageQuestionsMemberId = 2131296511;
        public static int damage_no_button = 2131296512;
        public static int damage_yes_button = 2131296513;
        public static int date_time_card = 2131296516;
        public static int day_header_view = 2131296517;
        public static int delay_header = 2131296522;
        public static int delay_sub_header = 2131296523;
        public static int deviceType = 2131296531;
        public static int dialogToolbar = 2131296533;
        public static int dialog_message = 2131296535;
        public static int directions_group = 2131296538;
        public static int dismiss = 2131296544;
        public static int dl_expire_date = 2131296545;
        public static int dl_info = 2131296546;
        public static int dl_issue_spinner_container = 2131296547;
        public static int dl_issuing_country = 2131296548;
        public static int dl_issuing_state = 2131296549;
        public static int dl_number = 2131296550;
        public static int downArrowChargingIv = 2131296551;
        public static int drawer_layout = 2131296560;
        public static int empty_receipt_list = 2131296574;
        public static int empty_view = 2131296575;
        public static int end_date = 2131296578;
        public static int end_time = 2131296580;
        public static int estimateContainer = 2131296584;
        public static int estimate_container = 2131296585;
        public static int estimate_details = 2131296586;
        public static int estimate_details_image = 2131296587;
        public static int estimatedCost = 2131296588;
        public static int estimatedCostLabel = 2131296589;
        public static int etAmount = 2131296590;
        public static int etEmail = 2131296591;
        public static int etMemberId = 2131296592;
        public static int etPassword = 2131296593;
        public static int etSearch = 2131296594;
        public static int et_issued_by = 2131296595;
        public static int extendView = 2131296599;
        public static int extend_back = 2131296600;
        public static int extend_group = 2131296601;
        public static int extend_options = 2131296602;
        public static int extend_time = 2131296603;
        public static int extend_update = 2131296604;
        public static int faq_answer = 2131296608;
        public static int faq_list = 2131296609;
        public static int faq_question = 2131296610;
        public static int featureSpinner = 2131296611;
        public static int feedbackDescription = 2131296612;
        public static int feedbackEmail = 2131296613;
        public static int feedbackFirstname = 2131296614;
        public static int feedbackLastname = 2131296615;
        public static int filter_button = 2131296623;
        public static int filter_item_tag = 2131296624;
        public static int filter_list = 2131296625;
        public static int fingerPrintUnlockLayout = 2131296626;
        public static int fingerprint_container = 2131296627;
        public static int fingerprint_icon = 2131296630;
        public static int fingerprint_label_1 = 2131296631;
        public static int fingerprint_label_2 = 2131296632;
        public static int fingerprint_status = 2131296633;
        public static int firstSeparator = 2131296635;
        public static int fithSeparator = 2131296641;
        public static int five_star = 2131296642;
        public static int forgetAnalyticsHistory = 2131296651;
        public static int forgetAnalyticsHistoryDescription = 2131296652;
        public static int four_star = 2131296653;
        public static int fourthSeparator = 2131296654;
        public static int fragment_container = 2131296655;
        public static int frameLayout = 2131296657;
        public static int fuel_receipt_container = 2131296659;
        public static int gear1 = 2131296661;
        public static int gear2 = 2131296662;
        public static int gear3 = 2131296663;
        public static int go_to_settings = 2131296667;
        public static int guideLeft = 2131296674;
        public static int guideRight = 2131296675;
        public static int header = 2131296676;
        public static int headerId = 2131296677;
        public static int hourPicker = 2131296686;
        public static int hour_line = 2131296687;
        public static int ibCancel = 2131296689;
        public static int id_instructions = 2131296695;
        public static int id_renewal_faq_button = 2131296696;
        public static int id_retail_damage_question_screen_subheading = 2131296697;
        public static int imLocationMarker = 2131296701;
        public static int imStackAvailability = 2131296702;
        public static int imageView = 2131296704;
        public static int imgCarConfirmation = 2131296705;
        public static int imgKeyChevron = 2131296706;
        public static int imgLoading = 2131296707;
        public static int img_googleplaces = 2131296708;
        public static int img_next_icon = 2131296709;
        public static int in_person_review_container = 2131296711;
        public static int includeLogs = 2131296712;
        public static int info_container = 2131296716;
        public static int ivAvailability = 2131296722;
        public static int ivBluetoothIcon = 2131296723;
        public static int ivBluetoothOnly = 2131296724;
        public static int ivBluetoothOrLocationIcon = 2131296725;
        public static int ivButtonIcon = 2131296726;
        public static int ivDistance = 2131296727;
        public static int ivDownArrowDamage = 2131296728;
        public static int ivDownArrowKeys = 2131296729;
        public static int ivDownArrowTrash = 2131296730;
        public static int ivEstimateActionIndicator = 2131296731;
        public static int ivFlag = 2131296732;
        public static int ivInfoResDownArrow = 2131296733;
        public static int ivLocation = 2131296734;
        public static int ivMakeModel = 2131296735;
        public static int ivMemoResDownArrow = 2131296736;
        public static int ivMessageIcon = 2131296737;
        public static int ivMessageRectangle = 2131296738;
        public static int ivPriceTag = 2131296739;
        public static int ivReadIndicator = 2131296740;
        public static int ivReceipt = 2131296741;
        public static int ivResDownArrow = 2131296742;
        public static int ivTryAgainButtonIcon = 2131296743;
        public static int ivVehicle = 2131296744;
        public static int iv_NavCircle = 2131296745;
        public static int iv_ev_charge_warning_icon = 2131296746;
        public static int jailed_footer = 2131296747;
        public static int keyInCloudBoxIv = 2131296750;
        public static int key_fob_message = 2131296751;
        public static int label = 2131296752;
        public static int lastSeparator = 2131296754;
        public static int layoutDescription = 2131296756;
        public static int layoutEmail = 2131296757;
        public static int layoutFirstName = 2131296758;
        public static int layoutLastName = 2131296759;
        public static int layoutMaintRentalUserTypeId = 2131296760;
        public static int layoutRentalUserTypeId = 2131296761;
        public static int layout_pretrip_confirmation_bullet1_id = 2131296762;
        public static int layout_pretrip_confirmation_bullet2_id = 2131296763;
        public static int layout_pretrip_confirmation_bullet3_id = 2131296764;
        public static int layout_pretrip_confirmation_bullet4_id = 2131296765;
        public static int lblAmount = 2131296766;
        public static int lblDate = 2131296767;
        public static int lblReason = 2131296768;
        public static int lbl_nav_messages = 2131296769;
        public static int li_googleplaces = 2131296773;
        public static int licensePlateSearchCardview = 2131296775;
        public static int license_plate = 2131296779;
        public static int linkedTextView = 2131296784;
        public static int list_filter_category = 2131296786;
        public static int llAddress = 2131296788;
        public static int llButton = 2131296789;
        public static int llButtonContainer = 2131296790;
        public static int llButtons = 2131296791;
        public static int llCancelSubmit = 2131296792;
        public static int llConfirmationMessageSection = 2131296793;
        public static int llDetailsContainer = 2131296794;
        public static int llEndTime = 2131296795;
        public static int llEstimateTotalContainer = 2131296796;
        public static int llEvBatteryInfo = 2131296797;
        public static int llHeaderSection = 2131296798;
        public static int llHeaderSection_damage_yes_or_no = 2131296799;
        public static int llInfo = 2131296800;
        public static int llInfoForm = 2131296801;
        public static int llLocationDetailsCard = 2131296802;
        public static int llMemoCard = 2131296803;
        public static int llMemoSection = 2131296804;
        public static int llMessagesCard = 2131296805;
        public static int llMessagesSection = 2131296806;
        public static int llOverdueMessageSection = 2131296807;
        public static int llSearchContainer = 2131296808;
        public static int llStartEndTime = 2131296809;
        public static int llStartTime = 2131296810;
        public static int llStep2HeaderSection = 2131296811;
        public static int llStep3HeaderSection = 2131296812;
        public static int llStep3HeaderSection_yes_damage = 2131296813;
        public static int llTitle = 2131296814;
        public static int llTryAgainButton = 2131296815;
        public static int llUsageInfoSection = 2131296816;
        public static int llValidateLicense = 2131296817;
        public static int llVehicleAssistance = 2131296818;
        public static int llVehicleCard = 2131296819;
        public static int llVehicleComponent = 2131296820;
        public static int llWayfindingSection = 2131296821;
        public static int ll_ev_charge_warning = 2131296822;
        public static int ll_nav_menu_row_container = 2131296823;
        public static int ll_reasons = 2131296824;
        public static int ll_verify_in_person = 2131296825;
        public static int lltimeForReturnLayout = 2131296826;
        public static int loading_spinner = 2131296827;
        public static int loading_spinner_container = 2131296828;
        public static int location_btn = 2131296830;
        public static int lock_end_trip = 2131296831;
        public static int login_container = 2131296832;
        public static int logo = 2131296833;
        public static int lv_all_available_branch = 2131296835;
        public static int lv_branch = 2131296836;
        public static int mainGraphic = 2131296838;
        public static int main_layout = 2131296839;
        public static int maint_phone = 2131296840;
        public static int maintenanceHomeSearchHint = 2131296841;
        public static int maintenanceHomeSearchInputEdit = 2131296842;
        public static int maintenanceHomeSearchTitle = 2131296843;
        public static int maintenance_container = 2131296844;
        public static int mapContainer = 2131296845;
        public static int map_container = 2131296846;
        public static int map_cover = 2131296847;
        public static int market = 2131296848;
        public static int market_label = 2131296849;
        public static int memberId = 2131296876;
        public static int memberTitle = 2131296877;
        public static int member_container = 2131296878;
        public static int member_id = 2131296879;
        public static int member_separator = 2131296880;
        public static int minutePicker = 2131296884;
        public static int myLocationContainer = 2131296929;
        public static int mylocation_inprogress_btn = 2131296930;
        public static int navBar = 2131296931;
        public static int navigation_drawer = 2131296938;
        public static int newPassword = 2131296944;
        public static int noExtensionView = 2131296945;
        public static int no_fuelTxtView = 2131296949;
        public static int non_skeleton_layout = 2131296951;
        public static int notification = 2131296955;
        public static int oldPassword = 2131296961;
        public static int one_star = 2131296964;
        public static int optional_adjustment_checkbox = 2131296980;
        public static int optional_adjustment_description = 2131296981;
        public static int optional_adjustment_title = 2131296982;
        public static int osVersion = 2131296983;
        public static int outage_message = 2131296985;
        public static int parentLayout = 2131296992;
        public static int password_container = 2131296996;
        public static int password_layout = 2131296997;
        public static int payment_method_layout = 2131297001;
        public static int pbPlacemarkLoadProgress = 2131297002;
        public static int permission_description = 2131297006;
        public static int permission_image = 2131297007;
        public static int permission_title = 2131297008;
        public static int permit_button = 2131297009;
        public static int phone_number = 2131297010;
        public static int photo1Image = 2131297011;
        public static int photo2Image = 2131297012;
        public static int photoAcceptBtn = 2131297013;
        public static int photoBottomSheet = 2131297014;
        public static int photoCancelBtn = 2131297015;
        public static int post_trip_reminders_root = 2131297043;
        public static int preferences = 2131297044;
        public static int pretrip_confirmation_bullet1_id = 2131297049;
        public static int pretrip_confirmation_bullet2_id = 2131297050;
        public static int pretrip_confirmation_bullet3_id = 2131297051;
        public static int pretrip_confirmation_bullet4_id = 2131297052;
        public static int priceArea = 2131297053;
        public static int progressBar = 2131297054;
        public static int progress_container = 2131297056;
        public static int promoBannerContainer = 2131297058;
        public static int promoTermsCloseButton = 2131297059;
        public static int promoTermsDescription = 2131297060;
        public static int promoTermsDescriptionScrollView = 2131297061;
        public static int promoTermsOkayButton = 2131297062;
        public static int promoTermsTitle = 2131297063;
        public static int promo_tag = 2131297064;
        public static int quarter_00_bad = 2131297065;
        public static int quarter_00_selected = 2131297066;
        public static int quarter_15_bad = 2131297067;
        public static int quarter_15_selected = 2131297068;
        public static int quarter_30_bad = 2131297069;
        public static int quarter_30_selected = 2131297070;
        public static int quarter_45_bad = 2131297071;
        public static int quarter_45_selected = 2131297072;
        public static int query_btn = 2131297073;
        public static int query_inprogress_btn = 2131297074;
        public static int rationaleTerms = 2131297078;
        public static int rb_branch = 2131297079;
        public static int receiptForm = 2131297080;
        public static int reimbursementContainer = 2131297083;
        public static int reimbursementMessage = 2131297084;
        public static int remaining_time = 2131297085;
        public static int removeTrashCL = 2131297086;
        public static int removeTrashIv = 2131297087;
        public static int removeTrashTv = 2131297088;
        public static int renewal_static_status_footer = 2131297089;
        public static int requeryContainer = 2131297091;
        public static int res_cancel = 2131297092;
        public static int res_container = 2131297093;
        public static int res_date_time = 2131297094;
        public static int res_location = 2131297095;
        public static int res_make_model = 2131297096;
        public static int res_modify = 2131297097;
        public static int retakePhoto1Btn = 2131297098;
        public static int retakePhoto1Container = 2131297099;
        public static int retakePhoto2Btn = 2131297100;
        public static int retakePhoto2Container = 2131297101;
        public static int returnKeysCL = 2131297102;
        public static int returnKeysIv = 2131297103;
        public static int returnKeysTv = 2131297104;
        public static int return_group = 2131297105;
        public static int review_address = 2131297107;
        public static int review_confirm_reservation = 2131297108;
        public static int review_distance = 2131297109;
        public static int review_estimate = 2131297110;
        public static int review_estimate_label = 2131297111;
        public static int review_job_item_label = 2131297112;
        public static int review_job_item_value = 2131297113;
        public static int review_make_model = 2131297114;
        public static int review_memo = 2131297115;
        public static int review_memo_label = 2131297116;
        public static int review_optional_adjustments = 2131297117;
        public static int review_rental_details = 2131297118;
        public static int review_times = 2131297119;
        public static int rlVehicle = 2131297124;
        public static int rvAccidentSteps = 2131297130;
        public static int rvMessages = 2131297131;
        public static int rvVehicleList = 2131297132;
        public static int rv_defaultlocation_list = 2131297133;
        public static int rv_fuelReceipts = 2131297134;
        public static int save_password = 2131297138;
        public static int screenDescription = 2131297142;
        public static int screenTitle = 2131297143;
        public static int scrollView = 2131297147;
        public static int searchPlate = 2131297150;
        public static int search_button = 2131297153;
        public static int search_location = 2131297157;
        public static int secondSeparator = 2131297162;
        public static int selfyOverlay = 2131297168;
        public static int sendFeedback = 2131297169;
        public static int separator_view0 = 2131297170;
        public static int separator_view1 = 2131297171;
        public static int separator_view2 = 2131297172;
        public static int separator_view3 = 2131297173;
        public static int separator_view_1 = 2131297174;
        public static int separator_view_2 = 2131297175;
        public static int separator_view_3 = 2131297176;
        public static int seperator = 2131297177;
        public static int setting_list = 2131297178;
        public static int settings_info = 2131297179;
        public static int sipnner_container = 2131297187;
        public static int sliding_tabs = 2131297191;
        public static int snackbar_message = 2131297193;
        public static int spacer = 2131297203;
        public static int spin_reasons = 2131297205;
        public static int spinner = 2131297206;
        public static int spinner_background_icon = 2131297207;
        public static int start_date = 2131297222;
        public static int start_time = 2131297223;
        public static int start_trip_button = 2131297224;
        public static int step1_card = 2131297228;
        public static int step1_progress_check = 2131297229;
        public static int step1_progress_spinner = 2131297230;
        public static int step1_sub_title = 2131297231;
        public static int step1_title = 2131297232;
        public static int step2_card = 2131297233;
        public static int step2_checkmark_icon = 2131297234;
        public static int step2_details = 2131297235;
        public static int step2_expanded_damage_question_title = 2131297236;
        public static int step2_expaned_body = 2131297237;
        public static int step2_expaned_sub_title = 2131297238;
        public static int step2_title = 2131297239;
        public static int step3_collapsed = 2131297240;
        public static int step3_collapsed_sub_title = 2131297241;
        public static int step3_collapsed_title = 2131297242;
        public static int step3_expanded = 2131297243;
        public static int step3_expanded_contact_click_area = 2131297244;
        public static int step3_expanded_description = 2131297245;
        public static int step3_expanded_sub_title = 2131297246;
        public static int step3_expanded_title = 2131297247;
        public static int sub_header = 2131297250;
        public static int sub_header2 = 2131297251;
        public static int summary_label = 2131297255;
        public static int svRoot = 2131297257;
        public static int switchCameraBtn = 2131297258;
        public static int takePhoto1Btn = 2131297274;
        public static int takePhoto1Container = 2131297275;
        public static int takePhoto2Btn = 2131297276;
        public static int takePhoto2Container = 2131297277;
        public static int takePhoto2Image = 2131297278;
        public static int tb_collapsible_hour = 2131297279;
        public static int textView = 2131297288;
        public static int textView3 = 2131297289;
        public static int thirdSeparator = 2131297300;
        public static int three_star = 2131297301;
        public static int til_dl_expire_date = 2131297304;
        public static int time_picker = 2131297306;
        public static int timeslot_00_min = 2131297307;
        public static int timeslot_15_min = 2131297308;
        public static int timeslot_30_min = 2131297309;
        public static int timeslot_45_min = 2131297310;
        public static int timeslot_label_wrapper = 2131297311;
        public static int timeslot_time = 2131297312;
        public static int timeslots_intervals = 2131297313;
        public static int title = 2131297314;
        public static int tmplStartEndSeperator = 2131297317;
        public static int toast_layout_root = 2131297318;
        public static int toolbar = 2131297320;
        public static int turnOffVehicleIv = 2131297335;
        public static int turnOffVehicleLayout = 2131297336;
        public static int turnOffVehicleTv = 2131297337;
        public static int tvAddress = 2131297338;
        public static int tvAssistMsg = 2131297339;
        public static int tvBack = 2131297340;
        public static int tvBluetooth_justification_intro = 2131297341;
        public static int tvButton = 2131297342;
        public static int tvCardHeaderLabel = 2131297343;
        public static int tvContactEmail = 2131297344;
        public static int tvContactNumber = 2131297345;
        public static int tvContactUs = 2131297346;
        public static int tvContinue = 2131297347;
        public static int tvCostEstimate = 2131297348;
        public static int tvCostEstimateLabel = 2131297349;
        public static int tvCustSupportText = 2131297350;
        public static int tvDateTime = 2131297351;
        public static int tvDeleteMyAccount = 2131297352;
        public static int tvDeleteMyAccountSeparator = 2131297353;
        public static int tvDetailAmount = 2131297354;
        public static int tvDetailDescription = 2131297355;
        public static int tvDetailTitle = 2131297356;
        public static int tvDistance = 2131297357;
        public static int tvElecVehicleHeader = 2131297358;
        public static int tvEmptyList = 2131297359;
        public static int tvEndDate = 2131297360;
        public static int tvEndTime = 2131297361;
        public static int tvEstimateTotalDetailAmount = 2131297362;
        public static int tvEstimateTotalDetailDescription = 2131297363;
        public static int tvEstimateTotalSubDetailDescription = 2131297364;
        public static int tvEvVehicleDisclaimerText = 2131297365;
        public static int tvEvVehicleInfo = 2131297366;
        public static int tvExtendFirstTimeLabel = 2131297367;
        public static int tvExtendSecondTimeLabel = 2131297368;
        public static int tvFAQ = 2131297369;
        public static int tvFirstTimeLabel_od = 2131297370;
        public static int tvFirstTime_od = 2131297371;
        public static int tvInfo = 2131297372;
        public static int tvInfoDamage = 2131297373;
        public static int tvInfoKeys = 2131297374;
        public static int tvInfoTrash = 2131297375;
        public static int tvJustificationHl = 2131297376;
        public static int tvJustificationIntro = 2131297377;
        public static int tvJustification_intro = 2131297378;
        public static int tvLocation = 2131297379;
        public static int tvLocationDirections = 2131297380;
        public static int tvLocations = 2131297381;
        public static int tvLocationsSubtext = 2131297382;
        public static int tvLoginLinkId = 2131297383;
        public static int tvMaintenance = 2131297384;
        public static int tvMaintenanceLayout = 2131297385;
        public static int tvMemoLabel = 2131297386;
        public static int tvMessage = 2131297387;
        public static int tvMessagesIndicator = 2131297388;
        public static int tvMessagesLabel = 2131297389;
        public static int tvNewTimeForReturn = 2131297390;
        public static int tvNewTimeForReturnLabel = 2131297391;
        public static int tvNotifications = 2131297392;
        public static int tvNotificationsSubtext = 2131297393;
        public static int tvOptionalAdjustmentContent = 2131297394;
        public static int tvOptionalAdjustmentTitle = 2131297395;
        public static int tvOverdueMessage = 2131297396;
        public static int tvPrimary = 2131297397;
        public static int tvPrivacyPolicy = 2131297398;
        public static int tvPromoDescription = 2131297399;
        public static int tvRate = 2131297400;
        public static int tvResDateLabel = 2131297401;
        public static int tvResEndDate = 2131297402;
        public static int tvResId = 2131297403;
        public static int tvResNumber = 2131297404;
        public static int tvResNumberLabel = 2131297405;
        public static int tvResStartDate = 2131297406;
        public static int tvSecondTimeLabel = 2131297407;
        public static int tvSecondTimeLabel_od = 2131297408;
        public static int tvSecondTime_od = 2131297409;
        public static int tvSecondary = 2131297410;
        public static int tvStartDate = 2131297411;
        public static int tvStartLabel = 2131297412;
        public static int tvStartTime = 2131297413;
        public static int tvStatus = 2131297414;
        public static int tvStepNumber = 2131297415;
        public static int tvStepText = 2131297416;
        public static int tvSubDetailDescription = 2131297417;
        public static int tvSubDetailValue = 2131297418;
        public static int tvTermsOfUse = 2131297419;
        public static int tvThirdPartyLicences = 2131297420;
        public static int tvTitle = 2131297421;
        public static int tvTripTimes = 2131297422;
        public static int tvTryAgainButton = 2131297423;
        public static int tvUsageInfo = 2131297424;
        public static int tvVAContactNumber = 2131297425;
        public static int tvVehicleColor = 2131297426;
        public static int tvVehicleLicense = 2131297427;
        public static int tvVehicleMakeModel = 2131297428;
        public static int tvWayfinding = 2131297429;
        public static int tv_approved_header = 2131297430;
        public static int tv_approved_paragraph1 = 2131297431;
        public static int tv_approved_paragraph2 = 2131297432;
        public static int tv_approved_paragraph3 = 2131297433;
        public static int tv_approved_thanks = 2131297434;
        public static int tv_branch_address = 2131297435;
        public static int tv_branch_distance = 2131297436;
        public static int tv_branch_hours = 2131297437;
        public static int tv_branch_hrs = 2131297438;
        public static int tv_branch_hrs_title = 2131297439;
        public static int tv_branch_phone = 2131297440;
        public static int tv_confirmation_email = 2131297441;
        public static int tv_confirmation_message = 2131297442;
        public static int tv_copy_right = 2131297443;
        public static int tv_current_end = 2131297444;
        public static int tv_dismiss_button = 2131297445;
        public static int tv_estimate = 2131297446;
        public static int tv_ev_charge_warning_description = 2131297447;
        public static int tv_fingerprint_label = 2131297448;
        public static int tv_forced_in_person_header = 2131297449;
        public static int tv_forced_in_person_paragraph = 2131297450;
        public static int tv_instructions = 2131297451;
        public static int tv_jailed_header = 2131297452;
        public static int tv_jailed_paragraph = 2131297453;
        public static int tv_jailed_resubmit_paragraph = 2131297454;
        public static int tv_new_end = 2131297455;
        public static int tv_pending_in_person_review_header = 2131297456;
        public static int tv_pending_in_person_review_paragraph = 2131297457;
        public static int tv_pending_in_review_header = 2131297458;
        public static int tv_pending_in_review_paragraph = 2131297459;
        public static int tv_question_contact_number = 2131297460;
        public static int tv_reasons = 2131297461;
        public static int tv_res_button_first = 2131297462;
        public static int tv_res_button_second = 2131297463;
        public static int tv_res_button_third = 2131297464;
        public static int tv_reservation_button = 2131297465;
        public static int tv_resubmit_header = 2131297466;
        public static int tv_resubmit_paragraph = 2131297467;
        public static int tv_spinner_selection_black = 2131297468;
        public static int tv_spinner_selection_white = 2131297469;
        public static int tv_temp_res_unlock_and_drive = 2131297470;
        public static int tv_thank_you = 2131297471;
        public static int tv_validation_header = 2131297472;
        public static int tv_validation_status = 2131297473;
        public static int two_star = 2131297474;
        public static int unauthUserInfo = 2131297475;
        public static int update_button = 2131297480;
        public static int user_info = 2131297482;
        public static int user_name = 2131297483;
        public static int vMapContainer = 2131297484;
        public static int vMapSection = 2131297485;
        public static int vOptionalAdjustmentsSectionDivider = 2131297486;
        public static int vaDivider = 2131297487;
        public static int validation_requirements = 2131297488;
        public static int validation_text = 2131297489;
        public static int value = 2131297490;
        public static int vehicleDrawer = 2131297491;
        public static int vehicleImage = 2131297492;
        public static int vehicleListPinModalListView = 2131297493;
        public static int vehicleTextLayout = 2131297494;
        public static int vehicle_check_damage = 2131297495;
        public static int vehicle_check_damage_image = 2131297496;
        public static int vehicle_check_damage_image1 = 2131297497;
        public static int vehicle_check_damage_image2 = 2131297498;
        public static int vehicle_check_damage_image3 = 2131297499;
        public static int vehicle_check_damage_image4 = 2131297500;
        public static int vehicle_check_damage_text = 2131297501;
        public static int vehicle_check_fuel = 2131297502;
        public static int vehicle_check_fuel_icon = 2131297503;
        public static int vehicle_check_fuel_text = 2131297504;
        public static int vehicle_check_keys = 2131297505;
        public static int vehicle_check_keys_image = 2131297506;
        public static int vehicle_check_keys_text = 2131297507;
        public static int vehicle_damage_msg = 2131297508;
        public static int vehicle_search_progress = 2131297509;
        public static int vehicle_unlocked_sub_title = 2131297510;
        public static int vehicle_unlocked_title = 2131297511;
        public static int vgEstimateContainer = 2131297514;
        public static int view_linked_account = 2131297515;
        public static int view_pager = 2131297517;
        public static int vwTopBorder = 2131297525;
        public static int webView = 2131297526;
        public static int widget_container = 2131297529;
        public static int widget_icon = 2131297530;
        public static int widget_loginView_btnChangeProgram = 2131297531;
        public static int widget_loginView_editMemberId = 2131297532;
        public static int widget_loginView_editPassword = 2131297533;
        public static int widget_loginView_tvForgotInfo = 2131297534;
        public static int widget_progressbar = 2131297535;
        public static int widget_refresh = 2131297536;
        public static int widget_title = 2131297537;
        public static int iboxxDamageParagraph = 2131297538;
        public static int start_reservation_confirm = 2131297539;
        public static int rating_bar = 2131297540;
        public static int do_not_show = 2131297541;
        public static int lockCarImage = 2131297542;
        public static int noReturnToTripTv = 2131297543;
    }

/**
 * Holds the integer ids of the app's layout resources, passed wherever a layout id is expected,
 * such as when inflating a view. Like the drawable class, it is abstract with only static members,
 * and its fields are not final, so they cannot serve as switch case labels.
 */
    public static abstract class layout {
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
    public static int fragment_message_detail = 0x7f0c0147;
    public static int fragment_reservation_confirmation = 0x7f0c0148;
    public static int fragment_reservation_unlock = 0x7f0c0149;
    public static int dialog_app_rating = 0x7f0c014a;
    }

/**
 * Menu resource ids, all under 0x7f0e, with entries running contiguously from 0x0000 to 0x000b:
 * twelve ids.
 */
    public static abstract class menu {
    public static int menu_apply = 0x7f0e0000;
    public static int menu_cancel = 0x7f0e0001;
    public static int menu_close = 0x7f0e0002;
    public static int menu_logout = 0x7f0e0003;
    public static int menu_renewal_confirmation = 0x7f0e0004;
    public static int menu_res_review = 0x7f0e0005;
    public static int menu_search = 0x7f0e0006;
    public static int menu_settings = 0x7f0e0007;
    public static int menu_vehicle_list = 0x7f0e0008;
    public static int menu_vehiclestack_details = 0x7f0e0009;
    public static int receipt_display_activity_actions = 0x7f0e000a;
    public static int rental_details = 0x7f0e000b;
    }

/**
 * Holds the integer ids of the app's string resources, one static field per string, and no logic.
 */
    public static abstract class string {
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

/**
 * Android resource ids for style resources. Values are assigned by the resource build and may
 * change between builds, so compare against these fields rather than hard-coding the numbers.
 */
    public static abstract class style {

  /**
   * Style ids share one package and type prefix, so they fall in a single contiguous block ordered
   * by name within each group.
   */
  public static int AppBaseTheme = 2131951627;

  public static int AppTheme = 2131951628;

  public static int AppThemeDarkWindow = 2131951629;

  /**
   * Ids jump here from 2131951629 to 2131951908, so other style entries occupy that gap.
   */
  public static int ButtonGreen = 2131951908;

  public static int ButtonGrey = 2131951909;

  public static int CalendarDatePickerTheme = 2131951910;

  public static int ControlAsEditText = 2131951914;

  public static int DrawerArrowToggleStyle = 2131951915;

  public static int FlashingCarsProgressViewStyle = 2131951916;

  public static int GreenSwitch = 2131951917;

  public static int Invisible = 2131951918;

  public static int LicensesTheme = 2131951919;

  public static int MainNavButtonStyle = 2131951920;

  /**
   * The gap from 2131951920 to 2131951941 shows further styles outside this class sit between
   * these two names.
   */
  public static int MyActionBar = 2131951941;

  public static int NavButtonStyle = 2131951942;

  /**
   * Ids jump again from 2131951942 to 2131952075.
   */
  public static int SpinnerProgressDialog = 2131952075;

  public static int SwitchTextAppearance = 2131952076;

  /**
   * The next gap reaches 2131952308, and the lowercase names below start at 2131952807.
   */
  public static int Theme_Transparent = 2131952308;

  /**
   * Lowercase style names run consecutively from here, each one greater than the last, up to
   * 2131952918.
   */
  public static int availability_hour_line = 2131952807;

  public static int availability_interval_day_header = 2131952808;

  public static int availability_interval_template_time = 2131952809;

  public static int card_action = 2131952811;

  public static int card_action_borderless = 2131952812;

  public static int card_action_od = 2131952813;

  public static int change_password_edit_text = 2131952814;

  public static int change_password_edit_text_layout = 2131952815;

  public static int change_password_error_appearance = 2131952816;

  public static int checked_item = 2131952817;

  public static int checked_item_radio_btn = 2131952818;

  public static int credential_reset_edittext = 2131952819;

  public static int credential_reset_message = 2131952820;

  public static int credential_reset_textinputlayout = 2131952821;

  public static int credential_reset_title = 2131952822;

  public static int current_res_card = 2131952823;

  public static int current_res_label = 2131952824;

  public static int current_res_value = 2131952825;

  public static int custom_dialog_title = 2131952826;

  public static int customer_feedback_key = 2131952827;

  public static int customer_feedback_value = 2131952828;

  public static int disabled_trip = 2131952829;

  public static int dl_info_value = 2131952830;

  public static int edittext_green_theme = 2131952831;

  public static int enabled_trip = 2131952832;

  public static int env_section_header = 2131952833;

  public static int estimate_detail_description = 2131952834;

  public static int estimate_detail_header = 2131952835;

  public static int ev_battery_text = 2131952836;

  public static int heading_five = 2131952837;

  public static int heading_four = 2131952838;

  public static int heading_four_light_bg = 2131952839;

  public static int heading_four_white = 2131952840;

  public static int heading_one = 2131952841;

  public static int heading_three = 2131952842;

  public static int heading_three_dark_bg = 2131952843;

  public static int heading_three_light_bg = 2131952844;

  public static int heading_two = 2131952845;

  public static int home_current_res_label = 2131952846;

  public static int home_current_res_value = 2131952847;

  /**
   * input and input_text are separate styles with adjacent ids.
   */
  public static int input = 2131952848;

  public static int input_text = 2131952849;

  public static int interval = 2131952850;

  public static int interval_in_use = 2131952851;

  public static int interval_selected = 2131952852;

  public static int justification_cancel = 2131952853;

  public static int login_text_input_layout = 2131952854;

  public static int login_text_input_layout_floating_style = 2131952855;

  public static int maint_dialog_paragraph = 2131952856;

  public static int maint_dialog_title = 2131952857;

  public static int new_res_card = 2131952858;

  public static int onboarding_heading = 2131952859;

  public static int onboarding_subheading = 2131952860;

  public static int onboarding_subtext = 2131952861;

  public static int overdue_contact_us_item = 2131952862;

  public static int overdue_future_trip_location_item = 2131952863;

  public static int overdue_future_trip_times_item = 2131952864;

  public static int overdue_message_card_item = 2131952865;

  public static int overdue_status_card_item = 2131952866;

  public static int paragraph_text = 2131952867;

  public static int permission = 2131952868;

  public static int permission_terms_of_use = 2131952869;

  public static int permission_title = 2131952870;

  public static int receipt_amount_keyboard_off = 2131952871;

  public static int receipt_amount_keyboard_on = 2131952872;

  public static int renewal_step2_checkmark = 2131952873;

  public static int renewal_step2_icon = 2131952874;

  public static int report_accident_step = 2131952875;

  public static int report_accident_step_circle = 2131952876;

  public static int report_accident_step_description = 2131952877;

  public static int res_card_header_label = 2131952878;

  public static int res_detail_label = 2131952879;

  public static int res_details_location_text = 2131952880;

  public static int res_review_label = 2131952881;

  public static int res_vehicle_details_label = 2131952882;

  public static int res_vehicle_details_text = 2131952883;

  public static int reservation_edit_text = 2131952884;

  public static int reservation_label = 2131952885;

  public static int reservation_value = 2131952886;

  /**
   * The four snackbar styles are distinct ids, so swapping one for another changes which style is
   * applied.
   */
  public static int snackbar_error_message = 2131952887;

  public static int snackbar_message = 2131952888;

  public static int snackbar_normal_message = 2131952889;

  public static int snackbar_update_message = 2131952890;

  public static int tab_layout = 2131952891;

  public static int tagcloud_allvehicles = 2131952892;

  public static int tagcloud_filter_item_tag = 2131952893;

  public static int tagcloud_text = 2131952894;

  public static int textInputLayout_hint_green = 2131952895;

  public static int text_details_vehicle_license = 2131952896;

  public static int text_header1_dark = 2131952897;

  public static int text_header1_green = 2131952898;

  public static int text_header1_light = 2131952899;

  public static int text_header2_dark = 2131952900;

  public static int text_header2_green = 2131952901;

  public static int text_header2_light = 2131952902;

  public static int text_header3_dark = 2131952903;

  public static int text_header4_dark = 2131952904;

  public static int text_header4_green = 2131952905;

  public static int text_header4_light = 2131952906;

  public static int text_header4_orange = 2131952907;

  public static int text_header5_dark = 2131952908;

  public static int text_medium_dark = 2131952909;

  public static int text_paragraph_dark = 2131952910;

  public static int text_paragraph_light = 2131952911;

  public static int text_small_dark = 2131952912;

  public static int text_vehicle_directions = 2131952913;

  public static int text_vehicle_license = 2131952914;

  public static int text_vehicle_make_model = 2131952915;

  public static int toggle_button = 2131952916;

  public static int toggle_collapsible_hours_fields = 2131952917;

  /**
   * This is the highest style id listed here.
   */
  public static int vehicle_search_filter_tabs = 2131952918;
    }

/**
 * Attribute arrays for custom views, each followed by index constants into that array.
 */
    public static abstract class styleable {

  /**
   * The pair of attribute ids is ordered ascending, and the index constants below depend on that
   * order.
   */
  public static int[] CsmaSlidingDrawer = new int[] { 2130968691, 2130968837 };

  /**
   * Index 0 selects 2130968691 in CsmaSlidingDrawer.
   */
  public static int CsmaSlidingDrawer_begin_collapsed = 0;

  /**
   * Index 1 selects 2130968837 in CsmaSlidingDrawer.
   */
  public static int CsmaSlidingDrawer_collapsed_height = 1;

  public static int[] DrawerArrowToggleStyleable = new int[] { 2130968843 };

  public static int DrawerArrowToggleStyleable_color = 0;

  /**
   * The four entries match indices 0 through 3 below. Reordering the array without updating those
   * indices would read the wrong attribute.
   */
  public static int[] LinkedTextView = new int[] { 2130968644, 2130969357, 2130969358, 2130969359 };

  public static int LinkedTextView_are_links_opened_internally = 0;

  public static int LinkedTextView_linked_text = 1;

  public static int LinkedTextView_linked_text_color = 2;

  public static int LinkedTextView_linked_text_underline = 3;

  /**
   * Single-attribute array, so its only valid index is 0.
   */
  public static int[] WrappingDateTimeTextView = new int[] { 2130968633 };

  public static int WrappingDateTimeTextView_alternate_textSize = 0;

  /**
   * trip_color holds two attributes, indexed 0 and 1 below.
   */
  public static int[] trip_color = new int[] { 2130969922, 2130969923 };

  public static int trip_color_trip_color_svg_icon = 0;

  public static int trip_color_trip_color_svg_icon_background = 1;
    }

}
