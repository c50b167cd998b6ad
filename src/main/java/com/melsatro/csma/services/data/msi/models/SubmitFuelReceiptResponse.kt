/*
 * Reports whether mail was sent, with false as the default value.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class SubmitFuelReceiptResponse(val mailSent:Boolean = false)
