/*
 * Builds the byte frames for the box: splitIntoPackets cuts a payload into length-prefixed chunks,
 * and buildCommandPacket lays out a command code and its parameters, then appends a truncated
 * HMAC-SHA1 over them plus a challenge. buildRelayCommandPacket delegates to buildCommandPacket,
 * which uses buildChallengeHeader and computeHmacSha1.
 */
package com.melsatro.csma.ble_cloudboxx

import com.melsatro.csma.ble_cloudboxx.data.RelayCommandParameters
import com.melsatro.csma.kotlin_bin_utils.putClampedShort
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Each packet holds a 2-byte little-endian count of the bytes left from its offset, then up to 18
 * of those bytes: 40 bytes give packets of 20, 20 and 6 bytes with counts 40, 22 and 4. Empty
 * input gives an empty list.
 */
internal fun splitIntoPackets(dataIn: ByteArray): List<ByteArray> {
    val packetCount: Int = (dataIn.size / 18) + (if (dataIn.size % 18 != 0) 1 else 0)
    require(dataIn.size <= 32767) { "Size of input data is too big. max is 32767 Bytes, got ${dataIn.size} Bytes" }
    val dataArrays: MutableList<ByteArray> = ArrayList(0)
    for (i in 0 until packetCount) {
        val packetOffset = 18 * i
        val dataSubsetSize = minOf(dataIn.size - packetOffset, 18)  //18 corresponds to 18 bytes of payload data
        val newPacket = ByteArray(dataSubsetSize + 2)   //+2 for the length prepended
        //Write the length to the first 2 bytes of the packet
        newPacket.putClampedShort(0, ByteOrder.LITTLE_ENDIAN, dataIn.size - packetOffset)
        //Now write as much data as we can in this packet
        dataIn.copyInto(newPacket, 2, packetOffset, packetOffset + dataSubsetSize)
        dataArrays.add(newPacket)
    }
    return dataArrays
}

internal fun buildChallengeHeader(
    command: Int,
    commandChallenge: ByteArray,
    parameters: ByteArray?
): ByteArray {
    // The layout is a 4-byte little-endian command, then 6 parameter bytes that are zero-padded or
    // truncated, then the whole challenge.
    val challengeHeader = ByteBuffer.allocate(4 + 6 + commandChallenge.size)
        .order(ByteOrder.LITTLE_ENDIAN)
    val commandParameters = ByteArray(6) { 0 }
    parameters?.copyInto(commandParameters, 0, 0, minOf(parameters.size, 6))
    challengeHeader.rewind()
    challengeHeader.putInt(command)
    challengeHeader.put(commandParameters)
    challengeHeader.put(commandChallenge)
    return challengeHeader.array()
}


internal fun buildCommandPacket(
    command: Int,
    sessionKey: ByteArray,
    commandChallenge: ByteArray,
    parameters: ByteArray?
): ByteArray {
    // The 20-byte packet holds the 10 header bytes without the challenge, then the first 10 of the
    // 20 HMAC-SHA1 bytes, which also cover the challenge.
    val commandPacket = ByteBuffer.allocate(4 + 16).order(ByteOrder.LITTLE_ENDIAN)

    val challengeHeader = buildChallengeHeader(command, commandChallenge, parameters)
    commandPacket.put(challengeHeader, 0, 10)
    val commandSignature = computeHmacSha1(challengeHeader, sessionKey)
    commandPacket.position(10)
    commandPacket.put(commandSignature, 0, 10)
    return commandPacket.array()
}
internal fun buildRelayCommandPacket(
    command: Int,
    sessionKey: ByteArray,
    commandChallenge: ByteArray,
    relayParameters: RelayCommandParameters?,
): ByteArray {
    // Both branches build the same parameterless packet, so bit 0x800 does not change the output.
    return when (command and 0x800) {
        2048    -> {
            //Challenge header in case of QC relay command equal regular ch. header
            buildCommandPacket(command, sessionKey, commandChallenge, null)
        }
        else    -> {
            buildCommandPacket(command, sessionKey, commandChallenge, null)
        }
    }
}

internal fun computeHmacSha1(commandPacketIn: ByteArray, sessionKey: ByteArray): ByteArray {

    val signingKey = SecretKeySpec(sessionKey, "HmacSHA1")
    val signer = Mac.getInstance("HmacSHA1")

    signer.init(signingKey)

    return signer.doFinal(commandPacketIn)
}
