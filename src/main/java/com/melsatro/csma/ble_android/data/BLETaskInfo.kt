/*
 * Describes a queued BLE step by its type, target UUIDs, optional bytes to write and read-cache
 * limits. It is a data class with hand-written equals and hashCode.
 */
package com.melsatro.csma.ble_android.data

import java.util.Calendar
import java.util.UUID

/**
 * One queued GATT step. For a read, a cached value loaded after oldestTimeStamp is used instead
 * of a live read; with newerThanPreviousTask the cache counts only if it was refreshed after the
 * previous task finished. Equality compares writeData by content.
 */
data class BLETaskInfo(
    val taskType: BLETaskType,
    val characteristicUUID: UUID? = null,
    val descriptorUUID: UUID? = null,
    val writeData: ByteArray? = null,
    val oldestTimeStamp: Calendar? = null,
    val newerThanPreviousTask: Boolean = false,
) {
    /**
     * Kotlin's generated equals compares a ByteArray by reference. Here, two tasks writing [1, 2]
     * from separate arrays are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BLETaskInfo

        if (taskType != other.taskType) return false
        if (characteristicUUID != other.characteristicUUID) return false
        if (descriptorUUID != other.descriptorUUID) return false
        if (writeData != null) {
            if (other.writeData == null) return false
            if (!writeData.contentEquals(other.writeData)) return false
        } else if (other.writeData != null) return false
        // Calendar equality also compares settings such as the time zone, not only the instant.
        if (oldestTimeStamp != other.oldestTimeStamp) return false
        if (newerThanPreviousTask != other.newerThanPreviousTask) return false

        return true
    }

    /**
     * This must stay consistent with equals: contentHashCode gives equal arrays the same hash, and
     * null fields contribute 0.
     */
    override fun hashCode(): Int {
        var result = taskType.hashCode()
        result = 31 * result + (characteristicUUID?.hashCode() ?: 0)
        result = 31 * result + (descriptorUUID?.hashCode() ?: 0)
        result = 31 * result + (writeData?.contentHashCode() ?: 0)
        result = 31 * result + (oldestTimeStamp?.hashCode() ?: 0)
        result = 31 * result + newerThanPreviousTask.hashCode()
        return result
    }
}
