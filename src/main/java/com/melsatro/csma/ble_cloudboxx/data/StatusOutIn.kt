/*
 * Constants are declared in byte order, so each ordinal equals its listed byte.
 */
package com.melsatro.csma.ble_cloudboxx.data

/**
 * A two-state value (out or in) as the box reports it: byte 0x00 is UNKNOWN, 0x01 OUT, 0x02 IN.
 */
enum class StatusOutIn {
    UNKNOWN,
    OUT,
    IN,
}
