/*
 * Code and name pair, both nullable and null by default.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class DLStateModel(
    val code: String? = null,
    val name: String? = null
)
