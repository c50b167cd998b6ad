/*
 * Holds three boolean feature flags that Gson maps from snake_case JSON keys; each defaults to
 * false when not passed to the constructor.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Features(
    @SerializedName("rate_app")
    val appRating: Boolean = false,
    @SerializedName("bluetooth_ignition_check")
    val bluetoothIgnitionCheck: Boolean = false,
    @SerializedName("bluetooth_keyholder_check")
    val bluetoothKeyholderCheck: Boolean = false,
)
