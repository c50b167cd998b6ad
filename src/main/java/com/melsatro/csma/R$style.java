package com.melsatro.csma;

/**
 * Android resource ids for style resources. Values are assigned by the resource build and may
 * change between builds, so compare against these fields rather than hard-coding the numbers.
 */
public abstract class R$style {

  /**
   * Style ids share one package and type prefix, so they fall in a single contiguous block ordered
   * by name within each group.
   */
  public static int AppBaseTheme = 2131886091;

  public static int AppTheme = 2131886092;

  public static int AppThemeDarkWindow = 2131886093;

  /**
   * Ids jump here from 2131886093 to 2131886372, so other style entries occupy that gap.
   */
  public static int ButtonGreen = 2131886372;

  public static int ButtonGrey = 2131886373;

  public static int CalendarDatePickerTheme = 2131886374;

  public static int ControlAsEditText = 2131886378;

  public static int DrawerArrowToggleStyle = 2131886379;

  public static int FlashingCarsProgressViewStyle = 2131886380;

  public static int GreenSwitch = 2131886381;

  public static int Invisible = 2131886382;

  public static int LicensesTheme = 2131886383;

  public static int MainNavButtonStyle = 2131886384;

  /**
   * The gap from 2131886384 to 2131886405 shows further styles outside this class sit between
   * these two names.
   */
  public static int MyActionBar = 2131886405;

  public static int NavButtonStyle = 2131886406;

  /**
   * Ids jump again from 2131886406 to 2131886539.
   */
  public static int SpinnerProgressDialog = 2131886539;

  public static int SwitchTextAppearance = 2131886540;

  /**
   * The next gap reaches 2131886772, and the lowercase names below start at 2131887271.
   */
  public static int Theme_Transparent = 2131886772;

  /**
   * Lowercase style names run consecutively from here, each one greater than the last, up to
   * 2131887382.
   */
  public static int availability_hour_line = 2131887271;

  public static int availability_interval_day_header = 2131887272;

  public static int availability_interval_template_time = 2131887273;

  public static int card_action = 2131887275;

  public static int card_action_borderless = 2131887276;

  public static int card_action_od = 2131887277;

  public static int change_password_edit_text = 2131887278;

  public static int change_password_edit_text_layout = 2131887279;

  public static int change_password_error_appearance = 2131887280;

  public static int checked_item = 2131887281;

  public static int checked_item_radio_btn = 2131887282;

  public static int credential_reset_edittext = 2131887283;

  public static int credential_reset_message = 2131887284;

  public static int credential_reset_textinputlayout = 2131887285;

  public static int credential_reset_title = 2131887286;

  public static int current_res_card = 2131887287;

  public static int current_res_label = 2131887288;

  public static int current_res_value = 2131887289;

  public static int custom_dialog_title = 2131887290;

  public static int customer_feedback_key = 2131887291;

  public static int customer_feedback_value = 2131887292;

  public static int disabled_trip = 2131887293;

  public static int dl_info_value = 2131887294;

  public static int edittext_green_theme = 2131887295;

  public static int enabled_trip = 2131887296;

  public static int env_section_header = 2131887297;

  public static int estimate_detail_description = 2131887298;

  public static int estimate_detail_header = 2131887299;

  public static int ev_battery_text = 2131887300;

  public static int heading_five = 2131887301;

  public static int heading_four = 2131887302;

  public static int heading_four_light_bg = 2131887303;

  public static int heading_four_white = 2131887304;

  public static int heading_one = 2131887305;

  public static int heading_three = 2131887306;

  public static int heading_three_dark_bg = 2131887307;

  public static int heading_three_light_bg = 2131887308;

  public static int heading_two = 2131887309;

  public static int home_current_res_label = 2131887310;

  public static int home_current_res_value = 2131887311;

  /**
   * input and input_text are separate styles with adjacent ids.
   */
  public static int input = 2131887312;

  public static int input_text = 2131887313;

  public static int interval = 2131887314;

  public static int interval_in_use = 2131887315;

  public static int interval_selected = 2131887316;

  public static int justification_cancel = 2131887317;

  public static int login_text_input_layout = 2131887318;

  public static int login_text_input_layout_floating_style = 2131887319;

  public static int maint_dialog_paragraph = 2131887320;

  public static int maint_dialog_title = 2131887321;

  public static int new_res_card = 2131887322;

  public static int onboarding_heading = 2131887323;

  public static int onboarding_subheading = 2131887324;

  public static int onboarding_subtext = 2131887325;

  public static int overdue_contact_us_item = 2131887326;

  public static int overdue_future_trip_location_item = 2131887327;

  public static int overdue_future_trip_times_item = 2131887328;

  public static int overdue_message_card_item = 2131887329;

  public static int overdue_status_card_item = 2131887330;

  public static int paragraph_text = 2131887331;

  public static int permission = 2131887332;

  public static int permission_terms_of_use = 2131887333;

  public static int permission_title = 2131887334;

  public static int receipt_amount_keyboard_off = 2131887335;

  public static int receipt_amount_keyboard_on = 2131887336;

  public static int renewal_step2_checkmark = 2131887337;

  public static int renewal_step2_icon = 2131887338;

  public static int report_accident_step = 2131887339;

  public static int report_accident_step_circle = 2131887340;

  public static int report_accident_step_description = 2131887341;

  public static int res_card_header_label = 2131887342;

  public static int res_detail_label = 2131887343;

  public static int res_details_location_text = 2131887344;

  public static int res_review_label = 2131887345;

  public static int res_vehicle_details_label = 2131887346;

  public static int res_vehicle_details_text = 2131887347;

  public static int reservation_edit_text = 2131887348;

  public static int reservation_label = 2131887349;

  public static int reservation_value = 2131887350;

  /**
   * The four snackbar styles are distinct ids, so swapping one for another changes which style is
   * applied.
   */
  public static int snackbar_error_message = 2131887351;

  public static int snackbar_message = 2131887352;

  public static int snackbar_normal_message = 2131887353;

  public static int snackbar_update_message = 2131887354;

  public static int tab_layout = 2131887355;

  public static int tagcloud_allvehicles = 2131887356;

  public static int tagcloud_filter_item_tag = 2131887357;

  public static int tagcloud_text = 2131887358;

  public static int textInputLayout_hint_green = 2131887359;

  public static int text_details_vehicle_license = 2131887360;

  public static int text_header1_dark = 2131887361;

  public static int text_header1_green = 2131887362;

  public static int text_header1_light = 2131887363;

  public static int text_header2_dark = 2131887364;

  public static int text_header2_green = 2131887365;

  public static int text_header2_light = 2131887366;

  public static int text_header3_dark = 2131887367;

  public static int text_header4_dark = 2131887368;

  public static int text_header4_green = 2131887369;

  public static int text_header4_light = 2131887370;

  public static int text_header4_orange = 2131887371;

  public static int text_header5_dark = 2131887372;

  public static int text_medium_dark = 2131887373;

  public static int text_paragraph_dark = 2131887374;

  public static int text_paragraph_light = 2131887375;

  public static int text_small_dark = 2131887376;

  public static int text_vehicle_directions = 2131887377;

  public static int text_vehicle_license = 2131887378;

  public static int text_vehicle_make_model = 2131887379;

  public static int toggle_button = 2131887380;

  public static int toggle_collapsible_hours_fields = 2131887381;

  /**
   * This is the highest style id listed here.
   */
  public static int vehicle_search_filter_tabs = 2131887382;
}
