/*
 * Pairs an integer start time and end time, both zero by default.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class StartEndTimesModel(
    val startTime:Int = 0,
    val endTime:Int = 0
)
