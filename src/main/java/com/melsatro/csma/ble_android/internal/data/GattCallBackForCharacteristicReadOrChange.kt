/*
 * Bundles a callback that takes a ByteArray, a oneTime flag and a weakly held parentRef.
 */
package com.melsatro.csma.ble_android.internal.data

import java.lang.ref.WeakReference

data class GattCallBackForCharacteristicReadOrChange(val callback : (ByteArray)->Unit, val oneTime : Boolean, val parentRef : WeakReference<out Any>)
