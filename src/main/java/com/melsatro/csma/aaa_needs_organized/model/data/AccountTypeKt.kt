/*
 * Converts AccountType to and from plain strings. Reading ignores letter case, but writing gives
 * title case, which differs from Gson's upper-case output.
 */
@file:JvmName("AccountTypeKt")

package com.melsatro.csma.aaa_needs_organized.model.data

import java.util.Locale
import unnamed.AppLogger
fun decodeAccountTypeFromString(value: String?): AccountType {
    // Null or unknown input, such as "gold", falls to the else branch, which logs at debug level
    // and returns NONE.
    return when (value?.uppercase(Locale.US)) {
        "NONE" -> AccountType.NONE
        "SINGLE" -> AccountType.SINGLE
        "BUSINESS" -> AccountType.BUSINESS
        "PERSONAL" -> AccountType.PERSONAL
        else -> {
            AppLogger.d("Invalid AccountType Value = '${value}'")
            AccountType.NONE
        }
    }
}

fun AccountType.encodeToString(): String {
    return when (this) {
        AccountType.NONE -> "None"
        AccountType.SINGLE -> "Single"
        AccountType.BUSINESS -> "Business"
        AccountType.PERSONAL -> "Personal"
    }
}
