package com.melsatro.csma.ble_cloudboxx.internal

import com.melsatro.csma.ble_cloudboxx.data.ResponseType

/**
 * The callback of a one-shot read: the result, and the parsed value when there is one.
 */
internal typealias CloudBoxxCallbackFn<T> = (ResponseType, T?) -> Unit
