/*
 * Wraps one optional VirtualSwipeStatus, and @JvmOverloads also generates a no-argument
 * constructor.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class VirtualSwipeStatusRS @JvmOverloads constructor(
    val status: VirtualSwipeStatus? = null
)
