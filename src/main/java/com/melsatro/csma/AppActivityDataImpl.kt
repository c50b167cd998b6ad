/*
 * Measures milliseconds since construction or the last reset using elapsedRealtime, which keeps
 * counting during deep sleep and ignores wall-clock changes.
 */
package com.melsatro.csma

import android.os.SystemClock

class AppActivityDataImpl : AppActivityData {
    private var startElapsedMillis = SystemClock.elapsedRealtime()

    override fun getElapsedMillis(): Long = SystemClock.elapsedRealtime() - startElapsedMillis

    override fun reset() { startElapsedMillis = SystemClock.elapsedRealtime() }

}
