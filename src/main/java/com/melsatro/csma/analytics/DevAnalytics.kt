/*
 * Reduces raw values to short, fixed label strings for analytics: BLE response codes, lock state,
 * traits of a typed string (padding, case, non-printable characters, format) and coarse age
 * buckets. The object holds no fields; only the describeLast* methods touch state, reading one
 * timestamp from AccountDataStore, storing the new timestamp when one is given, and passing both
 * to describeAge. Because they write to the store, calling one twice with the same timestamp
 * changes the second result: for describeLastSave and describeLastEntry the second call measures
 * against the first and reports "within last 10 min".
 */
package com.melsatro.csma.analytics

import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.ble_cloudboxx.data.ResponseType
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.regex.Pattern

object DevAnalytics {
    /**
     * Used as an expression with no else branch, so adding a ResponseType constant fails to
     * compile until it gets a label here. Labels share prefixes by group, e.g. "T:" for token
     * errors, "RD:" for characteristic reads and "Con:" for connect errors, and null yields the
     * text "null".
     */
    fun describeResponse(type: ResponseType?) = when (type) {
        ResponseType.SUCCESS -> "Success"
        ResponseType.TIME_OUT -> "TimeOut"
        ResponseType.CONNECT_FAIL -> "Connect"
        ResponseType.DISCOVER_SERVICES_FAIL -> "Discover"
        ResponseType.DISCONNECTED -> "Disconnected"
        ResponseType.GENERIC_UNKNOWN_ERROR -> "Unknown"

        ResponseType.TOKEN_COMM_INCOMPLETE -> "T:Comm"
        ResponseType.TOKEN_UNDEFINED_ERROR -> "T:???"
        ResponseType.TOKEN_RECEIVE_TIMEOUT -> "T:TimeOut"
        ResponseType.TOKEN_TIME_WINDOW_DOES_NOT_FIT -> "T:BadTime"
        ResponseType.TOKEN_WRONG_HMAC -> "T:Hmac"
        ResponseType.TOKEN_WRONG_QNR -> "T:Qnr"
        ResponseType.TOKEN_FORMAT_ERROR -> "T:Format"
        ResponseType.TOKEN_UNKNOWN_ACCESS_LEVEL -> "T:Access"
        ResponseType.TOKEN_BLACKLISTED -> "T:Blacklisted"

        ResponseType.CANNOT_DECODE_DEBUG_INFO_DURING_AUTH_ERROR -> "D:Auth"
        ResponseType.CANNOT_DECODE_DEBUG_INFO_DURING_SEND_COMMAND_ERROR -> "D:Cmd"
        ResponseType.READ_ERROR_CHARACTERISTIC_CARD_MONITORING -> "RD:Card"
        ResponseType.READ_ERROR_CHARACTERISTIC_DEVICE_INFO -> "RD:DevInf"
        ResponseType.READ_ERROR_CHARACTERISTIC_DRIVING_INFORMATION1 -> "RD:Drive"
        ResponseType.READ_ERROR_CHARACTERISTIC_GPS1 -> "RD:GPS"
        ResponseType.READ_ERROR_CHARACTERISTIC_MODEM_STATUS -> "RD:MDM"
        ResponseType.READ_ERROR_CHARACTERISTIC_STATUS1 -> "RD:STAT"
        ResponseType.IGNITION_CHECK_LIMIT_REACHED -> "IG:Limit"
        ResponseType.ERROR_IMMOBILIZING_WITH_IGNITION_ON -> "IG:ON"
        ResponseType.READ_TAG_DECODE_ERROR -> "D:Tag"
        ResponseType.ERROR_READ_TAG_FAIL -> "RD:Tag"

        ResponseType.ERROR_CONNECT_DISCONNECT -> "Con:Dis"
        ResponseType.ERROR_CONNECT_NOTIFICATION_SETUP -> "Con:Noti"
        ResponseType.ERROR_CONNECT_CHARACTERISTIC_READ -> "Con:CRD"
        ResponseType.ERROR_CONNECT_CHARACTERISTIC_WRITE -> "Con:CWT"
        ResponseType.ERROR_CONNECT_DESCRIPTOR_READ -> "Con:DRD"
        ResponseType.ERROR_CONNECT_DESCRIPTOR_WRITE -> "Con:DWT"
        ResponseType.ERROR_CONNECT_PRIORITY_HIGH -> "Con:PH"
        ResponseType.ERROR_CONNECT_CALLBACK -> "Con:CB"
        ResponseType.ERROR_CONNECT_NOP -> "Con:N"

        ResponseType.ERROR_MISSING_PERMISSION -> "Missing Permission"
        ResponseType.ERROR_COMMAND_WRITE -> "Command Write"
        null -> "null"
    }

