/*
 * Holds trip estimates per vehicle stack, an empty list when none is given.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class TripEstimatesForVehicleStacksRS(
    val tripEstimates: List<EstimateForVehicleStack> = listOf()
    )
