/*
 * Maps a phone number written with letters or digits onto telephone keypad digits, keeping a few
 * dial symbols.
 */
package com.melsatro.csma.analytics

import java.util.Locale

/**
 * Expands each key string into one entry per character, so "2ABC" yields '2', 'A', 'B' and 'C',
 * each mapped to "2".
 */
private val keypadMap: Map<Char, String> = listOf(
        "#" to "#",
        "*" to "*",
        "+" to "+",
        "," to ",",
        ";" to ";",
        "0" to "0",
        "1" to "1",
        "2ABC" to "2",
        "3DEF" to "3",
        "4GHI" to "4",
        "5JKL" to "5",
        "6MNO" to "6",
        "7PQRS" to "7",
        "8TUV" to "8",
        "9WXYZ" to "9")
        .flatMap { e -> e.first.map { k -> k to e.second } }
        .toMap()

public fun phoneToDigits(phoneNumber: String): String {
    var digitVal = ""
    // Uppercasing with the root locale lets lowercase letters match. Characters absent from the
    // map, such as spaces, dashes and parentheses, are dropped, so "1-800-flowers" becomes
    // "18003569377".
    for (ch in phoneNumber.uppercase(Locale.ROOT)) {
        if (keypadMap.containsKey(ch)) {
            digitVal += keypadMap[ch]
        }
    }
    return digitVal
}
