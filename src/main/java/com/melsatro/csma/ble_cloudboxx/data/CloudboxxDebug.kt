/*
 * Data holder wrapping a single DebugInfo value.
 */
package com.melsatro.csma.ble_cloudboxx.data

data class CloudboxxDebug(
    val debugInfo: DebugInfo
)
