/*
 * Ordinals 0, 1 and 2 match the byte values listed above.
 */
package com.melsatro.csma.ble_cloudboxx.data

/**
 * Whether a card is in its holder: byte 0x00 is NOT_AVAILABLE, 0x01 OUT, 0x02 IN.
 */
enum class CardOutIn {
    NOT_AVAILABLE,
    OUT,
    IN,
}
