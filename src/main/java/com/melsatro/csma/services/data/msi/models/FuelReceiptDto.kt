/*
 * Holds the data of a fuel receipt submission; every property is private, so other code cannot
 * read them by name.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class FuelReceiptDto(
    private val fuelReceiptPhoto: String,
    private val fuelReceiptAmount: String,
    private val program: String,
    private val reservationNumber: String? = null,
    private val submitted: String,
    private val reasonCode: String?
)
