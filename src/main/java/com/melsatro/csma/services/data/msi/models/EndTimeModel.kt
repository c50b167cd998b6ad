/*
 * Wraps a single integer end time, which is zero when not given.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class EndTimeModel(val endTime: Int = 0)
