/*
 * Turns a flow name and a record function into a one-argument status callback that forwards each
 * status to logMessage.
 */
package com.melsatro.csma.utils

import com.melsatro.csma.services.GenericRequestRecordFunction

class BluetoothLogger(
    flowName: String,
    genericRequestRecordFunction: GenericRequestRecordFunction
) {
    /**
     * The constructor values are captured only by this lambda and are not kept as properties.
     */
    val logCallback: (String) -> Unit =
        { status: String -> logMessage(flowName, genericRequestRecordFunction, status) }

    companion object {
        private fun logMessage(flowName: String, genericRequestRecordFunction: GenericRequestRecordFunction, status: String) {
            // Logging is currently a no-op.
        }
    }
}
