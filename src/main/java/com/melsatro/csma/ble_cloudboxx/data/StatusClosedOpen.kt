/*
 * Constants are declared in byte order, so each ordinal equals its listed byte.
 */
package com.melsatro.csma.ble_cloudboxx.data

/**
 * A two-state value (closed or open) as the box reports it: byte 0x00 is UNKNOWN, 0x01 CLOSED, 0x02 OPEN.
 */
enum class StatusClosedOpen {
    UNKNOWN,
    CLOSED,
    OPEN,
}
