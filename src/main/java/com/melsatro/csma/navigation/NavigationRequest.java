/*
 * Defines the seventeen values a navigation request can hold, from HOME through the two UNKNOWN
 * variants at the end.
 */
package com.melsatro.csma.navigation;

public enum NavigationRequest {
    HOME,
    LOGIN,
    RESERVATIONS,
    MY_RECEIPTS,
    MESSAGES,
    CUSTOMER_SUPPORT,
    REPORT_ACCIDENT,
    SEND_APP_FEEDBACK,
    ABOUT_THIS_APP,
    SETTINGS,
    MEMBER_HANDBOOK,
    DEV_TOOLS,
    JAIL_SCREEN,
    SELECT_PROGRAM,
    CHANGE_PASSWORD,
    UNKNOWN,
    UNKNOWN_USER_MAINTENANCE,
}
