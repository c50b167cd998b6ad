/*
 * Constants are declared in byte order, so each ordinal equals its listed byte value.
 */
package com.melsatro.csma.ble_cloudboxx.data

/**
 * A two-state value (locked or unlocked) as the box reports it: byte 0x00 is UNKNOWN, 0x01 LOCKED, 0x02 UNLOCKED.
 */
enum class StatusLockedUnlocked {
    UNKNOWN,
    LOCKED,
    UNLOCKED,
}
