/*
 * Logging tree that sends error throwables and info messages to CarShareApm and marks debug and
 * verbose output as not loggable.
 */
package com.melsatro.csma.analytics

import android.util.Log
import unnamed.AppLogger
class ReleaseLogger(private val carShareApm: CarShareApm) : AppLogger.Tree() {

    override fun isLoggable(priority: Int): Boolean = priority != Log.DEBUG && priority != Log.VERBOSE

    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?,
    ) {
        if (priority == Log.ERROR && t != null) carShareApm.recordException(t)
        // WARN, ASSERT, and ERROR without a throwable are ignored here.
        if (priority == Log.INFO) carShareApm.logBreadcrumb(message)
    }
}
