/*
 * Holds one private response id string, which has no default value.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class EndTripByBluetoothRS(private val tripEndedByBluetoothResponseId: String)
