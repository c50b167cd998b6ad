/*
 * Carries a list of stack id strings for a request, empty by default.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class RetrieveTripEstimateForVehicleStacksRQ(
    val stackIds:List<String> = emptyList()
)
