/*
 * Wraps a list of fuel receipt reasons, empty unless one is supplied.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class FuelReceiptReasonsResponse(val fuelReceiptSubmissionReasons: List<FuelReceiptReason> = listOf())
