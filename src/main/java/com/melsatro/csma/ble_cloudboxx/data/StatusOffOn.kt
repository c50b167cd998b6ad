/*
 * Constants are declared in byte order, so each ordinal equals its listed byte.
 */
package com.melsatro.csma.ble_cloudboxx.data

/**
 * A two-state value (off or on) as the box reports it: byte 0x00 is UNKNOWN, 0x01 OFF, 0x02 ON.
 */
enum class StatusOffOn {
    UNKNOWN,
    OFF,
    ON,
}
