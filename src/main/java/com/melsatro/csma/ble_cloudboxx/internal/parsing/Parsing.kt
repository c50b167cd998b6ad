/*
 * Decodes fixed-layout binary payloads from a ByteBuffer into data objects, with one top-level
 * parser per payload type, each reading from the buffer's current position and advancing it. Every
 * parser first checks that enough bytes remain and returns null if not. Single status bytes go
 * through small private helpers that map known codes to enum values and return null for any other
 * byte, which makes the whole payload null. Multi-byte numbers are read little-endian by switching
 * the buffer's byte order, and that order stays set on the caller's buffer afterwards. A null
 * result can still leave the buffer advanced past bytes already read.
 */
package com.melsatro.csma.ble_cloudboxx.internal.parsing

import com.melsatro.csma.ble_cloudboxx.data.CardMonitoring
import com.melsatro.csma.ble_cloudboxx.data.CardOutIn
import com.melsatro.csma.ble_cloudboxx.data.CloudboxxDebug
import com.melsatro.csma.ble_cloudboxx.data.DebugInfo
import com.melsatro.csma.ble_cloudboxx.data.DrivingInformation1
import com.melsatro.csma.ble_cloudboxx.data.Gps1
import com.melsatro.csma.ble_cloudboxx.data.ModemStatus
import com.melsatro.csma.ble_cloudboxx.data.Status1
import com.melsatro.csma.ble_cloudboxx.data.StatusClosedOpen
import com.melsatro.csma.ble_cloudboxx.data.StatusLockedUnlocked
import com.melsatro.csma.ble_cloudboxx.data.StatusOffOn
import com.melsatro.csma.ble_cloudboxx.data.StatusOutIn
import com.melsatro.csma.ble_cloudboxx.data.TagRead
import unnamed.AppLogger
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Parses a monitoring payload into a [CardMonitoring] value if sufficient data is present. */
internal fun parseCardMonitoring(buffer: ByteBuffer): CardMonitoring? {
    // Twenty bytes are needed: one for the leading status and nineteen for the list, at one byte
    // per entry.
    if (buffer.remaining() < 20) return null
    val firstCardOutIn = parseCardOutIn(buffer) ?: return null
    val cardOutInList =
        buildList(19) {
            repeat(19) {
                // Because buildList is inline, this return leaves parseCardMonitoring itself, so
                // one unknown byte among the 19 (for example 0x03) makes the whole result null.
                val cardOutIn = parseCardOutIn(buffer) ?: return null
                add(cardOutIn)
            }
        }
    return CardMonitoring(
        cardOutIn = firstCardOutIn,
        listOfCards = cardOutInList,
    )
}

private fun parseCardOutIn(buffer: ByteBuffer): CardOutIn? {
    if (buffer.remaining() < 1) return null
    // Masking gives a value in 0..255 so it can match unsigned hex literals; a raw byte of 0x80 or
    // above would otherwise be negative.
    val byte = buffer.get().toInt().and(0xFF)
    return when (byte) {
        0x00 -> CardOutIn.NOT_AVAILABLE
        0x01 -> CardOutIn.OUT
        0x02 -> CardOutIn.IN
        else -> null
    }
}

internal fun parseCloudboxxDebug(buffer: ByteBuffer): CloudboxxDebug? {
    if (buffer.remaining() < 1) return null
    val first = parseDebugInfo(buffer) ?: return null
    return CloudboxxDebug(
        debugInfo = first,
    )
}

private fun parseDebugInfo(buffer: ByteBuffer): DebugInfo? {
    if (buffer.remaining() < 1) return null
    val byte = buffer.get()
    val debugInfo =
        when (byte.toInt().and(0xFF)) {
            0x00 -> DebugInfo.NO_ERROR
            0xFF -> DebugInfo.TOKEN_NOT_VALIDATED_YET
            0x01 -> DebugInfo.TOKEN_RECEIVE_TIMEOUT
            0x02 -> DebugInfo.TOKEN_TIME_WINDOW_DOES_NOT_FIT
            0x03 -> DebugInfo.TOKEN_WRONG_HMAC
            0x04 -> DebugInfo.TOKEN_WRONG_QNR
            0x05 -> DebugInfo.TOKEN_FORMAT_ERROR
            0x06 -> DebugInfo.TOKEN_UNKNOWN_ACCESS_LEVEL
            0x07 -> DebugInfo.TOKEN_BLACKLISTED
            0xFE -> DebugInfo.TOKEN_UNDEFINED_ERROR
            else -> {
                // The logged value is the signed byte, so a byte of 0x80 appears as -128.
                AppLogger.d("Unknown DebugInfo byte value: ${byte.toInt()}")
                null
            }
        }
    return debugInfo
}

