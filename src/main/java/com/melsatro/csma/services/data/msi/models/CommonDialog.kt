/*
 * Holds optional code, cta, message and title strings, each null by default.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class CommonDialog(
    val code: String? = null,
    val cta: String? = null,
    val message: String? = null,
    val title: String? = null
)
