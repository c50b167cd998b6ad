/*
 * Resolves a string resource id to a string, or null.
 */
package com.melsatro.csma.reservation

import androidx.annotation.StringRes

interface ReservationDebug {
    fun resolveString(@StringRes id: Int): String?
}
