/*
 * Response model with one optional result string, null by default.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class UnlockAndLockDoorsReservationRS(
    val result: String? = null,
)