    /**
     * millis is the current time and lastTime the earlier one, both epoch millis; a zero in either
     * is treated as no record. DAYS.between counts whole days and truncates: 30 hours gives 1 ("1
     * day - 1 week"), 8 days gives "1 week+/never", and 23 hours gives 0 and falls to the minute
     * check (1380 minutes, "1 hour - 1 day"). If lastTime is after millis, both counts are
     * negative and the result is "within last 10 min".
     */
    fun describeAge(millis: Long, lastTime: Long): String = when {
        lastTime == 0L || millis == 0L -> "1 week+/never"
        else -> {
            val since = Instant.ofEpochMilli(lastTime)
            val now = Instant.ofEpochMilli(millis)
            val days = ChronoUnit.DAYS.between(since, now)
            when {
                days > 7 -> "1 week+/never"
                days in 1..7 -> "1 day - 1 week"
                else -> {
                    val minutes = ChronoUnit.MINUTES.between(since, now)
                    when {
                        minutes >= 60 -> "1 hour - 1 day"
                        minutes >= 10 -> "10 min - 1 day"
                        else -> "within last 10 min"
                    }
                }
            }
        }
    }

    /**
     * Four fixed outputs, e.g. locked=true and immobilized=false gives "locked-mobilized".
     */
    fun describeLockState(locked: Boolean, immobilized: Boolean): String {
        val lockTxt = if (locked) "locked" else "unlocked"
        val mobTxt = if (immobilized) "immobilized" else "mobilized"
        return "$lockTxt-$mobTxt"
    }

    /**
     * True only when trimming changes the string, e.g. " bob" or "bob\n"; null trims to null and
     * compares equal, so it gives false, as does "".
     */
    fun isPaddedString(s: String?) = s?.trim() != s

    /**
     * Reads the previous login-failure time before storing the new one. A null timestamp leaves
     * the store unchanged and passes 0, which describeAge reports as "1 week+/never".
     */
    fun describeLastSave(timestamp: Long?, accountDataStore: AccountDataStore): String {
        val lastTime = accountDataStore.mostRecentLoginFailure
        if (timestamp != null) {
            accountDataStore.mostRecentLoginFailure = timestamp
        }
        return describeAge(timestamp ?: 0L, lastTime)
    }

    /**
     * Reads the stored time before overwriting the same key, so the age is measured against the
     * previous entry.
     */
    fun describeLastEntry(timestamp: Long?, accountDataStore: AccountDataStore): String {
        val last = accountDataStore.mostRecentGoToHomeFailure
        if (timestamp != null) {
            accountDataStore.mostRecentGoToHomeFailure = timestamp
        }
        return describeAge(timestamp ?: 0L, last)
    }

    /**
     * A null timestamp writes nothing and, through describeAge's zero rule, yields "1
     * week+/never".
     */
    fun describeLastSend(timestamp: Long?, accountDataStore: AccountDataStore): String {
        val lastTime = accountDataStore.mostRecentGoToHomeSuccess
        if (timestamp != null) {
            accountDataStore.mostRecentLoginSuccess = timestamp
        }
        return describeAge(timestamp ?: 0L, lastTime)
    }

    fun describeLastFetch(timestamp: Long?, accountDataStore: AccountDataStore): String {
        val lastTime = accountDataStore.mostRecentLoginSuccess
        if (timestamp != null) {
            accountDataStore.mostRecentGoToHomeSuccess = timestamp
        }
        return describeAge(timestamp ?: 0L, lastTime)
    }


    /**
     * Compares the trimmed text with its upper- and lowercase forms; text without cased letters,
     * including null and "", has equal forms and gives "N/A". Examples: "AB1" gives "upper", "ab"
     * gives "lower", "Ab" gives "mixed".
     */
    fun describeCase(s: String?): String {
        val trimmed = s?.trim() ?: ""
        val upper = trimmed.uppercase()
        val lower = trimmed.lowercase()
        return when {
            upper == lower -> "N/A"
            upper == trimmed -> "upper"
            lower == trimmed -> "lower"
            else -> "mixed"
        }
    }

    /**
     * [^ -~] matches any character outside ASCII space through tilde, such as tabs, newlines or
     * non-ASCII letters. Trimming first means leading or trailing whitespace is not counted. Null
     * gives false.
     */
    fun hasNonPrintable(s: String?): Boolean {
        val trimmed = s?.trim() ?: ""
        return Pattern.compile("[^ -~]").matcher(trimmed).find()
    }

    /**
     * The first matching pattern wins, so order matters: "a.b@c" is "e-mail like" even though it
     * starts with a letter. "12", "-5" and "12-34" are "normal". The name pattern has no end
     * anchor, so only its first letter has to match: "Bob!" is "name like". Null or empty input
     * matches none and is "oddball", as is "_x".
     */
    fun classifyFormat(s: String?): String {
        val trimmed = s?.trim() ?: ""
        return when {
            Pattern.compile("^[A-Za-z.0-9-]+@[A-Za-z.0-9-]+$").matcher(trimmed).find() -> "e-mail like"
            Pattern.compile("^-?[0-9]+(--?[0-9]*)?$").matcher(trimmed).find() -> "normal"
            Pattern.compile("^[A-Za-z][a-zA-Z_ 0-9]*").matcher(trimmed).find() -> "name like"
            else -> "oddball"
        }
    }
}
