/*
 * Only constant names are defined; no separate analytics text exists per value.
 */
package com.melsatro.csma.analytics

/**
 * How the password of a login attempt was entered: typed by hand, filled in for the member, or
 * replaced by stored encrypted credentials.
 */
enum class AnalyticUserTypedPassword {
    EC,
    MANUAL_ENTRY,
    SEMIAUTOMATIC
}
