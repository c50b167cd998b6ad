package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep
import java.util.TimeZone

@Keep
data class Market(
    var id: Int = 0,
    var description: String? = null,
    var timezone: TimeZone? = null
) {
    /**
     * Throws a NullPointerException when description is null, so every market shown as text must
     * have one.
     */
    override fun toString(): String {
        return description!!
    }
}
