/*
 * A Parcelable result that maps error codes to messages, with the Parcelable code generated by
 * @Parcelize.
 */
package com.melsatro.csma.reservation.lock

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CellularEndTripChecksLoadingScreenResult(
    val errorMap: Map<String, String>,
) : Parcelable
