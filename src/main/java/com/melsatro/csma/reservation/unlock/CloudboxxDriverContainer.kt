/*
 * Holds at most one driver at a time, and when a different one is assigned, it logs the swap and
 * disconnects the previous driver first.
 */
package com.melsatro.csma.reservation.unlock

import com.melsatro.csma.ble_cloudboxx.CloudBoxxDriver
import com.melsatro.csma.ble_cloudboxx.data.ResponseType
import unnamed.AppLogger
class CloudboxxDriverContainer {

    var cloudBoxxDriver: CloudBoxxDriver? = null
        set(value) {
            // Assigning the same driver again, including null over null, skips logging and
            // disconnecting.
            if (field != value) {
                AppLogger.d("CloudboxxDriverContainer.cloudBoxxDriver $field -> $value")
                // the replaced driver is disconnected so its connection does not leak
                field?.disconnect { responseType: ResponseType ->
                    AppLogger.d("CloudboxxDriverContainer Enforced Disconnect (to prevent leaking connection): ${responseType.name}")
                }
            }
            field = value
        }
}
