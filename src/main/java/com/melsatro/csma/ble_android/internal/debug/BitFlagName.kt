/*
 * Pairs a display name with an Int bit mask, which flagsToString tests against a value.
 */
package com.melsatro.csma.ble_android.internal.debug

data class BitFlagName(val name: String, val bitFlag: Int)
