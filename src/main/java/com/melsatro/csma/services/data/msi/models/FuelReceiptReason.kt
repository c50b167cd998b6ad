/*
 * Pairs a reason code with its message; both default to null.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class FuelReceiptReason(val code: String? = null, val message: String? = null)
