/*
 * Id and name pair, each nullable and null unless supplied.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class JobItem(
    val id: String? =null,
    val name: String? =null
)
