/*
 * Sealed root type for the relay parameters that buildRelayCommandPacket accepts.
 */
package com.melsatro.csma.ble_cloudboxx.data

sealed class RelayCommandParameters