/** Parses a driving information payload into [DrivingInformation1] if sufficient data is present. */
internal fun parseDrivingInformation(buffer: ByteBuffer): DrivingInformation1? {
    // Ten bytes: a 2-byte fuelLevel, then a 4-byte speed and a 4-byte totalMileage. Kotlin
    // evaluates the named arguments in the order written, so that order is the wire order.
    if (buffer.remaining() < 10) return null
    return DrivingInformation1(
        fuelLevel = buffer.order(ByteOrder.LITTLE_ENDIAN).short,
        speed = buffer.order(ByteOrder.LITTLE_ENDIAN).int,
        totalMileage = buffer.order(ByteOrder.LITTLE_ENDIAN).int,
    )
}

/** Parses a GPS payload into [Gps1] if sufficient data is present. */
internal fun parseGps(buffer: ByteBuffer): Gps1? {
    // Eighteen bytes: latitude and longitude as 4-byte floats, a 4-byte timestamp, 2-byte speed
    // and HDOP, then one byte each for quality and satellites.
    if (buffer.remaining() < 18) return null
    return Gps1(
        latitude = buffer.order(ByteOrder.LITTLE_ENDIAN).float,
        longitude = buffer.order(ByteOrder.LITTLE_ENDIAN).float,
        timestamp = buffer.order(ByteOrder.LITTLE_ENDIAN).int,
        speed = buffer.order(ByteOrder.LITTLE_ENDIAN).short,
        HDOP = buffer.order(ByteOrder.LITTLE_ENDIAN).short,
        quality = buffer.get(),
        satellites = buffer.get(),
    )
}

/** Parses a modem status payload into [ModemStatus] if sufficient data is present. */
internal fun parseModemStatus(buffer: ByteBuffer): ModemStatus? {
    // The 18 required bytes are four single bytes, locationAreaCode (2), cellID (4), mcc (2), mnc
    // (2) and four localIP bytes; epsRegState is an optional nineteenth byte.
    if (buffer.remaining() < 18) return null
    // The local names differ from the fields they fill: these four bytes go, in read order, to
    // signalQuality, gsmRegState, gprsRegState and act.
    val signalStrength = buffer.get()
    val simStatus = buffer.get()
    val moduleType = buffer.get()
    val failureCounter = buffer.get()
    return ModemStatus(
        signalQuality = signalStrength,
        gsmRegState = simStatus,
        gprsRegState = moduleType,
        act = failureCounter,
        locationAreaCode = buffer.order(ByteOrder.LITTLE_ENDIAN).short,
        cellID = buffer.order(ByteOrder.LITTLE_ENDIAN).int,
        mcc = buffer.order(ByteOrder.LITTLE_ENDIAN).short,
        mnc = buffer.order(ByteOrder.LITTLE_ENDIAN).short,
        localIP =
            listOf(
                buffer.get(),
                buffer.get(),
                buffer.get(),
                buffer.get(),
            ),
        epsRegState =
            if (buffer.remaining() >= 1) {
                // This byte is read only when one is left after the fixed part, so an exactly
                // 18-byte payload gives a null epsRegState instead of failing.
                buffer.get()
            } else {
                null
            },
    )
}

