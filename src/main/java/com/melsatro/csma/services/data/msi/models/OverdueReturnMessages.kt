/*
 * Holds three optional message strings, each null unless supplied.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

/**
 * Keeps code shrinking from removing or renaming this class.
 */
@Keep
data class OverdueReturnMessages(
    val two_hours_late: String? = null,
    val nearing_return: String? = null,
    val one_hour_late: String? = null
)
