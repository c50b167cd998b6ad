/*
 * Declaration order follows the byte codes. Ordinals 0 to 7 equal their bytes, while ordinal 8
 * stands for 0xFE and ordinal 9 for 0xFF.
 */
package com.melsatro.csma.ble_cloudboxx.data

/**
 * The box's one-byte DEBUG value: the outcome of the last token check or command.
 * 0x00 NO_ERROR, 0x01..0x07 the token errors in order, 0xFE TOKEN_UNDEFINED_ERROR,
 * 0xFF TOKEN_NOT_VALIDATED_YET.
 */
enum class DebugInfo {
    NO_ERROR,
    TOKEN_RECEIVE_TIMEOUT,
    TOKEN_TIME_WINDOW_DOES_NOT_FIT,
    TOKEN_WRONG_HMAC,
    TOKEN_WRONG_QNR,
    TOKEN_FORMAT_ERROR,
    TOKEN_UNKNOWN_ACCESS_LEVEL,
    TOKEN_BLACKLISTED,
    TOKEN_UNDEFINED_ERROR,
    TOKEN_NOT_VALIDATED_YET,
}
