/*
 * Formats bytes as uppercase two-digit hex text, and writes an Int into a byte array as a 16-bit
 * value in a chosen byte order, saturating out-of-range values.
 */
package com.melsatro.csma.kotlin_bin_utils

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale

/**
 * Bytes 0x0A and 0xFF give "<0A FF>", and an empty array gives "<>".
 */
fun ByteArray.bytesToHexString(): String = joinToString(separator = " ", prefix = "<", postfix = ">") { byteToHex(it) }

fun byteToHex(b: Byte): CharSequence =
    with(b.toUByte().toString(16).uppercase(Locale.US)) {
        // toString(16) on an unsigned byte gives one or two digits, so 10 becomes "A" and is
        // padded to "0A".
        if (length == 1) "0${this}" else this
    }

/**
 * Writes [value] at [offset] as a short, clamped to the short range.
 */
fun ByteArray.putClampedShort(offset: Int, order: ByteOrder, value: Int) {
    ByteBuffer.wrap(this)
        .order(order)
        .putShort(offset, value.coerceIn(Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt()).toShort())
}
