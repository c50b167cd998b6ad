/*
 * Holds raw tag bytes, possibly null, with content-based equality so that equal contents match in
 * sets and maps.
 */
package com.melsatro.csma.ble_cloudboxx.data

data class TagRead(
    val tagData: ByteArray?
) {
    // Compares the tag bytes by content rather than by array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TagRead

        if (tagData != null) {
            if (other.tagData == null) return false
            if (!tagData.contentEquals(other.tagData)) return false
        } else if (other.tagData != null) return false

        return true
    }

    /**
     * Null data hashes to 0, which fits equals treating two null tagData values as equal.
     */
    override fun hashCode(): Int {
        return tagData?.contentHashCode() ?: 0
    }
}