/** Parses a status payload into a [Status1] value if sufficient data is present. */
internal fun parseStatus(buffer: ByteBuffer): Status1? {
    // Eighteen bytes: thirteen single status bytes plus the 2-byte boardVoltage and cruisingRange,
    // read in the order of the arguments below.
    if (buffer.remaining() < 18) return null
    // Any status byte outside 0x00..0x02 aborts with null, leaving the buffer advanced past the
    // bytes already read.
    return Status1(
        ignition = parseStatusOffOn(buffer) ?: return null,
        centralLockLastCommand = parseStatusLockedUnlocked(buffer) ?: return null,
        immobilizer = parseStatusLockedUnlocked(buffer) ?: return null,
        doors = parseStatusClosedOpen(buffer) ?: return null,
        windows = parseStatusClosedOpen(buffer) ?: return null,
        lights = parseStatusOffOn(buffer) ?: return null,
        handbrake = parseStatusLockedUnlocked(buffer) ?: return null,
        centralLockCAN = parseStatusLockedUnlocked(buffer) ?: return null,
        boardVoltage = buffer.order(ByteOrder.LITTLE_ENDIAN).short,
        charge = parseStatusOffOn(buffer) ?: return null,
        quickCharge = parseStatusOffOn(buffer) ?: return null,
        chargeAdapter = parseStatusOutIn(buffer) ?: return null,
        cruisingRange = buffer.order(ByteOrder.LITTLE_ENDIAN).short,
        alarmInput1 = parseStatusOffOn(buffer) ?: return null,
        alarmInput2 = parseStatusOffOn(buffer) ?: return null,
        relayState = parseStatusOffOn(buffer) ?: return null,
    )
}

/**
 * Each of these four helpers reads one byte and maps 0x00 to UNKNOWN, then 0x01 and 0x02 to the
 * two states in the order of the type's name, for example CLOSED then OPEN; any other value gives
 * null.
 */
private fun parseStatusClosedOpen(buffer: ByteBuffer): StatusClosedOpen? {
    if (buffer.remaining() < 1) return null
    val byte = buffer.get().toInt().and(0xFF)
    return when (byte) {
        0x00 -> StatusClosedOpen.UNKNOWN
        0x01 -> StatusClosedOpen.CLOSED
        0x02 -> StatusClosedOpen.OPEN
        else -> null
    }
}

private fun parseStatusLockedUnlocked(buffer: ByteBuffer): StatusLockedUnlocked? {
    if (buffer.remaining() < 1) return null
    val byte = buffer.get().toInt().and(0xFF)
    return when (byte) {
        0x00 -> StatusLockedUnlocked.UNKNOWN
        0x01 -> StatusLockedUnlocked.LOCKED
        0x02 -> StatusLockedUnlocked.UNLOCKED
        else -> null
    }
}

private fun parseStatusOffOn(buffer: ByteBuffer): StatusOffOn? {
    if (buffer.remaining() < 1) return null
    val byte = buffer.get().toInt().and(0xFF)
    return when (byte) {
        0x00 -> StatusOffOn.UNKNOWN
        0x01 -> StatusOffOn.OFF
        0x02 -> StatusOffOn.ON
        else -> null
    }
}

private fun parseStatusOutIn(buffer: ByteBuffer): StatusOutIn? {
    if (buffer.remaining() < 1) return null
    val byte = buffer.get().toInt().and(0xFF)
    return when (byte) {
        0x00 -> StatusOutIn.UNKNOWN
        0x01 -> StatusOutIn.OUT
        0x02 -> StatusOutIn.IN
        else -> null
    }
}

/** Parses a tag read payload into [TagRead] if sufficient data is present. */
internal fun parseTagRead(buffer: ByteBuffer): TagRead? {
    // All 20 bytes are consumed before their content is checked, whatever that content turns out
    // to be.
    if (buffer.remaining() < 20) return null
    val byteArray = ByteArray(20)
    buffer.get(byteArray, 0, byteArray.size)
    // An all-zero tag gives the same null as a too-short buffer, so callers cannot tell the two
    // apart.
    if (byteArray.all { it == (0x00).toByte() }) return null
    // All 0xFF gives a TagRead whose tagData is null, which differs from the null result above;
    // any other pattern keeps the raw 20 bytes.
    if (byteArray.all { it == (0xFF).toByte() }) return TagRead(tagData = null)
    return TagRead(tagData = byteArray)
}
