/*
 * The per-step result that BluetoothGattGeneric callbacks receive. Like BLETaskInfo, it overrides
 * equals and hashCode because it holds a byte array.
 */
package com.melsatro.csma.ble_android.data

import java.util.Calendar
import java.util.UUID

/**
 * The outcome of one queued GATT step. byteData holds the value read (null for other steps or on
 * failure); cacheTimeStamp is when that value was loaded, or when the step finished. Equality
 * compares byteData by content.
 */
data class BLETaskResult(
    val taskType: BLETaskType,
    val characteristicUUID: UUID?,
    val descriptorUUID: UUID? = null,
    val byteData: ByteArray?,
    val isSuccess: Boolean,
    val cacheTimeStamp: Calendar?,
) {
    /**
     * Without this override, a result holding read bytes would equal only itself. Here, two reads
     * of the same value with the same timestamp and success flag are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BLETaskResult

        if (taskType != other.taskType) return false
        if (characteristicUUID != other.characteristicUUID) return false
        if (descriptorUUID != other.descriptorUUID) return false
        if (byteData != null) {
            if (other.byteData == null) return false
            if (!byteData.contentEquals(other.byteData)) return false
        } else if (other.byteData != null) return false
        if (isSuccess != other.isSuccess) return false
        // cacheTimeStamp takes part, so the same bytes loaded at different times are unequal.
        if (cacheTimeStamp != other.cacheTimeStamp) return false

        return true
    }

    /**
     * Mirrors equals field by field, using contentHashCode for byteData and 0 for nulls.
     */
    override fun hashCode(): Int {
        var result = taskType.hashCode()
        result = 31 * result + (characteristicUUID?.hashCode() ?: 0)
        result = 31 * result + (descriptorUUID?.hashCode() ?: 0)
        result = 31 * result + (byteData?.contentHashCode() ?: 0)
        result = 31 * result + isSuccess.hashCode()
        result = 31 * result + (cacheTimeStamp?.hashCode() ?: 0)
        return result
    }
}
