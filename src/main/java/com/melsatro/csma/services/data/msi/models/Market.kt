/*
 * A parcelable market holding an id, a description and a time zone, all three written to a parcel
 * by Parcelize; toString gives the description alone.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import java.util.TimeZone

@Keep
@Parcelize
data class Market(
    var id: Int = 0,
    var description: String? = null,
    var timezone: TimeZone? = null
) : Parcelable {
    /**
     * Throws a NullPointerException when description is null, so every market shown as text must
     * have one.
     */
    override fun toString(): String {
        return description!!
    }
}
