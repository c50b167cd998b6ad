package com.melsatro.csma;

/**
 * Menu resource ids, all under 0x7f0e, with entries running contiguously from 0x0000 to 0x000b:
 * twelve ids.
 */
public abstract class R$menu {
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
