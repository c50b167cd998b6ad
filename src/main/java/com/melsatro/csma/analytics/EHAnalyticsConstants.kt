/*
 * Groups button and screen choices as enums whose analyticsValue differs from the constant name in
 * spacing or case. For example, TRY_AGAIN records "Try Again" and CANCEL records "Cancel".
 */
package com.melsatro.csma.analytics

/**
 * Values sent with analytics events; analyticsValue is the text recorded for each.
 */
object EHAnalyticsConstants {

    enum class ChargeInstructionsButton(val analyticsValue: String) {
        CallSupport("Call Support"),
        Dismiss("Dismiss")
    }

    enum class EndTripChargeReminderButton(val analyticsValue: String) {
        Yes("Yes"),
        Help("Help")
    }

    enum class MaintenanceConnectionFailureInteraction(val analyticsValue: String) {
        X("X"),
        CANCEL("Cancel"),
        TRY_AGAIN("Try Again")
    }

    enum class QuestionScreenEnum(val analyticsValue: String) {
        UnlockAndDrive("Unlock and Drive"),
        YesScreen("Yes Screen"),
        NoScreen("No Screen")
    }
}
