/*
 * Holds one private id string, which outside code sees only through toString, equals and hashCode.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class StartTripByBluetoothRS(
    private val tripStartedByBluetoothResponseId:String
)
